/*
 * Wraps the views of the fragment_scrollable_panel layout in final fields, so callers reach the
 * two LinearLayouts, the ScrollablePanel and the three TextViews without repeated lookups. Both
 * inflate overloads build the view tree and end in bind. bind is the only caller of the private
 * constructor, so every instance holds non-null views found under one root. bind looks the IDs up
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that carries
 * that ID's resource name. The root itself must be a LinearLayout, because bind casts it.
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

public final class FragmentScrollablePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout compareLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  @NonNull
  public final TextView modifyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private FragmentScrollablePanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCompare, @NonNull LinearLayout llTips,
      @NonNull ScrollablePanel scrollablePanel, @NonNull TextView tvModify,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.compareLayout = llCompare;
    this.tipsLayout = llTips;
    this.scrollablePanel = scrollablePanel;
    this.modifyText = tvModify;
    this.nameText = tvName;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollablePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollablePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false for attaching, so the root takes layout params suited
    // to the parent while staying detached. Attaching then happens through addView only when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scrollable_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollablePanelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the labeled block it still holds
    // the ID that came back null. For example, if ll_tips is absent, the message names ll_tips and
    // the later views are never searched.
    missingId: {
      id = R.id.ll_compare;
      LinearLayout llCompare = rootView.findViewById(id);
      if (llCompare == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.scrollable_panel;
      ScrollablePanel scrollablePanel = rootView.findViewById(id);
      if (scrollablePanel == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentScrollablePanelBinding((LinearLayout) rootView, llCompare, llTips,
          scrollablePanel, tvModify, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
