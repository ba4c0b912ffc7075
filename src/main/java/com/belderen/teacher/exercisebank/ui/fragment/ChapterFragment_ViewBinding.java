/*
 * Connects ChapterFragment's menu container to its onClick through a debouncing listener, and
 * detaches it in unbind. unbind may run only once; a second call throws because the fragment
 * reference is already cleared.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ChapterFragment_ViewBinding implements Unbinder {
  private ChapterFragment fragment;

  private View menuContainer;

  @UiThread
  public ChapterFragment_ViewBinding(final ChapterFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // Butter Knife's findRequiredView throws if the layout lacks this ID, so the binding fails
    // fast.
    view = Utils.findRequiredView(source, R.id.ll_menu_container, "method 'onClick'");
    menuContainer = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the menu is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null fragment means unbind has already run.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    fragment = null;

    menuContainer.setOnClickListener(null);
    menuContainer = null;
  }
}
