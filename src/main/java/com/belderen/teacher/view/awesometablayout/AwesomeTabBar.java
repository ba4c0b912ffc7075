/*
 * Fills a horizontal row with one TextView per adapter page and keeps that row in step with the
 * pager. setupWithViewPager wires two paths: page changes call updateSelection, and adapter data
 * changes call buildTabs, which recreates every tab and then reapplies the selection. Tab styling
 * comes from the adapter only when it is an AwesomeTabBarAdapter; a plain PagerAdapter gives
 * unstyled, title-only tabs. The pager's adapter must be set before setup, or no data observer is
 * registered.
 */
package com.belderen.teacher.view.awesometablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs for a ViewPager whose adapter is an {@link AwesomeTabBarAdapter}: one tab
 * per page with the page title, badge and the adapter's colours; a tap selects the page and the
 * selected tab is shown bold.
 */
public class AwesomeTabBar extends HorizontalScrollView {

    /**
     * The scroll view's only child; its width wraps the tabs, so the row scrolls when the tabs are
     * wider than the bar.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;

    public AwesomeTabBar(Context context) {
        this(context, null);
    }

    public AwesomeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    buildTabs();
                }
            });
        }
        buildTabs();
    }

    private void buildTabs() {
        // Removing all views first means each rebuild starts clean, which also drops the bold
        // state that the final updateSelection puts back.
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Null when the adapter is a plain PagerAdapter; every styled call below is guarded by
        // this check.
        AwesomeTabBarAdapter awesome = adapter instanceof AwesomeTabBarAdapter ? (AwesomeTabBarAdapter) adapter : null;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            CharSequence title = adapter.getPageTitle(i);
            int badge = awesome != null ? awesome.getTabBadge(i) : 0;
            // A badge of 3 on a title "Tasks" shows "Tasks (3)"; a badge of 0 or less shows the
            // title alone.
            tab.setText(badge > 0 ? title + " (" + badge + ")" : title);
            if (awesome != null) {
                // Zero means no colour, so the tab keeps its default background; nonzero values
                // are colour resource ids resolved through ContextCompat.
                if (awesome.getTabColor(i) != 0) {
                    tab.setBackgroundColor(ContextCompat.getColor(getContext(), awesome.getTabColor(i)));
                }
                if (awesome.getTextColorResId(i) != 0) {
                    tab.setTextColor(ContextCompat.getColor(getContext(), awesome.getTextColorResId(i)));
                }
                // The icons go on the left and bottom; zero ids leave those sides without a
                // drawable.
                tab.setCompoundDrawablesWithIntrinsicBounds(awesome.getTabIconRes(i), 0, 0, awesome.getBottomIconResId(i));
            }
            // Widths are in pixels; 0 or a negative value falls back to wrapping the text.
            int width = awesome != null && awesome.getItemWidth(i) > 0
                    ? awesome.getItemWidth(i) : ViewGroup.LayoutParams.WRAP_CONTENT;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the pager; the bold state follows from the page-change
                    // listener.
                    viewPager.setCurrentItem(position, true);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Applies the pager's current page to the fresh tabs, since a rebuild fires no page-change
        // event.
        updateSelection(viewPager.getCurrentItem());
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Every tab is reset, so only the selected tab ends up bold; a selected index out of
            // range leaves them all normal.
            tab.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(i == selected);
        }
        // The range check guards only the scroll; smoothScrollTo brings the selected tab's left
        // edge to the bar's left edge, limited by the scroll view at either end.
        if (selected >= 0 && selected < tabs.getChildCount()) {
            View tab = tabs.getChildAt(selected);
            smoothScrollTo(tab.getLeft(), 0);
        }
    }
}
