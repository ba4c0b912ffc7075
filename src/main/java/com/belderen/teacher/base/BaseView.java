/*
 * View contract whose only method gives the view its presenter.
 */
package com.belderen.teacher.base;

/**
 * Base view.
 *
 */
public interface BaseView<T extends BasePresenter> {
  void setPresenter(T presenter);
}
