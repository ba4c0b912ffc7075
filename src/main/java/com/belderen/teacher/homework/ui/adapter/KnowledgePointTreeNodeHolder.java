/*
 * Renders one row of a knowledge point tree and keeps its checkbox in step with the node's
 * subtree. The tree view asks getView for the row, which inflates the layout and binds the view
 * fields. It then styles the indent, icon size and right-side control from the level given at
 * construction. When a branch row expands or collapses, onActiveChanged swaps the plus and minus
 * icons. On collapse it also recomputes a three-way check state from the leaves with
 * getCheckState, stores full selection on the node and shows a half-checked drawable for a partial
 * selection. toggleChecked and isChecked write and read the selection flag on the node held by the
 * base class.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.common.log.Logger;
import com.belderen.teacher.view.treeview.model.TreeNode;

import java.util.Iterator;

/**
 * 知识点树节点的视图持有者
 */
public class KnowledgePointTreeNodeHolder extends TreeNode.TreeNodeHolder<KnowledgePointTreeNodeHolder.NodeData> {

    private Context context;
    /**
     * Depth passed in by the caller. It drives the indent, the icon scale and the white background
     * for level 1, apart from node.getLevel(), which only drives the divider.
     */
    private int level;
    private LayoutInflater inflater;
    /**
     * Cached in getView so onActiveChanged knows whether the row has an expand icon to swap; it
     * stays false until getView runs.
     */
    private boolean leaf;
    /**
     * When true, the row shows a non-clickable checkbox on the right instead of the arrow image.
     */
    private boolean checkable;

    public KnowledgePointTreeNodeHolder(Context context, int level, boolean checkable) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.level = level;
        this.checkable = checkable;
    }

    @Override
    public View getView(TreeNode node, NodeData value) {
        // Each call inflates a fresh row and rebinds all annotated fields to it, so the fields
        // point at the most recently returned view.
        View view = inflater.inflate(R.layout.item_expandable_list, null, false);
        ButterKnife.bind(this, view);
        mTvExpandableItemTitle.setText(value.title);
        mVExpandableItemDivider.setVisibility(node.getLevel() == 1 ? View.VISIBLE : View.GONE);
        mVUpLine.setVisibility(View.INVISIBLE);
        mVBottomLine.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvExpandableItemLeftIcon.getLayoutParams();
        int spacing16 = context.getResources().getDimensionPixelOffset(R.dimen.spacing_16);
        // Integer math, evaluated left to right: with spacing_16 at 32 px, level 1 gives 32 -
        // 2*32/2 = 0, level 2 gives 16 and level 3 gives 32.
        lp.leftMargin = spacing16 - (3 - level) * spacing16 / 2;

        if (level == 1) {
            mRlContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        mIvExpandableItemLeftIcon.setLayoutParams(lp);
        // The icon shrinks with depth: 0.8 at level 1, 0.6 at level 2, 0.4 at level 3, and level 5
        // gives 0.
        mIvExpandableItemLeftIcon.setScaleX(1f - level * 0.2f);
        mIvExpandableItemLeftIcon.setScaleY(1f - level * 0.2f);

        leaf = node.isLeaf();
        if (leaf) {
            mIvExpandableItemLeftIcon.setImageResource(R.drawable.ic_blue_circle);

        }

        if (checkable) {
            mCbExpandableItemRightIcon.setVisibility(View.VISIBLE);
            mIvExpandableItemRightIcon.setVisibility(View.GONE);
            // The checkbox takes no taps itself; its state is set only from node.isSelected() here
            // and from toggleChecked and onActiveChanged.
            mCbExpandableItemRightIcon.setClickable(false);
            Logger.debug("create node holder, level: " + level + ", is selected: " + node.isSelected());
            mCbExpandableItemRightIcon.setChecked(node.isSelected());
        } else {
            mCbExpandableItemRightIcon.setVisibility(View.GONE);
            mIvExpandableItemRightIcon.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public View getRightContainer() {
        return mRlExpandableItemRightIcon;
    }

    @Override
    public View getLeftContainer() {
        return mLlExpandableItemLeftIcon;
    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        Logger.debug("treenode, active: " + active + ", level: " + level + ", is leaf: " + leaf);
        if (!leaf) {
            // Branch rows only: active means expanded and shows the minus icon, inactive shows the
            // plus icon.
            mIvExpandableItemLeftIcon.setImageResource(active ? R.drawable.ic_minus : R.drawable.ic_plus);
            if (checkable) {
                // The checkbox is hidden while the branch is expanded and shown again when it
                // collapses.
                mCbExpandableItemRightIcon.setVisibility(active ? View.GONE : View.VISIBLE);
                if (!active) {
                    // The summary is recomputed from the leaves. A result of 1 marks the node
                    // selected. A result of 0 leaves it unselected but draws the half-checked
                    // drawable with the box checked. A result of -1 unchecks it. Example: leaves
                    // checked, checked, unchecked give 0.
                    int checkState = getCheckState(mNode);
                    mNode.setSelected(checkState == 1);
                    if (checkState == 0) {
                        mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_checked_mid_state);
                    } else {
                        mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
                    }
                    mCbExpandableItemRightIcon.setChecked(checkState == -1 ? false : true);
                }
            }
        }
    }

    @Override
    public void toggleChecked(boolean checked) {
        Logger.debug("toggleChecked, level: " + level + " ," + checked);
        mNode.setSelected(checked);
        // The checkbox field is null until getView has bound a view, so before that only the node
        // flag changes.
        if (mCbExpandableItemRightIcon != null) {
            // Resets the drawable in case a collapse left the half-checked one in place.
            mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
            mCbExpandableItemRightIcon.setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mNode.isSelected();
    }

    /**
     * 递归去判断是否选择了所有的叶子节点
     */
    private boolean allLeavesChecked(TreeNode node) {
        // Starts true, so a branch with no children counts as all checked; the loop stops at the
        // first child subtree that is not.
        boolean allSelected = true;
        if (!node.isLeaf()) {
            Iterator<TreeNode> iterator = node.getChildren().iterator();
            while (iterator.hasNext()) {
                allSelected = allLeavesChecked(iterator.next());
                if (!allSelected) {
                    break;
                }
            }
        } else {
            allSelected = node.isChecked();
        }

        return allSelected;
    }

    /**
     * 获取node的选中状态: 1 全部选中, 0 半选中, -1 全部未选中.
     *
     * @return 1 全部选中, 0 半选中, -1 全部未选中.
     */
    private int getCheckState(TreeNode node) {
        int checkState = 0;
        if (!node.isLeaf()) {
            int selectedChildNum = 0;
            Iterator<TreeNode> iterator = node.getChildren().iterator();
            while (iterator.hasNext()) {
                // Each child adds +1 when fully checked, -1 when fully unchecked and 0 when
                // partial. Example with three children at 1, 1, -1: the sum is 1, which matches
                // neither 3 nor -3, so the result is 0.
                int result = getCheckState(iterator.next());
                if (result == -1) {
                    selectedChildNum--;
                } else if (result == 1) {
                    selectedChildNum++;
                }
            }
            // The full-check test comes first, so a non-leaf with an empty child list, where the
            // sum 0 equals the size 0, reports 1.
            if (selectedChildNum == node.getChildren().size()) {
                checkState = 1;
            } else if (selectedChildNum == (-1 * node.getChildren().size())) {
                checkState = -1;
            }

        } else {
            // A leaf reports its own isChecked() value as 1 or -1.
            if (node.isChecked()) {
                checkState = 1;
            } else {
                checkState = -1;
            }
        }
        return checkState;
    }

    /**
     * Payload per node: title is shown in the row, and id is carried for callers but not read
     * here.
     */
    public static class NodeData {
        public String title;
        public long id;

        public NodeData(String title, long id) {
            this.title = title;
            this.id = id;
        }
    }

    /**
     * The fields below are filled by ButterKnife.bind in getView and hold the views of the last
     * inflated row.
     */
    @BindView(R.id.iv_expandable_item_left_icon)
    ImageView mIvExpandableItemLeftIcon;
    @BindView(R.id.tv_expandable_item_title)
    TextView mTvExpandableItemTitle;
    @BindView(R.id.ll_expandable_item_left_icon)
    View mLlExpandableItemLeftIcon;
    @BindView(R.id.v_expandable_item_divider)
    View mVExpandableItemDivider;
    @BindView(R.id.v_up_line)
    View mVUpLine;
    @BindView(R.id.v_bottom_line)
    View mVBottomLine;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_expandable_item_right_icon)
    ImageView mIvExpandableItemRightIcon;
    @BindView(R.id.cb_expandable_item_right_icon)
    CheckBox mCbExpandableItemRightIcon;
    @BindView(R.id.rl_expandable_item_right_icon)
    RelativeLayout mRlExpandableItemRightIcon;
}
