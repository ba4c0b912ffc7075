/*
 * Binds CustomExportFragment's view fields from an inflated layout and routes clicks on the
 * checkbox and the OK button to its onClick. The constructor looks up each required id and fails
 * if one is missing or of the wrong type. unbind reverses the binding by clearing the fields and
 * both click listeners.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomExportFragment_ViewBinding implements Unbinder {
	private CustomExportFragment target;

	@UiThread
	public CustomExportFragment_ViewBinding(final CustomExportFragment target, View source) {
		this.target = target;
		target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
		View view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onClick'");
		target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
		// The checkbox view is kept so unbind can remove its listener later.
		checkBoxView = view;
		// Butter Knife's DebouncingOnClickListener ignores a click that arrives right after
		// another, then forwards to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
		// Kept for the same reason as the checkbox view, since the OK button has no field on the
		// fragment.
		okButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CustomExportFragment target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLlContainer = null;
		target.mCheckBox = null;
		target.mTvTips = null;
		target.mRecyclerView = null;
		target.mEtEmail = null;

		checkBoxView.setOnClickListener(null);
		checkBoxView = null;
		okButtonView.setOnClickListener(null);
		okButtonView = null;
	}

	private View checkBoxView;
	private View okButtonView;
}
