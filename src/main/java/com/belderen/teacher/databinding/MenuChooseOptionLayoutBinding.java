/*
 * Binds menu_choose_option_layout, a LinearLayout root holding two LinearLayout containers, a
 * RecyclerView and four TextViews, to typed fields. Callers inflate the layout through the inflate
 * overloads or hand an existing root to bind. bind checks the seven children one at a time, stops
 * at the first one missing and reports it by resource name in a NullPointerException. Otherwise it
 * returns a binding whose fields are all non-null.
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

public final class MenuChooseOptionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBottomContainer;

    /**
     * Declared as a plain LinearLayout here, unlike the AutoNextLineLinearLayout that
     * MenuChooseGroupLayoutBinding expects under the same id.
     */
    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAllNot;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    private MenuChooseOptionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llTopContainer,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAll, @NonNull TextView tvAllNot,
            @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.llBottomContainer = llBottomContainer;
        this.llTopContainer = llTopContainer;
        this.recyclerView = recyclerView;
        this.tvAll = tvAll;
        this.tvAllNot = tvAllNot;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuChooseOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the view gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuChooseOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.menu_choose_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuChooseOptionLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order top-to-bottom of the field list, and id is updated first each
        // time. For example, a root lacking tv_all and tv_cancel reports tv_all.
        missingId: {
            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = rootView.findViewById(id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            LinearLayout llTopContainer = rootView.findViewById(id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_all;
            // A view under this id that is not a TextView throws ClassCastException from the typed
            // lookup, not the missing-view exception.
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_all_not;
            TextView tvAllNot = rootView.findViewById(id);
            if (tvAllNot == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The seven found views are passed in constructor order. The root must be a
            // LinearLayout or the cast throws.
            return new MenuChooseOptionLayoutBinding((LinearLayout) rootView, llBottomContainer,
                    llTopContainer, recyclerView, tvAll, tvAllNot, tvCancel, tvOk);
        }
        // Only a break reaches here, so id is one of the seven ids above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
