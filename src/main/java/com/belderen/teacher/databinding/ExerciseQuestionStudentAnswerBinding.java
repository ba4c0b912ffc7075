/*
 * Binds the exercise_question_student_answer layout, whose root must be a LinearLayout, to four
 * typed child references. The inflate overloads build the tree and delegate to bind. bind resolves
 * the children in a fixed order and constructs the binding only when all four are present. The
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ExerciseQuestionStudentAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStudentAnswer;

  @NonNull
  public final RecyclerView rvStudentAnswerPhoto;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvStudentAnswerText;

  private ExerciseQuestionStudentAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStudentAnswer, @NonNull RecyclerView rvStudentAnswerPhoto,
      @NonNull TextView tvIndex, @NonNull TextView tvStudentAnswerText) {
    this.rootView = rootView;
    this.llStudentAnswer = llStudentAnswer;
    this.rvStudentAnswerPhoto = rvStudentAnswerPhoto;
    this.tvIndex = tvIndex;
    this.tvStudentAnswerText = tvStudentAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseQuestionStudentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the new root unattached and without parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseQuestionStudentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here; attaching is done separately below and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.exercise_question_student_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseQuestionStudentAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_student_answer;
      LinearLayout llStudentAnswer = rootView.findViewById(id);
      if (llStudentAnswer == null) {
        break missingId;
      }

      id = R.id.rv_student_answer_photo;
      RecyclerView rvStudentAnswerPhoto = rootView.findViewById(id);
      if (rvStudentAnswerPhoto == null) {
        break missingId;
      }

      // The lookup is limited to rootView and its descendants, so another layout that reuses the
      // tv_index id does not interfere.
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_student_answer_text;
      TextView tvStudentAnswerText = rootView.findViewById(id);
      if (tvStudentAnswerText == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root class fails here with
      // ClassCastException instead of the missing-view message.
      return new ExerciseQuestionStudentAnswerBinding((LinearLayout) rootView, llStudentAnswer,
          rvStudentAnswerPhoto, tvIndex, tvStudentAnswerText);
    }
    // If both rv_student_answer_photo and tv_student_answer_text are missing, only
    // rv_student_answer_photo is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
