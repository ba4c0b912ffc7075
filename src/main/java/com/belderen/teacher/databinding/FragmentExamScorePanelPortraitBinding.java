/*
 * Gives typed, named access to the views of the fragment_exam_score_panel_portrait layout, so
 * callers avoid repeated id lookups. Either inflate overload creates the layout, adds it to a
 * parent if asked, and passes its root to bind. bind looks up each view by id, stops at the first
 * required one that is absent, and otherwise hands every view to the private constructor. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

@SuppressWarnings("unused")
public final class FragmentExamScorePanelPortraitBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills this field by casting the incoming view, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAction;

    /**
     * This is the only view bind does not require. If no view with ll_full_zero is in the tree,
     * the field is null and no exception is raised, so callers must null-check it.
     */
    @Nullable
    public final LinearLayout llFullZero;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button tvSpKeyDone;

    @NonNull
    public final Button tvSpKeyDone2;

    @NonNull
    public final TextView tvSpKeyFull;

    @NonNull
    public final TextView tvSpKeyZero;

    private FragmentExamScorePanelPortraitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
            @Nullable LinearLayout llFullZero, @NonNull RecyclerView recyclerView, @NonNull Button tvSpKeyDone,
            @NonNull Button tvSpKeyDone2, @NonNull TextView tvSpKeyFull, @NonNull TextView tvSpKeyZero) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.llFullZero = llFullZero;
        this.recyclerView = recyclerView;
        this.tvSpKeyDone = tvSpKeyDone;
        this.tvSpKeyDone2 = tvSpKeyDone2;
        this.tvSpKeyFull = tvSpKeyFull;
        this.tvSpKeyZero = tvSpKeyZero;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamScorePanelPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamScorePanelPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root, while
        // attaching is done below. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_exam_score_panel_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamScorePanelPortraitBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_action;
            ImageView ivAction = rootView.findViewById(id);
            if (ivAction == null) {
                break missingId;
            }

            // Unlike every other lookup here, this one has no null check and no break, so a layout
            // without this id still binds.
            LinearLayout llFullZero = rootView.findViewById(R.id.ll_full_zero);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_sp_key_done;
            Button tvSpKeyDone = rootView.findViewById(id);
            if (tvSpKeyDone == null) {
                break missingId;
            }

            id = R.id.tv_sp_key_done2;
            Button tvSpKeyDone2 = rootView.findViewById(id);
            if (tvSpKeyDone2 == null) {
                break missingId;
            }

            id = R.id.tv_sp_key_full;
            TextView tvSpKeyFull = rootView.findViewById(id);
            if (tvSpKeyFull == null) {
                break missingId;
            }

            id = R.id.tv_sp_key_zero;
            TextView tvSpKeyZero = rootView.findViewById(id);
            if (tvSpKeyZero == null) {
                break missingId;
            }

            return new FragmentExamScorePanelPortraitBinding((LinearLayout) rootView, ivAction, llFullZero,
                    recyclerView, tvSpKeyDone, tvSpKeyDone2, tvSpKeyFull, tvSpKeyZero);
        }
        // Reached only through a break. getResourceName turns the numeric id into the
        // "package:type/entry" form, so a missing recycler view is reported by a name ending in
        // id/recycler_view rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
