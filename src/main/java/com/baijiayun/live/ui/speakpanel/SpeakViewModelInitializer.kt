/*
 * Gets the SpeakViewModel scoped to the given SpeakFragment, building it with the fragment's
 * routerViewModel through BaseViewModelFactory.
 */
package com.baijiayun.live.ui.speakpanel

import androidx.lifecycle.ViewModelProvider

import com.baijiayun.live.ui.base.BaseViewModelFactory

/**
 * SpeakFragment's [SpeakViewModel] initializer
 */
class SpeakViewModelInitializer(
    private val fragment: SpeakFragment
) : () -> SpeakViewModel {
    override fun invoke(): SpeakViewModel {
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory lambda runs only the first time.
        return ViewModelProvider(fragment,
            BaseViewModelFactory { SpeakViewModel(fragment.routerViewModel) }
        ).get(SpeakViewModel::class.java)
    }
}
