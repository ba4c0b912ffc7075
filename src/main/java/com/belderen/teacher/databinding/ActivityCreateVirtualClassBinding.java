/*
 * Wraps the activity_create_virtual_class layout, binding an EditText, four LinearLayouts' worth
 * of containers and selectors, and three TextViews. More precisely, these are one container and
 * two selector layouts, plus save and two selection texts. Inflate builds the tree and bind checks
 * each of the seven ids in turn. It throws on the first absent one, so a returned instance always
 * has every field set. The root is kept as a private CoordinatorLayout exposed through getRoot.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityCreateVirtualClassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * inputText holds et_input_text and container holds ll_container; the public names drop the id
   * prefixes.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout container;

  /**
   * eduStageLayout and gradeLayout hold ll_select_edu_stage and ll_select_grade, while
   * eduStageText and gradeText hold tv_select_edu_stage and tv_select_grade.
   */
  @NonNull
  public final LinearLayout eduStageLayout;

  @NonNull
  public final LinearLayout gradeLayout;

  /**
   * saveText holds tv_save.
   */
  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView eduStageText;

  @NonNull
  public final TextView gradeText;

  private ActivityCreateVirtualClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etInputText, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSelectEduStage, @NonNull LinearLayout llSelectGrade,
      @NonNull TextView tvSave, @NonNull TextView tvSelectEduStage,
      @NonNull TextView tvSelectGrade) {
    this.rootView = rootView;
    this.inputText = etInputText;
    this.container = llContainer;
    this.eduStageLayout = llSelectEduStage;
    this.gradeLayout = llSelectGrade;
    this.saveText = tvSave;
    this.eduStageText = tvSelectEduStage;
    this.gradeText = tvSelectGrade;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVirtualClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVirtualClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, when requested, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_virtual_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVirtualClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups in field order; if et_input_text is absent nothing after it is searched, and
    // the error names et_input_text.
    missingId: {
      id = R.id.et_input_text;
      EditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_edu_stage;
      // Each selector layout and its text are separate lookups, so either can be removed from the
      // layout and fail on its own.
      LinearLayout llSelectEduStage = rootView.findViewById(id);
      if (llSelectEduStage == null) {
        break missingId;
      }

      id = R.id.ll_select_grade;
      LinearLayout llSelectGrade = rootView.findViewById(id);
      if (llSelectGrade == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_edu_stage;
      TextView tvSelectEduStage = rootView.findViewById(id);
      if (tvSelectEduStage == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires a CoordinatorLayout root or
      // throws ClassCastException.
      return new ActivityCreateVirtualClassBinding((CoordinatorLayout) rootView, etInputText,
          llContainer, llSelectEduStage, llSelectGrade, tvSave, tvSelectEduStage, tvSelectGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the full resource name replaces a null result, since every field
    // is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
