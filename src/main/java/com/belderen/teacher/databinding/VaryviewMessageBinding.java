/*
 * Gives typed access to the varyview_message resource: a LinearLayout root holding an icon
 * ImageView and two TextViews. bind looks up message_icon, message_info and title in that order
 * and throws a NullPointerException naming the first one absent. A layout missing several of them
 * reports only the earliest.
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

public final class VaryviewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView title;

  private VaryviewMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageIcon,
      @NonNull TextView messageInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageInfo = messageInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaryviewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaryviewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout parameters; the attach is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.varyview_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaryviewMessageBinding bind(@NonNull View rootView) {
    int id;
    // For example, if message_icon and message_info resolve but title does not, id holds
    // R.id.title at the break and the message carries that resource name.
    missingId: {
      id = R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = rootView.findViewById(id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all three lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new VaryviewMessageBinding((LinearLayout) rootView, messageIcon, messageInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
