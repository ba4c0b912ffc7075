/*
 * Binds the dialog_async_subject_layout, a LinearLayout root with an OK button, title bar, close
 * icon, list and two text views, to typed final fields. inflate creates the root and passes it to
 * bind. bind checks six ids in a fixed order, btn_ok first and tv_title last, and either builds
 * the binding or reports the first absent id by its resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogAsyncSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final TextView titleText;

  private DialogAsyncSubjectLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView chooseText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.titleLayout = titleLayout;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.chooseText = chooseText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAsyncSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAsyncSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent for layout params, and attaches afterwards. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_async_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAsyncSubjectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both btn_ok and tv_choose are absent, the
      // block breaks at btn_ok and tv_choose is never queried.
      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // findViewById's generic return type casts at assignment. A view with this id but a
      // different class throws ClassCastException instead of taking the null branch.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView chooseText = rootView.findViewById(id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, so a root of another type fails after
      // every child was found.
      return new DialogAsyncSubjectLayoutBinding((LinearLayout) rootView, okButton, titleLayout,
          closeIcon, recyclerView, chooseText, titleText);
    }
    // getResourceName gives the package:type/entry form of the last id assigned above. That id
    // must exist in these resources, or a Resources.NotFoundException replaces the intended
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
