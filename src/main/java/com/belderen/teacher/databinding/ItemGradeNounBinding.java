/*
 * Binds the item_grade_noun layout, a RelativeLayout with a checkbox image and a name text view,
 * to typed fields. inflate creates the tree and calls bind, which requires both children. If
 * either id is absent, no binding is created and a NullPointerException names the missing
 * resource.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemGradeNounBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvNounName;

  private ItemGradeNounBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull TextView tvNounName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvNounName = tvNounName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_grade_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeNounBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // iv_checkbox is looked up before tv_noun_name. A break after either lookup leaves id on that
    // entry, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = (ImageView) rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_noun_name;
      TextView tvNounName = (TextView) rootView.findViewById(id);
      if (tvNounName == null) {
        break missingId;
      }

      return new ItemGradeNounBinding((RelativeLayout) rootView, ivCheckbox, tvNounName);
    }
    // getResourceName yields the package-qualified name, of the form package:id/entry, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
