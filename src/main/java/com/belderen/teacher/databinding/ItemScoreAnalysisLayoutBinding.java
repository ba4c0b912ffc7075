/*
 * Binds a layout with a LinearLayout root holding two RoundCornerProgressBar views, seven
 * TextViews and a plain View, found by the rcp_, tv_ and view_line ids. inflate creates the tree
 * and passes its root to bind. bind also exposes the root itself as itemCard, so itemCard and
 * getRoot return the same object. Lookups run in a fixed order, and the first null ends the
 * labeled block, leading to an exception that names that id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belderen.teacher.R;

public final class ItemScoreAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout itemCard;

  @NonNull
  public final RoundCornerProgressBar classProgress;

  @NonNull
  public final RoundCornerProgressBar gradeProgress;

  @NonNull
  public final TextView classScore;

  @NonNull
  public final TextView classScoreRate;

  @NonNull
  public final TextView gradeScore;

  @NonNull
  public final TextView gradeScoreRate;

  @NonNull
  public final TextView knowledgeName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreRate;

  /**
   * Typed as a plain View, so any view class under view_line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Takes the views that were already looked up. It is private, so instances only come from bind,
   * which guarantees every argument is non-null.
   */
  private ItemScoreAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCard, @NonNull RoundCornerProgressBar classProgress,
      @NonNull RoundCornerProgressBar gradeProgress, @NonNull TextView classScore,
      @NonNull TextView classScoreRate, @NonNull TextView gradeScore,
      @NonNull TextView gradeScoreRate, @NonNull TextView knowledgeName, @NonNull TextView score,
      @NonNull TextView scoreRate, @NonNull View line) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.classProgress = classProgress;
    this.gradeProgress = gradeProgress;
    this.classScore = classScore;
    this.classScoreRate = classScoreRate;
    this.gradeScore = gradeScore;
    this.gradeScoreRate = gradeScoreRate;
    this.knowledgeName = knowledgeName;
    this.score = score;
    this.scoreRate = scoreRate;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the addView below attaches instead, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreAnalysisLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id is reported.
      LinearLayout itemCard = (LinearLayout) rootView;

      id = R.id.rcp_class;
      // findViewById is generic, so the result is cast to RoundCornerProgressBar. A view of
      // another class under rcp_class would throw ClassCastException here.
      RoundCornerProgressBar classProgress = rootView.findViewById(id);
      if (classProgress == null) {
        break missingId;
      }

      id = R.id.rcp_grade;
      RoundCornerProgressBar gradeProgress = rootView.findViewById(id);
      if (gradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_class_score;
      TextView classScore = rootView.findViewById(id);
      if (classScore == null) {
        break missingId;
      }

      id = R.id.tv_class_score_rate;
      TextView classScoreRate = rootView.findViewById(id);
      if (classScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_score;
      TextView gradeScore = rootView.findViewById(id);
      if (gradeScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_score_rate;
      TextView gradeScoreRate = rootView.findViewById(id);
      if (gradeScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_name;
      TextView knowledgeName = rootView.findViewById(id);
      if (knowledgeName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView scoreRate = rootView.findViewById(id);
      if (scoreRate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new ItemScoreAnalysisLayoutBinding((LinearLayout) rootView, itemCard, classProgress,
          gradeProgress, classScore, classScoreRate, gradeScore, gradeScoreRate, knowledgeName,
          score, scoreRate, line);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
