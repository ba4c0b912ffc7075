/*
 * Binds the fragment_exam_list layout under a LinearLayout root: a top container, four groups of
 * layout, text and arrow views named date, grade, model and type, a RecyclerView and a
 * SwipeRefreshLayout. Creation runs through inflate into bind, or goes straight to bind for an
 * existing root. bind resolves all fifteen child views and either returns an instance holding them
 * or throws naming the first missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four arrow images come from iv_date_arrow, iv_grade_arrow, iv_model_arrow and
   * iv_type_arrow; the field names drop the iv_ prefix.
   */
  @NonNull
  public final ImageView dateArrow;

  @NonNull
  public final ImageView gradeArrow;

  @NonNull
  public final ImageView modelArrow;

  @NonNull
  public final ImageView typeArrow;

  /**
   * These layouts map from ll_date, ll_grade, ll_model and ll_type, and ll_top_container is bound
   * to topContainer.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The four text fields come from tv_date, tv_grade, tv_model and tv_type, so dateText, not
   * dateLayout, is the TextView for the date group.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView typeText;

  /**
   * Parameters follow the field declaration order. Runs of four ImageView, five LinearLayout and
   * four TextView parameters sit together, so a swapped argument still compiles; bind's call must
   * keep this exact order.
   */
  private FragmentExamListBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateArrow,
      @NonNull ImageView gradeArrow, @NonNull ImageView modelArrow, @NonNull ImageView typeArrow,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout gradeLayout,
      @NonNull LinearLayout modelLayout, @NonNull LinearLayout topContainer,
      @NonNull LinearLayout typeLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView dateText,
      @NonNull TextView gradeText, @NonNull TextView modelText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.dateArrow = dateArrow;
    this.gradeArrow = gradeArrow;
    this.modelArrow = modelArrow;
    this.typeArrow = typeArrow;
    this.dateLayout = dateLayout;
    this.gradeLayout = gradeLayout;
    this.modelLayout = modelLayout;
    this.topContainer = topContainer;
    this.typeLayout = typeLayout;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.dateText = dateText;
    this.gradeText = gradeText;
    this.modelText = modelText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical order of ID name, so if both ll_type and tv_date were absent the
    // error would name ll_type. When a break occurs, id holds the ID that was being searched.
    missingId: {
      id = R.id.iv_date_arrow;
      ImageView dateArrow = (ImageView) rootView.findViewById(id);
      if (dateArrow == null) {
        break missingId;
      }

      id = R.id.iv_grade_arrow;
      ImageView gradeArrow = (ImageView) rootView.findViewById(id);
      if (gradeArrow == null) {
        break missingId;
      }

      id = R.id.iv_model_arrow;
      ImageView modelArrow = (ImageView) rootView.findViewById(id);
      if (modelArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_arrow;
      ImageView typeArrow = (ImageView) rootView.findViewById(id);
      if (typeArrow == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = (LinearLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout gradeLayout = (LinearLayout) rootView.findViewById(id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout modelLayout = (LinearLayout) rootView.findViewById(id);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout topContainer = (LinearLayout) rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = (LinearLayout) rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This uses the same recycler_view and swipeLayout IDs as the judge list layout, but each
      // lookup searches only within this root's view tree.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView gradeText = (TextView) rootView.findViewById(id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView modelText = (TextView) rootView.findViewById(id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments are passed in constructor order, which
      // differs from the lookup order above.
      return new FragmentExamListBinding((LinearLayout) rootView, dateArrow, gradeArrow, modelArrow,
          typeArrow, dateLayout, gradeLayout, modelLayout, topContainer, typeLayout, recyclerView,
          swipeLayout, dateText, gradeText, modelText, typeText);
    }
    // Reached only after a break; the resource name of the missing ID is appended to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
