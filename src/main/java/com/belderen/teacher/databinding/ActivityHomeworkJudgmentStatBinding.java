/*
 * Binds the homework judgment statistics layout, whose root is a LinearLayout, to five typed view
 * fields. Both inflate overloads end in bind, which looks up each id in turn and builds the object
 * only if all five are present. Otherwise it throws with the name of the first id it could not
 * find.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belderen.teacher.R;

public final class ActivityHomeworkJudgmentStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RoundCornerProgressBar rcpBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRate;

  private ActivityHomeworkJudgmentStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RoundCornerProgressBar rcpBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rcpBar = rcpBar;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkJudgmentStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkJudgmentStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params suited to parent, yet keeps
    // root itself as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_homework_judgment_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkJudgmentStatBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the exception, and id then holds the
    // lookup that failed.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rcp_bar;
      // The assignment casts the found view to the library's RoundCornerProgressBar, so rcp_bar
      // must be that class or a subclass, or a ClassCastException is thrown.
      RoundCornerProgressBar rcpBar = rootView.findViewById(id);
      if (rcpBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // The root cast succeeds only if the view passed to bind is the layout's top-level
      // LinearLayout.
      return new ActivityHomeworkJudgmentStatBinding((LinearLayout) rootView, llContainer, rcpBar,
          recyclerView, tvCount, tvRate);
    }
    // getResourceName yields the id's package:type/entry form, which makes the message name the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
