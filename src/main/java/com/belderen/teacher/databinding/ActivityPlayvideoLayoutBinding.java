/*
 * Binds the activity_playvideo_layout layout, whose root is a RelativeLayout rather than a
 * CoordinatorLayout, to nine view fields. These are an ImageView, two RelativeLayouts, three
 * TextViews, a plain View, a SeekBar and a VideoView. inflate loads the layout detached and
 * attaches it only on request. bind resolves each ID in order and either builds the binding or
 * throws for the first ID not found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityPlayvideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView playPauseImage;

  /**
   * Holds the view with ID ll_video_bottom_bar, which bind requires to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout videoBottomBar;

  @NonNull
  public final RelativeLayout videoTopBar;

  @NonNull
  public final TextView videoTitle;

  /**
   * Typed as plain View, so any view class under v_loading is accepted.
   */
  @NonNull
  public final View loadingView;

  /**
   * playedTime and timeLength hold video_played_time and video_time_length, both TextViews.
   */
  @NonNull
  public final TextView playedTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeLength;

  @NonNull
  public final VideoView videoView;

  private ActivityPlayvideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayPause, @NonNull RelativeLayout llVideoBottomBar,
      @NonNull RelativeLayout rlVideoTopBar, @NonNull TextView tvVideoTitle, @NonNull View vLoading,
      @NonNull TextView videoPlayedTime, @NonNull SeekBar videoSeekbar,
      @NonNull TextView videoTimeLength, @NonNull VideoView vvVideo) {
    this.root = rootView;
    this.playPauseImage = ivPlayPause;
    this.videoBottomBar = llVideoBottomBar;
    this.videoTopBar = rlVideoTopBar;
    this.videoTitle = tvVideoTitle;
    this.loadingView = vLoading;
    this.playedTime = videoPlayedTime;
    this.seekBar = videoSeekbar;
    this.timeLength = videoTimeLength;
    this.videoView = vvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPlayvideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayvideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playvideo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayvideoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_video_bottom_bar;
      // A view of another class at this ID throws ClassCastException here rather than reaching the
      // missing-ID path.
      RelativeLayout llVideoBottomBar = rootView.findViewById(id);
      if (llVideoBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_video_top_bar;
      RelativeLayout rlVideoTopBar = rootView.findViewById(id);
      if (rlVideoTopBar == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.v_loading;
      View vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.video_played_time;
      TextView videoPlayedTime = rootView.findViewById(id);
      if (videoPlayedTime == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      SeekBar videoSeekbar = rootView.findViewById(id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.video_time_length;
      TextView videoTimeLength = rootView.findViewById(id);
      if (videoTimeLength == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityPlayvideoLayoutBinding((RelativeLayout) rootView, ivPlayPause,
          llVideoBottomBar, rlVideoTopBar, tvVideoTitle, vLoading, videoPlayedTime, videoSeekbar,
          videoTimeLength, vvVideo);
    }
    // If, say, the first four IDs resolve but v_loading does not, id still holds v_loading, and
    // the exception message ends with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
