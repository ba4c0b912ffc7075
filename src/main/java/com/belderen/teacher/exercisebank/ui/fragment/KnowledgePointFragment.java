/*
 * Shows a lazily loaded tree of knowledge points and opens exercise selection for the branch a
 * user picks. When the fragment is first loaded it calls loadKnowledgeTree on the presenter field
 * and shows a loading state. The result comes back through onKnowledgesLoaded, which either builds
 * a TreeView from the nested KnowledgeEntity list or shows a status view with a retry action. An
 * edit click on any node gathers the knowledge IDs of every leaf beneath it and passes them, with
 * the education stage ID from the fragment arguments, to SelectExerciseActivity.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentKnowledgePointBinding;
import com.belderen.teacher.contract3.KnowledgeListContract;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;
import com.belderen.teacher.exercisebank.ui.activity.SelectExerciseActivity;
import com.belderen.teacher.exercisebank.ui.view.KnowledgeLevelNodeViewBinder;
import com.belderen.teacher.exercisebank.ui.view.KnowledgeLevelViewBinderFactory;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.TreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点
 */
public class KnowledgePointFragment extends BaseFragment implements KnowledgeListContract.Presenter {

    /**
     * Key used both for the fragment arguments and for the bundle sent to SelectExerciseActivity.
     */
    private static final String ARG_EDU_STAGE_ID = "arg_edu_stage_id";

    private TreeView treeView;
    private FragmentKnowledgePointBinding binding;
    private KnowledgeListContract.View2 presenter;
    private int eduStageId;

    @Override
    public void setPresenter(KnowledgeListContract.View2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getStatusTargetView() {
        // The tree container is the view that status and loading displays are placed over.
        return binding.rlTreeViewContainer;
    }

    @Override
    public void initView() {
    }

    /**
     * Wraps collectLeafIds so the caller gets a fresh list; a leaf node yields a one-element list.
     */
    private ArrayList<Long> collectKnowledgeIds(TreeNode2 treeNode) {
        ArrayList<Long> knowledgeIds = new ArrayList<>();
        collectLeafIds(treeNode, knowledgeIds);
        return knowledgeIds;
    }

    /**
     * Depth-first walk: any node with no children is taken as a leaf and its content is cast to
     * KnowledgeEntity. Example: node A has leaf B (id 5) and child C, whose only child is leaf D
     * (id 7); the result is [5, 7], and A and C add nothing.
     */
    private void collectLeafIds(TreeNode2 node, List<Long> list) {
        if (node.getChildren().isEmpty()) {
            KnowledgeEntity knowledge = (KnowledgeEntity) node.getContent();
            list.add(knowledge.getKnowledgeId());
        } else {
            for (TreeNode2 child : node.getChildren()) {
                collectLeafIds(child, list);
            }
        }
    }

    private void loadKnowledgePoints() {
        // With no presenter nothing is requested and no loading state is shown, so there is no
        // spinner left waiting for a callback that will not come.
        if (presenter != null) {
            showLoading();
            presenter.loadKnowledgeTree();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadKnowledgePoints();
    }

    @Override
    public void onKnowledgesLoaded(boolean success, String msg, List<KnowledgeEntity> knowledges) {
        // Hides the loading state started in loadKnowledgePoints before any branch, so both
        // success and failure clear it.
        hideLoading();
        if (success) {
            showKnowledgeList(knowledges);
        } else {
            // Uses the shared "empty data" text when the callback gives no message; the retry
            // action runs the same load again.
            String message = TextUtils.isEmpty(msg) ? getString(R.string.common_data_empty) : msg;
            showStatusView(0, message, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadKnowledgePoints();
                }
            });
        }
    }

    private void showKnowledgeList(List<KnowledgeEntity> knowledges) {
        // A null or empty list is treated like an empty result and gets the retry status view
        // instead of an empty tree.
        if (knowledges != null && knowledges.size() > 0) { // 展示数据
            renderTree(knowledges);
        } else {
            showStatusView(0, getString(R.string.common_data_empty), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadKnowledgePoints();
                }
            });
        }
    }

    private void renderTree(List<KnowledgeEntity> knowledgeEntities) {
        // The callback may arrive after onDestroyView has set binding to null, or while detached;
        // in both cases drawing is skipped.
        if (getHostActivity() == null || binding == null) {
            return;
        }
        // Clears any earlier tree so that a retry or reload does not stack a second TreeView.
        binding.rlTreeViewContainer.removeAllViews();
        // 假节点
        TreeNode2 root = TreeNode2.createRoot();
        // Top-level entities go in at level 0 under the root returned by TreeNode2.createRoot.
        buildTreeNodes(knowledgeEntities, root, 0);
        KnowledgeLevelViewBinderFactory nodeViewBinder = new KnowledgeLevelViewBinderFactory(new KnowledgeLevelNodeViewBinder.KnowledgeEditListener() {
            @Override
            public void onEditClick(int position, TreeNode2 treeNode) {
                Bundle bundle = new Bundle();
                // Collects leaves under the clicked node, so picking a chapter sends all of its
                // leaf points rather than the chapter's own ID.
                ArrayList<Long> knowledgeIds = collectKnowledgeIds(treeNode);
                if (knowledgeIds != null) {
                    int count = knowledgeIds.size();
                    // The list of boxed Longs is copied into a primitive long[] because
                    // Bundle.putLongArray only takes that type.
                    long[] ids = new long[count];
                    for (int i = 0; i < count; i++) {
                        ids[i] = knowledgeIds.get(i);
                    }
                    bundle.putLongArray("knowledgeIds", ids);
                }
                bundle.putInt("type", 0);
                bundle.putInt(ARG_EDU_STAGE_ID, eduStageId);
                startActivityWithBundle(SelectExerciseActivity.class, bundle);
            }
        });

        // 树状视图
        treeView = new TreeView(root, getHostActivity(), nodeViewBinder);
        View view = treeView.getView();
        // The tree view is white and as wide as the container, with height following its content.
        view.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.white));
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.rlTreeViewContainer.addView(view);
    }

    /**
     * Recursive build that keeps input order. Each child list is built one level deeper before its
     * node is attached to its parent; null or empty child lists end the recursion.
     */
    private void buildTreeNodes(List<KnowledgeEntity> entities, TreeNode2 parent, int level) {
        // 遍历需要展示的数据
        for (KnowledgeEntity entity : entities) {
            TreeNode2 treeNode = new TreeNode2(entity);
            treeNode.setLevel(level);
            List<KnowledgeEntity> children = entity.getChildren();
            if (children != null && !children.isEmpty()) {
                buildTreeNodes(children, treeNode, level + 1);
            }
            parent.addChild(treeNode);
        }
    }

    /**
     * Use this to create the fragment; onActivityCreated reads eduStageId from the arguments
     * bundle set here.
     */
    public static KnowledgePointFragment newInstance(int eduStageId) {
        KnowledgePointFragment fragment = new KnowledgePointFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_EDU_STAGE_ID, eduStageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eduStageId = getArguments().getInt(ARG_EDU_STAGE_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKnowledgePointBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so renderTree can tell that the view is gone.
        binding = null;
    }
}
