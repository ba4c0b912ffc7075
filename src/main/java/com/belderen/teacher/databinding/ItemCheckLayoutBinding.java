/*
 * Wraps the item_check_layout row. Its fields, ids and lookup order match the item_check_layout2
 * binding: a LinearLayout root, cb_check as checkBox and tv_name as name. Only the layout resource
 * it inflates differs. inflate creates the tree and hands it to bind, which builds the binding
 * once both views are found and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCheckLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView name;

    private ItemCheckLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull TextView tvName) {
        this.rootLayout = rootView;
        this.checkBox = cbCheck;
        this.name = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams; the root is added separately, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_check_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = rootView.findViewById(id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached once both lookups succeed; the cast requires the root to be a LinearLayout.
            return new ItemCheckLayoutBinding((LinearLayout) rootView, cbCheck, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
