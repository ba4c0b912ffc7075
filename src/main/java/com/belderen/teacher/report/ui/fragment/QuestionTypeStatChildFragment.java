/*
 * Shows a question-type statistics table for one report and pages its columns locally, ten per
 * page. initView reads the Bundle arguments that newInstance writes, attaches a
 * QuestionTypeStatPresenter and calls loadData. The presenter answers through
 * showQuestionTypeStat, which stores the full header and record lists, resets to page 1, computes
 * the page count and calls refreshTable. refreshTable slices both lists for the current page and
 * hands them to the scrollable panel adapter. Previous and next clicks wait on a 300 ms timer
 * before changing currentPage, and pageTimers holds those timers so onDestroyView can cancel them.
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
import com.belderen.teacher.analysis.contract.QuestionTypeContract;
import com.belderen.teacher.analysis.presenter.QuestionTypeStatPresenter;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.report.datasource.CellInfo2;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.report.ui.adapter.QuestionTypeStatScrollablePanelAdapter;
import com.belderen.teacher.utils.ScoreUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 题型统计
 */
public class QuestionTypeStatChildFragment extends BaseFragment implements QuestionTypeContract.QuestionTypeView {



    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them, so
     * both sides must use the same names.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_ANALYSIS_TYPE = "analysisType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";

    /**
     * currentPage is 1-based, and nextPage and prevPage keep it between 1 and totalPage. totalPage
     * is recomputed from the header count each time new data arrives.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * PAGE_SIZE is the number of header columns per page, and also the number of value entries
     * kept per row on each page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Created in initView only when null, then detached and set to null in onDestroy.
     */
    private QuestionTypeContract.QuestionTypePresenter presenter;
    //布局视图对象
    private FragmentChildQuestionTypeStatBinding binding;

    private long taskId;

    private long teacherId;

    private String examNo;

    private int subjectCode;

    private int reportType;

    private String analysisType;



    //群组id列表
    private List<Long> selectedGroupList = new ArrayList<>();
    //科目id列表
    private List<Integer> selectedSubjectList = new ArrayList<>();

    //列头滚动表格适配器对象
    private QuestionTypeStatScrollablePanelAdapter adapter;

    //翻页延时任务
    private final CompositeDisposable pageTimers = new CompositeDisposable();

    //所有数据
    private List<QuestionTypeStatEntity.HeaderEntity> headerList;
    /**
     * Full, unsliced lists from the last response. Each page is cut from these, so they must be
     * set before any page change runs refreshTable.
     */
    private List<QuestionTypeStatEntity.RecordEntity> recordList;


    /**
     * Stores the given list reference; for non-task reports, requestData uses only its first entry
     * as the subject code.
     */
    public void setSelectedSubjectList(List<Integer> selectedSubjectList) {
        this.selectedSubjectList = selectedSubjectList;
    }

    public void setSelectedGroupList(List<Long> selectedGroupList) {
        this.selectedGroupList = selectedGroupList;
    }

    /**
     * requestData compares analysisType with the same string as a literal, so a change here must
     * be matched there.
     */
    public static final String GROUP_WHOLE = "groupWhole";

    public static final String STUDENT_DETAIL = "studentDetail";



    /**
     * Parameters are stored as fragment arguments rather than fields, so Android restores them
     * when it recreates the fragment.
     */
    public static QuestionTypeStatChildFragment newInstance(int reportType, String analysisType, String examNo, long taskId, int subjectCode) {
        QuestionTypeStatChildFragment fragment = new QuestionTypeStatChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_ANALYSIS_TYPE, analysisType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView() {
        return binding.scrollablePanel;
    }

    @Override
    public void showError(String msg) {
        // Retry requests again with a null student name, so any name filter from the failed call
        // is not reapplied.
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestData(null);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // getString needs the fragment to be attached; when it is detached, the presenter's own
        // message is shown instead.
        String noResultDefaultMsg = isAdded() ? getString(R.string.empty_search_result) : msg;
        showErrorLayout(noResultDefaultMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestData(null);
            }
        });
    }

    @Override
    public void showQuestionTypeStat(QuestionTypeStatEntity studentGradeInfo) {
        hideLoading();

        headerList = studentGradeInfo.getHeaderList();

        recordList = studentGradeInfo.getRecordList();

        // New data can have fewer pages than the old data, so the view always returns to page 1.
        currentPage = 1;
        int headListSize = headerList.size();
        // Ceiling division: 23 headers give 2 + 1 = 3 pages, 20 give exactly 2, and 0 headers give
        // 0 pages.
        totalPage = headListSize / PAGE_SIZE + ((headListSize % PAGE_SIZE) > 0 ? 1 : 0);

        refreshTable();

        updatePageButtons();
    }

    @Override
    public void setPresenter(QuestionTypeContract.QuestionTypePresenter presenter) {
    }


    /**
     * Builds row headers from records, column titles from headers, and a cell grid with one row
     * per record. If either list is null or empty, it returns before touching the adapter, so the
     * adapter keeps whatever it showed before.
     */
    private void fillTable(QuestionTypeStatScrollablePanelAdapter adapter, List<QuestionTypeStatEntity.HeaderEntity> headerList, List<QuestionTypeStatEntity.RecordEntity> recordList) {


        if (headerList == null || headerList.size() == 0) {
            return;
        }

        if (recordList == null || recordList.size() == 0) {
            return;
        }

        int recordListSize = recordList.size();


        List<RowHeaderInfo> leftRowHeaderInfoList = new ArrayList<>();

        String totalName;
        String totalScore;
        String totalRate;
        String scoreRate;

        /**
         *填充行头
         * */
        RowHeaderInfo rowHeaderInfo;
        for (int i = 0; i < recordListSize; i++) {

            rowHeaderInfo = new RowHeaderInfo();

            totalName = recordList.get(i).getName();

            //处理小数位数
            totalScore = ScoreUtils.formatScore(recordList.get(i).getScore());

            totalRate = recordList.get(i).getRate();

            // If formatScore returns "12" and the rate is "60%", the row header reads "12/60%".
            scoreRate = totalScore + "/" + totalRate;

            rowHeaderInfo.setName(totalName);
            rowHeaderInfo.setScoreRatio(scoreRate);

            leftRowHeaderInfoList.add(rowHeaderInfo);
        }

        adapter.setRowHeaderInfos(leftRowHeaderInfoList);

        /**
         * 填充列头
         * */
        List<String> titleList = new ArrayList<>();

        int headerListSize = headerList.size();

        for (int i = 0; i < headerListSize; i++) {

            titleList.add(headerList.get(i).getName());
        }

        adapter.setColumnHeaderInfos(titleList);

        /**
         * 填充表格数据
         * */
        List<List<CellInfo2>> cellInfoListList = new ArrayList<>();

        List<CellInfo2> cellInfoList;

        CellInfo2 cellInfo;

        Double score;
        String rate;

        QuestionTypeStatEntity.RecordEntity.ScoreRateEntity tmpScoreRank;

        // Cells are matched to columns by index alone, so each record's value list has to follow
        // the header order.
        for (int i = 0; i < recordListSize; i++) {

            cellInfoList = new ArrayList<>();

            List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> anserStatEntityList = recordList.get(i).getValueList();

            for (QuestionTypeStatEntity.RecordEntity.ScoreRateEntity entity : anserStatEntityList) {

                tmpScoreRank = entity;

                cellInfo = new CellInfo2();

                score = tmpScoreRank.getScore();

                cellInfo.setScore(score);

                rate = tmpScoreRank.getRate();

                cellInfo.setScoreRate(rate);

                cellInfoList.add(cellInfo);
            }
            cellInfoListList.add(cellInfoList);
        }
        adapter.setCellInfos(cellInfoListList);

    }


    /**
     * 分页
     *
     * @param page          当前页
     * @param headerEntities 所有表头
     * @return 返回分页后数据
     */
    public List<QuestionTypeStatEntity.HeaderEntity> paginateHeaders(int page, int totalPage, List<QuestionTypeStatEntity.HeaderEntity> headerEntities) {
        // For 23 headers, page 2 gives indices 10 to 20 and page 3 (the last) gives 20 to 23. Any
        // list of ten or fewer is returned whole, whatever the page. The result is a subList view
        // over the stored list.
        List<QuestionTypeStatEntity.HeaderEntity> pageInfos = null;
        int start;
        int end;
        int pageSize = headerEntities.size();
        if (pageSize <= PAGE_SIZE) {
            return headerEntities;
        }
        if (page == totalPage) {
            end = pageSize;
            start = (page - 1) * PAGE_SIZE;
        } else {
            end = page * PAGE_SIZE;
            start = (page - 1) * PAGE_SIZE;
        }

        pageInfos = headerEntities.subList(start, end);

        return pageInfos;
    }

    /***
     * 分页
     *
     * @param page          当前页
     * @param recordEntities 所有记录
     * @return 返回分页后数据
     */
    public List<QuestionTypeStatEntity.RecordEntity> paginateRecords(int page, int totalPage, List<QuestionTypeStatEntity.RecordEntity> recordEntities) {

        // Each record is copied field by field, and only its value list is sliced with the same
        // page number. Every page therefore shows all rows, while the stored recordList keeps its
        // full value lists.
        List<QuestionTypeStatEntity.RecordEntity> resultEntities = new ArrayList<>();

        QuestionTypeStatEntity.RecordEntity resultBean;

        for (QuestionTypeStatEntity.RecordEntity resultBean2 : recordEntities) {

            resultBean = new QuestionTypeStatEntity.RecordEntity();

            resultBean.setExerciseTypeId(resultBean2.getExerciseTypeId());
            resultBean.setName(resultBean2.getName());
            resultBean.setScore(resultBean2.getScore());
            resultBean.setRate(resultBean2.getRate());

            List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> rateList = resultBean2.getValueList();

            List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> finalRateList = paginateScoreRates(page, totalPage, rateList);
            resultBean.setValueList(finalRateList);

            resultEntities.add(resultBean);
        }

        return resultEntities;
    }

    /***
     * 分页
     *
     * @param page          当前页
     * @param scoreRateEntities 所有得分率数据
     * @return 返回分页后数据
     */
    public List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> paginateScoreRates(int page, int totalPage, List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> scoreRateEntities) {

        List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> pageInfos;
        int start;
        int end;
        // pageSize holds the list's total length, not a page size. The slicing uses each row's own
        // length, so a row with ten or fewer values is returned unsliced.
        int pageSize = scoreRateEntities.size();
        if (pageSize <= PAGE_SIZE) {
            return scoreRateEntities;
        }
        if (page == totalPage) {
            end = pageSize;
            start = (page - 1) * PAGE_SIZE;

        } else {
            end = page * PAGE_SIZE;
            start = (page - 1) * PAGE_SIZE;
        }
        pageInfos = scoreRateEntities.subList(start, end);
        return pageInfos;
    }


    @Override
    public void initView() {
        // Without arguments, these fields keep their defaults of 0 or null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            analysisType = getArguments().getString(KEY_ANALYSIS_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
        }

        // The teacher id comes from the current session, not from the arguments.
        teacherId = UserSession.getInstance().getTeacherId();

        if (presenter == null) {
            presenter = new QuestionTypeStatPresenter();
        }

        presenter.attachView(this);

        // Before any data arrives, currentPage and totalPage are both 1, so both page buttons
        // start disabled.
        updatePageButtons();

        loadData(null);
    }

    /**
     * This handler is wired to the two buttons by the generated view binding class, not by these
     * annotations at runtime here.
     */
    @OnClick({R.id.tv_pre, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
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
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentChildQuestionTypeStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        // The presenter is released only when the fragment is destroyed, while view references are
        // cleared earlier in onDestroyView.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // clear() disposes pending page timers so their onNext cannot reach the binding after it
        // is nulled, and it leaves the composite usable for a recreated view.
        pageTimers.clear();
        binding = null;
        // Nulling the adapter makes the next refreshTable build a fresh adapter and attach it to
        // the new panel.
        adapter = null;
    }

    /**
     * Retry handlers call showLoading and then requestData directly; this method combines the two
     * for the first load.
     */
    public void loadData(String studentName) {
        showLoading();
        requestData(studentName);
    }

    public void requestData(String studentName) {
        // Report type 2 sends the task id as a string with the subjectCode argument. Other types
        // send examNo with the first selected subject and send nothing if no subject is selected.
        // The second argument is 1 for "groupWhole" and 2 otherwise.
        if (reportType == 2) {
            if (analysisType.equals("groupWhole")) {
                presenter.loadQuestionTypeStat(teacherId, 1, String.valueOf(taskId), studentName, subjectCode, selectedGroupList);
            } else {
                presenter.loadQuestionTypeStat(teacherId, 2, String.valueOf(taskId), studentName, subjectCode, selectedGroupList);
            }
        } else {
            if (selectedSubjectList.size() > 0) {
                int selectSubjectCode = selectedSubjectList.get(0);
                if (analysisType.equals("groupWhole")) {
                    presenter.loadQuestionTypeStat(teacherId, 1, examNo, studentName, selectSubjectCode, selectedGroupList);
                } else {
                    // In non-whole analysis, a name search replaces the selected groups with a
                    // single group 0.
                    if (studentName == null) {
                        presenter.loadQuestionTypeStat(teacherId, 2, examNo, studentName, selectSubjectCode, selectedGroupList);
                    } else {
                        // 按学生姓名查询时使用群组 0
                        List<Long> list = new ArrayList<>();
                        list.add(0L);
                        presenter.loadQuestionTypeStat(teacherId, 2, examNo, studentName, selectSubjectCode, list);
                    }
                }
            }
        }
    }

    public void updatePageButtons() {
        // On page 1 of 3, next is enabled and previous is disabled. With 0 pages, both stay
        // disabled.
        binding.tvNext.setEnabled((totalPage - currentPage) > 0);
        binding.tvPre.setEnabled((currentPage - 1) > 0);
    }

    public void refreshTable() {
        // The first call creates the adapter, wires its cell listener and sets it on the panel.
        // Later calls refill the existing adapter, redraw it, and scroll back to the top-left so
        // each new page starts at its origin.
        List<QuestionTypeStatEntity.HeaderEntity> pageHeaderEntityList = paginateHeaders(currentPage, totalPage, headerList);
        List<QuestionTypeStatEntity.RecordEntity> pageRecordEntityList = paginateRecords(currentPage, totalPage, recordList);
        if (adapter != null) {
            //填充分页数据
            fillTable(adapter, pageHeaderEntityList, pageRecordEntityList);
            adapter.setAnalysisType(analysisType);
            binding.scrollablePanel.notifyDataSetChanged();
            binding.scrollablePanel.scrollTo(0, 0);
        } else {
            //滚动表格适配器
            adapter = new QuestionTypeStatScrollablePanelAdapter(getAttachedContext());
            adapter.setAnalysisType(analysisType);
            adapter.setCellClickListener(new QuestionTypeStatScrollablePanelAdapter.CellClickListener() {

                @Override
                public void onCellClick(boolean scoresVisible, int position, int subPosition) {
                    adapter.setScoreMode(scoresVisible);
                    adapter.setSelectedRow(position);
                    adapter.setSelectedColumn(subPosition);
                    binding.scrollablePanel.notifyDataSetChanged();
                }
            });

            //填充分页数据
            fillTable(adapter, pageHeaderEntityList, pageRecordEntityList);
            binding.scrollablePanel.setPanelAdapter(adapter);
        }
    }

    public void nextPage() {
        showLoading();
        // timer emits once on the io scheduler, is observed on the main thread, and then
        // completes. onComplete therefore hides the loading view only after onNext has redrawn the
        // page.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pageTimers.add(d);

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Clamped so that repeated taps can never push past the last page.
                        currentPage = Math.min(currentPage + 1, totalPage);

                        refreshTable();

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

    public void prevPage() {
        showLoading();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pageTimers.add(d);

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Clamped so the page never drops below 1.
                        currentPage = (currentPage - 1) > 0 ? (currentPage - 1) : 1;

                        refreshTable();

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


}
