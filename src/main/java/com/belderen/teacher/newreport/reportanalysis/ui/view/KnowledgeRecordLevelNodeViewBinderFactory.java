/*
 * Builds one record-level binder for each item view, ignoring the level argument; unlike the
 * knowledge-level factory, it attaches no click listener.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.view;

import android.view.View;

import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;
import com.belderen.teacher.newreport.view.treeview.base.NodeViewBinderFactory;

public class KnowledgeRecordLevelNodeViewBinderFactory extends NodeViewBinderFactory {

    @Override
    public BaseNodeViewBinder createViewBinder(View view, int level) {
        KnowledgeRecordLevelNodeViewBinder knowledgeLevelNodeViewBinder = new KnowledgeRecordLevelNodeViewBinder(view);
        return knowledgeLevelNodeViewBinder;
    }
}
