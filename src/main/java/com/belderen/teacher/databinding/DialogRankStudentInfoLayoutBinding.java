/*
 * Binds the views of dialog_rank_student_info_layout: a RelativeLayout root holding a title frame,
 * title text, a close image, a LinearLayout container and a recycler view. The static inflate
 * methods create the tree and hand its root to bind. bind resolves each child once, throws on the
 * first absent ID, and otherwise constructs the binding with all final fields set.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogRankStudentInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * container is found by lookup under R.id.ll_container and is a child view, distinct from the
   * root returned by getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogRankStudentInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeButton,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root rather than parent; attaching
    // is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // id is assigned before each findViewById, so the throw below still knows which ID failed even
    // though the local view variables are out of scope there.
    missingId: {
      id = R.id.fl_title;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a RelativeLayout
      // yields ClassCastException instead of the missing-view error.
      return new DialogRankStudentInfoLayoutBinding((RelativeLayout) rootView, titleLayout,
          closeButton, container, recyclerView, title);
    }
    // For instance, a layout that has the title frame, close image and container but lacks
    // recycler_view arrives here with id equal to R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
