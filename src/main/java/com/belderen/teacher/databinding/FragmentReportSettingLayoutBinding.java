/*
 * Gives typed access to the fragment_report_setting_layout tree: a header and a footer, each
 * wrapped in its own nested binding, a RecyclerView and a tips TextView inside a LinearLayout
 * root. bind looks the views up in a fixed order, builds each nested binding as soon as its view
 * is found, and throws on the first missing id. container is the root itself, exposed publicly
 * while rootView stays private behind getRoot.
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

import com.belderen.teacher.R;

public final class FragmentReportSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemSaveDefaultSettingLayoutBinding footer;

  @NonNull
  public final ItemCommonSettingHeaderBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tips;

  private FragmentReportSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ItemSaveDefaultSettingLayoutBinding footer,
      @NonNull ItemCommonSettingHeaderBinding header, @NonNull RecyclerView recycler,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.recycler = recycler;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; the parent, when given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_report_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A missing view breaks out here with id naming it; e.g. with ll_footer and ll_header present
    // but recycler_view absent, the exception names recycler_view and tv_tips is never checked.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any id
      // is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_footer;
      View llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }
      // The ll_footer view is handed to ItemSaveDefaultSettingLayoutBinding.bind rather than
      // stored directly; only the resulting binding is kept, and anything it throws escapes before
      // ll_header is looked up.
      ItemSaveDefaultSettingLayoutBinding footer = ItemSaveDefaultSettingLayoutBinding.bind(llFooter);

      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      ItemCommonSettingHeaderBinding header = ItemCommonSettingHeaderBinding.bind(llHeader);

      id = R.id.recycler_view;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new FragmentReportSettingLayoutBinding((LinearLayout) rootView, container, footer,
          header, recycler, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
