/*
 * Builds and submits a report-export form as a sectioned grid of checkboxes. Report type 1 (exam)
 * shows subjects, groups, Excel and PDF; any other type drops the subjects. After a lazy load the
 * presenter first fetches the last saved export config, and on success or failure the fragment
 * then loads subjects and groups or major groups. The matching show callback rebuilds every
 * section from those lists and resource arrays, ticking items found in the saved config. The
 * adapter's data list is shared state: span lookups, the PDF format footer and collectSelections
 * all read it by position, and the OK button turns the ticked items plus optional emails into one
 * submitReport call.
 */
package com.belderen.teacher.newreport.reportexport.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.databinding.FragmentCommonExportBinding;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportCommentInfo;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportConfig;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportEntitySection;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportTitleInfo;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.report.datasource.ExportContentInfo;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.newreport.reportexport.ui.adapter.CommonExportAdapter;
import com.belderen.teacher.reportexport.contract.SubmitCommonReportContract;
import com.belderen.teacher.reportexport.presenter.SubmitCommonReportPresenterImpl;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 通用报告导出Fragment
 */
public class CommonExportFragment extends BaseFragment
        implements SubmitCommonReportContract.SubmitCommonReportView {
    /**
     * 学科
     */
    private static final int TYPE_SUBJECT = 1;

    /**
     * 专业组
     */
    private static final int TYPE_GROUP = 2;

    /**
     * Excel
     */
    private static final int TYPE_EXCEL = 3;

    /**
     * PDF
     */
    public static final int TYPE_PDF = 4;

    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * key and value type (int, String or long), or the read returns the type's default.
     */
    public static final String KEY_REPORT_TYPE = "reportType";

    public static final String KEY_EXAM_NO = "examNo";

    public static final String KEY_TASK_ID = "taskId";

    public static final String KEY_GRADE_ID = "gradeId";

    public static final String KEY_COMPARE_EXAM_NO = "compareExamNo";

    private FragmentCommonExportBinding binding;

    /**
     * 表格适配器
     */
    private CommonExportAdapter adapter;

    /**
     * Created lazily by whichever of onActivityCreated or onLazyLoad runs first, and detached and
     * cleared in onDestroy.
     */
    private SubmitCommonReportContract.SubmitCommonReportPresenter presenter;

    /**
     * 上次导出配置
     */
    private CommonExportConfig exportConfig;

    /**
     * 参数
     */
    private int reportType;
    private int gradeId;
    private String examNo;
    /**
     * Used only on the non-exam path, as the argument to loadMajorGroups; examNo feeds
     * loadLastConfig, loadSubjectGroup and submitReport instead.
     */
    private long taskId;
    private String compareExamNo;

    /**
     * 选中的学科ID
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();

    /**
     * 选中的专业组ID
     */
    private List<Long> selectedGroupIds = new ArrayList<>();

    /**
     * 选中的 Excel ID
     */
    private List<Integer> selectedExcelIds = new ArrayList<>();

    /**
     * 选中的 PDF ID
     */
    private List<Integer> selectedPdfIds = new ArrayList<>();

    /**
     * 是否全选了所有Excel
     */
    private boolean allExcelSelected;

    /**
     * PDF 格式选择器
     */
    private RadioGroup formatRadioGroup;
    /**
     * Both buttons and formatRadioGroup live in the footer inflated by addFormatRadioFooter, so
     * they stay null until initView has run; setFormatChecked, restoreFormatRadio and
     * collectSelections depend on that order.
     */
    private RadioButton standardRadio;
    private RadioButton compactRadio;

    /**
     * 学科数据
     */
    private List<SubjectInfo> subjectInfos = new ArrayList<>();

    /**
     * 专业组数据
     */
    private List<MajorGroupInfo> groupInfos = new ArrayList<>();

    /**
     * Packs the five values into the arguments Bundle so they survive fragment recreation;
     * initView reads them back with the same keys.
     */
    public static CommonExportFragment newInstance(int reportType,
                                                   int gradeId,
                                                   String examNo,
                                                   long taskId,
                                                   String compareExamNo) {
        CommonExportFragment fragment = new CommonExportFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putInt(KEY_GRADE_ID, gradeId);
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_TASK_ID, taskId);
        args.putString(KEY_COMPARE_EXAM_NO, compareExamNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the fragment framework adds the root itself; the
        // binding is kept until onDestroy sets it to null, and getStatusTargetView and
        // initRecyclerView both need it set first.
        binding = FragmentCommonExportBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View getStatusTargetView() {
        // Hands the base class the container it uses as the target for its loading and empty
        // views.
        return binding.llContainer;
    }

    @Override
    public void initView() {
        // Arguments are null only when the fragment is built without newInstance; the fields then
        // keep their defaults, so reportType 0 takes the non-exam path everywhere.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            taskId = getArguments().getLong(KEY_TASK_ID);
            compareExamNo = getArguments().getString(KEY_COMPARE_EXAM_NO);
        }

        // Must come after the arguments are read, because the adapter is given reportType during
        // setup.
        initRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check stops a second presenter from being built, since onLazyLoad may already
        // have created and attached one; the school id comes from the current session.
        if (presenter == null) {
            long schoolId = SessionManager.getInstance().getSession().getSchoolId();
            presenter = new SubmitCommonReportPresenterImpl(schoolId);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            long schoolId = SessionManager.getInstance().getSession().getSchoolId();
            presenter = new SubmitCommonReportPresenterImpl(schoolId);
            presenter.attachView(this);
        }
        // The loading view shown here is only hidden by showSubjectGroup or showMajorGroups. The
        // chain continues in showLastConfig or showLastConfigError, so each lazy load re-reads the
        // config and then rebuilds all sections.
        showLoading();
        presenter.loadLastConfig(examNo);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    private void initRecyclerView() {
        // The adapter starts with null data and one item layout and one header layout; real
        // sections arrive later through setNewData in the show callbacks.
        adapter = new CommonExportAdapter(
                R.layout.item_common_export_layout,
                R.layout.item_common_export_header,
                null);
        adapter.setReportType(reportType);
        // The adapter's tick callback drives the footer radio group: a tick selects a format and
        // an untick clears it (see setFormatChecked).
        adapter.setCheckListener(new CommonExportAdapter.OnExcelCheckListener() {
            @Override
            public void onExcelChecked(boolean isChecked) {
                CommonExportFragment.this.setFormatChecked(isChecked);
            }
        });
        // The column count (4 in landscape, 6 in portrait) is fixed here before the span lookup is
        // installed, and the two must agree, because header rows return the full column count.
        setGridLayoutManager(binding.recyclerView);
        setSpanSizeLookup();
        binding.recyclerView.setAdapter(adapter);

        // 在RecyclerView中添加RadioGroup作为Footer
        addFormatRadioFooter();
    }

    /**
     * 在RecyclerView中添加RadioGroup作为Footer
     */
    private void addFormatRadioFooter() {
        // 创建包含RadioGroup的布局
        View radioGroupView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_export_radio_group_layout,
                null);
        // The ids are looked up in the inflated footer view, not in the fragment layout; the
        // footer sits after all data items, so adapter.getData() never contains it.
        formatRadioGroup = radioGroupView.findViewById(R.id.rg_radio);
        standardRadio = radioGroupView.findViewById(R.id.rb_standard);
        compactRadio = radioGroupView.findViewById(R.id.rb_compact);

        // 添加到adapter的Footer中
        adapter.addFooterView(radioGroupView);
        // Picking Standard ticks the last data entry and redraws it. Both section builders append
        // PDF items last, so this is the final PDF item; indexing size() - 1 assumes at least one
        // data item exists.
        standardRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    CommonExportEntitySection entitySection = adapter.getData().get(adapter.getData().size() - 1);
                    CommonExportCommentInfo commentInfo = entitySection.t;
                    commentInfo.setCheck(true);
                    adapter.notifyItemChanged(adapter.getData().size() - 1);
                }
            }
        });
        // Compact does exactly the same as Standard. Which format is sent is read later from the
        // radio group in collectSelections, not from the ticked item.
        compactRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    CommonExportEntitySection entitySection = adapter.getData().get(adapter.getData().size() - 1);
                    CommonExportCommentInfo commentInfo = entitySection.t;
                    commentInfo.setCheck(true);
                    adapter.notifyItemChanged(adapter.getData().size() - 1);
                }
            }
        });
    }

    /**
     * 当复选框选中或取消时，设置RadioButton的选中状态
     */
    private void setFormatChecked(boolean flag) {
        // On a tick, Compact stays selected if it already is; in every other case, including no
        // selection, Standard is checked, so Standard is the default format. An untick clears both
        // buttons.
        if (flag) {
            if (formatRadioGroup.getCheckedRadioButtonId() == R.id.rb_compact) {
                formatRadioGroup.check(R.id.rb_compact);
            } else {
                formatRadioGroup.check(R.id.rb_standard);
            }
        } else {
            formatRadioGroup.clearCheck();
        }
    }

    @Override
    public void showLastConfig(String exportConfigString) {
        // A null or empty string leaves exportConfig as it was, which is null on a first load, so
        // no saved choices are applied.
        if (exportConfigString != null && !exportConfigString.isEmpty()) {
            Gson gson = new Gson();
            exportConfig = gson.fromJson(exportConfigString, CommonExportConfig.class);

        }
        // The data load starts only after exportConfig is set, because the show callbacks build
        // sections that read it for their ticks.
        if (reportType == 1) {
            presenter.loadSubjectGroup(examNo);
        } else {
            presenter.loadMajorGroups(taskId, true);
        }
    }

    /**
     * On failure exportConfig is not touched, and the same data load runs, so sections are built
     * with nothing pre-ticked (or with a config from an earlier load).
     */
    @Override
    public void showLastConfigError(String msg) {
        // 加载配置失败，使用默认值
        if (reportType == 1) {
            presenter.loadSubjectGroup(examNo);
        } else {
            presenter.loadMajorGroups(taskId, true);
        }
    }

    /**
     * 恢复 PDF 格式选择
     */
    private void restoreFormatRadio() {
        // Saved PDF id 3 means Standard and 4 means Compact, and 3 is tested first, so it wins if
        // both are stored. For example, a saved [1, 4] selects Compact, while [1, 2] or a missing
        // config clears the group.
        if (exportConfig != null && exportConfig.getPdfReports() != null) {
            List<Integer> pdfReports = exportConfig.getPdfReports();
            if (pdfReports.contains(3)) {
                // ID:3 对应 Standard
                formatRadioGroup.check(R.id.rb_standard);
            } else if (pdfReports.contains(4)) {
                // ID:4 对应 Compact
                formatRadioGroup.check(R.id.rb_compact);
            } else {
                formatRadioGroup.clearCheck();
            }
        } else {
            formatRadioGroup.clearCheck();
        }
    }

    /**
     * 构建所有分组数据 Section
     */
    private List<CommonExportEntitySection> buildAllSections() {
        // The Excel and PDF entries are rebuilt from resource arrays and exportConfig on every
        // call, so their ticks always reflect the saved config and not earlier on-screen changes.
        List<ExportContentInfo> excelContents = buildExcelContents(reportType);
        List<ExportContentInfo> pdfContents = buildPdfContents(reportType);

        // The order of appends matters. Each section records header positions from list.size(),
        // and the footer radio listeners rely on PDF items coming last.
        List<CommonExportEntitySection> list = new ArrayList<>();
        // 学科
        addSubjectSections(subjectInfos, list);
        // 专业组
        addGroupSections(groupInfos, list);
        // Excel
        addExcelSections(excelContents, list);
        // PDF
        addPdfSections(pdfContents, list);

        return list;
    }

    /**
     * 构建除学科外的其他分组数据
     */
    private List<CommonExportEntitySection> buildSectionsWithoutSubjects() {
        // The same as buildAllSections minus subjects, so the group header lands at index 0 and
        // every later position shifts down accordingly.
        List<ExportContentInfo> excelContents = buildExcelContents(reportType);
        List<ExportContentInfo> pdfContents = buildPdfContents(reportType);

        List<CommonExportEntitySection> list = new ArrayList<>();
        // 专业组
        addGroupSections(groupInfos, list);
        // Excel
        addExcelSections(excelContents, list);
        // PDF
        addPdfSections(pdfContents, list);

        return list;
    }

    private void addSubjectSections(List<SubjectInfo> subjectInfos, List<CommonExportEntitySection> list) {
        // The isAdded guard avoids getString on a detached fragment, which would throw; the header
        // is then empty. collectSelections finds the Excel section by searching header text, so
        // header strings matter.
        String header = isAdded() ? getString(R.string.text_choose_subject2) : "";
        // headPosition is the index the header will take, and items start right after it. For
        // example, on an empty list the header sits at 0 and the first subject at 1; with three
        // subjects the group header then lands at 4 and its first item at 5.
        int headPosition = list.size();
        addSubjectTitleSection(subjectInfos, list, header, headPosition + 1);
        for (SubjectInfo subjectInfo : subjectInfos) {
            // 添加内容数据
            CommonExportCommentInfo commentInfo = new CommonExportCommentInfo();
            // Each item stores the index of its own section header, so the adapter can map an item
            // back to that header's title entries.
            commentInfo.setGroupIndexPosition(headPosition);
            commentInfo.setType(TYPE_SUBJECT);
            commentInfo.setId(subjectInfo.getSubjectId());
            commentInfo.setName(subjectInfo.getSubjectName());
            boolean isCheck = false;
            // A subject is pre-ticked only when its id appears in the saved subjects list; with no
            // config every subject starts unticked.
            if (exportConfig != null && exportConfig.getSubjects() != null) {
                isCheck = exportConfig.getSubjects().contains(subjectInfo.getSubjectId());
            }
            commentInfo.setCheck(isCheck);
            CommonExportEntitySection section = new CommonExportEntitySection(commentInfo);
            list.add(section);
        }
    }

    /**
     * 添加专业组标题同类型的Id的组别
     */
    private void addGroupTitleSection(
            List<MajorGroupInfo> majorGroups,
            List<MajorGroupInfo> groupInfoList,
            List<CommonExportEntitySection> list,
            String header, int headerPosition) {
        // The header row carries a list of title options. The first is an all entry covering every
        // leaf group, followed by one entry per parent group listing its children's ids. All
        // entries share the same start position and item count, because only the leaf items follow
        // the header.
        List<CommonExportTitleInfo> groupTitles = new ArrayList<>();
        // 添加一个全部
        CommonExportTitleInfo allTitleInfo = new CommonExportTitleInfo();
        // Each of the three title builders uses this same id for its all entry.
        allTitleInfo.setId(10010);
        allTitleInfo.setName(isAdded() ? getString(R.string.text_all_choose) : "");
        allTitleInfo.setItemStartPosition(headerPosition);
        // The count is the number of leaf items that follow the header, not the number of title
        // options.
        allTitleInfo.setItemCount(groupInfoList.size());
        List<Long> allChildrenIds = new ArrayList<>();
        for (MajorGroupInfo majorGroupInfo : groupInfoList) {
            allChildrenIds.add(majorGroupInfo.getGroupId());
        }
        allTitleInfo.setChildren(allChildrenIds);
        groupTitles.add(allTitleInfo);

        for (MajorGroupInfo majorGroupInfo : majorGroups) {
            CommonExportTitleInfo titleInfo = new CommonExportTitleInfo();
            titleInfo.setId(majorGroupInfo.getGroupId());
            titleInfo.setName(majorGroupInfo.getGroupName());
            titleInfo.setItemStartPosition(headerPosition);
            titleInfo.setItemCount(groupInfoList.size());
            // 获取Children
            List<MajorGroupInfo> children = majorGroupInfo.getChildren();
            List<Long> childrenGroupIds = new ArrayList<>();
            // A parent with null children gets an empty id list rather than null.
            if (children != null) {
                for (MajorGroupInfo childInfo : children) {
                    childrenGroupIds.add(childInfo.getGroupId());
                }
            }
            titleInfo.setChildren(childrenGroupIds);
            groupTitles.add(titleInfo);
        }

        CommonExportEntitySection section = new CommonExportEntitySection(true, header, groupTitles);
        list.add(section);
    }


    private void addGroupSections(List<MajorGroupInfo> groupInfos, List<CommonExportEntitySection> list) {
        String header = isAdded() ? getString(R.string.text_choose_group2) : "";
        // Parents are the groups with at least one child; they become title options only, never
        // checkbox items.
        List<MajorGroupInfo> parentGroups = new ArrayList<>();
        for (MajorGroupInfo majorGroupInfo : groupInfos) {
            List<MajorGroupInfo> children = majorGroupInfo.getChildren();
            if (children != null && children.size() > 0) {
                parentGroups.add(majorGroupInfo);
            }
        }

        // 添加相同类型的专业组Section
        List<MajorGroupInfo> groupInfoList = new ArrayList<>();
        // Only groups with null or empty children become checkbox items. For example, with A
        // (children B, C) and D (no children), A becomes a title option and D an item; B and C
        // appear as items only if they are also top-level entries.
        for (MajorGroupInfo majorGroupInfo : groupInfos) {
            List<MajorGroupInfo> children = majorGroupInfo.getChildren();
            if (children != null && children.size() != 0) {
                continue;
            }
            groupInfoList.add(majorGroupInfo);
        }
        int headPosition = list.size();
        addGroupTitleSection(parentGroups, groupInfoList, list, header, headPosition + 1);

        for (MajorGroupInfo groupInfo : groupInfoList) {
            // 添加内容数据
            CommonExportCommentInfo commentInfo = new CommonExportCommentInfo();
            commentInfo.setGroupIndexPosition(headPosition);
            commentInfo.setType(TYPE_GROUP);
            commentInfo.setId(groupInfo.getGroupId());
            commentInfo.setName(groupInfo.getGroupName());
            boolean isCheck = false;
            // A group is pre-ticked only when its id is in the saved group ids; the ids are
            // compared as long values.
            if (exportConfig != null && exportConfig.getGroupIds() != null) {
                isCheck = exportConfig.getGroupIds().contains(groupInfo.getGroupId());
            }
            commentInfo.setCheck(isCheck);
            CommonExportEntitySection section = new CommonExportEntitySection(commentInfo);
            list.add(section);
        }
    }


    private void addExcelSections(List<ExportContentInfo> excelInfos, List<CommonExportEntitySection> list) {
        String header = isAdded() ? getString(R.string.text_choose_excel) : "";
        int headPosition = list.size();
        addExcelTitleSection(excelInfos, list, header, headPosition + 1);
        for (ExportContentInfo excelInfo : excelInfos) {
            // 添加内容数据
            CommonExportCommentInfo commentInfo = new CommonExportCommentInfo();
            commentInfo.setGroupIndexPosition(headPosition);
            commentInfo.setType(TYPE_EXCEL);
            commentInfo.setId(excelInfo.getId());
            commentInfo.setName(excelInfo.getName());
            // The tick was already worked out in buildExcelContents from the saved Excel ids, so
            // no config lookup is needed here.
            boolean isCheck = excelInfo.isCheck();
            commentInfo.setCheck(isCheck);
            CommonExportEntitySection section = new CommonExportEntitySection(commentInfo);
            list.add(section);
        }
    }

    private void addExcelTitleSection(List<ExportContentInfo> excelInfos, List<CommonExportEntitySection> list, String header, int headerPosition) {
        List<CommonExportTitleInfo> groupTitles = new ArrayList<>();
        // 添加一个全部
        CommonExportTitleInfo allTitleInfo = new CommonExportTitleInfo();
        allTitleInfo.setId(10010);
        allTitleInfo.setName(isAdded() ? getString(R.string.text_all_choose) : "");
        allTitleInfo.setItemStartPosition(headerPosition);
        allTitleInfo.setItemCount(excelInfos.size());
        List<Long> allChildrenIds = new ArrayList<>();
        for (ExportContentInfo excelInfo : excelInfos) {
            allChildrenIds.add((long) excelInfo.getId());
        }
        allTitleInfo.setChildren(allChildrenIds);
        groupTitles.add(allTitleInfo);

        CommonExportEntitySection section = new CommonExportEntitySection(true, header, groupTitles);
        list.add(section);
    }

    private void addPdfSections(List<ExportContentInfo> pdfInfos, List<CommonExportEntitySection> list) {
        String header = isAdded() ? getString(R.string.text_choose_pdf) : "";
        int headPosition = list.size();
        // PDF reuses the Excel title builder, so its single all entry lists the PDF ids 1 to n and
        // counts the PDF items.
        addExcelTitleSection(pdfInfos, list, header, headPosition + 1);
        for (ExportContentInfo pdfInfo : pdfInfos) {
            // 添加内容数据
            CommonExportCommentInfo commentInfo = new CommonExportCommentInfo();
            commentInfo.setGroupIndexPosition(headPosition);
            commentInfo.setType(TYPE_PDF);
            commentInfo.setId(pdfInfo.getId());
            commentInfo.setName(pdfInfo.getName());
            boolean isCheck = pdfInfo.isCheck();
            commentInfo.setCheck(isCheck);
            CommonExportEntitySection section = new CommonExportEntitySection(commentInfo);
            list.add(section);
        }
    }

    /**
     * Subjects get only the all entry; their int ids are widened to long to match the shared
     * children list type.
     */
    private void addSubjectTitleSection(List<SubjectInfo> subjectInfos, List<CommonExportEntitySection> list, String header, int headerPosition) {
        List<CommonExportTitleInfo> groupTitles = new ArrayList<>();
        // 添加一个全部
        CommonExportTitleInfo allTitleInfo = new CommonExportTitleInfo();
        allTitleInfo.setId(10010);
        allTitleInfo.setName(isAdded() ? getString(R.string.text_all_choose) : "");
        allTitleInfo.setItemStartPosition(headerPosition);
        allTitleInfo.setItemCount(subjectInfos.size());
        List<Long> allChildrenIds = new ArrayList<>();
        for (SubjectInfo subjectInfo : subjectInfos) {
            allChildrenIds.add((long) subjectInfo.getSubjectId());
        }
        allTitleInfo.setChildren(allChildrenIds);
        groupTitles.add(allTitleInfo);

        CommonExportEntitySection section = new CommonExportEntitySection(true, header, groupTitles);
        list.add(section);
    }


    /**
     * 构建Excel报告内容
     */
    private List<ExportContentInfo> buildExcelContents(int reportType) {
        // With no config the new arrays are used and excelReports stays empty, so every Excel
        // entry starts unticked.
        List<Integer> excelReports = new ArrayList<>();
        boolean isNewReport = true; // 默认使用新版
        if (exportConfig != null) {
            isNewReport = exportConfig.isNewReport();
            if (exportConfig.getExcelReports() != null) {
                excelReports = exportConfig.getExcelReports();
            }
        }

        List<ExportContentInfo> excelContents = new ArrayList<>();
        String[] reportNames;
        int[] reportIds;

        // Exam reports and other reports each have an old and a new pair of arrays. Names and ids
        // are paired by index, so the id array must be at least as long as the name array or
        // reportIds[i] throws.
        if (reportType == 1) {
            if (isNewReport) {
                reportNames = getResources().getStringArray(R.array.exam_report_array2);
                reportIds = getResources().getIntArray(R.array.exam_report_id_array2);
            } else {
                reportNames = getResources().getStringArray(R.array.exam_report_array);
                reportIds = getResources().getIntArray(R.array.exam_report_id_array);
            }
        } else {
            if (isNewReport) {
                reportNames = getResources().getStringArray(R.array.report_item_array2);
                reportIds = getResources().getIntArray(R.array.report_item_id_array2);
            } else {
                reportNames = getResources().getStringArray(R.array.report_item_array);
                reportIds = getResources().getIntArray(R.array.report_item_id_array);
            }
        }

        for (int i = 0; i < reportNames.length; i++) {
            ExportContentInfo contentInfo = new ExportContentInfo();
            contentInfo.setId(reportIds[i]);
            contentInfo.setName(reportNames[i]);
            // The int id is boxed to an Integer for contains, which matches the Integer elements
            // of the saved list by value.
            contentInfo.setCheck(excelReports.contains(reportIds[i]));
            excelContents.add(contentInfo);
        }

        return excelContents;
    }

    /**
     * 构建PDF报告内容
     */
    private List<ExportContentInfo> buildPdfContents(int reportType) {
        // A missing config or missing PDF list leaves this empty, so nothing is pre-ticked.
        List<Integer> pdfReports = new ArrayList<>();
        if (exportConfig != null && exportConfig.getPdfReports() != null) {
            pdfReports = exportConfig.getPdfReports();
        }

        List<ExportContentInfo> pdfContents = new ArrayList<>();
        String[] pdfNames;

        if (reportType == 1) {
            pdfNames = getResources().getStringArray(R.array.report_exam_sheet_array);
        } else {
            pdfNames = getResources().getStringArray(R.array.report_homework_sheet_array);
        }

        // PDF ids are not read from a resource id array; each is the entry's 1-based position in
        // the name array.
        for (int i = 0; i < pdfNames.length; i++) {
            int id = i + 1;
            ExportContentInfo contentInfo = new ExportContentInfo();
            contentInfo.setId(id);
            contentInfo.setName(pdfNames[i]);

            // Entry 3 is shown as ticked when 3 or 4 was saved, since collectSelections stores 4
            // for entry 3 in Compact format. For example, a saved [1, 4] ticks entries 1 and 3.
            if (id == 3) {
                // ID:3 或 ID:4 任一选中都算选中
                contentInfo.setCheck(pdfReports.contains(id) || pdfReports.contains(4));
            } else {
                contentInfo.setCheck(pdfReports.contains(id));
            }

            pdfContents.add(contentInfo);
        }

        return pdfContents;
    }

    /**
     * 收集所有选中的分组数据
     */
    private void collectSelections() {
        // The lists are cleared first so that repeated submit attempts do not pile up ids from
        // earlier calls.
        selectedSubjectIds.clear();
        selectedGroupIds.clear();
        selectedExcelIds.clear();
        selectedPdfIds.clear();

        List<CommonExportEntitySection> list = adapter.getData();
        if (list == null) {
            return;
        }

        for (CommonExportEntitySection section : list) {
            // Only the header whose text contains "Excel" sets allExcelSelected. Its first title's
            // itemCount (the number of Excel entries listed) is compared with the length of the
            // new-variant array for the report type; other headers are skipped.
            if (section.isHeader) {
                String header = section.header;
                if (header.contains("Excel")) {
                    List<CommonExportTitleInfo> titleEntityList = section.getTitleEntityList();
                    if (titleEntityList != null && titleEntityList.size() > 0) {
                        if (reportType == 1) {
                            String[] examExcel = getResources().getStringArray(R.array.exam_report_array2);
                            int selectCount = titleEntityList.get(0).getItemCount();
                            if (selectCount == examExcel.length) {
                                allExcelSelected = true;
                            } else {
                                allExcelSelected = false;
                            }
                        } else {
                            String[] homeworkExcel = getResources().getStringArray(R.array.report_item_array2);
                            int selectCount = titleEntityList.get(0).getItemCount();
                            if (selectCount == homeworkExcel.length) {
                                allExcelSelected = true;
                            } else {
                                allExcelSelected = false;
                            }
                        }
                    }
                }
            } else {
                // Non-header rows are sorted by the type set when the section was built. Subject
                // and Excel ids are narrowed back to int, while group ids stay long for
                // submitReport.
                CommonExportCommentInfo commentInfo = section.t;
                int type = commentInfo.getType();

                if (type == TYPE_SUBJECT) {
                    if (commentInfo.isCheck()) {
                        selectedSubjectIds.add((int) commentInfo.getId());
                    }
                } else if (type == TYPE_GROUP) {
                    if (commentInfo.isCheck()) {
                        selectedGroupIds.add(commentInfo.getId());
                    }
                } else if (type == TYPE_EXCEL) {
                    if (commentInfo.isCheck()) {
                        selectedExcelIds.add((int) commentInfo.getId());
                    }
                } else if (type == TYPE_PDF) {
                    // The PDF id depends on the radio group only for entry 3. With Standard it
                    // stays 3, with Compact it becomes 4, and with no selection it stays 3. Other
                    // entries keep their own id; for example, entry 3 ticked with Compact checked
                    // adds 4.
                    if (commentInfo.isCheck()) {
                        // 根据 RadioGroup 选中的 PDF 格式来收集
                        if (commentInfo.getId() == 3 && formatRadioGroup.getCheckedRadioButtonId() == R.id.rb_standard) {
                            // Standard 对应 ID:3
                            selectedPdfIds.add(3);
                        } else if (commentInfo.getId() == 3 && formatRadioGroup.getCheckedRadioButtonId() == R.id.rb_compact) {
                            // Compact 对应 ID:4
                            selectedPdfIds.add(4);
                        } else {
                            // 都没选，使用原始ID
                            selectedPdfIds.add((int) commentInfo.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * 验证输入
     *
     * @return true 表示验证通过
     */
    private boolean validateInput() {
        // 收集选中的数据
        collectSelections();

        // 验证邮箱
        String emailInput = binding.etEmail.getText().toString().trim();

        // The exam path requires at least one subject, at least one group, and at least one Excel
        // or PDF. The other path skips the subject check. Checking stops at the first failure with
        // a single toast.
        if (reportType == 1) {
            if (selectedSubjectIds.isEmpty()) {
                showToastRes(R.string.text_choose_subject_tips);
                return false;
            }
            if (selectedGroupIds.isEmpty()) {
                showToastRes(R.string.text_choose_group_tips);
                return false;
            }
            if (selectedExcelIds.isEmpty() && selectedPdfIds.isEmpty()) {
                showToastRes(R.string.text_choose_excel_or_pdf_tips);
                return false;
            }
            // 验证邮箱格式
            if (!TextUtils.isEmpty(emailInput)) {
                if (!CommonUtils.areAllEmails(emailInput)) {
                    showToastRes(R.string.text_email_error);
                    return false;
                }
            }
        } else {
            if (selectedGroupIds.isEmpty()) {
                showToastRes(R.string.text_choose_group_tips);
                return false;
            }
            if (selectedExcelIds.isEmpty() && selectedPdfIds.isEmpty()) {
                showToastRes(R.string.text_choose_excel_or_pdf_tips);
                return false;
            }
            // 验证邮箱格式
            if (!TextUtils.isEmpty(emailInput)) {
                if (!CommonUtils.areAllEmails(emailInput)) {
                    showToastRes(R.string.text_email_error);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 提交按钮点击
     */
    @OnClick(R.id.btn_ok)
    public void onClick(View v) {
        // The id check keeps this handler limited to the OK button, even if other views are routed
        // to it.
        if (v.getId() == R.id.btn_ok) {
            if (!validateInput()) {
                return;
            }

            // 收集邮箱
            String emailInput = binding.etEmail.getText().toString().trim();
            List<String> emailList = null;
            if (!emailInput.isEmpty()) {
                emailList = CommonUtils.splitEmails(emailInput);
            }

            // The progress dialog is dismissed by showSubmitSuccess or showSubmitError, whichever
            // the presenter calls.
            showProgressDialog();
            presenter.submitReport(
                    reportType,
                    examNo,
                    compareExamNo,
                    selectedGroupIds,
                    selectedSubjectIds,
                    allExcelSelected,
                    selectedExcelIds,
                    selectedPdfIds,
                    emailList
            );
        }
    }

    /**
     * Runs on rotation and replaces the layout manager, setting the span lookup on it directly.
     * Positions past the data list (the footer) take the full row; for example, in portrait with
     * 10 data items, position 10 gets 6.
     */
    private void updateLayoutManager(RecyclerView recyclerView) {
        if (getBaseActivity() == null || recyclerView == null) return;

        if (ScreenUtils.isLandscape(getBaseActivity())) {
            // 横屏：4列布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < adapter.getData().size() ? CommonExportFragment.this.getStandardSpanSize(position) : 4;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            // 竖屏：6列布局，标题占全行
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < adapter.getData().size() ? CommonExportFragment.this.getCompactSpanSize(position) : 6;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }


    /**
     * Sets only the column count; the spans come from the adapter lookup installed by
     * setSpanSizeLookup.
     */
    private void setGridLayoutManager(RecyclerView recyclerView) {
        if (getBaseActivity() == null || recyclerView == null) return;

        if (ScreenUtils.isLandscape(getBaseActivity())) {
            // 4列布局
            recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        } else {
            // 6列布局
            recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 6));
        }
    }

    /**
     * The orientation is read once, at setup, to pick the lookup; after a rotation the lookup on
     * the new layout manager from updateLayoutManager is used instead.
     */
    private void setSpanSizeLookup() {
        if (getBaseActivity() != null && ScreenUtils.isLandscape(getBaseActivity())) {
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return CommonExportFragment.this.getStandardSpanSize(position);
                }
            });
        } else {
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return CommonExportFragment.this.getCompactSpanSize(position);
                }
            });
        }
    }

    /**
     * On the 4-column grid a header fills the row, Excel and PDF items take 2 columns (two per
     * row), and subjects and groups take 1 (four per row). The position must be a data index, or
     * get throws.
     */
    public int getStandardSpanSize(int position) {
        CommonExportEntitySection section = adapter.getData().get(position);
        if (section.isHeader) {
            return 4; // 标题行占全部4列
        } else {
            CommonExportCommentInfo commentInfo = section.t;
            // 复选框项：Excel/PDF(type 3/4)占2列，其他占1列
            if (commentInfo.getType() == TYPE_EXCEL || commentInfo.getType() == TYPE_PDF) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * On the 6-column grid a header fills the row, Excel and PDF items take 3 columns (two per
     * row), and subjects and groups take 2 (three per row); the same data-index rule applies.
     */
    public int getCompactSpanSize(int position) {
        CommonExportEntitySection section = adapter.getData().get(position);
        if (section.isHeader) {
            return 6; // 标题行占全部6列
        } else {
            CommonExportCommentInfo commentInfo = section.t;
            // 复选框项：Excel/PDF(type 3/4)占3列，其他占2列
            if (commentInfo.getType() == TYPE_EXCEL || commentInfo.getType() == TYPE_PDF) {
                return 3;
            } else {
                return 2;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This is only called when the host activity handles configuration changes itself;
        // otherwise the fragment is recreated and initView sets up the grid again.
        super.onConfigurationChanged(newConfig);
        // 更新 RecyclerView 布局管理器
        updateLayoutManager(binding.recyclerView);
    }

    /**
     * Left empty; the presenter is built and attached in onActivityCreated or onLazyLoad instead.
     */
    @Override
    public void setPresenter(SubmitCommonReportContract.SubmitCommonReportPresenter presenter) {

    }

    @Override
    public void showGroupError(String msg) {
        // The retry repeats only the data load for the report type and keeps the current
        // exportConfig, so the saved config is not fetched again.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (reportType == 1) {
                    presenter.loadSubjectGroup(examNo);
                } else {
                    presenter.loadMajorGroups(taskId, true);
                }
            }
        });
    }

    @Override
    public void showSubjectGroup(CustomReportSubjectGroupEntity subjectGroupEntity) {
        hideLoading();
        // A null or empty list from the server keeps the previously held subjects or groups
        // instead of clearing them.
        if (subjectGroupEntity.getSubjectList() != null && subjectGroupEntity.getSubjectList().size() > 0) {
            this.subjectInfos = subjectGroupEntity.getSubjectList();
        }
        if (subjectGroupEntity.getGroupInfos() != null && subjectGroupEntity.getGroupInfos().size() > 0) {
            this.groupInfos = subjectGroupEntity.getGroupInfos();
        }

        // The radio group is restored and the config handed to the adapter before setNewData, so
        // the first bind already sees both.
        restoreFormatRadio();
        adapter.setConfig(exportConfig);
        adapter.setNewData(buildAllSections());
    }

    @Override
    public void showMajorGroups(List<MajorGroupInfo> majorGroupInfos) {
        hideLoading();
        // Unlike showSubjectGroup, a null result here replaces the groups with an empty list.
        this.groupInfos = majorGroupInfos != null ? majorGroupInfos : new ArrayList<MajorGroupInfo>();

        restoreFormatRadio();
        adapter.setConfig(exportConfig);
        // 无学科分组，只显示专业组、Excel、PDF
        adapter.setNewData(buildSectionsWithoutSubjects());
    }

    @Override
    public void showSubmitSuccess(String msg) {
        // The presenter's message is ignored in favour of a fixed resource string, and the host
        // activity is finished when still attached.
        dismissProgressDialog();
        showToast(getString(R.string.text_export_tips));
        if (getBaseActivity() != null) {
            getBaseActivity().finish();
        }
    }

    @Override
    public void showSubmitError(String msg) {
        // Failures only dismiss the dialog and show the presenter's message; all selections
        // remain, so the user can submit again.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView pairs with the attachView in onActivityCreated or onLazyLoad. Clearing the
        // field makes a later lifecycle pass build a new presenter rather than reuse a detached
        // one.
        binding = null;
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
