/*
 * Binds the item_homework_question_no_layout layout, a LinearLayout root that holds an iv_edit
 * ImageView and a tv_name TextView. Instances come only from bind, either called directly or
 * through either inflate method. A missing child yields a NullPointerException that names its id.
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

public final class ItemHomeworkQuestionNoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView editIcon;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() hold the
   * same object.
   */
  @NonNull
  public final LinearLayout hwDetailItem;

  @NonNull
  public final TextView name;

  private ItemHomeworkQuestionNoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editIcon, @NonNull LinearLayout hwDetailItem, @NonNull TextView name) {
    this.root = rootView;
    this.editIcon = editIcon;
    this.hwDetailItem = hwDetailItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkQuestionNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkQuestionNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params; addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_homework_question_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkQuestionNoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only iv_edit and tv_name are searched for, so any error message names one of these two
      // ids.
      id = R.id.iv_edit;
      ImageView editIcon = (ImageView) rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      // The root view itself is the detail item container.
      LinearLayout hwDetailItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemHomeworkQuestionNoLayoutBinding((LinearLayout) rootView, editIcon,
          hwDetailItem, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
