/*
 * Binds the activity_critical_student layout: its CoordinatorLayout root plus four views, a
 * QuickIndexView, a RelativeLayout, a RecyclerView and a TextView. Inflation in either overload
 * flows into bind, which fetches the views by ID and returns a binding only when all four exist.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public final class ActivityCriticalStudentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final QuickIndexView qivLetter;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvStudentList;

    @NonNull
    public final TextView tvHeader;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ActivityCriticalStudentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull QuickIndexView qivLetter, @NonNull RelativeLayout rlContainer,
            @NonNull RecyclerView rvStudentList, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.qivLetter = qivLetter;
        this.rlContainer = rlContainer;
        this.rvStudentList = rvStudentList;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCriticalStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then attaches the root to parent only when attachToParent
     * is true; attachToParent true with a null parent throws a NullPointerException from addView.
     */
    @NonNull
    public static ActivityCriticalStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_critical_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCriticalStudentBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null; if rv_student_list is absent,
            // qiv_letter and rl_container are found first and the block breaks with id set to
            // R.id.rv_student_list.
            id = R.id.qiv_letter;
            QuickIndexView qivLetter = rootView.findViewById(id);
            if (qivLetter == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = rootView.findViewById(id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rv_student_list;
            RecyclerView rvStudentList = rootView.findViewById(id);
            if (rvStudentList == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout, otherwise a
            // ClassCastException is thrown after all four lookups pass.
            return new ActivityCriticalStudentBinding((CoordinatorLayout) rootView, qivLetter,
                    rlContainer, rvStudentList, tvHeader);
        }
        // getResourceName turns the stored numeric ID into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
