/*
 * Builds one knowledge-level binder for each item view and gives every binder the single listener
 * passed to the constructor, so all rows send clicks to one callback; the level argument is not
 * used.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.view;

import android.view.View;

import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;
import com.belderen.teacher.newreport.view.treeview.base.NodeViewBinderFactory;

public class KnowledgeLevelNodeViewBinderFactory extends NodeViewBinderFactory {

    /**
     * Shared by every binder this factory creates; if it is null, the rows ignore clicks.
     */
    KnowledgeLevelNodeViewBinder.OnNodeClickListener listener;

    public KnowledgeLevelNodeViewBinderFactory(KnowledgeLevelNodeViewBinder.OnNodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseNodeViewBinder createViewBinder(View view, int level) {
        KnowledgeLevelNodeViewBinder knowledgeLevelNodeViewBinder = new KnowledgeLevelNodeViewBinder(view);
        knowledgeLevelNodeViewBinder.setOnNodeClickListener(listener);
        return knowledgeLevelNodeViewBinder;
    }
}
