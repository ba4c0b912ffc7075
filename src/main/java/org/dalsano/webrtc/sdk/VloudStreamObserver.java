/*
 * Gives empty implementations of VloudStreamImp's lifecycle, state and event listener interfaces
 * in one class, so a subclass overrides only the callbacks it needs. Every body here is empty, so
 * events that are not overridden are ignored. It is the type VloudStream.setObserver accepts.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.StreamSettings;

public class VloudStreamObserver implements VloudStreamImp.StreamLifecycleListener, VloudStreamImp.StreamStateListener,
        VloudStreamImp.StreamEventListener {


    /**
     * Unlike the other callbacks this one gets no stream, only a code and description, so an
     * override cannot tell which stream failed from its arguments.
     */
    @Override
    public void onStreamFailure(int code, String desc) {

    }

    @Override
    public void onStreamReady(VloudStream stream) {

    }

    @Override
    public void onStreamLayoutChanged(VloudStream stream, StreamSettings layout) {

    }

    @Override
    public void onStreamMessage(VloudStream stream, String message) {

    }

    @Override
    public void onStreamStats(VloudStream stream, VloudStreamImp.StreamStats stats) {

    }

    @Override
    public void onStreamConfigChanged(VloudStream stream, StreamSettings config) {

    }

    @Override
    public void onStreamClosed(VloudStream stream) {

    }

    @Override
    public void onStreamStatusChanged(VloudStream stream, boolean videoEnabled, boolean audioEnabled) {

    }

    @Override
    public void onStreamStarted(VloudStream stream) {

    }

    @Override
    public void onStreamProgress(VloudStream stream, VloudStreamImp.StreamProgress progress) {

    }

    @Override
    public void onStreamStopped(VloudStream stream) {

    }

    @Override
    public void onStreamError(VloudStream stream, String errorMsg) {

    }

    @Override
    public void onStreamTitleChanged(VloudStream stream, String presenterName) {

    }

    /**
     * Reports a single audio flag, whereas onStreamStatusChanged reports video and audio together.
     */
    @Override
    public void onStreamMuteChanged(VloudStream stream, boolean isAudioEnabled) {

    }

    @Override
    public void onStreamRoleChanged(VloudStream stream, String role) {

    }


}
