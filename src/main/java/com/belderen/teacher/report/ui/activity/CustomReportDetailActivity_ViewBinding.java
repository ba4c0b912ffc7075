/*
 * Connects CustomReportDetailActivity to its layout. It assigns the toolbar, containers, labels,
 * web view, progress view and cover fields, and attaches click forwarding to ten views. Every one
 * of those views calls the activity's single onClick with the clicked view. unbind reverses this
 * by nulling each field and removing each listener, and can run only once.
 */
package com.belderen.teacher.report.ui.activity;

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
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private CustomReportDetailActivity target;

    /**
     * Views that received click listeners, held so unbind can remove them; the finish and back
     * views are stored only here.
     */
    private View viewCatalog;
    private View viewCalIng;
    private View viewRecalculate;
    private View viewChooseSubject;
    private View viewChooseGroup;
    private View viewSearch;
    private View viewSection;
    private View viewChooseRole;
    private View viewFinish;
    private View viewBack;

    @UiThread
    public CustomReportDetailActivity_ViewBinding(CustomReportDetailActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomReportDetailActivity_ViewBinding(final CustomReportDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // mWebView is the WebView class from the com.tencent.smtt.sdk package, not
        // android.webkit's, so the layout must declare that type for the typed lookup to pass.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", WebProgress.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_catalog, "field 'mLlCatalog' and method 'onClick'");
        target.mLlCatalog = Utils.castView(view, R.id.ll_catalog, "field 'mLlCatalog'", LinearLayout.class);
        viewCatalog = view;
        // Forwards to the activity's one onClick, which has to tell views apart by id;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The catalog text and arrow have no listeners; taps on the catalog row reach onClick
        // through ll_catalog.
        target.mTvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'mTvCatalog'", TextView.class);
        target.mIvCatalogArrow = Utils.findRequiredViewAsType(source, R.id.iv_catalog_arrow, "field 'mIvCatalogArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_recalculate, "field 'mTvRecalculate' and method 'onClick'");
        target.mTvRecalculate = Utils.castView(view, R.id.tv_recalculate, "field 'mTvRecalculate'", TextView.class);
        viewRecalculate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cal_ing, "field 'mTvCalIng' and method 'onClick'");
        target.mTvCalIng = Utils.castView(view, R.id.tv_cal_ing, "field 'mTvCalIng'", TextView.class);
        viewCalIng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'mLlConfig'", LinearLayout.class);
        // mLine, and later mBgCover, are bound as plain views with no listener.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.tv_choose_subject, "field 'mTvChooseSubject' and method 'onClick'");
        target.mTvChooseSubject = Utils.castView(view, R.id.tv_choose_subject, "field 'mTvChooseSubject'", TextView.class);
        viewChooseSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_group, "field 'mTvChooseGroup' and method 'onClick'");
        target.mTvChooseGroup = Utils.castView(view, R.id.tv_choose_group, "field 'mTvChooseGroup'", TextView.class);
        viewChooseGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_section, "field 'mTvSection' and method 'onClick'");
        target.mTvSection = Utils.castView(view, R.id.tv_section, "field 'mTvSection'", TextView.class);
        viewSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_role, "field 'mTvChooseRole' and method 'onClick'");
        target.mTvChooseRole = Utils.castView(view, R.id.tv_choose_role, "field 'mTvChooseRole'", TextView.class);
        viewChooseRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBgCover = Utils.findRequiredView(source, R.id.bg_cover, "field 'mBgCover'");
        // iv_finish and iv_back only forward clicks and have no activity field.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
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
        CustomReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor, so the activity keeps no references to
        // the released views.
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

        // Removing each listener also drops that anonymous listener's captured reference to the
        // activity.
        viewCatalog.setOnClickListener(null);
        viewCatalog = null;
        viewRecalculate.setOnClickListener(null);
        viewRecalculate = null;
        viewCalIng.setOnClickListener(null);
        viewCalIng = null;
        viewChooseSubject.setOnClickListener(null);
        viewChooseSubject = null;
        viewChooseGroup.setOnClickListener(null);
        viewChooseGroup = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSection.setOnClickListener(null);
        viewSection = null;
        viewChooseRole.setOnClickListener(null);
        viewChooseRole = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
