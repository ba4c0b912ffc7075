/*
 * Shows knowledge-point statistics for one report as a selectable tree on the left and a list of
 * per-header values for the selected node on the right. initView reads the arguments, attaches a
 * presenter and sends the first request. The presenter answers through showKnowledgePointStat,
 * showMessage or showError. When data arrives, the header and record lists are stored and a
 * per-header copy of all records is placed in ReportAnalysisCache. The tree is then rebuilt with
 * its first node selected. Picking another node fades the list out, swaps in that node's values
 * and fades it back in. Tapping a row opens KnowledgeRecordAnalysisActivity.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentKnowledgeAnalysisChildBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.KnowledgeRecordAnalysisActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.KnowledgeAnalysisAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.view.KnowledgeLevelNodeViewBinder;
import com.belderen.teacher.newreport.reportanalysis.ui.view.KnowledgeLevelNodeViewBinderFactory;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.TreeView;
import com.belderen.teacher.analysis.contract.KnowledgePointContract;
import com.belderen.teacher.analysis.KnowledgeRecordInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.presenter.KnowledgePointPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点分析
 */
public class KnowledgeAnalysisChildFragment extends BaseFragment implements KnowledgePointContract.KnowledgePointView {

    /**
     * Argument keys, written by newInstance and read back by initView.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_ANALYSIS_TYPE = "analysisType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    /**
     * Values for analysisType. GROUP_WHOLE selects the class-average labels and request type 1;
     * any other value selects the student labels and request type 2.
     */
    public static final String GROUP_WHOLE = "groupWhole";
    public static final String STUDENT_DETAIL = "studentDetail";

    private FragmentKnowledgeAnalysisChildBinding binding;

    private long teacherId;
    private long taskId;
    private int reportType;
    private String analysisType;//groupWhole 或 studentDetail
    private String examNo;
    private int subjectCode;//统计学科
    /**
     * Replaced by reference in setSelectedGroups and read each time requestRecords runs.
     */
    private List<Long> selectedGroupList = new ArrayList<>();//统计班级
    private List<Integer> selectedSubjectList = new ArrayList<>();//统计学科列表

    private KnowledgePointContract.KnowledgePointPresenter presenter;
    /**
     * Reset to false whenever new statistics arrive, so the next tap on the toggle expands the
     * tree.
     */
    private boolean allExpanded;
    private TreeView treeView;
    /**
     * The tree node whose values are shown on the right; onNodeClick compares taps against it.
     */
    private TreeNode2 currentNode;
    private KnowledgeAnalysisAdapter knowledgeAdapter;
    /**
     * Set only by showKnowledgePointStat, so these stay null until the first result arrives.
     */
    private List<KnowledgePointStatEntity.HeaderEntity> headerList;
    private List<KnowledgePointStatEntity.RecordEntity> recordList;


    /**
     * Needs binding (after onCreateView) and a non-null analysisType, because updateHeaderText
     * calls equals on it. The adapter starts with null data and a blank footer; switchNodeRecords
     * fills it later.
     */
    private void initRecyclerView() {
        updateHeaderText();
        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRight.setHasFixedSize(true);
        binding.recyclerRight.setNestedScrollingEnabled(false);
        HorizontalDividerItemDecoration.Builder decoration = new HorizontalDividerItemDecoration.Builder(getAttachedContext());
        decoration.margin(ScreenUtils.dp2px(getAttachedContext(), 16.0F));
        binding.recyclerRight.addItemDecoration(decoration.color
                (ContextCompat.getColor(getAttachedContext(), R.color.divider)).build());
        knowledgeAdapter = new KnowledgeAnalysisAdapter(null);
        knowledgeAdapter.addFooterView(createFooterView());
        binding.recyclerRight.setAdapter(knowledgeAdapter);
        binding.recyclerRight.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Builds the screen title from the parent fragment, cast to
                // KnowledgeAnalysisFragment. Other report types use the selected text alone. For
                // reportType 2, GROUP_WHOLE uses the subject name only, and otherwise the two are
                // joined with a space: subject "Math" and selection "Alice" give "Math Alice".
                String subjectName = "";
                String titleName = "";
                if (getParentFragment() != null) {
                    titleName = ((KnowledgeAnalysisFragment) getParentFragment()).getSelectedText();
                }
                if (reportType == 2) {
                    if (getParentFragment() != null) {
                        subjectName = ((KnowledgeAnalysisFragment) getParentFragment()).getSubjectName();
                    }
                    if (analysisType.equals(GROUP_WHOLE)) {
                        titleName = subjectName;
                    } else {
                        titleName = subjectName + " " + titleName;
                    }
                }
                // Only the row position, title and analysis type travel in the bundle; the
                // statistics were already stored in ReportAnalysisCache by showKnowledgePointStat.
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("titleName", titleName);
                bundle.putString(KEY_ANALYSIS_TYPE, analysisType);
                startActivityWithBundle(KnowledgeRecordAnalysisActivity.class, bundle);
            }
        });
    }

    private void updateHeaderText() {
        if (analysisType.equals(GROUP_WHOLE)) {
            binding.tvTitle.setText(R.string.text_knowledge_group_avg_score);
            binding.tvName.setText(R.string.text_class_name);
            binding.tvScore.setText(R.string.text_average_score);
        } else {
            binding.tvTitle.setText(R.string.text_knowledge_student_score);
            binding.tvName.setText(R.string.text_student_name);
            binding.tvScore.setText(R.string.text_score);
        }
    }

    public static KnowledgeAnalysisChildFragment newInstance(int reportType, String analysisType, String examNo, long taskId, int subjectCode) {
        KnowledgeAnalysisChildFragment fragment = new KnowledgeAnalysisChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_ANALYSIS_TYPE, analysisType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the tree depth-first. Each node's children are attached before the node itself is
     * added to its parent. Top records get level 0, their children 1, and so on: record A with
     * child B gives A at 0 and B at 1.
     */
    private void buildTree(List<KnowledgePointStatEntity.RecordEntity> entityList, TreeNode2 parentNode, int level) {
        for (KnowledgePointStatEntity.RecordEntity recordEntity : entityList) {
            TreeNode2 node = new TreeNode2(recordEntity);
            node.setLevel(level);
            List<KnowledgePointStatEntity.RecordEntity> childrenList = recordEntity.getChildrenList();
            if (childrenList != null && !childrenList.isEmpty()) {
                buildTree(childrenList, node, level + 1);
            }
            parentNode.addChild(node);
        }
    }

    private void showTree(List<KnowledgePointStatEntity.RecordEntity> nodeList) {
        // Returns without drawing when the fragment has no context or views to build with.
        if (getAttachedContext() == null || binding == null) {
            return;
        }
        // Drops any earlier tree so that a reload does not stack a second one under it.
        binding.rlTreeViewContainer.removeAllViews();
        TreeNode2 root = TreeNode2.root();
        buildTree(nodeList, root, 0);
        // The first top-level record is selected by default.
        currentNode = root.getChildren().get(0);
        KnowledgeLevelNodeViewBinderFactory factory = new KnowledgeLevelNodeViewBinderFactory(new KnowledgeLevelNodeViewBinder.OnNodeClickListener() {

            @Override
            public void onNodeClick(int itemType, TreeNode2 node) {
                // A tap on a node with the same knowledgeId as the current one changes nothing.
                KnowledgePointStatEntity.RecordEntity currentEntity = (KnowledgePointStatEntity.RecordEntity) currentNode.getValue();
                KnowledgePointStatEntity.RecordEntity newEntity = (KnowledgePointStatEntity.RecordEntity) node.getValue();
                if ((currentEntity).getKnowledgeId() == (newEntity).getKnowledgeId()) {
                    return;
                }
                // Deselects before selecting and stores the position before refreshing, so the
                // redraw shows exactly one selected row; the list is then switched to the new
                // node.
                treeView.deselectNode(currentNode);
                treeView.selectNode(node);
                currentNode = node;
                treeView.setSelectedPosition(itemType);
                treeView.refreshTreeView();
                switchNodeRecords(currentNode);
            }
        });
        treeView = new TreeView(root, getAttachedContext(), factory);
        View tree = treeView.getView();
        tree.setBackgroundColor(ContextCompat.getColor(getAttachedContext(), R.color.white));
        // The default node is selected and its values loaded before the tree view is added to the
        // container.
        treeView.selectNode(currentNode);
        switchNodeRecords(currentNode);
        tree.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.rlTreeViewContainer.addView(tree);
    }

    /**
     * Recursive helper for buildStatItems that keeps only column index of each record's values,
     * children included. A null or empty list gives an empty list, which ends the recursion.
     */
    private List<KnowledgeRecordInfo.KnowledgeRecord> buildChildItems(List<KnowledgePointStatEntity.RecordEntity> entityList, int index) {
        List<KnowledgeRecordInfo.KnowledgeRecord> newList = new ArrayList<>();
        if (entityList != null && !entityList.isEmpty()) {
            KnowledgeRecordInfo.KnowledgeRecord record;
            for (KnowledgePointStatEntity.RecordEntity recordEntity : entityList) {
                record = new KnowledgeRecordInfo.KnowledgeRecord();
                record.setKnowledgeName(recordEntity.getName());
                record.setScore(recordEntity.getValueList().get(index).getScore());
                record.setScoreRate(recordEntity.getValueList().get(index).getRate());
                record.setChildren(buildChildItems(recordEntity.getChildrenList(), index));
                newList.add(record);
            }
        }
        return newList;
    }

    /**
     * Pivots the records by header: one KnowledgeRecordInfo per header, holding every top-level
     * record's score and rate at that header's column. Example: headers [Class1, Class2] and
     * record "Fractions" with values [(80, 0.8), (70, 0.7)] give Class1 → Fractions 80/0.8 and
     * Class2 → Fractions 70/0.7.
     */
    private List<KnowledgeRecordInfo> buildStatItems() {
        List<KnowledgeRecordInfo> resultList = new ArrayList<>();
        int headerSize = headerList.size();
        int recordSize = recordList.size();
        for (int i = 0; i < headerSize; i++) {
            KnowledgeRecordInfo info = new KnowledgeRecordInfo();
            info.setName(headerList.get(i).getName());
            //headerList和recordList元素个数不匹配时不填充记录
            if (recordSize > 0 && recordList.get(0).getValueList().size() == headerSize) {
                List<KnowledgeRecordInfo.KnowledgeRecord> newList = new ArrayList<>();
                KnowledgeRecordInfo.KnowledgeRecord record;
                for (int j = 0; j < recordSize; j++) {
                    record = new KnowledgeRecordInfo.KnowledgeRecord();
                    KnowledgePointStatEntity.RecordEntity recordEntity = recordList.get(j);
                    record.setKnowledgeName(recordEntity.getName());
                    record.setScore(recordEntity.getValueList().get(i).getScore());
                    record.setScoreRate(recordEntity.getValueList().get(i).getRate());
                    //递归处理子知识点
                    record.setChildren(buildChildItems(recordEntity.getChildrenList(), i));
                    newList.add(record);
                }
                info.setRecords(newList);
            }
            // When the sizes do not match, the info is still added with its name only, so the
            // result keeps one entry per header.
            resultList.add(info);
        }
        return resultList;
    }

    //显示节点对应的知识点统计数据
    private void switchNodeRecords(final TreeNode2 node) {
        // Labels each value with its header name, in place on the entity, only when both counts
        // match; otherwise the values keep their existing names.
        final List<KnowledgePointStatEntity.RecordEntity.ValueEntity> valueList = ((KnowledgePointStatEntity.RecordEntity) node.getValue()).getValueList();
        int headerSize = headerList.size(), scoreSize = valueList.size();
        if (scoreSize == headerSize) {
            for (int i = 0; i < headerSize; i++) {
                valueList.get(i).setName(headerList.get(i).getName());
            }
        }
        if (binding.recyclerRight.isAnimating()) {
            binding.recyclerRight.clearAnimation();
        }
        // Fades the list out over 200 ms, swaps the data and scrolls to the top while it is
        // invisible, then fades it back in over 200 ms.
        binding.recyclerRight.animate().alpha(0)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed during the fade, and onDestroyView nulls
                        // binding, so the swap is skipped.
                        if (binding == null) {
                            return;
                        }
                        knowledgeAdapter.setNewData(valueList);
                        binding.recyclerRight.scrollToPosition(0);
                        binding.recyclerRight.animate().alpha(1).setDuration(200).start();
                    }
                }).start();
    }

    /**
     * Blank 32 dp view placed under the last row.
     */
    private View createFooterView() {
        View footerView = new View(getContext());
        ViewGroup.LayoutParams params
                = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(getContext(), 32.0F));
        footerView.setLayoutParams(params);
        return footerView;
    }

    /**
     * Shows the loading state, then sends the request; the retry listeners do the same with a null
     * student name.
     */
    public void loadData(String studentName) {
        showLoading();
        requestRecords(studentName);
    }

    /**
     * reportType 2 sends the task id as a string and the fragment's subjectCode. Other report
     * types send examNo and the first selected subject, and send nothing when no subject is
     * selected.
     */
    public void requestRecords(String studentName) {
        if (reportType == 2) {
            String taskId = String.valueOf(this.taskId);
            if (analysisType.equals(GROUP_WHOLE)) {
                presenter.loadKnowledgePointStat(teacherId, 1, taskId, studentName, subjectCode, selectedGroupList);
            } else {
                presenter.loadKnowledgePointStat(teacherId, 2, taskId, studentName, subjectCode, selectedGroupList);
            }
        } else {
            if (selectedSubjectList.size() > 0) {
                int code = selectedSubjectList.get(0);
                if (analysisType.equals(GROUP_WHOLE)) {
                    presenter.loadKnowledgePointStat(teacherId, 1, examNo, studentName, code, selectedGroupList);
                } else {
                    if (studentName == null) {
                        presenter.loadKnowledgePointStat(teacherId, 2, examNo, studentName, code, selectedGroupList);
                    } else {
                        // With a student name given, this local list holding only 0 shadows the
                        // field, so the chosen groups are not sent.
                        List<Long> selectedGroupList = new ArrayList<>();
                        selectedGroupList.add(0L);
                        presenter.loadKnowledgePointStat(teacherId, 2, examNo, studentName, code, selectedGroupList);
                    }
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Retrying reloads with a null student name, so any earlier student filter is not reused.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestRecords(null);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        // Loading and empty states are drawn over llContainer.
        return binding.llContainer;
    }

    /**
     * Keeps the caller's list itself; the new groups take effect on the next request.
     */
    public void setSelectedGroups(List<Long> groups) {
        selectedGroupList = groups;
    }

    public void setSelectedSubjects(List<Integer> subjects) {
        selectedSubjectList = subjects;
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults, and analysisType stays null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            analysisType = getArguments().getString(KEY_ANALYSIS_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
        }
        teacherId = UserSession.getInstance().getTeacherId();
        // The presenter is kept if one already exists. The list is set up and the view attached
        // before loadData, so a response has an adapter and a receiver.
        if (presenter == null) {
            presenter = new KnowledgePointPresenter();
        }
        initRecyclerView();
        presenter.attachView(this);
        loadData(null);
    }

    @OnClick(R.id.tv_expand)
    public void onClick(View view) {
        // Flips between expanding and collapsing every node and swaps the button text to name the
        // next action.
        if (!allExpanded) {
            allExpanded = true;
            binding.tvExpand.setText(R.string.text_all_collapse);
            treeView.expandAll();
        } else {
            allExpanded = false;
            binding.tvExpand.setText(R.string.text_all_expand);
            treeView.collapseAll();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding lives from here until onDestroyView sets it to null.
        binding = FragmentKnowledgeAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter, then empties the cache this fragment fills in
        // showKnowledgePointStat.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        ReportAnalysisCache.getInstance().clearKnowledgeRecords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With binding null, showTree and the pending fade end return early instead of touching
        // destroyed views.
        hideLoading();
        binding = null;
    }

    @Override
    public void setPresenter(KnowledgePointContract.KnowledgePointPresenter presenter) {

    }

    @Override
    public void showKnowledgePointStat(KnowledgePointStatEntity entity) {
        // The cache is filled before the tree is drawn, so a row tap always finds this result.
        hideLoading();
        headerList = entity.getHeaderList();
        recordList = entity.getRecordList();
        allExpanded = false;
        ReportAnalysisCache.getInstance().setKnowledgeRecords(buildStatItems());

        showTree(recordList);
    }

    @Override
    public void showMessage(String msg) {
        // While attached, the fixed empty-search text replaces msg; msg is shown only when the
        // fragment is not added.
        String resultText = isAdded() ? getString(R.string.empty_search_result) : msg;
        showEmptyView(resultText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestRecords(null);
            }
        });
    }

}
