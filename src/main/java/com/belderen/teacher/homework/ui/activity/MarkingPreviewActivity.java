/*
 * Shows exercises one per page in a swipeable pager and fetches any exercise that is not cached
 * yet through the presenter. Page count and content come from the shared ExerciseDataSource
 * singleton. For an uncached page the adapter builds a placeholder fragment with position -1.
 * Because getItemPosition returns POSITION_NONE for that placeholder, notifyDataSetChanged
 * replaces it once a fetch succeeds. The field position tracks the selected page: page selection
 * writes it, and the previous/next buttons and the title and navigation updates read it. If a
 * fetch fails while nothing at all is cached, the activity finishes and asks its caller to
 * refresh.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.homework.contract.MarkingPreviewContract;
import com.belderen.teacher.homework.event.RefreshExerciseEvent;
import com.belderen.teacher.homework.datasource.ExerciseDataSource;
import com.belderen.teacher.homework.entity.AnalysisExerciseEntity;
import com.belderen.teacher.homework.presenter.MarkingPreviewPresenter;
import com.belderen.teacher.homework.ui.fragment.MarkingPreviewFragment;

public class MarkingPreviewActivity extends BaseActivity2 implements
        MarkingPreviewContract.View2 {

    @BindView(R.id.tv_marking_preview_last)
    TextView mTvMarkingPreviewLast;
    @BindView(R.id.tv_marking_preview_position)
    TextView mTvMarkingPreviewPosition;
    @BindView(R.id.tv_marking_preview_next)
    TextView mTvMarkingPreviewNext;
    @BindView(R.id.vp_marking_preview_exercise_list)
    ViewPager mVpMarkingPreviewExerciseList;
    @BindView(R.id.ll_marking_preview)
    LinearLayout mLlMarkingPreview;

    /**
     * Pager adapter that reads its count from the data source on every call, so pages exist before
     * their exercise content is loaded.
     */
    private ExercisePagerAdapter adapter;

    /**
     * Index of the selected page. It starts from the intent extra and afterwards only
     * onPageSelected changes it; the button handlers and both update methods read it.
     */
    private int position;

    /**
     * The task id, group id and exercise id array are passed unchanged to the presenter and to
     * every page fragment.
     */
    private long taskId;
    private long groupId;
    private long[] exerciseIds;
    private MarkingPreviewContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking_preview);
        presenter = new MarkingPreviewPresenter();
        presenter.attachView(this);
        // This registration is paired with the unregister in onDestroy, so the activity stops
        // receiving events once it is destroyed.
        EventBusManager.getInstance().register(this);
        position = getIntent().getIntExtra("agr_exercise_pos", 0);
        taskId = getIntent().getLongExtra(MarkingStdListActivity.ARG_TASK_ID, 0);
        groupId = getIntent().getLongExtra(MarkingStdListActivity.ARG_GROUP_ID, 0);
        // Null when the caller sent no such extra; each fragment receives it as is.
        exerciseIds = getIntent().getLongArrayExtra(MarkingStdListActivity.ARG_EXERCISE_ID_SIMPLES);
        adapter = new ExercisePagerAdapter(getSupportFragmentManager());
        // The adapter must be attached before setCurrentItem is called, otherwise the pager has no
        // pages to move to.
        mVpMarkingPreviewExerciseList.setAdapter(adapter);
        mVpMarkingPreviewExerciseList.addOnPageChangeListener(new PageChangeListener());
        // When the start exercise is uncached, the page jump and the title wait for onFetchResult,
        // which sets the current item itself. Otherwise both happen right away.
        if (!ExerciseDataSource.getInstance().hasExercise(position)) {
            fetchExercise(position);
        } else {
            mVpMarkingPreviewExerciseList.setCurrentItem(position);
            updateTitle();
        }
        // Runs on both branches because it needs only the page count and the question number, not
        // the exercise content.
        updateNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        presenter.detachView();
    }

    @Override
    public View getContainerView() {
        return mLlMarkingPreview;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Copies the selected index into the outer field. The parameter shadows that field's
            // name, hence the qualified access.
            MarkingPreviewActivity.this.position = position;
            // Exercises are fetched lazily, at the moment their page is selected.
            if (!ExerciseDataSource.getInstance().hasExercise(MarkingPreviewActivity.this.position)) {
                fetchExercise(MarkingPreviewActivity.this.position);
            }
            updateNavigation();
            // Does nothing while the exercise is still missing; onFetchResult calls updateTitle
            // again on success.
            updateTitle();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class ExercisePagerAdapter extends FragmentStatePagerAdapter {

        public ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ExerciseDataSource.getInstance().getCount();
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments built with -1 are placeholders. POSITION_NONE makes the pager drop them
            // and call getItem again on notifyDataSetChanged, while loaded fragments keep the
            // default result and stay in place.
            if (object instanceof MarkingPreviewFragment) {
                return ((MarkingPreviewFragment) object).getPosition() == -1 ?
                        POSITION_NONE : super.getItemPosition(object);
            }
            // Any object that is not a MarkingPreviewFragment is always recreated.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            if (ExerciseDataSource.getInstance().hasExercise(position)) {
                return MarkingPreviewFragment.newInstance(position, taskId, groupId, exerciseIds);
            }
            // The -1 position marks a placeholder page for an exercise that is not in the data
            // source yet.
            return MarkingPreviewFragment.newInstance(-1, taskId, groupId, exerciseIds);
        }


    }

    /**
     * Moves one page forward or back with animation. ViewPager clamps the index to the valid
     * range, and the matching button is hidden at either end anyway.
     */
    @OnClick({R.id.tv_marking_preview_next, R.id.tv_marking_preview_last})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_marking_preview_next) {
            mVpMarkingPreviewExerciseList.setCurrentItem(position + 1, true);
        } else if (view.getId() == R.id.tv_marking_preview_last) {
            mVpMarkingPreviewExerciseList.setCurrentItem(position - 1, true);
        }
    }

    /**
     * Shows the data source's question number for the current page. With five pages, position 0
     * hides the previous button and position 4 hides the next one; INVISIBLE keeps the space they
     * take in the layout.
     */
    private void updateNavigation() {
        mTvMarkingPreviewPosition.setText(getResources().
                getString(R.string.marking_preview_title, ExerciseDataSource.getInstance().getQuestionNo(position)));
        mTvMarkingPreviewLast.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mTvMarkingPreviewNext.setVisibility(position == (adapter.getCount() - 1) ?
                View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A status of 1 selects the analysis title, while null or any other value selects the marking
     * preview title. Nothing changes while the exercise is still uncached.
     */
    private void updateTitle() {
        AnalysisExerciseEntity exercise = ExerciseDataSource.getInstance().getExercise(position);
        if (exercise != null) {
            Integer doObjective = ExerciseDataSource.getInstance().getExerciseStatus(exercise.getExerciseId());
            if (doObjective != null && doObjective == 1) {
                toolbar.setTitle(R.string.homework_detail_exercise_analysis);
            } else {
                toolbar.setTitle(R.string.marking_preview);
            }
            setupToolbar(toolbar);
        }

    }

    @Override
    public void setPresenter(MarkingPreviewContract.Presenter presenter) {

    }

    private void fetchExercise(int pos) {
        // The presenter takes the group id before the task id.
        presenter.fetchExercise(groupId, taskId, pos);
    }

    /**
     * On success the pager is moved to position, which the initial fetch path skipped, and
     * notifyDataSetChanged swaps the placeholder for a loaded page. On failure the activity closes
     * only when nothing is cached, so any exercises already shown stay reachable.
     */
    @Override
    public void onFetchResult(boolean success, String msg) {
        if (success) {
            updateTitle();
            mVpMarkingPreviewExerciseList.setCurrentItem(position);
            adapter.notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(msg)) {
                showToast(R.string.common_fetch_data_fail);
            } else {
                showMessage(msg);
            }
            if (ExerciseDataSource.getInstance().getCachedCount() == 0) {
                finishWithRefresh();
            }
        }
    }

    /**
     * Follows the same rule as a failed fetch: the activity closes only if no exercise was ever
     * cached.
     */
    @Override
    public void onNetworkError() {
        showToast(R.string.common_network_fail);
        if (ExerciseDataSource.getInstance().getCachedCount() == 0) {
            finishWithRefresh();
        }
    }

    /**
     * Returns RESULT_OK with need_refresh_data set to true, so the caller knows it should reload.
     */
    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("need_refresh_data", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe
    public void refreshExerciseAdapter(RefreshExerciseEvent event) {

    }
}
