/*
 * Holds typed references to the views of R.layout.item_student_answer_layout. Both inflate
 * overloads build the tree and pass its root to bind. bind looks each required child up by id and
 * either builds the holder or throws, naming the first id it could not find. A holder therefore
 * exists only when every field is non-null.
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

import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiImageView;

public final class ItemStudentAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView multiAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvScore;

  private ItemStudentAnswerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView multiAnswer, @NonNull TextView tvAnswer, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.multiAnswer = multiAnswer;
    this.tvAnswer = tvAnswer;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params. attachToRoot
    // stays false so the call returns the new root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_student_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAnswerLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in field order and stop at the first null. If tv_answer is absent, id still
    // holds R.id.tv_answer, tv_score is never searched, and the message names tv_answer.
    missingId: {
      id = R.id.multi_answer;
      MultiImageView multiAnswer = rootView.findViewById(id);
      if (multiAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemStudentAnswerLayoutBinding((LinearLayout) rootView, multiAnswer, tvAnswer,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
