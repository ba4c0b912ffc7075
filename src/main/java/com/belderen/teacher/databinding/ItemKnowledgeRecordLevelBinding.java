/*
 * Wraps the item_knowledge_record_level resource in a holder whose root is a RelativeLayout. It
 * exposes five children: arrowImg, nodeContainer, nodeNameView, tvScore and tvScoreRate. Unlike
 * the level item, nodeContainer here is a separate LinearLayout found by its own id and is not the
 * root. inflate creates the tree and passes it to bind, which needs all five ids present before it
 * builds the holder.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemKnowledgeRecordLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * This field is a child of the RelativeLayout root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout nodeContainer;

  @NonNull
  public final TextView nodeNameView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRate;

  private ItemKnowledgeRecordLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull LinearLayout nodeContainer,
      @NonNull TextView nodeNameView, @NonNull TextView tvScore, @NonNull TextView tvScoreRate) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.nodeContainer = nodeContainer;
    this.nodeNameView = nodeNameView;
    this.tvScore = tvScore;
    this.tvScoreRate = tvScoreRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeRecordLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the item root rather than the parent, which is what
   * bind needs. An attachToParent of true needs a non-null parent for the addView call.
   */
  @NonNull
  public static ItemKnowledgeRecordLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_record_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeRecordLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The five lookups run in a fixed order, and id is reassigned before each one. As a result,
      // a break always reports the id that was just searched for and came back null.
      id = R.id.arrow_img;
      ImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.node_container;
      LinearLayout nodeContainer = rootView.findViewById(id);
      if (nodeContainer == null) {
        break missingId;
      }

      id = R.id.node_name_view;
      TextView nodeNameView = rootView.findViewById(id);
      if (nodeNameView == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemKnowledgeRecordLevelBinding((RelativeLayout) rootView, arrowImg, nodeContainer,
          nodeNameView, tvScore, tvScoreRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
