/*
 * Binds the item_exam_change_question row, whose LinearLayout root holds an ImageView under
 * iv_icon and a TextView under tv_name. Both inflate methods end in bind, which looks up the two
 * children and throws a NullPointerException naming the first id it could not find. The root is
 * used twice: getRoot() returns it, and the itemLayout field holds it as well.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExamChangeQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView nameView;

    private ItemExamChangeQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
            @NonNull LinearLayout itemLayout, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamChangeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamChangeQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's LayoutParams are built for it; adding the row to
        // the parent is left to the check below.
        View root = inflater.inflate(R.layout.item_exam_change_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamChangeQuestionBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        // iv_icon is checked before tv_name, so if both are missing the message names iv_icon.
        missingId: {
            id = R.id.iv_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            // itemLayout is not looked up by id: it is the root view itself, so itemLayout and
            // getRoot() return the same object, and a listener or background set on one applies to
            // the whole row.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemExamChangeQuestionBinding((LinearLayout) rootView, iconView, itemLayout, nameView);
        }
        // Only reached by a break, with id still holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
