/*
 * Shows a grid of a student report's display settings, grouped under section headers, and lets a
 * teacher with edit permission save them or reload the system defaults. Loading goes through a
 * presenter, which calls back into showSettings or showLoadFailed. showSettings flattens each
 * config into a header row followed by its item rows. The header records where its items start and
 * how many there are, and collectSaveConfigs reads those positions back from the adapter's data to
 * rebuild the save request. Layout and span lookups depend on orientation: 4 columns in landscape
 * and 6 in portrait, with headers always spanning the full row.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.databinding.FragmentChildStudentReportSettingBinding;
import com.belderen.teacher.mvp.reportsetting.contract.ReportSettingContract;
import com.belderen.teacher.mvp.reportsetting.presenter.ReportSettingPresenterImpl;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingInfo;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingSection;
import com.belderen.teacher.newreport.reportsetting.request.SaveStudentReportShowConfigParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.StudentReportSettingAdapter;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：学生报告设置
 */
public class StudentReportSettingChildFragment extends BaseFragment implements ReportSettingContract.ReportSettingView {
    /**
     * Argument keys written by newInstance and read back in initView; KEY_TYPE carries the source
     * type.
     */
    public static final String KEY_REPORT_TYPE = "reportType";
    public static final String KEY_EXAM_NO = "examNo";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_TYPE = "type";

    private ReportSettingContract.ReportSettingPresenter presenter;
    private StudentReportSettingAdapter adapter;

    private FragmentChildStudentReportSettingBinding binding;

    private int sourceType;
    private int reportType;
    private long userId;
    private String examNo;
    private long taskId;
    /**
     * Set by the presenter through setOwnEditPermission; onClick refuses both save and reset while
     * it is false.
     */
    private boolean canEdit;//是否有编辑权限
    /**
     * Passed as requestSysDefault on every load. Reset sets it to true and only a successful
     * showSettings clears it, so a retry after a failed reset still asks for the defaults.
     */
    private boolean needLoad;

    /**
     * Arguments go into the Bundle rather than fields so they survive re-creation; initView copies
     * them into the fields.
     */
    public static StudentReportSettingChildFragment newInstance(int sourceType, int reportType, String examNo, long taskId) {
        StudentReportSettingChildFragment fragment = new StudentReportSettingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, sourceType);
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putLong(KEY_TASK_ID, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setOwnEditPermission(boolean isEdit) {
        canEdit = isEdit;
    }

    /**
     * The presenter may also be created in onLazyLoad; both places check for null, so whichever
     * runs first creates it and attaches this view exactly once.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.presenter == null) {
            this.presenter = new ReportSettingPresenterImpl();
            this.presenter.attachView(this);
        }
    }

    /**
     * Needs binding to be set already, because initAdapter uses binding.recyclerView. The user id
     * comes from the stored user info and is sent with every load and save.
     */
    @Override
    public void initView() {

        if (null != getArguments()) {
            sourceType = getArguments().getInt(KEY_TYPE);
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            examNo = getArguments().getString(KEY_EXAM_NO);
            taskId = getArguments().getLong(KEY_TASK_ID);
        }
        userId = PrefsManager.getInstance().getUserInfo().getUserId();
        initAdapter();
    }

    private void initAdapter() {
        // Data starts as null and is filled later by setNewData in showSettings.
        adapter = new StudentReportSettingAdapter(R.layout.item_student_report_setting_layout,
                R.layout.item_student_report_setting_header, null);
        // The layout manager must be in place before the span lookup and adapter are attached,
        // because the lookup assumes a 4- or 6-column grid.
        initLayoutManager(binding.recyclerView);
        initSpanSizeLookup();
        // 添加Footer
        View footer = createFooterView(getHostActivity());
        adapter.addFooterView(footer);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Shows the loading state and requests settings each time the lazy load fires, using the
     * current needLoad flag.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (this.presenter == null) {
            this.presenter = new ReportSettingPresenterImpl();
            this.presenter.attachView(this);
        }
        showLoading();
        loadSettings(needLoad);
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
    }

    @Override
    protected void onLazyStop() {
        super.onLazyStop();
    }

    /**
     * Report type 1 is keyed by the exam number; any other type uses the task id as a string. The
     * same choice is made again on save.
     */
    private void loadSettings(boolean requestSysDefault) {
        if (reportType == 1) {
            presenter.loadReportShowConfig(sourceType, examNo, userId, requestSysDefault);
        } else {
            presenter.loadReportShowConfig(sourceType, String.valueOf(taskId), userId, requestSysDefault);
        }

    }

    @Override
    public void showSettings(StudentReportSettingEntity entity) {
        needLoad = false;
        hideLoading();
        // The school-rank flag is given to the adapter before the new sections, so the rows are
        // bound with it already set.
        List<StudentReportSettingEntity.StudentReportSettingInfo> configs = entity.getConfigs();
        adapter.setSchoolShowRank(entity.isSchoolShowRank());
        List<StudentReportSettingSection> sections = buildSections(configs);
        adapter.setNewData(sections);
    }

    /**
     * Produces a flat list in which each header is followed directly by its items. A config with
     * no children becomes its own single item. For example, a config with 3 children put first
     * gives a header at index 0, startPosition 1, count 3 and items at 1–3. A childless config
     * after it gives a header at 4, startPosition 5, count 1.
     */
    private List<StudentReportSettingSection> buildSections(List<StudentReportSettingEntity.StudentReportSettingInfo> configs) {
        List<StudentReportSettingSection> sections = new ArrayList<>();
        //区分header，与内容
        for (StudentReportSettingEntity.StudentReportSettingInfo config : configs) {
            String name = config.getConfigName();
            int value = config.getConfigValue();

            List<StudentReportSettingEntity.StudentReportSettingInfo> groups = config.getChildren();
            if (groups == null || groups.isEmpty()) {
                groups = new ArrayList<>();
                groups.add(config);
            }
            //加入增加组头
            int groupIndex = sections.size();
            addSectionHeader(sections, name, value, groupIndex + 1, groups.size());
            for (StudentReportSettingEntity.StudentReportSettingInfo info : groups) {
                StudentReportSettingInfo studentReportSettingInfo = new StudentReportSettingInfo();
                // Each item stores the index of its header, and its id is the child's config
                // value.
                studentReportSettingInfo.setGroupIndexPosition(groupIndex);
                studentReportSettingInfo.setId(info.getConfigValue());
                studentReportSettingInfo.setName(info.getConfigName());
                studentReportSettingInfo.setCheck(info.isEnable());
                StudentReportSettingSection section = new StudentReportSettingSection(studentReportSettingInfo);
                sections.add(section);
            }

        }
        return sections;
    }


    /**
     * Used after a configuration change. It builds a new GridLayoutManager for the current
     * orientation and sets the span lookup directly on it, because a new manager does not carry
     * over the earlier lookup.
     */
    private void updateGridLayout(RecyclerView mRecyclerView) {
        if (getHostActivity() == null || mRecyclerView == null) {
            return;
        }
        if (DensityUtils.isLandscape(getHostActivity())) {
            //横屏
            GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanSizeForFourColumns(position);
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 6);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanSizeForSixColumns(position);
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    private void initLayoutManager(RecyclerView mRecyclerView) {
        if (getHostActivity() == null || mRecyclerView == null) {
            return;
        }
        if (DensityUtils.isLandscape(getHostActivity())) {
            //横屏
            GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 4);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 6);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Uses the same orientation test as initLayoutManager, so the span values match the column
     * count chosen there.
     */
    private void initSpanSizeLookup() {
        if (getHostActivity() != null && DensityUtils.isLandscape(getHostActivity())) {
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return spanSizeForFourColumns(position);
                }
            });
        } else {
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return spanSizeForSixColumns(position);
                }
            });
        }
    }

    @Override
    public void showLoadFailed(String msg) {
        // The retry repeats whatever the last load asked for, including a pending reset to
        // defaults.
        showLoadError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadSettings(needLoad);
            }
        });
    }

    private View createFooterView(Activity activity) {
        View footer = new View(activity);
        // An empty 16dp spacer below the grid, added as an adapter footer.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 16.0F));
        footer.setLayoutParams(layoutParams);
        return footer;
    }

    /**
     * In landscape a header fills all 4 columns and an item takes 1, so each row holds 4 items.
     * Positions outside the data list, such as the footer, get 1.
     */
    public int spanSizeForFourColumns(int position) {
        if (adapter.getData().size() > position && adapter.getData().get(position).isHeader) {
            return 4;
        }
        return 1;
    }


    /**
     * In portrait a header fills all 6 columns and an item takes 2, so each row holds 3 items.
     * Positions outside the data list get 2.
     */
    public int spanSizeForSixColumns(int position) {
        if (adapter.getData().size() > position && adapter.getData().get(position).isHeader) {
            return 6;
        }
        return 2;
    }

    /**
     * startPosition and itemCount are adapter-data indices; collectSaveConfigs slices the data
     * with them. They stay valid only while the list keeps the order buildSections gave it.
     */
    private void addSectionHeader(List<StudentReportSettingSection> sections, String name, int id, int startPosition, int itemCount) {
        StudentReportSettingSection header = new StudentReportSettingSection(true, name);
        header.setId(id);
        header.setItemStartPosition(startPosition);
        header.setItemCount(itemCount);
        sections.add(header);
    }

    @Override
    public void onSaveFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onResetFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public View getLoadingView() {
        return binding.llContainer;
    }


    /**
     * Both buttons are bound in the generated ViewBinding class. Neither one acts without edit
     * permission.
     */
    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (canEdit) {
            if (view.getId() == R.id.btn_save) {//保存到库里
                showProgressDialog();
                // The checkbox in the footer layout is sent with the save as the interview-opening
                // flag.
                boolean isNeedOpenInterview = binding.llFooter.checkBox.isChecked();
                if (reportType == 1) {
                    presenter.saveReportShowConfig(sourceType, examNo, userId, isNeedOpenInterview, collectSaveConfigs());
                } else {
                    presenter.saveReportShowConfig(sourceType, String.valueOf(taskId), userId, isNeedOpenInterview, collectSaveConfigs());
                }
            } else if (view.getId() == R.id.tv_reset_default) {//设置为系统默认
                // Reset only reloads the defaults into the grid; they are not saved until the user
                // presses save.
                needLoad = true;
                showLoading();//显示正在加载
                loadSettings(needLoad);
            }
        } else {
            showTips(R.string.text_report_setting_operation_authority_tips);
        }
    }

    /**
     * Walks the adapter data and, for each header, takes the slice of item rows it points to and
     * turns it into request entries. Each item's checked state is sent as its enable flag.
     */
    private List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> collectSaveConfigs() {
        List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> params = new ArrayList<>();
        List<StudentReportSettingSection> layouts = adapter.getData();
        for (StudentReportSettingSection section : layouts) {
            if (section.isHeader) {
                int start = section.getItemStartPosition();
                // The slice is [start, start + count). For a header at 0 with startPosition 1 and
                // count 3, that is rows 1 through 3.
                List<StudentReportSettingSection> subs = layouts.subList(start, start + section.getItemCount());

                // A group with child items is sent as a parent carrying the header's name and
                // value, with every item as a child; a config without children is its group's only
                // item, under its own value and name.
                if (subs.size() > 1 || (subs.size() == 1
                        && (subs.get(0).t.getId() != section.getId()
                        || !TextUtils.equals(section.header, subs.get(0).t.getName())))) {
                    SaveStudentReportShowConfigParam.ReportShowConfigInfo info = new SaveStudentReportShowConfigParam.ReportShowConfigInfo();
                    info.setConfigName(section.header);
                    info.setConfigValue(section.getId());

                    List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> children = new ArrayList<>();
                    for (StudentReportSettingSection sub : subs) {
                        SaveStudentReportShowConfigParam.ReportShowConfigInfo childInfo = new SaveStudentReportShowConfigParam.ReportShowConfigInfo();
                        childInfo.setConfigValue(sub.t.getId());
                        childInfo.setConfigName(sub.t.getName());
                        childInfo.setEnable(sub.t.isCheck());
                        children.add(childInfo);
                    }
                    info.setChildren(children);
                    params.add(info);
                } else if (subs.size() == 1) {
                    SaveStudentReportShowConfigParam.ReportShowConfigInfo info = new SaveStudentReportShowConfigParam.ReportShowConfigInfo();
                    info.setConfigValue(subs.get(0).t.getId());
                    info.setConfigName(subs.get(0).t.getName());
                    info.setEnable(subs.get(0).t.isCheck());
                    params.add(info);
                }

            }
        }
        return params;
    }


    /**
     * Rebuilds the grid when the orientation changes, because the column count is fixed when the
     * layout manager is created.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridLayout(binding.recyclerView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This binding is the one initView and the click handler use. It is inflated with
        // container but not attached, and the returned root becomes the fragment's view.
        binding = FragmentChildStudentReportSettingBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Clears the binding and detaches the presenter. After this, presenter callbacks have no view,
     * and the null presenter makes a later lazy load create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;

        if (this.presenter != null) {
            this.presenter.detachView();
        }

        this.presenter = null;
    }
}
