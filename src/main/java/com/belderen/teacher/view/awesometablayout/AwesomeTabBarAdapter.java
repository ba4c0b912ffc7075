/*
 * Extends FragmentStatePagerAdapter with per-position styling hooks that AwesomeTabBar reads while
 * building its tabs. Every hook returns 0 here, which AwesomeTabBar treats as no styling, so a
 * subclass overrides only the hooks it needs.
 */
package com.belderen.teacher.view.awesometablayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of a ViewPager shown under an {@link AwesomeTabBar}: besides the title, each tab may have
 * a colour, an icon, a badge, a text colour, a bottom icon and a fixed width (0 = none / default).
 */
public abstract class AwesomeTabBarAdapter extends FragmentStatePagerAdapter {

    public AwesomeTabBarAdapter(FragmentManager fm) {
        // The fragment manager goes to FragmentStatePagerAdapter, which adds, removes and saves
        // the page fragments through it.
        super(fm);
    }

    /** Background colour resource of the tab, 0 for none. */
    public int getTabColor(int position) {
        return 0;
    }

    /** Icon drawable resource left of the title, 0 for none. */
    public int getTabIconRes(int position) {
        return 0;
    }

    /** Number shown on the tab, 0 for none. */
    public int getTabBadge(int position) {
        // AwesomeTabBar appends the number only when it is above zero, so negative values also
        // show nothing.
        return 0;
    }

    /** Title colour resource, 0 for the default. */
    public int getTextColorResId(int position) {
        return 0;
    }

    /** Drawable resource under the title, 0 for none. */
    public int getBottomIconResId(int position) {
        return 0;
    }

    /** Width of the tab in pixels, 0 for one that wraps its title. */
    public int getItemWidth(int position) {
        return 0;
    }
}
