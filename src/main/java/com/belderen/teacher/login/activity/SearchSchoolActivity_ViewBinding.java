/*
 * Connects SearchSchoolActivity's view fields to its layout. It forwards text changes in the
 * search field to onTextChanged and routes clicks on the region text and the search icon to
 * onClick. The field view and its watcher are kept so unbind can remove that exact watcher, and
 * both click views are kept so their listeners can be cleared. unbind nulls every bound field and
 * throws if called again.
 */
package com.belderen.teacher.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class SearchSchoolActivity_ViewBinding implements Unbinder {
    private SearchSchoolActivity target;

    private View view2131296848;
    private View view2131298585;
    private TextWatcher view2131296848TextWatcher;
    private View view2131297171;

    @UiThread
    public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSchoolActivity_ViewBinding(final SearchSchoolActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view2131296848 = view;
        // Only onTextChanged is forwarded, with the new text; the before and after callbacks do
        // nothing. The watcher stays on the field from binding until unbind, so any text change in
        // between, including one set from code, calls into the activity.
        view2131296848TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296848TextWatcher);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        view2131298585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The search icon has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131297171 = view;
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
        SearchSchoolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeat unbind fails at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mRlSearch = null;
        target.mTvSearch = null;

        ((TextView) view2131296848).removeTextChangedListener(view2131296848TextWatcher);
        // The watcher is removed from the field before the references are dropped, so edits after
        // unbind no longer reach the activity.
        view2131296848TextWatcher = null;
        view2131296848 = null;

        view2131298585.setOnClickListener(null);
        view2131298585 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
    }
}
