/*
 * Inflates item_tree_view and keeps references to its arrow and edit images, its name text and the
 * root LinearLayout, which also serves as the node container. inflate delegates to bind, which
 * looks up three ids and throws with the resource name of the first one not found.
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

public final class ItemTreeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView editIcon;

  /**
   * Holds the same object as rootView, so changes made through either field affect the same
   * layout.
   */
  @NonNull
  public final LinearLayout nodeContainer;

  @NonNull
  public final TextView nameText;

  private ItemTreeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView editIcon, @NonNull LinearLayout nodeContainer,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.editIcon = editIcon;
    this.nodeContainer = nodeContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind gets the inflated root rather than the parent; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Only the two images and the name text are looked up by id; the first null breaks out with id
    // naming it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      // The root layout itself is the node container.
      LinearLayout nodeContainer = (LinearLayout) rootView;

      // The root is cast before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if tv_name would also be missing.
      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemTreeViewBinding((LinearLayout) rootView, arrowIcon, editIcon, nodeContainer,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
