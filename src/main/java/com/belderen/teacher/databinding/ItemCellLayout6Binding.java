/*
 * Wraps the item_cell_layout6 layout, whose LinearLayout root has no children bound here, so the
 * binding holds only the root. inflate builds the tree and hands it to bind, which rejects null
 * and casts the view.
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

public final class ItemCellLayout6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private ItemCellLayout6Binding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCellLayout6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCellLayout6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cell_layout6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCellLayout6Binding bind(@NonNull View rootView) {
        // No findViewById call can fail here, so null is the only input rejected by this check. A
        // root that is not a LinearLayout still fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCellLayout6Binding((LinearLayout) rootView);
    }
}
