/*
 * Hosts the tutoring list screen, made of a toolbar with a sort button, a tab strip and a
 * ViewPager with two TutorListFragment pages: the not-tutored list at index 0 and the tutored list
 * at index 1. onActivityCreated builds both pages into the shared fragments list. TabPagerAdapter
 * serves that list and then overwrites each entry with the instance the pager actually holds,
 * keeping notTutoredFragment and tutoredFragment in step. The sort button opens a SortPopupWindow
 * built in initView, and a selection is forwarded to the not-tutored page. sortPosition only
 * changes when that page accepts the new sort. Activity results are passed on to the tutored page
 * while it is shown.
 */
package com.belderen.teacher.tutor.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;
import com.belderen.teacher.view.popupwindow.SortOption;
import com.belderen.teacher.view.popupwindow.SortPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅导列表界面
 */
public class TutorListContainerFragment extends BaseFragment {
    /**参数，跳转到哪个页签*/
    public static final String ARG_TAB_POS = "tab_pos";

    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.vp_tutor_list_page)
    ViewPager mVpTutorPage;
    /**
     * 排序选项
     */
    private final int[] sortOptionTitles = {R.string.tutor_list_sort_opt_time,
            R.string.tutor_list_sort_opt_count};
    /**
     * Tab分页
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * These point at the pages the pager really shows; instantiateItem replaces them when the
     * pager hands back restored instances.
     */
    private TutorListFragment notTutoredFragment;
    private TutorListFragment tutoredFragment;
    /**
     * After onActivityCreated it holds two pages, not-tutored at index 0 and tutored at index 1.
     * TabPagerAdapter reads and overwrites it by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 跳转到哪个页签
     */
    private int currentTab;

    /**
     * 排序位置
     */
    private int sortPosition;
    /**
     * 排序选项窗口
     */
    private SortPopupWindow sortPopup;
    /**
     * 排序选项数据
     */
    private List<SortOption> sortOptions;

    /**
     * 初始化排序PopupWindow
     */
    private void initSortPopup() {
        sortOptions = new ArrayList<>(2);
        for (int title : sortOptionTitles) {
            SortOption size = new SortOption();
            size.contentStr = getString(title);
            sortOptions.add(size);
        }
        // The popup is built here from initView, and again from the sort button's click handler
        // only when the popup or its options are missing.
        sortPopup = new SortPopupWindow(getHostActivity(), sortOptions);
        sortPopup.setCancelable(true);
        sortPopup.setOnSortSelectedListener(new SortPopupWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(String content, int position) {
                // Picking the option already in use does nothing. Otherwise the change is dropped
                // if the activity is finishing, or if the not-tutored page is absent or not
                // visible.
                if (sortPosition != position) {
                    if (getHostActivity().isFinishing()) {
                        return;
                    }
                    if (notTutoredFragment == null || !notTutoredFragment.isVisible()) {
                        return;
                    }
                    // changeSortType returns false while that page is refreshing or loading more,
                    // so sortPosition keeps its old value and that value is passed to the popup
                    // the next time it opens. Position 1 becomes sort type 2, the count sort.
                    if (notTutoredFragment.changeSortType(position + 1)) {
                        sortPosition = position;
                    }
                }
            }
        });
        // Restores the down arrow however the popup closes; the click handler switches the arrow
        // to up when it shows the popup.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable down = ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_arrow_white_down);
                mTvOperation.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            }
        });
    }

    /**
     * 绑定toolbar
     */
    private void initToolbar() {
        // The toolbar's built-in title is cleared so that the heading comes only from the
        // mTvToolbarTitle view set below.
        mToolbar.setTitle("");
        mTvOperation.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvOperation.setText(R.string.action_sort);
        mTvToolbarTitle.setText(R.string.tutor_label);
        Drawable down = ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_arrow_white_down);
        mTvOperation.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
        ((AppCompatActivity) getHostActivity()).setSupportActionBar(mToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutor_list_container, container, false);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        initToolbar();
        initSortPopup();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments fall back to tab 0, the not-tutored page.
        currentTab = getArguments() == null ? 0 : getArguments().getInt(ARG_TAB_POS);
        // The list is cleared first so that each call starts it again from the two new pages built
        // below.
        fragments.clear();
        notTutoredFragment = TutorListFragment.newInstance(TutorListFragment.TYPE_NOT_TUTORED,
                TutorListFragment.SORT_TYPE_TIME);
        tutoredFragment = TutorListFragment.newInstance(TutorListFragment.TYPE_TUTORED,
                TutorListFragment.SORT_TYPE_TIME);
        fragments.add(notTutoredFragment);
        fragments.add(tutoredFragment);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mVpTutorPage.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mVpTutorPage);
        // currentTab serves as both page index and page type, which match because the pages are
        // added in type order.
        mVpTutorPage.setCurrentItem(currentTab, true);
        // Set here because the page change listener is only added below, so it gets no event for
        // this first page.
        mTvOperation.setVisibility(currentTab == TutorListFragment.TYPE_NOT_TUTORED ?
                View.VISIBLE : View.GONE);
        mVpTutorPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 记录位置
                currentTab = position;
                // 排序只在待辅导界面有显示
                mTvOperation.setVisibility(position == TutorListFragment.TYPE_NOT_TUTORED ?
                        View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles: a showing popup is dismissed, and otherwise the popup is
                // shown with the remembered sortPosition.
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    if (getHostActivity().isFinishing()) {
                        return;
                    }
                    if (sortPopup == null || sortOptions == null) {
                        initSortPopup();
                    }
                    sortPopup.show(mTvOperation, sortPosition);
                    Drawable up = ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_arrow_white_up);
                    mTvOperation.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取当前显示的Tab
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * fragmentTabPos is stored under ARG_TAB_POS and read back in onActivityCreated to pick the
     * first page shown.
     */
    public static TutorListContainerFragment newInstance(int fragmentTabPos) {
        TutorListContainerFragment fragment = new TutorListContainerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_POS, fragmentTabPos);
        fragment.setArguments(args);
        return fragment;
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final int[] tabTitles = {R.string.tutor_list_tab_not_tutor,
                R.string.tutor_list_tab_tutored};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two tabs. getItem and instantiateItem rely on the fragments list having an entry at
            // each of these positions.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may hand back a restored page instead of the one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the returned instance back makes getItem, onActivityResult and the sort
            // handler work on the page that is attached, not on the unused one built in
            // onActivityCreated.
            fragments.set(position, fragment);
            // Position 0 is the not-tutored page because page positions match the type constants.
            if (position == TutorListFragment.TYPE_NOT_TUTORED) {
                notTutoredFragment = (TutorListFragment) fragment;
            } else {
                tutoredFragment = (TutorListFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitles[position]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the tutored page at index 1 receives results, and only while it is visible and not
        // hidden; in every other case the result goes no further.
        Fragment tutored = fragments.get(TutorListFragment.TYPE_TUTORED);
        if (tutored != null && !tutored.isHidden() && tutored.isVisible()) {
            tutored.onActivityResult(requestCode, resultCode, data);
        }
    }

}
