/*
 * Shows the score ranking of one task, either as a searchable table or as a scrollable panel,
 * chosen by the showAll argument. initView reads the task, the group and the mode from the
 * arguments and asks the presenter for rank data. showRankData wraps the result in a
 * RankDataSource and feeds it to the widget the mode selects, hiding the other widget and, in
 * panel mode, the search box. Clicking a student posts a JumpStudentReportEvent on the event bus,
 * and a table click also finishes the host activity. A confirmed search stores a keyword that
 * every later load and retry sends along.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.contract.ScoreRankContract;
import com.belderen.teacher.mvp.event.JumpStudentReportEvent;
import com.belderen.teacher.report.datasource.RankCell;
import com.belderen.teacher.report.datasource.RankDataSource;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.ui.adapter.RankTableAdapter;
import com.belderen.teacher.report.ui.adapter.RankScrollablePanelAdapter;
import com.belderen.teacher.mvp.presenter.ScoreRankPresenter;
import com.belderen.teacher.utils.KeyboardUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

/** 成绩排名：全部显示时用可搜索的表格，否则用滚动面板 */
public class HomeworkScoreRankFragment extends BaseFragment implements ScoreRankContract.View2,
        RankScrollablePanelAdapter.OnStudentClickListener, OnItemClickListener {

    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;

    @BindView(R.id.tableLayout)
    AdaptiveTableLayout mTableLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private ScoreRankContract.Presenter presenter;
    private RankTableAdapter rankTableAdapter;

    /**
     * Holds the latest ranking, is null until the first data arrives, is read by onItemClick and
     * is cleared in onDestroy.
     */
    private RankDataSource dataSource;
    private boolean showAll;
    private long taskId;
    private long groupId;
    /**
     * Null until the user confirms a search, then kept and resent by every reload, including the
     * error and network retries.
     */
    private String searchKeyword;

    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_SHOW_ALL = "showAll";

    private RankScrollablePanelAdapter scrollablePanelAdapter;

    @Override
    public View getContentView() {
        return mTableLayout;
    }

    @Override
    public void showRankData(ExamScoreRankEntity data) {
        showContentView();
        // A group id above zero selects rank type 4, otherwise 2; for example, groupId 0 gives 2.
        int rankType = groupId > 0 ? 4 : 2;
        if (showAll) {
            mTableLayout.setVisibility(View.VISIBLE);
            mScrollablePanel.setVisibility(View.GONE);
            mEtSearch.setVisibility(View.VISIBLE);
            // The search box is wired only in table mode, the only mode in which it is visible.
            mEtSearch.setOnEditorActionListener(editorActionListener);

            dataSource = new RankDataSource(showAll, rankType, data);
            rankTableAdapter = new RankTableAdapter(getContext(), dataSource);
            rankTableAdapter.setOnStudentClickListener(this);
            mTableLayout.setAdapter(rankTableAdapter);

            // The scroll reset and the refresh are queued on the inherited handler instead of run
            // inline, so they happen after setAdapter and the rest of this method have finished.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mTableLayout.scrollTo(0, 0);
                    rankTableAdapter.notifyDataChanged();
                }
            });
        } else {
            mTableLayout.setVisibility(View.GONE);
            mScrollablePanel.setVisibility(View.VISIBLE);
            mEtSearch.setVisibility(View.GONE);

            // Nested scrolling is turned off on the panel's inner RecyclerViews.
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            scrollablePanelAdapter = new RankScrollablePanelAdapter();
            dataSource = new RankDataSource(showAll, rankType, data);
            scrollablePanelAdapter.setOnStudentClickListener(this);
            // Headers and cells are copied out of the data source before the adapter is attached
            // to the panel.
            fillScrollablePanel(scrollablePanelAdapter);
            mScrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        }
    }

    private void fillScrollablePanel(RankScrollablePanelAdapter adapter) {
        // Fill row headers, not counting the first cell.
        List<String> rowHeaders = new ArrayList<>();
        // Row 0 and column 0 of the data source are header positions, hence the loops start at 1.
        // With rowCount 4 and colCount 3 this gives 3 row headers, 2 column headers and a 3 by 2
        // grid of cells, and a count of 1 or less gives empty lists.
        int rowCount = dataSource.getRowCount();
        for (int i = 1; i < rowCount; i++) {
            rowHeaders.add(dataSource.getRowTitle(i));
        }
        adapter.setRowHeaders(rowHeaders);

        // Fill column headers, not counting the first cell.
        List<String> columnHeaders = new ArrayList<>();
        int colCount = dataSource.getColumnCount();
        for (int i = 1; i < colCount; i++) {
            columnHeaders.add(dataSource.getColumnTitle(i));
        }
        adapter.setColumnHeaders(columnHeaders);

        // Fill cell data, not counting items from the first row and first columns.
        List<List<RankCell>> lists = new ArrayList<>();
        for (int i = 1; i < rowCount; i++) {
            List<RankCell> cells = new ArrayList<>();
            for (int j = 1; j < colCount; j++) {
                cells.add(dataSource.getCell(i, j));
            }
            lists.add(cells);
        }
        adapter.setCellData(lists);
    }

    @Override
    public void onStudentClick(RankCell studentRankInfo) {
        // Panel clicks post the event with false and leave the activity open, unlike table clicks
        // in onItemClick.
        long studentId = studentRankInfo.getStudentId();
        long groupId = studentRankInfo.getGroupId();
        String studentName = studentRankInfo.getStudentName();
        EventBusHelper.getInstance().post(new JumpStudentReportEvent(false, studentId, groupId,
                studentName));
    }

    @Override
    public void showEmpty(String msg) {
        // getString needs an attached fragment, so a callback arriving after removal is ignored.
        // The msg passed in is not shown; a fixed string resource is shown instead.
        if (!isAdded()) {
            return;
        }
        showErrorLayout(getString(R.string.text_student_rank_empty), null);
    }

    @Override
    public void onItemClick(int row, int column) {
        // Table clicks can arrive before showRankData has built a data source.
        if (null == dataSource) {
            return;
        }
        RankCell rankCell = dataSource.getCell(row, column);
        // Only a cell with status 4 and a score of zero or more opens a report; any other cell is
        // ignored.
        if (rankCell.getStatus() == 4
                && rankCell.getScore() >= 0) {
            long studentId = rankCell.getStudentId();
            long groupId = rankCell.getGroupId();
            String studentName = rankCell.getStudentName();
            EventBusHelper.getInstance().post(new JumpStudentReportEvent(true, studentId, groupId,
                    studentName));
            // The host activity is finished only when it is still attached and not null.
            if (getHostActivity() != null) {
                getHostActivity().finish();
            }
        }
    }

    @Override
    public void onRowHeaderClick(int row) {

    }

    @Override
    public void onColumnHeaderClick(int column) {

    }

    @Override
    public void onLeftTopHeaderClick() {

    }

    private void loadRankData() {
        // Every load shows the loading layout first and sends the current keyword, which is null
        // before any search.
        showLoadingLayout();
        presenter.requestRankData(taskId, groupId, searchKeyword);
    }
    @Override
    public void initView() {
        // Expects the arguments set by newInstance; a missing key reads as 0 or false.
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        showAll = getArguments().getBoolean(KEY_SHOW_ALL);

        // The search box stays hidden until showRankData runs in showAll mode.
        mEtSearch.setVisibility(View.GONE);

        // Whichever of initView or onActivityCreated runs first creates and attaches the single
        // presenter.
        if (presenter == null) {
            presenter = new ScoreRankPresenter();
            presenter.attachView(this);
        }
        loadRankData();
    }

    @Override
    public void setPresenter(ScoreRankContract.Presenter presenter) {
    }

    @Override
    public void showNetworkError() {
        // Retry reloads with the same task, group and keyword.
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRankData();
            }
        });
    }

    @Override
    public void showError(int errorStatus, String message) {
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRankData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ScoreRankPresenter();
            presenter.attachView(this);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance and unregistered in onDestroy, so the two calls
        // always come in pairs.
        EventBusHelper.getInstance().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_score_rank, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (dataSource != null) {
            // Releases the rows the data source holds; the presenter is detached before its
            // reference is dropped.
            dataSource.clear();
        }
        presenter = null;
    }

    public static HomeworkScoreRankFragment newInstance(long taskId, long groupId, boolean showAll) {
        HomeworkScoreRankFragment fragment = new HomeworkScoreRankFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putBoolean(KEY_SHOW_ALL, showAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the Done action triggers a search, yet returning true consumes every editor action,
     * Done or not.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The trimmed text replaces the stored keyword before the reload, so the request
                // carries the new search.
                searchKeyword = mEtSearch.getText().toString().trim();
                showLoadingLayout();
                loadRankData();
                // The keyboard is hidden after the request starts, using the view that fired the
                // action.
                KeyboardUtils.hideKeyboard(v);
            }
            return true;
        }
    };
}
