/*
 * Wraps the item_child_question_index row, a RelativeLayout root with an ImageView and a TextView
 * exposed as rightIcon and name. inflate builds the tree and passes it to bind, which finds
 * iv_right and tv_name. itemLayout is not looked up; it is the root itself, so itemLayout and
 * getRoot return the same view. The binding is built only when both lookups succeed; otherwise
 * bind throws with the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemChildQuestionIndexBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Holds the same object as rootLayout, so anything set through either field, such as a click
     * listener or padding, applies to that one view.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView name;

    private ItemChildQuestionIndexBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRight, @NonNull RelativeLayout rlItem, @NonNull TextView tvName) {
        this.rootLayout = rootView;
        this.rightIcon = ivRight;
        this.itemLayout = rlItem;
        this.name = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChildQuestionIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildQuestionIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_child_question_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildQuestionIndexBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // No lookup is needed because the item layout is the root. This cast also means a root
            // that is not a RelativeLayout fails before tv_name is searched.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemChildQuestionIndexBinding((RelativeLayout) rootView, ivRight, rlItem,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
