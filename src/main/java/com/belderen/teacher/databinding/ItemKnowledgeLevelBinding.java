/*
 * Wraps the item_knowledge_level resource in a holder with an ImageView arrowImg and a TextView
 * nodeNameView, which bind finds by id. The nodeContainer field is not looked up at all: it is the
 * root LinearLayout itself. The root must therefore be a LinearLayout for binding to succeed. Both
 * inflate overloads end in bind.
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

public final class ItemKnowledgeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * Holds the same object as rootView, so layout changes made through either field affect the same
   * view.
   */
  @NonNull
  public final LinearLayout nodeContainer;

  @NonNull
  public final TextView nodeNameView;

  private ItemKnowledgeLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImg,
      @NonNull LinearLayout nodeContainer, @NonNull TextView nodeNameView) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.nodeContainer = nodeContainer;
    this.nodeNameView = nodeNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the item root is returned for binding. A true attachToParent
   * requires a non-null parent, because the view is then added with addView.
   */
  @NonNull
  public static ItemKnowledgeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        break missingId;
      }

      // The root view itself is the node container.
      LinearLayout nodeContainer = (LinearLayout) rootView;

      // This point is reached only after the root cast has succeeded. A root that is not a
      // LinearLayout throws ClassCastException before node_name_view is ever checked.
      id = R.id.node_name_view;
      TextView nodeNameView = rootView.findViewById(id);
      if (nodeNameView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as nodeContainer.
      return new ItemKnowledgeLevelBinding((LinearLayout) rootView, arrowImg, nodeContainer,
          nodeNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
