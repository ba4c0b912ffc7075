/*
 * Wraps the root of dialog_report_role_teacher_layout as a ViewBinding whose only content is that
 * root LinearLayout. No child views are bound by ID. inflate builds the layout tree and passes it
 * to bind, and bind only checks the root for null and casts it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 角色选择 老师
 */
public final class DialogReportRoleTeacherLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogReportRoleTeacherLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportRoleTeacherLayoutBinding bind(@NonNull View rootView) {
        // Makes a null root fail at once with the message "rootView", since the cast below would
        // let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the view's type: a root that is not a LinearLayout throws
        // ClassCastException.
        return new DialogReportRoleTeacherLayoutBinding((LinearLayout) rootView);
    }

    @NonNull
    public static DialogReportRoleTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportRoleTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached. It is added to parent below only when attachToParent is
        // true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_report_role_teacher_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
