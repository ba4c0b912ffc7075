/*
 * Lets a teacher pick exercises by hand from three tabs and then publish them as homework.
 * onCreate builds two ManualSelectPresenter objects for the first two tabs and a HandOutPresenter
 * for publishing, and the pager adapter attaches the first two to their fragments. The chosen
 * exercises are kept in the shared HandOutOrderedDataSource singleton. This screen reads it for
 * the count label and releases it when the user discards or after a successful publish. Leaving
 * with a non-empty selection opens a dialog: cancel discards and closes, while OK asks for a
 * homework name through InputActivity. A non-empty name is published, and on success MainActivity
 * opens at tab 1.
 */
package com.belderen.teacher.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.homework.contract.HandOutContract;
import com.belderen.teacher.homework.contract.KnowledgePointContract;
import com.belderen.teacher.homework.presenter.HandOutPresenter;
import com.belderen.teacher.homework.presenter.ManualSelectPresenter;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.ui.fragment.ItemBankGroupFragment;
import com.belderen.teacher.homework.ui.fragment.KnowledgePointAndChapterFragment;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;

/**
 * 手动选题首页
 */
public class ManuallySelectMainActivity extends BaseActivity2 implements
        HandOutContract.View2 {
    /**
     * 请求码
     */
    private static final int REQUEST_INPUT_NAME = 1100;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.vp_manually_select_types)
    ViewPager mVpManuallySelectTypes;
    @BindView(R.id.tv_selected_exercise)
    TextView mTvSelectedExercise;

    /**
     * Supported edu stage id
     */
    private int eduStageId;
    /**
     * 当前显示第几个标签页
     */
    private int currentPage;


    /**
     * VIEW PAGER ADAPTER
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * 知识点
     */
    private KnowledgePointContract.Presenter firstTabPresenter;
    /**
     * 章节
     */
    private KnowledgePointContract.Presenter secondTabPresenter;

    //出题者presenter
    private HandOutContract.Presenter presenter;


    @Override
    protected void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manually_select_main);
        // Defaults to 0 when absent; the same id goes to both tab presenters, all three fragments
        // and the selected-exercise list screen.
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
        //1.
        firstTabPresenter = new ManualSelectPresenter(eduStageId);
        secondTabPresenter = new ManualSelectPresenter(eduStageId);
        presenter = new HandOutPresenter();
        presenter.attachView(this);
        //2.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getResources()
                .getStringArray(R.array.manually_select_tab));
        mVpManuallySelectTypes.setAdapter(pagerAdapter);

        mTabLayout.setViewPager(mVpManuallySelectTypes);
        mVpManuallySelectTypes.addOnPageChangeListener(new PageChangeListener());

        // currentPage is 0 on a fresh instance, so the first tab is shown at start.
        mVpManuallySelectTypes.setCurrentItem(currentPage);
        mTvSelectedExercise.setText(getString(R.string.homework_selected_exercise_count,
                HandOutOrderedDataSource.getInstance().getExerciseCount()));
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so changes made to the shared selection while this screen was
        // hidden are shown when it returns.
        mTvSelectedExercise.setText(getString(R.string.homework_selected_exercise_count,
                HandOutOrderedDataSource.getInstance().getExerciseCount()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        firstTabPresenter.release();
        secondTabPresenter.release();
        //4.发布作业Presenter释放所有资源
        presenter.release();
    }

    @Override
    public void setPresenter(HandOutContract.Presenter presenter) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // With at least one exercise selected, the Up button opens the exit dialog and the
            // event counts as handled; otherwise the base class handles it.
            case android.R.id.home: {
                if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
                    showExitConfirmDialog();
                    result = true;
                } else {
                    result = super.onOptionsItemSelected(item);
                }
            }
            break;
            default: {
                result = super.onOptionsItemSelected(item);
            }
            break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the Up button, so both exits warn before dropping a
        // selection.
        if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Show warning removing all exercise ids dialog;
     */
    private void showExitConfirmDialog() {
        // cancelable(false) makes the user choose a button: the negative button discards the
        // selection and finishes, and the positive button leads to naming the homework.
        new MaterialDialog.Builder(this)
                .content(R.string.warning_selected_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        HandOutOrderedDataSource.getInstance().release();
                        finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Suggests the stored search keyword as the name, or
                        // AppUtils.getDefaultName() when the keyword is null or empty.
                        String keyword = HandOutOrderedDataSource.getInstance().getSearchKeyword();
                        if (TextUtils.isEmpty(keyword)) {
                            keyword = AppUtils.getDefaultName();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                        bundle.putString("arg_old_name", keyword);
                        launchActivityForResult(InputActivity.class, REQUEST_INPUT_NAME, bundle);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for REQUEST_INPUT_NAME with a non-empty name starts publishing; an empty
        // name leaves the selection and the screen as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INPUT_NAME: {
                    String newName = data.getStringExtra("result_text");
                    if (!TextUtils.isEmpty(newName)) {
                        submitTitle(newName);
                    }
                }
                break;
            }
        }
        //调用super的方法是为了传递data到fragment
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_selected_exercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selected_exercise: {
                // The list screen opens only when at least one exercise is selected; otherwise the
                // tap does nothing.
                if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
                    Bundle args = new Bundle();
                    args.putInt("arg_type", 1);
                    args.putInt("arg_edu_stage_id", eduStageId);
                    launchActivity(OrderedExerciseListActivity.class, args);
                }
            }
            break;
            default:
                break;
        }
    }

    private void submitTitle(String title) {
        // The loading dialog stays up until onOperationResult dismisses it.
        showLoadingDialog();
        presenter.handOut(title);
    }

    @Override
    public void onOperationResult(boolean success, String errorMsg) {
        dismissProgressDialog();
        if (success) {
            showToast(R.string.common_operate_suc);
            HandOutOrderedDataSource.getInstance().release();
            MainActivity.startAtTab(this, 1);
            finish();
        } else { //失败
            showErrorToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.common_operate_fail) : errorMsg);
        }
    }

    /**
     * Builds all three tab fragments up front: tabs 0 and 1 are KnowledgePointAndChapterFragment
     * instances with modes 0 and 1, each attached to its own presenter, and tab 2 is the item bank
     * group fragment. As an inner class it reads the activity's eduStageId and presenters, so it
     * must be built after those are set.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<BaseFragment> fragments;
        String[] titles;

        public TabPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            KnowledgePointAndChapterFragment firstFragment =
                    KnowledgePointAndChapterFragment.newInstance(0, false, eduStageId);
            firstTabPresenter.attachView(firstFragment);

            KnowledgePointAndChapterFragment secondFragment =
                    KnowledgePointAndChapterFragment.newInstance(1, false, eduStageId);
            secondTabPresenter.attachView(secondFragment);

            fragments = new ArrayList<>();
            fragments.add(firstFragment);
            fragments.add(secondFragment);
            fragments.add(ItemBankGroupFragment.newInstance(eduStageId));

            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the list returns null instead of throwing.
            return (fragments == null || (position >= fragments.size())) ? null
                    : fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter may return a fragment restored from saved state instead of the one
            // built in the constructor. In that case the matching presenter is re-attached to the
            // returned instance and the list entry is replaced, so the presenters work with the
            // fragment that is actually shown. Tab 2 has no presenter here, so only its list entry
            // is updated.
            Object item = super.instantiateItem(container, position);
            if (item != fragments.get(position)) {
                if (position == 0) {
                    firstTabPresenter.attachView((KnowledgePointAndChapterFragment) item);
                } else if (position == 1) {
                    secondTabPresenter.attachView((KnowledgePointAndChapterFragment) item);
                }
                fragments.set(position, (BaseFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            // A count of 3 while the list exists, matching the three fragments built in the
            // constructor.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing title gives an empty string; for example, with only two titles, tab 2
            // shows a blank label.
            return (titles == null || (position >= titles.length)) ? "":titles[position];
        }
    }

    /**
     * 用以监听滑动试题的不同页面
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Only onPageSelected affects state; scroll callbacks are ignored.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (currentPage != position) {
            }
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
