// Stand-in for AndroidTreeView (vendored under this package; no registry serves it): shows a
// TreeNode tree as nested rows in a scroll view; children show while their node is expanded.
package com.belderen.teacher.view.treeview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belderen.teacher.view.treeview.model.TreeNode;

import java.util.HashMap;
import java.util.Map;

public class AndroidTreeView {
    private final Context context;
    private final TreeNode root;
    private final Map<TreeNode, LinearLayout> childBoxes = new HashMap<>();
    private boolean selectionModeEnabled;
    private TreeNode.OnTreeNodeClickListener nodeClickListener;
    private TreeNode.OnTreeNodeToggleListener nodeToggleListener;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    /**
     * The flag is ignored in this stub, so expanding and collapsing only switch visibility, unlike
     * the library, which keeps the flag and animates the change.
     */
    public void setDefaultAnimation(boolean animate) {
    }

    public void setSelectionModeEnabled(boolean enabled) {
        this.selectionModeEnabled = enabled;
    }

    public void setMultiSelectMode(boolean multiSelect) {
    }

    public void setNodeClickListener(TreeNode.OnTreeNodeClickListener listener) {
        this.nodeClickListener = listener;
    }

    public void setNodeToggleListener(TreeNode.OnTreeNodeToggleListener listener) {
        this.nodeToggleListener = listener;
    }

    public TreeNode getRoot() {
        return root;
    }

    public View getView() {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout box = newBox();
        addChildren(root, box);
        scrollView.addView(box);
        return scrollView;
    }

    public void toggleNode(TreeNode node) {
        LinearLayout box = childBoxes.get(node);
        if (box == null) {
            return;
        }
        boolean expand = !node.isExpanded();
        if (expand && box.getChildCount() == 0) {
            addChildren(node, box);
        }
        box.setVisibility(expand ? View.VISIBLE : View.GONE);
        node.setExpanded(expand);
        node.getViewHolder().toggle(expand);
    }

    public void selectNode(TreeNode node, boolean selected) {
        node.setSelected(selected);
        if (selectionModeEnabled && node.getViewHolder() != null) {
            node.getViewHolder().toggleChecked(selected);
        }
    }

    private LinearLayout newBox() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        return box;
    }

    private void addChildren(TreeNode parent, LinearLayout box) {
        for (final TreeNode node : parent.getChildren()) {
            TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
            box.addView(holder.getView());
            LinearLayout children = newBox();
            children.setVisibility(View.GONE);
            childBoxes.put(node, children);
            box.addView(children);
            holder.getView().setOnClickListener(v -> {
                if (nodeClickListener != null) {
                    nodeClickListener.onClick(node, node.getValue());
                } else if (!node.isLeaf()) {
                    toggleNode(node);
                }
            });
            View left = holder.getLeftIconView();
            if (left != null) {
                left.setOnClickListener(v -> {
                    if (nodeToggleListener != null) {
                        nodeToggleListener.onExpandToggle(node, node.getValue());
                    } else {
                        toggleNode(node);
                    }
                });
            }
            View right = holder.getRightIconView();
            if (right != null) {
                right.setOnClickListener(v -> {
                    if (nodeToggleListener != null && selectionModeEnabled) {
                        nodeToggleListener.onCheckToggle(node, node.getValue());
                    }
                });
            }
        }
    }
}
