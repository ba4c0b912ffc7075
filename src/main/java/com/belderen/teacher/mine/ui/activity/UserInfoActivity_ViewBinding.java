/*
 * Binds the views of a UserInfoActivity layout to the activity's fields and sends clicks on five
 * views to the activity's single onClick method. The constructor finds each view by id in the
 * source view, so every id must exist in the layout or binding fails. The clickable views are kept
 * in fields so that unbind can detach their listeners later. unbind clears the activity's view
 * fields and the listeners, and may run only once per binding.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * A non-null value means the binding is live; unbind sets it to null, and that null is what
     * makes a second unbind fail.
     */
    private UserInfoActivity activity;
    /**
     * Every clickable view is kept in a field only so that unbind can remove its listener.
     */
    private View avatarView;
    private View headLayout;
    private View modifyPasswordView;
    private View releaseLayout;
    private View logoutView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Searches the whole window through its decor view, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.activity = target;

        View view;
        // iv_head both fills mIvHead and takes clicks, so the same found view is cast to ImageView
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        this.avatarView = view;
        // Each listener passes the clicked view to onClick, so that one method must tell the five
        // views apart by id; the debouncing base class drops clicks that repeat too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four text views are only assigned to fields and get no listener.
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mTvSubjectName'", TextView.class);

        // ll_head has no field on the activity; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
        this.headLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onClick'");
        this.modifyPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_release, "method 'onClick'");
        this.releaseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        this.logoutView = view;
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
        UserInfoActivity target = this.activity;
        // A second call lands here, because the first call already set activity to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before any other step, so the binding counts as released even if a later
            // line throws.
            this.activity = null;

            target.mIvHead = null;
            target.mTvAccountName = null;
            target.mTvAccount = null;
            target.mTvSchoolName = null;
            target.mTvSubjectName = null;

            // Removing each listener drops the anonymous classes that capture target, so the views
            // no longer hold the activity.
            this.avatarView.setOnClickListener(null);
            this.avatarView = null;
            this.headLayout.setOnClickListener(null);
            this.headLayout = null;
            this.modifyPasswordView.setOnClickListener(null);
            this.modifyPasswordView = null;
            this.releaseLayout.setOnClickListener(null);
            this.releaseLayout = null;
            this.logoutView.setOnClickListener(null);
            this.logoutView = null;
        }
    }
}
