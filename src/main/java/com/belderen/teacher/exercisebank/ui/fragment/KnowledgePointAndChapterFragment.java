/*
 * Shows either a chapter tree (book, chapter, sub-chapter) or a knowledge-point tree, three levels
 * deep, for one education stage. Arguments are read in onActivityCreated, and onLazyLoad asks the
 * presenter given through setPresenter to load the list. The presenter answers through
 * onChaptersLoaded or onKnowledgesLoaded, which build the tree or show a status view with retry.
 * Each outcome also posts a HasTypeCount event saying whether a list exists. In single-select mode
 * tapping a node opens SelectExerciseActivity. In multi-select mode check toggles cascade to
 * descendants, and getSelectedIds gathers the checked ids.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.exercisebank.entity.ChapterEntity;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;
import com.belderen.teacher.exercisebank.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.exercisebank.ui.adapter.ChapterTreeNodeHolder;
import com.belderen.teacher.exercisebank.ui.adapter.KnowledgePointTreeNodeHolder;
import com.belderen.teacher.contract3.KnowledgeContract;
import com.belderen.teacher.event3.HasTypeCount;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.treeview.model.TreeNode;
import com.belderen.teacher.view.treeview.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库模块-知识点、章节列表Fragment
 */
public class KnowledgePointAndChapterFragment extends BaseFragment implements KnowledgeContract.Presenter {
    @BindView(R.id.rl_tree_view_container)
    RelativeLayout mRlTreeViewContainer;

    public static final String ARG_TYPE = "arg_type";

    public static final String ARG_MULTI_SELECTED = "arg_multi_selected";

    /**
     * Values for ARG_TYPE; any value other than TYPE_CHAPTER is handled as knowledge points.
     */
    public static final int TYPE_KNOWLEDGE_POINT = 0;
    public static final int TYPE_CHAPTER = 1;
    private AndroidTreeView treeView;

    private int type;

    /**
     * When true, nodes can be checked, toggles cascade to descendants and no click listener is
     * installed; when false, tapping a node opens exercises.
     */
    private boolean multiSelected;

    /**
     * Set through setPresenter; both load methods do nothing while it is null, so no loading
     * indicator appears either.
     */
    private KnowledgeContract.View2 presenter;

    private int eduStageId;

    private void loadChapters() {
        if (presenter != null) {
            showLoading();
            // The result arrives through onChaptersLoaded, which hides the loading indicator shown
            // just above.
            presenter.loadChapterList();
        }
    }

    private void loadKnowledgePoints() {
        if (presenter != null) {
            showLoading();
            presenter.loadKnowledgeList();
        }
    }

    /**
     * Gathers the ids to open for a tapped knowledge node. A leaf yields its own id, and a
     * non-leaf node yields ids from at most two levels below it but never its own. Example:
     * tapping A, whose child B has children C1 and C2 and whose child D has none, gives [C1, C2,
     * D].
     */
    private ArrayList<Long> collectKnowledgeIds(TreeNode treeNode) {
        ArrayList<Long> knowledgeIds = new ArrayList<>();
        if (treeNode.isLeaf()) {
            if (treeNode.getValue() instanceof KnowledgePointTreeNodeHolder.NodeItem) {
                KnowledgePointTreeNodeHolder.NodeItem selectedNode = (KnowledgePointTreeNodeHolder.NodeItem) treeNode.getValue();
                knowledgeIds.add(selectedNode.id);
            }
        } else {
            List<TreeNode> nodes = treeNode.getChildren();
            for (TreeNode childNode : nodes) {
                // A child that has children of its own contributes only those children's ids, not
                // its own.
                if (childNode.getChildren() != null && childNode.getChildren().size() > 0) {
                    List<TreeNode> nodes2 = childNode.getChildren();
                    for (TreeNode subChildNode : nodes2) {
                        if (subChildNode.getValue() instanceof KnowledgePointTreeNodeHolder.NodeItem) {
                            KnowledgePointTreeNodeHolder.NodeItem selectedNode = (KnowledgePointTreeNodeHolder.NodeItem) subChildNode.getValue();
                            knowledgeIds.add(selectedNode.id);
                        }
                    }
                } else {
                    if (childNode.getValue() instanceof KnowledgePointTreeNodeHolder.NodeItem) {
                        KnowledgePointTreeNodeHolder.NodeItem selectedNode = (KnowledgePointTreeNodeHolder.NodeItem) childNode.getValue();
                        knowledgeIds.add(selectedNode.id);
                    }
                }
            }
        }
        return knowledgeIds;
    }

    /**
     * Walks the whole subtree depth first and returns the ids of checked chapter nodes; book-level
     * nodes are skipped even when checked.
     */
    private ArrayList<Long> collectSelectedChapterIds(TreeNode treeNode) {
        ArrayList<Long> chapterIds = new ArrayList<>();
        List<TreeNode> nodes = treeNode.getChildren();
        for (TreeNode childNode : nodes) {
            if (childNode.isSelected() && childNode.getValue() instanceof ChapterTreeNodeHolder.ChapterNode) {
                ChapterTreeNodeHolder.ChapterNode selectedNode = (ChapterTreeNodeHolder.ChapterNode) childNode.getValue();
                // 去掉第一层课本id（总id）
                if (childNode.getLevel() != 1) {
                    chapterIds.add(selectedNode.itemId);
                }
            }
            // Recurses into every child, checked or not, so a checked chapter under an unchecked
            // book is still collected.
            chapterIds.addAll(collectSelectedChapterIds(childNode));
        }
        return chapterIds;
    }

    /**
     * Same walk as for chapters but with no level filter, so checked top-level knowledge points
     * are included too.
     */
    private ArrayList<Long> collectSelectedKnowledgeIds(TreeNode treeNode) {
        ArrayList<Long> chapterIds = new ArrayList<>();
        List<TreeNode> nodes = treeNode.getChildren();
        for (TreeNode childNode : nodes) {
            if (childNode.isSelected() && childNode.getValue() instanceof KnowledgePointTreeNodeHolder.NodeItem) {
                KnowledgePointTreeNodeHolder.NodeItem selectedNode = (KnowledgePointTreeNodeHolder.NodeItem) childNode.getValue();
                chapterIds.add(selectedNode.id);
            }
            chapterIds.addAll(collectSelectedKnowledgeIds(childNode));
        }
        return chapterIds;
    }

    /**
     * @param type            1:章节 0：知识点
     * @param multiSelected   多选
     * @param eduStageId：教育各阶段 ID
     * @return 创建Fragment
     */
    public static KnowledgePointAndChapterFragment newInstance(int type, boolean multiSelected, int eduStageId) {
        // The stage id uses the literal key arg_edu_stage_id, which onActivityCreated reads back
        // with the same string.
        KnowledgePointAndChapterFragment fragment = new KnowledgePointAndChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putBoolean(ARG_MULTI_SELECTED, multiSelected);
        bundle.putInt("arg_edu_stage_id", eduStageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // type is set in onActivityCreated; if this ran earlier, type would still be 0 and
        // knowledge points would load even for a chapter fragment.
        if (TYPE_CHAPTER == type) {
            loadChapters();
        } else {
            loadKnowledgePoints();
        }
        Logger.logDebug(className2 + "onFirstUserVisible");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.logDebug(className2 + "onActivityCreated");
        // A missing type defaults to 0 (knowledge points) and a missing flag to single selection.
        type = getArguments().getInt(ARG_TYPE, 0);
        multiSelected = getArguments().getBoolean(ARG_MULTI_SELECTED, false);
        eduStageId = getArguments().getInt("arg_edu_stage_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_knowledge_point_and_chapter, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void showChapters(List<ChapterEntity> chapterEntities) {
        // Listeners of HasTypeCount learn whether a list exists: 1 after a non-empty tree is
        // built, 0 for a null or empty list.
        HasTypeCount hasTypeCount = new HasTypeCount();
        if (chapterEntities != null && chapterEntities.size() > 0) {
            buildChapterTree(chapterEntities);
            hasTypeCount.setHasTypeList(1);
        } else {
            // The retry action reloads chapters through the presenter.
            showStatusView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadChapters();
                }
            });
            hasTypeCount.setHasTypeList(0);
        }
        ClientHolder.getClient().post(hasTypeCount);
    }

    private void showKnowledgePoints(List<KnowledgeEntity> knowledgeEntities) {
        HasTypeCount hasTypeCount = new HasTypeCount();
        if (knowledgeEntities != null && knowledgeEntities.size() > 0) {
            buildKnowledgeTree(knowledgeEntities);
            hasTypeCount.setHasTypeList(1);
        } else {
            showStatusView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadKnowledgePoints();
                }
            });
            hasTypeCount.setHasTypeList(0);
        }
        ClientHolder.getClient().post(hasTypeCount);
    }

    private void setupTreeView(TreeNode root, TreeNode.OnTreeNodeClickListener clickListener) {
        // Builds a fresh tree view over the given root. Both selection settings follow
        // multiSelected, and the click listener may be null.
        treeView = new AndroidTreeView(getHostContext(), root);
        treeView.setDefaultAnimation(false);
        treeView.setSelectionModeEnabled(multiSelected);
        treeView.setMultiSelectMode(multiSelected);
        treeView.setNodeToggleListener(new TreeNode.OnTreeNodeToggleListener() {
            @Override
            public void onCheckToggle(TreeNode node, Object object) {
                if (multiSelected) {
                    // The new state is the inverse of the tapped node's current check, and
                    // setNodeChecked applies it to the node and every descendant.
                    boolean newSelected = !node.isChecked();
                    setNodeChecked(node, newSelected);
                }
            }

            @Override
            public void onExpandToggle(TreeNode node, Object object) {
                if (node != null) {
                    // Expanding and collapsing work in both modes.
                    treeView.toggleNode(node);
                }
            }
        });
        treeView.setNodeClickListener(clickListener);
        // Adds a new tree view to the container each time it runs.
        mRlTreeViewContainer.addView(treeView.getView());
    }

    private void buildChapterTree(List<ChapterEntity> chapterEntities) {
        TreeNode root = TreeNode.root();

        for (int i = 0; i < chapterEntities.size(); i++) {
            ChapterEntity topChapter = chapterEntities.get(i);
            // Level-1 nodes are books keyed by bookId, and levels 2 and 3 are chapters keyed by
            // chapterId. The number given to each holder is the node's depth.
            TreeNode topLevelNode = new TreeNode(new ChapterTreeNodeHolder.ChapterNode(topChapter.getBookName(), topChapter.getBookId())).setViewHolder(
                    new ChapterTreeNodeHolder(getHostContext(), 1, multiSelected));
            // The lists at this level and the next are read without null checks, so each book and
            // each second-level chapter must carry a list, possibly empty; children of third-level
            // chapters are not shown.
            List<ChapterEntity.BookChapterInfoEntity> bookChapterInfos = topChapter.getBookChapterInfos();
            for (int j = 0; j < bookChapterInfos.size(); j++) {
                ChapterEntity.BookChapterInfoEntity secondChapter = bookChapterInfos.get(j);
                TreeNode secondChapterNode = new TreeNode(new ChapterTreeNodeHolder.ChapterNode(secondChapter.getChapterName(), secondChapter.getChapterId())).setViewHolder(
                        new ChapterTreeNodeHolder(getHostContext(), 2, multiSelected));
                List<ChapterEntity.BookChapterInfoEntity> thirdBookChapterInfos = secondChapter.getBookChapterInfos();
                for (int k = 0; k < thirdBookChapterInfos.size(); k++) {
                    ChapterEntity.BookChapterInfoEntity thirdChapter = thirdBookChapterInfos.get(k);
                    TreeNode thirdChapterNode = new TreeNode(new ChapterTreeNodeHolder.ChapterNode(thirdChapter.getChapterName(), thirdChapter.getChapterId())).setViewHolder(
                            new ChapterTreeNodeHolder(getHostContext(), 3, multiSelected));
                    secondChapterNode.addChild(thirdChapterNode);
                }
                topLevelNode.addChild(secondChapterNode);
            }
            root.addChild(topLevelNode);
        }
        TreeNode.OnTreeNodeClickListener clickListener = null;
        // Only single selection gets a click listener; in multi-select mode a tap does nothing
        // beyond the toggle handling.
        if (!multiSelected) {
            clickListener = new TreeNode.OnTreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                    if (node != null && value instanceof ChapterTreeNodeHolder.ChapterNode) {
                        // Tapping a book does nothing. A chapter at level 2 or 3 opens exercises
                        // with its chapter id as select_id, together with the stage id.
                        if (node.getLevel() != 1) {
                            ChapterTreeNodeHolder.ChapterNode selectedNode = (ChapterTreeNodeHolder.ChapterNode) value;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);// 章节模式
                            bundle.putLong("select_id", selectedNode.itemId);
                            bundle.putInt("arg_edu_stage_id", eduStageId);
                            startActivityWithBundle(SelectExerciseActivity.class, bundle);
                        }
                    }
                }
            };
        }
        setupTreeView(root, clickListener);
    }

    private void buildKnowledgeTree(List<KnowledgeEntity> knowledgeEntities) {
        TreeNode root = TreeNode.root();
        for (int i = 0; i < knowledgeEntities.size(); i++) {
            KnowledgeEntity firstKnowledgePoint = knowledgeEntities.get(i);
            TreeNode firstLevelNode = new TreeNode(new KnowledgePointTreeNodeHolder.NodeItem(firstKnowledgePoint.getKnowledgeName(), firstKnowledgePoint.getKnowledgeId())).setViewHolder(
                    new KnowledgePointTreeNodeHolder(getHostContext(), 1, multiSelected));
            List<KnowledgeEntity> secondKnowlistrdPoints = firstKnowledgePoint.getChildren();
            // Unlike the chapter tree, null child lists are tolerated here at both levels.
            if (secondKnowlistrdPoints != null) {
                for (int j = 0; j < secondKnowlistrdPoints.size(); j++) {
                    KnowledgeEntity secondKnowledgePoint = secondKnowlistrdPoints.get(j);
                    TreeNode secondLevelNode = new TreeNode(new KnowledgePointTreeNodeHolder.NodeItem(secondKnowledgePoint.getKnowledgeName(), secondKnowledgePoint.getKnowledgeId())).setViewHolder(
                            new KnowledgePointTreeNodeHolder(getHostContext(), 2, multiSelected));
                    List<KnowledgeEntity> thirdKnowledgePoints = secondKnowledgePoint.getChildren();
                    if (thirdKnowledgePoints != null) {
                        for (int k = 0; k < thirdKnowledgePoints.size(); k++) {
                            KnowledgeEntity thirdKnowledgePoint = thirdKnowledgePoints.get(k);
                            TreeNode thirdLevelNode = new TreeNode(new KnowledgePointTreeNodeHolder.NodeItem(thirdKnowledgePoint.getKnowledgeName(), thirdKnowledgePoint.getKnowledgeId())).setViewHolder(
                                    new KnowledgePointTreeNodeHolder(getHostContext(), 3, multiSelected));
                            secondLevelNode.addChild(thirdLevelNode);
                        }
                    }
                    firstLevelNode.addChild(secondLevelNode);
                }
            }
            root.addChild(firstLevelNode);
        }
        TreeNode.OnTreeNodeClickListener clickListener = null;
        if (!multiSelected) {
            clickListener = new TreeNode.OnTreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                    if (node != null && value instanceof KnowledgePointTreeNodeHolder.NodeItem) {
                        // Example: tapping leaf 42 sends [42]; tapping a first-level node sends
                        // the ids gathered by collectKnowledgeIds. The list is copied into a long
                        // array because the bundle stores primitive longs.
                        long[] knowledgeIds = null;
                        Bundle bundle = new Bundle();
                        ArrayList<Long> knowledgeIdLs = collectKnowledgeIds(node);
                        if (knowledgeIdLs != null) {
                            int len = knowledgeIdLs.size();
                            knowledgeIds = new long[len];
                            for (int i = 0; i < len; i++) {
                                knowledgeIds[i] = knowledgeIdLs.get(i);
                            }
                            bundle.putLongArray("knowledgeIds", knowledgeIds);
                        }
                        bundle.putInt("type", 0);// 知识点模式
                        bundle.putInt("arg_edu_stage_id", eduStageId);
                        startActivityWithBundle(SelectExerciseActivity.class, bundle);
                    }
                }
            };
        }
        setupTreeView(root, clickListener);
    }

    private void setNodeChecked(TreeNode node, boolean checked) {
        // Both branches select the node itself, and a non-leaf then recurses. Checking a book with
        // chapters X and Y, where X has sub-chapter Z, selects book, X, Z and Y.
        if (node.isLeaf()) {
            treeView.selectNode(node, checked);
        } else {
            treeView.selectNode(node, checked);
            List<TreeNode> nodes = node.getChildren();
            for (TreeNode childNode : nodes) {
                setNodeChecked(childNode, checked);
            }
        }
    }

    @Override
    public void onChaptersLoaded(boolean success, String errorMsg, List<ChapterEntity> chapterEntities) {
        // Hides the loading indicator first so that the tree or the status view replaces it.
        hideLoading();
        if (success) {
            showChapters(chapterEntities);
        } else {
            showStatusView(0, TextUtils.isEmpty(errorMsg) ? getString(R.string.common_data_empty) : errorMsg, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadChapters();
                }
            });
            // A failed load posts 0, the same as a successful but empty one.
            HasTypeCount hasTypeCount = new HasTypeCount();
            hasTypeCount.setHasTypeList(0);
            ClientHolder.getClient().post(hasTypeCount);
        }
    }

    @Override
    public void onKnowledgesLoaded(boolean success, String errorMsg, List<KnowledgeEntity> knowledgeEntities) {
        // Mirrors onChaptersLoaded for knowledge points, including the 0 event on failure.
        hideLoading();
        if (success) {
            showKnowledgePoints(knowledgeEntities);
        } else {
            showStatusView(0, TextUtils.isEmpty(errorMsg) ? getString(R.string.common_data_empty) : errorMsg, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadKnowledgePoints();
                }
            });
            HasTypeCount hasTypeCount = new HasTypeCount();
            hasTypeCount.setHasTypeList(0);
            ClientHolder.getClient().post(hasTypeCount);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mRlTreeViewContainer;
    }

    @Override
    public void setPresenter(KnowledgeContract.View2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns null until a tree has been built, for example after an empty or failed load.
     * Otherwise it returns the checked ids in depth-first order, using the walk that matches type.
     */
    public ArrayList<Long> getSelectedIds() {
        if (treeView == null) {
            return null;
        }
        TreeNode rootNode = treeView.getRoot();
        if (rootNode == null) {
            return null;
        }
        if (type == TYPE_CHAPTER) {
            return collectSelectedChapterIds(rootNode);
        } else {
            return collectSelectedKnowledgeIds(rootNode);
        }
    }
}
