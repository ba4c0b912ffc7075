/*
 * An empty class with no fields or methods, so it adds no behavior.
 */
package com.belderen.teacher.presenter.base;

public class BasePresenter {

}
