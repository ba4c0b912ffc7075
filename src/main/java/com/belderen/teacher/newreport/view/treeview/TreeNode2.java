package com.belderen.teacher.newreport.view.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a TreeView: its data, its level (set by the code that builds the tree), its
 * children and whether it is expanded or selected. The root holds no data and is not shown.
 */
public class TreeNode2 {
    private Object data;
    private TreeNode2 parent;
    private final List<TreeNode2> children = new ArrayList<>();
    private int level;
    private boolean expanded;
    private boolean expandable = true;
    private boolean selected;

    public TreeNode2(Object data) {
        this.data = data;
    }

    public static TreeNode2 root() {
        TreeNode2 root = new TreeNode2(null);
        root.setLevel(-1);
        root.setExpanded(true);
        return root;
    }

    public static TreeNode2 createRoot() {
        return root();
    }

    public void addChild(TreeNode2 child) {
        child.parent = this;
        children.add(child);
    }

    public List<TreeNode2> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public TreeNode2 getParent() {
        return parent;
    }

    public Object getData() {
        return data;
    }

    public Object getValue() {
        return data;
    }

    public Object getContent() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpandable() {
        return expandable && hasChildren();
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
