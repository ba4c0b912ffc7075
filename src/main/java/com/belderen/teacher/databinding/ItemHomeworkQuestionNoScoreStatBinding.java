/*
 * Holds typed references to the ten child views of the item_homework_question_no_score_stat layout
 * under a LinearLayout root. It looks up the same seven ids as
 * ItemHomeworkKnowledgeScoreStatBinding, from iv_left_icon through tv_name, and adds tv_operation
 * and tv_question_type. Either inflate method inflates the layout and passes the root to bind.
 * bind checks every id in a fixed order and builds the binding only when all are present,
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemHomeworkQuestionNoScoreStatBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and returned by getRoot().
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.iv_left_icon; each TextView below comes from the tv_ id that spells its name
   * in snake case.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView classFullScoreCount;

  @NonNull
  public final TextView classFullScoreProportion;

  @NonNull
  public final TextView classScoreRate;

  @NonNull
  public final TextView gradeFullScoreCount;

  @NonNull
  public final TextView gradeFullScoreProportion;

  @NonNull
  public final TextView gradeScoreRate;

  @NonNull
  public final TextView name;

  /**
   * Found under R.id.tv_operation, and questionType below under R.id.tv_question_type.
   */
  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView questionType;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views.
   */
  private ItemHomeworkQuestionNoScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftIcon, @NonNull TextView classFullScoreCount,
      @NonNull TextView classFullScoreProportion, @NonNull TextView classScoreRate,
      @NonNull TextView gradeFullScoreCount, @NonNull TextView gradeFullScoreProportion,
      @NonNull TextView gradeScoreRate, @NonNull TextView name, @NonNull TextView operation,
      @NonNull TextView questionType) {
    this.root = rootView;
    this.leftIcon = leftIcon;
    this.classFullScoreCount = classFullScoreCount;
    this.classFullScoreProportion = classFullScoreProportion;
    this.classScoreRate = classScoreRate;
    this.gradeFullScoreCount = gradeFullScoreCount;
    this.gradeFullScoreProportion = gradeFullScoreProportion;
    this.gradeScoreRate = gradeScoreRate;
    this.name = name;
    this.operation = operation;
    this.questionType = questionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkQuestionNoScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkQuestionNoScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and inflate never attaches here; when
    // attachToParent is true, addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_homework_question_no_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkQuestionNoScoreStatBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it identifies the missing view.
    int id;
    // A break leaves this labeled block and skips the return. For example, if tv_operation is
    // missing, the first eight lookups succeed, id equals R.id.tv_operation at the break, and the
    // error names that id.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView leftIcon = (ImageView) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tv_class_full_score_count;
      TextView classFullScoreCount = (TextView) rootView.findViewById(id);
      if (classFullScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_class_full_score_proportion;
      TextView classFullScoreProportion = (TextView) rootView.findViewById(id);
      if (classFullScoreProportion == null) {
        break missingId;
      }

      id = R.id.tv_class_score_rate;
      TextView classScoreRate = (TextView) rootView.findViewById(id);
      if (classScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_full_score_count;
      TextView gradeFullScoreCount = (TextView) rootView.findViewById(id);
      if (gradeFullScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_grade_full_score_proportion;
      TextView gradeFullScoreProportion = (TextView) rootView.findViewById(id);
      if (gradeFullScoreProportion == null) {
        break missingId;
      }

      id = R.id.tv_grade_score_rate;
      TextView gradeScoreRate = (TextView) rootView.findViewById(id);
      if (gradeScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView operation = (TextView) rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView questionType = (TextView) rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new ItemHomeworkQuestionNoScoreStatBinding((LinearLayout) rootView, leftIcon,
          classFullScoreCount, classFullScoreProportion, classScoreRate, gradeFullScoreCount,
          gradeFullScoreProportion, gradeScoreRate, name, operation, questionType);
    }
    // Converts the id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
