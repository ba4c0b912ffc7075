/*
 * Binds the item_exam_list_layout row: a RelativeLayout root with an ImageView under iv_archived,
 * an AutoNextLineLinearLayout under ll_subject, an inner RelativeLayout under rl_above, two
 * TextViews and three Buttons. inflate builds the row and passes its root to bind, which finds
 * each child in a fixed order and throws a NullPointerException naming the first missing id. One
 * field, homeworkItemLayout, is never looked up: it is the root itself. Holding all the views in
 * final fields lets a caller fill a row without repeated searches of the tree.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class ItemExamListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView archivedIcon;

    /**
     * Declared as the project's AutoNextLineLinearLayout, so the view under ll_subject must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutoNextLineLinearLayout subjectLayout;

    @NonNull
    public final RelativeLayout aboveLayout;

    /**
     * Same object as getRoot(); bind assigns it from the root rather than by id.
     */
    @NonNull
    public final RelativeLayout homeworkItemLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final Button operationButton;

    @NonNull
    public final Button reportButton;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final Button toolsButton;

    private ItemExamListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView archivedIcon,
            @NonNull AutoNextLineLinearLayout subjectLayout, @NonNull RelativeLayout aboveLayout,
            @NonNull RelativeLayout homeworkItemLayout, @NonNull TextView nameView, @NonNull Button operationButton,
            @NonNull Button reportButton, @NonNull TextView timeView, @NonNull Button toolsButton) {
        this.rootView = rootView;
        this.archivedIcon = archivedIcon;
        this.subjectLayout = subjectLayout;
        this.aboveLayout = aboveLayout;
        this.homeworkItemLayout = homeworkItemLayout;
        this.nameView = nameView;
        this.operationButton = operationButton;
        this.reportButton = reportButton;
        this.timeView = timeView;
        this.toolsButton = toolsButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false gives the root LayoutParams for that parent but leaves the
        // add to the check below.
        View root = inflater.inflate(R.layout.item_exam_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamListLayoutBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        // Checks run iv_archived, ll_subject, rl_above, tv_name, tv_operation, tv_report, tv_time,
        // tv_tools; if tv_report and tv_time are both missing, the message names tv_report because
        // it is reached first.
        missingId: {
            id = R.id.iv_archived;
            ImageView archivedIcon = rootView.findViewById(id);
            if (archivedIcon == null) {
                break missingId;
            }

            id = R.id.ll_subject;
            AutoNextLineLinearLayout subjectLayout = rootView.findViewById(id);
            if (subjectLayout == null) {
                break missingId;
            }

            id = R.id.rl_above;
            RelativeLayout aboveLayout = rootView.findViewById(id);
            if (aboveLayout == null) {
                break missingId;
            }

            // The root doubles as homeworkItemLayout; this cast and the one in the return throw
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout homeworkItemLayout = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            // tv_operation, tv_report and tv_tools are read as Button; a view under one of them
            // that is not a Button fails the cast with ClassCastException rather than reaching the
            // missing-id message.
            id = R.id.tv_operation;
            Button operationButton = rootView.findViewById(id);
            if (operationButton == null) {
                break missingId;
            }

            id = R.id.tv_report;
            Button reportButton = rootView.findViewById(id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.tv_tools;
            Button toolsButton = rootView.findViewById(id);
            if (toolsButton == null) {
                break missingId;
            }

            return new ItemExamListLayoutBinding((RelativeLayout) rootView, archivedIcon, subjectLayout, aboveLayout,
                    homeworkItemLayout, nameView, operationButton, reportButton, timeView, toolsButton);
        }
        // id still holds the id whose lookup failed, since each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
