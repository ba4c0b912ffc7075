/*
 * Looks up the views of the follow-student fragment layout and holds them as typed final fields.
 * Callers either call inflate, which builds R.layout.fragment_follow_student and passes the root
 * to bind, or call bind directly on a view tree inflated elsewhere. bind finds the twelve children
 * by ID in a fixed order and constructs the holder only once all twelve are found. The first
 * missing ID ends the search and is reported by name in a NullPointerException.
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

public final class FragmentFollowStudentBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root it is given to LinearLayout, so the layout
   * must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five line* views are stored as plain View, so bind accepts them without a cast whatever
   * their concrete type.
   */
  @NonNull
  public final View lineClassName;

  @NonNull
  public final View lineSubjectGradeRank;

  @NonNull
  public final View lineSubjectTotalScore;

  @NonNull
  public final View lineSwingSubject;

  @NonNull
  public final View lineWeakSubject;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSubjectGradeRank;

  @NonNull
  public final TextView tvSubjectTotalScore;

  @NonNull
  public final TextView tvSwingSubject;

  @NonNull
  public final TextView tvWeakSubject;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is non-null.
   */
  private FragmentFollowStudentBinding(@NonNull LinearLayout rootView, @NonNull View lineClassName,
      @NonNull View lineSubjectGradeRank, @NonNull View lineSubjectTotalScore,
      @NonNull View lineSwingSubject, @NonNull View lineWeakSubject,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClassName, @NonNull TextView tvSubjectGradeRank,
      @NonNull TextView tvSubjectTotalScore, @NonNull TextView tvSwingSubject,
      @NonNull TextView tvWeakSubject) {
    this.rootView = rootView;
    this.lineClassName = lineClassName;
    this.lineSubjectGradeRank = lineSubjectGradeRank;
    this.lineSubjectTotalScore = lineSubjectTotalScore;
    this.lineSwingSubject = lineSwingSubject;
    this.lineWeakSubject = lineWeakSubject;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvClassName = tvClassName;
    this.tvSubjectGradeRank = tvSubjectGradeRank;
    this.tvSubjectTotalScore = tvSubjectTotalScore;
    this.tvSwingSubject = tvSwingSubject;
    this.tvWeakSubject = tvWeakSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentFollowStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is asked for, so the inflater returns the inflated root
    // rather than the parent. The parent still supplies the root's layout params, and attaching
    // happens below through addView.
    View root = inflater.inflate(R.layout.fragment_follow_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and whose descendants carry all twelve
   * IDs. findViewById searches the root and its children.
   */
  @NonNull
  public static FragmentFollowStudentBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when the labelled block is left early
    // it names the view that was not found.
    int id;
    missingId: {
      id = R.id.line_class_name;
      View lineClassName = rootView.findViewById(id);
      if (lineClassName == null) {
        break missingId;
      }

      id = R.id.line_subject_grade_rank;
      View lineSubjectGradeRank = rootView.findViewById(id);
      if (lineSubjectGradeRank == null) {
        break missingId;
      }

      id = R.id.line_subject_total_score;
      View lineSubjectTotalScore = rootView.findViewById(id);
      if (lineSubjectTotalScore == null) {
        break missingId;
      }

      id = R.id.line_swing_subject;
      View lineSwingSubject = rootView.findViewById(id);
      if (lineSwingSubject == null) {
        break missingId;
      }

      id = R.id.line_weak_subject;
      View lineWeakSubject = rootView.findViewById(id);
      if (lineWeakSubject == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // If a view exists under this ID but has another type, the cast throws ClassCastException
      // rather than the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_subject_grade_rank;
      TextView tvSubjectGradeRank = (TextView) rootView.findViewById(id);
      if (tvSubjectGradeRank == null) {
        break missingId;
      }

      id = R.id.tv_subject_total_score;
      TextView tvSubjectTotalScore = (TextView) rootView.findViewById(id);
      if (tvSubjectTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_swing_subject;
      TextView tvSwingSubject = (TextView) rootView.findViewById(id);
      if (tvSwingSubject == null) {
        break missingId;
      }

      id = R.id.tv_weak_subject;
      TextView tvWeakSubject = (TextView) rootView.findViewById(id);
      if (tvWeakSubject == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentFollowStudentBinding((LinearLayout) rootView, lineClassName,
          lineSubjectGradeRank, lineSubjectTotalScore, lineSwingSubject, lineWeakSubject,
          llContainer, recyclerView, tvClassName, tvSubjectGradeRank, tvSubjectTotalScore,
          tvSwingSubject, tvWeakSubject);
    }
    // For example, if ll_container is absent, id still equals R.id.ll_container here.
    // getResourceName then gives com.belderen.teacher:id/ll_container, and the message reads
    // Missing required view with ID: com.belderen.teacher:id/ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
