/*
 * Wraps the item_cell_layout8 row, a LinearLayout with three TextViews exposed as
 * gradingScoreLevel, gradingScoreName and originScore. Both inflate overloads end in bind, which
 * finds tv_grading_score_level, tv_grading_score_name and tv_origin_score under the root in that
 * order. The binding is created only once all three are found, so its fields are never null.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first missing id.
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

public final class ItemCellLayout8Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Each field maps to its id with the tv prefix removed. The constructor takes them as level,
     * name, origin score, which is the same order bind passes them.
     */
    @NonNull
    public final TextView gradingScoreLevel;

    @NonNull
    public final TextView gradingScoreName;

    @NonNull
    public final TextView originScore;

    private ItemCellLayout8Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGradingScoreLevel, @NonNull TextView tvGradingScoreName,
            @NonNull TextView tvOriginScore) {
        this.rootLayout = rootView;
        this.gradingScoreLevel = tvGradingScoreLevel;
        this.gradingScoreName = tvGradingScoreName;
        this.originScore = tvOriginScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCellLayout8Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no container-supplied LayoutParams
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCellLayout8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cell_layout8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCellLayout8Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_grading_score_level;
            TextView tvGradingScoreLevel = rootView.findViewById(id);
            if (tvGradingScoreLevel == null) {
                break missingId;
            }

            id = R.id.tv_grading_score_name;
            TextView tvGradingScoreName = rootView.findViewById(id);
            if (tvGradingScoreName == null) {
                break missingId;
            }

            id = R.id.tv_origin_score;
            TextView tvOriginScore = rootView.findViewById(id);
            if (tvOriginScore == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. Passing one of its children or
            // another container throws ClassCastException even if all three ids are present
            // beneath it.
            return new ItemCellLayout8Binding((LinearLayout) rootView, tvGradingScoreLevel,
                    tvGradingScoreName, tvOriginScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
