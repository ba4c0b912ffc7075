/*
 * Binds the dialog_progress_layout views to typed fields. The inflate overloads create the view
 * tree, and bind resolves the progress bar and the message text view, failing at once if either is
 * absent. The root LinearLayout is exposed twice, through getRoot() and through body.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView message;

  private DialogProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull ProgressBar progressBar, @NonNull TextView message) {
    this.rootView = rootView;
    this.body = body;
    this.progressBar = progressBar;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the layout root.
    // addView attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // body is not looked up; it is the root cast to LinearLayout. A root of any other type fails
      // here with ClassCastException before either ID is checked.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The field is named message but comes from R.id.tv_message. If R.id.progress is found but
      // tv_message is not, the break fires with id set to R.id.tv_message.
      id = R.id.tv_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new DialogProgressLayoutBinding((LinearLayout) rootView, body, progressBar, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
