/*
 * Binds the views of the item_previous_exam_layout resource to typed fields, so a caller reaches
 * one icon and five text views without looking them up itself. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when all six are found. The fields and the root are final, so one holder can be kept
 * for each inflated row.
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

public final class ItemPreviousExamLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from id tv_name; the text fields drop the tv_ prefix of their ids, as subjectTip,
   * subjects, time and type also do.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subjectTip;

  @NonNull
  public final TextView subjects;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemPreviousExamLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvName, @NonNull TextView tvSubjectTip, @NonNull TextView tvSubjects,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = tvName;
    this.subjectTip = tvSubjectTip;
    this.subjects = tvSubjects;
    this.time = tvTime;
    this.type = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attach is always false here; when
    // attachToParent is true the view is added next, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_previous_exam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousExamLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the constructor; a missing tv_subjects, for example, leaves id at R.id.tv_subjects.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_subject_tip;
      TextView subjectTip = rootView.findViewById(id);
      if (subjectTip == null) {
        break missingId;
      }

      id = R.id.tv_subjects;
      TextView subjects = rootView.findViewById(id);
      if (subjects == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException, even after all
      // six children were found.
      return new ItemPreviousExamLayoutBinding((RelativeLayout) rootView, icon, name, subjectTip,
          subjects, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
