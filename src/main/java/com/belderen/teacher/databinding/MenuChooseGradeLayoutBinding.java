/*
 * Gives typed access to the menu_choose_grade_layout views: a RecyclerView and three TextViews
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the four children in declaration order and builds the binding only once all of
 * them are found, otherwise it throws with the name of the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuChooseGradeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the androidx RecyclerView, so the layout must use that class under recycler_view or
     * the lookup's cast fails.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBg;

    @NonNull
    public final TextView tvGraduated;

    @NonNull
    public final TextView tvInSchool;

    private MenuChooseGradeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvBg,
            @NonNull TextView tvGraduated, @NonNull TextView tvInSchool) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvBg = tvBg;
        this.tvGraduated = tvGraduated;
        this.tvInSchool = tvInSchool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuChooseGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuChooseGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that addView below decides attachment. attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.menu_choose_grade_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuChooseGradeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookup order decides which id the exception names. With recycler_view present but
        // both tv_bg and tv_in_school missing, tv_bg is reported.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_bg;
            TextView tvBg = rootView.findViewById(id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tv_graduated;
            TextView tvGraduated = rootView.findViewById(id);
            if (tvGraduated == null) {
                break missingId;
            }

            id = R.id.tv_in_school;
            TextView tvInSchool = rootView.findViewById(id);
            if (tvInSchool == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class throws ClassCastException here.
            return new MenuChooseGradeLayoutBinding((LinearLayout) rootView, recyclerView, tvBg,
                    tvGraduated, tvInSchool);
        }
        // Only a break reaches this point, so id is always one of the four ids just searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
