/*
 * Builds the row view for one node of a chapter tree and keeps its left expand icon and right
 * checkbox in step with the node's state. createNodeView inflates the row, binds its views, and
 * sets indentation, icon size and the right-side control from the level and checkable flag given
 * to the constructor. setExpanded swaps the plus/minus icon. When a branch collapses in checkable
 * mode, it also recomputes the branch's check state from its descendants and shows full, partial
 * or no selection. setChecked and isChecked write and read the node's selected flag. The bound
 * view fields are assigned only in createNodeView, so it has to run before setExpanded uses them.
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
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.treeview.model.TreeNode;

/**
 * 只需要继承TreeNodeHolder实现自定义的节点布局即可
 */
public class ChapterTreeNodeHolder extends TreeNode.TreeNodeHolder<ChapterTreeNodeHolder.NodeData> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Depth from the constructor; indentation, icon scale and the level-1 styling use this value,
     * while the divider uses node.getLevel() instead.
     */
    private int level;
    /**
     * Cached from the node in createNodeView so setExpanded can leave leaf icons untouched.
     */
    private boolean leaf;
    /**
     * When true the right side shows a checkbox in place of the arrow icon.
     */
    private boolean checkable;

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

    public ChapterTreeNodeHolder(Context context, int level, boolean checkable) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.level = level;
        this.checkable = checkable;
    }

    @Override
    public View createNodeView(TreeNode node, NodeData value) {
        // With a null root, inflate does not attach the view to anything; the returned view is
        // placed by the caller.
        final View view = inflater.inflate(R.layout.item_expandable_list, null, false);
        // Binding reassigns every @BindView field to this row's views, so the holder's fields
        // always point at the last row it created.
        ButterKnife.bind(this, view);
        mTvExpandableItemTitle.setText(value.title);
        // The divider is shown only for nodes whose tree level is 1.
        mVExpandableItemDivider.setVisibility(node.getLevel() == 1 ? View.VISIBLE : View.GONE);
        mVUpLine.setVisibility(View.INVISIBLE);
        mVBottomLine.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) mIvExpandableItemLeftIcon.getLayoutParams();
        int marginStart = context.getResources().getDimensionPixelOffset(R.dimen.spacing_16);
        // The margin is m - (3 - level) * m / 2, where m is spacing_16. With m = 48px this gives 0
        // for level 1, 24 for level 2 and 48 for level 3.
        leftLayoutParams.leftMargin = marginStart - (3 - level) * marginStart / 2;
        // Top-level rows get a white background and never show the right arrow.
        if (level == 1) {
            mRlContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            mIvExpandableItemRightIcon.setVisibility(View.GONE);
        }
        mIvExpandableItemLeftIcon.setLayoutParams(leftLayoutParams);
        // The icon shrinks by 0.2 per level: 0.8 at level 1, 0.6 at level 2 and 0.4 at level 3.
        mIvExpandableItemLeftIcon.setScaleX(1.0f - level * 0.2f);
        mIvExpandableItemLeftIcon.setScaleY(1.0f - level * 0.2f);

        leaf = node.isLeaf();
        if (leaf) {
            // Leaves get a fixed dot, and branches get plus/minus later in setExpanded.
            mIvExpandableItemLeftIcon.setImageResource(R.drawable.ic_blue_circle);
        }
        if (checkable) {
            mCbExpandableItemRightIcon.setVisibility(View.VISIBLE);
            mIvExpandableItemRightIcon.setVisibility(View.GONE);
            // The checkbox does not take taps itself; its checked state is set only through
            // createNodeView, setChecked and setExpanded.
            mCbExpandableItemRightIcon.setClickable(false);
            Logger.log("create node holder, level: " + level + ", is selected: " + node.isSelected());
            mCbExpandableItemRightIcon.setChecked(node.isSelected());
        } else {
            mCbExpandableItemRightIcon.setVisibility(View.GONE);
            // Level 1 keeps the arrow hidden as set above.
            if (level != 1) {
                mIvExpandableItemRightIcon.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }


    @Override
    public View getToggleView() {
        return mRlExpandableItemRightIcon;
    }

    @Override
    public View getIndicatorView() {
        return mLlExpandableItemLeftIcon;
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        // Leaves ignore expand changes, so their dot icon stays.
        if (!leaf) {
            mIvExpandableItemLeftIcon.setImageResource(expanded ? R.drawable.ic_minus : R.drawable.ic_plus);
            if (checkable) {
                // The checkbox is hidden while the branch is open and shown again on collapse with
                // a freshly computed state.
                mCbExpandableItemRightIcon.setVisibility(expanded ? View.GONE : View.VISIBLE);
                if (!expanded) {
                    int state = computeCheckState(node);
                    // Only a fully checked subtree marks the branch itself as selected; partial
                    // and empty subtrees leave it unselected.
                    node.setSelected(state == 1);
                    if (state == 0) {
                        // A partial state shows the mid-state drawable with checked true, so that
                        // drawable is what appears.
                        mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_checked_mid_state);
                    } else {
                        mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
                    }
                    // A state of 1 or 0 leaves the box checked; only -1 clears it.
                    mCbExpandableItemRightIcon.setChecked(state != -1);
                }
            }
        }
    }

    @Override
    public void setChecked(boolean liked) {
        Logger.log("toggleChecked, level: " + level + " ," + liked);
        // The node's selected flag is written even when no row view has been bound yet.
        node.setSelected(liked);
        if (mCbExpandableItemRightIcon != null) {
            // The normal selector is restored here because a collapse may have left the mid-state
            // drawable on this checkbox.
            mCbExpandableItemRightIcon.setButtonDrawable(R.drawable.ic_checkbox_selector);
            mCbExpandableItemRightIcon.setChecked(liked);
        }
    }

    @Override
    public boolean isChecked() {
        return node.isSelected();
    }

    /**
     * 1: all checked, -1: none checked, 0: partly checked
     */
    private int computeCheckState(TreeNode node) {
        // Each child adds +1 when fully checked, -1 when fully unchecked and 0 when partial, so
        // the sum reaches +n or -n only if all n children agree. For example, children 1, 1 and -1
        // sum to 1 against n = 3, which gives 0 (partial).
        int state = 1;
        if (!node.isLeaf()) {
            int totalCount = 0;
            for (TreeNode each : node.getChildren()) {
                int checkState = computeCheckState(each);
                if (checkState == -1) {
                    totalCount = totalCount - 1;
                } else if (checkState == 1) {
                    totalCount = totalCount + 1;
                }
            }

            if (totalCount == node.getChildren().size()) {
                state = 1;
            } else if (totalCount == -1 * node.getChildren().size()) {
                state = -1;
            } else {
                state = 0;
            }
        } else {
            // Leaves count as checked or unchecked from node.isChecked().
            state = node.isChecked() ? 1 : -1;
        }
        return state;
    }

    /**
     * Value attached to each tree node; createNodeView shows its title.
     */
    public static class NodeData {
        public String title;
        public long nodeId;

        public NodeData(String title, long nodeId) {
            this.title = title;
            this.nodeId = nodeId;
        }
    }
}
