/*
 * Binds the item_my_problem_exam_layout layout, whose root must be a LinearLayout, to four
 * TextViews. Both inflate methods end in bind, which can also take a root inflated elsewhere. bind
 * finds each child once in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Every reference a built instance holds is therefore non-null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemMyProblemExamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateInfo;

  @NonNull
  public final TextView tvHandleInfo;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvType;

  private ItemMyProblemExamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateInfo, @NonNull TextView tvHandleInfo,
      @NonNull TextView tvQuestionIndex, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCreateInfo = tvCreateInfo;
    this.tvHandleInfo = tvHandleInfo;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProblemExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for adding the returned root
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProblemExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater returns the item root, not the parent,
    // so bind gets the right view.
    View root = inflater.inflate(R.layout.item_my_problem_exam_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProblemExamLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_create_info, tv_handle_info, tv_question_index, tv_type, and id is set before
    // each search. If tv_handle_info is missing, tv_create_info is found first, id becomes
    // R.id.tv_handle_info, and the remaining two are skipped.
    missingId: {
      id = R.id.tv_create_info;
      TextView tvCreateInfo = rootView.findViewById(id);
      if (tvCreateInfo == null) {
        break missingId;
      }

      id = R.id.tv_handle_info;
      TextView tvHandleInfo = rootView.findViewById(id);
      if (tvHandleInfo == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast with ClassCastException.
      return new ItemMyProblemExamLayoutBinding((LinearLayout) rootView, tvCreateInfo, tvHandleInfo,
          tvQuestionIndex, tvType);
    }
    // Only the first missing id reaches the message, even if later children are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
