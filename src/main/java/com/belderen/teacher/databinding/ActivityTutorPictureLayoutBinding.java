/*
 * Gives typed access to the views of the activity_tutor_picture_layout layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which callers may also call directly on a
 * root that is already inflated. bind looks up eleven views by id in a fixed order and passes them
 * with the root to the private constructor, so an instance never holds a null view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityTutorPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etTutorContent;

  @NonNull
  public final ImageView ivPickPic;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final LinearLayout llBottomBarContainer;

  @NonNull
  public final LinearLayout llTutorContent;

  @NonNull
  public final LinearLayout rlTutorPicContainer;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvSelectedPic;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchecked
   * because bind has already rejected each null lookup.
   */
  private ActivityTutorPictureLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etTutorContent, @NonNull ImageView ivPickPic,
      @NonNull ImageView ivTakePhoto, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoDelete, @NonNull LinearLayout llBottomBarContainer,
      @NonNull LinearLayout llTutorContent, @NonNull LinearLayout rlTutorPicContainer,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvSelectedPic,
      @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.etTutorContent = etTutorContent;
    this.ivPickPic = ivPickPic;
    this.ivTakePhoto = ivTakePhoto;
    this.ivVideo = ivVideo;
    this.ivVideoDelete = ivVideoDelete;
    this.llBottomBarContainer = llBottomBarContainer;
    this.llTutorContent = llTutorContent;
    this.rlTutorPicContainer = rlTutorPicContainer;
    this.rlVideo = rlVideo;
    this.rvSelectedPic = rvSelectedPic;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root element's layout attributes have no parent to build
   * layout parameters from; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityTutorPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching stays off
    // here because with it on, inflate returns the parent rather than the layout's own root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_tutor_picture_layout, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. Example: if iv_video is absent, the
   * three lookups before it pass, id still holds R.id.iv_video when the block is left, and the
   * views after it are never looked up.
   */
  @NonNull
  public static ActivityTutorPictureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_tutor_content;
      EditText etTutorContent = rootView.findViewById(id);
      if (etTutorContent == null) {
        break missingId;
      }

      id = R.id.iv_pick_pic;
      ImageView ivPickPic = rootView.findViewById(id);
      if (ivPickPic == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_delete;
      ImageView ivVideoDelete = rootView.findViewById(id);
      if (ivVideoDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_container;
      LinearLayout llBottomBarContainer = rootView.findViewById(id);
      if (llBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.ll_tutor_content;
      LinearLayout llTutorContent = rootView.findViewById(id);
      if (llTutorContent == null) {
        break missingId;
      }

      id = R.id.rl_tutor_pic_container;
      LinearLayout rlTutorPicContainer = rootView.findViewById(id);
      if (rlTutorPicContainer == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_selected_pic;
      RecyclerView rvSelectedPic = rootView.findViewById(id);
      if (rvSelectedPic == null) {
        break missingId;
      }

      id = R.id.tv_text_length;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups pass, so a root of another class that holds
      // every id throws ClassCastException here.
      return new ActivityTutorPictureLayoutBinding((CoordinatorLayout) rootView, etTutorContent,
          ivPickPic, ivTakePhoto, ivVideo, ivVideoDelete, llBottomBarContainer, llTutorContent,
          rlTutorPicContainer, rlVideo, rvSelectedPic, tvTextLength);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
