/*
 * Binds the activity_custom_best_and_pass_rate layout, whose root is a RelativeLayout holding a
 * Button, a RecyclerView and a TextView. Either inflate overload feeds bind, which checks the
 * three IDs in order and returns a binding only when all exist.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 自定义优生率及格率设置
 */
public final class ActivityCustomBestAndPassRateBinding implements ViewBinding {
    /**
     * Root typed as RelativeLayout; getRoot returns it with that type, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTips;

    private ActivityCustomBestAndPassRateBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSave, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomBestAndPassRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches the root itself only when attachToParent is
     * true, in which case parent must not be null.
     */
    @NonNull
    public static ActivityCustomBestAndPassRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_best_and_pass_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomBestAndPassRateBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // btn_save is checked first, so a layout lacking both btn_save and tv_tips reports only
        // btn_save.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with a ClassCastException even
            // when all three views are found.
            return new ActivityCustomBestAndPassRateBinding((RelativeLayout) rootView, btnSave,
                    recyclerView, tvTips);
        }
        // Reached only after a break, with id holding the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
