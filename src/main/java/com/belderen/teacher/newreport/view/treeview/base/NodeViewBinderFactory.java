package com.belderen.teacher.newreport.view.treeview.base;

import android.view.View;

/**
 * Makes the row binder for a tree level.
 */
public abstract class NodeViewBinderFactory {

    public abstract BaseNodeViewBinder createViewBinder(View view, int level);
}
