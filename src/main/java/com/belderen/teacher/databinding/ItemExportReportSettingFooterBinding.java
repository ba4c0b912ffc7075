/*
 * Binds the footer of the export-report settings screen: a LinearLayout root with two
 * AutoNextLineLinearLayout containers, two radio groups and five radio buttons. bind looks up the
 * nine children in the order the fields are declared and stops at the first one missing, throwing
 * an exception that names its resource. inflate delegates to bind after optional attachment to the
 * parent. The radio groups are exposed alongside the individual buttons, so callers can read a
 * group's checked id or check a single button directly.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class ItemExportReportSettingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoNextLineLinearLayout exerciseTargetContainer;

  @NonNull
  public final AutoNextLineLinearLayout questionTargetContainer;

  @NonNull
  public final RadioGroup radioGroupRank;

  @NonNull
  public final RadioButton rbNotDo;

  @NonNull
  public final RadioButton rbNotWrong;

  @NonNull
  public final RadioButton rbRankInclude;

  @NonNull
  public final RadioButton rbRankNotIncluded;

  @NonNull
  public final RadioButton rbWrong;

  @NonNull
  public final RadioGroup rgNameListShow;

  /**
   * The constructor is private, so bind is the only way instances are created. It only stores the
   * references it is given.
   */
  private ItemExportReportSettingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoNextLineLinearLayout exerciseTargetContainer,
      @NonNull AutoNextLineLinearLayout questionTargetContainer,
      @NonNull RadioGroup radioGroupRank, @NonNull RadioButton rbNotDo,
      @NonNull RadioButton rbNotWrong, @NonNull RadioButton rbRankInclude,
      @NonNull RadioButton rbRankNotIncluded, @NonNull RadioButton rbWrong,
      @NonNull RadioGroup rgNameListShow) {
    this.rootView = rootView;
    this.exerciseTargetContainer = exerciseTargetContainer;
    this.questionTargetContainer = questionTargetContainer;
    this.radioGroupRank = radioGroupRank;
    this.rbNotDo = rbNotDo;
    this.rbNotWrong = rbNotWrong;
    this.rbRankInclude = rbRankInclude;
    this.rbRankNotIncluded = rbRankNotIncluded;
    this.rbWrong = rbWrong;
    this.rgNameListShow = rgNameListShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportReportSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportReportSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params; the view handed to bind
    // is always the inflated footer root.
    View root = inflater.inflate(R.layout.item_export_report_setting_footer, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportReportSettingFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is reused for every lookup, so after a break it holds the first missing id. For example,
    // if the first three views exist and rb_not_do does not, the message names rb_not_do and the
    // remaining five lookups are skipped.
    missingId: {
      id = R.id.exercise_target_container;
      AutoNextLineLinearLayout exerciseTargetContainer = rootView.findViewById(id);
      if (exerciseTargetContainer == null) {
        break missingId;
      }

      id = R.id.question_target_container;
      AutoNextLineLinearLayout questionTargetContainer = rootView.findViewById(id);
      if (questionTargetContainer == null) {
        break missingId;
      }

      id = R.id.radio_group_rank;
      RadioGroup radioGroupRank = rootView.findViewById(id);
      if (radioGroupRank == null) {
        break missingId;
      }

      id = R.id.rb_not_do;
      RadioButton rbNotDo = rootView.findViewById(id);
      if (rbNotDo == null) {
        break missingId;
      }

      id = R.id.rb_not_wrong;
      RadioButton rbNotWrong = rootView.findViewById(id);
      if (rbNotWrong == null) {
        break missingId;
      }

      id = R.id.rb_rank_include;
      RadioButton rbRankInclude = rootView.findViewById(id);
      if (rbRankInclude == null) {
        break missingId;
      }

      id = R.id.rb_rank_not_included;
      RadioButton rbRankNotIncluded = rootView.findViewById(id);
      if (rbRankNotIncluded == null) {
        break missingId;
      }

      id = R.id.rb_wrong;
      RadioButton rbWrong = rootView.findViewById(id);
      if (rbWrong == null) {
        break missingId;
      }

      id = R.id.rg_name_list_show;
      RadioGroup rgNameListShow = rootView.findViewById(id);
      if (rgNameListShow == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the footer layout's top
      // element to be a LinearLayout.
      return new ItemExportReportSettingFooterBinding((LinearLayout) rootView,
          exerciseTargetContainer, questionTargetContainer, radioGroupRank, rbNotDo, rbNotWrong,
          rbRankInclude, rbRankNotIncluded, rbWrong, rgNameListShow);
    }
    // The full resource name is used rather than the raw int, so the message identifies the
    // missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
