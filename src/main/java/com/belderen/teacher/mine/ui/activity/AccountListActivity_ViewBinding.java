/*
 * Butter Knife binding that finds the account RecyclerView in a view tree, assigns it to the
 * activity's field, and clears it again in unbind. The one-argument constructor searches the
 * window's decor view. unbind works once; a second call throws.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AccountListActivity_ViewBinding implements Unbinder {
    private AccountListActivity target;

    @UiThread
    public AccountListActivity_ViewBinding(AccountListActivity target) {
        // The decor view is the root of the whole window, so any view set through setContentView
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing or has another type; the quoted text names the
        // field in that error.
        target.mRvAccountList = Utils.findRequiredViewAsType(source, R.id.rv_account_list, "field 'mRvAccountList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field so that a repeated unbind fails the null check
        // above.
        this.target = null;

        target.mRvAccountList = null;
    }
}
