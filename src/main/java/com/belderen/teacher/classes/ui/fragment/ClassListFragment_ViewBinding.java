/*
 * Fills ClassListFragment's three view fields from a source view and clears them again. The
 * constructor looks up each view by ID and fails if a view is missing or has the wrong type.
 * unbind sets the fields to null, and can run only once per instance.
 */
package com.belderen.teacher.classes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ClassListFragment_ViewBinding implements Unbinder {
	private ClassListFragment target;

	@UiThread
	public ClassListFragment_ViewBinding(ClassListFragment target, View source) {
		this.target = target;

		target.mRvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'mRvClassList'", RecyclerView.class);
		target.mSrlClassList = Utils.findRequiredViewAsType(source, R.id.srl_class_list, "field 'mSrlClassList'", SwipeRefreshLayout.class);
		target.mLlClassListContainer = Utils.findRequiredViewAsType(source, R.id.ll_class_list_container, "field 'mLlClassListContainer'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ClassListFragment target = this.target;
		// target is set to null on the first unbind, so a second call throws here instead of
		// silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvClassList = null;
		target.mSrlClassList = null;
		target.mLlClassListContainer = null;
	}
}
