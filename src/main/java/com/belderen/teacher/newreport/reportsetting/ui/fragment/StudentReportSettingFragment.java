/*
 * Shows a student report's display settings as a grid of toggles grouped under headers, and saves
 * them back for the current school. initView reads the arguments and the session's school id and
 * builds the adapter. onLazyLoad creates the presenter and asks for the configuration, keyed by
 * the exam number when reportType is 1 and by the task id otherwise. The presenter answers through
 * showStudentReportSetting, where buildSections flattens the config tree into header and item
 * rows. Save uses buildSaveParams to rebuild that tree and adds the footer checkbox value.
 * reloadDefault is shared by reset, retry and the success callback.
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
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.databinding.FragmentStudentReportSettingBinding;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingInfo;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingSection;
import com.belderen.teacher.newreport.reportsetting.request.SaveStudentReportShowConfigParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.StudentReportSettingAdapter;
import com.belderen.teacher.reportsetting.contract.StudentReportSettingContract;
import com.belderen.teacher.reportsetting.presenter.StudentReportSettingPresenter;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 学生报告模块设置
 */

public class StudentReportSettingFragment extends BaseFragment implements StudentReportSettingContract.View {
    public static final String REPORT_TYPE_ARG = "reportType";

    public static final String EXAM_NO_ARG = "examNo";

    public static final String TASK_ID_ARG = "taskId";

    private FragmentStudentReportSettingBinding binding;

    private StudentReportSettingAdapter adapter;

    /**
     * True from a reset click until a load succeeds, so a retry after an error asks for the
     * defaults again rather than the saved settings.
     */
    private boolean reloadDefault;

    /**
     * Stays false until the presenter calls setEditPermission; while false, save and reset only
     * show a toast.
     */
    private boolean ownEditPermission;

    private String examNo;

    private long taskId;

    /**
     * 1 selects the exam-keyed request using examNo; any other value sends taskId as a string.
     */
    private int reportType;

    private long schoolId;

    private StudentReportSettingContract.Presenter presenter;


    public StudentReportSettingFragment() {

    }

    /**
     * Values travel in the arguments bundle so they survive fragment recreation; initView reads
     * them back under the same keys.
     */
    public static StudentReportSettingFragment newInstance(int reportType, String examNo, long taskId) {
        StudentReportSettingFragment fragment = new StudentReportSettingFragment();
        Bundle args = new Bundle();
        args.putInt(REPORT_TYPE_ARG, reportType);
        args.putString(EXAM_NO_ARG, examNo);
        args.putLong(TASK_ID_ARG, taskId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Starts with no data until setNewData runs in showStudentReportSetting. Reads binding, so it
     * must run after onCreateView. The footer is a 16dp blank spacer below the grid.
     */
    private void setupAdapter() {
        adapter = new StudentReportSettingAdapter(R.layout.item_student_report_setting_layout, R.layout.item_student_report_setting_header, null);
        RecyclerView recyclerView = binding.recyclerView;
        setupLayoutManager(recyclerView);
        setupSpanSizeLookup();
        adapter.addFooterView(createFooterView(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on configuration change and replaces the layout manager with one carrying its own span
     * lookup. That lookup converts adapter positions to data indices by subtracting header views,
     * and any position outside the data, such as the footer, gets the full width. For example, in
     * portrait with no header views, the position equal to the data size is the footer and spans
     * 4.
     */
    private void setupGridLayoutManager(RecyclerView recyclerView) {
        if (null == getBaseActivity() || null == recyclerView) {
            return;
        }
        if (ScreenUtils.isPortrait(getBaseActivity())) {
            //竖屏
            // 设置布局管理器
            GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 4);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - adapter.getHeaderLayoutCount();
                    if (dataPosition < 0 || dataPosition >= adapter.getData().size()) {
                        return 4;
                    }
                    return getSpanSizeFourColumns(dataPosition);
                }
            });
            recyclerView.setLayoutManager(manager);
        } else {
            //横屏
            //设置布局管理器
            GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 6);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - adapter.getHeaderLayoutCount();
                    if (dataPosition < 0 || dataPosition >= adapter.getData().size()) {
                        return 6;
                    }
                    return getSpanSizeSixColumns(dataPosition);
                }
            });
            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * The column counts here, 4 in portrait and 6 in landscape, must match the full spans returned
     * by getSpanSizeFourColumns and getSpanSizeSixColumns.
     */
    private void setupLayoutManager(RecyclerView recyclerView) {
        if (null == getBaseActivity() || null == recyclerView) {
            return;
        }
        if (ScreenUtils.isPortrait(getBaseActivity())) {
            //竖屏
            // 设置布局管理器
            recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        } else {
            //横屏
            //设置布局管理器
            recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 6));
        }

    }

    /**
     * The orientation is checked once, at setup. If there is no activity, the six-column branch is
     * used.
     */
    private void setupSpanSizeLookup() {
        if (null != getBaseActivity() && ScreenUtils.isPortrait(getBaseActivity())) {
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return getSpanSizeFourColumns(position);
                }
            });
        } else {
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return getSpanSizeSixColumns(position);
                }
            });
        }
    }

    private View createFooterView(Activity activity) {
        View footerView = new View(activity);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(activity, 16f)));
        return footerView;
    }

    /**
     * The position is an index into adapter data. A header takes the full width of 4, and each
     * toggle takes 1, so four toggles fit in a portrait row.
     */
    public int getSpanSizeFourColumns(int position) {
        if (adapter.getData().get(position).isHeader) {
            return 4;
        } else {
            return 1;
        }
    }

    /**
     * Each toggle takes 2 of 6 spans, so three toggles fit in a landscape row, and a header takes
     * all 6.
     */
    public int getSpanSizeSixColumns(int position) {
        if (adapter.getData().get(position).isHeader) {
            return 6;
        } else {
            return 2;
        }
    }

    @Override
    public View getStatusTargetView() {
        return binding.container;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (null == presenter) {
            presenter = new StudentReportSettingPresenter();
            presenter.attachView(this);
        }
        showLoading();
        loadConfig(reloadDefault);
    }

    /**
     * Header rows hold no toggle. They record the index of their first item and their item count,
     * and buildSaveParams uses both to find the group again.
     */
    private void addSection(List<StudentReportSettingSection> list, String header, int id, int position, int size) {
        StudentReportSettingSection section = new StudentReportSettingSection(true, header);
        section.setId(id);
        section.setItemStartPosition(position);
        section.setItemCount(size);
        list.add(section);
    }

    /**
     * Flattens the tree into the adapter's list. For roots A with 3 children and B with 2, A's
     * header sits at 0 with start 1 and count 3, and its items fill 1 to 3. B's header then sits
     * at 4 with start 5 and count 2.
     */
    private List<StudentReportSettingSection> buildSections(List<StudentReportSettingEntity.StudentReportSettingInfo> list) {
        List<StudentReportSettingSection> sections = new ArrayList<>();
        for (StudentReportSettingEntity.StudentReportSettingInfo rootInfo : list) {
            String header = rootInfo.getConfigName();
            int id = rootInfo.getConfigValue();
            List<StudentReportSettingEntity.StudentReportSettingInfo> children = rootInfo.getChildren();
            // A root without children becomes the only item of its own group, so it can still be
            // toggled. buildSaveParams recognises this case because the item's id and name match
            // the header's.
            if (null == children || children.isEmpty()) {
                children = new ArrayList<>();
                children.add(rootInfo);
            }
            // The header is added next, at index sections.size(), so its items begin one index
            // later.
            int itemStartPosition = sections.size() + 1;
            addSection(sections, header, id, itemStartPosition, children.size());
            for (StudentReportSettingEntity.StudentReportSettingInfo childInfo : children) {
                StudentReportSettingInfo info = new StudentReportSettingInfo();
                // The item stores the index of its header row.
                info.setGroupIndexPosition(itemStartPosition - 1);
                info.setId(childInfo.getConfigValue());
                info.setName(childInfo.getConfigName());
                info.setCheck(childInfo.isEnable());
                StudentReportSettingSection section = new StudentReportSettingSection(info);
                sections.add(section);
            }

        }
        return sections;
    }

    /**
     * The flag picks either the defaults (true) or the saved settings (false) for the same exam or
     * task.
     */
    private void loadConfig(boolean defaultReport) {
        if (reportType == 1) {//考试
            presenter.loadStudentReportSetting(examNo, schoolId, defaultReport);
        } else {
            presenter.loadStudentReportSetting(String.valueOf(taskId), schoolId, defaultReport);
        }
    }

    /**
     * Reverses buildSections. Each header's start and count select its items from the flat list,
     * and each group is emitted either as a parent holding children or as a single flat entry.
     * Item rows are skipped in the outer loop because they are reached through their header.
     */
    private List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> buildSaveParams() {
        List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> list = new ArrayList<>();
        List<StudentReportSettingSection> originalList = adapter.getData();
        SaveStudentReportShowConfigParam.ReportShowConfigInfo configInfo;
        SaveStudentReportShowConfigParam.ReportShowConfigInfo childConfigInfo;
        for (StudentReportSettingSection section : originalList) {
            if (section.isHeader) {
                int start = section.getItemStartPosition();
                int count = section.getItemCount();
                // subList is a view of the adapter data. The start and count from buildSections
                // stay valid only while the row order is unchanged.
                List<StudentReportSettingSection> originalChildList = originalList.subList(start, start + count);
                // A group with child items is saved as a parent entry holding its children.
                if (originalChildList.size() > 1 || (originalChildList.size() == 1
                        && (originalChildList.get(0).t.getId() != section.getId()
                        || !TextUtils.equals(section.header, originalChildList.get(0).t.getName())))) {
                    configInfo = new SaveStudentReportShowConfigParam.ReportShowConfigInfo();
                    configInfo.setConfigName(section.header);
                    configInfo.setConfigValue(section.getId());
                    List<SaveStudentReportShowConfigParam.ReportShowConfigInfo> childList = new ArrayList<>();
                    for (StudentReportSettingSection childSection : originalChildList) {
                        childConfigInfo = new SaveStudentReportShowConfigParam.ReportShowConfigInfo();
                        childConfigInfo.setConfigValue(childSection.t.getId());
                        childConfigInfo.setConfigName(childSection.t.getName());
                        childConfigInfo.setEnable(childSection.t.isCheck());
                        childList.add(childConfigInfo);
                    }
                    configInfo.setChildren(childList);
                    list.add(configInfo);
                } else if (originalChildList.size() == 1) {
                    configInfo = new SaveStudentReportShowConfigParam.ReportShowConfigInfo();
                    configInfo.setConfigValue(originalChildList.get(0).t.getId());
                    configInfo.setConfigName(originalChildList.get(0).t.getName());
                    configInfo.setEnable(originalChildList.get(0).t.isCheck());
                    list.add(configInfo);
                }
            }
        }
        return list;
    }

    @Override
    public void initView() {
        if (null != getArguments()) {
            reportType = getArguments().getInt(REPORT_TYPE_ARG);
            examNo = getArguments().getString(EXAM_NO_ARG);
            taskId = getArguments().getLong(TASK_ID_ARG);
        }
        schoolId = SessionManager.getInstance().getSession().getSchoolId();
        setupAdapter();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null == presenter) {
            presenter = new StudentReportSettingPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void showStudentReportSetting(StudentReportSettingEntity reportSettingEntity) {
        reloadDefault = false;
        hideLoading();
        List<StudentReportSettingEntity.StudentReportSettingInfo> list = reportSettingEntity.getConfigs();
        adapter.setSchoolRankEnabled(reportSettingEntity.isSchoolShowRank());
        adapter.setNewData(buildSections(list));
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    @OnClick({R.id.btn_save, R.id.tv_reset_default})
    public void onClick(View v) {
        if (ownEditPermission) {
            if (v.getId() == R.id.btn_save) {
                showProgressDialog();
                // The school rank option is read from the footer checkbox when save is clicked,
                // not kept in the adapter rows.
                boolean schoolShowRank = binding.footer.checkBox.isChecked();
                if (reportType == 1) {
                    presenter.saveStudentReportConfig(examNo, schoolId, schoolShowRank, buildSaveParams());
                } else {
                    presenter.saveStudentReportConfig(String.valueOf(taskId), schoolId, schoolShowRank, buildSaveParams());
                }
            } else if (v.getId() == R.id.tv_reset_default) {
                reloadDefault = true;
                showLoading();
                loadConfig(reloadDefault);
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    @Override
    public void showLoadError(String msg) {
        // The empty view replaces the content and carries a retry listener.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Retrying after a load error repeats the request that failed.
                loadConfig(reloadDefault);
            }
        });
    }

    @Override
    public void showSaveSuccess(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void showSaveError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //处理横竖屏变化
        setupGridLayoutManager(binding.recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudentReportSettingBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        if (null != presenter) {
            presenter.detachView();
        }
        presenter = null;
    }
}
