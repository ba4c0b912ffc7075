/*
 * Gives typed access to the four views of the activity_release_account layout, a button, an edit
 * field and two text views, under a CoordinatorLayout root. inflate builds that layout and bind
 * resolves each view by id, throwing with the id's name if one is absent, so a constructed binding
 * never holds a null view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityReleaseAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView phoneText;

  private ActivityReleaseAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull Button okButton,
      @NonNull EditText codeEdit, @NonNull TextView codeText, @NonNull TextView phoneText) {
    this.root = rootView;
    this.okButton = okButton;
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReleaseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the inflated top view, not the parent
    // the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_release_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // btn_ok is checked first, so if it and any later view are both absent the message names
      // btn_ok.
      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast throws ClassCastException if the layout's
      // top view is not a CoordinatorLayout.
      return new ActivityReleaseAccountBinding((CoordinatorLayout) rootView, okButton, codeEdit,
          codeText, phoneText);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
