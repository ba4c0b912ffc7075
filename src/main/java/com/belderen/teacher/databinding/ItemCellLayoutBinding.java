/*
 * Wraps the item_cell_layout row, whose root is a FrameLayout holding a content TextView and a
 * selectedOverlay view. inflate creates the tree and passes it to bind. bind finds
 * selected_overlay and then tv_content, and only then builds the binding, so both fields are
 * non-null. A missing view makes bind throw with that view's resource name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCellLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * content is bound from tv_content. selectedOverlay is a plain View, so only View methods
     * apply to it without a cast.
     */
    @NonNull
    public final TextView content;

    @NonNull
    public final View selectedOverlay;

    /**
     * The constructor takes the overlay before the text view, the reverse of the field declaration
     * order; bind passes them in the constructor's order.
     */
    private ItemCellLayoutBinding(@NonNull FrameLayout rootView, @NonNull View selectedOverlay,
            @NonNull TextView tvContent) {
        this.rootLayout = rootView;
        this.selectedOverlay = selectedOverlay;
        this.content = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cell_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCellLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.selected_overlay;
            View selectedOverlay = rootView.findViewById(id);
            if (selectedOverlay == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, not LinearLayout as in the other cell bindings, so
            // bind must receive this layout's root.
            return new ItemCellLayoutBinding((FrameLayout) rootView, selectedOverlay, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
