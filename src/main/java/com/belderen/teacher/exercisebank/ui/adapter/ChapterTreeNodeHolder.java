/*
 * Builds and updates one row of a chapter tree. createNodeView inflates the row, binds its views
 * through ButterKnife, and sets indent, icon scale and the right-side control from the level and
 * multiSelect values given to the constructor. onExpansionChanged and toggleChecked later reuse
 * those bound views and the mNode kept by the base class, so createNodeView must run before they
 * touch any view. In multi-select mode, collapsing a branch rebuilds its tri-state checkbox from
 * the checked flags of every leaf below it, using computeCheckState.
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
 * <p> 习题树的Node视图填充 </p>
 */

public class ChapterTreeNodeHolder extends TreeNode.BaseNodeViewHolder<ChapterTreeNodeHolder.ChapterNode> {
    /**
     * Created once in the constructor and reused by every createNodeView call on this holder.
     */
    private LayoutInflater inflater;
    private Context context;

    /**
     * The view fields are filled by ChapterTreeNodeHolder_ViewBinding when createNodeView calls
     * ButterKnife.bind, and they stay null before that.
     */
    @BindView(R.id.iv_expandable_item_left_icon)
    ImageView mIvExpandableItemLeftIcon;
    @BindView(R.id.ll_expandable_item_left_icon)
    View mLlExpandableItemLeftIcon;
    @BindView(R.id.tv_expandable_item_title)
    TextView mTvExpandableItemTitle;
    @BindView(R.id.iv_expandable_item_right_icon)
    ImageView mIvExpandableItemRightIcon;
    @BindView(R.id.v_expandable_item_divider)
    View mVExpandableItemDivider;
    @BindView(R.id.v_up_line)
    View mVUpLine;
    @BindView(R.id.v_bottom_line)
    View mVBottomLine;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.cb_expandable_item_right_icon)
    CheckBox mCbExpandableItemRightIcon;
    @BindView(R.id.rl_expandable_item_right_icon)
    RelativeLayout mRlExpandableItemRightIcon;

    /**
     * Set in createNodeView to node.isLeaf(), so it is true for a leaf; onExpansionChanged changes
     * icons only when it is false.
     */
    private boolean isParent;
    /**
     * Depth given by the caller, which drives indent, icon scale and level-1 styling; only the
     * divider uses node.getLevel() instead.
     */
    private int level;
    /**
     * When true, rows show a checkbox with a tri-state icon; otherwise a plain right icon is shown
     * from level 2 down.
     */
    private boolean multiSelect;

    public ChapterTreeNodeHolder(Context context, int level, boolean multiSelect) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.level = level;
        this.multiSelect = multiSelect;
    }

    /*
    * 计算节点的选中状态，有三种：全选、半选、不选
    *
    * 1 - 全选
    * 0 - 部分选中
    * -1 - 不选
    * */
    private int computeCheckState(TreeNode node) {
        if (!node.isLeaf()) {
            // 非叶子节点
            int childState = 0;
            // Each child adds +1 when fully checked and -1 when unchecked, while a partial child
            // (0) adds nothing. The recursion reaches every leaf, so the cost grows with the whole
            // subtree.
            for (TreeNode subNode : node.getChildren()) {
                int state = computeCheckState(subNode);
                if (state == -1) {
                    childState--;
                } else if (state == 1) {
                    childState++;
                }
            }
            // Only all-checked children can reach +size and only all-unchecked can reach -size.
            // For example, three children with states 1, 1 and 0 sum to 2, which matches neither,
            // so the branch reports 0 (partial).
            if (childState == node.getChildren().size()) {
                return 1;
            } else if (childState == -1 * node.getChildren().size()) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // A leaf's state comes straight from its checked flag, never from its selected flag.
            return node.isChecked() ? 1 : -1;
        }
    }


    /**
     * Returns a view bound in createNodeView, so the result is null before that call; the same
     * holds for getRightIconContainer.
     */
    @Override
    public View getLeftIconContainer() {
        return mLlExpandableItemLeftIcon;
    }

    @Override
    public View getRightIconContainer() {
        return mRlExpandableItemRightIcon;
    }

    /**
     * Value held by each tree node; createNodeView shows title as the row text.
     */
    public static class ChapterNode {
        public String title;
        public long itemId;
        public ChapterNode(String title, long itemId) {
            this.title = title;
            this.itemId = itemId;
        }
    }

    @Override
    public boolean isNodeSelected() {
        // Selection is read from the node, not from the checkbox, so it holds even when the
        // checkbox is hidden or unbound.
        return mNode.isSelected();
    }

    @Override
    public void onExpansionChanged(boolean isExpanded) {
        super.onExpansionChanged(isExpanded);
        // 不是叶子节点
        if (!isParent) {
            // Only non-leaf rows switch between minus and plus; leaf rows keep the circle icon set
            // in createNodeView.
            mIvExpandableItemLeftIcon.setImageResource((isExpanded) ?
                    R.drawable.ic_minus : R.drawable.ic_plus);
            if (!multiSelect) return;
            // While a branch is expanded its own checkbox is hidden, and it appears again only on
            // collapse.
            mCbExpandableItemRightIcon.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            // 如果isExpanded == false && mNode.isLeaf() == false　又是非叶子节点，计算所有子节点的选中状态，然后更新ICON
            if (!isExpanded) {
                // The node counts as selected only when every leaf below it is checked; a partial
                // state leaves it unselected.
                int state = computeCheckState(mNode);
                boolean isSelected = state == 1 ? true : false;
                mNode.setSelected(isSelected);
                // The half-selected look comes from a separate drawable, and the normal selector
                // is put back for the full and empty states.
                if (state == 0) {
                    // 要显示半选图标
                    mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_checked_mid_state);
                } else {
                    mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
                }
                // Partial and full both set the checkbox checked, so only -1 unchecks it; the
                // drawable chosen above is what tells partial from full.
                mCbExpandableItemRightIcon.setChecked(state == -1 ? false : true);
            }

        }
    }

    @Override
    public void toggleChecked(boolean isChecked) {
        Logger.logDebug("toggleChecked, level: " + level + " ," + isChecked);
        mNode.setSelected(isChecked);
        // Before createNodeView has bound the views the checkbox is null, so only the node flag
        // changes.
        if (mCbExpandableItemRightIcon != null) {
            // Puts back the normal selector so a half-select icon left by onExpansionChanged does
            // not stay on a fully toggled row.
            mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
            mCbExpandableItemRightIcon.setChecked(isChecked);
        }
    }

    @Override
    public View createNodeView(final TreeNode node, final ChapterNode value) {
        final View view = inflater.inflate(R.layout.item_expandable_list, null, false);
        // Must run before any bound field below is read, because it assigns all of them from this
        // freshly inflated view.
        ButterKnife.bind(this, view);

        mTvExpandableItemTitle.setText(value.title);

        // The divider is decided by the node's own level, not by the level field.
        mVExpandableItemDivider.setVisibility((node.getLevel() == 1) ? View.VISIBLE : View.GONE);
        mVUpLine.setVisibility(View.INVISIBLE);
        mVBottomLine.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvExpandableItemLeftIcon.getLayoutParams();
        int spacing16 = context.getResources().getDimensionPixelOffset(R.dimen.spacing_16);
        // Integer maths gives the indent. With spacing16 = 32 px, level 1 gives 32 - 32*2/2 = 0,
        // level 2 gives 32 - 32/2 = 16, and level 3 gives 32 - 0 = 32.
        params.leftMargin = spacing16 - spacing16 * (3 - level) / 2;
        // Level-1 rows get a white background and never show the right arrow icon, in either
        // selection mode.
        if (level == 1) {
            mRlContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            mIvExpandableItemRightIcon.setVisibility(View.GONE);
        }
        mIvExpandableItemLeftIcon.setLayoutParams(params);
        // The left icon shrinks by 0.2 per level, so level 1 draws at 0.8, level 2 at 0.6 and
        // level 3 at 0.4.
        mIvExpandableItemLeftIcon.setScaleX(1.0f - (0.2f * level));
        mIvExpandableItemLeftIcon.setScaleY(1.0f - (0.2f * level));

        // True for a leaf; onExpansionChanged uses this field to decide whether to update the
        // plus/minus icon.
        isParent = node.isLeaf();
        // 是叶子节点
        if (isParent) {
            mIvExpandableItemLeftIcon.setImageResource(R.drawable.ic_blue_circle);
        }
        if (multiSelect) {
            mCbExpandableItemRightIcon.setVisibility(View.VISIBLE);
            mIvExpandableItemRightIcon.setVisibility(View.GONE);
            // The checkbox takes no taps itself; within this class its state changes only here, in
            // onExpansionChanged and in toggleChecked.
            mCbExpandableItemRightIcon.setClickable(false);

            Logger.logDebug("create node holder, level: " + level + ", is selected: " + node.isSelected());
            // The initial tick follows node.isSelected(), not the leaf-derived state that
            // computeCheckState would give.
            mCbExpandableItemRightIcon.setChecked(node.isSelected());
        } else {
            mCbExpandableItemRightIcon.setVisibility(View.GONE);
            // Level-1 rows keep the right icon hidden, matching the earlier level-1 branch.
            if (level != 1) {
                mIvExpandableItemRightIcon.setVisibility(View.VISIBLE);
            }
        }


        return view;
    }
}
