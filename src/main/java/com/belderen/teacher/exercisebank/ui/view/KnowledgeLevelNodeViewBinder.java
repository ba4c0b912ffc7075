/*
 * Renders one row of a knowledge-point tree. bind shows a knowledge entity's name, indents the row
 * by its level, and sets the arrow's icon and angle. onExpandChanged animates that arrow, and taps
 * on the edit icon go to the listener supplied by the factory.
 */
package com.belderen.teacher.exercisebank.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.KnowledgeEntity;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;

public class KnowledgeLevelNodeViewBinder extends BaseNodeViewBinder {
    LinearLayout nodeContainer;
    TextView nameText;
    ImageView arrowIcon;
    ImageView editIcon;
    /**
     * Set only by setPosition. The edit callback uses bind's position parameter, which shadows
     * this field.
     */
    int position;
    KnowledgeEditListener listener;

    public KnowledgeLevelNodeViewBinder(View itemView) {
        super(itemView);

        nodeContainer = itemView.findViewById(R.id.node_container);
        nameText = itemView.findViewById(R.id.tv_name);
        arrowIcon = itemView.findViewById(R.id.iv_arrow);
        editIcon = itemView.findViewById(R.id.iv_edit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_view;
    }

    @Override
    public void bind(final int position, final TreeNode2 treeNode) {
        // Only a KnowledgeEntity sets the name. Null or other data keeps the text a reused row
        // already showed.
        if(treeNode.getData() != null && treeNode.getData() instanceof KnowledgeEntity){
            KnowledgeEntity entity = (KnowledgeEntity)treeNode.getData();
            nameText.setText(entity.getKnowledgeName());
        }
        nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), R.color.gray_dark_text));

        int level = treeNode.getLevel();
        // 30 pixels of left padding per level; for example, level 3 gives 90.
        int paddingLeft = level * 30;
        nodeContainer.setPadding(paddingLeft, 0, 0, 0);
        // Sets the resting angle without animation: 90 degrees if the node is expanded, otherwise
        // 0.
        arrowIcon.setRotation(treeNode.isExpanded() ? 90.0f : 0.0f);

        // Nodes with children get the arrow icon; leaves get a small circle in the same view.
        if (treeNode.hasChildren()) {
            arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
        } else {
            arrowIcon.setImageResource(R.drawable.ic_blue_circle_small);
        }

        // Replaced on every bind with the bind-time position and node; it does nothing until a
        // listener is set.
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(position, treeNode);
                }
            }
        });
    }

    @Override
    public int getNodeContainerId() {
        return R.id.node_container;
    }

    @Override
    public void onExpandChanged(TreeNode2 treeNode, boolean isExpand) {
        // Rotates over 200 ms to 90 or 0 degrees, the same angles bind sets directly.
        if (isExpand) {
            arrowIcon.animate().rotation(90). setDuration(200).start();
        } else {
            arrowIcon.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public void setPosition(int position){
        this.position = position;
    }

    public void setListener(KnowledgeEditListener callback){
        this.listener = callback;
    }

    public interface KnowledgeEditListener {
        void onEditClick(int i, TreeNode2 node);
    }
}
