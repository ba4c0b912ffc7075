/*
 * Binds the components_set_homework layout, a LinearLayout root holding an icon and a text view,
 * to typed fields. The inflate overloads create the root and hand it to bind. bind resolves both
 * children by id and throws on the first one that is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ComponentsSetHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView setHomeworkIcon;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout setHomeworkLayout;

  @NonNull
  public final TextView setHomeworkText;

  private ComponentsSetHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView setHomeworkIcon, @NonNull LinearLayout setHomeworkLayout,
      @NonNull TextView setHomeworkText) {
    this.rootView = rootView;
    this.setHomeworkIcon = setHomeworkIcon;
    this.setHomeworkLayout = setHomeworkLayout;
    this.setHomeworkText = setHomeworkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsSetHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsSetHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout params. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.components_set_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsSetHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_set_homework;
      ImageView setHomeworkIcon = rootView.findViewById(id);
      if (setHomeworkIcon == null) {
        break missingId;
      }

      // Taken between the two lookups with no null check, since the root is non-null. A root of
      // another type throws ClassCastException instead of the missing-view error.
      LinearLayout setHomeworkLayout = (LinearLayout) rootView;

      id = R.id.tv_set_homework;
      TextView setHomeworkText = rootView.findViewById(id);
      if (setHomeworkText == null) {
        break missingId;
      }

      return new ComponentsSetHomeworkBinding((LinearLayout) rootView, setHomeworkIcon,
          setHomeworkLayout, setHomeworkText);
    }
    // If iv_set_homework is found but tv_set_homework is not, id still holds tv_set_homework here,
    // so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
