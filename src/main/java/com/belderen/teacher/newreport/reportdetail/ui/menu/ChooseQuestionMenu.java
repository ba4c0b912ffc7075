/*
 * Shows a popup on the right side of the screen that lists exercises so the user can pick one. The
 * list is either grouped under type-name header rows in index order, or shown as a flat
 * three-column grid ordered by score rate. showWithHeadHeight stores its inputs, binds the
 * layout's views and opens the window, then runs setupTabs, updateTips, sortList and setupList in
 * that order; each tab switch reruns the last three on the same list. The caller's list is sorted
 * in place and handed back through QuestionSelectListener.onSortChanged, and selectedExerciseId is
 * shared with both adapters to highlight the current item. Picking an item reports its zero-based
 * position and label, then closes the popup, which unbinds the views.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity.ExerciseInfoViewsEntity;
import com.belderen.teacher.newreport.reportdetail.entity.ExerciseInfo;
import com.belderen.teacher.newreport.reportdetail.entity.QuestionIndexSection;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.SegmentTabLayoutFB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pop up menu with range settings.
 *
 */
public class ChooseQuestionMenu implements PopupWindow.OnDismissListener {

    private Activity activity;
    private QuestionSelectListener listener;
    private PopupWindow popupWindow;
    private Adapter sectionAdapter;
    private RateAdapter rateAdapter;
    private OnItemClickListener itemClickListener;
    private Unbinder unbinder;
    /**
     * Sort modes whose values match the tab positions, so sortType also serves as the tab index
     * given to setCurrentTab.
     */
    private static final int SORT_BY_INDEX = 0;
    private static final int SORT_BY_SCORE_RATE = 1;
    private int sortType = SORT_BY_INDEX;
    /**
     * True only when showWithHeadHeight receives a head height of 0; show always passes 40dp, so
     * through show it is false.
     */
    private boolean isSchoolHomework = false;
    /**
     * Inclusive score-rate bounds as fractions, used to count matches in the tips text and to
     * color in-range items red in the section list.
     */
    private double scoreRateMin;
    private double scoreRateMax;
    /**
     * Exercise highlighted by both adapters during binding; changed by tab switches and by item
     * clicks.
     */
    private long selectedExerciseId;
    /**
     * Holds the caller's own list object, so the in-place sorting in sortList reorders the list
     * the caller passed in.
     */
    private List<ExerciseInfoViewsEntity> exerciseList;

    /**
     * These views are null until ButterKnife.bind runs in showWithHeadHeight, and unbind in
     * onDismiss sets them back to null.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_do_not_tips)
    LinearLayout mLlDoNotTips;
    @BindView(R.id.tab_layout)
    SegmentTabLayoutFB mTabLayout;
    @BindView(R.id.ll_color)
    LinearLayout mLlColor;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Uses a fixed 40dp head height, which also leaves isSchoolHomework false.
     */
    public void show(Activity activity, View anchorView, int sortType, double scoreRateMin, double scoreRateMax,
                     long selectedExerciseId, List<ExerciseInfoViewsEntity> exerciseInfoViewsEntities, QuestionSelectListener listener) {
        showWithHeadHeight(activity, anchorView, ScreenUtils.dp2px(activity, 40.0f)
                , sortType, scoreRateMin, scoreRateMax, selectedExerciseId, exerciseInfoViewsEntities, listener);
    }

    public void showWithHeadHeight(Activity activity, View anchorView,
                                   int headHeight, int sortType, double scoreRateMin, double scoreRateMax,
                                   long selectedExerciseId, List<ExerciseInfoViewsEntity> exerciseInfoViewsEntities, QuestionSelectListener listener) {
        this.activity = activity;
        this.sortType = sortType;
        this.scoreRateMin = scoreRateMin;
        this.scoreRateMax = scoreRateMax;
        this.selectedExerciseId = selectedExerciseId;
        this.exerciseList = exerciseInfoViewsEntities;
        this.listener = listener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.menu_choose_question_layout, null);
        // Binding must come before setupTabs, updateTips and setupList, which all use the bound
        // view fields.
        unbinder = ButterKnife.bind(this, contentView);
        int w = ScreenUtils.dp2px(this.activity, 240.0f);
        int screenHeight = ScreenUtils.getRealScreenHeight(this.activity);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.activity);
        int actionBarHeight = ScreenUtils.getActionBarHeight(this.activity);
        // The height fills the space below the header stack: e.g. screen 2000px, status bar 60,
        // action bar 140, head 120 and anchor 100 give 2000-60-140-120-100 = 1580px.
        int menuHeight = screenHeight - statusBarHeight - actionBarHeight - headHeight - anchorView.getHeight();
        // 设置PopupWindow的View
        this.popupWindow = new PopupWindow(contentView, w, menuHeight, true);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        this.popupWindow.setBackgroundDrawable(dw);
        this.popupWindow.setOutsideTouchable(true);
        // Routes every dismissal, whether by outside touch, back key or dismissMenu, to onDismiss.
        this.popupWindow.setOnDismissListener(this);
        this.popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // The y offset is the same sum that was subtracted when computing menuHeight, so the
        // offset plus menuHeight equals the real screen height.
        this.popupWindow.showAtLocation(anchorView, Gravity.RIGHT, 0, statusBarHeight + actionBarHeight + headHeight + anchorView.getHeight());

        // A zero head height is the only signal for school-homework styling in the section
        // adapter.
        isSchoolHomework = headHeight == 0;
        // These steps run after the window is shown; updateTips runs before sortList, which is
        // fine because its match count does not depend on order.
        setupTabs();
        updateTips(sortType);
        sortList(sortType);
        setupList(isSchoolHomework);
    }

    private void setupTabs() {
        // The array order must put the index sort at position 0, because onTabSelect maps position
        // 0 to SORT_BY_INDEX and any other position to SORT_BY_SCORE_RATE.
        String[] sortArray = activity.getResources().getStringArray(R.array.sort_question_array);
        mTabLayout.setTabData(sortArray);
        mTabLayout.setCurrentTab(sortType);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            // After a re-sort the selection moves to the first exercise, if there is one.
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    sortType = SORT_BY_INDEX;
                } else {
                    sortType = SORT_BY_SCORE_RATE;
                }
                sortList(sortType);
                updateTips(sortType);
                // On an empty list the previous selectedExerciseId is kept and is still reported
                // to the listener.
                if (!exerciseList.isEmpty()) {
                    selectedExerciseId = exerciseList.get(0).getExerciseId();
                }
                // Builds a new adapter and layout manager for the new order rather than reusing
                // the old adapter.
                setupList(isSchoolHomework);
                // The listener receives the same list object it passed in, now in the new order.
                listener.onSortChanged(sortType, selectedExerciseId, exerciseList);
            }
        });
    }

    /**
     * In index mode, shows how many exercises fall inside the inclusive range: e.g. rates 0.3, 0.5
     * and 0.9 with range 0.4 to 0.8 give 1 of 3. Score-rate mode hides that text and shows
     * mLlColor instead.
     */
    private void updateTips(int sortType) {
        if (sortType == SORT_BY_INDEX) {
            mLlColor.setVisibility(View.GONE);
            mTvTips.setVisibility(View.VISIBLE);
            int totalCount = exerciseList.size();
            int matchCount = 0;
            for (ExerciseInfoViewsEntity exerciseInfoViewsEntity : exerciseList) {
                double userScoreRate = exerciseInfoViewsEntity.getExerciseScoreRate();
                if (scoreRateMin <= userScoreRate && userScoreRate <= scoreRateMax) {
                    matchCount++;
                }
            }
            // Fractions are scaled to percent before formatting, so 0.6 is formatted as 60 with a
            // % sign appended.
            String scoreRateMinStr = CommonUtils.formatOneDecimal(scoreRateMin * 100) + "%";
            String scoreRateMaxStr = CommonUtils.formatOneDecimal(scoreRateMax * 100) + "%";
            mTvTips.setText(activity.getResources().getString(R.string.text_score_rate_interval_tips, scoreRateMinStr, scoreRateMaxStr, matchCount, totalCount));
        } else {
            mLlColor.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Collections.sort is stable, so items with equal keys keep their current relative order.
     */
    private void sortList(int sortType) {
        if (sortType == SORT_BY_INDEX) {
            // Ascending by task exercise index, compared by int subtraction.
            Collections.sort(exerciseList, (o1, o2) -> {
                return o1.getTaskExerciseIndex() - o2.getTaskExerciseIndex();
            });
        } else {
            Collections.sort(exerciseList, (o1, o2) -> {
                // Rates are truncated to whole percent before comparing, so 0.451 and 0.459 both
                // become 45 and tie; the order is ascending, lowest rate first.
                int scoreRate1 = (int) (o1.getExerciseScoreRate() * 100);
                int scoreRate2 = (int) (o2.getExerciseScoreRate() * 100);
                return scoreRate1 - scoreRate2;
            });
        }
    }

    /**
     * Resizes the open window; does nothing once dismissMenu has cleared popupWindow.
     */
    public void updateSize(int w, int h) {
        if (popupWindow != null) {
            popupWindow.update(w, h);
        }
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal; the listener is told first, then the views are unbound.
        if (listener != null) {
            listener.onDismiss();
        }
        if (sectionAdapter != null) {
            sectionAdapter = null;
        }
        // unbind throws IllegalStateException when the bindings were already cleared, so a
        // repeated dismissal only logs.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Installs the adapter for the current sortType, plus a fresh click listener that reads
     * whichever adapter matches sortType at the moment of the click.
     */
    private void setupList(boolean isSchoolHomework) {
        if (sortType == SORT_BY_INDEX) {
            showSectionList(isSchoolHomework);
        } else {
            showRateGrid();
        }

        // Removing the previous listener stops tab switches from stacking click handlers, which
        // would otherwise report one tap several times.
        if (itemClickListener != null) {
            mRecyclerView.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    ExerciseInfo exerciseInfo = null;
                    // Header rows carry no ExerciseInfo, so taps on them select nothing.
                    if (sortType == SORT_BY_INDEX) {
                        QuestionIndexSection section = sectionAdapter.getItem(position);
                        if (section != null && !section.isHeader) {
                            exerciseInfo = sectionAdapter.getItem(position).t;
                        }
                    } else {
                        exerciseInfo = rateAdapter.getItem(position);
                    }
                    if (exerciseInfo != null) {
                        String exerciseIndex = exerciseInfo.getExerciseIndex();
                        int index = exerciseInfo.getIndex();
                        selectedExerciseId = exerciseInfo.getExerciseId();
                        // getIndex is 1-based because both builders increment i before storing it,
                        // so index - 1 is the item's 0-based place in exerciseList; the third
                        // exercise reports 2.
                        listener.onQuestionSelected(index - 1, exerciseIndex);
                        // Dismissing fires onDismiss, so the listener gets onDismiss right after
                        // onQuestionSelected.
                        dismissMenu();
                    }
                }
            }
        };
        mRecyclerView.addOnItemTouchListener(itemClickListener);
    }

    /**
     * Three-column staggered grid of header rows and exercise items, in the current exerciseList
     * order.
     */
    private void showSectionList(boolean isSchoolHomework) {
        int spanCount = 3; // 列数，3列
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        List<QuestionIndexSection> data = buildSectionList("", exerciseList);

        boolean isNotDo = false;
        // Stops at the first unanswered exercise and skips header rows; the hint stays hidden when
        // none is found or the list is empty.
        for (QuestionIndexSection exerciseInfoSection : data) {
            if (exerciseInfoSection.isHeader) {

            } else {
                ExerciseInfo exerciseInfo = exerciseInfoSection.t;
                isNotDo = exerciseInfo.isNotDo();
                if (isNotDo) {
                    break;
                }
            }
        }

        mLlDoNotTips.setVisibility(isNotDo ? View.VISIBLE : View.GONE);

        sectionAdapter = new Adapter(R.layout.item_question_no_layout, R.layout.item_section_header3, data);
        // The settings are applied before setAdapter so that the first bind already uses them.
        sectionAdapter.setSchoolHomework(isSchoolHomework);
        sectionAdapter.setScoreRateRange(scoreRateMin, scoreRateMax);
        mRecyclerView.setAdapter(sectionAdapter);
    }

    /**
     * Flat three-column grid without headers, built from the list already sorted by score rate.
     */
    private void showRateGrid() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        List<ExerciseInfo> exerciseInfoList = buildExerciseInfoList(exerciseList);

        boolean isNotDo = false;
        for (ExerciseInfo exerciseInfo : exerciseInfoList) {
            isNotDo = exerciseInfo.isNotDo();
            if (isNotDo) {
                break;
            }
        }

        mLlDoNotTips.setVisibility(isNotDo ? View.VISIBLE : View.GONE);

        rateAdapter = new RateAdapter(exerciseInfoList);
        mRecyclerView.setAdapter(rateAdapter);
    }


    /**
     * Emits a header row whenever the exercise type name changes between neighbours, and each
     * exercise as an item numbered 1..n in list order. lastSectionName is the header already
     * present before these items; if the first item's type matches it, no header is opened first.
     * E.g. types A, A, B give A-header, A1, A2, B-header, B3. Non-adjacent items of one type get
     * separate headers, so grouping depends on the list order.
     */
    public List<QuestionIndexSection> buildSectionList(String lastSectionName, List<ExerciseInfoViewsEntity> viewsEntityList) {
        List<QuestionIndexSection> sectionList = new ArrayList<>();
        if (viewsEntityList != null && viewsEntityList.size() > 0) {
            String lastName = lastSectionName;
            // Each branch feeds the returned name back as the next lastName, which is how every
            // later item decides whether it starts a new header.
            if (viewsEntityList.get(0).getExerciseTypeName() != null && viewsEntityList.get(0).getExerciseTypeName().equals(lastName)) {
                int i = 0;
                for (ExerciseInfoViewsEntity viewsEntity : viewsEntityList) {
                    i++;
                    lastName = buildSections(lastName, i, viewsEntity, sectionList);
                }
            } else {
                // A null type name is treated as empty for the header text.
                String sectionName = viewsEntityList.get(0).getExerciseTypeName() == null ? "" : viewsEntityList.get(0).getExerciseTypeName();
                sectionList.add(new QuestionIndexSection(true, sectionName, false));
                int i = 0;
                for (ExerciseInfoViewsEntity viewsEntity : viewsEntityList) {
                    i++;
                    sectionName = buildSections(sectionName, i, viewsEntity, sectionList);
                }
            }
        }
        return sectionList;
    }

    /**
     * Maps each entity to an ExerciseInfo with a 1-based index in list order, a display label and
     * a not-done flag; null or empty input gives an empty list.
     */
    public List<ExerciseInfo> buildExerciseInfoList(List<ExerciseInfoViewsEntity> viewsEntityList) {
        List<ExerciseInfo> exerciseInfoList = new ArrayList<>();

        if (viewsEntityList != null && viewsEntityList.size() > 0) {
            int i = 0;
            for (ExerciseInfoViewsEntity viewsEntity : viewsEntityList) {
                boolean isNotDo = false;
                List<AnalysisTermInfosEntity> analysisTermInfos = viewsEntity.getAnalysisTermInfos();
                String name = null;
                // Label rule: with no terms use the exercise index, with one term its question
                // index, with several the first and last joined, e.g. 3 and 5 give "3 - 5"; a null
                // or empty result becomes "--".
                if (analysisTermInfos == null || analysisTermInfos.isEmpty()) {
                    name = viewsEntity.getExerciseIndex();
                } else {
                    int size = analysisTermInfos.size();
                    if (size == 1) {
                        name = analysisTermInfos.get(0).getQuestionIndex();
                    } else {
                        name = analysisTermInfos.get(0).getQuestionIndex() + " - " + analysisTermInfos.get(size - 1).getQuestionIndex();
                    }

                    // The flag ends up true if any term is marked not done.
                    for (AnalysisTermInfosEntity analysisTermInfo : analysisTermInfos) {
                        if (analysisTermInfo.isNotDo()) {
                            isNotDo = analysisTermInfo.isNotDo();
                        }
                    }
                }

                long exerciseId = viewsEntity.getExerciseId();
                double scoreRate = viewsEntity.getExerciseScoreRate();


                if (TextUtils.isEmpty(name)) {
                    name = "--";
                }

                i++;

                ExerciseInfo exerciseInfo = new ExerciseInfo();
                exerciseInfo.setExerciseId(exerciseId);
                exerciseInfo.setExerciseIndex(name);
                exerciseInfo.setScoreRate(scoreRate);
                exerciseInfo.setIndex(i);
                exerciseInfo.setNotDo(isNotDo);

                exerciseInfoList.add(exerciseInfo);
            }
        }
        return exerciseInfoList;
    }

    /**
     * Appends one item for viewsEntity, first adding a header when its type name differs from
     * lastSectionName, and returns that type name for the next call. On a mismatch it adds the
     * header and calls itself with the new name, which then matches, so recursion goes one level
     * deep at most.
     */
    private String buildSections(String lastSectionName, int i, ExerciseInfoViewsEntity viewsEntity, List<QuestionIndexSection> sectionList) {
        String sectionName = viewsEntity.getExerciseTypeName() == null ? "" : viewsEntity.getExerciseTypeName();
        String name;

        if (sectionName.equals(lastSectionName)) {
            boolean isNotDo = false;
            List<AnalysisTermInfosEntity> analysisTermInfos = viewsEntity.getAnalysisTermInfos();
            // Same label, "--" fallback and not-done rules as buildExerciseInfoList, plus the type
            // name stored on the item.
            if (analysisTermInfos == null || analysisTermInfos.isEmpty()) {
                name = viewsEntity.getExerciseIndex();
            } else {
                int size = analysisTermInfos.size();
                if (size == 1) {
                    name = analysisTermInfos.get(0).getQuestionIndex();
                } else {
                    name = analysisTermInfos.get(0).getQuestionIndex() + " - " + analysisTermInfos.get(size - 1).getQuestionIndex();
                }

                for (AnalysisTermInfosEntity analysisTermInfo : analysisTermInfos) {
                    if (analysisTermInfo.isNotDo()) {
                        isNotDo = analysisTermInfo.isNotDo();
                    }
                }
            }

            long exerciseId = viewsEntity.getExerciseId();
            double scoreRate = viewsEntity.getExerciseScoreRate();
            if (TextUtils.isEmpty(name)) {
                name = "--";
            }

            ExerciseInfo exerciseInfo = new ExerciseInfo();
            exerciseInfo.setExerciseId(exerciseId);
            exerciseInfo.setExerciseIndex(name);
            exerciseInfo.setScoreRate(scoreRate);
            exerciseInfo.setExerciseTypeName(sectionName);
            exerciseInfo.setIndex(i);
            exerciseInfo.setNotDo(isNotDo);

            sectionList.add(new QuestionIndexSection(exerciseInfo));
        } else {
            String s = viewsEntity.getExerciseTypeName() == null ? "" : viewsEntity.getExerciseTypeName();
            sectionName = s;
            sectionList.add(new QuestionIndexSection(true, sectionName, false));
            // The inner call returns the same name as sectionName, so the value returned below is
            // unchanged.
            buildSections(sectionName, i, viewsEntity, sectionList);
        }

        return sectionName;
    }

    /**
     * Clearing popupWindow makes later updateSize calls do nothing and isMenuShowing return false.
     */
    public void dismissMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isMenuShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }


    /**
     * Section adapter for index mode; convert reads the school-homework flag, the range set
     * through the setters, and the outer selectedExerciseId.
     */
    public class Adapter extends BaseSectionQuickAdapter<QuestionIndexSection, BaseViewHolder> {
        private boolean schoolHomework;
        private double scoreRateMin;
        private double scoreRateMax;

        public Adapter(int layoutResId, int sectionHeadResId, List<QuestionIndexSection> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionIndexSection item) {
            // Header rows are bound in convertHead, so item.t holds an exercise here.
            ExerciseInfo exerciseInfo = item.t;
            String exerciseIndex = exerciseInfo.getExerciseIndex();
            long exerciseId = exerciseInfo.getExerciseId();
            double scoreRate = exerciseInfo.getScoreRate();
            boolean isNotDo = exerciseInfo.isNotDo();
            AppCompatTextView appCompatTextView = helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, exerciseIndex);
            helper.setVisible(R.id.iv_mark, isNotDo);
            // School homework: only the selected item differs, filled blue with white text, and
            // the score-rate range is ignored.
            if (schoolHomework) {
                if (selectedExerciseId == exerciseId) {
                    appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_normal);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_stroke_normal);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                }
            } else {
                // Otherwise in-range items are red and the rest blue; the selected item gets a
                // filled background with white text, and the others get a stroke background.
                if (scoreRateMin <= scoreRate && scoreRate <= scoreRateMax) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                }

                if (selectedExerciseId == exerciseId) {
                    if (scoreRateMin <= scoreRate && scoreRate <= scoreRateMax) {
                        appCompatTextView.setBackgroundResource(R.drawable.bg_shape_red_rectangle_pressed);
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_pressed);
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                    }
                } else {
                    if (scoreRateMin <= scoreRate && scoreRate <= scoreRateMax) {
                        appCompatTextView.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
                    } else {
                        appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_stroke_normal);
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                    }
                }
            }
        }

        @Override
        protected void convertHead(BaseViewHolder helper, final QuestionIndexSection item) {
            String header = item.header;
            helper.setText(R.id.header, header);
        }

        public void setSchoolHomework(boolean schoolHomework) {
            this.schoolHomework = schoolHomework;
        }

        public void setScoreRateRange(double scoreRateMin, double scoreRateMax) {
            this.scoreRateMin = scoreRateMin;
            this.scoreRateMax = scoreRateMax;
        }
    }

    /**
     * Grid adapter for score-rate mode; colors come from the rate band, and the selected item uses
     * the filled variant with white text.
     */
    public class RateAdapter extends BaseQuickAdapter<ExerciseInfo, BaseViewHolder> {

        public RateAdapter(List<ExerciseInfo> data) {
            super(R.layout.item_question_no_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExerciseInfo item) {
            String exerciseIndex = item.getExerciseIndex();
            long exerciseId = item.getExerciseId();
            double scoreRate = item.getScoreRate();
            boolean isNotDo = item.isNotDo();
            AppCompatTextView appCompatTextView = helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, exerciseIndex);
            helper.setVisible(R.id.iv_mark, isNotDo);
            if (selectedExerciseId == exerciseId) {
                int bgRes = getRatePressedBackgroundRes(scoreRate);
                if (bgRes > 0) {
                    appCompatTextView.setBackgroundResource(bgRes);
                }
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                int bgRes = getRateBackgroundRes(scoreRate);
                if (bgRes > 0) {
                    appCompatTextView.setBackgroundResource(bgRes);
                }
                int textColorRes = getRateTextColorRes(scoreRate);
                if (textColorRes > 0) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, textColorRes));
                }
            }
        }
    }

    /**
     * Maps a rate to one of six stroke backgrounds using upper-inclusive bands of 0.2: 0.2 gives
     * color1, 0.55 gives color3 and 1.0 gives color5. Anything above 1.0, and NaN because every
     * comparison fails, gets color6.
     */
    private int getRateBackgroundRes(double scoreRate) {
        int bgRes = R.drawable.bg_shape_rectangle_stroke_color1;
        if (scoreRate <= 0.2) {
            bgRes = R.drawable.bg_shape_rectangle_stroke_color1;
        } else if (scoreRate <= 0.4) {
            bgRes = R.drawable.bg_shape_rectangle_stroke_color2;
        } else if (scoreRate <= 0.6) {
            bgRes = R.drawable.bg_shape_rectangle_stroke_color3;
        } else if (scoreRate <= 0.8) {
            bgRes = R.drawable.bg_shape_rectangle_stroke_color4;
        } else if (scoreRate <= 1.0) {
            bgRes = R.drawable.bg_shape_rectangle_stroke_color5;
        } else {
            bgRes = R.drawable.bg_shape_rectangle_stroke_color6;
        }
        return bgRes;
    }

    /**
     * Filled counterpart with the same bands as getRateBackgroundRes, used for the selected item.
     */
    private int getRatePressedBackgroundRes(double scoreRate) {
        int bgRes = R.drawable.bg_shape_rectangle_pressed_color1;
        if (scoreRate <= 0.2) {
            bgRes = R.drawable.bg_shape_rectangle_pressed_color1;
        } else if (scoreRate <= 0.4) {
            bgRes = R.drawable.bg_shape_rectangle_pressed_color2;
        } else if (scoreRate <= 0.6) {
            bgRes = R.drawable.bg_shape_rectangle_pressed_color3;
        } else if (scoreRate <= 0.8) {
            bgRes = R.drawable.bg_shape_rectangle_pressed_color4;
        } else if (scoreRate <= 1.0) {
            bgRes = R.drawable.bg_shape_rectangle_pressed_color5;
        } else {
            bgRes = R.drawable.bg_shape_rectangle_pressed_color6;
        }
        return bgRes;
    }


    /**
     * Text color with the same bands; e.g. 0.55 gives blue_dark and anything above 1.0 gives
     * text_gray_dark.
     */
    private int getRateTextColorRes(double scoreRate) {
        int textColorRes = R.color.pink1;
        if (scoreRate <= 0.2) {
            textColorRes = R.color.pink1;
        } else if (scoreRate <= 0.4) {
            textColorRes = R.color.purple2;
        } else if (scoreRate <= 0.6) {
            textColorRes = R.color.blue_dark;
        } else if (scoreRate <= 0.8) {
            textColorRes = R.color.green3;
        } else if (scoreRate <= 1.0) {
            textColorRes = R.color.green4;
        } else {
            textColorRes = R.color.text_gray_dark;
        }
        return textColorRes;
    }

    /**
     * 筛选小题监听
     *
     */

    public interface QuestionSelectListener {
        /**
         * index is the picked exercise's 0-based position in the list order of the moment;
         * exerciseIndex is its display label, such as "3 - 5" or "--".
         */
        void onQuestionSelected(int index, String exerciseIndex);

        /**
         * Called on each tab switch with the new sort type, the newly selected id and the
         * re-sorted list itself.
         */
        void onSortChanged(int sortType, long selectedExerciseId, List<ExerciseInfoViewsEntity> list);

        /**
         * Called from the popup's dismiss listener, whatever closed the popup.
         */
        void onDismiss();
    }
}
