// Stand-in for the Baijiayun live-class UI SDK (base.BaseViewModelFactory): makes a view model with the given creator.
package com.baijiayun.live.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public class BaseViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {
    private final Function0<VM> creator;

    public BaseViewModelFactory(Function0<VM> creator) {
        this.creator = creator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) creator.invoke();
    }
}
