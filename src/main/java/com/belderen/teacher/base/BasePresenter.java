/*
 * Presenter contract: attachView binds a non-null view, detachView releases it.
 */
package com.belderen.teacher.base;

import androidx.annotation.NonNull;

/**
 * Base presenter.
 *
 */
public interface BasePresenter<T extends BaseView> {

  void attachView(@NonNull T view);

  void detachView();
}
