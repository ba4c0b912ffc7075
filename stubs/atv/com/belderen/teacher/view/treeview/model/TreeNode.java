// Stand-in for AndroidTreeView's TreeNode (vendored under this package; no registry serves it):
// a node of a tree with a value, children, a view holder and expanded/selected flags.
package com.belderen.teacher.view.treeview.model;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private BaseNodeViewHolder viewHolder;
    private boolean selected;
    private boolean expanded;

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The root is level 0, its children level 1.
     */
    public int getLevel() {
        int level = 0;
        for (TreeNode node = parent; node != null; node = node.parent) {
            level++;
        }
        return level;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        // A null holder throws here, unlike the library, which links the node back only when the
        // holder is not null.
        viewHolder.mNode = this;
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public interface OnTreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    public interface OnTreeNodeToggleListener {
        void onCheckToggle(TreeNode node, Object value);

        void onExpandToggle(TreeNode node, Object value);
    }

    /**
     * Builds a node's row view once; the tree view wires the row, the left icon (expand) and the
     * right icon (check) to its listeners.
     */
    public abstract static class BaseNodeViewHolder<E> {
        protected TreeNode mNode;
        private View view;

        /**
         * The context is dropped in this stub, unlike the library's holder, which keeps it in a
         * field for building its views.
         */
        public BaseNodeViewHolder(Context context) {
        }

        @SuppressWarnings("unchecked")
        public View getView() {
            if (view == null) {
                view = createNodeView(mNode, (E) mNode.getValue());
            }
            return view;
        }

        public abstract View createNodeView(TreeNode node, E value);

        public View getLeftIconView() {
            return getLeftIconContainer();
        }

        public View getLeftIconContainer() {
            return null;
        }

        public View getRightIconView() {
            return getRightIconContainer();
        }

        public View getRightIconContainer() {
            return null;
        }

        public void toggle(boolean active) {
            onExpansionChanged(active);
        }

        public void onExpansionChanged(boolean expanded) {
        }

        public void toggleChecked(boolean checked) {
            mNode.setSelected(checked);
        }

        public boolean isNodeSelected() {
            return mNode.isSelected();
        }
    }
}
