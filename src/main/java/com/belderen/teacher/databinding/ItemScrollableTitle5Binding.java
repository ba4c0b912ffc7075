/*
 * Binds item_scrollable_title5, exposing its root LinearLayout, a title TextView and an operation
 * TextView. The inflate overloads create the view tree and delegate to bind. bind locates title
 * and tv_operation in that order and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemScrollableTitle5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOperation;

  private ItemScrollableTitle5Binding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.title = title;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollableTitle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableTitle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attaching here. The parent still supplies
    // layout params, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scrollable_title5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableTitle5Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id set skips the return and reaches the throw. For example, if title is
    // found but tv_operation is not, id is tv_operation and the message names it.
    missingId: {
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView tvOperation = (TextView) rootView.findViewById(R.id.tv_operation);
      if (tvOperation == null) {
        id = R.id.tv_operation;
        break missingId;
      }

      return new ItemScrollableTitle5Binding((LinearLayout) rootView, title, tvOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
