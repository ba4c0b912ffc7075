/*
 * Shows and edits which parts of a report export by default: a three-column grid of
 * knowledge-point rows under one section header, plus footer controls for score ranking, briefing
 * exercise and question targets, and a name-list choice. initView builds the list and footer, then
 * onLazyLoad attaches a presenter and asks it for the config, which comes back through
 * showExportConfig or showLoadError. showExportConfig keeps the entity in examConfig and fills the
 * grid and footer from it. Every toggle writes straight into the ConfigInfo objects of examConfig
 * or the adapter, and saving reads the enabled ids back from those same objects.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.reportsetting.contract.ExamExportConfigContract;
import com.belderen.teacher.reportsetting.presenter.ExamExportConfigPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ExamExportConfigEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ExportReportSettingSection;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ExportReportSettingAdapter;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：导出配置界面(默认导出的设置)
 */

public class ReportExportSettingFragment extends BaseFragment implements
        ExamExportConfigContract.View {
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_reset_default)
    TextView mTvResetDefault;
    /**
     * Hidden in initView; this screen never toggles it.
     */
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;
    /**
     * Null until the first load answers; the radio listeners and collectEnabledIds do nothing
     * while it is null, and showExportConfig replaces it on each load.
     */
    private ExamExportConfigEntity examConfig;
    /**
     * Holds the knowledge rows as sections; it must exist before addHeaderAndFooterViews adds the
     * header and footer to it.
     */
    private ExportReportSettingAdapter adapter;
    private ExamExportConfigContract.Presenter presenter;
    /**
     * Footer containers, emptied and filled again by fillBriefingViews; they are set only once
     * addHeaderAndFooterViews has run.
     */
    private AutoNextLineLinearLayout briefingExerciseContainer;
    private AutoNextLineLinearLayout briefingQuestionContainer;

    /**
     * Stand for entries 0 and 1 of the score-rank list; ScoreRankChangeListener copies their
     * checked state into those entries.
     */
    private RadioButton rankIncludedRadio;
    private RadioButton rankNotIncludedRadio;

    /**
     * Stand for entries 0, 1 and 2 of the briefing name list, in that order.
     */
    private RadioButton wrongRadio;
    private RadioButton notWrongRadio;
    private RadioButton notDoRadio;
    /**
     * 报告类型（考试、作业）
     */
    private int reportType;
    private int gradeId;
    private String examNo;
    //作业任务ID
    private long taskId;
    /**
     * False until the presenter calls setEditPermission, so until then both buttons only show the
     * permission toast.
     */
    private boolean ownEditPermission;

    /**
     * Argument keys shared by newInstance and initView; both must use the same strings.
     */
    private static final String reportTypeKey = "reportType";
    private static final String gradeIdKey = "gradeId";
    private static final String examNoKey = "examNo";
    private static final String taskIdKey = "taskId";


    /**
     * 添加头和尾
     */
    private void addHeaderAndFooterViews() {
        //--添加头
        View headerView = LayoutInflater.from(getHostContext()).inflate(R.layout.item_export_report_setting_header, null);
        // Calls into the adapter, which is why initView runs this only after creating it.
        adapter.addHeaderView(headerView);
        //--添加尾部
        View footerView = LayoutInflater.from(getHostContext()).inflate(R.layout.item_export_report_setting_footer, null);
        //添加布置练习目标
        briefingExerciseContainer = (AutoNextLineLinearLayout) footerView.findViewById(R.id.exercise_target_container);
        //添加布置题目目标
        briefingQuestionContainer = (AutoNextLineLinearLayout) footerView.findViewById(R.id.question_target_container);
        //排名范围
        RadioGroup rankRangeRadioGroup = (RadioGroup) footerView.findViewById(R.id.radio_group_rank);
        //名单显示
        RadioGroup nameListRadioGroup = (RadioGroup) footerView.findViewById(R.id.rg_name_list_show);
        // Kept as fields because the change listeners, showExportConfig and fillBriefingViews read
        // and set them later.
        rankIncludedRadio = (RadioButton) footerView.findViewById(R.id.rb_rank_include);
        rankNotIncludedRadio = (RadioButton) footerView.findViewById(R.id.rb_rank_not_included);
        wrongRadio = (RadioButton) footerView.findViewById(R.id.rb_wrong);
        notWrongRadio = (RadioButton) footerView.findViewById(R.id.rb_not_wrong);
        notDoRadio = (RadioButton) footerView.findViewById(R.id.rb_not_do);

        adapter.addFooterView(footerView);

        //添加事件
        rankRangeRadioGroup.setOnCheckedChangeListener(new ScoreRankChangeListener());
        // Set once here; later setChecked calls from showExportConfig and fillBriefingViews also
        // fire these listeners.
        nameListRadioGroup.setOnCheckedChangeListener(new BriefingNameListChangeListener());


    }

    /**
     * 添加section数据
     *
     * @param entities 待添加到的数据集
     * @param headers  组头字符串
     * @param list     待添加的数据
     * @return 已经添加好数据的数据集
     */
    private List<ExportReportSettingSection> appendSections(List<ExportReportSettingSection> entities,
                                                            String headers,
                                                            List<ExamExportConfigEntity.ConfigInfo> list) {
        // Header row first, so the data rows follow it. Example: on an empty list with three
        // entries, the header takes index 0, start is 1 and end is 3, and the rows land at 1, 2
        // and 3.
        entities.add(new ExportReportSettingSection(true, headers, false));
        int size = list.size();
        int currentSize = entities.size();
        int startIndex = currentSize;//section起始位置
        // With an empty list, end is start - 1 and only the header is added.
        int entNum = currentSize + size - 1;//section结束位置
        for (int i = 0; i < size; i++) {
            ExamExportConfigEntity.ConfigInfo info = list.get(i);
            // Every row of the section stores the same bounds; toggleSectionRange uses them to
            // keep its loops inside this section.
            info.setStart(startIndex);
            info.setEnd(entNum);
            entities.add(new ExportReportSettingSection(info));
        }
        return entities;
    }

    /**
     * 收集配置中所有可用的ID
     *
     * @return 已启用的配置ID列表
     */
    private List<Integer> collectEnabledIds() {
        // Ids come in this order: enabled knowledge rows in list order, then score ranks, exercise
        // targets, question targets and the name list. The list is empty when no config has
        // loaded, which onClick treats as nothing to save.
        List<Integer> result = new ArrayList<>();
        if (examConfig != null) {
            //知识点列表
            List<ExportReportSettingSection> entities = adapter.getData();
            if (entities != null) {
                for (SectionEntity entity : entities) {
                    if (!entity.isHeader) {
                        // Non-header rows carry a ConfigInfo, as appendSections builds them.
                        ExamExportConfigEntity.ConfigInfo configInfo = (ExamExportConfigEntity.ConfigInfo) entity.t;
                        if (configInfo.isEnabled()) {
                            result.add(configInfo.getId());
                        }
                    }
                }
            }

            //添加排名汇总
            List<ExamExportConfigEntity.ConfigInfo> pmhz = examConfig.getScoreRanks();
            if (pmhz != null) {
                for (ExamExportConfigEntity.ConfigInfo entity : pmhz) {
                    if (entity.isEnabled()) {
                        result.add(entity.getId());
                    }
                }
            }

            //添加布置练习
            List<ExamExportConfigEntity.ConfigInfo> bzly = examConfig.getBriefingExercise();
            if (bzly != null) {
                for (ExamExportConfigEntity.ConfigInfo entity : bzly) {
                    if (entity.isEnabled()) {
                        result.add(entity.getId());
                    }
                }
            }

            //添加布置题目
            List<ExamExportConfigEntity.ConfigInfo> byti = examConfig.getBriefingQuestion();
            if (byti != null) {
                for (ExamExportConfigEntity.ConfigInfo entity : byti) {
                    if (entity.isEnabled()) {
                        result.add(entity.getId());
                    }
                }
            }

            //添加名单显示
            List<ExamExportConfigEntity.ConfigInfo> mdxs = examConfig.getBriefingNameList();
            if (mdxs != null) {
                for (ExamExportConfigEntity.ConfigInfo entity : mdxs) {
                    if (entity.isEnabled()) {
                        result.add(entity.getId());
                    }
                }
            }

        }
        return result;
    }


    /**
     * Packs the arguments that initView reads back with the same keys; if no arguments are
     * present, initView leaves the fields at 0 and null.
     */
    public static ReportExportSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportExportSettingFragment fragment = new ReportExportSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(reportTypeKey, reportType);
        bundle.putInt(gradeIdKey, gradeId);
        bundle.putString(examNoKey, examNo);
        bundle.putLong(taskIdKey, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps entries 0 and 1 of the score-rank list in step with the two rank radios: the chosen
     * one becomes enabled, the other disabled, and the chosen label turns blue. Lists with fewer
     * than two entries are left alone.
     */
    private class ScoreRankChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int selectId) {
            if (examConfig != null) {
                List<ExamExportConfigEntity.ConfigInfo> list = examConfig.getScoreRanks();
                if (list != null && list.size() > 1) {
                    if (selectId == rankIncludedRadio.getId()) {
                        list.get(0).setEnabled(true);
                        list.get(1).setEnabled(false);
                        rankIncludedRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                        rankNotIncludedRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                    } else if (selectId == rankNotIncludedRadio.getId()) {
                        list.get(0).setEnabled(false);
                        list.get(1).setEnabled(true);
                        rankNotIncludedRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                        rankIncludedRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                    }
                }
            }
        }
    }

    /** Refresh the knowledge section list from the current examConfig.
     * For homework (reportType == 2) the task knowledge list is used,
     * otherwise the exam knowledge list is used. */
    private void showKnowledgeSections() {
        // Needs examConfig to be set; showExportConfig assigns it before calling here.
        ArrayList<ExportReportSettingSection> entities = new ArrayList<>();
        List<ExamExportConfigEntity.ConfigInfo> knowledgeList = examConfig.getKnowledgeExams();
        List<ExamExportConfigEntity.ConfigInfo> taskKnowledgeList = examConfig.getKnowledgeTasks();
        // reportType 2 picks the task list; any other value, including 0 when no arguments were
        // given, picks the exam list.
        if (reportType == 2) {
            if (taskKnowledgeList != null) {
                // getString needs an attached fragment, so a detached one gets an empty header
                // text.
                appendSections(entities,
                        isAdded() ? getString(R.string.text_homework_knowledge_export_tips) : "",
                        taskKnowledgeList);
            }
        } else {
            if (knowledgeList != null) {
                appendSections(entities,
                        isAdded() ? getString(R.string.text_exam_knowledge_export_tips) : "",
                        knowledgeList);
            }
        }
        // Replaces the whole list; if the chosen list is null the grid is emptied.
        adapter.setNewData(entities);
    }

    /**
     * Same scheme as ScoreRankChangeListener for three radios: only the entry among 0 to 2 that
     * matches the checked radio ends up enabled, and its label turns blue. It needs at least three
     * entries.
     */
    private class BriefingNameListChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int selectId) {
            if (examConfig != null) {
                List<ExamExportConfigEntity.ConfigInfo> list = examConfig.getBriefingNameList();
                if (list != null && list.size() > 2) {
                    if (selectId == wrongRadio.getId()) {
                        list.get(0).setEnabled(true);
                        list.get(1).setEnabled(false);
                        list.get(2).setEnabled(false);
                        wrongRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                        notWrongRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                        notDoRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                    } else if (selectId == notWrongRadio.getId()) {
                        list.get(0).setEnabled(false);
                        list.get(1).setEnabled(true);
                        list.get(2).setEnabled(false);
                        wrongRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                        notWrongRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                        notDoRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                    } else if (selectId == notDoRadio.getId()) {
                        list.get(0).setEnabled(false);
                        list.get(1).setEnabled(false);
                        list.get(2).setEnabled(true);
                        wrongRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                        notWrongRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_dark_text));
                        notDoRadio.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
                    }
                }
            }
        }
    }

    /**
     * Both save outcomes close the progress dialog opened by onClick and show the presenter's
     * message.
     */
    @Override
    public void showSaveError(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void showSaveSuccess(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * Called by the presenter; the flag gates both buttons in onClick.
     */
    @Override
    public void setEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * The presenter is created only once but attached on each call, and the loading state stays up
     * until showExportConfig or showLoadError answers.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new ExamExportConfigPresenter();
        }
        //绑定View
        presenter.attachView(this);
        showLoading();
        //加载数据
        presenter.loadExportConfig();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Reads the arguments, sets up a three-column vertical staggered grid and the adapter, then
     * adds header and footer; the order matters because the footer setup calls into the adapter.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            reportType = bundle.getInt(reportTypeKey);
            gradeId = bundle.getInt(gradeIdKey);
            examNo = bundle.getString(examNoKey);
            taskId = bundle.getLong(taskIdKey);
        }
        mTvTips.setVisibility(View.VISIBLE);
        mCbDefault.setVisibility(View.GONE);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; showKnowledgeSections fills it.
        adapter = new ExportReportSettingAdapter(R.layout.item_check_layout,
                R.layout.item_section_header2, null);
        mRecyclerView.setAdapter(adapter);

        //知识点条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field, not the callback parameter; taps on header
                // rows are ignored.
                ExportReportSettingSection section =
                        ReportExportSettingFragment.this.adapter.getItem(position);
                if (!section.isHeader) {
                    toggleSectionRange(position, section.t);
                }
            }
        });

        //--添加头和尾
        addHeaderAndFooterViews();
    }

    /** Tap handler on a knowledge row. If the tapped row is currently enabled,
     * disable every row from the tapped position through end; otherwise
     * enable every row from start through the tapped position. */
    public void toggleSectionRange(int position, ExamExportConfigEntity.ConfigInfo info) {
        // The bounds come from appendSections and are the same for every row of the tapped row's
        // section.
        boolean enabeld = info.isEnabled();
        int start = info.getStart();
        int end = info.getEnd();
        // Example: in a section with start 1 and end 3, tapping an enabled row at 2 disables rows
        // 2 and 3, while tapping a disabled row at 2 enables rows 1 and 2. Header rows and rows
        // without data are skipped.
        if (enabeld) {
            for (int j = position; j <= end; j++) {
                ExportReportSettingSection entity = adapter.getItem(j);
                if (!entity.isHeader && entity.t != null) {
                    entity.t.setEnabled(false);
                }
            }
        } else {
            for (int j = start; j <= position; j++) {
                ExportReportSettingSection entity = adapter.getItem(j);
                if (!entity.isHeader && entity.t != null) {
                    entity.t.setEnabled(true);
                }
            }
        }
        // Redraws every row because one tap can change several of them.
        adapter.notifyDataSetChanged();
    }


    /**
     * Without edit permission, both buttons only show a toast.
     */
    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (ownEditPermission) {
            switch (view.getId()) {
                case R.id.tv_reset_default:
                    // Asks the presenter for the default config while the loading state is shown.
                    showLoading();
                    presenter.loadDefaultExportConfig();
                    break;
                case R.id.btn_save:
                    // Saving with nothing enabled is refused with a tip instead of sending a
                    // request.
                    List<Integer> ids = collectEnabledIds();
                    if (ids.size() > 0) {
                        showProgressDialog();
                        presenter.saveEnabledConfigs(ids);
                    } else {
                        showToastRes(R.string.text_export_setting_tips);
                    }
                    break;
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_content_common_layout,
                container, false);
    }

    /**
     * Detaches and drops the presenter, so a later onLazyLoad creates a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * The passed presenter is ignored; onLazyLoad creates its own.
     */
    @Override
    public void setPresenter(ExamExportConfigContract.Presenter presenter) {
    }


    /**
     * Fill the briefing (布置) region: the exercise-target checkbox list,
     * the question-target checkbox list, and the name-list display radio
     * group. For the exercise list, a click on the entry with id 400 while
     * it is checked clears every exercise-target entry. Score-rank radio
     * handling lives in {@link ScoreRankChangeListener}.
     */
    public void fillBriefingViews() {
        //布置练习
        briefingExerciseContainer.removeAllViews();
        // Both containers are emptied first so a second load does not duplicate rows, and so child
        // i matches list entry i below. Needs examConfig and the footer views, which exist once
        // showExportConfig calls here.
        briefingQuestionContainer.removeAllViews();


        List<ExamExportConfigEntity.ConfigInfo> exerciseList = examConfig.getBriefingExercise();
        if (exerciseList != null && !exerciseList.isEmpty()) {
            for (ExamExportConfigEntity.ConfigInfo info : exerciseList) {
                String content = info.getName();
                boolean enabled = info.isEnabled();

                //创建视图
                LinearLayout view = (LinearLayout)
                        LayoutInflater.from(getHostContext()).inflate(R.layout.item_check_layout2, null);
                //添加到布置练习中
                briefingExerciseContainer.addView(view);
                // The box shows the entry's flag; the row's click listener below keeps flag and
                // box in step.
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                checkBox.setChecked(enabled);

                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                tvName.setText(content);

                //绑定点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //id 为 400 的选项已选中时，点击取消全部选项
                        if (info.getId() == 400
                                && info.isEnabled()) {
                            // Relies on container child i being the row for list entry i, which
                            // holds because the rows were added in list order after clearing.
                            int size = exerciseList.size();
                            for (int i = 0; i < size; i++) {
                                exerciseList.get(i).setEnabled(false);
                                View childView = briefingExerciseContainer.getChildAt(i);
                                CheckBox checkBox = (CheckBox) childView.findViewById(R.id.cb_check);
                                checkBox.setChecked(false);
                            }
                        } else {
                            // Any other click flips this entry alone, including entry 400 while it
                            // is unchecked.
                            boolean enabled = info.isEnabled();
                            info.setEnabled(!enabled);
                            checkBox.setChecked(!enabled);
                        }
                    }
                });
            }
        }

        //布置题目
        List<ExamExportConfigEntity.ConfigInfo> questionList = examConfig.getBriefingQuestion();
        if (questionList != null && !questionList.isEmpty()) {
            for (ExamExportConfigEntity.ConfigInfo info : questionList) {
                String content = info.getName();
                boolean enabled = info.isEnabled();

                //创建视图
                LinearLayout view = (LinearLayout)
                        LayoutInflater.from(getHostContext()).inflate(R.layout.item_check_layout2, null);
                //添加到布置题目中
                briefingQuestionContainer.addView(view);
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                checkBox.setChecked(enabled);

                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                tvName.setText(content);

                //绑定点击事件
                if (info.getId() == 430) {//id 为 430 的选项不可点击
                    // Entry 430 keeps its loaded flag: its box is disabled and its row gets no
                    // click listener, yet collectEnabledIds still sends it when it is enabled.
                    checkBox.setEnabled(false);
                } else {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean enabled = info.isEnabled();
                            info.setEnabled(!enabled);
                            checkBox.setChecked(!enabled);
                        }
                    });
                }
            }
        }

        List<ExamExportConfigEntity.ConfigInfo> mdxsList = examConfig.getBriefingNameList();
        // setChecked here also fires BriefingNameListChangeListener, which rewrites entries 0 to 2
        // and the label colours to match the checked radio.
        if (mdxsList != null && mdxsList.size() > 2) {
            wrongRadio.setText(mdxsList.get(0).getName());
            wrongRadio.setChecked(mdxsList.get(0).isEnabled());

            notWrongRadio.setText(mdxsList.get(1).getName());
            notWrongRadio.setChecked(mdxsList.get(1).isEnabled());

            notDoRadio.setText(mdxsList.get(2).getName());
            notDoRadio.setChecked(mdxsList.get(2).isEnabled());
        }
    }

    @Override
    public void showExportConfig(ExamExportConfigEntity config) {
        hideLoading();
        // Assigned before any radio is set, since setChecked fires the group listeners and they
        // return early while examConfig is null.
        examConfig = config;
        //1.加载知识点数据
        showKnowledgeSections();

        //2.加载排名数据
        List<ExamExportConfigEntity.ConfigInfo> pmhz = examConfig.getScoreRanks();
        // Needs two entries, as ScoreRankChangeListener does; otherwise the rank radios keep their
        // text and state.
        if (pmhz != null && pmhz.size() > 1) {
            rankIncludedRadio.setText(pmhz.get(0).getName());
            rankIncludedRadio.setChecked(pmhz.get(0).isEnabled());

            rankNotIncludedRadio.setText(pmhz.get(1).getName());
            rankNotIncludedRadio.setChecked(pmhz.get(1).isEnabled());
        }

        //3.填充布置所有的视图
        fillBriefingViews();
    }

    @Override
    public void showLoadError(String errorMsg) {
        // Clicking the empty view retries the same load that onLazyLoad starts.
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadExportConfig();
            }
        });
    }

}
