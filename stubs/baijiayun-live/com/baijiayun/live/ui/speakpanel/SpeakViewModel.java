// Stand-in for the Baijiayun live-class UI SDK (speakpanel.SpeakViewModel): the speaker panel's state.
package com.baijiayun.live.ui.speakpanel;

import androidx.lifecycle.ViewModel;

import com.baijiayun.live.ui.router.RouterViewModel;

public class SpeakViewModel extends ViewModel {
    private final RouterViewModel routerViewModel;

    public SpeakViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
    }
}
