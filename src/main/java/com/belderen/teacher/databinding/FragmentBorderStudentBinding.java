/*
 * Holds typed references to the 32 views of the fragment_border_student layout that it looks up,
 * plus the layout's LinearLayout root, so callers use fields instead of repeated findViewById
 * calls. Either inflate overload builds the view tree and hands its root to bind. bind finds each
 * view by ID and passes them all, with the root cast to LinearLayout, to the private constructor.
 * Every field is final and set once, so a binding always reflects the single tree it was bound to.
 * If any lookup comes back null, bind throws instead of returning a partly filled object.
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

public final class FragmentBorderStudentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its static type is LinearLayout because bind casts
   * the root to that type, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind accepts whatever view type carries
   * line_all_total_border. The other line fields below work the same way, and each is paired by
   * name with a TextView field further down.
   */
  @NonNull
  public final View lineAllTotalBorder;

  @NonNull
  public final View lineAllTotalScoreRank;

  @NonNull
  public final View lineBorderName;

  @NonNull
  public final View lineGradeRank;

  @NonNull
  public final View lineGroupName;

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
   * Found through findViewById on the root, which also checks the root's own ID. It must be a
   * LinearLayout, because the generic lookup casts to the declared type.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * The only list view in this binding. bind requires it to exist but sets no adapter or layout
   * manager, so a RecyclerView left without them shows nothing until the caller attaches them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The TextView fields rely on the generic return type of findViewById. Assigning to a TextView
   * local in bind inserts a cast, so a view of another type under tv_all_total_border raises
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final TextView tvAllTotalBorder;

  @NonNull
  public final TextView tvAllTotalScoreRank;

  @NonNull
  public final TextView tvBorderName;

  @NonNull
  public final TextView tvGradeRank;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvOneBorder;

  @NonNull
  public final TextView tvOneTotalScoreRank;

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
   * Private, so instances come only from bind. It stores references and checks nothing, relying on
   * bind having rejected every null beforehand.
   */
  private FragmentBorderStudentBinding(@NonNull LinearLayout rootView,
      @NonNull View lineAllTotalBorder, @NonNull View lineAllTotalScoreRank,
      @NonNull View lineBorderName, @NonNull View lineGradeRank, @NonNull View lineGroupName,
      @NonNull View lineOneBorder, @NonNull View lineOneTotalScoreRank,
      @NonNull View lineTeacherSubject, @NonNull View lineThreeBorder,
      @NonNull View lineThreeTotalScoreRank, @NonNull View lineTotalScore,
      @NonNull View lineTotalScoreRank, @NonNull View lineTwoBorder,
      @NonNull View lineTwoTotalScoreRank, @NonNull View lineWeakSubject,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAllTotalBorder, @NonNull TextView tvAllTotalScoreRank,
      @NonNull TextView tvBorderName, @NonNull TextView tvGradeRank, @NonNull TextView tvGroupName,
      @NonNull TextView tvOneBorder, @NonNull TextView tvOneTotalScoreRank,
      @NonNull TextView tvTeacherSubject, @NonNull TextView tvThreeBorder,
      @NonNull TextView tvThreeTotalScoreRank, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreRank, @NonNull TextView tvTwoBorder,
      @NonNull TextView tvTwoTotalScoreRank, @NonNull TextView tvWeakSubject) {
    this.rootView = rootView;
    this.lineAllTotalBorder = lineAllTotalBorder;
    this.lineAllTotalScoreRank = lineAllTotalScoreRank;
    this.lineBorderName = lineBorderName;
    this.lineGradeRank = lineGradeRank;
    this.lineGroupName = lineGroupName;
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
    this.recyclerView = recyclerView;
    this.tvAllTotalBorder = tvAllTotalBorder;
    this.tvAllTotalScoreRank = tvAllTotalScoreRank;
    this.tvBorderName = tvBorderName;
    this.tvGradeRank = tvGradeRank;
    this.tvGroupName = tvGroupName;
    this.tvOneBorder = tvOneBorder;
    this.tvOneTotalScoreRank = tvOneTotalScoreRank;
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
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * root without casting. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is inflated detached, so the layout_* attributes on
   * its root element are not resolved against any parent, and the caller must place the view in a
   * container itself.
   */
  @NonNull
  public static FragmentBorderStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly in
   * addView and a null would throw NullPointerException.
   */
  @NonNull
  public static FragmentBorderStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the layout's
    // own root rather than the parent. A non-null parent still supplies matching LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.fragment_border_student, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root. bind needs that
    // view, because it casts it to LinearLayout and searches beneath it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap any existing tree that has a LinearLayout root and every required ID below. It
   * performs 32 lookups on each call, so keep the returned binding rather than calling bind
   * repeatedly.
   */
  @NonNull
  public static FragmentBorderStudentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block used as a forward jump. The first failed lookup breaks out to the error path
    // below, and the return at the end of the block is reached only when all 32 lookups succeed.
    missingId: {
      // Lookups run in the same order as the constructor parameters. This order also decides which
      // ID the error reports when several are absent, since the first missing one ends the search.
      id = R.id.line_all_total_border;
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

      id = R.id.line_grade_rank;
      View lineGradeRank = rootView.findViewById(id);
      if (lineGradeRank == null) {
        break missingId;
      }

      id = R.id.line_group_name;
      View lineGroupName = rootView.findViewById(id);
      if (lineGroupName == null) {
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

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all_total_border;
      // Worked case: the 17 views above are all found but tv_all_total_border is absent.
      // findViewById returns null while id still equals R.id.tv_all_total_border, control breaks
      // to the error path, and the exception names that resource.
      TextView tvAllTotalBorder = rootView.findViewById(id);
      if (tvAllTotalBorder == null) {
        break missingId;
      }

      id = R.id.tv_all_total_score_rank;
      TextView tvAllTotalScoreRank = rootView.findViewById(id);
      if (tvAllTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_border_name;
      TextView tvBorderName = rootView.findViewById(id);
      if (tvBorderName == null) {
        break missingId;
      }

      id = R.id.tv_grade_rank;
      TextView tvGradeRank = rootView.findViewById(id);
      if (tvGradeRank == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_one_border;
      TextView tvOneBorder = rootView.findViewById(id);
      if (tvOneBorder == null) {
        break missingId;
      }

      id = R.id.tv_one_total_score_rank;
      TextView tvOneTotalScoreRank = rootView.findViewById(id);
      if (tvOneTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_teacher_subject;
      TextView tvTeacherSubject = rootView.findViewById(id);
      if (tvTeacherSubject == null) {
        break missingId;
      }

      id = R.id.tv_three_border;
      TextView tvThreeBorder = rootView.findViewById(id);
      if (tvThreeBorder == null) {
        break missingId;
      }

      id = R.id.tv_three_total_score_rank;
      TextView tvThreeTotalScoreRank = rootView.findViewById(id);
      if (tvThreeTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_rank;
      TextView tvTotalScoreRank = rootView.findViewById(id);
      if (tvTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_two_border;
      TextView tvTwoBorder = rootView.findViewById(id);
      if (tvTwoBorder == null) {
        break missingId;
      }

      id = R.id.tv_two_total_score_rank;
      TextView tvTwoTotalScoreRank = rootView.findViewById(id);
      if (tvTwoTotalScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_weak_subject;
      TextView tvWeakSubject = rootView.findViewById(id);
      if (tvWeakSubject == null) {
        break missingId;
      }

      // Reached only with every local non-null. The root is cast to LinearLayout here for the
      // stored rootView, the same object callers later get from getRoot.
      return new FragmentBorderStudentBinding((LinearLayout) rootView, lineAllTotalBorder,
          lineAllTotalScoreRank, lineBorderName, lineGradeRank, lineGroupName, lineOneBorder,
          lineOneTotalScoreRank, lineTeacherSubject, lineThreeBorder, lineThreeTotalScoreRank,
          lineTotalScore, lineTotalScoreRank, lineTwoBorder, lineTwoTotalScoreRank, lineWeakSubject,
          llContainer, recyclerView, tvAllTotalBorder, tvAllTotalScoreRank, tvBorderName,
          tvGradeRank, tvGroupName, tvOneBorder, tvOneTotalScoreRank, tvTeacherSubject,
          tvThreeBorder, tvThreeTotalScoreRank, tvTotalScore, tvTotalScoreRank, tvTwoBorder,
          tvTwoTotalScoreRank, tvWeakSubject);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable. getResourceName throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result of bind holds. A missing view
    // therefore fails at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
