/*
 * Builds an export screen, a grid of headed sections where the user ticks subjects, groups, Excel
 * reports and PDF reports, and then sends the ticked ids to the presenter. Each time the page
 * becomes visible it shows loading and asks the presenter for the saved export config.
 * onConfigLoaded parses that JSON and requests either subjects and groups (reportType 1) or task
 * groups. showSubjectGroups or showGroups then rebuilds every section, prefilled from the config.
 * On OK, collectSelection reads the check flags back from the adapter into four id lists, and
 * validateInput checks them before exportReport is called.
 */
package com.belderen.teacher.report.ui.fragment;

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
import com.google.gson.Gson;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.databinding.FragmentCommonExportBinding;
import com.belderen.teacher.mvp.contract.ExportContract;
import com.belderen.teacher.mvp.presenter.ReportExportPresenterImpl;
import com.belderen.teacher.report.datasource.ExportContentInfo;
import com.belderen.teacher.report.datasource.ExportItemInfo;
import com.belderen.teacher.report.datasource.ExportTitleEntity;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.datasource.SubjectInfo;
import com.belderen.teacher.report.entity.CommonExportConfig;
import com.belderen.teacher.report.entity.CommonExportEntitySection;
import com.belderen.teacher.report.entity.CustomReportSubjectGroupEntity;
import com.belderen.teacher.report.ui.adapter.CommonExportAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonExportFragment extends BaseFragment implements ExportContract.ExportContractView {
    public static final String ARG_REPORT_TYPE = "reportType";
    public static final String ARG_GRADE_ID = "gradeId";
    public static final String ARG_EXAM_NO = "examNo";
    public static final String ARG_TASK_ID = "taskId";
    public static final String ARG_COMPARE_EXAM_NO = "compareExamNo";
    /**
     * Each ExportItemInfo is tagged with one of these types so collectSelection can sort its id
     * into the right list. The span-size methods compare against the literal 3, which equals
     * TYPE_EXCEL.
     */
    private static final int TYPE_SUBJECT = 1;
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_EXCEL = 3;
    private static final int TYPE_PDF = 4;
    private FragmentCommonExportBinding binding;
    private CommonExportAdapter exportAdapter;
    private int reportType;
    private int gradeId;
    private String examNo;
    private String compareExamNo;
    private long taskId;
    private CommonExportConfig exportConfig;
    /**
     * These lists start empty, so sections built before any data arrives get headers with zero
     * items instead of failing on null.
     */
    private List<SubjectInfo> subjectInfos = new ArrayList<>();
    private List<ReportGroup> groupInfos = new ArrayList<>();
    /**
     * collectSelection clears and refills these lists on every OK press, and the same list objects
     * are passed to presenter.exportReport.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedExcelIds = new ArrayList<>();
    private List<Integer> selectedPdfIds = new ArrayList<>();
    /**
     * Set only by collectSelection, from the selected count stored on the Excel header.
     */
    private boolean excelAllChosen;
    private ExportContract.ExportContractPresenter presenter;

    /**
     * The Bundle keys used here must match the ones initView reads back.
     */
    public static CommonExportFragment newInstance(int reportType, int gradeId, String examNo, long taskId,
                                                   String compareExamNo) {
        CommonExportFragment fragment = new CommonExportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_COMPARE_EXAM_NO, compareExamNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order of the calls matters, because each add*Section uses sections.size() as its header
     * index. Example: with 3 subjects, the subject header sits at 0 and its items at 1 to 3, and
     * the group header then lands at 4.
     */
    private List<CommonExportEntitySection> buildAllSections() {
        List<ExportContentInfo> excelInfos = buildExcelContentInfos(reportType);
        List<ExportContentInfo> pdfInfos = buildPdfContentInfos(reportType);
        List<CommonExportEntitySection> sections = new ArrayList<>();
        addSubjectSection(subjectInfos, sections);
        addGroupSection(groupInfos, sections);
        addExcelSection(excelInfos, sections);
        addPdfSection(pdfInfos, sections);
        return sections;
    }

    /**
     * Same layout without the subject section; only showGroups uses it, for report types other
     * than 1.
     */
    private List<CommonExportEntitySection> buildSectionsWithoutSubjects() {
        List<ExportContentInfo> excelInfos = buildExcelContentInfos(reportType);
        List<ExportContentInfo> pdfInfos = buildPdfContentInfos(reportType);
        List<CommonExportEntitySection> sections = new ArrayList<>();
        addGroupSection(groupInfos, sections);
        addExcelSection(excelInfos, sections);
        addPdfSection(pdfInfos, sections);
        return sections;
    }

    /**
     * collectSelection runs first so the id lists reflect the current ticks. The checks run in a
     * fixed order and stop at the first toast. Report type 1 also needs at least one subject, and
     * both branches need a group plus at least one Excel or PDF choice. The email is optional: an
     * empty field passes, and a non-empty one must satisfy ScoreUtils.isEmail.
     */
    private boolean validateInput() {
        collectSelection();
        String email = binding.etEmail.getText().toString().trim();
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
            if (!TextUtils.isEmpty(email) && !ScoreUtils.isEmail(email)) {
                showToastRes(R.string.text_email_error);
                return false;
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
            if (!TextUtils.isEmpty(email) && !ScoreUtils.isEmail(email)) {
                showToastRes(R.string.text_email_error);
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses one of four title/id resource array pairs by report type and the config's
     * isNewReport flag. It pairs them by index, so the id array must be at least as long as the
     * title array.
     */
    private List<ExportContentInfo> buildExcelContentInfos(int reportType) {
        List<Integer> selectedIds = new ArrayList<>();
        // With no config at all, the new arrays are used and nothing is pre-checked.
        boolean useNewConfig = true;
        if (exportConfig != null) {
            useNewConfig = exportConfig.isNewReport();
            if (exportConfig.getExcelReports() != null) {
                selectedIds = exportConfig.getExcelReports();
            }
        }

        List<ExportContentInfo> exportContentInfos = new ArrayList<>();
        String[] exportTitles;
        int[] exportIds;
        if (reportType == 1) {
            if (useNewConfig) {
                exportTitles = getResources().getStringArray(R.array.exam_report_array2);
                exportIds = getResources().getIntArray(R.array.exam_report_id_array2);
            } else {
                exportTitles = getResources().getStringArray(R.array.exam_report_array);
                exportIds = getResources().getIntArray(R.array.exam_report_id_array);
            }
        } else {
            if (useNewConfig) {
                exportTitles = getResources().getStringArray(R.array.report_item_array2);
                exportIds = getResources().getIntArray(R.array.report_item_id_array2);
            } else {
                exportTitles = getResources().getStringArray(R.array.report_item_array);
                exportIds = getResources().getIntArray(R.array.report_item_id_array);
            }
        }
        for (int i = 0, length = exportTitles.length; i < length; i++) {
            ExportContentInfo info = new ExportContentInfo();
            info.setId(exportIds[i]);
            info.setName(exportTitles[i]);
            // An entry is pre-checked only when its resource id appears in the config's
            // excelReports list.
            info.setChecked(selectedIds.contains(exportIds[i]));
            exportContentInfos.add(info);
        }
        return exportContentInfos;
    }

    /**
     * PDF ids are positional and 1-based rather than read from a resource. Example: with three
     * titles the ids are 1, 2 and 3, and a config pdfReports of [2] pre-checks only the second.
     */
    private List<ExportContentInfo> buildPdfContentInfos(int reportType) {
        List<Integer> selectedIds = new ArrayList<>();
        if (exportConfig != null && exportConfig.getPdfReports() != null) {
            selectedIds = exportConfig.getPdfReports();
        }
        List<ExportContentInfo> exportContentInfos = new ArrayList<>();
        String[] exportTitles;
        if (reportType == 1) {
            exportTitles = getResources().getStringArray(R.array.report_exam_sheet_array);
        } else {
            exportTitles = getResources().getStringArray(R.array.report_homework_sheet_array);
        }
        for (int i = 0, length = exportTitles.length; i < length; i++) {
            ExportContentInfo info = new ExportContentInfo();
            info.setId(i + 1);
            info.setName(exportTitles[i]);
            info.setChecked(selectedIds.contains(i + 1));
            exportContentInfos.add(info);
        }
        return exportContentInfos;
    }

    /**
     * All four lists are cleared before the walk, so a null adapter data list leaves them empty
     * and validateInput then shows the subject or group tip.
     */
    private void collectSelection() {
        selectedSubjectIds.clear();
        selectedGroupIds.clear();
        selectedExcelIds.clear();
        selectedPdfIds.clear();
        List<CommonExportEntitySection> sections = exportAdapter.getData();
        if (sections == null) {
            return;
        }
        for (CommonExportEntitySection section : sections) {
            if (section.isHeader) {
                String header = section.header;
                // The Excel header is recognised only by its text containing "Excel", so this
                // branch depends on the wording of R.string.text_choose_excel.
                if (header.contains("Excel")) {
                    List<ExportTitleEntity> titleEntityList = section.getTitleEntityList();
                    if (titleEntityList != null && titleEntityList.size() > 0) {
                        if (reportType == 1) {
                            // excelAllChosen becomes true only when the first title entity's
                            // selected count is exactly 16 (report type 1) or 14 (other types). If
                            // the header has no title entities, the value from the previous call
                            // is kept.
                            if (titleEntityList.get(0).getSelectedCount() == 16) {
                                excelAllChosen = true;
                            } else {
                                excelAllChosen = false;
                            }
                        } else {
                            if (titleEntityList.get(0).getSelectedCount() == 14) {
                                excelAllChosen = true;
                            } else {
                                excelAllChosen = false;
                            }
                        }

                    }
                }
                continue;
            }
            // Any non-header section is expected to carry an ExportItemInfo in t; its type picks
            // the list, and only checked items are added.
            ExportItemInfo itemInfo = section.t;
            int type = itemInfo.getType();
            if (type == TYPE_SUBJECT) {
                if (itemInfo.isChecked()) {
                    // Ids are read as long; subject, Excel and PDF ids are narrowed to int, while
                    // group ids stay long.
                    selectedSubjectIds.add((int) itemInfo.getId());
                }
            } else if (type == TYPE_GROUP) {
                if (itemInfo.isChecked()) {
                    selectedGroupIds.add(itemInfo.getId());
                }
            } else if (type == TYPE_EXCEL) {
                if (itemInfo.isChecked()) {
                    selectedExcelIds.add((int) itemInfo.getId());
                }
            } else if (type == TYPE_PDF) {
                if (itemInfo.isChecked()) {
                    selectedPdfIds.add((int) itemInfo.getId());
                }
            }
        }
    }

    /**
     * The adapter starts with null data and is filled later by setNewData. The reportType is
     * passed on so the adapter can tell the two report kinds apart.
     */
    private void initRecyclerView() {
        exportAdapter = new CommonExportAdapter(R.layout.item_common_export_layout,
                R.layout.item_common_export_header, null);
        exportAdapter.setReportType(reportType);
        setGridLayoutManager(binding.rvExport);
        setSpanSizeLookup();
        binding.rvExport.setAdapter(exportAdapter);
    }

    /**
     * Used after a configuration change; unlike the first setup, it puts the span lookup straight
     * on a new GridLayoutManager, with 4 columns on a tablet and 6 otherwise.
     */
    private void setGridLayoutWithSpans(RecyclerView recyclerView) {
        if (getHostActivity() == null || recyclerView == null) {
            return;
        }
        if (DensityUtils.isTablet(getHostActivity())) {
            GridLayoutManager wideGridLayoutManager = new GridLayoutManager(getHostActivity(), 4);
            wideGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getWideSpanSize(position);
                }
            });
            recyclerView.setLayoutManager(wideGridLayoutManager);
        } else {
            GridLayoutManager narrowGridLayoutManager = new GridLayoutManager(getHostActivity(), 6);
            narrowGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getNarrowSpanSize(position);
                }
            });
            recyclerView.setLayoutManager(narrowGridLayoutManager);
        }
    }

    /**
     * Initial setup only sets the column count; setSpanSizeLookup installs the per-row widths on
     * the adapter.
     */
    private void setGridLayoutManager(RecyclerView recyclerView) {
        if (getHostActivity() == null || recyclerView == null) {
            return;
        }
        if (DensityUtils.isTablet(getHostActivity())) {
            recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 6));
        }
    }

    /**
     * The tablet check is repeated here, so the lookup matches the 4 or 6 columns chosen in
     * setGridLayoutManager.
     */
    private void setSpanSizeLookup() {
        if (getHostActivity() != null && DensityUtils.isTablet(getHostActivity())) {
            exportAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return getWideSpanSize(position);
                }
            });
        } else {
            exportAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return getNarrowSpanSize(position);
                }
            });
        }
    }

    /**
     * The header section holds a single select-all title entity. Its startPosition is the index of
     * the first item after the header, and it also stores the item count and the ids of every item
     * in the section. Example: with 4 sections already present, the header goes to index 4 and
     * startPosition is 5.
     */
    private void addSelectAllHeader(List<ExportContentInfo> contentInfos, List<CommonExportEntitySection> sections
            , String headStr, int type) {
        List<ExportTitleEntity> titleEntityList = new ArrayList<>();
        ExportTitleEntity headEntity = new ExportTitleEntity();
        headEntity.setId(10010L);
        // getString needs an attached fragment, so names are left empty when the fragment is not
        // added.
        headEntity.setName(isAdded() ? getString(R.string.text_all_choose) : "");
        headEntity.setStartPosition(type);
        headEntity.setItemCount(contentInfos.size());
        List<Long> elementIds = new ArrayList<>();
        for (ExportContentInfo itemInfo : contentInfos) {
            elementIds.add(Long.valueOf(itemInfo.getId()));
        }
        headEntity.setItemIds(elementIds);
        titleEntityList.add(headEntity);
        sections.add(new CommonExportEntitySection(true, headStr, titleEntityList));
    }

    private void addSubjectHeader(List<SubjectInfo> SubjectInfos, List<CommonExportEntitySection> sections, String
            headStr, int type) {
        List<ExportTitleEntity> titleEntityList = new ArrayList<>();
        ExportTitleEntity headEntity = new ExportTitleEntity();
        headEntity.setId(10010L);
        headEntity.setName(isAdded() ? getString(R.string.text_all_choose) : "");
        headEntity.setStartPosition(type);
        headEntity.setItemCount(SubjectInfos.size());
        List<Long> elementIds = new ArrayList<>();
        for (SubjectInfo itemInfo : SubjectInfos) {
            elementIds.add(Long.valueOf(itemInfo.getSubjectId()));
        }
        headEntity.setItemIds(elementIds);
        titleEntityList.add(headEntity);
        sections.add(new CommonExportEntitySection(true, headStr, titleEntityList));
    }

    /**
     * The select-all entry covers only the childless groups in groupInfos. Each parent in
     * titleInfos then adds a shortcut entry whose itemIds are its direct children's ids. Every
     * entry gets the same startPosition and the childless-group count as itemCount.
     */
    private void addGroupHeader(List<ReportGroup> titleInfos, List<ReportGroup> groupInfos, List<CommonExportEntitySection> sections, String headStr, int type) {
        List<ExportTitleEntity> titleEntityList = new ArrayList<>();
        ExportTitleEntity headEntity = new ExportTitleEntity();
        headEntity.setId(10010L);
        headEntity.setName(isAdded() ? getString(R.string.text_all_choose) : "");
        headEntity.setStartPosition(type);
        headEntity.setItemCount(groupInfos.size());
        List<Long> elementIds = new ArrayList<>();
        for (ReportGroup itemInfo : groupInfos) {
            elementIds.add(Long.valueOf(itemInfo.getGroupId()));
        }
        headEntity.setItemIds(elementIds);
        titleEntityList.add(headEntity);

        for (ReportGroup itemInfo : titleInfos) {
            ExportTitleEntity titleEntity = new ExportTitleEntity();
            titleEntity.setId(itemInfo.getGroupId());
            titleEntity.setName(itemInfo.getGroupName());
            titleEntity.setStartPosition(type);
            titleEntity.setItemCount(groupInfos.size());

            List<ReportGroup> itemGroups = itemInfo.getChildren();
            List<Long> itemGroupIds = new ArrayList<>();
            if (itemGroups != null) {
                for (ReportGroup group : itemGroups) {
                    itemGroupIds.add(Long.valueOf(group.getGroupId()));
                }
            }
            titleEntity.setItemIds(itemGroupIds);
            titleEntityList.add(titleEntity);
        }

        sections.add(new CommonExportEntitySection(true, headStr, titleEntityList));
    }

    /**
     * type is the index where the header goes. The header receives type + 1 as the first item
     * position, and each item records type as its header position.
     */
    private void addSubjectSection(List<SubjectInfo> subjectInfos, List<CommonExportEntitySection> sections) {
        String headStr = isAdded() ? getString(R.string.text_choose_subject2) : "";
        int type = sections.size();
        addSubjectHeader(subjectInfos, sections, headStr, type + 1);
        for (SubjectInfo itemInfo : subjectInfos) {
            ExportItemInfo exportInfo = new ExportItemInfo();
            exportInfo.setHeaderPosition(type);
            exportInfo.setType(TYPE_SUBJECT);
            exportInfo.setId(itemInfo.getSubjectId());
            exportInfo.setName(itemInfo.getSubjectName());
            boolean checked = false;
            // A subject is pre-checked only when the config's subjects list holds its id.
            if (exportConfig != null && exportConfig.getSubjects() != null) {
                checked = exportConfig.getSubjects().contains(itemInfo.getSubjectId());
            }
            exportInfo.setChecked(checked);
            sections.add(new CommonExportEntitySection(exportInfo));
        }
    }

    /**
     * Splits top-level groups into parents with children, which become header shortcuts, and
     * groups with no children, which become the tickable items. Children of parents are not added
     * as items here.
     */
    private void addGroupSection(List<ReportGroup> groupInfos, List<CommonExportEntitySection> sections) {
        String headStr = isAdded() ? getString(R.string.text_choose_group2) : "";
        List<ReportGroup> titleInfos = new ArrayList<>();
        for (ReportGroup itemInfo : groupInfos) {
            List<ReportGroup> itemGroupInfos = itemInfo.getChildren();
            if (itemGroupInfos != null && itemGroupInfos.size() > 0) {
                titleInfos.add(itemInfo);
            }
        }

        List<ReportGroup> groupInfos2 = new ArrayList<>();
        for (ReportGroup itemInfo : groupInfos) {
            List<ReportGroup> itemGroupInfos = itemInfo.getChildren();
            if (itemGroupInfos == null || itemGroupInfos.size() == 0) {
                groupInfos2.add(itemInfo);
            }
        }

        int type = sections.size();
        addGroupHeader(titleInfos, groupInfos2, sections, headStr, type + 1);
        for (ReportGroup itemInfo : groupInfos2) {
            ExportItemInfo exportInfo = new ExportItemInfo();
            exportInfo.setHeaderPosition(type);
            exportInfo.setType(TYPE_GROUP);
            exportInfo.setId(itemInfo.getGroupId());
            exportInfo.setName(itemInfo.getGroupName());
            boolean checked = false;
            if (exportConfig != null && exportConfig.getGroupIds() != null) {
                checked = exportConfig.getGroupIds().contains(itemInfo.getGroupId());
            }
            exportInfo.setChecked(checked);
            sections.add(new CommonExportEntitySection(exportInfo));
        }
    }

    /**
     * Check state comes from the ExportContentInfo built earlier, so the config lookup has already
     * happened in buildExcelContentInfos.
     */
    private void addExcelSection(List<ExportContentInfo> contentInfos, List<CommonExportEntitySection> sections) {
        String headStr = isAdded() ? getString(R.string.text_choose_excel) : "";
        int type = sections.size();
        addSelectAllHeader(contentInfos, sections, headStr, type + 1);
        for (ExportContentInfo itemInfo : contentInfos) {
            ExportItemInfo exportInfo = new ExportItemInfo();
            exportInfo.setHeaderPosition(type);
            exportInfo.setType(TYPE_EXCEL);
            exportInfo.setId(itemInfo.getId());
            exportInfo.setName(itemInfo.getName());
            exportInfo.setChecked(itemInfo.isChecked());
            sections.add(new CommonExportEntitySection(exportInfo));
        }
    }

    /**
     * Same structure as the Excel section; PDF items take the narrow span width, because only type
     * 3 gets the wider cell.
     */
    private void addPdfSection(List<ExportContentInfo> contentInfos, List<CommonExportEntitySection> sections) {
        String headStr = isAdded() ? getString(R.string.text_choose_pdf) : "";
        int type = sections.size();
        addSelectAllHeader(contentInfos, sections, headStr, type + 1);
        for (ExportContentInfo itemInfo : contentInfos) {
            ExportItemInfo exportInfo = new ExportItemInfo();
            exportInfo.setHeaderPosition(type);
            exportInfo.setType(TYPE_PDF);
            exportInfo.setId(itemInfo.getId());
            exportInfo.setName(itemInfo.getName());
            exportInfo.setChecked(itemInfo.isChecked());
            sections.add(new CommonExportEntitySection(exportInfo));
        }
    }

    /**
     * 考试报告进入统计信息
     */
    public void reportEnterStatistics() {
        // Exam reports send examNo with a zero task id; other reports send an empty exam number
        // with taskId. statisticsSource is passed through unchanged.
        if (reportType == 1) {
            Statistics.onEnterEvent(122, 1, 1, examNo, 0L,
                    gradeId, statisticsSource);
        } else {
            Statistics.onEnterEvent(122, 1, 2, "", taskId,
                    gradeId, statisticsSource);
        }
    }

    /**
     * 考试报告退出统计信息
     */
    public void reportExitStatistics() {
        if (reportType == 1) {
            Statistics.onQuitEvent(122, 1, 1, examNo, 0L,
                    gradeId, statisticsSource);
        } else {
            Statistics.onQuitEvent(122, 1, 2, "", taskId, gradeId,
                    statisticsSource);
        }
    }

    /**
     * Runs on every visibility, so the config and lists are reloaded and the grid is rebuilt from
     * the saved config each time. The presenter is created lazily here or in onActivityCreated,
     * whichever runs first.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // 进入统计
        reportEnterStatistics();

        if (presenter == null) {
            long loginUserId = PrefsManager.getInstance().getUserInfo().getUserId();
            presenter = new ReportExportPresenterImpl(loginUserId);
            presenter.attachView(this);
        }

        showLoading();
        presenter.loadExportConfig(examNo);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 退出统计
        reportExitStatistics();
    }

    @Override
    protected void onResumeStats() {
        super.onResumeStats();
        // 进入统计
        reportEnterStatistics();
    }

    /**
     * On a 4-column grid, headers span the full row, Excel items take 2 columns (two per row) and
     * the other items take 1 (four per row).
     */
    public int getWideSpanSize(int position) {
        CommonExportEntitySection section = exportAdapter.getData().get(position);
        if (section.isHeader) {
            return 4;
        }
        ExportItemInfo itemInfo = section.t;
        if (itemInfo.getType() == 3) {
            return 2;
        }
        return 1;
    }

    /**
     * On a 6-column grid, headers take all 6, Excel items take 3 (two per row) and the other items
     * take 2 (three per row).
     */
    public int getNarrowSpanSize(int position) {
        CommonExportEntitySection section = exportAdapter.getData().get(position);
        if (section.isHeader) {
            return 6;
        }
        ExportItemInfo itemInfo = section.t;
        if (itemInfo.getType() == 3) {
            return 3;
        }
        return 2;
    }

    /**
     * Intentionally empty; the presenter is created and attached inside this class instead.
     */
    @Override
    public void setPresenter(ExportContract.ExportContractPresenter presenter) {

    }

    /**
     * A list is replaced only when the response holds a non-empty one; otherwise the earlier list,
     * initially empty, is kept. The config is handed to the adapter before the new data.
     */
    @Override
    public void showSubjectGroups(CustomReportSubjectGroupEntity reportEntity) {
        showContent();
        if (reportEntity.getSubjectList() != null && reportEntity.getSubjectList().size() > 0) {
            subjectInfos = reportEntity.getSubjectList();
        }
        if (reportEntity.getGroupInfos() != null && reportEntity.getGroupInfos().size() > 0) {
            groupInfos = reportEntity.getGroupInfos();
        }
        exportAdapter.setExportConfig(exportConfig);
        exportAdapter.setNewData(buildAllSections());
    }

    @Override
    public void showGroups(List<ReportGroup> reportGroupInfos) {
        showContent();
        // Assigned as received, and addGroupSection iterates it, so the list must not be null.
        groupInfos = reportGroupInfos;
        exportAdapter.setExportConfig(exportConfig);
        exportAdapter.setNewData(buildSectionsWithoutSubjects());
    }

    /**
     * An empty or null config string leaves exportConfig as it was (null on first load). The group
     * lists are requested either way.
     */
    @Override
    public void onConfigLoaded(String configInfo) {
        if (configInfo != null && !configInfo.isEmpty()) {
            exportConfig = new Gson().fromJson(configInfo,
                    CommonExportConfig.class);
        }
        if (reportType == 1) {
            presenter.loadExamSubjectGroups(examNo);
        } else {
            presenter.loadTaskGroups(taskId, true);
        }
    }

    /**
     * The returned string is shown directly as the toast text.
     */
    @Override
    public void onExportSuccess(String exportUrl) {
        dismissProgress();
        showToast(exportUrl);
    }

    /**
     * Any export failure shows a generic tip and closes the host activity.
     */
    @Override
    public void onExportError(String errorMsg) {
        dismissProgress();
        showToast(getString(R.string.text_export_tips));
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * A failed config load still moves on to load the lists, with no config pre-checks unless one
     * was parsed earlier.
     */
    @Override
    public void onLoadError(String errorMsg) {
        if (reportType == 1) {
            presenter.loadExamSubjectGroups(examNo);
        } else {
            presenter.loadTaskGroups(taskId, true);
        }
    }

    /**
     * Missing arguments leave reportType and the ids at 0 and the strings null, so such a fragment
     * follows the non-exam path.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            gradeId = getArguments().getInt(ARG_GRADE_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
            taskId = getArguments().getLong(ARG_TASK_ID);
            compareExamNo = getArguments().getString(ARG_COMPARE_EXAM_NO);
        }

        initRecyclerView();
    }

    @Override
    public View getStatusView() {
        return binding.statusLayout;
    }

    /**
     * Retry skips the config reload and requests the lists directly, reusing whatever exportConfig
     * is already held.
     */
    @Override
    public void showError(String errorMsg) {
        showErrorWithRetry(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (reportType == 1) {
                    presenter.loadExamSubjectGroups(examNo);
                } else {
                    presenter.loadTaskGroups(taskId, true);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            long loginUserId = PrefsManager.getInstance().getUserInfo().getUserId();
            presenter = new ReportExportPresenterImpl(loginUserId);
            presenter.attachView(this);
        }
    }

    /**
     * The email text is split into a list only when non-empty; otherwise null is sent. The
     * progress shown here is dismissed by onExportSuccess or onExportError.
     */
    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (validateInput()) {
                    String email = binding.etEmail.getText().toString().trim();
                    List emailList = null;
                    if (!email.isEmpty()) {
                        emailList = ScoreUtils.splitEmails(email);
                    }
                    showProgress();
                    presenter.exportReport(reportType, examNo, compareExamNo, selectedGroupIds,
                            selectedSubjectIds, excelAllChosen, selectedExcelIds, selectedPdfIds, emailList);
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-runs the tablet check and installs a new grid manager with its own span lookup.
        setGridLayoutWithSpans(binding.rvExport);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommonExportBinding.inflate(getLayoutInflater(),
                container, false);
        return binding.getRoot();
    }

    /**
     * The presenter is detached so it no longer calls back into this view, and it is nulled so a
     * later onVisible or onActivityCreated would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;

        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
    }
}
