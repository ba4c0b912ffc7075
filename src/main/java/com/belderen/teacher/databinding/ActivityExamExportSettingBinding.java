/*
 * Gives the exam export settings screen typed access to its save button, scroll view, included
 * toolbar and two knowledge labels. It also covers three level check boxes each for exams and
 * homework, and two radio groups, one for absences and one for rank, each with an include and a
 * not-included button. inflate builds R.layout.activity_exam_export_setting and hands it to bind.
 * bind resolves every id in a fixed order and either passes all references to the private
 * constructor or throws a NullPointerException naming the first missing id. The layout's root must
 * be a CoordinatorLayout.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExamExportSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button btnSave;

  /**
   * Bound from R.id.ck_exam_level_one; check box fields drop the ck_ prefix and radio button
   * fields drop rb_, so absentInclude comes from rb_absent_include.
   */
  @NonNull
  public final CheckBox examLevelOne;

  @NonNull
  public final CheckBox examLevelThree;

  @NonNull
  public final CheckBox examLevelTwo;

  @NonNull
  public final CheckBox homeworkLevelOne;

  @NonNull
  public final CheckBox homeworkLevelThree;

  @NonNull
  public final CheckBox homeworkLevelTwo;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * Bound from R.id.radio_group_absent; the group and its buttons are looked up separately, so
   * nothing here ties absentInclude or absentNotIncluded to this group.
   */
  @NonNull
  public final RadioGroup absentGroup;

  @NonNull
  public final RadioGroup rankGroup;

  @NonNull
  public final RadioButton absentInclude;

  @NonNull
  public final RadioButton absentNotIncluded;

  @NonNull
  public final RadioButton rankInclude;

  @NonNull
  public final RadioButton rankNotIncluded;

  /**
   * Nested binding for the included toolbar layout, built from the include's root view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView examKnowledge;

  @NonNull
  public final TextView homeworkKnowledge;

  /**
   * The eighteen parameters are stored by position and include runs of six CheckBoxes, four
   * RadioButtons and two RadioGroups. Swapping two of one type still compiles but misassigns
   * fields; note the level check boxes arrive in one, three, two order.
   */
  private ActivityExamExportSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox ckExamLevelOne,
      @NonNull CheckBox ckExamLevelThree, @NonNull CheckBox ckExamLevelTwo,
      @NonNull CheckBox ckHomeworkLevelOne, @NonNull CheckBox ckHomeworkLevelThree,
      @NonNull CheckBox ckHomeworkLevelTwo, @NonNull NestedScrollView nestScrollView,
      @NonNull RadioGroup radioGroupAbsent, @NonNull RadioGroup radioGroupRank,
      @NonNull RadioButton rbAbsentInclude, @NonNull RadioButton rbAbsentNotIncluded,
      @NonNull RadioButton rbRankInclude, @NonNull RadioButton rbRankNotIncluded,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TextView tvExamKnowledge,
      @NonNull TextView tvHomeworkKnowledge) {
    this.root = rootView;
    this.btnSave = btnSave;
    this.examLevelOne = ckExamLevelOne;
    this.examLevelThree = ckExamLevelThree;
    this.examLevelTwo = ckExamLevelTwo;
    this.homeworkLevelOne = ckHomeworkLevelOne;
    this.homeworkLevelThree = ckHomeworkLevelThree;
    this.homeworkLevelTwo = ckHomeworkLevelTwo;
    this.nestScrollView = nestScrollView;
    this.absentGroup = radioGroupAbsent;
    this.rankGroup = radioGroupRank;
    this.absentInclude = rbAbsentInclude;
    this.absentNotIncluded = rbAbsentNotIncluded;
    this.rankInclude = rbRankInclude;
    this.rankNotIncluded = rbRankNotIncluded;
    this.toolbarLayout = toolbarLayout;
    this.examKnowledge = tvExamKnowledge;
    this.homeworkKnowledge = tvHomeworkKnowledge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExamExportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamExportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_export_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamExportSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups follow the constructor's parameter order, so the first missing id in that order is
    // the one reported, even if later ones are absent too.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ck_exam_level_one;
      CheckBox ckExamLevelOne = (CheckBox) rootView.findViewById(id);
      if (ckExamLevelOne == null) {
        break missingId;
      }

      id = R.id.ck_exam_level_three;
      CheckBox ckExamLevelThree = (CheckBox) rootView.findViewById(id);
      if (ckExamLevelThree == null) {
        break missingId;
      }

      id = R.id.ck_exam_level_two;
      CheckBox ckExamLevelTwo = (CheckBox) rootView.findViewById(id);
      if (ckExamLevelTwo == null) {
        break missingId;
      }

      id = R.id.ck_homework_level_one;
      CheckBox ckHomeworkLevelOne = (CheckBox) rootView.findViewById(id);
      if (ckHomeworkLevelOne == null) {
        break missingId;
      }

      id = R.id.ck_homework_level_three;
      CheckBox ckHomeworkLevelThree = (CheckBox) rootView.findViewById(id);
      if (ckHomeworkLevelThree == null) {
        break missingId;
      }

      id = R.id.ck_homework_level_two;
      CheckBox ckHomeworkLevelTwo = (CheckBox) rootView.findViewById(id);
      if (ckHomeworkLevelTwo == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.radio_group_absent;
      RadioGroup radioGroupAbsent = (RadioGroup) rootView.findViewById(id);
      if (radioGroupAbsent == null) {
        break missingId;
      }

      id = R.id.radio_group_rank;
      RadioGroup radioGroupRank = (RadioGroup) rootView.findViewById(id);
      if (radioGroupRank == null) {
        break missingId;
      }

      id = R.id.rb_absent_include;
      // Looked up from the root rather than from radioGroupAbsent, so a RadioButton with this id
      // anywhere in the tree is accepted.
      RadioButton rbAbsentInclude = (RadioButton) rootView.findViewById(id);
      if (rbAbsentInclude == null) {
        break missingId;
      }

      id = R.id.rb_absent_not_included;
      RadioButton rbAbsentNotIncluded = (RadioButton) rootView.findViewById(id);
      if (rbAbsentNotIncluded == null) {
        break missingId;
      }

      id = R.id.rb_rank_include;
      RadioButton rbRankInclude = (RadioButton) rootView.findViewById(id);
      if (rbRankInclude == null) {
        break missingId;
      }

      id = R.id.rb_rank_not_included;
      RadioButton rbRankNotIncluded = (RadioButton) rootView.findViewById(id);
      if (rbRankNotIncluded == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the two knowledge labels are checked, so a
      // failure inside the nested binding comes first.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);



      id = R.id.tv_exam_knowledge;
      TextView tvExamKnowledge = (TextView) rootView.findViewById(id);
      if (tvExamKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_homework_knowledge;
      TextView tvHomeworkKnowledge = (TextView) rootView.findViewById(id);
      if (tvHomeworkKnowledge == null) {
        break missingId;
      }

      return new ActivityExamExportSettingBinding((CoordinatorLayout) rootView, btnSave,
          ckExamLevelOne, ckExamLevelThree, ckExamLevelTwo, ckHomeworkLevelOne,
          ckHomeworkLevelThree, ckHomeworkLevelTwo, nestScrollView, radioGroupAbsent, radioGroupRank,
          rbAbsentInclude, rbAbsentNotIncluded, rbRankInclude, rbRankNotIncluded,
          binding_toolbarLayout, tvExamKnowledge, tvHomeworkKnowledge);
    }
    // id holds the failed lookup; with tv_homework_knowledge absent the message reads "Missing
    // required view with ID: <package>:id/tv_homework_knowledge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
