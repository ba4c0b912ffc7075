/*
 * Connects QuestionNoScoreStatDetailActivity to its layout. The constructor finds each annotated
 * view by id under the source view, stores it in the activity's field, and gives the operation
 * label and the OK button click listeners that both forward to the activity's onClick. unbind
 * reverses this by clearing the fields and the listeners, and it may be called only once per
 * binding.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class QuestionNoScoreStatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, so it also marks whether the bindings are still active.
   */
  private QuestionNoScoreStatDetailActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been cleared.
   */
  private View viewTvOperation;

  private View viewBtnOk;

  @UiThread
  public QuestionNoScoreStatDetailActivity_ViewBinding(QuestionNoScoreStatDetailActivity target) {
    // Binds against the window's decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionNoScoreStatDetailActivity_ViewBinding(final QuestionNoScoreStatDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with the quoted
    // description in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
    target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    viewTvOperation = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap cannot toggle the mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'mLlCover'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionNoScoreStatDetailActivity target = this.target;
    // A second unbind fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvOperation = null;
    target.mLlCover = null;
    target.mTvContent = null;

    viewTvOperation.setOnClickListener(null);
    viewTvOperation = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
