/*
 * Butter Knife binding for ScorePanelFragment. The constructor finds each required view in the
 * inflated layout, stores the seven view fields on the fragment, and gives each of the sixteen
 * keypad, done and title views a debouncing click listener that forwards to the fragment's
 * onClick. unbind undoes this by nulling the fragment's fields and detaching every listener, and
 * it can run only once per binding.
 */
package com.belderen.teacher.correct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;

/**
 * 横屏评分板块的视图绑定
 */
public class ScorePanelFragment_ViewBinding implements Unbinder {
	/**
	 * This is the fragment being bound; unbind sets it to null, which is how a second unbind is
	 * detected.
	 */
	private ScorePanelFragment target;
	/**
	 * Each clickable view is kept so that unbind can remove its listener, including the keys that
	 * have no field on the fragment.
	 */
	private View viewSpKeyDone;
	private View viewSpKeyDoneOp;
	private View viewSpKey0;
	private View viewSpKey1;
	private View viewSpKey2;
	private View viewSpKey3;
	private View viewSpKey4;
	private View viewSpKey5;
	private View viewSpKey6;
	private View viewSpKey7;
	private View viewSpKey8;
	private View viewSpKey9;
	private View viewSpKeyHalf;
	private View viewSpKeyClear;
	private View viewSpKeyCorrect;
	private View viewScoreTitleContainer;

	/**
	 * findRequiredView and findRequiredViewAsType throw when source lacks the id, and the message
	 * names the field or method, so the layout must contain every id listed here.
	 */
	@UiThread
	public ScorePanelFragment_ViewBinding(final ScorePanelFragment target, View source) {
		this.target = target;

		View view;
		// The done key is both a field and a click target, so it is found once, cast to TextView
		// for the field, and then given a listener.
		view = Utils.findRequiredView(source, R.id.tv_sp_key_done, "field 'mTvSpKeyDone' and " +
				"method 'onClick'");
		target.mTvSpKeyDone = Utils.castView(view, R.id.tv_sp_key_done, "field 'mTvSpKeyDone'",
				TextView.class);
		viewSpKeyDone = view;
		// DebouncingOnClickListener filters out rapid repeat clicks before they are forwarded; all
		// keys go to the same onClick, which dispatches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Views that only display values are bound as fields with no listener.
		target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field " +
				"'mTvScore'", CustomTextView.class);
		target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score,
				"field 'mTvTotalScore'", TextView.class);
		target.mLlScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container,
				"field 'mLlScoreContainer'", LinearLayout.class);
		target.mRvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field " +
						"'mRvOption'",
				RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_sp_key_done_op, "field " +
				"'mTvSpKeyDoneOp' and method 'onClick'");
		target.mTvSpKeyDoneOp = Utils.castView(view, R.id.tv_sp_key_done_op, "field " +
				"'mTvSpKeyDoneOp'", TextView.class);
		viewSpKeyDoneOp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLlOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_option_container,
				"field 'mLlOptionContainer'", LinearLayout.class);
		// The digit, half, clear, correct and title views are click targets only, and the fragment
		// holds no field for them.
		view = Utils.findRequiredView(source, R.id.tv_sp_key_0, "method 'onClick'");
		viewSpKey0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_1, "method 'onClick'");
		viewSpKey1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_2, "method 'onClick'");
		viewSpKey2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_3, "method 'onClick'");
		viewSpKey3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_4, "method 'onClick'");
		viewSpKey4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_5, "method 'onClick'");
		viewSpKey5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_6, "method 'onClick'");
		viewSpKey6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_7, "method 'onClick'");
		viewSpKey7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_8, "method 'onClick'");
		viewSpKey8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_9, "method 'onClick'");
		viewSpKey9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_half, "method 'onClick'");
		viewSpKeyHalf = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sp_key_clear, "method 'onClick'");
		viewSpKeyClear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_sp_key_correct, "method 'onClick'");
		viewSpKeyCorrect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_score_title_container, "method 'onClick'");
		viewScoreTitleContainer = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ScorePanelFragment target = this.target;
		// Throws IllegalStateException when called after an earlier unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's view fields are nulled so that the fragment holds no views after unbind.
		target.mTvSpKeyDone = null;
		target.mTvScore = null;
		target.mTvTotalScore = null;
		target.mLlScoreContainer = null;
		target.mRvOption = null;
		target.mTvSpKeyDoneOp = null;
		target.mLlOptionContainer = null;

		// Removing the listeners stops any later click from reaching the fragment through this
		// binding.
		viewSpKeyDone.setOnClickListener(null);
		viewSpKeyDone = null;
		viewSpKeyDoneOp.setOnClickListener(null);
		viewSpKeyDoneOp = null;
		viewSpKey0.setOnClickListener(null);
		viewSpKey0 = null;
		viewSpKey1.setOnClickListener(null);
		viewSpKey1 = null;
		viewSpKey2.setOnClickListener(null);
		viewSpKey2 = null;
		viewSpKey3.setOnClickListener(null);
		viewSpKey3 = null;
		viewSpKey4.setOnClickListener(null);
		viewSpKey4 = null;
		viewSpKey5.setOnClickListener(null);
		viewSpKey5 = null;
		viewSpKey6.setOnClickListener(null);
		viewSpKey6 = null;
		viewSpKey7.setOnClickListener(null);
		viewSpKey7 = null;
		viewSpKey8.setOnClickListener(null);
		viewSpKey8 = null;
		viewSpKey9.setOnClickListener(null);
		viewSpKey9 = null;
		viewSpKeyHalf.setOnClickListener(null);
		viewSpKeyHalf = null;
		viewSpKeyClear.setOnClickListener(null);
		viewSpKeyClear = null;
		viewSpKeyCorrect.setOnClickListener(null);
		viewSpKeyCorrect = null;
		viewScoreTitleContainer.setOnClickListener(null);
		viewScoreTitleContainer = null;
	}
}
