/*
 * Shows either a knowledge-point tree or a textbook chapter tree for one education stage, chosen
 * by the type argument, and lets the teacher pick from it. Loading goes through a presenter, which
 * must be set with setPresenter before onActivityCreated, because that is the only place a first
 * load starts. The presenter answers through onKnowledgeLoaded or onChapterLoaded. A non-empty
 * result becomes a three-level TreeNode tree placed in a TreeView, and every outcome posts one
 * KnowledgeLoadEvent: status 1 for a built tree, 0 otherwise. In single-select mode a tap launches
 * SelectExerciseActivity; in multi-select mode nodes are checked, and getSelectedIds gathers their
 * ids.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.common.log.Logger;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.homework.contract.KnowledgePointContract;
import com.belderen.teacher.homework.event.KnowledgeLoadEvent;
import com.belderen.teacher.homework.entity.ChapterEntity;
import com.belderen.teacher.homework.entity.KnowledgeEntity;
import com.belderen.teacher.homework.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.homework.ui.adapter.ChapterTreeNodeHolder;
import com.belderen.teacher.homework.ui.adapter.KnowledgePointTreeNodeHolder;
import com.belderen.teacher.view.treeview.model.TreeNode;
import com.belderen.teacher.view.treeview.view.TreeView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointAndChapterFragment extends BaseFragment implements KnowledgePointContract.View2 {

    /**
     * Values of the type argument; any value other than TYPE_CHAPTER is handled as knowledge
     * points.
     */
    public static final int TYPE_KNOWLEDGE_POINT = 0;
    public static final int TYPE_CHAPTER = 1;
    public static final String ARG_TYPE = "arg_type";
    /**
     * When true, the tree shows checkboxes and getSelectedIds collects ids, instead of a tap
     * opening exercises.
     */
    public static final String ARG_MULTI_SELECTED = "arg_multi_selected";
    private static final String ARG_EDU_STAGE_ID = "arg_edu_stage_id";

    private int type;

    private boolean multiSelected;
    private int eduStageId;

    /**
     * Created by initTreeView once data arrives and null until then, which makes getSelectedIds
     * return null.
     */
    private TreeView treeView;

    @BindView(R.id.rl_tree_view_container)
    RelativeLayout mRlTreeViewContainer;

    private KnowledgePointContract.Presenter presenter;

    /**
     * @param type 知识点=0,章节=1
     */
    public static KnowledgePointAndChapterFragment newInstance(int type, boolean multiSelected, int eduStageId) {
        KnowledgePointAndChapterFragment fragment = new KnowledgePointAndChapterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_MULTI_SELECTED, multiSelected);
        args.putInt(ARG_EDU_STAGE_ID, eduStageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + "onActivityCreated");
        // When a key is absent, the defaults are knowledge points and single selection.
        type = getArguments().getInt(ARG_TYPE, TYPE_KNOWLEDGE_POINT);
        multiSelected = getArguments().getBoolean(ARG_MULTI_SELECTED, false);
        eduStageId = getArguments().getInt(ARG_EDU_STAGE_ID);
        // The only place a first load starts. If no presenter has been set yet, nothing loads and
        // no loading view appears.
        if (TYPE_CHAPTER == type) {
            loadChapterData();
        } else {
            loadKnowledgeData();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        Logger.log(TAG + "onFirstUserVisible");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_knowledge_point_and_chapter, container, false);
        return rootView;
    }

    @Override
    public void initViews() {

    }

    @Override
    public View getContainerView() {
        return mRlTreeViewContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadKnowledgeData() {
        // Without a presenter, no request is made, and retry buttons that call this do nothing.
        if (presenter != null) {
            showLoading();
            presenter.loadKnowledgePoints();
        }
    }

    private void loadChapterData() {
        if (presenter != null) {
            showLoading();
            presenter.loadChapters();
        }
    }

    private void showKnowledgePoints(List<KnowledgeEntity> datas) {
        KnowledgeLoadEvent loadEvent = new KnowledgeLoadEvent();
        // Null or empty data shows the empty-data message with a retry and reports status 0. The
        // event is posted in both cases, so listeners learn the outcome either way.
        if (datas != null && datas.size() > 0) {
            buildKnowledgeTree(datas);
            loadEvent.setStatus(1);
        } else {
            showMessageView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadKnowledgeData();
                }
            });
            loadEvent.setStatus(0);
        }
        EventBusManager.getInstance().post(loadEvent);
    }

    private void showChapters(List<ChapterEntity> datas) {
        KnowledgeLoadEvent loadEvent = new KnowledgeLoadEvent();
        if (datas != null && datas.size() > 0) {
            buildChapterTree(datas);
            loadEvent.setStatus(1);
        } else {
            showMessageView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadChapterData();
                }
            });
            loadEvent.setStatus(0);
        }
        EventBusManager.getInstance().post(loadEvent);
    }

    /**
     * Builds root → top knowledge points → children → grandchildren, passing level 1, 2 or 3 to
     * each holder so it can render by depth; deeper entries are not added. Each entity's
     * getFetchKnowledgeTreeResponses list must be non-null, since its size is read without a
     * check.
     */
    private void buildKnowledgeTree(List<KnowledgeEntity> datas) {
        TreeNode treeNode;
        TreeNode group1 = TreeNode.root();
        TreeNode parent;
        KnowledgeEntity node1;
        KnowledgeEntity node2;
        KnowledgeEntity node3;
        for (int i = 0; i < datas.size(); i++) {
            node1 = datas.get(i);
            parent = new TreeNode(new KnowledgePointTreeNodeHolder.NodeData(node1.getAlias(), node1.getKnowledgeId())).setViewHolder(new KnowledgePointTreeNodeHolder(getActivity(), 1, multiSelected));
            for (int j = 0; j < node1.getFetchKnowledgeTreeResponses().size(); j++) {
                node2 = (KnowledgeEntity) node1.getFetchKnowledgeTreeResponses().get(j);
                treeNode = new TreeNode(new KnowledgePointTreeNodeHolder.NodeData(node2.getAlias(), node2.getKnowledgeId())).setViewHolder(new KnowledgePointTreeNodeHolder(getActivity(), 2, multiSelected));
                for (int k = 0; k < node2.getFetchKnowledgeTreeResponses().size(); k++) {
                    node3 = (KnowledgeEntity) node2.getFetchKnowledgeTreeResponses().get(k);
                    treeNode.addChildren(new TreeNode[]{new TreeNode(new KnowledgePointTreeNodeHolder.NodeData(node3.getAlias(), node3.getKnowledgeId())).setViewHolder(new KnowledgePointTreeNodeHolder(getActivity(), 3, multiSelected))});
                }
                parent.addChildren(new TreeNode[]{treeNode});
            }
            group1.addChildren(new TreeNode[]{parent});
        }
        // In multi-select mode no click listener is set, so taps only toggle or check nodes.
        if (multiSelected) {
            initTreeView(group1, null);
        } else {
            initTreeView(group1, new TreeNode.OnNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                    if (node == null) {
                        return;
                    }
                    if (value instanceof KnowledgePointTreeNodeHolder.NodeData) {
                        Bundle bundle = new Bundle();
                        // The tapped node sends the leaf ids below it (see collectKnowledgeIds) as
                        // a long array under knowledgeIds, together with type 0 and the stage id.
                        ArrayList<Long> list = collectKnowledgeIds(node);
                        if (list != null) {
                            int size = list.size();
                            long[] ids = new long[size];
                            for (int i = 0; i < size; i++) {
                                ids[i] = list.get(i);
                            }
                            bundle.putLongArray("knowledgeIds", ids);
                        }
                        bundle.putInt("type", 0);
                        bundle.putInt("arg_edu_stage_id", eduStageId);
                        launchActivity(SelectExerciseActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Same three-level shape as the knowledge tree: books with holder level 1, their chapters with
     * level 2 and sub-chapters with level 3, read from getBookChapterInfos on each entry.
     */
    private void buildChapterTree(List<ChapterEntity> datas) {
        TreeNode treeNode;
        TreeNode group1 = TreeNode.root();
        TreeNode parent;
        ChapterEntity node1;
        ChapterEntity.BookChapterInfoEntity node2;
        ChapterEntity.BookChapterInfoEntity node3;
        for (int i = 0; i < datas.size(); i++) {
            node1 = datas.get(i);
            parent = new TreeNode(new ChapterTreeNodeHolder.NodeData(node1.getBookName(), node1.getBookId())).setViewHolder(new ChapterTreeNodeHolder(getActivity(), 1, multiSelected));
            for (int j = 0; j < node1.getBookChapterInfos().size(); j++) {
                node2 = (ChapterEntity.BookChapterInfoEntity) node1.getBookChapterInfos().get(j);
                treeNode = new TreeNode(new ChapterTreeNodeHolder.NodeData(node2.getChapterName(), node2.getChapterId())).setViewHolder(new ChapterTreeNodeHolder(getActivity(), 2, multiSelected));
                for (int k = 0; k < node2.getBookChapterInfos().size(); k++) {
                    node3 = (ChapterEntity.BookChapterInfoEntity) node2.getBookChapterInfos().get(k);
                    treeNode.addChildren(new TreeNode[]{new TreeNode(new ChapterTreeNodeHolder.NodeData(node3.getChapterName(), node3.getChapterId())).setViewHolder(new ChapterTreeNodeHolder(getActivity(), 3, multiSelected))});
                }
                parent.addChildren(new TreeNode[]{treeNode});
            }
            group1.addChildren(new TreeNode[]{parent});
        }
        if (multiSelected) {
            initTreeView(group1, null);
        } else {
            initTreeView(group1, new TreeNode.OnNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                    if (node == null) {
                        return;
                    }
                    if (value instanceof ChapterTreeNodeHolder.NodeData) {
                        // A node whose getLevel() is 1 opens nothing. Any other node sends its own
                        // nodeId as select_id, with type 1 and the stage id.
                        if (node.getLevel() != 1) {
                            ChapterTreeNodeHolder.NodeData nodeData = (ChapterTreeNodeHolder.NodeData) value;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putLong("select_id", nodeData.nodeId);
                            bundle.putInt("arg_edu_stage_id", eduStageId);
                            launchActivity(SelectExerciseActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }

    private void initTreeView(TreeNode treeNode, TreeNode.OnNodeClickListener clickListener) {
        treeView = new TreeView(getActivity(), treeNode);
        // Auto toggle is off, so the toggle listener below expands or collapses the tapped node
        // itself. Selection and checkboxes are enabled only in multi-select mode.
        treeView.setUseAutoToggle(false);
        treeView.setSelectionModeEnabled(multiSelected);
        treeView.setCheckable(multiSelected);
        treeView.setNodeToggleListener(new TreeNode.OnNodeToggleListener() {
            @Override
            public void onToggle(TreeNode clickedNode, Object data) {
                if (clickedNode != null) {
                    treeView.toggleNode(clickedNode);
                }
            }

            @Override
            public void onCheck(TreeNode node, Object value) {
                if (multiSelected) {
                    // Flips the node's current checked state and pushes the same state down to
                    // every descendant.
                    boolean select = !node.isChecked();
                    setNodeChecked(node, select);
                }
            }
        });
        treeView.setNodeClickListener(clickListener);
        // Each run of this method adds the tree view to the container.
        mRlTreeViewContainer.addView(treeView.getView());
    }

    /**
     * Selects the node, then recurses into each child. Example: checking a book with two chapters,
     * one of which has three sub-chapters, selects the book, both chapters and the three
     * sub-chapters, six nodes in all.
     */
    private void setNodeChecked(TreeNode node, boolean select) {
        if (node.isLeaf()) {
            treeView.selectNode(node, select);
        } else {
            treeView.selectNode(node, select);
            for (TreeNode treeNode : node.getChildren()) {
                setNodeChecked(treeNode, select);
            }
        }
    }

    /**
     * Returns null when no tree has been built. Otherwise it returns a list, possibly empty, of
     * the ids of selected nodes, walked depth-first from the root.
     */
    public ArrayList<Long> getSelectedIds() {
        ArrayList<Long> ids = null;
        if (treeView != null) {
            TreeNode root = treeView.getRoot();
            if (root != null) {
                if (type == TYPE_CHAPTER) {
                    ids = collectChapterIds(root);
                } else {
                    ids = collectCheckedKnowledgeIds(root);
                }
            }
        }
        return ids;
    }

    /**
     * Looks at most two levels below the clicked node. A leaf gives only its own id. Otherwise
     * each child adds its own children's ids if it has any, or its own id if it has none. Example:
     * a top point with child A (leaves a1, a2) and child B (no children) yields [a1, a2, B]; a
     * level-2 point with leaves x and y yields [x, y].
     */
    private ArrayList<Long> collectKnowledgeIds(TreeNode clickedNode) {
        ArrayList<Long> knowledgeIds = new ArrayList<>();
        if (clickedNode.isLeaf()) {
            if (clickedNode.getValue() instanceof KnowledgePointTreeNodeHolder.NodeData) {
                KnowledgePointTreeNodeHolder.NodeData nodeData = (KnowledgePointTreeNodeHolder.NodeData) clickedNode.getValue();
                knowledgeIds.add(nodeData.id);
            }
        } else {
            List<TreeNode> nodes = clickedNode.getChildren();
            for (TreeNode node : nodes) {
                List<TreeNode> subNodes = node.getChildren();
                if (subNodes != null && subNodes.size() > 0) {
                    for (TreeNode subNode : subNodes) {
                        if (subNode.getValue() instanceof KnowledgePointTreeNodeHolder.NodeData) {
                            KnowledgePointTreeNodeHolder.NodeData nodeData = (KnowledgePointTreeNodeHolder.NodeData) subNode.getValue();
                            knowledgeIds.add(nodeData.id);
                        }
                    }
                } else {
                    if (node.getValue() instanceof KnowledgePointTreeNodeHolder.NodeData) {
                        KnowledgePointTreeNodeHolder.NodeData nodeData = (KnowledgePointTreeNodeHolder.NodeData) node.getValue();
                        knowledgeIds.add(nodeData.id);
                    }
                }
            }
        }
        return knowledgeIds;
    }

    /**
     * Walks all descendants of parent depth-first, leaving out parent itself. Every selected node
     * is added, so a selected parent and its selected children all appear, the parent first.
     */
    private ArrayList<Long> collectCheckedKnowledgeIds(TreeNode parent) {
        ArrayList<Long> knowledgeIds = new ArrayList<>();
        List<TreeNode> nodes = parent.getChildren();
        for (TreeNode node : nodes) {
            if (node.isSelected()) {
                if (node.getValue() instanceof KnowledgePointTreeNodeHolder.NodeData) {
                    KnowledgePointTreeNodeHolder.NodeData nodeData = (KnowledgePointTreeNodeHolder.NodeData) node.getValue();
                    knowledgeIds.add(nodeData.id);
                }
            }
            knowledgeIds.addAll(collectCheckedKnowledgeIds(node));
        }
        return knowledgeIds;
    }

    /**
     * Same walk as collectCheckedKnowledgeIds, but selected nodes at level 1 are left out, so a
     * checked book adds only the selected chapters under it.
     */
    private ArrayList<Long> collectChapterIds(TreeNode parent) {
        ArrayList<Long> chapterIds = new ArrayList<>();
        List<TreeNode> nodes = parent.getChildren();
        for (TreeNode node : nodes) {
            if (node.isSelected()) {
                if (node.getValue() instanceof ChapterTreeNodeHolder.NodeData) {
                    ChapterTreeNodeHolder.NodeData nodeData = (ChapterTreeNodeHolder.NodeData) node.getValue();
                    if (node.getLevel() != 1) {
                        chapterIds.add(nodeData.nodeId);
                    }
                }
            }
            chapterIds.addAll(collectChapterIds(node));
        }
        return chapterIds;
    }

    /**
     * Called by the presenter with the load outcome. On failure it shows msg, or the empty-data
     * text when msg is empty, with a retry. It also posts status 0 itself, since
     * showKnowledgePoints is not reached on that path.
     */
    @Override
    public void onKnowledgeLoaded(boolean result, String msg, List<KnowledgeEntity> datas) {
        hideLoading();
        if (result) {
            showKnowledgePoints(datas);
        } else {
            showMessageView(0, TextUtils.isEmpty(msg) ? getString(R.string.common_data_empty) : msg, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadKnowledgeData();
                }
            });
            KnowledgeLoadEvent loadEvent = new KnowledgeLoadEvent();
            loadEvent.setStatus(0);
            EventBusManager.getInstance().post(loadEvent);
        }
    }

    /**
     * Chapter counterpart of onKnowledgeLoaded, with the same loading, message and event handling.
     */
    @Override
    public void onChapterLoaded(boolean result, String msg, List<ChapterEntity> datas) {
        hideLoading();
        if (result) {
            showChapters(datas);
        } else {
            showMessageView(0, TextUtils.isEmpty(msg) ? getString(R.string.common_data_empty) : msg, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadChapterData();
                }
            });
            KnowledgeLoadEvent loadEvent = new KnowledgeLoadEvent();
            loadEvent.setStatus(0);
            EventBusManager.getInstance().post(loadEvent);
        }
    }

    @Override
    public void setPresenter(KnowledgePointContract.Presenter presenter) {
        // Only stored here; onActivityCreated, and later the retry buttons, read it when they
        // load.
        this.presenter = presenter;
    }
}
