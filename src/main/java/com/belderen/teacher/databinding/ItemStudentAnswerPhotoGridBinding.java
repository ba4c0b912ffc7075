/*
 * Binds R.layout.item_student_answer_photo_grid, whose root is itself the photo view, so bind does
 * no child lookup and has no missing-id case; inflate just creates the view and wraps it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.RoundAngleImageView;

public final class ItemStudentAnswerPhotoGridBinding implements ViewBinding {
  @NonNull
  private final RoundAngleImageView rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final RoundAngleImageView ivStdAnswerPhoto;

  private ItemStudentAnswerPhotoGridBinding(@NonNull RoundAngleImageView rootView,
      @NonNull RoundAngleImageView ivStdAnswerPhoto) {
    this.rootView = rootView;
    this.ivStdAnswerPhoto = ivStdAnswerPhoto;
  }

  @Override
  @NonNull
  public RoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAnswerPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAnswerPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_answer_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAnswerPhotoGridBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a holder whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RoundAngleImageView ivStdAnswerPhoto = (RoundAngleImageView) rootView;

    return new ItemStudentAnswerPhotoGridBinding((RoundAngleImageView) rootView, ivStdAnswerPhoto);
  }
}
