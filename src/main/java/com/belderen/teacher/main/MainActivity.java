/*
 * Home screen of four tabs (exam, homework, learning analysis, mine), each a fragment placed in
 * R.id.content. onCreate reads the starting tab index from the intent, init attaches the presenter
 * and adds that tab's fragment, and checkLoginState asks the presenter for upgrade, permission and
 * class data. A tap goes onClick → selectTab, which highlights the tab and calls switchFragment.
 * switchFragment hides currentFragment and shows or adds the target, so each tab keeps one
 * fragment instance, found first by its tag. The presenter reports back through showUpgradeResult.
 */
package com.belderen.teacher.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.examination.ui.fragment.ExamFragment;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.homework.ui.fragment.HomeworkFragmentKt;
import com.belderen.teacher.main.contract.MainContract;
import com.belderen.teacher.main.presenter.MainPresenterImpl;
import com.belderen.teacher.mine.ui.fragment.MineFragmentKt;
import com.belderen.teacher.newreport.report.ui.fragment.LearnAnalysisFragment;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;
import com.belderen.teacher.upgrade.UpgradeService;
import com.belderen.teacher.utils.log.LogUtils;

import java.util.List;

public class MainActivity extends LoginBaseActivity implements MainContract.MainView {
    /**
     * 标签记录
     */
    public static final String KEY_MAIN_TAB_INDEX = "main_tab_index";

    /**
     *  学案
     */
    private static final String TAB_HOMEWORK = "tab_homework";

    /**
     * 考试
     */
    private static final String TAB_EXAM = "tab_exam";
    /**
     *  学情分析
     */
    private static final String TAB_LEARN_ANALYSIS = "tab_learn_analysis";
    /***
     * 我的
     */
    private static final String TAB_MINE = "tab_mine";
    /**
     * 考试
     */
    public static final int INDEX_EXAM = 0;
    /**
     * 学案
     */
    public static final int INDEX_HOMEWORK = 1;
    /**
     * 学情分析
     */
    public static final int INDEX_LEARN_ANALYSIS = 2;
    /**
     * 我的
     */
    public static final int INDEX_MINE = 3;
    /**
     * Window for the second back press. With a press at t=0 showing the toast, a press at t=1500
     * ms exits, while a press at t=2500 ms only shows the toast again.
     */
    private static final long EXIT_INTERVAL_MS = 2000L;

    /**
     * Defaults to 0, which is INDEX_EXAM, so the exam tab opens both when the intent has no extras
     * and when the extras lack KEY_MAIN_TAB_INDEX.
     */
    private int initialTabIndex;

    @BindView(R.id.iv_exam)
    ImageView mIvExam;
    @BindView(R.id.tv_exam)
    TextView mTvExam;
    @BindView(R.id.iv_learn_analysis)
    ImageView mIvLearnAnalysis;
    @BindView(R.id.tv_learn_analysis)
    TextView mTvLearnAnalysis;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    /**
     * The fragment now visible. switchFragment compares the target with it and hides it; init and
     * switchFragment are the only places that assign it.
     */
    private Fragment currentFragment;
    /**
     * Per-tab fragment reference, like examFragment, learnAnalysisFragment and mineFragment. Each
     * is refreshed from the fragment manager by tag before use, and onAttachFragment fills it in
     * when empty.
     */
    private Fragment homeworkFragment;
    private Fragment examFragment;
    @BindView(R.id.iv_homework)
    ImageView mIvHomework;
    @BindView(R.id.tv_homework)
    TextView mTvHomework;

    /**
     * Tag of the last tab tapped; only onClick writes it.
     */
    private String currentTab;
    private MainContract.MainPresenter presenter;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnreadCount;
    /**
     * Time of the back press that showed the exit toast; 0 makes the first press always land
     * outside EXIT_INTERVAL_MS.
     */
    private long lastBackPressTime = 0L;
    private Fragment learnAnalysisFragment;
    private Fragment mineFragment;

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes every
     * activity already in the task, so this screen becomes the only one. It then opens on the
     * homework tab.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MAIN_TAB_INDEX, INDEX_HOMEWORK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Because super is not called, nothing goes into outState for the views or fragments. A
     * recreated activity therefore rebuilds its starting tab from the intent extras.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment fragment, String tag) {
        // Tapping the tab already shown ends here; the transaction passed in is never committed.
        if (currentFragment == fragment) {
            return;
        }
        // First fragment with nothing yet shown: there is nothing to hide, so it is only added.
        if (currentFragment == null && !fragment.isAdded()) {
            fragmentTransaction.add(R.id.content, fragment, tag).commit();
        }

        else if (!fragment.isAdded()) {
            // Hiding the old fragment and adding the new one are committed together, so the two
            // never appear at once.
            fragmentTransaction.hide(currentFragment).add(R.id.content, fragment, tag).commit();
        }

        else {
            // An added fragment is only made visible again, so it keeps its views and state from
            // the last time it was shown.
            fragmentTransaction.hide(currentFragment).show(fragment).commit();
        }
        // Recorded last, so the next call hides this fragment.
        currentFragment = fragment;

    }

    /**
     * Must run before checkLoginState, which uses the presenter created here.
     */
    private void init() {
        presenter = new MainPresenterImpl();
        presenter.attachView(this);
        // createTabFragment also highlights the matching tab. For an unknown index it returns null
        // and no fragment is added.
        currentFragment = createTabFragment(initialTabIndex);
        // The isAdded check avoids adding a second copy when the fragment manager already holds
        // this tab's fragment under its tag.
        if (currentFragment != null && !currentFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, currentFragment, getTabTag(initialTabIndex))
                    .commit();
        }
    }

    private void checkLoginState() {
        presenter.checkUpgrade();
        presenter.loadPermissions();
        presenter.loadAdminClasses();
        // A user ID of 0 is treated as no logged-in user. The login screen is then opened through
        // an implicit action, with NEW_TASK so it starts in its own task.
        if (SessionManager.getInstance().getUserInfo().getUserId() == 0L) {
            Intent userun = new Intent();
            userun.setAction("com.belderen.client.teacher.login");
            userun.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(userun);
        }
    }

    /**
     * 创建或者获取已有实例
     */
    private Fragment createTabFragment(final int position) {
        switch (position) {
            case INDEX_HOMEWORK:
                homeworkFragment = getSupportFragmentManager().findFragmentByTag(TAB_HOMEWORK);
                if (homeworkFragment == null) {
                    homeworkFragment = HomeworkFragmentKt.Companion.newInstance();
                }
                mIvHomework.setSelected(true);
                mTvHomework.setSelected(true);
                return homeworkFragment;
            case INDEX_EXAM:
                examFragment = getSupportFragmentManager().findFragmentByTag(TAB_EXAM);
                if (examFragment == null) {
                    examFragment = ExamFragment.newInstance();
                }
                mIvExam.setSelected(true);
                mTvExam.setSelected(true);
                return examFragment;
            case INDEX_LEARN_ANALYSIS:
                learnAnalysisFragment = getSupportFragmentManager().findFragmentByTag(TAB_LEARN_ANALYSIS);
                if (learnAnalysisFragment == null) {
                    learnAnalysisFragment = LearnAnalysisFragment.newInstance();
                }
                mIvLearnAnalysis.setSelected(true);
                mTvLearnAnalysis.setSelected(true);
                return learnAnalysisFragment;
            case INDEX_MINE:
                mineFragment = getSupportFragmentManager().findFragmentByTag(TAB_MINE);
                if (mineFragment == null) {
                    mineFragment = MineFragmentKt.Companion.newInstance();
                }
                mIvMine.setSelected(true);
                mTvMine.setSelected(true);
                return mineFragment;
            default:
                break;
        }
        return null;
    }

    /**
     * Clears all eight tab views first, so exactly one icon and label pair stays selected. An
     * unknown tag leaves none selected.
     */
    private void updateTabSelection(String currentTab) {
        clearTabSelection();
        switch (currentTab) {
            case TAB_EXAM:
                mIvExam.setSelected(true);
                mTvExam.setSelected(true);
                break;
            case TAB_LEARN_ANALYSIS:
                mIvLearnAnalysis.setSelected(true);
                mTvLearnAnalysis.setSelected(true);
                break;
            case TAB_MINE:
                mIvMine.setSelected(true);
                mTvMine.setSelected(true);
                break;
            case TAB_HOMEWORK:
                mIvHomework.setSelected(true);
                mTvHomework.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void clearTabSelection() {
        mIvHomework.setSelected(false);
        mIvExam.setSelected(false);
        mIvLearnAnalysis.setSelected(false);
        mIvMine.setSelected(false);
        mTvHomework.setSelected(false);
        mTvExam.setSelected(false);
        mTvLearnAnalysis.setSelected(false);
        mTvMine.setSelected(false);
    }

    /**
     * 隐藏红点
     */
    private void hideUnreadBadge() {
        // Runs on every resume; nothing in this class makes the badge visible again.
        mTvUnreadCount.setVisibility(View.GONE);
    }

    /**
     * Left empty because init creates and attaches the presenter itself.
     */
    @Override
    public void setPresenter(MainContract.MainPresenter presenter) {
    }

    @Override
    public void showUpgradeResult(boolean isSuccess, UpgradeInfoEntity entity) {
        // A failed check or a missing entity does nothing. On success the upgrade UI is shown and
        // the newest version name is stored in app preferences.
        if (isSuccess && entity != null) {
            UpgradeService.getInstance().showUpgrade(this, entity);
            String newestVersion = entity.getVersion();
            AppConfigPrefs.getInstance().setUpgradeVersionName(newestVersion);
        }

    }

    /**
     * The highlight is updated first, then the tab's fragment is looked up by tag, created if
     * missing, and handed to switchFragment. An unknown tag clears the highlight and commits
     * nothing.
     */
    public void selectTab(final String currentTab) {
        updateTabSelection(currentTab);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (currentTab) {
            case TAB_HOMEWORK:
                homeworkFragment = getSupportFragmentManager().findFragmentByTag(TAB_HOMEWORK);
                if (homeworkFragment == null) {
                    homeworkFragment = HomeworkFragmentKt.Companion.newInstance();
                }
                switchFragment(fragmentTransaction, homeworkFragment, TAB_HOMEWORK);
                break;
            case TAB_EXAM:
                examFragment = getSupportFragmentManager().findFragmentByTag(TAB_EXAM);
                if (examFragment == null) {
                    examFragment = ExamFragment.newInstance();
                }
                switchFragment(fragmentTransaction, examFragment, TAB_EXAM);
                break;
            case TAB_LEARN_ANALYSIS:
                learnAnalysisFragment = getSupportFragmentManager().findFragmentByTag(TAB_LEARN_ANALYSIS);
                if (learnAnalysisFragment == null) {
                    learnAnalysisFragment = LearnAnalysisFragment.newInstance();
                }
                switchFragment(fragmentTransaction, learnAnalysisFragment, TAB_LEARN_ANALYSIS);
                break;
            case TAB_MINE:
                mineFragment = getSupportFragmentManager().findFragmentByTag(TAB_MINE);
                if (mineFragment == null) {
                    mineFragment = MineFragmentKt.Companion.newInstance();
                }
                switchFragment(fragmentTransaction, mineFragment, TAB_MINE);
                break;
            default:
                break;
        }

    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment the manager holds gets every result, visible or hidden, so each fragment
        // must filter by its own requestCode.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        LogUtils.d(className, "onAttachFragment");
        super.onAttachFragment(fragment);
        // Fills in a tab reference when the manager attaches a fragment of that type, for example
        // one restored under its tag. A reference already set is left alone.
        if (homeworkFragment == null && fragment instanceof HomeworkFragmentKt) {
            homeworkFragment = fragment;
        } else if (examFragment == null && fragment instanceof ExamFragment) {
            examFragment = fragment;
        } else if (learnAnalysisFragment == null && fragment instanceof LearnAnalysisFragment) {
            learnAnalysisFragment = fragment;
        } else if (mineFragment == null && fragment instanceof MineFragmentKt) {
            mineFragment = fragment;
        }
    }

    @Override
    public void onBackPressed() {
        long newPressTime = System.currentTimeMillis();
        // Example: a press 2500 ms after the last toast shows the toast again and resets the time.
        // A press within 2000 ms goes to the else branch.
        if (newPressTime - lastBackPressTime > EXIT_INTERVAL_MS) {
            showToastRes(R.string.double_click_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The exit runs 200 ms later rather than at once. lastBackPressTime is not updated
            // here, so further presses in that window each post another exit.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BeldeRenApp.getInstance().exitApp();
                }
            }, 200L);
        }
    }

    @OnClick({R.id.ll_homework, R.id.ll_exam, R.id.ll_learn_analysis, R.id.ll_mine})
    public void onClick(View v) {
        // currentTab is stored before selectTab so it names the tab just chosen.
        switch (v.getId()) {
            case R.id.ll_homework:
                currentTab = TAB_HOMEWORK;
                selectTab(currentTab);
                break;
            case R.id.ll_exam:
                currentTab = TAB_EXAM;
                selectTab(currentTab);
                break;
            case R.id.ll_learn_analysis:
                currentTab = TAB_LEARN_ANALYSIS;
                selectTab(currentTab);
                break;
            case R.id.ll_mine:
                currentTab = TAB_MINE;
                selectTab(currentTab);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so the client holds this activity only
        // while it exists.
        ClientHolder.getClient().register(this);
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            // Missing key falls back to INDEX_EXAM; see initialTabIndex for the case with no
            // extras at all.
            initialTabIndex = intentBundle.getInt(KEY_MAIN_TAB_INDEX, INDEX_EXAM);
        }
        init();
        checkLoginState();
    }

    @Override
    protected void onDestroy() {
        ClientHolder.getClient().unregister(this);
        // The draft exercise cache is torn down with this screen, so its contents do not outlive
        // the home screen.
        DraftExerciseIdCache.getInstance().destroy();
        // The null check covers a destroy that happens before init has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideUnreadBadge();
    }

    /**
     * Inverse of the index constants, used for the fragment tag in init. Unknown indexes give an
     * empty tag.
     */
    private String getTabTag(int tab) {
        switch (tab) {
            case INDEX_EXAM:
                return TAB_EXAM;
            case INDEX_HOMEWORK:
                return TAB_HOMEWORK;
            case INDEX_LEARN_ANALYSIS:
                return TAB_LEARN_ANALYSIS;
            case INDEX_MINE:
                return TAB_MINE;
            default:
                return "";
        }
    }

}
