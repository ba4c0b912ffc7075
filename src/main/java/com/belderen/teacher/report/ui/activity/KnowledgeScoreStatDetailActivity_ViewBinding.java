/*
 * Binds the views of KnowledgeScoreStatDetailActivity into its annotated fields and routes clicks
 * on tv_operation and btn_ok to the activity's onClick. The one-argument constructor binds against
 * the window's decor view. Each lookup throws if the view is missing or has the wrong type, naming
 * the field or method in the message. The two clickable views are kept so unbind can clear their
 * listeners. unbind also nulls the activity's fields, and a second call throws
 * IllegalStateException.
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

public class KnowledgeScoreStatDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private KnowledgeScoreStatDetailActivity target;

    /**
     * Kept only so that unbind can remove the listener.
     */
    private View tvOperationView;
    private View btnOkView;

    @UiThread
    public KnowledgeScoreStatDetailActivity_ViewBinding(KnowledgeScoreStatDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeScoreStatDetailActivity_ViewBinding(final KnowledgeScoreStatDetailActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollableViewPager.class);
        // tv_operation is both a field and a click target. It is found once as a plain View, then
        // cast for the field and given a listener.
        View tvOperation = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(tvOperation, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        tvOperationView = tvOperation;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        tvOperation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'mLlCover'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // btn_ok has no field; it is looked up only to attach the click listener.
        View btnOK = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = btnOK;
        btnOK.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        KnowledgeScoreStatDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvOperation = null;
        target.mLlCover = null;
        target.mTvContent = null;

        // Removes the listeners, whose anonymous classes capture the activity, so the views no
        // longer reach it after unbind.
        tvOperationView.setOnClickListener(null);
        tvOperationView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
