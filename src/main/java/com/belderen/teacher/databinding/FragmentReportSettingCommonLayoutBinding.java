/*
 * Wraps the fragment_report_setting_common_layout view tree in typed references to its
 * LinearLayout root, a FrameLayout, a nested header binding and a tips TextView, so callers skip
 * repeated findViewById calls. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. bind either returns an instance whose lookups all succeeded or throws.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentReportSettingCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ItemCommonSettingHeaderBinding header;

  @NonNull
  public final TextView tips;

  private FragmentReportSettingCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull ItemCommonSettingHeaderBinding header,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; when inflate ran with attachToParent
    // false, adding it to a parent is the caller's job.
    return rootView;
  }

  @NonNull
  public static FragmentReportSettingCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSettingCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this layout's own root, while a non-null parent still
    // supplies layout params; attaching is then done by hand below. A true attachToParent with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_setting_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSettingCommonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break from this labelled block skips the return and falls to the throw, with id still
    // holding the failed lookup; e.g. a missing tv_tips yields a message ending in
    // package:id/tv_tips.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      ItemCommonSettingHeaderBinding header = ItemCommonSettingHeaderBinding.bind(llHeader);

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException, and
      // only after every lookup has passed.
      return new FragmentReportSettingCommonLayoutBinding((LinearLayout) rootView, content, header,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
