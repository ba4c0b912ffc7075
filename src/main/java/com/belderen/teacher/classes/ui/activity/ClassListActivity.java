/*
 * Shows classes on three tabbed pages and drives their loading through a presenter. On creation it
 * registers on the event bus, attaches a ClassListPresenter, builds the pager and asks for the
 * list. The presenter answers through onClassListLoaded, onClassListError or onLoadNetworkError.
 * Each ends the loading state, then either reveals the tabs and posts a FetchClassListEvent or
 * shows an empty or error screen with a retry. A ReloadClassListEvent only marks the list stale,
 * and the reload runs at the next onResume.
 */
package com.belderen.teacher.classes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.classes.entity.ClassEntity;
import com.belderen.teacher.classes.ui.fragment.ClassListFragment;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.core.contract.ClassListContract;
import com.belderen.teacher.core.event.FetchClassListEvent;
import com.belderen.teacher.core.event.ReloadClassListEvent;
import com.belderen.teacher.core.presenter.ClassListPresenter;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 班级列表页面
 */
public class ClassListActivity extends LoginBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ClassListContract.ClassListView, ClassListFragment.RefreshCallback {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.rl_tab_container)
    RelativeLayout mRlTabContainer;
    @BindView(R.id.vp_class_list)
    ViewPager mVpClassList;

    private ClassListContract.Presenter presenter;
    /**
     * Set by onRefresh so that further pull-to-refresh gestures are ignored while a load runs;
     * only onClassListLoaded clears it again.
     */
    private boolean refreshing;

    private ClassPagerAdapter pagerAdapter;

    /**
     * Set from the event bus in reloadData and consumed in onResume, so any number of reload
     * requests made while the screen is away lead to one load when it returns.
     */
    private boolean needsReload;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        EventBusManager.getInstance().register(this);
        presenter = new ClassListPresenter();
        presenter.attachView(this);
        initViewPager();
        // The first load uses the full-screen loading state, while reloads from onResume and
        // onRefresh use a progress dialog instead.
        showLoading();
        presenter.loadClassList();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_plus, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration and presenter attachment made in onCreate.
        EventBusManager.getInstance().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            showMoreActionDialog();
        }
        // The dialog is shown in addition to the default handling, because super is called for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            showProgressDialog();
            presenter.loadClassList();
            // Cleared after starting the load so later resumes do nothing until another
            // ReloadClassListEvent arrives.
            needsReload=false;
        }
    }

    /**
     * Runs when a ReloadClassListEvent is posted; it only sets a flag, so no loading starts from
     * here.
     */
    @Subscribe
    public void reloadData(ReloadClassListEvent onEvent){
        needsReload=true;
    }

    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            showProgressDialog();
            presenter.loadClassList();
        }
    }

    private void stopLoading() {
        dismissProgressDialog();
        // Avoids switching views on an activity that is already closing, since a result can arrive
        // after finish().
        if (!isFinishing()) {
            showContentView();
        }
    }

    /**
     * 显示班级为空
     */
    private void showEmptyClassList(String message) {
        // A null or empty message falls back to the empty_class_list text.
        String messageStr = TextUtils.isEmpty(message) ?
                getString(R.string.empty_class_list) : message;
        showEmptyState(R.drawable.img_empty_data, messageStr, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingText("");
                presenter.loadClassList();
            }
        });
    }

    /**
     * 显示空消息
     */
    private void showEmptyMessage(String msg) {
        showEmptyState(R.drawable.img_empty_data, msg, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingText("");
                presenter.loadClassList();
            }
        });
    }

    @Override
    public void onClassListLoaded(boolean isSuccess, final String msg, List<ClassEntity> data) {
        // Both successful and failed responses end here; the tab strip is made visible even when
        // isSuccess is false, and refreshing is reset so pull-to-refresh works again.
        stopLoading();
        refreshing = false;
        mRlTabContainer.setVisibility(View.VISIBLE);

        if (!isSuccess) {
            String toastMessage = TextUtils.isEmpty(msg) ? getString(R.string.error_server) : msg;
            showToast(toastMessage);
        }
        // Posted whether or not isSuccess is true, after the loading state has ended.
        EventBusManager.getInstance().post(new FetchClassListEvent());
    }

    @Override
    public void onClassListError(String msg) {
        stopLoading();
        mRlTabContainer.setVisibility(View.GONE);
        showEmptyClassList(msg);
    }

    @Override
    public void setPresenter(ClassListContract.Presenter presenter) {

    }

    @Override
    public View getContentView() {
        return mVpClassList;
    }

    @Override
    public void onLoadNetworkError() {
        // A network failure both toasts and replaces the content with the network error image; its
        // retry shows the full loading state before asking again.
        stopLoading();
        showToastRes(R.string.class_list_fetch_failed);
        showEmptyState(R.drawable.img_error_network, getString(R.string.error_network), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadClassList();
            }
        });
    }


    private void initViewPager() {
        pagerAdapter = new ClassPagerAdapter(getSupportFragmentManager());
        mVpClassList.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mVpClassList);
        // The tab strip stays hidden until onClassListLoaded shows it.
        mRlTabContainer.setVisibility(View.GONE);
    }

    /**
     * 显示加入班级或创建班级
     */
    private void showMoreActionDialog() {

        new MaterialDialog.Builder(this)
                .items(R.array.class_action_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Bundle bundle = new Bundle();
                        // which is the tapped index in R.array.class_action_more, so the array
                        // order must match these cases: 0 opens JoinClassActivity, while 1 and 2
                        // both open CreateVirtualClassActivity with arg_class_type 22 and 21.
                        switch (which) {
                            case 0:
                                openActivity(JoinClassActivity.class);
                                break;
                            case 1:
                                bundle.putInt("arg_class_type", 22);
                                openActivityWithExtras(CreateVirtualClassActivity.class, bundle);
                                break;
                            case 2:
                                bundle.putInt("arg_class_type", 21);
                                openActivityWithExtras(CreateVirtualClassActivity.class, bundle);
                                break;
                            default:
                                break;
                        }
                    }
                }).negativeText(R.string.btn_cancel)
                .show();
    }




    /**
     * Holds three ClassListFragment instances created once with arguments 1, 2 and 3; getItem
     * returns these same instances by index and getPageTitle labels positions 0 to 2 in that
     * order, so both must change together.
     */
    class ClassPagerAdapter extends FragmentStatePagerAdapter {
        List<ClassListFragment> fragments;

        public ClassPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(ClassListFragment.newInstance(1));
            fragments.add(ClassListFragment.newInstance(2));
            fragments.add(ClassListFragment.newInstance(3));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return getString(R.string.class_type_admin);
                case 1:
                    return getString(R.string.class_type_teaching);
                case 2:
                    return getString(R.string.class_type_virtual);
                default:
                    return "";
            }

        }
    }
}
