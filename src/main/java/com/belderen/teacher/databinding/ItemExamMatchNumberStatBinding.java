/*
 * Binds the item_exam_match_number_stat block: a LinearLayout root holding a SegmentTabLayout from
 * the FlycoTabLayout library, a ViewPager, and three TextViews under tv_match_number_setting,
 * tv_match_number_title and tv_view_match_num_detail. inflate creates the block and calls bind,
 * which finds the five children and throws a NullPointerException naming the first one missing.
 * The tab layout and the pager are only found here and nothing in this class links them, so any
 * wiring of tabs to pages is up to the caller.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public final class ItemExamMatchNumberStatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final TextView settingView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ViewPager pager;

    private ItemExamMatchNumberStatBinding(@NonNull LinearLayout rootView, @NonNull SegmentTabLayout tabLayout,
            @NonNull TextView settingView, @NonNull TextView titleView, @NonNull TextView detailView,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.settingView = settingView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamMatchNumberStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamMatchNumberStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the root's layout_ attributes become LayoutParams; it is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_exam_match_number_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamMatchNumberStatBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        // Order: tab_layout_match_num, the three TextViews, then view_pager_match_num; if the tab
        // layout and the pager are both absent, the message names the tab layout.
        missingId: {
            id = R.id.tab_layout_match_num;
            // The assignment casts the found view, so a view under this id that is not a
            // SegmentTabLayout throws ClassCastException.
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_match_number_setting;
            TextView settingView = rootView.findViewById(id);
            if (settingView == null) {
                break missingId;
            }

            id = R.id.tv_match_number_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_view_match_num_detail;
            TextView detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.view_pager_match_num;
            // A view under this id that is not an androidx ViewPager fails the cast the same way,
            // before the null check.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemExamMatchNumberStatBinding((LinearLayout) rootView, tabLayout, settingView, titleView,
                    detailView, pager);
        }
        // Reached only through a break; id names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
