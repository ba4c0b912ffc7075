/*
 * Shows a student picker as a popup pinned to the right edge below an anchor view, and hands the
 * chosen student to an OnStudentSelectListener. show() inflates and binds the layout, builds the
 * PopupWindow, attaches itself as the view of a StudentReportPresenterImpl and asks it for the
 * student list. The presenter answers through onStudentsLoaded, showEmptyResult or showLoadError.
 * The full list is kept in students, while the adapter may show a favourites-only subset or search
 * matches. Dismissing detaches the presenter, drops the adapter and unbinds the views, so show or
 * showSimple must run again before the menu is reused.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.mvp.contract.StudentReportContract;
import com.belderen.teacher.mvp.presenter.StudentReportPresenterImpl;
import com.belderen.teacher.report.entity.StudentInfoEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName：ChooseStudentMenu
 * Description：学生选择弹窗
 */

public class ChooseStudentMenu implements StudentReportContract.StudentReportView, PopupWindow.OnDismissListener {
    /**
     * The view fields below are filled by ButterKnife.bind in show or showSimple and set back to
     * null by unbind in onDismiss, so they are only usable while the popup is open.
     */
    @BindView(R.id.loading_view)
    LinearLayout mLoadingView;
    @BindView(R.id.loading_progress)
    CircularProgressBar mLoadingProgress;
    @BindView(R.id.loading_msg)
    TextView mLoadingMsg;
    @BindView(R.id.cb_favorite)
    CheckBox mCbFavorite;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tab_layout)
    SegmentTabLayoutFB mTabLayout;
    /**
     * Returned by ButterKnife.bind; onDismiss calls its unbind.
     */
    private Unbinder binder;

    /**
     * Created in show or showSimple when null and reset to null in onDismiss, so each showing gets
     * a new presenter.
     */
    private StudentReportContract.Presenter presenter;
    private Activity activity;
    private PopupWindow popupWindow;
    private StudentNameAdapter adapter;
    /**
     * Full list from the last load that was not a search; the favourite filter and clearing the
     * search box restore the adapter from this list.
     */
    private List<StudentInfoEntity> students;
    /**
     * sortType is 2 when the first tab is selected and 1 otherwise, as mapped in initTabLayout.
     */
    private int reportType, sortType;
    /**
     * Key passed to the presenter; onClick also checks whether it is empty to choose between
     * returning the typed name and searching.
     */
    private String examNo;

    private long taskId;

    private long groupId;
    /**
     * Currently selected student. The adapter highlights the row with this id, and clicking that
     * row again only closes the menu; 0 means none is selected yet.
     */
    private long studentId;
    private boolean judgeByScore;
    private OnStudentSelectListener listener;
    /**
     * True from a search request until the next presenter callback, which always resets it; it
     * changes how onStudentsLoaded treats its list.
     */
    private boolean searching;

    public void show(Activity activity, View anchorView,
                     int reportType, int statisticsType, boolean judgeByScore,
                     String examNo, long taskId, long groupId,
                     long studentId,
                     OnStudentSelectListener listener) {

        this.activity = activity;
        this.reportType = reportType;
        this.sortType = statisticsType;
        this.judgeByScore = judgeByScore;
        this.taskId = taskId;
        // Report type 1 uses the given exam number; any other type uses the task id as text, e.g.
        // taskId 57 gives examNo "57".
        if (reportType == 1) {
            this.examNo = examNo;
        } else {
            this.examNo = String.valueOf(taskId);
        }
        this.groupId = groupId;
        this.studentId = studentId;
        this.listener = listener;
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.menu_choose_student_layout, null);
        binder = ButterKnife.bind(this, contentView);

        int menuWidth = DensityUtils.dp2px(this.activity, 240);
        // The height fills the screen from just under the anchor to the bottom; e.g. a 1920px
        // screen, a 60px status bar, 40dp = 120px at density 3 and a 150px anchor give 1920 - 60 -
        // 120 - 150 = 1590px.
        int menuHeight = DensityUtils.getScreenHeight(this.activity) - DensityUtils.getStatusBarHeight(this.activity) - DensityUtils.dp2px(this.activity, 40) - anchorView.getHeight();
        // Passing true makes the popup focusable, so the name EditText can receive keyboard input.
        popupWindow = new PopupWindow(contentView,
                menuWidth,
                menuHeight, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // The y offset is the same sum that was subtracted for the height, so the popup's top edge
        // sits right under the anchor.
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT, 0, DensityUtils.getStatusBarHeight(this.activity) + DensityUtils.dp2px(this.activity, 40) + anchorView.getHeight());
        if (presenter == null) {
            presenter = new StudentReportPresenterImpl();
            presenter.attachView(this);
        }
        // Views are bound by now, and initRecyclerView creates the adapter that onStudentsLoaded
        // writes to, so it has to run before the load request.
        initSearchBox();
        initTabLayout();
        initFavoriteCheckBox();
        initRecyclerView();
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.VISIBLE);
        presenter.loadStudents(this.reportType, this.sortType, this.examNo, this.taskId, this.groupId);
    }

    /**
     * Same popup without tabs, favourite container, list adapter or load request. examNo is not
     * set here, so when it was never set, a search hands the typed name straight to the listener;
     * the watcher's null check on adapter covers the missing list.
     */
    public void showSimple(Activity activity, View anchorView, OnStudentSelectListener listener) {

        this.activity = activity;
        this.listener = listener;
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.menu_choose_student_layout, null);
        binder = ButterKnife.bind(this, contentView);

        mFlContainer.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);

        int menuWidth = DensityUtils.dp2px(this.activity, 240);
        int menuHeight = DensityUtils.getScreenHeight(this.activity) - DensityUtils.getStatusBarHeight(this.activity) - DensityUtils.dp2px(this.activity, 40) - anchorView.getHeight();
        popupWindow = new PopupWindow(contentView,
                menuWidth,
                menuHeight, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(anchorView, Gravity.RIGHT, 0, DensityUtils.getStatusBarHeight(this.activity) + DensityUtils.dp2px(this.activity, 40) + anchorView.getHeight());
        if (presenter == null) {
            presenter = new StudentReportPresenterImpl();
            presenter.attachView(this);
        }
        initSearchBox();
    }

    /**
     * 调整窗体大小
     */
    public void updatePopupSize(int popWidth, int popHeight) {
        // Does nothing after dismissPopup, because that clears popupWindow.
        if (popupWindow != null) {
            popupWindow.update(popWidth, popHeight);
        }
    }

    /**
     * 查询框绑定监听事件
     */
    private void bindSearchWatcher(EditText etName) {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                // The search button is enabled only while the box holds text; typing alone never
                // filters the list.
                mTvSearch.setEnabled(key.length() > 0);
                // Clearing the box restores the full list and hides the loading panel, but only
                // when a non-empty list has been loaded.
                if (key.length() == 0) {
                    //清空搜索条件，显示初始状态
                    if (adapter != null && students != null && !students.isEmpty()) {
                        mLoadingView.setVisibility(View.GONE);
                        adapter.setNewData(students);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化查询框
     */
    private void initSearchBox() {
        mEtName.setHint(R.string.text_search_student_name_tips);
        bindSearchWatcher(mEtName);
    }

    /**
     * 初始化表头
     */
    private void initTabLayout() {
        // Sort tabs appear only when students are judged by score; otherwise the tab bar is
        // hidden.
        if (judgeByScore) {
            String[] titles = activity.getResources().getStringArray(R.array.sort_student_array);
            mTabLayout.setTabData(titles);
            // sortType 2 selects the first tab; any other value selects the second.
            mTabLayout.setCurrentTab(sortType == 2 ? 0 : 1);
            mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Unchecking the favourite box first fires its listener, which puts the old
                    // full list back until the reload replaces it.
                    sortType = position == 0 ? 2 : 1;
                    mCbFavorite.setChecked(false);
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingProgress.setVisibility(View.VISIBLE);
                    presenter.loadStudents(reportType, sortType, examNo, taskId, groupId);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 判断要显示的学生列表中是否有关注学生
     */
    private boolean hasAttentionStudent() {
        // Scans the adapter's current data, which onStudentsLoaded has just set to the full list
        // before calling this.
        for (StudentInfoEntity student : adapter.getData()) {
            if (student.isAttention()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取关注的学生列表
     */
    private List<StudentInfoEntity> getAttentionStudents() {
        // Filters the full list, not the displayed one, keeping its order; returns an empty list
        // when nobody is marked.
        List<StudentInfoEntity> entities = new ArrayList<>();
        for (StudentInfoEntity student : students) {
            if (student.isAttention()) {
                entities.add(student);
            }
        }
        return entities;
    }

    /**
     * 只显示关注的学生
     */
    private void initFavoriteCheckBox() {
        mCbFavorite.setButtonDrawable(R.drawable.ic_checkbox_selector);
        // Stays disabled until a load shows at least one favourite student.
        mCbFavorite.setEnabled(false);
        mCbFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    List<StudentInfoEntity> entities = getAttentionStudents();
                    adapter.setNewData(entities);
                } else {
                    adapter.setNewData(students);
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        // Starts with no data; whether scores are shown is fixed here from judgeByScore.
        adapter = new StudentNameAdapter(judgeByScore, null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentInfoEntity entity = ChooseStudentMenu.this.adapter.getItem(position);
                long studentId = entity.getStudentId();
                String studentName = entity.getStudentName();
                boolean attention = entity.isAttention();
                String studentCode = entity.getStudentNo();
                // A different student is reported only when a listener exists, otherwise the popup
                // stays open; the same student just closes the menu.
                if (ChooseStudentMenu.this.studentId != studentId) {
                    if (listener != null) {
                        dismissPopup();
                        listener.onStudentSelected(studentId, studentName, studentCode, attention);
                    }
                } else {
                    //选中相同学生，只退出
                    dismissPopup();
                }
            }
        });
    }

    /**
     * Left empty: the presenter is created and attached in show.
     */
    @Override
    public void setPresenter(StudentReportContract.Presenter presenter) {

    }

    /**
     * Left empty: the sort type and score mode come from show's arguments.
     */
    @Override
    public void setSortOptions(boolean judgeByScore, int sortType) {

    }

    @Override
    public void onStudentsLoaded(List<StudentInfoEntity> studentList) {
        // A search with exactly one match selects that student and closes the menu at once; any
        // other result is shown in the list without replacing students.
        if (searching) {
            if (studentList.size() == 1) {
                long studentId = studentList.get(0).getStudentId();
                String studentName = studentList.get(0).getStudentName();
                String studentCode = studentList.get(0).getStudentNo();
                boolean attention = studentList.get(0).isAttention();
                if (listener != null) {
                    dismissPopup();
                    listener.onStudentSelected(studentId, studentName, studentCode, attention);
                }
            } else {
                mLoadingView.setVisibility(View.GONE);
                adapter.setNewData(studentList);
            }
        } else {
            mLoadingView.setVisibility(View.GONE);
            students = studentList;
            // With no student chosen yet, the first entry of the loaded list becomes the
            // highlighted one.
            if (studentId == 0) {
                //初始时默认选中排名第一的学生
                studentId = studentList.get(0).getStudentId();
            }
            adapter.setNewData(students);
            mCbFavorite.setEnabled(hasAttentionStudent());
        }
        searching = false;
    }

    @Override
    public void showEmptyResult(String msg) {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        msg = activity.getString(R.string.text_student_search_empty);
        mLoadingMsg.setText(msg);
        searching = false;
    }

    @Override
    public void showLoadError(String msg) {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(msg);
        searching = false;
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // With no exam key, no search is made: the typed name goes to the listener with id
                // 0, an empty code and no favourite flag.
                if (TextUtils.isEmpty(examNo)) {
                    if (listener != null) {
                        String name = mEtName.getText().toString().trim();
                        listener.onStudentSelected(0, name, "", false);
                        dismissPopup();
                    }
                } else {
                    searching = true;
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingProgress.setVisibility(View.VISIBLE);
                    String name = mEtName.getText().toString().trim();
                    presenter.searchStudents(reportType, examNo, taskId, groupId, name, null);
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (listener != null) {
            listener.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        try {
            binder.unbind();
        } catch (Exception e) {
            Logger.d("reportSubjectConfigMenu", "Bindings already cleared.");
        }
    }

    /**
     * False after dismissPopup, since that also clears the field.
     */
    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            // dismiss triggers onDismiss, which does the cleanup.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * onStudentSelected receives id, name, code and favourite flag; onDismiss fires whenever the
     * popup closes.
     */
    public interface OnStudentSelectListener {

        void onStudentSelected(long studentId, String studentName, String studentCode, boolean attention);

        void onDismiss();
    }

    /**
     * Each row shows the name with a favourite icon, an optional score and a highlight for the
     * selected student.
     */
    public class StudentNameAdapter extends BaseQuickAdapter<StudentInfoEntity, BaseViewHolder> {
        private boolean showScore;

        public StudentNameAdapter(boolean showScore, @Nullable List<StudentInfoEntity> data) {
            super(R.layout.item_student_name_menu, data);
            this.showScore = showScore;
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentInfoEntity item) {
            long studentId = item.getStudentId();
            String name = item.getStudentName();
            if (showScore) {
                helper.setVisible(R.id.tv_score, true);
                String score = ScoreUtils.formatScore(item.getScore());
                // The score is formatted by ScoreUtils and then put into the score-unit string
                // resource.
                helper.setText(R.id.tv_score, mContext.getString(R.string.text_unit_score, score));
            } else {
                helper.setVisible(R.id.tv_score, false);
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setPadding(DensityUtils.dp2px(mContext, 16), 0, 0, 0);
            helper.setText(R.id.tv_name, name);
            if (item.isAttention()) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_un_favorite, 0, 0, 0);
            }
            // Compares against the outer studentId, so the highlight follows the current
            // selection. Both branches set colour and boldness because recycled rows keep their
            // last style.
            if (ChooseStudentMenu.this.studentId == studentId) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tvName.getPaint().setFakeBoldText(true);
            } else {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                tvName.getPaint().setFakeBoldText(false);
            }
        }
    }
}
