/*
 * Shows a right-side popup that lists a paper's questions and lets the user sort them by question
 * order or by score rate, then pick one. showAtAnchor stores the shared state (sort type,
 * score-rate range, selected exercise id, the caller's exercise list and the callback), binds the
 * views, sizes and shows the window, then sorts the list and fills the RecyclerView. In order
 * mode, buildSectionList and addSectionItems group items under type headers for Adapter. In rate
 * mode, buildRateItems makes a flat list that RateAdapter colours in five score bands. Tab changes
 * re-sort the same list in place, rebuild it and report through onSortChanged; a tap reports the
 * question, dismisses the popup, and onDismiss unbinds the views.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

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
import com.belderen.teacher.report.datasource.QuestionIndexItem;
import com.belderen.teacher.report.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.report.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.report.entity.QuestionIndexSection;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.SegmentTabLayoutFB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DESC：选择小题菜单
 */

public class ChooseQuestionMenu implements PopupWindow.OnDismissListener {

    /**
     * Values match the tab positions in setupTabLayout and are passed back unchanged through
     * onSortChanged.
     */
    private static final int SORT_BY_INDEX = 0;
    private static final int SORT_BY_SCORE_RATE = 1;

    private Activity activity;
    /**
     * 菜单弹出窗口
     */
    private PopupWindow popupWindow;

    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_do_not_tips)
    LinearLayout mLlDoNotTips;
    @BindView(R.id.tab_layout)
    SegmentTabLayoutFB mTabLayout;
    @BindView(R.id.ll_color)
    LinearLayout mLlColor;

    /**
     * Current mode; setupList and the click listener read it to pick which builder and which
     * adapter to use.
     */
    private int sortType = SORT_BY_INDEX;
    private double scoreRateMin;
    private double scoreRateMax;
    /**
     * Id of the highlighted question; both adapters compare each row against it. It is set from a
     * tap, and reset to the first question on every tab change.
     */
    private long exerciseId;
    /**
     * Section adapter for order mode only; it is rebuilt on each setupList call in that mode and
     * set to null on dismiss.
     */
    private Adapter adapter;
    /**
     * 是否是学校布置的作业
     */
    private boolean schoolHomework = false;
    /**
     * 所有的小题列表
     */
    private List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList;
    private MenuCallback callback;
    /**
     * Rebuilt only in rate mode, so in order mode it may still hold the last rate list.
     */
    private RateAdapter rateAdapter;
    /**
     * Kept so setupList can remove the old listener before adding a new one; without this, each
     * rebuild would stack listeners and one tap would fire the callback several times.
     */
    private OnItemClickListener itemClickListener;


    /**
     * The index given to onQuestionSelected is the 0-based position of the question in
     * exerciseList in its current sorted order.
     */
    public interface MenuCallback {
        /**
         * 小题选中回调
         */
        void onQuestionSelected(int index, String questionName);

        /**
         * 切换排序方法的回调
         *
         * @param sortType     排序方式 0：按序号、1：按得分率
         * @param exerciseList 排序后的小题列表
         */
        void onSortChanged(int sortType, long exerciseId, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList);

        /**
         * 弹窗取消回调
         */
        void onDismiss();
    }

    /**
     * 设置list
     *
     * @param schoolHomework 是否是学校布置的作业
     */
    private void setupList(boolean schoolHomework) {
        // Both builders also reset the not-done tip and attach a new adapter, so the listener
        // below must read the adapter that matches sortType.
        if (sortType == SORT_BY_INDEX) {
            setupSectionList(schoolHomework);
        } else {
            setupRateList();
        }

        // A RecyclerView accepts the same listener more than once, so the old one is detached
        // before the new one is created.
        if (itemClickListener != null) {
            mRecyclerView.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callback != null) {
                    //得到名称
                    QuestionIndexItem questionIndexItem = null;
                    if (sortType == SORT_BY_INDEX) {
                        // The position counts header rows too. A header has no item, so a tap on
                        // it does nothing.
                        QuestionIndexSection questionIndexSection = (QuestionIndexSection) ChooseQuestionMenu.this.adapter.getItem(position);
                        if (questionIndexSection != null && !questionIndexSection.isHeader) {
                            questionIndexItem = ((QuestionIndexSection) ChooseQuestionMenu.this.adapter.getItem(position)).t;
                        }
                    } else {
                        // Rate mode has no headers, so the position maps straight to an item.
                        questionIndexItem = (QuestionIndexItem) rateAdapter.getItem(position);
                    }
                    if (questionIndexItem != null) {
                        String questionName = questionIndexItem.getQuestionName();
                        int index = questionIndexItem.getIndex();
                        // The id is stored before the callback, so it stays current if the menu is
                        // shown again with this instance.
                        exerciseId = questionIndexItem.getExerciseId();
                        // Items carry a 1-based index. For example, the third question in the
                        // current order has index 3 and is reported as 2.
                        callback.onQuestionSelected(index - 1, questionName);
                        //关闭弹窗
                        dismissPopup();
                    }
                }
            }
        };
        mRecyclerView.addOnItemTouchListener(itemClickListener);
    }

    /**
     * 更新颜色的提示
     */
    private void updateColorVisibility(int sortType) {
        // The colour legend only fits rate mode, because only RateAdapter colours by score band.
        if (sortType == SORT_BY_INDEX) {
            mLlColor.setVisibility(View.GONE);
        } else {
            mLlColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对小题列表进行排序
     */
    private void sortExercises(int sortType) {
        if (sortType == SORT_BY_INDEX) {
            // Ascending by task exercise index, using a subtraction comparator.
            Collections.sort(exerciseList, (t1, t2) -> (t1.getTaskExerciseIndex() - t2.getTaskExerciseIndex()));
        } else {
            // Rates are cut to whole percents before comparing, so 0.456 and 0.459 both become 45
            // and compare equal. Collections.sort is stable, so ties keep their earlier order. The
            // lowest rate comes first.
            Collections.sort(exerciseList, (t1, t2) -> ((int) (t1.getExerciseScoreRate() * 100)) - ((int) (t2.getExerciseScoreRate() * 100)));
        }
    }

    private void setupSectionList(boolean schoolHomework) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        //对数据进行转换
        List<QuestionIndexSection> sectionList = buildSectionList("", exerciseList);
        boolean shouldShowDiffTip = false;
        // Stops at the first question marked not done. The tip is shown if any question is not
        // done.
        for (QuestionIndexSection section : sectionList) {
            if (section.isHeader) {
                continue;
            }
            QuestionIndexItem questionIndexItem = section.t;
            if (questionIndexItem.isNotDo()) {
                shouldShowDiffTip = questionIndexItem.isNotDo();
                break;
            }
        }
        mLlDoNotTips.setVisibility(shouldShowDiffTip ? View.VISIBLE : View.GONE);
        // A fresh adapter is made on each rebuild, so the homework flag and score range must be
        // set before it is attached.
        adapter = new Adapter(R.layout.item_question_no_layout, R.layout.item_section_header3, sectionList);
        adapter.setSchoolHomework(schoolHomework);
        adapter.setScoreRange(scoreRateMin, scoreRateMax);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupRateList() {
        // Flat three-column grid; rate mode has no header rows to span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //对数据进行转换
        List<QuestionIndexItem> questionIndexItems = buildRateItems(exerciseList);
        boolean shouldShowDiffTip = false;
        for (QuestionIndexItem questionIndexItem : questionIndexItems) {
            if (questionIndexItem.isNotDo()) {
                shouldShowDiffTip = questionIndexItem.isNotDo();
                break;
            }
        }
        mLlDoNotTips.setVisibility(shouldShowDiffTip ? View.VISIBLE : View.GONE);
        rateAdapter = new RateAdapter(questionIndexItems);
        mRecyclerView.setAdapter(rateAdapter);
    }

    /**
     * 设置排序布局
     */
    private void setupTabLayout() {
        // Tab titles come from a string array whose order must match SORT_BY_INDEX (0) and
        // SORT_BY_SCORE_RATE (1).
        String[] strings = activity.getResources().getStringArray(R.array.sort_question_array);
        mTabLayout.setTabData(strings);
        mTabLayout.setCurrentTab(sortType);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 0 counts as score-rate order.
                if (position == 0) {
                    sortType = SORT_BY_INDEX;
                } else {
                    sortType = SORT_BY_SCORE_RATE;
                }
                // The order is changed first, because the selection reset and the rebuild below
                // both read the newly sorted list.
                sortExercises(sortType);
                //更新颜色的Tip
                updateColorVisibility(sortType);
                //设置初始的选中
                if (!exerciseList.isEmpty()) {
                    exerciseId = exerciseList.get(0).getExerciseId();
                }
                setupList(schoolHomework);
                //切换回调
                callback.onSortChanged(sortType, exerciseId, exerciseList);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Uses a fixed 40dp header height. Because that is never zero, schoolHomework is always false
     * on this path.
     */
    public void show(Activity activity, View anchorView, int sortType, double scoreRateMin, double scoreRateMax, long exerciseId, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList, MenuCallback callback) {
        showAtAnchor(activity, anchorView, DensityUtils.dp2px(activity, 40f), sortType, scoreRateMin, scoreRateMax, exerciseId, exerciseList, callback);
    }

    /**
     * The arguments become the menu's shared state, and a later call replaces the state and window
     * of an earlier one.
     */
    public void showAtAnchor(Activity activity, View anchorView, int headerHeight, int sortType, double scoreRateMin, double scoreRateMax, long exerciseId, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList, MenuCallback callback) {
        this.activity = activity;
        this.sortType = sortType;
        this.scoreRateMin = scoreRateMin;
        this.scoreRateMax = scoreRateMax;
        this.exerciseId = exerciseId;
        this.exerciseList = exerciseList;
        this.callback = callback;
        View popView = LayoutInflater.from(activity).inflate(R.layout.menu_choose_question_layout, null);
        // Binding must come before any use of the @BindView fields below, and its Unbinder is
        // released in onDismiss.
        unbinder = ButterKnife.bind(this, popView);
        int width = DensityUtils.dp2px(this.activity, 240f);
        int screenHeight = DensityUtils.getScreenHeight(this.activity);
        int statusHeight = DensityUtils.getStatusBarHeight(this.activity);
        int anchorHeight = anchorView.getHeight();
        // Width is 240dp and height is whatever is left below the status bar, header and anchor.
        // For example, a 1920px screen with a 60px status bar, 120px header and 100px anchor gives
        // 1640px. Passing true makes the window focusable.
        popupWindow = new PopupWindow(popView, width, screenHeight - statusHeight - headerHeight - anchorHeight, true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        // The background is set together with setOutsideTouchable, so that a tap outside the
        // window dismisses it and fires onDismiss.
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        int xoff = 0;
        // The y offset equals the space taken out of the height, so the offset and the window
        // height add up to the screen height.
        int yoff = statusHeight + headerHeight + anchorHeight;
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT, xoff, yoff);
        // A header height of zero marks school homework.
        schoolHomework = headerHeight == 0;
        // The order matters: setupList reads the sorted exerciseList, so sorting must come before
        // the list is built.
        setupTabLayout();
        updateColorVisibility(sortType);
        sortExercises(sortType);
        setupList(schoolHomework);
    }

    /**
     * 更新popup的大小
     */
    public void updatePopupSize(int width, int height) {
        // Does nothing once the window has been dismissed through dismissPopup, because that sets
        // popupWindow to null.
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    /**
     * PopupWindow calls this on every dismissal, whether it comes from dismissPopup, an outside
     * tap or the back key.
     */
    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        // unbind throws IllegalStateException when the bindings are already cleared. Here that is
        // caught and only logged, as is any other failure to unbind.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * 根据习惯小题列表、生成SectionEntity列表
     */
    public List<QuestionIndexSection> buildSectionList(String header, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfoViewsEntities) {
        // Returns header rows interleaved with items. For example, with header "" and types A, A,
        // B, the result is [A header, item 1, item 2, B header, item 3]. A null or empty input
        // gives an empty list.
        List<QuestionIndexSection> sectionList = new ArrayList<>();
        if (exerciseInfoViewsEntities == null || exerciseInfoViewsEntities.size() <= 0) {
            return sectionList;
        }
        int itemIndex = 0;
        //如果列表第一项类型和以前的一样，直接添加进去即可
        if (exerciseInfoViewsEntities.get(0).getExerciseTypeName() != null && exerciseInfoViewsEntities.get(0).getExerciseTypeName().equals(header)) {
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseIndexEntity : exerciseInfoViewsEntities) {
                itemIndex++;
                // The returned header is passed into the next call, so a new header row is added
                // only when the type changes from the previous question.
                header = addSectionItems(header, itemIndex, exerciseIndexEntity, sectionList);
            }
        } else {
            // A null type name gets an empty header, the same way addSectionItems treats null.
            if (exerciseInfoViewsEntities.get(0).getExerciseTypeName() == null) {
                header = "";
            } else {
                header = exerciseInfoViewsEntities.get(0).getExerciseTypeName();
            }
            //添加头部
            sectionList.add(new QuestionIndexSection(true, header, false));
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseIndexEntity : exerciseInfoViewsEntities) {
                itemIndex++;
                header = addSectionItems(header, itemIndex, exerciseIndexEntity, sectionList);
            }
        }
        return sectionList;
    }

    public List<QuestionIndexItem> buildRateItems(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfoViewsEntities) {
        // Builds a flat list with no header rows and no type name, but with the same naming rules
        // as addSectionItems.
        List<QuestionIndexItem> sectionList = new ArrayList<>();
        if (exerciseInfoViewsEntities == null || exerciseInfoViewsEntities.size() <= 0) {
            return sectionList;
        }
        int itemIndex = 0;
        for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseIndexEntity : exerciseInfoViewsEntities) {
            itemIndex++;
            List<AnalysisTermInfosEntity> termInfosEntities = exerciseIndexEntity.getAnalysisTermInfos();
            String questionName;
            boolean isNotDo = false;
            // One term gives its own question index as the name. Several terms give a range from
            // the first to the last, such as "5 - 7" for three terms.
            if (termInfosEntities != null && !termInfosEntities.isEmpty()) {
                int count = termInfosEntities.size();
                if (count == 1) {
                    questionName = termInfosEntities.get(0).getQuestionIndex();
                } else {
                    questionName = termInfosEntities.get(0).getQuestionIndex() + " - " + termInfosEntities.get(count - 1).getQuestionIndex();
                }
                // Marks the question as not done if any of its terms is not done.
                for (AnalysisTermInfosEntity item : termInfosEntities) {
                    if (item.isNotDo()) {
                        isNotDo = item.isNotDo();
                    }
                }
            } else {
                // Without term infos, the exercise's own index is used as the name.
                questionName = exerciseIndexEntity.getExerciseIndex();
            }
            long exerciseId = exerciseIndexEntity.getExerciseId();
            double scoreRate = exerciseIndexEntity.getExerciseScoreRate();
            // A null or empty name is shown as "--".
            if (TextUtils.isEmpty(questionName)) {
                questionName = "--";
            }
            QuestionIndexItem questionIndexItem = new QuestionIndexItem();
            questionIndexItem.setExerciseId(exerciseId);
            questionIndexItem.setQuestionName(questionName);
            questionIndexItem.setScoreRate(scoreRate);
            // 1-based position in the sorted list; the click listener subtracts one from it.
            questionIndexItem.setIndex(itemIndex);
            questionIndexItem.setNotDo(isNotDo);
            sectionList.add(questionIndexItem);
        }
        return sectionList;
    }

    /**
     * 类型与当前头部相同时添加小题，否则先添加新的类型头部再添加该小题；返回当前头部
     */
    private String addSectionItems(String header, int itemIndex, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseIndexEntity, List<QuestionIndexSection> sectionList) {
        // A null type counts as empty, so it matches a header that is also empty.
        String type = exerciseIndexEntity.getExerciseTypeName() == null ? "" : exerciseIndexEntity.getExerciseTypeName();
        // If the type matches, the item is added. Otherwise a header row is added and the method
        // calls itself once. That inner call always takes the matching branch, because the header
        // now equals the type.
        if (type.equals(header)) {
            List<AnalysisTermInfosEntity> termInfosEntities = exerciseIndexEntity.getAnalysisTermInfos();
            String questionName;
            boolean isNotDo = false;
            if (termInfosEntities != null && !termInfosEntities.isEmpty()) {
                int count = termInfosEntities.size();
                if (count == 1) {
                    questionName = termInfosEntities.get(0).getQuestionIndex();
                } else {
                    questionName = termInfosEntities.get(0).getQuestionIndex() + " - " + termInfosEntities.get(count - 1).getQuestionIndex();
                }
                for (AnalysisTermInfosEntity item : termInfosEntities) {
                    if (item.isNotDo()) {
                        isNotDo = item.isNotDo();
                    }
                }
            } else {
                questionName = exerciseIndexEntity.getExerciseIndex();
            }
            long exerciseId = exerciseIndexEntity.getExerciseId();
            double scoreRate = exerciseIndexEntity.getExerciseScoreRate();
            if (TextUtils.isEmpty(questionName)) {
                questionName = "--";
            }
            QuestionIndexItem questionIndexItem = new QuestionIndexItem();
            questionIndexItem.setExerciseId(exerciseId);
            questionIndexItem.setQuestionName(questionName);
            questionIndexItem.setScoreRate(scoreRate);
            // Only the section items carry a type name; the rate items leave it unset.
            questionIndexItem.setTypeName(type);
            questionIndexItem.setIndex(itemIndex);
            questionIndexItem.setNotDo(isNotDo);
            sectionList.add(new QuestionIndexSection(questionIndexItem));
        } else {
            if (exerciseIndexEntity.getExerciseTypeName() == null) {
                header = "";
            } else {
                header = exerciseIndexEntity.getExerciseTypeName();
            }
            //添加题目类型头部
            sectionList.add(new QuestionIndexSection(true, header, false));
            // The inner call's return value is not used, because header has already been updated
            // here and is returned below.
            addSectionItems(header, itemIndex, exerciseIndexEntity, sectionList);
        }
        return header;
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopup() {
        // dismiss fires onDismiss. Clearing the field makes updatePopupSize and later dismissals
        // do nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 弹出框是否显示
     */
    public boolean isPopupShowing() {
        // Returns false once dismissPopup has run, because the field is then null.
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }


    /**
     * Rate-mode adapter: each cell is coloured by its score band, and the selected cell gets the
     * filled background of its band with white text.
     */
    public class RateAdapter extends BaseQuickAdapter<QuestionIndexItem, BaseViewHolder> {

        public RateAdapter(List<QuestionIndexItem> data) {
            super(R.layout.item_question_no_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionIndexItem item) {
            String text = item.getQuestionName();
            long exerciseId = item.getExerciseId();
            double sectionScoreRate = item.getScoreRate();
            boolean isNotDo = item.isNotDo();
            AppCompatTextView appCompatTextView = (AppCompatTextView) helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, text);
            helper.setVisible(R.id.iv_mark, isNotDo);
            if (ChooseQuestionMenu.this.exerciseId == exerciseId) {
                int bgId = getPressedBackgroundRes(sectionScoreRate);
                // A result of 0 means no band matched, as with a rate above 1. The background is
                // then left as it was.
                if (bgId > 0) {
                    appCompatTextView.setBackgroundResource(bgId);
                }
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                int bgId = getStrokeBackgroundRes(sectionScoreRate);
                if (bgId > 0) {
                    appCompatTextView.setBackgroundResource(bgId);
                }
                // Text colour is also left unchanged when no band matches.
                int textId = getTextColorRes(sectionScoreRate);
                if (textId > 0) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, textId));
                }
            }
        }
    }

    /**
     * Order-mode adapter: header rows come from convertHead and items from convert. Items are red
     * when their rate lies strictly inside the score range and blue otherwise, and school homework
     * is always blue.
     */
    public class Adapter extends BaseSectionQuickAdapter<QuestionIndexSection, BaseViewHolder> {

        private double scoreRateMin;
        private double scoreRateMax;
        /**
         * 是否是学校布置的作业
         */
        private boolean schoolHomework;

        public Adapter(int layoutResId, int sectionHeadResId, List<QuestionIndexSection> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionIndexSection item) {
            QuestionIndexItem questionIndexItem = item.t;
            String text = questionIndexItem.getQuestionName();
            long exerciseId = questionIndexItem.getExerciseId();
            double sectionScoreRate = questionIndexItem.getScoreRate();
            boolean isNotDo = questionIndexItem.isNotDo();
            AppCompatTextView appCompatTextView = (AppCompatTextView) helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, text);
            helper.setVisible(R.id.iv_mark, isNotDo);
            // School homework ignores the score range and only shows selected versus unselected.
            if (schoolHomework) {
                if (ChooseQuestionMenu.this.exerciseId == exerciseId) {
                    appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_normal);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_stroke_normal);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                }
            } else {
                // Both ends are excluded. For example, with a range from 0 to 0.6, a rate of 0.3
                // is red, while 0.6 and 0 are blue.
                if (scoreRateMin < sectionScoreRate && sectionScoreRate < scoreRateMax) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                }
                // The selected question gets a filled background in its range colour with white
                // text.
                if (ChooseQuestionMenu.this.exerciseId == exerciseId) {
                    if (scoreRateMin < sectionScoreRate && sectionScoreRate < scoreRateMax) {
                        appCompatTextView.setBackgroundResource(R.drawable.bg_shape_red_rectangle_pressed);
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        appCompatTextView.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_pressed);
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                    }
                } else {
                    if (scoreRateMin < sectionScoreRate && sectionScoreRate < scoreRateMax) {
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
            // Header rows show the type name stored when the section was built.
            helper.setText(R.id.header, item.header);
        }

        public void setSchoolHomework(boolean schoolHomework) {
            this.schoolHomework = schoolHomework;
        }

        public void setScoreRange(double scoreRateMin, double scoreRateMax) {
            this.scoreRateMin = scoreRateMin;
            this.scoreRateMax = scoreRateMax;
        }
    }


    /**
     * Maps a rate to one of five bands: up to 0.2, 0.4, 0.6, 0.8 and 1. For example, 0.45 falls in
     * band 3. Rates of zero or below fall in band 1, and rates above 1 return 0.
     */
    private int getStrokeBackgroundRes(double sectionScoreRate) {
        int bgColorId = 0;
        if (sectionScoreRate <= 0.2) {
            bgColorId = R.drawable.bg_shape_rectangle_stroke_color1;
        } else if (sectionScoreRate <= 0.4) {
            bgColorId = R.drawable.bg_shape_rectangle_stroke_color2;
        } else if (sectionScoreRate <= 0.6) {
            bgColorId = R.drawable.bg_shape_rectangle_stroke_color3;
        } else if (sectionScoreRate <= 0.8) {
            bgColorId = R.drawable.bg_shape_rectangle_stroke_color4;
        } else if (sectionScoreRate <= 1) {
            bgColorId = R.drawable.bg_shape_rectangle_stroke_color5;
        }
        return bgColorId;
    }


    /**
     * Same thresholds as getStrokeBackgroundRes, so the filled and outlined backgrounds of a rate
     * always come from the same band.
     */
    private int getPressedBackgroundRes(double sectionScoreRate) {
        int bgColorId = 0;
        if (sectionScoreRate <= 0.2) {
            bgColorId = R.drawable.bg_shape_rectangle_pressed_color1;

        } else if (sectionScoreRate <= 0.4) {
            bgColorId = R.drawable.bg_shape_rectangle_pressed_color2;

        } else if (sectionScoreRate <= 0.6) {
            bgColorId = R.drawable.bg_shape_rectangle_pressed_color3;

        } else if (sectionScoreRate <= 0.8) {
            bgColorId = R.drawable.bg_shape_rectangle_pressed_color4;

        } else if (sectionScoreRate <= 1) {
            bgColorId = R.drawable.bg_shape_rectangle_pressed_color5;

        }
        return bgColorId;
    }


    /**
     * Same thresholds as the background methods, so the text colour matches the band of the
     * outlined background.
     */
    private int getTextColorRes(double sectionScoreRate) {
        int textColorId = 0;
        if (sectionScoreRate <= 0.2) {
            textColorId = R.color.pink1;

        } else if (sectionScoreRate <= 0.4) {
            textColorId = R.color.purple2;

        } else if (sectionScoreRate <= 0.6) {
            textColorId = R.color.blue_dark;

        } else if (sectionScoreRate <= 0.8) {
            textColorId = R.color.green3;

        } else if (sectionScoreRate <= 1) {
            textColorId = R.color.green4;

        }
        return textColorId;
    }
}
