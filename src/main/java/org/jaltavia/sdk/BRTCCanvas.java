/*
 * Base for video render canvases. It holds the Android context, a handler bound to the main
 * looper, and the current render and mirror modes, and it builds the container view by calling the
 * subclass's setupView during construction. Subclasses apply mirror, render and mute changes,
 * while the getters return the stored modes.
 */
package org.jaltavia.sdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * 视频渲染控件的抽象类。应用侧可以通过该类管理视频的渲染参数。
 */
public abstract class BRTCCanvas {
    protected Context context;
    protected View view;
    protected Handler handler;
    protected BRTCTypes.BRTCVideoRenderMode renderMode;
    protected BRTCTypes.BRTCVideoMirrorMode mirrorMode;

    public BRTCCanvas(Context context) {
        this.context = context;
        this.handler = new Handler(this.context.getMainLooper());
        // default mode
        this.mirrorMode = BRTCTypes.BRTCVideoMirrorMode.BRTCVideoMirrorModeDisabled;
        this.renderMode = BRTCTypes.BRTCVideoRenderMode.BRTCVideoRenderModeFit;
        // setupView runs inside this constructor, before any subclass field initializer or
        // constructor body. Overrides can therefore rely only on context, handler and the two
        // default modes set just above.
        setupView();
    }

    /**
     * 启用或关闭镜像模式。
     * @param mode 镜像模式。
     */
    public abstract void setMirrorMode(BRTCTypes.BRTCVideoMirrorMode mode);

    public BRTCTypes.BRTCVideoMirrorMode getMirrorMode() {
        return this.mirrorMode;
    }

    /**
     * 设置画面的填充模式。
     * @param mode 画面的填充模式。
     */
    public abstract void setRenderMode(BRTCTypes.BRTCVideoRenderMode mode);

    public BRTCTypes.BRTCVideoRenderMode getRenderMode() {
        return this.renderMode;
    }

    /**
     * 设置是否暂停渲染视频流。
     * @param mute 是否暂停渲染视频流。
     */
    public abstract void setMuted(boolean mute);

    /**
     * 获取视频容器视图。
     * @return 视频容器视图。
     */
    public View getView() {
        return this.view;
    }

    protected abstract void setupView();

}
