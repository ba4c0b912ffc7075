/*
 * Pairs a session object built from one identifier with an optional video canvas. It remembers the
 * last reported video size so that a canvas attached later is sized at once.
 */
package org.jaltavia.sdk.impl.trtc;

import org.jaltavia.sdk.model.data.TrtcSession;

public class CanvasHolder {
    private int width = 0;
    private int height = 0;
    private TrtcSession trtcWrapper;
    private CloudVideoCanvas canvas;

    CanvasHolder(String identifier) {
        trtcWrapper = new TrtcSession(identifier, identifier);
    }

    TrtcSession getTrtcWrapper() {
        return trtcWrapper;
    }

    public void setCanvas(CloudVideoCanvas canvas) {
        this.canvas = canvas;
        // A zero width or height counts as no size yet and is not pushed to a newly set canvas.
        if (canvas != null && width != 0 && height != 0) {
            canvas.setVideoSize(width, height);
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (canvas != null) {
            canvas.setVideoSize(width, height);
        }
    }
}
