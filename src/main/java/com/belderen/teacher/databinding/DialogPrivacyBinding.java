/*
 * Wraps dialog_privacy in a holder with typed references. The layout is a LinearLayout with a
 * title, a message inside a NestedScrollView, a bottom bar with cancel and ok buttons, and two
 * divider views. inflate builds the tree and then calls bind, which checks eight IDs in field
 * order and throws on the first that is absent, so a returned holder has all eight views. The
 * dividers are plain Views, so any view type carrying those IDs is accepted for them.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * Typed only as View, so the lookup accepts any widget with the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View secondLine;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull View line, @NonNull View secondLine,
      @NonNull LinearLayout bottom, @NonNull NestedScrollView scrollView,
      @NonNull TextView message, @NonNull TextView title) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.line = line;
    this.secondLine = secondLine;
    this.bottom = bottom;
    this.scrollView = scrollView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the returned root to its dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching LayoutParams; addView below
    // attaches the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // Each lookup sets id and breaks to the throw on failure; only when all eight succeed is the
    // return inside the block reached.
    missingId: {
      Button cancelButton = rootView.findViewById(R.id.btn_cancel);
      if (cancelButton == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      Button okButton = rootView.findViewById(R.id.btn_ok);
      if (okButton == null) {
        id = R.id.btn_ok;
        break missingId;
      }
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      // Matches the ID line2, which is separate from line; each has its own check, so either one
      // can be the reported missing view.
      View secondLine = rootView.findViewById(R.id.line2);
      if (secondLine == null) {
        id = R.id.line2;
        break missingId;
      }
      LinearLayout bottom = rootView.findViewById(R.id.ll_bottom);
      if (bottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      // The message TextView is looked up on its own further down, so binding does not depend on
      // where it sits inside this scroll view.
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollview);
      if (scrollView == null) {
        id = R.id.scrollview;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.tv_message);
      if (message == null) {
        id = R.id.tv_message;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogPrivacyBinding((LinearLayout) rootView, cancelButton, okButton, line,
          secondLine, bottom, scrollView, message, title);
    }
    // For example, if only tv_title is missing, the seven earlier checks pass, id becomes
    // R.id.tv_title, and the message ends with a name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
