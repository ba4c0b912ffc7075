/*
 * Binds the homework category layout to typed, final fields: a retry text, several linear layouts,
 * a circular progress bar, a list and an error text. inflate creates the layout and passes its
 * root to bind. bind resolves the eight required children by id and returns them with the root. If
 * any child is absent, it throws instead, naming the first id it could not find. Fields are
 * assigned once in the private constructor and are never reassigned, and no other state is kept.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class ActivityHomeworkCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Retry text is a CustomTextView from the app's own view package rather than a plain TextView.
   * Its API beyond View is defined there.
   */
  @NonNull
  public final CustomTextView retryText;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final LinearLayout eduStageLoadingLayout;

  @NonNull
  public final LinearLayout knowledgePointLayout;

  @NonNull
  public final LinearLayout eduStageContainer;

  /**
   * Progress indicator of the app's own CircularProgressBar type, looked up under
   * R.id.loading_progress.
   */
  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final RecyclerView eduStageRecyclerView;

  @NonNull
  public final TextView errorTipsText;

  private ActivityHomeworkCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomTextView retryText, @NonNull LinearLayout chapterLayout,
      @NonNull LinearLayout eduStageLoadingLayout, @NonNull LinearLayout knowledgePointLayout,
      @NonNull LinearLayout eduStageContainer, @NonNull CircularProgressBar loadingProgress,
      @NonNull RecyclerView eduStageRecyclerView, @NonNull TextView errorTipsText) {
    this.rootView = rootView;
    this.retryText = retryText;
    this.chapterLayout = chapterLayout;
    this.eduStageLoadingLayout = eduStageLoadingLayout;
    this.knowledgePointLayout = knowledgePointLayout;
    this.eduStageContainer = eduStageContainer;
    this.loadingProgress = loadingProgress;
    this.eduStageRecyclerView = eduStageRecyclerView;
    this.errorTipsText = errorTipsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root CoordinatorLayout supplied to bind.
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached and its XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the flag passed is always false. A non-null parent
    // only supplies matching layout params. When attachToParent is true, addView attaches the root
    // so that bind still receives the root itself. With a null parent, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_homework_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break report the right view. For example,
      // if rv_edu_stage alone is absent, six checks pass, id becomes R.id.rv_edu_stage, and the
      // message names it.
      id = R.id.ctv_retry;
      CustomTextView retryText = rootView.findViewById(R.id.ctv_retry);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.ll_chapter;
      LinearLayout chapterLayout = rootView.findViewById(R.id.ll_chapter);
      if (chapterLayout == null) {
        break missingId;
      }

      id = R.id.ll_edu_stage_loading;
      LinearLayout eduStageLoadingLayout = rootView.findViewById(R.id.ll_edu_stage_loading);
      if (eduStageLoadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_point;
      LinearLayout knowledgePointLayout = rootView.findViewById(R.id.ll_knowledge_point);
      if (knowledgePointLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_edu_stage_container;
      // The field name eduStageContainer differs from its id ll_select_edu_stage_container, so
      // searches by one will not match the other.
      LinearLayout eduStageContainer = rootView.findViewById(R.id.ll_select_edu_stage_container);
      if (eduStageContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_edu_stage;
      RecyclerView eduStageRecyclerView = rootView.findViewById(R.id.rv_edu_stage);
      if (eduStageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView errorTipsText = rootView.findViewById(R.id.tv_error_tips);
      if (errorTipsText == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned a view. The root must be a CoordinatorLayout,
      // or the cast throws ClassCastException.
      return new ActivityHomeworkCategoryBinding((CoordinatorLayout) rootView, retryText,
          chapterLayout, eduStageLoadingLayout, knowledgePointLayout, eduStageContainer,
          loadingProgress, eduStageRecyclerView, errorTipsText);
    }
    // The full resource name, made up of package, type and entry, replaces the numeric id so the
    // failure message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps every public field non-null, as the NonNull annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
