/*
 * Binds views from the report detail activity's layout into its fields and routes clicks from ten
 * views to its single onClick method through Butter Knife. Construction, on the UI thread, looks
 * up each required id in the source view, casts it where a typed field needs it, and attaches a
 * debouncing listener. The View fields keep the clicked views so that unbind can detach those
 * listeners later. unbind clears the eighteen target fields and all ten listeners, and it can
 * succeed only once per binding.
 */
package com.belderen.teacher.newreport.customreport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.WebProgress;
import com.tencent.smtt.sdk.WebView;

public class CustomReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    private CustomReportDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners. ivFinishView and ivBackView have no
     * matching target field, so these are the only references to those views here.
     */
    private View llCatalogView;
    private View tvRecalculateView;
    private View tvCalIngView;
    private View tvChooseSubjectView;
    private View tvChooseGroupView;
    private View tvSearchView;
    private View tvSectionView;
    private View tvChooseRoleView;
    private View ivFinishView;
    private View ivBackView;

    @UiThread
    public CustomReportDetailActivity_ViewBinding(CustomReportDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomReportDetailActivity_ViewBinding(final CustomReportDetailActivity target, View source) {
        this.target = target;

        // Scratch reference, reused for each view that needs both a field and a click listener.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // Typed as the imported com.tencent.smtt.sdk WebView, so the layout's web_view element
        // must be of that class, not android.webkit.WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", WebProgress.class);
        // Found and cast in two steps because the same view is both stored in mLlCatalog and given
        // a listener; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.ll_catalog, "field 'mLlCatalog' and method 'onClick'");
        target.mLlCatalog = Utils.castView(view, R.id.ll_catalog, "field 'mLlCatalog'", LinearLayout.class);
        llCatalogView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every
        // listener here forwards to target.onClick, which must tell the views apart by the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'mTvCatalog'", TextView.class);
        target.mIvCatalogArrow = Utils.findRequiredViewAsType(source, R.id.iv_catalog_arrow, "field 'mIvCatalogArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_recalculate, "field 'mTvRecalculate' and method 'onClick'");
        target.mTvRecalculate = Utils.castView(view, R.id.tv_recalculate, "field 'mTvRecalculate'", TextView.class);
        tvRecalculateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cal_ing, "field 'mTvCalIng' and method 'onClick'");
        target.mTvCalIng = Utils.castView(view, R.id.tv_cal_ing, "field 'mTvCalIng'", TextView.class);
        tvCalIngView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'mLlConfig'", LinearLayout.class);
        // mLine and mBgCover are kept as plain View, so no cast is made.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'mTvChooseSubject' and method 'onClick'");
        target.mTvChooseSubject = Utils.castView(view, R.id.tv_choose_subject, "field 'mTvChooseSubject'", TextView.class);
        tvChooseSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_group, "field 'mTvChooseGroup' and method 'onClick'");
        target.mTvChooseGroup = Utils.castView(view, R.id.tv_choose_group, "field 'mTvChooseGroup'", TextView.class);
        tvChooseGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_section, "field 'mTvSection' and method 'onClick'");
        target.mTvSection = Utils.castView(view, R.id.tv_section, "field 'mTvSection'", TextView.class);
        tvSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_role, "field 'mTvChooseRole' and method 'onClick'");
        target.mTvChooseRole = Utils.castView(view, R.id.tv_choose_role, "field 'mTvChooseRole'", TextView.class);
        tvChooseRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBgCover = Utils.findRequiredView(source, R.id.bg_cover, "field 'mBgCover'");
        // iv_finish and iv_back bind only a click method, not a field, so no cast is done and the
        // description names just onClick.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Marked CallSuper, so an overriding subclass must still call this to clear the bindings.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before anything is cleared, so a second unbind
        // throws here rather than touching the views again.
        CustomReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer points at views after unbinding.
        target.mToolBar = null;
        target.mLlTopContainer = null;
        target.mTvName = null;
        target.mWebView = null;
        target.mProgressBar = null;
        target.mLlCatalog = null;
        target.mTvCatalog = null;
        target.mIvCatalogArrow = null;
        target.mTvRecalculate = null;
        target.mTvCalIng = null;
        target.mLlConfig = null;
        target.mLine = null;
        target.mTvChooseSubject = null;
        target.mTvChooseGroup = null;
        target.mTvSearch = null;
        target.mTvSection = null;
        target.mTvChooseRole = null;
        target.mBgCover = null;

        // Each anonymous listener captured the activity, so removing it stops these views from
        // holding the activity; the View fields are then dropped too.
        llCatalogView.setOnClickListener(null);
        llCatalogView = null;
        tvRecalculateView.setOnClickListener(null);
        tvRecalculateView = null;
        tvCalIngView.setOnClickListener(null);
        tvCalIngView = null;
        tvChooseSubjectView.setOnClickListener(null);
        tvChooseSubjectView = null;
        tvChooseGroupView.setOnClickListener(null);
        tvChooseGroupView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvSectionView.setOnClickListener(null);
        tvSectionView = null;
        tvChooseRoleView.setOnClickListener(null);
        tvChooseRoleView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
