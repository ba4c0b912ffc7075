/*
 * Binds item_search_student_result, exposing its root LinearLayout, a student avatar ImageView and
 * TextViews for class name, name and status. The inflate overloads build the tree and pass it to
 * bind. bind resolves the four IDs one by one and builds the binding only when all are present. A
 * missing view stops the checks and raises a NullPointerException naming the first ID not found.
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

public final class ItemSearchStudentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudentAvatar;

  /**
   * This holds the same object as the root, because bind assigns the cast root view rather than
   * searching for a child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llSearchStudentItemContainer;

  @NonNull
  public final TextView tvStudentClassName;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentStatus;

  private ItemSearchStudentResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudentAvatar, @NonNull LinearLayout llSearchStudentItemContainer,
      @NonNull TextView tvStudentClassName, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentStatus) {
    this.rootView = rootView;
    this.ivStudentAvatar = ivStudentAvatar;
    this.llSearchStudentItemContainer = llSearchStudentItemContainer;
    this.tvStudentClassName = tvStudentClassName;
    this.tvStudentName = tvStudentName;
    this.tvStudentStatus = tvStudentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStudentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStudentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at this point. Attaching waits for addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_student_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStudentResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order avatar, class name, student name, status, and the first null
    // sets id and breaks to the throw. For example, with only tv_student_status missing, the first
    // three succeed and the message names tv_student_status.
    missingId: {
      ImageView ivStudentAvatar = (ImageView) rootView.findViewById(R.id.iv_student_avatar);
      if (ivStudentAvatar == null) {
        id = R.id.iv_student_avatar;
        break missingId;
      }

      // There is no lookup for the container, so it can never be the missing view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llSearchStudentItemContainer = (LinearLayout) rootView;

      TextView tvStudentClassName = (TextView) rootView.findViewById(R.id.tv_student_class_name);
      if (tvStudentClassName == null) {
        id = R.id.tv_student_class_name;
        break missingId;
      }

      TextView tvStudentName = (TextView) rootView.findViewById(R.id.tv_student_name);
      if (tvStudentName == null) {
        id = R.id.tv_student_name;
        break missingId;
      }

      TextView tvStudentStatus = (TextView) rootView.findViewById(R.id.tv_student_status);
      if (tvStudentStatus == null) {
        id = R.id.tv_student_status;
        break missingId;
      }

      return new ItemSearchStudentResultBinding((LinearLayout) rootView, ivStudentAvatar,
          llSearchStudentItemContainer, tvStudentClassName, tvStudentName, tvStudentStatus);
    }
    // getResourceName gives the ID's full resource name in package:type/entry form, so the message
    // identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
