/*
 * Binds the item_exam_judge_list_layout row: a FrameLayout root holding two Buttons
 * (btn_arbitrate, btn_judge), an ImageView under iv_label, four TextViews and a divider found
 * under the id line. bind looks up the children in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names its resource. The divider is not kept as a plain
 * view. The view found under line is handed to DividerLightStyle1Binding.bind, and the binding it
 * returns is what the line field holds, so code reaches the divider's contents through line.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExamJudgeListLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button arbitrateButton;

    @NonNull
    public final Button judgeButton;

    @NonNull
    public final ImageView labelIcon;

    /**
     * Nested binding built in bind from the view with id line, not the view itself.
     */
    @NonNull
    public final DividerLightStyle1Binding line;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView statusNameView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView typeNameView;

    private ItemExamJudgeListLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button arbitrateButton,
            @NonNull Button judgeButton, @NonNull ImageView labelIcon, @NonNull DividerLightStyle1Binding line,
            @NonNull TextView nameView, @NonNull TextView statusNameView, @NonNull TextView timeView,
            @NonNull TextView typeNameView) {
        this.rootView = rootView;
        this.arbitrateButton = arbitrateButton;
        this.judgeButton = judgeButton;
        this.labelIcon = labelIcon;
        this.line = line;
        this.nameView = nameView;
        this.statusNameView = statusNameView;
        this.timeView = timeView;
        this.typeNameView = typeNameView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamJudgeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamJudgeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here; the row joins the parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_exam_judge_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamJudgeListLayoutBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        // Lookups run in the order btn_arbitrate, btn_judge, iv_label, line, tv_name,
        // tv_status_name, tv_time, tv_type_name; id always holds the current one, so a break
        // reports the earliest id that is missing.
        missingId: {
            id = R.id.btn_arbitrate;
            // findViewById is generic, so this assignment casts: a view under btn_arbitrate that
            // is not a Button throws ClassCastException rather than breaking to the missing-id
            // message.
            Button arbitrateButton = rootView.findViewById(id);
            if (arbitrateButton == null) {
                break missingId;
            }

            id = R.id.btn_judge;
            Button judgeButton = rootView.findViewById(id);
            if (judgeButton == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView labelIcon = rootView.findViewById(id);
            if (labelIcon == null) {
                break missingId;
            }

            id = R.id.line;
            // Looked up as a plain View, so only its presence is checked here; whatever it must
            // contain is left to DividerLightStyle1Binding.bind.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null; an exception
            // it throws escapes this method and no instance is created.
            DividerLightStyle1Binding binding_line = DividerLightStyle1Binding.bind(line);

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tv_status_name;
            TextView statusNameView = rootView.findViewById(id);
            if (statusNameView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView typeNameView = rootView.findViewById(id);
            if (typeNameView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemExamJudgeListLayoutBinding((FrameLayout) rootView, arbitrateButton, judgeButton, labelIcon,
                    binding_line, nameView, statusNameView, timeView, typeNameView);
        }
        // id holds the view that caused the break, not the last id in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
