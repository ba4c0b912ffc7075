/*
 * Wraps the item_cell_layout7 row, a LinearLayout with four TextViews exposed as count,
 * gradingScore, name and rate. inflate creates the tree from the layout resource and passes it to
 * bind. bind resolves tv_count, tv_grading_score, tv_name and tv_rate in that order and builds the
 * binding only when all four exist. Otherwise it throws with the first missing id, and the fields
 * are set once in the private constructor.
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

public final class ItemCellLayout7Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Fields drop the tv prefix of their ids: count holds tv_count, gradingScore holds
     * tv_grading_score, name holds tv_name and rate holds tv_rate.
     */
    @NonNull
    public final TextView count;

    @NonNull
    public final TextView gradingScore;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView rate;

    private ItemCellLayout7Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
            @NonNull TextView tvGradingScore, @NonNull TextView tvName, @NonNull TextView tvRate) {
        this.rootLayout = rootView;
        this.count = tvCount;
        this.gradingScore = tvGradingScore;
        this.name = tvName;
        this.rate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCellLayout7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCellLayout7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attachment follows through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cell_layout7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCellLayout7Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_grading_score;
            TextView tvGradingScore = rootView.findViewById(id);
            if (tvGradingScore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = rootView.findViewById(id);
            if (tvRate == null) {
                break missingId;
            }

            // The arguments follow the constructor's order of count, grading score, name and rate.
            // All four are TextView, so a swap would compile and cross-wire the fields.
            return new ItemCellLayout7Binding((LinearLayout) rootView, tvCount, tvGradingScore,
                    tvName, tvRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
