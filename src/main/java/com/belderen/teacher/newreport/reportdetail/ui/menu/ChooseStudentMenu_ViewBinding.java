/*
 * Connects ChooseStudentMenu's bound fields to views under a given layout root and sends
 * search-button clicks to its onClick. The constructor looks up each id under source and fails if
 * the view is missing or of the wrong type. unbind clears the fields and the click listener, and
 * it can run only once.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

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
     * Kept so unbind can remove the click listener.
     */
    private View viewTvSearch;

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
        // tv_search is looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewTvSearch = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
        // onClick.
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
        // A second call throws; ChooseStudentMenu.onDismiss catches this.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails at the check above.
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

        // Removing the listener stops the view from holding a reference to the menu.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
