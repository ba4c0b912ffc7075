/*
 * Holds direct references to the views of the item_border_student layout so callers can fill a
 * student row without repeated lookups. Either inflate method builds the layout and passes its
 * root to bind. Bind looks up each required child by ID, checks that it is present, and hands all
 * of them to the private constructor. Callers may also call bind on a view tree they inflated
 * themselves. Every reference is final and set once, and the root must be a LinearLayout. A
 * missing child stops binding with an exception that names that child's ID.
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

/**
 * Implements ViewBinding, so generic code can reach the inflated root through getRoot without
 * knowing this layout's child fields.
 */
public final class ItemBorderStudentBinding implements ViewBinding {
  /**
   * This is the same object bind received. getRoot exposes it, and llContainer also points to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The line* fields are kept as plain View, so bind only checks that they exist and does no cast.
   * A widget of any class under these IDs binds without error.
   */
  @NonNull
  public final View lineAllTotalBorder;

  @NonNull
  public final View lineAllTotalScoreRank;

  @NonNull
  public final View lineBorderName;

  @NonNull
  public final View lineClassName;

  @NonNull
  public final View lineGradeRank;

  @NonNull
  public final View lineOneBorder;

  @NonNull
  public final View lineOneTotalScoreRank;

  @NonNull
  public final View lineTeacherSubject;

  @NonNull
  public final View lineThreeBorder;

  @NonNull
  public final View lineThreeTotalScoreRank;

  @NonNull
  public final View lineTotalScore;

  @NonNull
  public final View lineTotalScoreRank;

  @NonNull
  public final View lineTwoBorder;

  @NonNull
  public final View lineTwoTotalScoreRank;

  @NonNull
  public final View lineWeakSubject;

  /**
   * This is not a child view: bind sets it to the root itself, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Each tv* field is cast to TextView in bind. A view of another class under the same ID
   * therefore fails there with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final TextView tvAllTotalBorder;

  @NonNull
  public final TextView tvAllTotalScoreRank;

  @NonNull
  public final TextView tvBorderName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvGradeRank;

  @NonNull
  public final TextView tvOneBorder;

  @NonNull
  public final TextView tvOneTotalScoreRank;

  @NonNull
  public final TextView tvPersonReport;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNumber;

  @NonNull
  public final TextView tvTeacherSubject;

  @NonNull
  public final TextView tvThreeBorder;

  @NonNull
  public final TextView tvThreeTotalScoreRank;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreRank;

  @NonNull
  public final TextView tvTwoBorder;

  @NonNull
  public final TextView tvTwoTotalScoreRank;

  @NonNull
  public final TextView tvWeakSubject;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked non-null. Its parameter order must match the argument order at the single call in
   * bind. Many parameters share a type, so a swapped pair would still compile and bind the wrong
   * view to a field.
   */
  private ItemBorderStudentBinding(@NonNull LinearLayout rootView, @NonNull View lineAllTotalBorder,
      @NonNull View lineAllTotalScoreRank, @NonNull View lineBorderName,
      @NonNull View lineClassName, @NonNull View lineGradeRank, @NonNull View lineOneBorder,
      @NonNull View lineOneTotalScoreRank, @NonNull View lineTeacherSubject,
      @NonNull View lineThreeBorder, @NonNull View lineThreeTotalScoreRank,
      @NonNull View lineTotalScore, @NonNull View lineTotalScoreRank, @NonNull View lineTwoBorder,
      @NonNull View lineTwoTotalScoreRank, @NonNull View lineWeakSubject,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAllTotalBorder,
      @NonNull TextView tvAllTotalScoreRank, @NonNull TextView tvBorderName,
      @NonNull TextView tvClassName, @NonNull TextView tvGradeRank, @NonNull TextView tvOneBorder,
      @NonNull TextView tvOneTotalScoreRank, @NonNull TextView tvPersonReport,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentNumber,
      @NonNull TextView tvTeacherSubject, @NonNull TextView tvThreeBorder,
      @NonNull TextView tvThreeTotalScoreRank, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreRank, @NonNull TextView tvTwoBorder,
      @NonNull TextView tvTwoTotalScoreRank, @NonNull TextView tvWeakSubject) {
    this.rootView = rootView;
    this.lineAllTotalBorder = lineAllTotalBorder;
    this.lineAllTotalScoreRank = lineAllTotalScoreRank;
    this.lineBorderName = lineBorderName;
    this.lineClassName = lineClassName;
    this.lineGradeRank = lineGradeRank;
    this.lineOneBorder = lineOneBorder;
    this.lineOneTotalScoreRank = lineOneTotalScoreRank;
    this.lineTeacherSubject = lineTeacherSubject;
    this.lineThreeBorder = lineThreeBorder;
    this.lineThreeTotalScoreRank = lineThreeTotalScoreRank;
    this.lineTotalScore = lineTotalScore;
    this.lineTotalScoreRank = lineTotalScoreRank;
    this.lineTwoBorder = lineTwoBorder;
    this.lineTwoTotalScoreRank = lineTwoTotalScoreRank;
    this.lineWeakSubject = lineWeakSubject;
    this.llContainer = llContainer;
    this.tvAllTotalBorder = tvAllTotalBorder;
    this.tvAllTotalScoreRank = tvAllTotalScoreRank;
    this.tvBorderName = tvBorderName;
    this.tvClassName = tvClassName;
    this.tvGradeRank = tvGradeRank;
    this.tvOneBorder = tvOneBorder;
    this.tvOneTotalScoreRank = tvOneTotalScoreRank;
    this.tvPersonReport = tvPersonReport;
    this.tvStudentName = tvStudentName;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTeacherSubject = tvTeacherSubject;
    this.tvThreeBorder = tvThreeBorder;
    this.tvThreeTotalScoreRank = tvThreeTotalScoreRank;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreRank = tvTotalScoreRank;
    this.tvTwoBorder = tvTwoBorder;
    this.tvTwoTotalScoreRank = tvTwoTotalScoreRank;
    this.tvWeakSubject = tvWeakSubject;
  }

  /**
   * Returns the root typed as LinearLayout, which narrows the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams. The
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ItemBorderStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemBorderStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are built for it, but attach is always
    // false. That way inflate returns the layout root rather than parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_border_student, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation has the same effect as letting the inflater attach
      // it, while keeping root as the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout. A root of another class
   * throws a ClassCastException at the cast, and a missing child throws a NullPointerException.
   * Example: if every ID up to line_grade_rank is found but that lookup returns null, id still
   * holds R.id.line_grade_rank when the block is left, and the message names that resource.
   */
  @NonNull
  public static ItemBorderStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before its lookup, so on a break id identifies the view that was not
    // found. Lookups run in this fixed order, so only the first missing ID is reported even when
    // several are absent.
    missingId: {
      id = R.id.line_all_total_border;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. If an ID is repeated, the first match found is the one bound.
      View lineAllTotalBorder = rootView.findViewById(id);
      if (lineAllTotalBorder == null) {
        break missingId;
      }

      id = R.id.line_all_total_score_rank;
      View lineAllTotalScoreRank = rootView.findViewById(id);
      if (lineAllTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.line_border_name;
      View lineBorderName = rootView.findViewById(id);
      if (lineBorderName == null) {
        break missingId;
      }

      id = R.id.line_class_name;
      View lineClassName = rootView.findViewById(id);
      if (lineClassName == null) {
        break missingId;
      }

      id = R.id.line_grade_rank;
      View lineGradeRank = rootView.findViewById(id);
      if (lineGradeRank == null) {
        break missingId;
      }

      id = R.id.line_one_border;
      View lineOneBorder = rootView.findViewById(id);
      if (lineOneBorder == null) {
        break missingId;
      }

      id = R.id.line_one_total_score_rank;
      View lineOneTotalScoreRank = rootView.findViewById(id);
      if (lineOneTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.line_teacher_subject;
      View lineTeacherSubject = rootView.findViewById(id);
      if (lineTeacherSubject == null) {
        break missingId;
      }

      id = R.id.line_three_border;
      View lineThreeBorder = rootView.findViewById(id);
      if (lineThreeBorder == null) {
        break missingId;
      }

      id = R.id.line_three_total_score_rank;
      View lineThreeTotalScoreRank = rootView.findViewById(id);
      if (lineThreeTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.line_total_score;
      View lineTotalScore = rootView.findViewById(id);
      if (lineTotalScore == null) {
        break missingId;
      }

      id = R.id.line_total_score_rank;
      View lineTotalScoreRank = rootView.findViewById(id);
      if (lineTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.line_two_border;
      View lineTwoBorder = rootView.findViewById(id);
      if (lineTwoBorder == null) {
        break missingId;
      }

      id = R.id.line_two_total_score_rank;
      View lineTwoTotalScoreRank = rootView.findViewById(id);
      if (lineTwoTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.line_weak_subject;
      View lineWeakSubject = rootView.findViewById(id);
      if (lineWeakSubject == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root itself, cast without a check. It
      // therefore needs no null test and no update to id.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_all_total_border;
      TextView tvAllTotalBorder = (TextView) rootView.findViewById(id);
      if (tvAllTotalBorder == null) {
        break missingId;
      }

      id = R.id.tv_all_total_score_rank;
      TextView tvAllTotalScoreRank = (TextView) rootView.findViewById(id);
      if (tvAllTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_border_name;
      TextView tvBorderName = (TextView) rootView.findViewById(id);
      if (tvBorderName == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_grade_rank;
      TextView tvGradeRank = (TextView) rootView.findViewById(id);
      if (tvGradeRank == null) {
        break missingId;
      }

      id = R.id.tv_one_border;
      TextView tvOneBorder = (TextView) rootView.findViewById(id);
      if (tvOneBorder == null) {
        break missingId;
      }

      id = R.id.tv_one_total_score_rank;
      TextView tvOneTotalScoreRank = (TextView) rootView.findViewById(id);
      if (tvOneTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_person_report;
      TextView tvPersonReport = (TextView) rootView.findViewById(id);
      if (tvPersonReport == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = (TextView) rootView.findViewById(id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      id = R.id.tv_teacher_subject;
      TextView tvTeacherSubject = (TextView) rootView.findViewById(id);
      if (tvTeacherSubject == null) {
        break missingId;
      }

      id = R.id.tv_three_border;
      TextView tvThreeBorder = (TextView) rootView.findViewById(id);
      if (tvThreeBorder == null) {
        break missingId;
      }

      id = R.id.tv_three_total_score_rank;
      TextView tvThreeTotalScoreRank = (TextView) rootView.findViewById(id);
      if (tvThreeTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = (TextView) rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_rank;
      TextView tvTotalScoreRank = (TextView) rootView.findViewById(id);
      if (tvTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_two_border;
      TextView tvTwoBorder = (TextView) rootView.findViewById(id);
      if (tvTwoBorder == null) {
        break missingId;
      }

      id = R.id.tv_two_total_score_rank;
      TextView tvTwoTotalScoreRank = (TextView) rootView.findViewById(id);
      if (tvTwoTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_weak_subject;
      TextView tvWeakSubject = (TextView) rootView.findViewById(id);
      if (tvWeakSubject == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the first
      // parameter and is the same object passed as llContainer.
      return new ItemBorderStudentBinding((LinearLayout) rootView, lineAllTotalBorder,
          lineAllTotalScoreRank, lineBorderName, lineClassName, lineGradeRank, lineOneBorder,
          lineOneTotalScoreRank, lineTeacherSubject, lineThreeBorder, lineThreeTotalScoreRank,
          lineTotalScore, lineTotalScoreRank, lineTwoBorder, lineTwoTotalScoreRank, lineWeakSubject,
          llContainer, tvAllTotalBorder, tvAllTotalScoreRank, tvBorderName, tvClassName, tvGradeRank,
          tvOneBorder, tvOneTotalScoreRank, tvPersonReport, tvStudentName, tvStudentNumber,
          tvTeacherSubject, tvThreeBorder, tvThreeTotalScoreRank, tvTotalScore, tvTotalScoreRank,
          tvTwoBorder, tvTwoTotalScoreRank, tvWeakSubject);
    }
    // getResourceName turns the int ID back into its package:type/entry name for a readable
    // message. This point is reached only through a break, so id has always been assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
