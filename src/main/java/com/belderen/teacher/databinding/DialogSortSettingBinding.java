/*
 * Wraps the inflated sort-setting dialog layout so callers reach its two buttons, setting
 * container, two sort text views, title and divider through typed final fields instead of repeated
 * lookups. Both inflate factories end in bind, and bind can also be called directly on a view that
 * was already inflated. Bind resolves every child by ID once and either returns a complete binding
 * or throws. The root must be a RelativeLayout, because bind casts it without checking.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogSortSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; every public field below is a descendant of
   * it that bind found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView questionNoSortText;

  @NonNull
  public final TextView questionRateSortText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  /**
   * Private, so instances come only from bind, after every view has already been checked for null.
   */
  private DialogSortSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout llSetting, @NonNull TextView tvQuestionNoSort,
      @NonNull TextView tvQuestionRateSort, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.settingLayout = llSetting;
    this.questionNoSortText = tvQuestionNoSort;
    this.questionRateSortText = tvQuestionRateSort;
    this.titleText = tvTitle;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the view passed to bind
    // is the layout root itself and not the parent; passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sort_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID it tried;
    // reaching the return inside means all seven lookups succeeded.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_question_no_sort;
      TextView tvQuestionNoSort = (TextView) rootView.findViewById(id);
      if (tvQuestionNoSort == null) {
        break missingId;
      }

      id = R.id.tv_question_rate_sort;
      TextView tvQuestionRateSort = (TextView) rootView.findViewById(id);
      if (tvQuestionRateSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogSortSettingBinding((RelativeLayout) rootView, btnCancel, btnOk, llSetting,
          tvQuestionNoSort, tvQuestionRateSort, tvTitle, viewLine);
    }
    // Reached only through a break, so id names the first missing view in lookup order: if btn_ok
    // is absent, the message names btn_ok even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
