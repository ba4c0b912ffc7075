/*
 * Shows a swipeable preview of the exercises in AnalysisExerciseCache, one page each, starting at
 * the position given by the launching intent. A page not yet in the cache is fetched by position
 * through a HomeworkAnalysisPresenter, and onAnalysisLoaded then moves the pager and refreshes the
 * adapter so that placeholder pages are rebuilt. The shown index is held in currentPosition, which
 * the page listener, the previous/next buttons and the title and navigation updates all read. A
 * failed load closes the screen with a refresh result only when the cache holds no pages. The
 * event-bus registration and the presenter attachment made in onCreate are undone in onDestroy.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.exercisebank.datasource.AnalysisExerciseCache;
import com.belderen.teacher.exercisebank.entity.BaseExerciseWithoutQuestionEntity;
import com.belderen.teacher.exercisebank.ui.fragment.MarkingPreviewFragment;
import com.belderen.teacher.contract3.ExerciseOperationContract;
import com.belderen.teacher.event3.EmptyMarker;
import com.belderen.teacher.exercisebank.presenter.HomeworkAnalysisPresenter;

/**
 * 批改预览
 *
 */
public class MarkingPreviewActivity extends LoginBaseActivity implements ExerciseOperationContract.Presenter {

    /**
     * Holds the HomeworkAnalysisPresenter created in onCreate; this activity calls
     * loadHomeworkAnalysis on it and detaches it in onDestroy.
     */
    private ExerciseOperationContract.View2 presenter;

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
     * Index of the page on screen: it comes from the intent, onPageSelected updates it, and the
     * title, navigation and button code read it.
     */
    private int currentPosition;
    private long taskId;
    private long groupId;
    /**
     * Passed unchanged to every fragment the adapter creates; it is null when the launching intent
     * carries no such extra.
     */
    private long[] exerciseIds;
    private ExercisePagerAdapter adapter;

    /**
     * Requests the analysis for one list position, using the group and task ids read from the
     * intent in onCreate.
     */
    private void loadExercise(final int positionInList) {
        presenter.loadHomeworkAnalysis(groupId, taskId, positionInList);
    }

    /**
     * Returns RESULT_OK with need_refresh_data=true to the caller, then closes the screen.
     */
    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("need_refresh_data", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The label shows the cached title for currentPosition. INVISIBLE keeps each button's space in
     * the layout: with 5 pages, position 0 hides "last" and position 4 hides "next".
     */
    private void updateNavigation() {
        mTvMarkingPreviewPosition.setText(getResources().getString(
                R.string.marking_preview_title, AnalysisExerciseCache.getInstance().getTitle(currentPosition)));
        mTvMarkingPreviewLast.setVisibility(currentPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        mTvMarkingPreviewNext.setVisibility(currentPosition == adapter.getCount() - 1
                ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Does nothing while the exercise at currentPosition is not cached, so the toolbar keeps its
     * previous title until the data arrives. A null type, or any type other than 1, gives the
     * marking-preview title.
     */
    private void updateTitle() {
        BaseExerciseWithoutQuestionEntity exercise = AnalysisExerciseCache.getInstance().getAnalysisExercise(currentPosition);
        if (exercise == null) return;
        Integer type = AnalysisExerciseCache.getInstance().getExerciseType(exercise.getExerciseId());
        if (type != null && type == 1) {
            toolbar.setTitle(R.string.homework_detail_exercise_analysis);
        } else {
            toolbar.setTitle(R.string.marking_preview);
        }
        setSupportActionBar(toolbar);
    }

    @Override
    public void onAnalysisLoaded(boolean success, String msg) {
        // On success the pager is moved to currentPosition, which onCreate skips for an uncached
        // start page. notifyDataSetChanged then makes getItemPosition drop the placeholder
        // fragments so that getItem builds them again with real positions.
        if (success) {
            updateTitle();
            mVpMarkingPreviewExerciseList.setCurrentItem(currentPosition);
            adapter.notifyDataSetChanged();
        } else {
            // Covers both a null and an empty message, using the generic fetch-failure text.
            if (TextUtils.isEmpty(msg)) {
                showToastRes(R.string.common_fetch_data_fail);
            } else {
                showToast2(msg);
            }
            // If earlier pages are already cached, the user stays on the screen after the toast.
            if (AnalysisExerciseCache.getInstance().getPageCount() == 0) {
                finishWithRefresh();
            }
        }
    }

    @Override
    public void setPresenter(ExerciseOperationContract.View2 presenter) {
    }


    @Override
    public View getStatusTargetView() {
        return mLlMarkingPreview;
    }

    @Override
    public void showNetworkError() {
        showToastRes(R.string.common_network_fail);

        // Same rule as in onAnalysisLoaded: a failure closes the screen only when the cache holds no
        // pages.
        if (AnalysisExerciseCache.getInstance().getPageCount() == 0) {
            finishWithRefresh();
        }
    }

    /**
     * Moves the pager by one with a smooth scroll. onPageSelected then updates currentPosition,
     * loads the page if needed and refreshes the buttons.
     */
    @OnClick({R.id.tv_marking_preview_next, R.id.tv_marking_preview_last})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_marking_preview_next) {
            mVpMarkingPreviewExerciseList.setCurrentItem(currentPosition + 1, true);
        } else if (view.getId() == R.id.tv_marking_preview_last) {
            mVpMarkingPreviewExerciseList.setCurrentItem(currentPosition - 1, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking_preview);
        presenter = new HomeworkAnalysisPresenter();
        presenter.attachView(this);
        ClientHolder.getClient().register(this);
        // The key is spelled "agr_exercise_pos" here; a missing extra starts at page 0, and
        // missing ids default to 0.
        currentPosition = getIntent().getIntExtra("agr_exercise_pos", 0);
        taskId = getIntent().getLongExtra("arg_task_id", 0);
        groupId = getIntent().getLongExtra("arg_group_id", 0);
        exerciseIds = getIntent().getLongArrayExtra("arg_exerciseIdSimples");
        // The adapter must exist before updateNavigation runs at the end of onCreate, because it
        // reads adapter.getCount().
        adapter = new ExercisePagerAdapter(getSupportFragmentManager());
        mVpMarkingPreviewExerciseList.setAdapter(adapter);
        mVpMarkingPreviewExerciseList.addOnPageChangeListener(new PageChangeListener());
        // An uncached start page is fetched first, and the pager is not moved to it here;
        // onAnalysisLoaded does that once the data is in.
        if (!AnalysisExerciseCache.getInstance().hasPage(currentPosition)) {
            loadExercise(currentPosition);
        } else {
            mVpMarkingPreviewExerciseList.setCurrentItem(currentPosition);
            updateTitle();
        }
        updateNavigation();
    }

    @Subscribe
    public void refreshExerciseAdapter(EmptyMarker event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        ClientHolder.getClient().unregister(this);
        presenter.detachView();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stores the new index before loading and refreshing, because loadExercise,
            // updateNavigation and updateTitle all work from currentPosition.
            currentPosition = position;

            if (!AnalysisExerciseCache.getInstance().hasPage(currentPosition)) {
                loadExercise(currentPosition);
            }
            updateNavigation();
            updateTitle();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The page count is the cache's exercise count, not its loaded-page count. Exercises whose
     * pages are not loaded yet still get a page, shown as a placeholder fragment.
     */
    private class ExercisePagerAdapter extends FragmentStatePagerAdapter {

        public ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return AnalysisExerciseCache.getInstance().getExerciseCount();
        }

        @Override
        public Fragment getItem(int position) {
            // A cached position gets a fragment for that position; an uncached one gets a
            // placeholder built with position -1.
            return AnalysisExerciseCache.getInstance().hasPage(position) ? MarkingPreviewFragment.newInstance(position, taskId, groupId, exerciseIds)
                    : MarkingPreviewFragment.newInstance(-1, taskId, groupId, exerciseIds);
        }

        @Override
        public int getItemPosition(Object object) {
            // Loaded fragments keep the base class's answer. Placeholders (position -1) and any
            // other object return POSITION_NONE, so the next notifyDataSetChanged destroys them
            // and asks getItem again.
            if (object instanceof MarkingPreviewFragment && ((MarkingPreviewFragment) object).getPosition() != -1) {
                return super.getItemPosition(object);
            } else {
                return POSITION_NONE;
            }
        }

    }

}
