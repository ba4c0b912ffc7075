/*
 * Binds the item_edu_stage layout: a LinearLayout root holding one CustomTextView found under the
 * id ctv_edu_stage and exposed as eduStageView. inflate builds the tree and passes it to bind.
 * bind throws a NullPointerException naming ctv_edu_stage if that view is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;

public final class ItemEduStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from the id ctv_edu_stage; the constructor copies the looked-up view
   * into it.
   */
  @NonNull
  public final CustomTextView eduStageView;

  /**
   * Private; only bind calls it, with a non-null view.
   */
  private ItemEduStageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctvEduStage) {
    this.rootView = rootView;
    this.eduStageView = ctvEduStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_edu_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduStageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById returns the view typed as CustomTextView. If a view under this id has another
    // type, the assignment throws a ClassCastException rather than taking the missing-id path.
    missingId: {
      id = R.id.ctv_edu_stage;
      CustomTextView ctvEduStage = rootView.findViewById(id);
      if (ctvEduStage == null) {
        break missingId;
      }

      return new ItemEduStageBinding((LinearLayout) rootView, ctvEduStage);
    }
    // Only reached when ctv_edu_stage is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
