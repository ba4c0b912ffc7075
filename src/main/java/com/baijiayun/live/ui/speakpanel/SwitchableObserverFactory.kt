/*
 * Creates a new SwitchableObserver on each call and hands it this factory, so the observer reaches
 * the SpeakFragment through fragment.
 */
package com.baijiayun.live.ui.speakpanel

import androidx.lifecycle.Observer

import com.baijiayun.live.ui.speakerlist.item.Switchable

/**
 * SpeakFragment's [Switchable] observer's factory
 */
class SwitchableObserverFactory(
    val fragment: SpeakFragment
) : () -> Observer<com.baijiayun.live.ui.speakerlist.item.Switchable> {

    override fun invoke(): Observer<Switchable> {
        return SwitchableObserver(this)
    }
}
