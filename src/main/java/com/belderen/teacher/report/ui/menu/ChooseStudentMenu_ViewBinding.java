/*
 * Connects ChooseStudentMenu's annotated fields to the views with matching ids in the inflated
 * layout and routes tv_search clicks to its onClick. The constructor, run by ButterKnife.bind,
 * throws if a required view is missing or has the wrong type. unbind sets every field to null and
 * removes the click listener.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class ChooseStudentMenu_ViewBinding implements Unbinder {
  private ChooseStudentMenu target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchView;

  @UiThread
  public ChooseStudentMenu_ViewBinding(final ChooseStudentMenu target, View source) {
    this.target = target;

    View view;
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LinearLayout.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", CircularProgressBar.class);
    target.mLoadingMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsg'", TextView.class);
    target.mCbFavorite = Utils.findRequiredViewAsType(source, R.id.cb_favorite, "field 'mCbFavorite'", CheckBox.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View so it can both be cast into mTvSearch and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    // The debouncing listener filters rapid repeat clicks before calling the menu's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayoutFB.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStudentMenu target = this.target;
    // A second unbind finds target null and throws; onDismiss catches this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.mLoadingView = null;
    target.mLoadingProgress = null;
    target.mLoadingMsg = null;
    target.mCbFavorite = null;
    target.mFlContainer = null;
    target.mRecyclerView = null;
    target.mTvSearch = null;
    target.mEtName = null;
    target.mTabLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
