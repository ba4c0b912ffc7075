/*
 * Wraps the item_cell_layout9 row, a LinearLayout with two TextViews bound as htSchoolNo and
 * schoolNo. inflate builds the tree and passes it to bind. bind looks up tv_ht_school_no and then
 * tv_school_no, and constructs the binding only when both are present. A missing one ends in a
 * NullPointerException naming its id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCellLayout9Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * htSchoolNo comes from tv_ht_school_no and schoolNo from tv_school_no. Both are TextView and
     * sit next to each other in the constructor, so the argument order in bind must match it
     * exactly.
     */
    @NonNull
    public final TextView htSchoolNo;

    @NonNull
    public final TextView schoolNo;

    private ItemCellLayout9Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHtSchoolNo,
            @NonNull TextView tvSchoolNo) {
        this.rootLayout = rootView;
        this.htSchoolNo = tvHtSchoolNo;
        this.schoolNo = tvSchoolNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCellLayout9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCellLayout9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams here; the root joins parent only through the
        // addView below.
        View root = inflater.inflate(R.layout.item_cell_layout9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCellLayout9Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_ht_school_no;
            TextView tvHtSchoolNo = rootView.findViewById(id);
            if (tvHtSchoolNo == null) {
                break missingId;
            }

            id = R.id.tv_school_no;
            TextView tvSchoolNo = rootView.findViewById(id);
            if (tvSchoolNo == null) {
                break missingId;
            }

            return new ItemCellLayout9Binding((LinearLayout) rootView, tvHtSchoolNo, tvSchoolNo);
        }
        // Only the first absent id is named: if both are missing, the message names
        // tv_ht_school_no, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
