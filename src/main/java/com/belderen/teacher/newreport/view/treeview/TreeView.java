package com.belderen.teacher.newreport.view.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;
import com.belderen.teacher.newreport.view.treeview.base.NodeViewBinderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown as a list: the visible nodes are the root's children and, below each expanded
 * node, its children. Rows come from the factory's binders, one binder kind per level.
 */
public class TreeView {
    private final TreeNode2 root;
    private final Context context;
    private final NodeViewBinderFactory factory;
    private final List<TreeNode2> visible = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private RecyclerView recyclerView;
    private int selectedPosition = -1;

    public TreeView(TreeNode2 root, Context context, NodeViewBinderFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
        root.setExpanded(true);
    }

    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            refreshTreeView();
        }
        return recyclerView;
    }

    public void refreshTreeView() {
        visible.clear();
        collect(root);
        adapter.notifyDataSetChanged();
    }

    private void collect(TreeNode2 node) {
        for (TreeNode2 child : node.getChildren()) {
            visible.add(child);
            if (child.isExpanded()) {
                collect(child);
            }
        }
    }

    public void expandAll() {
        setExpanded(root, true);
        root.setExpanded(true);
        refreshTreeView();
    }

    public void collapseAll() {
        setExpanded(root, false);
        root.setExpanded(true);
        refreshTreeView();
    }

    private static void setExpanded(TreeNode2 node, boolean expanded) {
        for (TreeNode2 child : node.getChildren()) {
            child.setExpanded(expanded && child.hasChildren());
            setExpanded(child, expanded);
        }
    }

    public void toggleNode(TreeNode2 node) {
        node.setExpanded(!node.isExpanded());
        refreshTreeView();
    }

    public void selectNode(TreeNode2 node) {
        node.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    public void deselectNode(TreeNode2 node) {
        node.setSelected(false);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            return visible.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
            int layoutId = factory.createViewBinder(new View(context), level).getLayoutId();
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return factory.createViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseNodeViewBinder holder, int position) {
            final TreeNode2 node = visible.get(position);
            holder.setPosition(position);
            holder.bind(position, node);
            int containerId = holder.getNodeContainerId();
            View container = containerId == 0 ? holder.itemView : holder.itemView.findViewById(containerId);
            if (container == null) {
                container = holder.itemView;
            }
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.hasChildren()) {
                        boolean expand = !node.isExpanded();
                        holder.onExpandChanged(node, expand);
                        toggleNode(node);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return visible.size();
        }
    }
}
