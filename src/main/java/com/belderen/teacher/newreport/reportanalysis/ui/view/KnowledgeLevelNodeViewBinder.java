/*
 * Shows one knowledge-point node as a tree row: it writes the record's name, colours the row by
 * selection and by distance from a stored reference position, indents expandable rows by level,
 * and turns an arrow to show expansion. The factory gives every binder one shared click listener
 * after construction. Clicks on the row container pass the bound position and node to that
 * listener. setPosition stores the reference position that bindNode compares against, so only the
 * rows directly above and below it get rounded backgrounds. bindNode sets the arrow angle at once,
 * while onExpandChanged animates it over 200 ms.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;

public class KnowledgeLevelNodeViewBinder extends BaseNodeViewBinder {

    TextView nameView;
    ImageView arrowView;
    /**
     * Set through setOnNodeClickListener; while it is null, clicks on the row do nothing.
     */
    OnNodeClickListener listener;

    /**
     * Reference position from setPosition, not the bound row's own position; it is 0 until set, so
     * row 1 counts as the neighbour below.
     */
    int position;
    LinearLayout container;

    public KnowledgeLevelNodeViewBinder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.node_container);
        nameView = itemView.findViewById(R.id.node_name_view);
        arrowView = itemView.findViewById(R.id.arrow_img);
    }

    @Override
    public void bindNode(final int position, final TreeNode2 treeNode) {
        Object content = treeNode.getContent();
        // Content of any other type leaves the name view showing its previous text.
        if (content != null && content instanceof KnowledgePointStatEntity.RecordEntity) {
            KnowledgePointStatEntity.RecordEntity recordEntity = (KnowledgePointStatEntity.RecordEntity) content;
            nameView.setText(recordEntity.getName());
        }

        if (treeNode.isSelected()) {
            // A selected row gets a white background and blue text, whatever its distance from the
            // reference position.
            container.setBackgroundColor(ContextCompat.getColor(nameView.getContext(), R.color.white));
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.blue));
        } else {
            //与记录位置相邻的条目使用圆角背景
            if (position == this.position - 1) {
                // Neighbour above the reference: with a stored 5, bound row 4 gets a background
                // rounded at the bottom right.
                container.setBackgroundResource(R.drawable.bg_gray_light_radius_right_bottom);
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.gray_dark_text));
            } else if (position == this.position + 1) {
                // Neighbour below the reference: with a stored 5, bound row 6 gets a background
                // rounded at the top right.
                container.setBackgroundResource(R.drawable.bg_gray_light_radius_right_top);
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.gray_dark_text));
            } else {
                // Unselected rows that are not next to the reference get a flat light-gray
                // background.
                container.setBackgroundColor(ContextCompat.getColor(nameView.getContext(), R.color.color_eeeeee));
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.gray_dark_text));
            }
        }

        if (treeNode.isExpandable()) {
            // Indent is level times 30 px, so level 2 gives 60 px of left padding; only expandable
            // nodes reach this line.
            int natureIndent = treeNode.getLevel() * 30;
            container.setPadding(natureIndent, 0, 0, 0);
        }

        // Sets the angle with no animation, so a freshly bound row shows its current state at
        // once.
        if (treeNode.isExpanded()) {
            arrowView.setRotation(90);
        } else {
            arrowView.setRotation(0);
        }
        // INVISIBLE keeps the arrow's space, so the names of leaf rows stay lined up with those of
        // expandable rows.
        arrowView.setVisibility(treeNode.isExpandable() ? View.VISIBLE : View.INVISIBLE);
        // A new listener on each bind captures this call's position and node, so a click reports
        // the row as it was last bound.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNodeClick(position, treeNode);
                }
            }
        });
    }

    @Override
    public void onExpandChanged(TreeNode2 treeNode, boolean expanded) {
        // Animates to the same 90 and 0 degree angles that bindNode sets, taking 200 ms.
        if (expanded) {
            arrowView.animate().rotation(90).setDuration(200).start();
        } else {
            arrowView.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_knowledge_level;
    }

    @Override
    public int getArrowViewId() {
        // The same arrow id that the constructor looks up.
        return R.id.arrow_img;
    }

    public void setOnNodeClickListener(OnNodeClickListener onNodeClickListener) {
        listener = onNodeClickListener;
    }
    /**
     * Receives the position passed to bindNode and the node bound with it.
     */
    public interface OnNodeClickListener {
        public void onNodeClick(int position, TreeNode2 treeNode);
    }
}
