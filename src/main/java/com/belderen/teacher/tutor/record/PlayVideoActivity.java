/*
 * Builds a black full-screen frame with a centred VideoView in code. It plays the URI from the
 * extra with the system play controls and finishes with RESULT_OK when playback ends.
 */
package com.belderen.teacher.tutor.record;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a tutoring video (the "arg_video_url" extra: a URL or a file path) full screen, with the
 * system's play controls; it closes when the video ends.
 */
public class PlayVideoActivity extends Activity {

    public static final String ARG_VIDEO_URL = "arg_video_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String url = getIntent().getStringExtra(ARG_VIDEO_URL);
        // A missing or empty extra closes the screen at once without setting a result.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        // Only a completed playback sets RESULT_OK, so leaving early with back keeps the default
        // cancelled result.
        videoView.setOnCompletionListener(player -> {
            setResult(RESULT_OK);
            finish();
        });
        videoView.start();
    }
}
