/*
 * Shows a right-aligned popup where a teacher picks a student from a report's list. The list can
 * be limited to favourites, reordered by score and searched by name, and the pick is handed back
 * through StudentPickListener. The menu acts as the presenter's view. showWithSort binds the
 * layout, sizes the popup, wires the controls and asks StudentListPresenter for the list, and the
 * reply returns through showStudentInfo, showError or showWarning. The searchPending flag decides
 * whether a reply is a search result or the full list, which is kept in allStudents for filtering
 * and restoring. Dismissing detaches the presenter, drops the adapter and unbinds the views, so
 * the menu must be shown again before its views are used.
 */
package com.belderen.teacher.newreport.reportdetail.ui.menu;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.belderen.teacher.report.contract2.StudentInfoContract;
import com.belderen.teacher.report.presenter2.StudentListPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.SegmentTabLayoutFB;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseStudentMenu implements PopupWindow.OnDismissListener,
        StudentInfoContract.View2 {


    /**
     * Views bound by ButterKnife.bind in the show methods; onDismiss unbinds them and sets them
     * back to null.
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
    private PopupWindow popupWindow;
    private Activity activity;
    private Unbinder binder;
    /**
     * The presenter's sort code: the tabs map position 0 to 2 and any other position to 1.
     */
    private int sortType;
    /**
     * Whether only favourites are listed; starts from the caller's value and then follows the
     * checkbox.
     */
    private boolean favoriteOnly;
    private boolean judgeByScore;
    private int reportType;
    private long taskId;
    /**
     * Key passed to the presenter: for reportType 1 it is the caller's examNo, otherwise the
     * decimal text of taskId. An empty or null value makes the search button return the typed name
     * without a query.
     */
    private String examNo;
    private long groupId;
    /**
     * The selected student, highlighted in the list; 0 means none, and the first loaded student is
     * then selected.
     */
    private long studentId;
    private StudentPickListener studentPickCallBack;
    private FavoriteSortListener favoriteSortCallBack;
    private StudentInfoContract.Presenter presenter;
    private StudentNameAdapter adapter;
    /**
     * Full list from the last non-search load, used by the favourite filter and to restore the
     * list when the search text is cleared.
     */
    private List<StudentInfoEntity> allStudents;
    /**
     * Set by the search button so the next showStudentInfo treats the reply as a search result;
     * every presenter callback clears it.
     */
    private boolean searchPending;

    /**
     * The search button is enabled only while the box has text. Clearing the text swaps any search
     * result back to the cached full list.
     */
    private void addSearchWatcher(EditText mEtName) {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString();
                mTvSearch.setEnabled(name.length() > 0);
                if (name.length() == 0) {
                    // After showSearchOnly nothing has loaded, so allStudents is null and nothing
                    // is restored.
                    if (allStudents != null && !allStudents.isEmpty()) {
                        mLoadingView.setVisibility(View.GONE);
                        adapter.setNewData(allStudents);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One row per student. Whether the score shows is fixed when the adapter is built, while the
     * highlight reads the menu's current studentId each time a row is bound.
     */
    public class StudentNameAdapter extends BaseQuickAdapter<StudentInfoEntity, BaseViewHolder> {

        private boolean showScore;

        public StudentNameAdapter(boolean judgeByScore, List<StudentInfoEntity> data) {
            super(R.layout.item_student_name_menu, data);
            showScore = judgeByScore;
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentInfoEntity item) {
            long id = item.getStudentId();
            String name = item.getStudentName();
            if (showScore) {
                helper.setVisible(R.id.tv_score, true);
                // The score is formatted by CommonUtils.formatOneDecimal and placed into the
                // text_unit_score template.
                String score = CommonUtils.formatOneDecimal(item.getScore());
                helper.setText(R.id.tv_score, mContext.getString(R.string.text_unit_score, score));
            } else {
                helper.setVisible(R.id.tv_score, false);
            }
            TextView tvStudentName = helper.getView(R.id.tv_name);
            tvStudentName.setPadding(ScreenUtils.dp2px(mContext, 16), 0, 0, 0);
            helper.setText(R.id.tv_name, name);
            // Both branches set the icon because rows are recycled and would otherwise keep the
            // previous student's icon.
            if (item.isAttention()) {
                // 收藏了
                tvStudentName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite
                        , 0, 0, 0);
            } else {
                tvStudentName.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_un_favorite, 0, 0, 0);
            }
            // Colour and bold are reset in the else branch for the same recycling reason.
            if (studentId == id) {
                // 显示当前选中的学生名字
                tvStudentName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tvStudentName.getPaint().setFakeBoldText(true);
            } else {
                tvStudentName.setTextColor(ContextCompat.getColor(mContext,
                        R.color.gray_dark_text));
                tvStudentName.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Checks the list now shown in the adapter, not allStudents.
     */
    private boolean hasFavoriteStudent() {
        List<StudentInfoEntity> entities = adapter.getData();
        for (StudentInfoEntity entity : entities) {
            if (entity.isAttention()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the order of allStudents and returns a new list, so it needs a full load to have
     * happened first.
     */
    private List<StudentInfoEntity> getFavoriteStudents() {
        List<StudentInfoEntity> favoriteStudents = new ArrayList<>();
        for (StudentInfoEntity entity : allStudents) {
            if (entity.isAttention()) {
                favoriteStudents.add(entity);
            }
        }
        return favoriteStudents;
    }

    /**
     * The box stays disabled until showStudentInfo enables it. Its checked state is set before the
     * listener is attached, so the initial value neither filters nor calls back.
     */
    private void setupFavoriteBox() {
        // 收藏
        mCbFavorite.setButtonDrawable(R.drawable.ic_checkbox_selector);
        mCbFavorite.setEnabled(false);
        mCbFavorite.setChecked(favoriteOnly);
        mCbFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    List<StudentInfoEntity> students = getFavoriteStudents();
                    adapter.setNewData(students);
                } else {
                    adapter.setNewData(allStudents);
                }
                // The caller is told of every toggle, so it can pass the choice back on the next
                // show.
                favoriteOnly = isChecked;
                if (favoriteSortCallBack != null) {
                    favoriteSortCallBack.onFavoriteToggled(isChecked);
                }
            }
        });
    }

    /**
     * The adapter starts empty; rows arrive through setNewData when the presenter replies.
     */
    private void setupRecyclerView() {
        // 设置学生列表
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        adapter = new StudentNameAdapter(judgeByScore, null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Values are read from whatever list is shown, which may be filtered or a search
                // result. They are copied before dismissPopup, whose dismiss handling drops the
                // adapter.
                StudentInfoEntity entity = ChooseStudentMenu.this.adapter.getItem(position);
                long studentId = entity.getStudentId();
                String name = entity.getStudentName();
                boolean isFollowed = entity.isAttention();
                String no = entity.getStudentNo();
                // Tapping a different student closes the popup and reports the pick; tapping the
                // current student only closes it. With no listener, a different pick leaves the
                // popup open.
                if (ChooseStudentMenu.this.studentId != studentId) {
                    if (studentPickCallBack != null) {
                        dismissPopup();
                        studentPickCallBack.onStudentPicked(studentId, name, no, isFollowed);
                    }
                } else {
                    dismissPopup();
                }
            }
        });
    }

    private void setupSearchInput() {
        mEtName.setHint(R.string.text_search_student_name_tips);
        addSearchWatcher(mEtName);
    }

    /**
     * Tabs appear only when judging by score. Position 0 is selected for sortType 2 and position 1
     * for anything else.
     */
    private void setupSortTabs() {
        // 成绩排名
        if (!judgeByScore) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            String[] topTabString = activity.getResources().getStringArray(R.array.sort_student_array);
            mTabLayout.setTabData(topTabString);
            mTabLayout.setCurrentTab(sortType == 2 ? 0 : 1);
            mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        sortType = 2;
                    } else {
                        sortType = 1;
                    }
                    // Unchecking fires the box's listener, which shows the full list and reports
                    // false to the caller; if the box is already unchecked nothing fires.
                    mCbFavorite.setChecked(false);
                    // 更新学生列表
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingProgress.setVisibility(View.VISIBLE);
                    // The reload replaces allStudents, and showStudentInfo reports the new
                    // sortType to the caller.
                    presenter.loadStudentList(reportType, sortType, examNo, taskId, groupId);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }
    }

    /**
     * Does nothing once dismissPopup has cleared the popup.
     */
    public void updatePopupSize(int w, int h) {
        if (popupWindow != null) {
            popupWindow.update(w, h);
        }
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Each call inflates a new layout and builds a new PopupWindow. The presenter is reused only
     * if it is still attached.
     */
    public void showWithSort(Activity activity, View anchor, int reportType,
                             int sortType,
                             boolean favoriteOnly,
                             boolean judgeByScore,
                             String examNo,
                             long taskId,
                             long groupId,
                             long studentId,
                             StudentPickListener callBack,
                             FavoriteSortListener sortCallBack) {
        this.activity = activity;
        this.reportType = reportType;
        this.sortType = sortType;
        this.favoriteOnly = favoriteOnly;
        this.judgeByScore = judgeByScore;
        this.taskId = taskId;
        if (reportType == 1) {
            this.examNo = examNo;
        } else {
            this.examNo = String.valueOf(taskId);
        }
        this.groupId = groupId;
        this.studentId = studentId;
        this.studentPickCallBack = callBack;
        this.favoriteSortCallBack = sortCallBack;
        View mPopView = LayoutInflater.from(this.activity)
                .inflate(R.layout.menu_choose_student_layout, null);
        binder = ButterKnife.bind(this, mPopView);

        // Width is a fixed 240dp.
        int width = ScreenUtils.dp2px(this.activity, 240);

        int screenHeight = ScreenUtils.getRealScreenHeight(this.activity);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.activity);
        int actionBarHeight = ScreenUtils.getActionBarHeight(this.activity);
        int distance = ScreenUtils.dp2px(this.activity, 40);
        int achorHeight = anchor.getHeight();

        // The popup fills the screen below the bars, the gap and the anchor. For example, a 2340
        // px screen with an 80 px status bar, a 168 px action bar, 120 px for 40dp and a 150 px
        // anchor gives 2340-80-168-120-150 = 1822 px.
        int aimheight = screenHeight - statusBarHeight - actionBarHeight
                - distance - achorHeight;
        // Focusable, so the name box can take keyboard input.
        popupWindow = new PopupWindow(mPopView, width, aimheight, true);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The white background together with outside touch lets a tap outside close the popup.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        int offsetX = 0;
        // The offset is the same sum that was taken from the height, so offset plus height equals
        // the real screen height.
        int offsetY = statusBarHeight + actionBarHeight
                + distance + achorHeight;
        popupWindow.showAtLocation(anchor, Gravity.RIGHT, offsetX, offsetY);

        // The presenter replies to this object through the StudentInfoContract.View2 methods.
        if (presenter == null) {
            presenter = new StudentListPresenter();
            presenter.attachView(this);
        }
        // setupRecyclerView creates the adapter that the other listeners use, and the load starts
        // only after all of them are set up.
        setupSearchInput();
        setupSortTabs();
        setupFavoriteBox();
        setupRecyclerView();
        // The spinner stays until one of the presenter callbacks hides it or replaces it with a
        // message.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.VISIBLE);
        presenter.loadStudentList(reportType, sortType, this.examNo, taskId, groupId);
    }

    /**
     * Same popup with the list area and tabs hidden, and no list is loaded. On a fresh instance
     * examNo is null, so the search button returns the typed name with id 0.
     */
    public void showSearchOnly(Activity activity, View anchor, StudentPickListener callBack) {
        this.activity = activity;
        this.studentPickCallBack = callBack;
        View mPopView = LayoutInflater.from(activity)
                .inflate(R.layout.menu_choose_student_layout, null);
        binder = ButterKnife.bind(this, mPopView);
        mFlContainer.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        int width = ScreenUtils.dp2px(this.activity, 240);
        int screenHeight = ScreenUtils.getRealScreenHeight(this.activity);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.activity);
        int actionBarHeight = ScreenUtils.getActionBarHeight(this.activity);
        int distance = ScreenUtils.dp2px(this.activity, 40);
        int achorHeight = anchor.getHeight();

        int aimheight = screenHeight - statusBarHeight - actionBarHeight
                - distance - achorHeight;
        popupWindow = new PopupWindow(mPopView, width, aimheight, true);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        int offsetX = 0;
        int offsetY = statusBarHeight + actionBarHeight
                + distance + achorHeight;
        popupWindow.showAtLocation(anchor, Gravity.RIGHT, offsetX, offsetY);

        if (presenter == null) {
            presenter = new StudentListPresenter();
            presenter.attachView(this);
        }
        setupSearchInput();
    }

    @Override
    public void showStatus(boolean judgeByScore, int sortType) {

    }

    @Override
    public void showStudentInfo(List<StudentInfoEntity> students) {
        if (searchPending) {
            // Exactly one match is picked at once; zero or several matches are shown in the list.
            if (students.size() == 1) {
                // 查询的该学生
                long studentId = students.get(0).getStudentId();
                String studentName = students.get(0).getStudentName();
                String studentNo = students.get(0).getStudentNo();
                boolean attention = students.get(0).isAttention();
                if (studentPickCallBack != null) {
                    dismissPopup();
                    studentPickCallBack.onStudentPicked(studentId, studentName, studentNo,
                            attention);
                }
            } else {
                mLoadingView.setVisibility(View.GONE);
                adapter.setNewData(students);
            }
        } else {
            mLoadingView.setVisibility(View.GONE);
            // The cached list is what the favourite filter and the cleared search box draw on.
            allStudents = students;
            if (studentId == 0 && !allStudents.isEmpty()) {
                studentId = allStudents.get(0).getStudentId();
            }
            if (favoriteOnly) {
                List<StudentInfoEntity> favoriteStudents = getFavoriteStudents();
                adapter.setNewData(favoriteStudents);
            } else {
                adapter.setNewData(allStudents);
            }
            // This checks the list now shown. With the favourite filter on the box stays enabled
            // so the filter can be turned off.
            mCbFavorite.setEnabled(favoriteOnly || hasFavoriteStudent());
            // Reported after every full load, so the caller learns the order actually shown.
            if (favoriteSortCallBack != null) {
                favoriteSortCallBack.onSortChanged(sortType);
            }
        }
        // Cleared whichever branch ran, so the next reply is read as a full load unless search is
        // pressed again.
        searchPending = false;
    }

    @Override
    public void showError(String msg) {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        String errorMsg = activity.getString(R.string.text_student_search_empty);
        mLoadingMsg.setText(errorMsg);
        searchPending = false;
    }

    @Override
    public void showWarning(String msg) {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(msg);
        searchPending = false;
    }

    @Override
    public void bindPresenter(StudentInfoContract.Presenter presenter) {

    }

    @Override
    public void onDismiss() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (studentPickCallBack != null) {
            studentPickCallBack.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        // A second unbind throws IllegalStateException from the binding class; here it is caught
        // and only logged.
        try {
            binder.unbind();
        } catch (Exception e) {
            Logger.d("reportSubjectConfigMenu", "Bindings already cleared.");
        }
    }

    /**
     * Clearing the field makes isPopupShowing false and updatePopupSize a no-op; dismiss also
     * triggers onDismiss.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            // With no key, the typed name is handed back with id 0, an empty number and
            // not-favourite, and no query is made.
            if (TextUtils.isEmpty(examNo)) {
                // 没有examNo不可查询
                if (studentPickCallBack != null) {
                    String name = mEtName.getText().toString().trim();
                    studentPickCallBack.onStudentPicked(0, name, "", false);
                    dismissPopup();
                }
            } else {
                // The flag is set before the query so the reply goes through the search branch of
                // showStudentInfo.
                searchPending = true;
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingProgress.setVisibility(View.VISIBLE);
                String name = mEtName.getText().toString().trim();
                presenter.loadStudentInfo(reportType, examNo, taskId, groupId, name, null);
            }
        }
    }

    /**
     * onDismiss is called on every close, including after a pick.
     */
    public interface StudentPickListener {
        void onStudentPicked(long studentId, String name, String no, boolean attention);

        void onDismiss();
    }

    /**
     * Lets the caller remember the favourite filter and sort code between shows.
     */
    public interface FavoriteSortListener {
        void onFavoriteToggled(boolean favoriteOnly);

        void onSortChanged(int sortType);
    }
}
