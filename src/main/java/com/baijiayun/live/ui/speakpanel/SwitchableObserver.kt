/*
 * Puts an emitted Switchable back into the SpeakFragment: it is detached from its current parent,
 * then re-added at the position the fragment's positionHelper gives, depending on its media state.
 */
package com.baijiayun.live.ui.speakpanel

import androidx.lifecycle.Observer

import com.baijiayun.live.ui.removeSwitchableFromParent
import com.baijiayun.live.ui.speakerlist.item.LocalItem
import com.baijiayun.live.ui.speakerlist.item.RemoteItem
import com.baijiayun.live.ui.speakerlist.item.Switchable

/**
 * SpeakFragment's [Switchable] observer
 */
class SwitchableObserver(
    private val factory: SwitchableObserverFactory
) : Observer<Switchable> {
    override fun onChanged(item: Switchable?) {
        if (item != null) {
            // A null context means the fragment is not attached, so the item is left where it is.
            if (factory.fragment.context != null) {
                // Removal happens even when the checks below then skip re-adding the item.
                removeSwitchableFromParent(item)
                val position = factory.fragment.positionHelper.getItemSwitchBackPosition(item)
                when (item) {
                    is LocalItem -> {
                        // A local item without video stays detached.
                        if (item.hasVideo())
                            factory.fragment.addSwitchable(item, position)
                    }
                    is RemoteItem -> {
                        // Any one of audio, video or keep-alive is enough to re-add a remote item.
                        if (item.hasAudio() || item.hasVideo() || item.isKeepAlive())
                            factory.fragment.addSwitchable(item, position)
                    }
                    else -> {
                        // Other Switchable kinds are always re-added.
                        factory.fragment.addSwitchable(item, position)
                    }
                }
            }
        }
    }
}
