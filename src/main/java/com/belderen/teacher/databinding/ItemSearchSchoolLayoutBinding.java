/*
 * Binds item_search_school_layout, whose root is a RelativeLayout rather than a LinearLayout, and
 * exposes its tv_title TextView. inflate builds the view tree and passes it to bind. bind looks up
 * tv_title and throws a NullPointerException naming the ID if it is absent, and otherwise returns
 * the binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSearchSchoolLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchSchoolLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching happens only through addView below. That path needs a
    // non-null parent, while the parent still supplies layout params either way.
    View root = inflater.inflate(R.layout.item_search_school_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSchoolLayoutBinding bind(@NonNull View rootView) {
    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout; any other view type makes this cast throw
    // ClassCastException.
    return new ItemSearchSchoolLayoutBinding((RelativeLayout) rootView, tvTitle);
  }
}
