/*
 * Renders video into a SurfaceView wrapped by a TXCloudVideoView and keeps that surface laid out
 * inside a host FrameLayout. attachView stores the container, queues adding the surface to it, and
 * refits the surface whenever the container's bounds change. Until that add has run, size and mode
 * changes have no effect on layout. Each layout change is posted to the canvas's handler. When it
 * runs, it is recomputed from the current video size, container size and render mode: Fit centres
 * a scaled surface, and other modes stretch it to the container.
 */
package org.jaltavia.sdk.impl.trtc;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.sdk.BRTCCanvas;
import org.jaltavia.sdk.BRTCTypes;

class CloudVideoCanvas extends BRTCCanvas {
    private SurfaceView surfaceView;
    private int videoWidth, videoHeight;
    private FrameLayout container;

    CloudVideoCanvas(Context context) {
        super(context);
    }

    private Pair<Integer, Integer> computeFitSize() {
        if (videoWidth == 0 || videoHeight == 0) {
            return new Pair<>(container.getWidth(), container.getHeight());
        }
        int viewWidth = container.getWidth();
        int viewHeight = container.getHeight();
        // The smaller ratio keeps the whole frame inside the container. For example, a 1080x1920
        // container and 640x360 video give min(1.6875, 5.33) = 1.6875 and a 1080x607 surface, with
        // 607.5 truncated.
        float scale = Math.min(viewWidth * 1.0f / videoWidth, viewHeight * 1.0f / videoHeight);
        return new Pair<>((int) (videoWidth * scale), (int) (videoHeight * scale));
    }

    private void refreshLayoutParams() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                // A SurfaceView has no layout params until it is added to a parent, so refreshes
                // queued before attachView's addView runs do nothing.
                if (params == null) {
                    return;
                }
                if (renderMode == BRTCTypes.BRTCVideoRenderMode.BRTCVideoRenderModeFit) {
                    Pair<Integer, Integer> size = computeFitSize();
                    params.width = size.first;
                    params.height = size.second;
                    params.gravity = Gravity.CENTER;
                } else {
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                surfaceView.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void setupView() {
        surfaceView = new SurfaceView(context);
        view = new TXCloudVideoView(surfaceView);
        // Reapplies the stored mirror and render modes to the newly created view.
        setMirrorMode(mirrorMode);
        setRenderMode(renderMode);
    }

    @Override
    public void setMirrorMode(BRTCTypes.BRTCVideoMirrorMode mode) {
        TXCloudVideoView videoView = (TXCloudVideoView) view;
        Log.i("mirror", "mirror: " + mode);
        switch (mode) {
            case BRTCVideoMirrorModeEnabled:
                videoView.setMirror(true);
                break;
            default:
                videoView.setMirror(false);
                break;
        }
    }

    @Override
    public void setRenderMode(BRTCTypes.BRTCVideoRenderMode mode) {
        this.renderMode = mode;
        TXCloudVideoView videoView = (TXCloudVideoView) view;
        // 0 fills the view, 1 keeps the video's aspect ratio
        switch (mode) {
            case BRTCVideoRenderModeFill:
                videoView.setRenderMode(0);
                break;
            default:
                videoView.setRenderMode(1);
                break;
        }
        refreshLayoutParams();
    }

    @Override
    public void setMuted(final boolean muted) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                surfaceView.setZOrderMediaOverlay(muted);
                // Removing every child before re-adding the surface with its current params also
                // drops any other view placed in the container.
                container.removeAllViews();
                container.addView(surfaceView, surfaceView.getLayoutParams());
            }
        });
    }

    void setVideoSize(int width, int height) {
        int origWidth = videoWidth;
        int origHeight = videoHeight;
        videoWidth = width;
        videoHeight = height;
        // Layout is refreshed only on an actual change, so repeated reports of the same size
        // trigger no extra layout pass.
        if (origWidth != width || origHeight != height) {
            refreshLayoutParams();
        }
    }

    void attachView(View container) {
        // The cast requires a FrameLayout; refreshLayoutParams also relies on the surface getting
        // FrameLayout params from it.
        this.container = (FrameLayout) container;
        handler.post(new Runnable() {
            @Override
            public void run() {
                CloudVideoCanvas.this.container.addView(surfaceView);
            }
        });
        this.container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                // Unchanged bounds are ignored, so only real resizes or moves trigger a refit.
                if (l == oldL && t == oldT && r == oldR && b == oldB) {
                    return;
                }
                refreshLayoutParams();
            }
        });
    }
}
