/*
 * Shows a teacher's knowledge point statistics as a scrollable table whose columns are paged ten
 * at a time and whose rows expand into child and grandchild knowledge points. initView reads the
 * arguments, attaches a presenter and requests data. showKnowledgePointStat stores the full header
 * list and record tree, and refreshPage cuts the current page into pagedHeaderEntities and a flat
 * pagedRecordEntities row list, which refreshPanel pushes into the adapter. Row toggles insert the
 * original child records into that row list or remove them from it, which is why copyRecord trims
 * child value lists in place to the current page. Page buttons wait on a short timer before they
 * refresh.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentChildQuestionTypeStatBinding;
import com.belderen.teacher.analysis.contract.KnowledgePointContract;
import com.belderen.teacher.analysis.presenter.KnowledgePointPresenter;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.report.datasource.KnowledgePointRow;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.report.ui.adapter.KnowledgePointStatScrollablePanelAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <h1>知识点统计子栏目</h1>
 */
public class KnowledgePointStatChildFragment extends BaseFragment implements
        KnowledgePointStatScrollablePanelAdapter.KnowledgePointStatListener, KnowledgePointContract.KnowledgePointView {

    /**
     * newInstance writes these argument keys and initView reads them back, so both sides must use
     * the same constants.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_ANALYSIS_TYPE = "analysisType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";

    public static final String GROUP_WHOLE = "groupWhole";
    public static final String STUDENT_DETAIL = "studentDetail";

    /**
     * Number of header columns, and of values per row, shown on one page.
     */
    private static final int PAGE_SIZE = 10;

    private FragmentChildQuestionTypeStatBinding binding;

    private long teacherId;

    private int reportType;
    // 班级整体：groupWhole 班级个人：studentDetail
    private String analysisType;

    // 考试唯一码
    private String examNo;
    // 作业id
    private long taskId;
    // 科目
    private int subjectCode;

    private KnowledgePointContract.KnowledgePointPresenter presenter;
    private KnowledgePointStatScrollablePanelAdapter panelAdapter;

    /**
     * Group ids sent with each request. The one exception is a named student search in an exam
     * report, which sends a single 0 instead.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Only the first entry is read, and only when reportType is not 2.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();

    /**
     * Full header list and top-level record tree from the last response; paging and toggling read
     * from these.
     */
    private List<KnowledgePointStatEntity.HeaderEntity> headerEntities;
    private List<KnowledgePointStatEntity.RecordEntity> recordEntities;
    /**
     * The slice currently on screen. pagedRecordEntities is the ordered list of visible rows, and
     * row positions from the adapter index into it, so toggles change it in place.
     */
    private List<KnowledgePointStatEntity.HeaderEntity> pagedHeaderEntities;
    private List<KnowledgePointStatEntity.RecordEntity> pagedRecordEntities;
    /**
     * Unpaged value lists of child records, kept so every page is cut from the full list.
     */
    private final Map<KnowledgePointStatEntity.RecordEntity, List<KnowledgePointStatEntity.RecordEntity.ValueEntity>> fullValueLists = new IdentityHashMap<>();

    /**
     * Latest page-change timer. It is disposed in onDestroyView so that a pending page switch
     * cannot touch a cleared binding.
     */
    private Disposable pageTimer;

    // 当前页
    private int currentPage = 1;
    // 分页
    private int totalPage = 1;

    // ----------------------------------------------------------------------------------------
    // Override Methods
    // ----------------------------------------------------------------------------------------

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            analysisType = getArguments().getString(KEY_ANALYSIS_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
        }

        // 设置教师id
        teacherId = UserSession.getInstance().getTeacherId();
        // presenter
        if (presenter == null) {
            presenter = new KnowledgePointPresenter();
        }
        // The view is attached before loadData below issues the first request.
        presenter.attachView(this);

        // 初始化状态
        updatePageButtons();
        // 加载数据
        loadData(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays set until onDestroyView, and every method that touches views relies on it.
        binding = FragmentChildQuestionTypeStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here rather than in onDestroyView, so it outlives the view.
        // Responses arriving between the two find a null binding and are dropped.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        if (pageTimer != null) {
            pageTimer.dispose();
        }
        binding = null;
        // Dropping the adapter makes the next refreshPanel build a new one and attach it to the
        // new view's panel.
        panelAdapter = null;
    }

    @Override
    public View getContentView() {
        // Needs binding, so it is only valid between onCreateView and onDestroyView.
        return binding.scrollablePanel;
    }

    /**
     * 响应控件点击事件
     */
    @OnClick({R.id.tv_pre, R.id.tv_next})
    public void onClick(View view) {
        // Only the two page buttons are handled; other ids reach the empty default.
        switch (view.getId()) {
            case R.id.tv_pre:
                prevPage();
                break;
            case R.id.tv_next:
                nextPage();
                break;
            default:
        }
    }

    @Override
    public void onRowClick(int level, int position, boolean expand, long knowledgeId) {
        // The adapter reports the row's level and its position in pagedRecordEntities. Rows at
        // level 2 or deeper are ignored.
        if (level == 0) {
            // 顶部知识点
            toggleTopLevel(level, position, expand, knowledgeId);
        } else if (level == 1) {
            // 2级知识点
            toggleChildLevel(level, position, expand, knowledgeId);
        }
    }

    @Override
    public void onExpandAll() {
        // Rebuilds the row list from scratch. fillRecords walks every record depth first and marks
        // each one expanded, so a parent is followed by its children and theirs. Example: A with
        // children A1 and A2, where A1 has child A1a, gives the rows A, A1, A1a, A2.
        pagedRecordEntities = new ArrayList<>();

        // 展开所有知识点，初始展开层级level = 0
        fillRecords(0, true, currentPage, totalPage, recordEntities);

        refreshPanel(pagedHeaderEntities, pagedRecordEntities);
    }

    @Override
    public void onCollapseAll() {
        // Goes back to top-level rows only, each marked collapsed; this is the same row list
        // refreshPage builds.
        pagedRecordEntities = new ArrayList<>();

        // 折叠所有知识点
        fillRecordsCollapsed(0, false, currentPage, totalPage, recordEntities);

        refreshPanel(pagedHeaderEntities, pagedRecordEntities);
    }

    @Override
    public void onScoreCellClick(boolean highlightScoreCell, int row, int column) {
        // Only visual state changes here: the adapter stores the highlight, row and column, and
        // the panel redraws.
        panelAdapter.setHighlightScoreCell(highlightScoreCell);
        panelAdapter.setSelectedRow(row);
        panelAdapter.setSelectedColumn(column);
        binding.scrollablePanel.notifyDataSetChanged();
    }

    // ----------------------------------------------------------------------------------------
    // Public Methods
    // ----------------------------------------------------------------------------------------

    public static KnowledgePointStatChildFragment newInstance(int reportType, String analysisType, String examNo,
                                                              long taskId, int subjectCode) {
        // Any analysisType other than GROUP_WHOLE is handled like STUDENT_DETAIL in
        // loadStudentData.
        KnowledgePointStatChildFragment fragment = new KnowledgePointStatChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_ANALYSIS_TYPE, analysisType);

        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);

        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setSelectedGroups(List<Long> selectedGroups) {
        // Keeps the caller's list itself, not a copy; it takes effect on the next load.
        selectedGroupIds = selectedGroups;
    }

    public void setSelectedSubjects(List<Integer> selectedSubjects) {
        // Same as above; loadStudentData reads only the first subject.
        selectedSubjectIds = selectedSubjects;
    }

    // ----------------------------------------------------------------------------------------
    // Contract View Interface
    // ----------------------------------------------------------------------------------------

    @Override
    public void showMessage(String msg) {
        // While the fragment is attached, the empty-result string replaces msg; msg itself is
        // shown only when the fragment is detached.
        String tip = msg;
        if (isAdded()) {
            tip = getString(R.string.empty_search_result);
        }
        showErrorLayout(tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry loads with a null name, so any student name filter is dropped.
                showLoading();
                // 加载数据
                loadStudentData(null);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Unlike showMessage, the message is shown as given; the retry likewise reloads without a
        // name filter.
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // 加载数据
                loadStudentData(null);
            }
        });
    }

    @Override
    public void showKnowledgePointStat(KnowledgePointStatEntity statEntity) {
        // The view may be gone by the time the response arrives; in that case the data is
        // discarded and not stored.
        if (binding == null) {
            return;
        }
        hideLoading();

        headerEntities = statEntity.getHeaderList();
        recordEntities = statEntity.getRecordList();
        // The cached full value lists belong to the old records, and keeping them would feed stale
        // values into paging.
        fullValueLists.clear();

        // 重置状态
        currentPage = 1;
        int headerCount = headerEntities.size();
        // Rounds up: 23 headers give 2 + 1 = 3 pages, 20 give exactly 2, and 0 give 0 pages, which
        // leaves both buttons disabled.
        totalPage = (headerCount / PAGE_SIZE) + (headerCount % PAGE_SIZE > 0 ? 1 : 0);

        // 刷新页面
        refreshPage();
        // 更新分页状态
        updatePageButtons();
    }

    @Override
    public void setPresenter(KnowledgePointContract.KnowledgePointPresenter presenter) {
    }

    public void loadData(String studentName) {
        // Shows the loading state first, then issues the same request as loadStudentData.
        showLoading();
        loadStudentData(studentName);
    }

    public void loadStudentData(String studentName) {
        // Report type 2 uses the task id, sent as a string, and subjectCode from the arguments;
        // every other type uses examNo and the first selected subject. The second presenter
        // argument is 1 for GROUP_WHOLE and 2 otherwise.
        if (reportType == 2) {
            String homeworkNo = String.valueOf(taskId);
            if (analysisType.equals(GROUP_WHOLE)) {
                presenter.loadKnowledgePointStat(teacherId, 1, homeworkNo, studentName, subjectCode, selectedGroupIds);
            } else {
                presenter.loadKnowledgePointStat(teacherId, 2, homeworkNo, studentName, subjectCode, selectedGroupIds);
            }
        } else {
            // With no subject selected, no request is sent.
            if (selectedSubjectIds.size() > 0) {
                int subject = selectedSubjectIds.get(0);
                if (analysisType.equals(GROUP_WHOLE)) {
                    presenter.loadKnowledgePointStat(teacherId, 1, examNo, studentName, subject, selectedGroupIds);
                } else {
                    // A named search in per-student mode replaces the selected groups with a
                    // single 0 entry; without a name, the selected groups are sent.
                    if (studentName == null) {
                        presenter.loadKnowledgePointStat(teacherId, 2, examNo, studentName, subject, selectedGroupIds);
                    } else {
                        List<Long> tmpGroups = new ArrayList<>();
                        tmpGroups.add(0L);
                        presenter.loadKnowledgePointStat(teacherId, 2, examNo, studentName, subject, tmpGroups);
                    }
                }
            }
        }
    }

    /**
     * 填充表格
     */
    private void fillPanel(KnowledgePointStatScrollablePanelAdapter panelAdapter, List<KnowledgePointStatEntity.HeaderEntity> headers,
                           List<KnowledgePointStatEntity.RecordEntity> recordList) {

        // An empty row list sets nothing, so the adapter keeps its previous rows, headers and
        // cells.
        if (recordList == null || recordList.size() == 0) {
            return;
        }

        int recordCount = recordList.size();

        // Row headers, column headers and cells are built as parallel lists. Row i of the cells is
        // record i's value list, so the lists must stay index-aligned.
        List<KnowledgePointRow> rowHeaderList = new ArrayList<>();
        int tmpHeaderCount = recordCount;
        for (int i = 0; i < tmpHeaderCount; i++) {
            KnowledgePointRow headerItem = new KnowledgePointRow();
            long id = recordList.get(i).getKnowledgeId();
            String name = recordList.get(i).getName();
            int level = recordList.get(i).getKnowledgeLevel();
            boolean hasChildren = recordList.get(i).hasChild();
            boolean expand = recordList.get(i).isExpand();

            headerItem.setId(id);
            headerItem.setName(name);
            headerItem.setLevel(level);
            headerItem.setExpandable(hasChildren);
            headerItem.setExpanded(expand);

            rowHeaderList.add(headerItem);
        }
        panelAdapter.setRowHeaders(rowHeaderList);

        // Column titles come from the paged headers, so their count matches the page's value
        // slices.
        List<String> columnHeaderList = new ArrayList<>();
        int headerCount = headers.size();
        int columnCount = headerCount;
        for (int i = 0; i < columnCount; i++) {
            String name = headers.get(i).getName();
            columnHeaderList.add(name);
        }
        panelAdapter.setColumnHeaders(columnHeaderList);

        List<List<KnowledgePointStatEntity.RecordEntity.ValueEntity>> valueList = new ArrayList<>();
        int rowCount = recordCount;
        for (int i = 0; i < rowCount; i++) {
            // The value list is passed as is; for paged rows it is already the current page's
            // slice.
            valueList.add(recordList.get(i).getValueList());
        }
        panelAdapter.setCellValues(valueList);
    }

    /**
     * 刷新页面
     */
    public void refreshPage() {
        // 处理表头分页
        pagedHeaderEntities = paginateHeaders(currentPage, totalPage, headerEntities);

        // 处理表格数据分页
        pagedRecordEntities = new ArrayList<>();
        // Each refresh starts collapsed, so any expansion from the previous page is dropped, and
        // copyRecord trims the child value lists to this page.
        fillRecordsCollapsed(0, false, currentPage, totalPage, recordEntities);

        // 填充表格
        refreshPanel(pagedHeaderEntities, pagedRecordEntities);
    }

    /**
     * Slices the list to the page's columns with subList, which returns a view of the original.
     * Lists of ten or fewer come back whole. Example with 23 headers: page 1 gives indices 0 to 9,
     * and the last page, 3, gives 20 to 22.
     */
    public List<KnowledgePointStatEntity.HeaderEntity> paginateHeaders(int currentPage, int totalPage, List<KnowledgePointStatEntity.HeaderEntity> headerEntityList) {
        List<KnowledgePointStatEntity.HeaderEntity> pagedEntities;
        int size = headerEntityList.size();
        if (size <= PAGE_SIZE) {
            pagedEntities = headerEntityList;
        } else {
            int fromIndex;
            int toIndex;
            if (currentPage == totalPage) {
                toIndex = size;
                fromIndex = (currentPage - 1) * PAGE_SIZE;
            } else {
                toIndex = currentPage * PAGE_SIZE;
                fromIndex = (currentPage - 1) * PAGE_SIZE;
            }
            pagedEntities = headerEntityList.subList(fromIndex, toIndex);
        }
        return pagedEntities;
    }

    /**
     * Same slicing as paginateHeaders, applied to one record's values with the page count taken
     * from the headers, so value i on a page lines up with header i.
     */
    public List<KnowledgePointStatEntity.RecordEntity.ValueEntity> paginateValues(int currentPage, int totalPage, List<KnowledgePointStatEntity.RecordEntity.ValueEntity> valueEntities) {
        List<KnowledgePointStatEntity.RecordEntity.ValueEntity> pagedEntities;
        int size = valueEntities.size();
        if (size <= PAGE_SIZE) {
            pagedEntities = valueEntities;
        } else {
            int fromIndex;
            int toIndex;
            if (currentPage == totalPage) {
                toIndex = size;
                fromIndex = (currentPage - 1) * PAGE_SIZE;
            } else {
                toIndex = currentPage * PAGE_SIZE;
                fromIndex = (currentPage - 1) * PAGE_SIZE;
            }
            pagedEntities = valueEntities.subList(fromIndex, toIndex);
        }
        return pagedEntities;
    }

    /**
     * 刷新表格
     */
    private void refreshPanel(List<KnowledgePointStatEntity.HeaderEntity> headers,
                              List<KnowledgePointStatEntity.RecordEntity> recordList) {
        // Nothing is drawn until both the headers and the row list exist.
        if (headers == null || recordList == null) {
            return;
        }
        // Later refreshes reuse the adapter, redraw, and scroll back to the top-left corner.
        if (panelAdapter != null) {
            panelAdapter.setListener(this);
            panelAdapter.setAnalysisType(analysisType);
            // 重新填充数据
            fillPanel(panelAdapter, headers, recordList);
            // 刷新数据
            binding.scrollablePanel.notifyDataSetChanged();
            // 重新设置固定列、行
            binding.scrollablePanel.scrollTo(0, 0);
        } else {
            // On the first refresh, or the first after onDestroyView, the adapter is created and
            // filled, and only then attached to the panel.
            panelAdapter = new KnowledgePointStatScrollablePanelAdapter(getHostContext());
            panelAdapter.setListener(this);
            panelAdapter.setAnalysisType(analysisType);
            // 重新填充数据
            fillPanel(panelAdapter, headers, recordList);

            binding.scrollablePanel.setPanelAdapter(panelAdapter);
        }
    }

    /**
     * 下一页
     */
    public void nextPage() {
        // The page switch runs on the main thread after a 300 ms delay, with the loading state
        // shown meanwhile; onComplete hides it after onNext has refreshed. The page is clamped at
        // totalPage, so a click on the last page just redraws it.
        showLoading();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites the previous timer; only the most recent one gets disposed in
                        // onDestroyView.
                        pageTimer = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentPage = Math.min(currentPage + 1, totalPage);
                        // 刷新页面
                        refreshPage();
                        // 更新分页状态
                        updatePageButtons();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 上一页
     */
    public void prevPage() {
        // Mirror of nextPage with the same 300 ms delay and loading state, but the page goes down,
        // never below 1.
        showLoading();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pageTimer = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentPage = currentPage - 1 > 0 ? currentPage - 1 : 1;
                        // 刷新页面
                        refreshPage();
                        // 更新分页状态
                        updatePageButtons();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Appends a copy of each record, and recursively of all its descendants, to
     * pagedRecordEntities, with each copy's level set to its depth. The copies share the
     * originals' children lists.
     */
    public void fillRecords(int level, boolean isExpand, int currentPage, int totalPage, List<KnowledgePointStatEntity.RecordEntity> recordEntityList) {
        for (KnowledgePointStatEntity.RecordEntity recordEntity : recordEntityList) {
            // 处理当前recordEntity
            copyRecord(level, isExpand, currentPage, totalPage, pagedRecordEntities, recordEntity);

            // 处理子级别recordEntity
            List<KnowledgePointStatEntity.RecordEntity> childList = recordEntity.getChildrenList();
            if (childList != null && !childList.isEmpty()) {
                fillRecords(level + 1, isExpand, currentPage, totalPage, childList);
            }
        }
    }

    public void copyRecord(int level, boolean isExpand, int currentPage, int totalPage, List<KnowledgePointStatEntity.RecordEntity> pagedRecordEntities, KnowledgePointStatEntity.RecordEntity recordEntity) {
        // The copy takes its level and expansion state from the caller, not from the source
        // record.
        KnowledgePointStatEntity.RecordEntity newRecordEntity = new KnowledgePointStatEntity.RecordEntity();
        newRecordEntity.setKnowledgeId(recordEntity.getKnowledgeId());
        newRecordEntity.setName(recordEntity.getName());
        newRecordEntity.setKnowledgeLevel(level);
        newRecordEntity.setExpand(isExpand);
        // childList
        List<KnowledgePointStatEntity.RecordEntity> tmpChildList = recordEntity.getChildrenList();
        // Expects a non-null children list. The value lists of children and grandchildren are
        // replaced on the shared originals, not on copies, always cut from the full lists.
        for (KnowledgePointStatEntity.RecordEntity recEntity : tmpChildList) {
            // Example: on page 2 of 3 with 23 columns, a child's 23 values become indices 10 to
            // 19, cut from the cached full list and not from an earlier slice.
            recEntity.setValueList(paginateValues(currentPage, totalPage, fullValues(recEntity)));
            // 处理2级子集分页
            List<KnowledgePointStatEntity.RecordEntity> secondChildList = recEntity.getChildrenList();
            if (secondChildList != null && secondChildList.size() > 0) {
                for (KnowledgePointStatEntity.RecordEntity secondRecEntity : secondChildList) {
                    secondRecEntity.setValueList(paginateValues(currentPage, totalPage, fullValues(secondRecEntity)));
                }
            }
        }
        // The copy shares the original children list, so toggles insert the very objects trimmed
        // above.
        newRecordEntity.setChildrenList(tmpChildList);
        // valueList
        List<KnowledgePointStatEntity.RecordEntity.ValueEntity> tmpValueList = recordEntity.getValueList();
        // A top-level record's list is never overwritten, so it is still full. For deeper records
        // reached by fillRecords, it is already this page's slice of ten or fewer values, which
        // comes back unchanged.
        newRecordEntity.setValueList(paginateValues(currentPage, totalPage, tmpValueList));

        pagedRecordEntities.add(newRecordEntity);
    }

    /**
     * Caches the first value list seen for a record, keyed by identity so that records equal by
     * value stay apart. It must run before the record's list is replaced; after that it returns
     * the cached full list.
     */
    private List<KnowledgePointStatEntity.RecordEntity.ValueEntity> fullValues(KnowledgePointStatEntity.RecordEntity entity) {
        List<KnowledgePointStatEntity.RecordEntity.ValueEntity> values = fullValueLists.get(entity);
        if (values == null) {
            values = entity.getValueList();
            fullValueLists.put(entity, values);
        }
        return values;
    }

    /**
     * Copies only the given level without descending, so children of the copies appear only after
     * a toggle.
     */
    public void fillRecordsCollapsed(int level, boolean isExpand, int currentPage, int totalPage, List<KnowledgePointStatEntity.RecordEntity> recordEntityList) {
        for (KnowledgePointStatEntity.RecordEntity recordEntity : recordEntityList) {
            // 处理当前recordEntity
            copyRecord(level, isExpand, currentPage, totalPage, pagedRecordEntities, recordEntity);
        }
    }

    /**
     * 展开或者折叠顶部知识点
     */
    public void toggleTopLevel(int clickedLevel, int clickedLevelPosition, boolean isExpand, long knowledgeId) {
        // Matched by id among the top-level records; the position comes from the adapter and
        // indexes pagedRecordEntities.
        for (KnowledgePointStatEntity.RecordEntity recordEntity : recordEntities) {
            if (knowledgeId == recordEntity.getKnowledgeId()) {
                // 收起2级知识点
                if (!isExpand) {
                    // When collapsing, visible second-level children are collapsed first so that
                    // their own children are removed before the parent's children go. Otherwise
                    // the grandchildren would stay in the row list.
                    List<KnowledgePointStatEntity.RecordEntity> secondRecordEntities = recordEntity.getChildrenList();
                    for (KnowledgePointStatEntity.RecordEntity secondRecordEntity : secondRecordEntities) {
                        if (pagedRecordEntities.contains(secondRecordEntity)) {
                            toggleRecord(clickedLevel, clickedLevelPosition, isExpand, secondRecordEntity);
                        }
                    }
                }

                // 处理当前recordEntity
                toggleRecord(clickedLevel, clickedLevelPosition, isExpand, recordEntity);

                // 刷新表格
                refreshPanel(pagedHeaderEntities, pagedRecordEntities);

                // Only the first record with that id is toggled.
                return;
            }
        }
    }

    /**
     * 展开或者折叠2级知识点
     */
    public void toggleChildLevel(int level, int levelPosition, boolean isExpand, long knowledgeId) {
        // Searches only the children of top-level records; an id with no match changes nothing.
        for (KnowledgePointStatEntity.RecordEntity recordEntity : recordEntities) {
            List<KnowledgePointStatEntity.RecordEntity> childRecordEntities = recordEntity.getChildrenList();
            for (KnowledgePointStatEntity.RecordEntity childRecordEntity : childRecordEntities) {
                if (knowledgeId == childRecordEntity.getKnowledgeId()) {
                    // 处理当前childRecordEntity
                    toggleRecord(level, levelPosition, isExpand, childRecordEntity);

                    // 刷新表格
                    refreshPanel(pagedHeaderEntities, pagedRecordEntities);

                    return;
                }
            }
        }
    }

    /**
     * 将子级别知识点集合根据状态添加或删除
     */
    public void toggleRecord(int level, int levelPosition, boolean isExpand, KnowledgePointStatEntity.RecordEntity recordEntity) {
        // 1. 获取记录项中的子集合
        List<KnowledgePointStatEntity.RecordEntity> childRecordEntities = recordEntity.getChildrenList();
        for (KnowledgePointStatEntity.RecordEntity childRecordEntity : childRecordEntities) {
            // Children are set one level below the given level and marked collapsed, so a
            // re-expanded parent never shows them as open.
            childRecordEntity.setKnowledgeLevel(level + 1);
            // 避免子集合仍然处于展开状态
            childRecordEntity.setExpand(false);
        }

        // 2. 处理当前recordEntity
        pagedRecordEntities = toggleChildren(pagedRecordEntities, levelPosition, isExpand, childRecordEntities);
    }

    /**
     * 更新页面按钮状态
     */
    public void updatePageButtons() {
        // 分页按钮状态
        binding.tvNext.setEnabled((totalPage - currentPage > 0));
        // Previous is enabled only above page 1. With 3 pages, page 1 enables only next, page 2
        // enables both, and page 3 enables only previous.
        binding.tvPre.setEnabled((currentPage - 1 > 0));
    }

    /**
     * Expanding inserts the children, in order, directly under the row at levelPosition;
     * collapsing removes each child that is present, matched with equals. Example: rows A, B, C
     * with A expanded to A1 and A2 become A, A1, A2, B, C.
     */
    private List<KnowledgePointStatEntity.RecordEntity> toggleChildren(List<KnowledgePointStatEntity.RecordEntity> recordEntityList, int levelPosition, boolean isExpand, List<KnowledgePointStatEntity.RecordEntity> children) {
        recordEntityList.get(levelPosition).setExpand(isExpand);
        if (isExpand) {
            recordEntityList.addAll(levelPosition + 1, children);
        } else {
            for (KnowledgePointStatEntity.RecordEntity childRecordEntity : children) {
                if (!recordEntityList.contains(childRecordEntity)) {
                    continue;
                }
                recordEntityList.remove(childRecordEntity);
            }
        }
        return recordEntityList;
    }

}
