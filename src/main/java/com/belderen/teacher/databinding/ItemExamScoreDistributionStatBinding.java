/*
 * Binds the item_exam_score_distribution_stat block: a LinearLayout root holding a
 * SegmentTabLayout under tab_layout_score_distribution and a ViewPager under
 * view_pager_score_distribution. inflate builds the block and calls bind, and bind throws a
 * NullPointerException naming whichever of the two it could not find, checking the tab layout
 * first. This class only finds the two views; linking the tabs to the pager is left to the caller.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public final class ItemExamScoreDistributionStatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    private ItemExamScoreDistributionStatBinding(@NonNull LinearLayout rootView, @NonNull SegmentTabLayout tabLayout,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamScoreDistributionStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamScoreDistributionStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; the block is attached to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_exam_score_distribution_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamScoreDistributionStatBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        missingId: {
            // With both views missing, the break happens here, so the message names the tab
            // layout, not the pager.
            id = R.id.tab_layout_score_distribution;
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager_score_distribution;
            // The generic lookup casts on assignment: a view under this id that is not a ViewPager
            // throws ClassCastException rather than the missing-id error.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemExamScoreDistributionStatBinding((LinearLayout) rootView, tabLayout, pager);
        }
        // getResourceName gives the readable package:type/name form of the id that caused the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
