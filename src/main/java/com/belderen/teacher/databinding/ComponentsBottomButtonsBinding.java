/*
 * Gives typed access to a bottom bar with a left and a right text button, whose root is a
 * RelativeLayout. inflate and inflateAndAttach inflate components_bottom_buttons and pass the
 * result to bind, which finds three views by ID and takes the fourth field from the root itself.
 * The first missing view stops bind with a NullPointerException naming its resource ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ComponentsBottomButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  /**
   * Same object getRoot returns, since bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final TextView rightButtonText;

  private ComponentsBottomButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomBarContainer, @NonNull RelativeLayout rlBottomBarContainer,
      @NonNull TextView tvBottomBarLeftBtn, @NonNull TextView tvBottomBarRightBtn) {
    this.rootView = rootView;
    this.bottomBarContainer = llBottomBarContainer;
    this.bottomBarLayout = rlBottomBarContainer;
    this.leftButtonText = tvBottomBarLeftBtn;
    this.rightButtonText = tvBottomBarRightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ComponentsBottomButtonsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false supplies layout params for that parent; attaching
    // is left to the addView below.
    View view = inflater.inflate(R.layout.components_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ComponentsBottomButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Only three IDs are searched: the inner linear container and the two text buttons.
      id = R.id.ll_bottom_bar_container;
      LinearLayout llBottomBarContainer = rootView.findViewById(id);
      if (llBottomBarContainer == null) {
        break missingId;
      }

      // The root view itself is the bottom bar container.
      RelativeLayout rlBottomBarContainer = (RelativeLayout) rootView;

      id = R.id.tv_bottom_bar_left_btn;
      TextView tvBottomBarLeftBtn = rootView.findViewById(id);
      if (tvBottomBarLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_right_btn;
      TextView tvBottomBarRightBtn = rootView.findViewById(id);
      if (tvBottomBarRightBtn == null) {
        break missingId;
      }

      // Casting rootView here and just above requires the layout's top element to be a
      // RelativeLayout; a mismatch throws ClassCastException at the earlier cast, after
      // ll_bottom_bar_container was found.
      return new ComponentsBottomButtonsBinding((RelativeLayout) rootView, llBottomBarContainer,
          rlBottomBarContainer, tvBottomBarLeftBtn, tvBottomBarRightBtn);
    }
    // Reached only through break. Example: if tv_bottom_bar_right_btn is missing, the container
    // and left button are found, id is left as R.id.tv_bottom_bar_right_btn, and that ID's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
