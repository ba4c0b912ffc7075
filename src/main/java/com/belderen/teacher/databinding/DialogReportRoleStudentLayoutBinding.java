/*
 * Wraps the root of dialog_report_role_student_layout in a ViewBinding. No children are looked up
 * by ID, so the object holds only the root LinearLayout. Callers get it from inflate, which builds
 * the layout and calls bind, or from bind on an existing view.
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
 * 学生角色弹窗
 */
public final class DialogReportRoleStudentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogReportRoleStudentLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportRoleStudentLayoutBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check is what stops a null root from producing a
        // binding whose getRoot() returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are made. Any LinearLayout root is accepted, and any other view type
        // fails here with ClassCastException.
        return new DialogReportRoleStudentLayoutBinding((LinearLayout) rootView);
    }

    @NonNull
    public static DialogReportRoleStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportRoleStudentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false and parent only for layout params. Attaching happens below, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_report_role_student_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
