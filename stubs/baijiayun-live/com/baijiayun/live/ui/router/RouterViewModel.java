// Stand-in for the Baijiayun live-class UI SDK (router.RouterViewModel): the room-wide state the panels share.
package com.baijiayun.live.ui.router;

import androidx.lifecycle.ViewModel;

public class RouterViewModel extends ViewModel {
}
