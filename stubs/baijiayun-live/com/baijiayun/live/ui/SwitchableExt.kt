// Stand-in for the Baijiayun live-class UI SDK: takes a tile's view out of the layout that holds it.
package com.baijiayun.live.ui

import android.view.ViewGroup

import com.baijiayun.live.ui.speakerlist.item.Switchable

fun removeSwitchableFromParent(switchable: Switchable) {
    val view = switchable.view ?: return
    (view.parent as? ViewGroup)?.removeView(view)
}
