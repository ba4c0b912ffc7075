/*
 * Binds the views of the fragment_question_type_stat layout to typed fields, so callers reach them
 * without repeated lookups. Instances come only from bind, either called directly on an
 * already-inflated root or reached through the two inflate methods, which inflate the layout and
 * then delegate to bind. bind checks each required id in turn and throws on the first one that is
 * absent, so a returned binding has all fifteen public view fields non-null. The fields are final
 * and set once in the private constructor, and the binding keeps no other state.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class FragmentQuestionTypeStatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View because bind looks it up without a cast, so a view of any class may carry
   * the bg_cover id.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivStudentArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseStudent;

  @NonNull
  public final LinearLayout llChooseSubject;

  @NonNull
  public final LinearLayout llTool;

  /**
   * App-specific tab widget; bind casts the found view to this type, so the layout must declare
   * this class for tab_layout.
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseStudent;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so every instance has passed through bind's null checks; the arguments arrive in the
   * same order that bind looks them up.
   */
  private FragmentQuestionTypeStatBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
      @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivStudentArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llChooseStudent, @NonNull LinearLayout llChooseSubject,
      @NonNull LinearLayout llTool, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseStudent,
      @NonNull TextView tvChooseSubject, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.content = content;
    this.flContainer = flContainer;
    this.ivGroupArrow = ivGroupArrow;
    this.ivStudentArrow = ivStudentArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.llChooseGroup = llChooseGroup;
    this.llChooseStudent = llChooseStudent;
    this.llChooseSubject = llChooseSubject;
    this.llTool = llTool;
    this.tabLayout = tabLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseStudent = tvChooseStudent;
    this.tvChooseSubject = tvChooseSubject;
    this.tvMore = tvMore;
  }

  /**
   * Returns the same LinearLayout that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentQuestionTypeStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from it, while the returned view stays the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_question_type_stat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView, casts it to its declared type and builds the
   * binding; a view that is present but of the wrong type fails with ClassCastException, not with
   * the message below.
   */
  @NonNull
  public static FragmentQuestionTypeStatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block gives all failures a single exit: each break leaves id holding the id
    // whose lookup returned null.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = (ImageView) rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_student_arrow;
      ImageView ivStudentArrow = (ImageView) rootView.findViewById(id);
      if (ivStudentArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = (ImageView) rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = (LinearLayout) rootView.findViewById(id);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_student;
      LinearLayout llChooseStudent = (LinearLayout) rootView.findViewById(id);
      if (llChooseStudent == null) {
        break missingId;
      }

      id = R.id.ll_choose_subject;
      LinearLayout llChooseSubject = (LinearLayout) rootView.findViewById(id);
      if (llChooseSubject == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = (LinearLayout) rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = (SegmentTabLayoutFB) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = (TextView) rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_student;
      TextView tvChooseStudent = (TextView) rootView.findViewById(id);
      if (tvChooseStudent == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = (TextView) rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires rootView itself to be a
      // LinearLayout.
      return new FragmentQuestionTypeStatBinding((LinearLayout) rootView, bgCover, content,
          flContainer, ivGroupArrow, ivStudentArrow, ivSubjectArrow, llChooseGroup, llChooseStudent,
          llChooseSubject, llTool, tabLayout, tvChooseGroup, tvChooseStudent, tvChooseSubject,
          tvMore);
    }
    // Turns the numeric id into its resource name, so a missing tv_more yields a message ending in
    // ":id/tv_more", which names the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
