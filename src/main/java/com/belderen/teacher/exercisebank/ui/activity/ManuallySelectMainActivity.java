/*
 * Lets the teacher pick exercises for homework from two tabs, knowledge points and chapters, for
 * the education stage passed in by the caller. Picks live in two shared singletons:
 * HandOutOrderedDataSource holds ordered exercises and a saved draft id, and DraftExerciseIdCache
 * holds ids taken over from existing drafts. On start a draft-statistics presenter looks up
 * drafts; if they hold exercises, the teacher is asked to merge their ids into the cache. The
 * bottom label shows the combined count and opens the ordered list. Leaving with pending work
 * offers to save under a name entered in InputActivity, or to discard, which deletes any saved
 * draft. Both outcomes clear the stores.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.DraftStatEntity;
import com.belderen.teacher.exercisebank.ui.fragment.ChapterFragment;
import com.belderen.teacher.exercisebank.ui.fragment.KnowledgePointFragment;
import com.belderen.teacher.contract3.DraftStatContract;
import com.belderen.teacher.contract3.ExerciseSaveContract;
import com.belderen.teacher.contract3.KnowledgeListContract;
import com.belderen.teacher.contract3.TextBookContract;
import com.belderen.teacher.event3.ClassOperationEvent;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.exercisebank.presenter.DraftStatPresenter;
import com.belderen.teacher.exercisebank.presenter.ExerciseDraftPresenter;
import com.belderen.teacher.exercisebank.presenter.KnowledgePresenter;
import com.belderen.teacher.exercisebank.presenter.TextBookChapterPresenter;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：手动选择页面
 * <p/>
 */
public class ManuallySelectMainActivity extends LoginBaseActivity implements ExerciseSaveContract.Presenter, DraftStatContract.View2 {
    /**
     * Extra read in onCreate to pick the starting tab: 0 opens knowledge points and 1 opens
     * chapters, matching the fragment order in TabPagerAdapter.
     */
    public static final String EXTRA_TAB_INDEX = "currentTabIndex";

    /**
     * Request code for the name prompt; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_INPUT_NAME = 1100;

    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;

    @BindView(R.id.vp_manually_select_types)
    ViewPager mVpManuallySelectTypes;

    @BindView(R.id.tv_selected_exercise)
    TextView mTvSelectedExercise;

    /**
     * The two tab presenters are built with the stage id in onCreate and get their fragments
     * inside the TabPagerAdapter constructor.
     */
    private KnowledgeListContract.View2 knowledgePointPresenter;
    private TextBookContract.View2 chapterPresenter;
    private ExerciseSaveContract.View2 submitPresenter;
    private DraftStatContract.Presenter selectedPresenter;
    private TabPagerAdapter pagerAdapter;
    /**
     * eduStageId falls back to 0 when the caller passed none; currentTabPosition follows the pager
     * through PageChangeListener.
     */
    private int subjectCode, currentTabPosition, eduStageId;

    @OnClick(R.id.tv_selected_exercise)
    public void onClick(View view) {
        // The two sizes are added without removing ids found in both, so the sum can exceed the
        // label's count; only whether it is positive matters here. Example: 2 ordered ids and 1
        // draft id, one shared, give a sum of 3 and a label of 2.
        int selectedCount = HandOutOrderedDataSource.getInstance().countExercises();
        int draftCount = DraftExerciseIdCache.getInstance().getDraftExerciseIds().size();
        switch (view.getId()) {
            case R.id.tv_selected_exercise:
                // With nothing picked, a tap does nothing rather than opening an empty list.
                if (selectedCount + draftCount <= 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("arg_type", 1);
                bundle.putInt("arg_edu_stage_id", eduStageId);
                startActivityWithBundle(OrderedExerciseListActivity.class, bundle);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manually_select_main);
        // Extras are read first because every presenter below is built with eduStageId.
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
        currentTabPosition = getIntent().getIntExtra(EXTRA_TAB_INDEX, 0);
        subjectCode = UserSession.getInstance().getSubjectCode();
        // Presenters must exist before TabPagerAdapter is created, because its constructor
        // attaches the fragments to knowledgePointPresenter and chapterPresenter.
        knowledgePointPresenter = new KnowledgePresenter(eduStageId);
        chapterPresenter = new TextBookChapterPresenter(eduStageId);
        submitPresenter = new ExerciseDraftPresenter();
        submitPresenter.attachView(this);
        selectedPresenter = new DraftStatPresenter(eduStageId, subjectCode);
        selectedPresenter.attachView(this);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.manually_select_tab));
        mVpManuallySelectTypes.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mVpManuallySelectTypes);
        // The listener is added before setCurrentItem, so a jump to the starting tab is also
        // recorded in currentTabPosition.
        mVpManuallySelectTypes.addOnPageChangeListener(new PageChangeListener());
        mVpManuallySelectTypes.setCurrentItem(currentTabPosition);
        updateSelectedCount();
        // The label is drawn from the stores first; the draft lookup may later add ids and redraw
        // it through the merge dialog.
        loadDraftStats();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // HandOutOrderedDataSource is not cleared here; only the discard, save and delete paths
        // clear it.
        knowledgePointPresenter.detachView();
        chapterPresenter.detachView();
        submitPresenter.detachView();
        selectedPresenter.stop();
        // 清空本地的习题缓存数据
        DraftExerciseIdCache.getInstance().destroy();
    }

    /**
     * Discard path behind the save dialog's cancel button. Without a saved draft id (null or not
     * above 0) there is nothing to delete, so both stores are cleared and the screen closes at
     * once. Otherwise deletion is requested, and onDeleteResult finishes the job.
     */
    private void submitSelection(int stageId, int subjectId) {
        Long draftId = HandOutOrderedDataSource.getInstance().getDraftId();
        if (null == draftId || draftId <= 0) {
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            finish();
            return;
        }
        showProgressDialog();
        submitPresenter.deleteDraft(stageId, subjectId, draftId);
    }

    /**
     * Starts the draft lookup; its result arrives at showStatistics.
     */
    private void loadDraftStats() {
        if (null != selectedPresenter) {
            selectedPresenter.start();
        }
    }

    /**
     * Save path after a name is entered; the progress dialog stays up until onSaveResult dismisses
     * it.
     */
    private void submitWithTaskName(int stageId, int subjectId, String name) {
        showProgressDialog();
        submitPresenter.saveDraft(stageId, subjectId, name);
    }

    /**
     * Counts the union of both stores with no duplicates. Example: ordered [5, 7] and draft [7, 9]
     * give [5, 7, 9], so the label reads 3; with both stores empty the label is hidden.
     */
    private void updateSelectedCount() {
        List<Long> orderedIds = HandOutOrderedDataSource.getInstance().getExerciseIdList();
        List<Long> onGoingIds = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
        for (Long id : onGoingIds) {
            if (!orderedIds.contains(id)) {
                orderedIds.add(id);
            }
        }
        int selectedCount = orderedIds.size();
        mTvSelectedExercise.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
        mTvSelectedExercise.setText(getString(R.string.homework_selected_exercise_count, selectedCount));
    }

    /**
     * Shown when leaving with pending work. It cannot be cancelled by back or by tapping outside,
     * so one of the two buttons must be chosen.
     */
    private void showSaveDraftDialog() {
        new MaterialDialog.Builder(this)
            .content(R.string.warning_draft_save_msg)
            .positiveText(R.string.btn_ok)
            .negativeText(R.string.btn_cancel)
            .cancelable(false)
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Cancel means discard, so no name is asked for.
                    submitSelection(eduStageId, subjectCode);
                }
            })
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The prompt is pre-filled with the stored task name, or a date-based title
                    // when none is stored; the entered name comes back in onActivityResult.
                    String oldName = HandOutOrderedDataSource.getInstance().getTaskName();
                    if (TextUtils.isEmpty(oldName)) {
                        oldName = CommonUtils.getHomeworkDateTitle();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                    bundle.putString("arg_old_name", oldName);
                    startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT_NAME, bundle);
                }
            }).show();
    }

    /**
     * On confirm, the draft id cache is replaced rather than extended by the ids from the drafts,
     * and the label is redrawn; cancel leaves the cache as it was.
     */
    private void showMergeDraftDialog(final List<Long> selectedIds) {
        new MaterialDialog.Builder(this)
            .content(R.string.warning_draft_merge_msg)
            .positiveText(R.string.btn_ok)
            .negativeText(R.string.btn_cancel)
            .cancelable(false)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    DraftExerciseIdCache.getInstance().setDraftExerciseIds(selectedIds);
                    updateSelectedCount();
                }
            }).show();
    }

    @Override
    public void setPresenter(DraftStatContract.Presenter presenter) {
        selectedPresenter = presenter;
    }

    /**
     * Flattens the exercise ids of every draft entry into one list, keeping repeats across
     * entries; a null list, or entries without ids, show no dialog. Example: entries [1, 2] and
     * [2, 3] give [1, 2, 2, 3], and the dialog opens.
     */
    @Override
    public void showStatistics(List<DraftStatEntity.DraftStatisticsDetailsEntity> statisticsDetails) {
        if (null == statisticsDetails) return;
        List<Long> draftIds = new ArrayList<>();
        for (DraftStatEntity.DraftStatisticsDetailsEntity details : statisticsDetails) {
            draftIds.addAll(details.getExerciseIds());
        }
        if (draftIds.size() > 0) {
            showMergeDraftDialog(draftIds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed name prompt with this request code goes on. An empty name does nothing,
        // leaving the teacher here with the stores intact; super runs for every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INPUT_NAME) {
                String taskName = data.getStringExtra("result_text");
                if (!TextUtils.isEmpty(taskName)) {
                    submitWithTaskName(eduStageId, subjectCode, taskName);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void setPresenter(ExerciseSaveContract.View2 presenter) {
    }

    /**
     * On success both stores are cleared and the main screen opens before this one closes. On
     * failure the progress ends, the given message or a generic one is shown, and the teacher
     * stays here to try again.
     */
    @Override
    public void onSaveResult(boolean isSucceed, String msg) {
        dismissProgressDialog();
        if (isSucceed) {
            showToast(getString(R.string.common_operate_suc));
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            MainActivity.launch(this);
            finish();
        } else {
            showToast2(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        }
    }

    /**
     * Unlike saving, deletion clears both stores and closes the screen whatever the outcome; only
     * success posts a ClassOperationEvent of type 2 on the client from ClientHolder.
     */
    @Override
    public void onDeleteResult(boolean isSucceed, String msg) {
        dismissProgressDialog();
        showToast2(msg);
        DraftExerciseIdCache.getInstance().destroy();
        HandOutOrderedDataSource.getInstance().destroy();
        if (isSucceed) {
            ClientHolder.getClient().post(new ClassOperationEvent().setType(2));
        }
        finish();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Keeps currentTabPosition in step with the visible page.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            int lastPosition = currentTabPosition;
            currentTabPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /**
     * Both fragments are created once, in the constructor, in a fixed order: knowledge points at 0
     * and chapters at 1, the positions EXTRA_TAB_INDEX refers to. Titles come from the string
     * array at the same positions.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<BaseFragment> fragments;

        String[] tabNames;

        public TabPagerAdapter(FragmentManager fm, String[] tabNames) {
            super(fm);
            KnowledgePointFragment knowledgePointFragment = KnowledgePointFragment.newInstance(eduStageId);
            knowledgePointPresenter.attachView(knowledgePointFragment);

            ChapterFragment chapterFragment = ChapterFragment.newInstance(eduStageId);
            chapterPresenter.attachView(chapterFragment);

            fragments = new ArrayList<>();
            fragments.add(knowledgePointFragment);
            fragments.add(chapterFragment);
            this.tabNames = tabNames;
        }

        @Override
        public int getCount() {
            return null == fragments ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the list gives null instead of throwing.
            if (null == fragments || position >= fragments.size())
                return null;
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the title array gives an empty title.
            if (null == tabNames || position >= tabNames.length)
                return "";
            return tabNames[position];
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves directly only when the draft cache is empty and there is no saved draft id
        // above 0; otherwise the save dialog decides. Example: an empty cache with draft id 42
        // still opens the dialog.
        List<Long> selectedExercise = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
        boolean noDraft = null == selectedExercise || selectedExercise.size() <= 0;
        Long draftId = HandOutOrderedDataSource.getInstance().getDraftId();
        boolean noSaveId = null == draftId || draftId <= 0;
        if (noDraft && noSaveId) {
            super.onBackPressed();
            return;
        }
        showSaveDraftDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar's up button follows the same rule as onBackPressed; returning true marks the
        // event handled once the dialog is shown.
        if (id == android.R.id.home) {
            List<Long> selectedExercise = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
            boolean noDraft = null == selectedExercise || selectedExercise.size() <= 0;
            Long draftId = HandOutOrderedDataSource.getInstance().getDraftId();
            boolean noSaveId = null == draftId || draftId <= 0;
            if (noDraft && noSaveId) {
                return super.onOptionsItemSelected(item);
            }
            showSaveDraftDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the label each time the screen returns to the front, so changes made to the
        // stores on other screens show up.
        updateSelectedCount();
    }
}
