/*
 * Wraps the inflated item_pager_right layout, keeping its LinearLayout root, the ImageView under
 * R.id.iv_pull and the TextView under R.id.tv_tips. The inflate methods lead into bind, which
 * checks both children in order before calling the private constructor.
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

public final class ItemPagerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pull;

  @NonNull
  public final TextView tips;

  private ItemPagerRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView pull,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.pull = pull;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens below only if attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pager_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_pull;
      ImageView pull = rootView.findViewById(id);
      if (pull == null) {
        break missingId;
      }

      // This lookup runs only after iv_pull was found, so if iv_pull is present and tv_tips is
      // missing, id holds R.id.tv_tips at the break and the error names tv_tips.
      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Both children are non-null here, and the cast needs a LinearLayout root.
      return new ItemPagerRightBinding((LinearLayout) rootView, pull, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
