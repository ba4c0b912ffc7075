/*
 * Binds the fragment_exam_score_rank layout, a LinearLayout root with six required children, to
 * final public fields. inflate creates the tree and calls bind. bind looks the children up by ID
 * in order, and throws on the first one it cannot find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.belderen.teacher.R;

public final class FragmentExamScoreRankBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to LinearLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llExamName;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final AdaptiveTableLayout tableLayout;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvModify;

  /**
   * Reached only from bind, after every view has passed its null check.
   */
  private FragmentExamScoreRankBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llExamName, @NonNull ScrollableLayout scrollableLayout,
      @NonNull AdaptiveTableLayout tableLayout, @NonNull TextView tvExamName,
      @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llExamName = llExamName;
    this.scrollableLayout = scrollableLayout;
    this.tableLayout = tableLayout;
    this.tvExamName = tvExamName;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. Attaching is
    // left to the addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_score_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamScoreRankBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block. For example, with et_search found but ll_exam_name
    // absent, id is R.id.ll_exam_name on exit, and the four remaining lookups are skipped.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_exam_name;
      LinearLayout llExamName = rootView.findViewById(id);
      if (llExamName == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      AdaptiveTableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views. A root of another type makes this cast
      // throw ClassCastException.
      return new FragmentExamScoreRankBinding((LinearLayout) rootView, etSearch, llExamName,
          scrollableLayout, tableLayout, tvExamName, tvModify);
    }
    // Reports the resource name of the first missing ID, not the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
