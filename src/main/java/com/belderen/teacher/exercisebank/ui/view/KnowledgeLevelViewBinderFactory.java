/*
 * Creates a knowledge row binder for each view the tree asks for and gives every binder the edit
 * listener passed to the constructor, so all rows report edit taps to the same place. The level
 * argument does not change which binder type is built.
 */
package com.belderen.teacher.exercisebank.ui.view;

import android.view.View;

import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;
import com.belderen.teacher.newreport.view.treeview.base.NodeViewBinderFactory;

public class KnowledgeLevelViewBinderFactory extends NodeViewBinderFactory {
    KnowledgeLevelNodeViewBinder.KnowledgeEditListener callback;

    public KnowledgeLevelViewBinderFactory(KnowledgeLevelNodeViewBinder.KnowledgeEditListener callback) {
        this.callback = callback;
    }

    @Override
    public BaseNodeViewBinder createViewBinder(View view, int level) {
        KnowledgeLevelNodeViewBinder chapterLevelNodeViewBinder = new KnowledgeLevelNodeViewBinder(view);
        chapterLevelNodeViewBinder.setListener(callback);
        return chapterLevelNodeViewBinder;
    }
}
