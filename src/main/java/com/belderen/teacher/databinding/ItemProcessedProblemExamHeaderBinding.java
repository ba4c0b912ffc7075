/*
 * Binds the item_processed_problem_exam_header resource, a RelativeLayout root holding an icon, a
 * divider view and two text views. The inflate overloads create the layout and pass it to bind,
 * which finds icon, line, tv_count and tv_question_index in that order. bind fails with a
 * NullPointerException naming the first id not found, and otherwise returns a holder with final
 * fields.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemProcessedProblemExamHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed only as View, so a widget of any class with id line meets the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Filled from id tv_count; questionIndex comes likewise from tv_question_index.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView questionIndex;

  private ItemProcessedProblemExamHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView tvCount,
      @NonNull TextView tvQuestionIndex) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.count = tvCount;
    this.questionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessedProblemExamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessedProblemExamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent supplies layout params only, and when attachToParent
    // is true it must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_processed_problem_exam_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessedProblemExamHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the constructor and leaves id at the failed lookup; a header lacking tv_count,
    // for example, is reported as tv_count, and tv_question_index is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws ClassCastException.
      return new ItemProcessedProblemExamHeaderBinding((RelativeLayout) rootView, icon, line,
          count, questionIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
