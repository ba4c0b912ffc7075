/*
 * Inflates the item_target_setting_header layout and keeps typed references to its icon and six
 * text views, so callers can fill the header without repeated lookups. Both inflate overloads end
 * in bind, which finds each child by id under the root and throws with the resource name of the
 * first view it cannot find.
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

/**
 * The constructor is private, so an object exists only after bind has found every view, which is
 * why each field can be treated as non-null.
 */
public final class ItemTargetSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView typeText;

  private ItemTargetSettingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView firstText, @NonNull TextView nameText,
      @NonNull TextView secondText, @NonNull TextView teacherNameText,
      @NonNull TextView thirdText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.nameText = nameText;
    this.secondText = secondText;
    this.teacherNameText = teacherNameText;
    this.thirdText = thirdText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below instead, because inflating with attach set to true would return the parent,
    // not the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_target_setting_header, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSettingHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The first null lookup breaks out of this block with id still naming that view, so only the
    // first missing id in this order is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException here
      // even when every id was found.
      return new ItemTargetSettingHeaderBinding((RelativeLayout) rootView, icon, firstText,
          nameText, secondText, teacherNameText, thirdText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
