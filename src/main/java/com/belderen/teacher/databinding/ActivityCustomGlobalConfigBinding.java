/*
 * Binds the activity_custom_global_config layout, whose LinearLayout root holds a Toolbar and six
 * TextViews, five with IDs starting tv_custom_ and one tv_toolbar_title. The inflate overloads
 * feed bind, which resolves all seven views by ID in order and returns a binding only when every
 * one is present; the first absent ID ends the search and is reported in a NullPointerException.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 自定义综合参数配置
 */
public final class ActivityCustomGlobalConfigBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCustomBestPassRate;

    @NonNull
    public final TextView tvCustomRankGroup;

    @NonNull
    public final TextView tvCustomScoreGroup;

    @NonNull
    public final TextView tvCustomStudentBorder;

    @NonNull
    public final TextView tvCustomTargetNumber;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Private; reachable only from bind, after each of the seven views has been found.
     */
    private ActivityCustomGlobalConfigBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar toolbar, @NonNull TextView tvCustomBestPassRate,
            @NonNull TextView tvCustomRankGroup, @NonNull TextView tvCustomScoreGroup,
            @NonNull TextView tvCustomStudentBorder, @NonNull TextView tvCustomTargetNumber,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvCustomBestPassRate = tvCustomBestPassRate;
        this.tvCustomRankGroup = tvCustomRankGroup;
        this.tvCustomScoreGroup = tvCustomScoreGroup;
        this.tvCustomStudentBorder = tvCustomStudentBorder;
        this.tvCustomTargetNumber = tvCustomTargetNumber;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent and no attaching, so the returned root is not in any view
     * hierarchy yet.
     */
    @NonNull
    public static ActivityCustomGlobalConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never lets the inflater attach; adds the root to parent only when attachToParent is true, so
     * parent must be non-null in that case or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityCustomGlobalConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_global_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomGlobalConfigBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The five tv_custom_ lookups follow toolbar in declaration order, and only the first
            // missing one is reported.
            id = R.id.tv_custom_best_pass_rate;
            TextView tvCustomBestPassRate = rootView.findViewById(id);
            if (tvCustomBestPassRate == null) {
                break missingId;
            }

            id = R.id.tv_custom_rank_group;
            TextView tvCustomRankGroup = rootView.findViewById(id);
            if (tvCustomRankGroup == null) {
                break missingId;
            }

            id = R.id.tv_custom_score_group;
            TextView tvCustomScoreGroup = rootView.findViewById(id);
            if (tvCustomScoreGroup == null) {
                break missingId;
            }

            id = R.id.tv_custom_student_border;
            TextView tvCustomStudentBorder = rootView.findViewById(id);
            if (tvCustomStudentBorder == null) {
                break missingId;
            }

            id = R.id.tv_custom_target_number;
            TextView tvCustomTargetNumber = rootView.findViewById(id);
            if (tvCustomTargetNumber == null) {
                break missingId;
            }

            // Example: if tv_toolbar_title alone is absent, six lookups succeed, id holds
            // R.id.tv_toolbar_title and the message names it.
            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes all seven lookups and still fails this cast
            // with a ClassCastException.
            return new ActivityCustomGlobalConfigBinding((LinearLayout) rootView, toolbar,
                    tvCustomBestPassRate, tvCustomRankGroup, tvCustomScoreGroup,
                    tvCustomStudentBorder, tvCustomTargetNumber, tvToolbarTitle);
        }
        // Turns the failed numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
