/*
 * Stands in for a canvas before a real one exists. It supplies an empty full-size FrameLayout as
 * its view, records mirror, render and mute settings, and forwards each change to the wrapped
 * canvas when one is set. Setting a new canvas replays all three stored settings onto it.
 */
package org.jaltavia.sdk.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BRTCCanvas;
import org.jaltavia.sdk.BRTCTypes;

public class ProxyCanvas extends BRTCCanvas {

    private BRTCCanvas wrappedCanvas = null;
    private boolean pendingMute = false;

    ProxyCanvas(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        // Container fills its parent and centers its content.
        this.view = new FrameLayout(this.context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        this.view.setLayoutParams(params);
    }

    @Override
    public void setMirrorMode(BRTCTypes.BRTCVideoMirrorMode mode) {
        this.mirrorMode = mode;
        if (this.wrappedCanvas != null) {
            this.wrappedCanvas.setMirrorMode(mode);
        }
    }

    @Override
    public void setRenderMode(BRTCTypes.BRTCVideoRenderMode mode) {
        this.renderMode = mode;
        if (this.wrappedCanvas != null) {
            this.wrappedCanvas.setRenderMode(mode);
        }
    }

    @Override
    public void setMuted(boolean mute) {
        // Always stored, like mirror and render mode, so a canvas attached later gets the latest.
        this.pendingMute = mute;
        if (this.wrappedCanvas != null) {
            this.wrappedCanvas.setMuted(mute);
        }
    }

    public BRTCCanvas getWrappedCanvas() {
        return wrappedCanvas;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Passing null detaches the canvas but keeps the stored settings for the next one. Replay
     * order is mirror, then render, then mute.
     */
    public void setWrappedCanvas(BRTCCanvas canvas) {
        this.wrappedCanvas = canvas;
        if (canvas == null) {
            return ;
        }
        canvas.setMirrorMode(this.mirrorMode);
        canvas.setRenderMode(this.renderMode);
        canvas.setMuted(this.pendingMute);
    }
}
