/*
 * Holds typed references to the fragment_score_rank_analysis tree: a cover view, two FrameLayouts,
 * two arrow images, four LinearLayouts, a SegmentTabLayoutFB and six TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which resolves all sixteen
 * children by id in a fixed order. bind returns a filled instance only when every lookup succeeds
 * and otherwise throws, naming the first missing id. Every field comes from a direct id lookup;
 * none wraps a nested binding.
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

public final class FragmentScoreRankAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View and found under id bg_cover, so the field name and the layout id differ.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final FrameLayout content;

  /**
   * Found under fl_container, a FrameLayout separate from the root; content comes from the id
   * content.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView groupArrow;

  @NonNull
  public final ImageView studentArrow;

  @NonNull
  public final LinearLayout chooseGroup;

  @NonNull
  public final LinearLayout chooseStudent;

  @NonNull
  public final LinearLayout compare;

  @NonNull
  public final LinearLayout tool;

  /**
   * bind requires the view with id tab_layout to be this exact class; any other class fails at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView chooseGroupText;

  @NonNull
  public final TextView chooseStudentText;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private FragmentScoreRankAnalysisBinding(@NonNull LinearLayout rootView, @NonNull View cover,
      @NonNull FrameLayout content, @NonNull FrameLayout container,
      @NonNull ImageView groupArrow, @NonNull ImageView studentArrow,
      @NonNull LinearLayout chooseGroup, @NonNull LinearLayout chooseStudent,
      @NonNull LinearLayout compare, @NonNull LinearLayout tool,
      @NonNull SegmentTabLayoutFB tabLayout, @NonNull TextView chooseGroupText,
      @NonNull TextView chooseStudentText, @NonNull TextView modify, @NonNull TextView more,
      @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.content = content;
    this.container = container;
    this.groupArrow = groupArrow;
    this.studentArrow = studentArrow;
    this.chooseGroup = chooseGroup;
    this.chooseStudent = chooseStudent;
    this.compare = compare;
    this.tool = tool;
    this.tabLayout = tabLayout;
    this.chooseGroupText = chooseGroupText;
    this.chooseStudentText = chooseStudentText;
    this.modify = modify;
    this.more = more;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreRankAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreRankAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root; the addView below attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_score_rank_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreRankAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // With sixteen lookups, the value left in id says exactly which one failed; e.g. if the layout
    // lacks tv_more, bg_cover through tv_modify succeed, tv_name and tv_title are never tried, and
    // the message names tv_more.
    missingId: {
      id = R.id.bg_cover;
      // Each findViewById result is cast to the declared local type; a view with the right id but
      // a different class throws ClassCastException instead of reaching the missing-id path.
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView groupArrow = rootView.findViewById(id);
      if (groupArrow == null) {
        break missingId;
      }

      id = R.id.iv_student_arrow;
      ImageView studentArrow = rootView.findViewById(id);
      if (studentArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout chooseGroup = rootView.findViewById(id);
      if (chooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_student;
      LinearLayout chooseStudent = rootView.findViewById(id);
      if (chooseStudent == null) {
        break missingId;
      }

      id = R.id.ll_compare;
      LinearLayout compare = rootView.findViewById(id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView chooseGroupText = rootView.findViewById(id);
      if (chooseGroupText == null) {
        break missingId;
      }

      id = R.id.tv_choose_student;
      TextView chooseStudentText = rootView.findViewById(id);
      if (chooseStudentText == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; bgCover becomes the cover
      // field and the root cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentScoreRankAnalysisBinding((LinearLayout) rootView, bgCover, content,
          container, groupArrow, studentArrow, chooseGroup, chooseStudent, compare, tool, tabLayout,
          chooseGroupText, chooseStudentText, modify, more, name, title);
    }
    // Reached only through a break, so id always holds an id that was just looked up and is never
    // unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
