/*
 * Binds the menu_homework_layout layout, a LinearLayout root, to two TextViews and an ImageView.
 * Both inflate overloads create the tree and call bind, which finds the three children by id. It
 * returns a binding only when all three exist, so every public field of an instance is non-null.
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

public final class MenuHomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvHomeworkResource;

  @NonNull
  public final ImageView upArrow;

  private MenuHomeworkLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDraft,
      @NonNull TextView tvHomeworkResource, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.tvDraft = tvDraft;
    this.tvHomeworkResource = tvHomeworkResource;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeworkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tv_draft, tv_homework_resource, up_arrow in that order; with up_arrow missing,
    // the first two succeed and id stays R.id.up_arrow when the break fires.
    missingId: {
      id = R.id.tv_draft;
      TextView tvDraft = rootView.findViewById(id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_homework_resource;
      TextView tvHomeworkResource = rootView.findViewById(id);
      if (tvHomeworkResource == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      return new MenuHomeworkLayoutBinding((LinearLayout) rootView, tvDraft, tvHomeworkResource,
          upArrow);
    }
    // Only reached via a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
