/*
 * Lets the user pick groups of an exam paper from a sectioned five-column grid and returns the
 * chosen group ids to the caller. onCreate reads examNo, groupId, taskId and the already selected
 * groupIds from the Intent, sets up the list, attaches a PaperGroupsPresenterImpl and starts a
 * load. The presenter answers through showGroups, showErrorWithRetry or showMessage. showGroups
 * flattens the groups into header and item sections and pre-checks each item whose id is in
 * groupIds. A tap toggles an item's check state in place, and Save gathers all checked ids into a
 * long[] returned with RESULT_OK.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.module.contract.PaperGroupsContract;
import com.belderen.teacher.module.presenter.PaperGroupsPresenterImpl;
import com.belderen.teacher.report.entity.PaperGroupsEntity;
import com.belderen.teacher.report.entity.PaperGroupsSection;
import com.belderen.teacher.report.ui.adapter.PaperGroupsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷页面Activity
 */
public class PaperGroupsActivity extends LoginBaseActivity implements PaperGroupsContract.PaperGroupsView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PaperGroupsContract.PaperGroupsPresenter presenter;
    private PaperGroupsAdapter adapter;
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GROUP_ID = "groupId";
    /**
     * Intent key for a long[] of group ids. It carries the preselected ids in, and the checked ids
     * back out in the result.
     */
    public static final String EXTRA_GROUP_IDS = "groupIds";
    private String examNo;
    private long taskId;
    private long groupId;
    /**
     * Ids selected on entry; Save replaces them with the ids that are checked at that moment.
     */
    private long[] groupIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_groups);
        // init must run first, because the load call below uses the values it reads from the
        // Intent.
        init();
        if (presenter == null) {
            presenter = new PaperGroupsPresenterImpl();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadPaperGroups(examNo, groupId, taskId);
    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    private void init() {
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        groupIds = getIntent().getLongArrayExtra(EXTRA_GROUP_IDS);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; showGroups fills the list through setNewData.
        adapter = new PaperGroupsAdapter(R.layout.item_paper_groups_layout, R.layout.item_section_header, null);
        mRecyclerView.setAdapter(adapter);
        // Header rows are ignored. For an item, the check flag is flipped on the model itself and
        // only that row is redrawn. collectCheckedGroupIds reads this flag later.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                PaperGroupsSection section = adapter.getItem(position);
                if (!section.isHeader) {
                    PaperGroupsEntity.MajorGroupListEntity.GroupListEntity groupListEntity
                            = section.t;
                    groupListEntity.setCheck(!groupListEntity.isCheck());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Left empty; the presenter is created and attached in onCreate instead.
     */
    @Override
    public void setPresenter(PaperGroupsContract.PaperGroupsPresenter presenter) {

    }

    @Override
    public void showErrorWithRetry(String error) {
        showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading again and repeats the same load with the values read in
                // init.
                showLoading();
                presenter.loadPaperGroups(examNo, groupId, taskId);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showError(msg, null);
    }

    @Override
    public void showGroups(List<PaperGroupsEntity.MajorGroupListEntity> groups) {
        hideLoading();
        List<PaperGroupsSection> sections = buildSections(groups);
        adapter.setNewData(sections);
    }

    /**
     * Emits one header per major group, followed by one item per group inside it. For example, A
     * with 2 groups and B with 3 gives 7 sections: header, 2 items, header, 3 items.
     */
    private List<PaperGroupsSection> buildSections(List<PaperGroupsEntity.MajorGroupListEntity> groups) {
        List<PaperGroupsSection> sections = new ArrayList<>();
        for (PaperGroupsEntity.MajorGroupListEntity entity : groups) {
            PaperGroupsSection section = new PaperGroupsSection(true, entity.getMajorGroupName(), false);
            sections.add(section);
            for (PaperGroupsEntity.MajorGroupListEntity.GroupListEntity groupListEntity : entity.getGroupList()) {
                //如果已经选中
                long gId = groupListEntity.getGroupId();
                // Scans all preselected ids for each item. A match only sets the flag to true; it
                // never clears a flag that is already set.
                int size = groupIds.length;
                for (int i = 0; i < size; i++) {
                    if (groupIds[i] == gId) {
                        groupListEntity.setCheck(true);
                    }
                }
                section = new PaperGroupsSection(groupListEntity);
                sections.add(section);
            }
        }

        return sections;
    }

    @OnClick({R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Overwrites groupIds with the current selection before sending it back.
                groupIds = collectCheckedGroupIds();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_GROUP_IDS, groupIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    /**
     * Walks the adapter data, skips headers and keeps the ids of checked items in list order, then
     * unboxes them into a long[]. If nothing is checked, it returns an empty array.
     */
    private long[] collectCheckedGroupIds() {
        List<Long> checkedIds = new ArrayList<>();
        List<PaperGroupsSection> sections = adapter.getData();
        if (sections != null) {
            for (PaperGroupsSection section : sections) {
                if (!section.isHeader) {
                    PaperGroupsEntity.MajorGroupListEntity.GroupListEntity groupListEntity
                            = section.t;
                    if (groupListEntity.isCheck()) {
                        checkedIds.add(groupListEntity.getGroupId());
                    }
                }
            }
        }
        long[] ids = new long[checkedIds.size()];
        int size = checkedIds.size();
        for (int i = 0; i < size; i++) {
            ids[i] = checkedIds.get(i);
        }
        return ids;
    }

}
