package com.belderen.teacher.newreport.view.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.newreport.view.treeview.TreeNode2;

/**
 * The view of one tree row. A subclass gives its layout and fills the row in bind (or bindNode);
 * a click on the node container (the whole row when it gives none) expands or collapses the node.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public void bind(int position, TreeNode2 treeNode) {
        bindNode(position, treeNode);
    }

    public void bindNode(int position, TreeNode2 treeNode) {
    }

    /** The view that toggles the node on click, 0 for the whole row. */
    public int getNodeContainerId() {
        return 0;
    }

    /** The arrow that shows the node's state, 0 for none. */
    public int getArrowViewId() {
        return 0;
    }

    public void onExpandChanged(TreeNode2 treeNode, boolean expand) {
    }

    public void setPosition(int position) {
    }
}
