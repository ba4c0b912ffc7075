/*
 * Binds the fragment_child_question_type_stat layout to typed fields: the LinearLayout root, held
 * privately and again as llContainer, a ScrollablePanel and two TextViews. inflate creates the
 * tree and hands it to bind. bind looks up three views by ID and throws a NullPointerException
 * naming the first one absent.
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
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public final class FragmentChildQuestionTypeStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its object with rootView and getRoot, so it is never null and needs no ID of its own in
   * the layout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  private FragmentChildQuestionTypeStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ScrollablePanel scrollablePanel,
      @NonNull TextView tvNext, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.scrollablePanel = scrollablePanel;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildQuestionTypeStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildQuestionTypeStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_question_type_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildQuestionTypeStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container.
      LinearLayout llContainer = (LinearLayout) rootView;

      // id is first assigned here, after the root cast. Every break below therefore leaves it
      // holding the ID that failed, and the error path never reads an unset value.
      id = R.id.scrollable_panel;
      ScrollablePanel scrollablePanel = rootView.findViewById(id);
      if (scrollablePanel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout never gets this far: it fails at the cast that
      // sets llContainer, with ClassCastException.
      return new FragmentChildQuestionTypeStatBinding((LinearLayout) rootView, llContainer,
          scrollablePanel, tvNext, tvPre);
    }
    // Example: when only tv_pre is missing, the first two lookups succeed and the message names
    // tv_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
