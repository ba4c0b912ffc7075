/*
 * Renders one row of a textbook chapter tree. The constructor finds the row's container, name,
 * arrow and edit views. bind fills in the name, indents the row by its level and sets the arrow's
 * icon and angle, and onExpandChanged animates the arrow. Taps on the edit icon go to a listener
 * supplied by the factory.
 */
package com.belderen.teacher.exercisebank.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.TextBookChapterEntity;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;

public class ChapterLevelNodeViewBinder extends BaseNodeViewBinder {
    LinearLayout nodeContainer;
    TextView nameText;
    ImageView arrowIcon;
    ImageView editIcon;
    /**
     * Set only by setPosition. The edit callback uses bind's own position parameter, which shadows
     * this field.
     */
    int position;
    ChapterEditListener listener;

    public ChapterLevelNodeViewBinder(View itemView) {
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
        // A textbook chapter entity shows its book name and a chapter info shows its chapter name.
        // Null or any other data type leaves whatever text a reused row already had.
        if(treeNode.getData() != null && treeNode.getData() instanceof TextBookChapterEntity){
            TextBookChapterEntity entity = (TextBookChapterEntity)treeNode.getData();
            nameText.setText(entity.getBookName());

        }else if(treeNode.getData() != null && treeNode.getData() instanceof TextBookChapterEntity.ChapterInfoEntity){
            TextBookChapterEntity.ChapterInfoEntity entity = (TextBookChapterEntity.ChapterInfoEntity)treeNode.getData();
            nameText.setText(entity.getChapterName());
        }
        nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), R.color.gray_dark_text));

        int level = treeNode.getLevel();
        // Indents 30 pixels per level, so level 2 gives a left padding of 60; the other three
        // sides are set to 0.
        int paddingLeft = level * 30;
        nodeContainer.setPadding(paddingLeft, 0, 0, 0);
        // The angle is set directly, without animation, so a reused row matches its node: 90
        // degrees when expanded, 0 when collapsed.
        arrowIcon.setRotation(treeNode.isExpanded() ? 90.0f : 0.0f);

        if (treeNode.hasChildren()) {
            arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
        } else {
            arrowIcon.setImageResource(R.drawable.ic_blue_circle_small);
        }

        // Each bind replaces the edit listener. The new one captures this bind's position and
        // node, and does nothing while no listener is set.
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
        // Animates over 200 ms to the same angles that bind sets directly.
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

    public void setListener(ChapterEditListener callback){
        this.listener = callback;
    }

    public interface ChapterEditListener {
        void onEditClick(int i, TreeNode2 node);
    }
}
