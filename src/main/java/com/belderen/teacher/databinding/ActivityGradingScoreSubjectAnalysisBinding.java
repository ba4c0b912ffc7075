/*
 * Binds the subject analysis layout to typed, final fields for its menu, list, toolbar and three
 * text views. inflate builds the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind checks the seven required children in a fixed order and throws NullPointerException
 * naming the first missing id. On success it wraps them with the root CoordinatorLayout in an
 * instance whose fields never change after construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityGradingScoreSubjectAnalysisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  private ActivityGradingScoreSubjectAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView menuIcon, @NonNull LinearLayout menuLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView menuText,
      @NonNull TextView titleText, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.menuText = menuText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, the same object for the lifetime of this binding.
    return rootView;
  }

  @NonNull
  public static ActivityGradingScoreSubjectAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which yields a detached root whose XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingScoreSubjectAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params, because the attach flag given to the
    // inflater is always false. Attaching, when requested, happens through addView so that bind
    // gets the root. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_grading_score_subject_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingScoreSubjectAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the id of the view that came
      // back null. If recycler_view is missing, the iv_menu and ll_menu checks pass and the
      // exception names recycler_view.
      id = R.id.iv_menu;
      ImageView menuIcon = rootView.findViewById(R.id.iv_menu);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuLayout = rootView.findViewById(R.id.ll_menu);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView menuText = rootView.findViewById(R.id.tv_menu);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = rootView.findViewById(R.id.tv_toolbar_title);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. Casting the root throws ClassCastException when
      // the layout's root is not a CoordinatorLayout.
      return new ActivityGradingScoreSubjectAnalysisBinding((CoordinatorLayout) rootView, menuIcon,
          menuLayout, recyclerView, toolbar, menuText, titleText, toolbarTitleText);
    }
    // Converts the numeric id into its package, type and entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
