/*
 * Builds and updates one row of an expandable knowledge-point tree, in single- or multi-select
 * mode. createNodeView must run first. It inflates the row, binds the view fields to this holder,
 * sets indent and icon scale from the level given at construction, and records whether the node is
 * a leaf for toggle to read. On expand or collapse, toggle swaps the plus and minus icon. In
 * multi-select mode, a collapse also recomputes the node's selected flag and checkbox look from
 * its children through getCheckState. toggleChecked sets the flag and checkbox directly.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.treeview.model.TreeNode;

/**
 * @description 知识点树 节点
 */
public class KnowledgePointTreeNodeHolder extends TreeNode.BaseNodeViewHolder<KnowledgePointTreeNodeHolder.NodeItem> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * 当前节点的深度
     */
    private int level;
    /**
     * 是否是多选，true：多选，false：单选
     */
    private boolean multiSelect;

    /**
     * Set from the node in createNodeView; toggle reads it to skip icon changes on leaves.
     */
    private boolean isLeaf;

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_expandable_item_left_icon)
    View mLlExpandableItemLeftIcon;
    @BindView(R.id.iv_expandable_item_left_icon)
    ImageView mIvExpandableItemLeftIcon;
    @BindView(R.id.tv_expandable_item_title)
    TextView mTvExpandableItemTitle;
    @BindView(R.id.cb_expandable_item_right_icon)
    CheckBox mCbExpandableItemRightIcon;
    @BindView(R.id.iv_expandable_item_right_icon)
    ImageView mIvExpandableItemRightIcon;
    @BindView(R.id.rl_expandable_item_right_icon)
    RelativeLayout mRlExpandableItemRightIcon;
    @BindView(R.id.v_expandable_item_divider)
    View mVExpandableItemDivider;
    @BindView(R.id.v_up_line)
    View mVUpLine;
    @BindView(R.id.v_bottom_line)
    View mVBottomLine;

    public KnowledgePointTreeNodeHolder(Context context, int level, boolean multiSelect) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.level = level;
        this.multiSelect = multiSelect;
    }

    /**
     * @param treeNode 当前节点
     * @return 返回当前节点的子节点的选中的状态
     * -1: 全部不选中
     * 0： 部分选中
     * 1： 全部选中
     */
    private int getCheckState(TreeNode treeNode) {
        // A branch sums its children's states: +1 for each fully checked child, -1 for each fully
        // unchecked one, and 0 for a partial one. Only a sum equal to plus or minus the child
        // count yields 1 or -1, so any partial child forces 0. Example: three leaf children, two
        // checked, give 2-1=1, which is neither 3 nor -3, so the result is 0.
        if (!treeNode.isLeaf()) {
            int mCheckState = 0;
            for (TreeNode child : treeNode.getChildren()) {
                int checkState = getCheckState(child);
                if (checkState == -1) {
                    mCheckState--;
                } else if (checkState == 1) {
                    mCheckState++;
                }
            }
            if (mCheckState == treeNode.getChildren().size()) {
                return 1;
            } else if (mCheckState == treeNode.getChildren().size() * -1) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // A leaf is either fully checked or fully unchecked, never partial.
            return treeNode.isChecked() == true ? 1 : -1;
        }
    }

    /**
     * @param treeNode 当前节点
     * @return 返回当前节点的下一级子节点是否全部选中
     * true: 选中，false：未选中 或 部分选中
     */
    private boolean isAllChecked(TreeNode treeNode) {
        if (!treeNode.isLeaf()) {
            for (TreeNode child : treeNode.getChildren()) {
                boolean isAllChecked = isAllChecked(child);
                if (!isAllChecked) {
                    return isAllChecked;
                }
            }
            return true;
        } else {
            return treeNode.isChecked() == true;
        }
    }

    @Override
    public View getLeftIconView() {
        // Returns the whole left-icon container, not the image inside it.
        return mLlExpandableItemLeftIcon;
    }

    @Override
    public View getRightIconView() {
        return mRlExpandableItemRightIcon;
    }

    @Override
    public boolean isNodeSelected() {
        // Reads the flag that toggle and toggleChecked write.
        return mNode.isSelected();
    }

    /**
     * 节点展开或收起时回调
     * 更新当前节点的Icon；
     * 多选模式下收起时，根据子节点的选中状态同步当前节点的状态
     *
     * @param active is expanded:true, otherwise:false
     */
    @Override
    public void toggle(boolean active) {
        super.toggle(active);
        Logger.logDebug("treenode, active: " + active + ", level: " + level + ", is leaf: " + isLeaf);
        if (!isLeaf) {
            //更新当前节点的Icon
            mIvExpandableItemLeftIcon.setImageResource(active ? R.drawable.ic_minus : R.drawable.ic_plus);
            // In single-select mode only the plus or minus icon changes; the checkbox stays hidden
            // as createNodeView left it.
            if (!multiSelect) {
                return;
            }
            //多选模式，当收起时，更新当前节点右侧Icon的显示，根据子节点的选中状态（如全部选中、部分选中或全部不选中）
            mCbExpandableItemRightIcon.setVisibility(active ? View.GONE : View.VISIBLE);
            if (!active) {
                int state = getCheckState(mNode);
                // The node counts as selected only when every leaf below it is checked; a partial
                // or empty selection clears the flag.
                mNode.setSelected(state == 1 ? true : false);
                // A partial state gets the mid-state drawable, yet setChecked(state != -1) below
                // still checks the box. Example: two of three leaves checked gives state 0, so the
                // row shows the mid drawable and a checked box while the node stays unselected.
                if (state == 0) {
                    mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_checked_mid_state);
                } else {
                    mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
                }
                mCbExpandableItemRightIcon.setChecked(state != -1);
            }
        }
    }

    @Override
    public void toggleChecked(boolean checked) {
        Logger.logDebug("toggleChecked, level: " + level + " ," + checked);
        mNode.setSelected(checked);
        // The checkbox field is null until createNodeView has bound the row, so earlier calls
        // update only the node.
        if (mCbExpandableItemRightIcon != null) {
            // Resets the drawable in case a collapse left the mid-state one in place.
            mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
            mCbExpandableItemRightIcon.setChecked(checked);
        }
    }

    /**
     * 设置布局文件
     *
     * @return The node view instance
     */
    @Override
    public View createNodeView(final TreeNode node, final NodeItem value) {
        // Inflated without a parent, then ButterKnife binds this holder's fields to the new view,
        // so each holder serves one row.
        View view = inflater.inflate(R.layout.item_expandable_list, null, false);
        ButterKnife.bind(this, view);
        mTvExpandableItemTitle.setText(value.text);
        //第一级节点显示下分割线
        mVExpandableItemDivider.setVisibility(node.getLevel() == 1 ? View.VISIBLE : View.GONE);
        //不需要上下的连接线
        mVUpLine.setVisibility(View.INVISIBLE);
        mVBottomLine.setVisibility(View.INVISIBLE);
        //根据当前节点的级别，动态设置当前节点leftMargin
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                mIvExpandableItemLeftIcon.getLayoutParams();
        int defaultMargin = context.getResources().getDimensionPixelOffset(R.dimen.spacing_16);
        // Integer arithmetic on the constructor level. With a 32 px default margin, level 1 gives
        // 32-(2*32/2)=0, level 2 gives 32-16=16 and level 3 gives 32, so deeper nodes sit further
        // right.
        params.leftMargin = defaultMargin -
                ((3 - level) * defaultMargin / 2);
        if (level == 1) {
            mRlContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        mIvExpandableItemLeftIcon.setLayoutParams(params);
        //根据当前节点的级别，动态设置当前节点的缩放比例
        mIvExpandableItemLeftIcon.setScaleX(1 - (level * 0.2f));
        mIvExpandableItemLeftIcon.setScaleY(1 - (level * 0.2f));
        isLeaf = node.isLeaf();
        if (isLeaf) {
            mIvExpandableItemLeftIcon.setImageResource(R.drawable.ic_blue_circle);
        }
        if (multiSelect) {
            mCbExpandableItemRightIcon.setVisibility(View.VISIBLE);
            mIvExpandableItemRightIcon.setVisibility(View.GONE);
            // Taps do not flip the box itself. Its state changes only through toggle,
            // toggleChecked and the initial setChecked below.
            mCbExpandableItemRightIcon.setClickable(false);
            Logger.logDebug("create node holder, level: " + level + ", is selected: " + node.isSelected());
            mCbExpandableItemRightIcon.setChecked(node.isSelected());
        } else {
            mCbExpandableItemRightIcon.setVisibility(View.GONE);
            mIvExpandableItemRightIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 当前节点的Item实体
     */
    public static class NodeItem {
        /**
         * Shown as the row title by createNodeView.
         */
        public String text;
        public long id;

        public NodeItem(String text, long id) {
            this.text = text;
            this.id = id;
        }
    }
}
