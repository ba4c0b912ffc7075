/*
 * Binds the views of CustomScoreGroupFragment's layout to its fields and sends taps on the
 * average-setting text, the custom-setting text and the save button to the fragment's onClick. The
 * constructor looks each view up in source by id, casts it to the field's type and attaches a
 * debounced listener. The binder keeps its own references to the three clickable views, because
 * unbind needs them to remove the listeners. unbind may run only once after binding; it clears the
 * fragment's view fields and then those listeners.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * 自定义成绩分组，页面binding
 */
public class CustomScoreGroupFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private CustomScoreGroupFragment target;

    @UiThread
    public CustomScoreGroupFragment_ViewBinding(final CustomScoreGroupFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type, so the layout must contain every bound id.
        target.mLlTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'mLlTitleContainer'", LinearLayout.class);
        target.mTvAsync = Utils.findRequiredViewAsType(source, R.id.tv_async, "field 'mTvAsync'", TextView.class);
        // The view is fetched once as a plain View, so the same instance fills the fragment field
        // and also gets the click listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_avg_setting, "field 'mTvAvgSetting' and method 'onClick'");
        target.mTvAvgSetting = Utils.castView(view2, R.id.tv_avg_setting, "field 'mTvAvgSetting'", TextView.class);
        mTvAvgSetting = view2;
        // The debouncing listener ignores further taps while one is being handled, so a quick
        // double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_custom_setting, "field 'mTvCustomSetting' and method 'onClick'");
        target.mTvCustomSetting = Utils.castView(view3, R.id.tv_custom_setting, "field 'mTvCustomSetting'", TextView.class);
        mTvCustomSetting = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The save button has no fragment field and is bound only for its click, so btnSave here
        // is the only handle unbind has on it.
        View view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSave = view;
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
        CustomScoreGroupFragment target = this.target;
        // A second call throws here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleContainer = null;
        target.mTvAsync = null;
        target.mTvAvgSetting = null;
        target.mTvCustomSetting = null;
        target.mLlContainer = null;
        target.mRecyclerView = null;

        mTvAvgSetting.setOnClickListener(null);
        mTvAvgSetting = null;
        mTvCustomSetting.setOnClickListener(null);
        mTvCustomSetting = null;
        btnSave.setOnClickListener(null);
        btnSave = null;
    }

    private View mTvAvgSetting;
    private View mTvCustomSetting;
    private View btnSave;
}
