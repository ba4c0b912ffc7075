/*
 * Holds typed references to the ten child views of the activity_critical_record_analysis layout
 * and to its CoordinatorLayout root. Both inflate overloads end in bind, and a caller that already
 * has the inflated view can call bind directly. bind resolves every view by ID in a fixed order
 * and either returns a fully populated binding or throws, so no public field of a returned binding
 * is null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class ActivityCriticalRecordAnalysisBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, whose return type is the concrete
     * CoordinatorLayout rather than View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AAChartView aaChartView;

    @NonNull
    public final ImageView ivExerciseNo;

    @NonNull
    public final LinearLayout llExerciseNo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollableLayout scrollableLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvExerciseNo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Private, so every instance comes from bind after all ten lookups have succeeded.
     */
    private ActivityCriticalRecordAnalysisBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AAChartView aaChartView, @NonNull ImageView ivExerciseNo,
            @NonNull LinearLayout llExerciseNo, @NonNull RecyclerView recyclerView,
            @NonNull ScrollableLayout scrollableLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvExerciseNo, @NonNull TextView tvName, @NonNull TextView tvTitle,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.aaChartView = aaChartView;
        this.ivExerciseNo = ivExerciseNo;
        this.llExerciseNo = llExerciseNo;
        this.recyclerView = recyclerView;
        this.scrollableLayout = scrollableLayout;
        this.toolbar = toolbar;
        this.tvExerciseNo = tvExerciseNo;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root gets no LayoutParams from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityCriticalRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; the root is added to parent here only when
     * attachToParent is true, and parent must then be non-null or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityCriticalRecordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_critical_record_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required ID therefore fails at inflation time rather than on
        // first use of a field.
        return bind(root);
    }

    @NonNull
    public static ActivityCriticalRecordAnalysisBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so it still holds the failed ID after a break; for
            // example, if tv_name is absent, the first seven lookups succeed, id equals
            // R.id.tv_name and the exception names that view.
            id = R.id.AAChartView;
            AAChartView aaChartView = rootView.findViewById(id);
            if (aaChartView == null) {
                break missingId;
            }

            id = R.id.iv_exercise_no;
            ImageView ivExerciseNo = rootView.findViewById(id);
            if (ivExerciseNo == null) {
                break missingId;
            }

            id = R.id.ll_exercise_no;
            LinearLayout llExerciseNo = rootView.findViewById(id);
            if (llExerciseNo == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollableLayout;
            ScrollableLayout scrollableLayout = rootView.findViewById(id);
            if (scrollableLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_exercise_no;
            TextView tvExerciseNo = rootView.findViewById(id);
            if (tvExerciseNo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout: a root of another type can pass all ten
            // lookups and still fail here with a ClassCastException.
            return new ActivityCriticalRecordAnalysisBinding((CoordinatorLayout) rootView,
                    aaChartView, ivExerciseNo, llExerciseNo, recyclerView, scrollableLayout,
                    toolbar, tvExerciseNo, tvName, tvTitle, tvToolbarTitle);
        }
        // Reached only through a break; the views found before the failure are dropped, so no
        // partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
