/*
 * Binds the item_objective_option layout, whose root must be a LinearLayout, to two TextViews,
 * rtContent and tvName. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind looks up rt_content and then tv_name, and throws a NullPointerException naming
 * the first one missing.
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

public final class ItemObjectiveOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rtContent;

  @NonNull
  public final TextView tvName;

  private ItemObjectiveOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView rtContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rtContent = rtContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_objective_option, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectiveOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if rt_content is missing, the break leaves id as
    // R.id.rt_content and tv_name is not searched.
    missingId: {
      id = R.id.rt_content;
      // rtContent is declared as a TextView, so a view with this id of any other class throws
      // ClassCastException on assignment.
      TextView rtContent = rootView.findViewById(id);
      if (rtContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root class throws ClassCastException.
      return new ItemObjectiveOptionBinding((LinearLayout) rootView, rtContent, tvName);
    }
    // The message gives the missing view's resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
