/*
 * Shows an export configuration as a three-column checkbox grid and saves the chosen option ids.
 * On first visibility the presenter loads the configuration. onConfigLoaded turns the knowledge
 * list for this report type into one titled section, and it copies the first two score ranks into
 * the footer's rank radio buttons. Item clicks change selection by range within the section, the
 * rank radios toggle those two rank entries, and save gathers every enabled id through
 * collectEnabledIds. Presenter errors arrive through showErrorMessage, showFailureMessage and
 * showRetryError.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.export.contract.ExportSettingContract;
import com.belderen.teacher.export.presenter.ExportSettingPresenter;
import com.belderen.teacher.mine.entity.ExamExportConfigEntity;
import com.belderen.teacher.mine.entity.ExamExportConfigEntity.ConfigInfo;
import com.belderen.teacher.report.entity.ExportReportSettingSection;
import com.belderen.teacher.report.ui.adapter.ExportReportSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportExportSettingFragment extends BaseFragment implements ExportSettingContract.View2 {
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_reset_default)
    TextView mTvResetDefault;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    /**
     * Stays false until setOwnEditPermission grants it, and blocks saving while false.
     */
    private boolean canEdit;
    private ExportSettingContract.Presenter presenter;
    /**
     * Null until onConfigLoaded. The grid rows and the rank radios flip the ConfigInfo objects
     * taken from it, so it carries the user's choices.
     */
    private ExamExportConfigEntity configEntity;
    private ExportReportSettingAdapter adapter;
    /**
     * Found in the footer view by addHeaderAndFooter, and null before that runs.
     */
    private RadioGroup rankRadioGroup;
    private RadioButton includeRankButton;
    private RadioButton notIncludeRankButton;
    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;

    /**
     * The footer's radio views are kept in fields because initView and onConfigLoaded use them
     * after this returns.
     */
    private void addHeaderAndFooter() {
        // 头部
        View headerView = LayoutInflater.from(getHostContext()).inflate(R.layout.item_export_report_setting_header, null);
        adapter.addHeaderView(headerView);

        // 尾部
        View footerView = LayoutInflater.from(getHostContext()).inflate(R.layout.item_export_report_setting_footer, null);
        rankRadioGroup = footerView.findViewById(R.id.radio_group_rank);
        includeRankButton = footerView.findViewById(R.id.rb_rank_include);
        notIncludeRankButton = footerView.findViewById(R.id.rb_rank_not_included);
        adapter.addFooterView(footerView);
    }

    private List<ExportReportSettingSection> appendSection(List<ExportReportSettingSection> list, String sectionTitle, List<ConfigInfo> infos) {
        // The title row goes in first, so sectionStart is the index of the first item. For
        // example, on an empty list with three infos the title is at 0, start is 1 and end is 3.
        // With no infos, end is start minus one and only the title is added.
        list.add(new ExportReportSettingSection(true, sectionTitle, false));
        int size = infos.size();
        int sectionStart = list.size();
        int sectionEnd = sectionStart + size - 1;
        for (int i = 0; i < size; i++) {
            ConfigInfo configInfo = infos.get(i);
            // Each item stores its section's bounds, and applyRangeSelection uses them as indices
            // into the adapter data. They line up because this list becomes the adapter's whole
            // data.
            configInfo.setStart(sectionStart);
            configInfo.setEnd(sectionEnd);
            list.add(new ExportReportSettingSection(configInfo));
        }
        return list;
    }

    private List<Integer> collectEnabledIds() {
        List<Integer> selectedIds = new ArrayList<>();
        // Before the configuration loads there is nothing to save, so the result is empty.
        if (configEntity == null) {
            return selectedIds;
        }
        // 知识点导出项
        List<ExportReportSettingSection> sections = adapter.getData();
        ConfigInfo info;
        if (sections != null) {
            // Title rows carry no ConfigInfo and are skipped; every enabled item adds its id.
            for (ExportReportSettingSection section : sections) {
                if (section.isHeader) {
                    continue;
                }
                info = (ConfigInfo) section.t;
                if (info.isEnabled()) {
                    selectedIds.add(info.getId());
                }
            }
        }

        // 成绩等级
        List<ConfigInfo> scoreList = configEntity.getScoreRanks();
        if (scoreList != null) {
            for (ConfigInfo configInfo : scoreList) {
                if (configInfo.isEnabled()) {
                    selectedIds.add(configInfo.getId());
                }
            }
        }
        return selectedIds;
    }

    public static ReportExportSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportExportSettingFragment fragment = new ReportExportSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击某一项时：已选中则取消该项至本组末尾的选择，未选中则选中本组开头至该项
     */
    public void applyRangeSelection(int position, ConfigInfo configInfo) {
        // The clicked item's current state decides the direction. With items at 1 to 3, clicking
        // item 2 while it is enabled disables items 2 and 3. Clicking it while disabled enables
        // items 1 and 2.
        boolean isSelectedActionRequired = configInfo.isEnabled();
        int start = configInfo.getStart();
        int end = configInfo.getEnd();

        if (isSelectedActionRequired) {
            for (int i = position; i <= end; i++) {
                ExportReportSettingSection section = (ExportReportSettingSection) adapter.getItem(i);
                // Title rows inside the range are skipped.
                if (section.isHeader) {
                    continue;
                }
                if (section.t != null) {
                    section.t.setEnabled(false);
                }
            }
        } else {
            for (int i = start; i <= position; i++) {
                ExportReportSettingSection section = (ExportReportSettingSection) adapter.getItem(i);
                if (section.isHeader) {
                    continue;
                }
                if (section.t != null) {
                    section.t.setEnabled(true);
                }
            }
        }

        // Several rows can change, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        logEnterEvent();
        // The presenter is created once and attached on first visibility. Loading stays shown
        // until onConfigLoaded or an error callback replaces it.
        if (presenter == null) {
            presenter = new ExportSettingPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadExportConfig();
    }

    @Override
    protected void onHide() {
        super.onHide();
        logQuitEvent();
    }

    @Override
    protected void onShow() {
        super.onShow();
        logEnterEvent();
    }

    @Override
    public void showErrorMessage(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void setOwnEditPermission(boolean authorized) {
        canEdit = authorized;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            gradeId = getArguments().getInt(ARG_GRADE_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
            taskId = getArguments().getLong(ARG_TASK_ID);
        }
        // The tips line is shown, while the reset link and the default checkbox are hidden.
        mTvTips.setVisibility(View.VISIBLE);
        mTvResetDefault.setVisibility(View.GONE);
        mCbDefault.setVisibility(View.GONE);
        // The grid has three columns per row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; onConfigLoaded supplies it.
        adapter = new ExportReportSettingAdapter(R.layout.item_check_layout, R.layout.item_section_header2, null);
        // Header and footer must be added before the radio listener is set below, because that
        // step finds rankRadioGroup.
        addHeaderAndFooter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title rows ignore clicks, and item clicks pass the item's ConfigInfo on for
                // range selection.
                ExportReportSettingSection section = (ExportReportSettingSection) ReportExportSettingFragment.this.adapter.getItem(position);
                if (section.isHeader) {
                    return;
                }
                applyRangeSelection(position, section.t);
            }
        });
        rankRadioGroup.setOnCheckedChangeListener(new RankCheckedListener());
    }

    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        // The permission check runs before the button is identified, so without permission no save
        // is attempted.
        if (!canEdit) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_save:
                List<Integer> selectedIds = collectEnabledIds();
                // An empty selection is refused with a tip instead of being sent to the presenter.
                // showErrorMessage and showFailureMessage dismiss the progress dialog.
                if (selectedIds.size() > 0) {
                    showProgressDialog();
                    presenter.saveExportConfig(selectedIds);
                } else {
                    showToastRes(R.string.text_export_setting_tips);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override@Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and cleared along with the fragment.
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = null;
    }

    @Override
    public void onConfigLoaded(ExamExportConfigEntity configEntity) {
        showContent();
        // The configuration is stored before the radio buttons are set below. The checked-change
        // listener they fire then finds it and applies their states.
        this.configEntity = configEntity;
        List<ExportReportSettingSection> sectionList = new ArrayList<>();
        List<ConfigInfo> knowledgeExams = this.configEntity.getKnowledgeExams();
        List<ConfigInfo> knowledgeTasks = this.configEntity.getKnowledgeTasks();
        // reportType 2 uses the task knowledge list and any other type uses the exam list. A null
        // list leaves the grid with no section.
        if (reportType == 2) {
            // 作业报告
            if (knowledgeTasks != null) {
                // getString needs an attached fragment, so a detached one gets an empty title.
                appendSection(sectionList, isAdded() ? getString(R.string.text_homework_knowledge_export_tips) : "", knowledgeTasks);
            }
        } else {
            if (knowledgeExams != null) {
                appendSection(sectionList, isAdded() ? getString(R.string.text_exam_knowledge_export_tips) : "", knowledgeExams);
            }
        }
        List<ConfigInfo> rankList = this.configEntity.getScoreRanks();
        // With fewer than two ranks, the radios keep their text and state.
        if (rankList != null && rankList.size() > 1) {
            // 前两项分别对应包含和不包含排名两个选项
            includeRankButton.setText(rankList.get(0).getName());
            includeRankButton.setChecked(rankList.get(0).isEnabled());
            notIncludeRankButton.setText(rankList.get(1).getName());
            notIncludeRankButton.setChecked(rankList.get(1).isEnabled());
        }
        // Replaces the adapter data with the built list, whose indices match the start and end
        // stored by appendSection.
        adapter.setNewData(sectionList);
    }

    @Override
    public void showFailureMessage(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void setPresenter(ExportSettingContract.Presenter presenter) {
    }

    public void logEnterEvent() {
        // reportType 1 reports the exam number with a zero task id. Other types report an empty
        // exam number and the task id.
        if (reportType == 1) {
            Statistics.onEnterEvent(132, 1, 1, examNo, 0L, gradeId, mStatisticsSource);
        } else {
            Statistics.onEnterEvent(132, 1, 2, "", taskId, gradeId, mStatisticsSource);
        }
    }

    @Override
    public void showRetryError(String msg) {
        // The retry action shows loading again and repeats the same load.
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExportConfig();
            }
        });
    }

    public void logQuitEvent() {
        // Sends the same arguments as logEnterEvent when the page is hidden.
        if (reportType == 1) {
            Statistics.onQuitEvent(132, 1, 1, examNo, 0L, gradeId, mStatisticsSource);
        } else {
            Statistics.onQuitEvent(132, 1, 2, "", taskId, gradeId, mStatisticsSource);
        }
    }

    /**
     * Keeps the first two score ranks mutually exclusive to match the radio choice, and colors the
     * checked button blue. Ranks past the second are untouched.
     */
    private class RankCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Changes made before the configuration loads, or with fewer than two ranks, only
            // update the radio itself.
            if (configEntity == null) {
                return;
            }
            List<ConfigInfo> list = configEntity.getScoreRanks();
            if (list == null || list.size() <= 1) {
                return;
            }
            if (checkedId == includeRankButton.getId()) {
                list.get(0).setEnabled(true);
                list.get(1).setEnabled(false);
                includeRankButton.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                notIncludeRankButton.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
            } else if (checkedId == notIncludeRankButton.getId()) {
                list.get(0).setEnabled(false);
                list.get(1).setEnabled(true);
                notIncludeRankButton.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                includeRankButton.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
            }
        }
    }
}
