/*
 * Binds the item_exam_list row: a RelativeLayout root holding an inner LinearLayout under
 * ll_exam_list_item, three TextViews for the exercise count, title and type, and a view under
 * v_divider. inflate builds the row from its layout and hands the root to bind, and bind can also
 * be called directly on an existing root. All five children must be present. Otherwise bind throws
 * a NullPointerException naming the first one it missed, and no instance is created.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExamListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout listItemLayout;

    @NonNull
    public final TextView exerciseCountView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView typeView;

    /**
     * Declared as a plain View, so any view type under v_divider is accepted.
     */
    @NonNull
    public final View dividerView;

    private ItemExamListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout listItemLayout,
            @NonNull TextView exerciseCountView, @NonNull TextView titleView, @NonNull TextView typeView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.listItemLayout = listItemLayout;
        this.exerciseCountView = exerciseCountView;
        this.titleView = titleView;
        this.typeView = typeView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams for the root; the row is added to it only when
        // attachToParent is true, and only after inflating.
        View root = inflater.inflate(R.layout.item_exam_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamListBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        // Order of checks: ll_exam_list_item, tv_exam_exercise_count, tv_exam_title, tv_exam_type,
        // v_divider; with both the title and divider missing, the message names tv_exam_title.
        missingId: {
            id = R.id.ll_exam_list_item;
            // The generic findViewById casts on assignment, so a view under this id that is not a
            // LinearLayout throws ClassCastException instead of reaching the missing-id message.
            LinearLayout listItemLayout = rootView.findViewById(id);
            if (listItemLayout == null) {
                break missingId;
            }

            id = R.id.tv_exam_exercise_count;
            TextView exerciseCountView = rootView.findViewById(id);
            if (exerciseCountView == null) {
                break missingId;
            }

            id = R.id.tv_exam_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_exam_type;
            TextView typeView = rootView.findViewById(id);
            if (typeView == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // Typed View, so this lookup cannot fail a cast; bind only stops here if the view is
            // absent.
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemExamListBinding((RelativeLayout) rootView, listItemLayout, exerciseCountView, titleView,
                    typeView, dividerView);
        }
        // Only reached through a break, so id is the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
