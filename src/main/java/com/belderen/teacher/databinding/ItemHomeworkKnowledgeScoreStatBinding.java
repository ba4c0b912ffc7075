/*
 * Holds typed references to the views of the item_homework_knowledge_score_stat layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, and bind can also be called on a view that
 * was inflated elsewhere. bind looks up each child by id and calls the private constructor only
 * after all nine are found, so every public field is non-null once an instance exists. A missing
 * child stops binding with a NullPointerException that names that view's resource id.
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

public final class ItemHomeworkKnowledgeScoreStatBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout, and returned by getRoot().
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.iv_left_icon; each TextView field below comes from the tv_ id that spells its
   * name in snake case, for example classFullScoreCount from R.id.tv_class_full_score_count.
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

  @NonNull
  public final TextView questionRelate;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ItemHomeworkKnowledgeScoreStatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftIcon, @NonNull TextView classFullScoreCount,
      @NonNull TextView classFullScoreProportion, @NonNull TextView classScoreRate,
      @NonNull TextView gradeFullScoreCount, @NonNull TextView gradeFullScoreProportion,
      @NonNull TextView gradeScoreRate, @NonNull TextView name,
      @NonNull TextView questionRelate) {
    this.root = rootView;
    this.leftIcon = leftIcon;
    this.classFullScoreCount = classFullScoreCount;
    this.classFullScoreProportion = classFullScoreProportion;
    this.classScoreRate = classScoreRate;
    this.gradeFullScoreCount = gradeFullScoreCount;
    this.gradeFullScoreProportion = gradeFullScoreProportion;
    this.gradeScoreRate = gradeScoreRate;
    this.name = name;
    this.questionRelate = questionRelate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkKnowledgeScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root, so the
    // root's layout_ attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkKnowledgeScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below, so bind always receives the layout root itself. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_homework_knowledge_score_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkKnowledgeScoreStatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error below.
    // Lookups run in a fixed order, so if both iv_left_icon and tv_name were absent, only
    // iv_left_icon would be reported.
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

      id = R.id.tv_question_relate;
      TextView questionRelate = (TextView) rootView.findViewById(id);
      if (questionRelate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ItemHomeworkKnowledgeScoreStatBinding((LinearLayout) rootView, leftIcon,
          classFullScoreCount, classFullScoreProportion, classScoreRate, gradeFullScoreCount,
          gradeFullScoreProportion, gradeScoreRate, name, questionRelate);
    }
    // Turns the numeric id into its full resource name, package:type/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
