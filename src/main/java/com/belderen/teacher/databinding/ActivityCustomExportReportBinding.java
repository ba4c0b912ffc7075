/*
 * Binds the activity_custom_export_report layout, whose LinearLayout root holds a LinearLayout tab
 * container, a SlidingTabLayoutFB, a Toolbar, a TextView and a ViewPager. Both inflate overloads
 * end in bind, which fetches these five views by ID in a fixed order. A binding is returned only
 * when every view exists; otherwise bind throws with the name of the first missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivityCustomExportReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared and looked up as a LinearLayout, so the rl_tab_container view in the layout must be
     * a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout rlTabContainer;

    @NonNull
    public final SlidingTabLayoutFB tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; bind constructs it only after all five views are confirmed non-null.
     */
    private ActivityCustomExportReportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rlTabContainer, @NonNull SlidingTabLayoutFB tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.rlTabContainer = rlTabContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomExportReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root only if attachToParent is
     * true; parent must be non-null in that case.
     */
    @NonNull
    public static ActivityCustomExportReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_export_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomExportReportBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rl_tab_container;
            LinearLayout rlTabContainer = rootView.findViewById(id);
            if (rlTabContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // view_pager is checked last, so if it alone is absent the other four lookups succeed
            // and id stays R.id.view_pager.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws a
            // ClassCastException here.
            return new ActivityCustomExportReportBinding((LinearLayout) rootView, rlTabContainer,
                    tabLayout, toolbar, tvToolbarTitle, viewPager);
        }
        // Only reached through a break; the message carries the resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
