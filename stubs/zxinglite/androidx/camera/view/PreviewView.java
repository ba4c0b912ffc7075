// Stand-in for CameraX's PreviewView (androidx.camera:camera-view): the CameraX versions that
// ZXingLite 2.x is built on are not served, and the camera is a device; this is the empty area
// where the preview would show.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
