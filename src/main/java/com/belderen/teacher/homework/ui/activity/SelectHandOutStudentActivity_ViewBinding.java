/*
 * Connects SelectHandOutStudentActivity to its layout: it finds each bound view by id and assigns
 * it to its field, and routes clicks on the left bottom-bar button to onClick through a debouncing
 * listener. Text changes in the search field reach onTextChanged through a TextWatcher; the search
 * field itself gets no field on the activity and is kept only here. unbind undoes all of this and
 * throws if it is called twice.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public class SelectHandOutStudentActivity_ViewBinding implements Unbinder {
    private SelectHandOutStudentActivity target;

    private View leftBtnView;
    /**
     * The search view and its watcher are kept together so unbind can remove the watcher from the
     * same view.
     */
    private View searchView;
    private TextWatcher searchTextWatcher;

    @UiThread
    public SelectHandOutStudentActivity_ViewBinding(SelectHandOutStudentActivity target) {
        // Binds against the activity window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHandOutStudentActivity_ViewBinding(final SelectHandOutStudentActivity target, View source) {
        this.target = target;

        View view;
        target.mRvHandOutStudent = Utils.findRequiredViewAsType(source, R.id.rv_hand_out_student, "field 'mRvHandOutStudent'", RecyclerView.class);
        target.mQivLetter = Utils.findRequiredViewAsType(source, R.id.qiv_letter, "field 'mQivLetter'", QuickIndexView.class);
        target.mRlSelectHandOutStudentContainer = Utils.findRequiredViewAsType(source, R.id.rl_select_hand_out_student_container, "field 'mRlSelectHandOutStudentContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
        // The search field is looked up only to attach the watcher; the string names the method
        // for the failure message if the view is missing.
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onTextChanged'");
        searchView = view;
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text after each edit, so clearing the field delivers an
                // empty sequence to the activity.
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHandOutStudentActivity target = this.target;
        // A second call throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHandOutStudent = null;
        target.mQivLetter = null;
        target.mRlSelectHandOutStudentContainer = null;
        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;

        // Detaching the listener drops the listener's reference to the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;
    }
}
