/*
 * Binds menu_choose_level_layout, a LinearLayout root with six CheckBoxes, two LinearLayout
 * containers and two TextViews, to ten typed final fields. Both inflate methods end in bind, and
 * bind can also wrap a root inflated elsewhere. bind resolves all ten children in a set sequence
 * and returns a binding only if none is missing. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuChooseLevelLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each CheckBox field holds the exact view found under its id. Keeping them in sync with one
     * another is left to callers.
     */
    @NonNull
    public final CheckBox cbCompleted;

    @NonNull
    public final CheckBox cbCumulative;

    @NonNull
    public final CheckBox cbDouble;

    @NonNull
    public final CheckBox cbFirst;

    @NonNull
    public final CheckBox cbSecond;

    @NonNull
    public final CheckBox cbThird;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * The parameter order matches the order of the lookups in bind, and that call passes the found
     * views positionally. Swapping two same-typed arguments there would silently cross the fields.
     */
    private MenuChooseLevelLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbCompleted, @NonNull CheckBox cbCumulative,
            @NonNull CheckBox cbDouble, @NonNull CheckBox cbFirst, @NonNull CheckBox cbSecond,
            @NonNull CheckBox cbThird, @NonNull LinearLayout llBottomContainer,
            @NonNull LinearLayout llContainer, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.cbCompleted = cbCompleted;
        this.cbCumulative = cbCumulative;
        this.cbDouble = cbDouble;
        this.cbFirst = cbFirst;
        this.cbSecond = cbSecond;
        this.cbThird = cbThird;
        this.llBottomContainer = llBottomContainer;
        this.llContainer = llContainer;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuChooseLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuChooseLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added below only on request. Passing true
        // with a null parent ends in NullPointerException from addView.
        View root = inflater.inflate(R.layout.menu_choose_level_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuChooseLevelLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The sequence is completed, cumulative, double, first, second, third, the two containers,
        // cancel, ok. If several views are missing, only the earliest in this sequence is
        // reported. For example, absent cb_first and tv_ok report cb_first.
        missingId: {
            id = R.id.cb_completed;
            // The typed lookup casts to CheckBox, so a view of another class under this id throws
            // ClassCastException.
            CheckBox cbCompleted = rootView.findViewById(id);
            if (cbCompleted == null) {
                break missingId;
            }

            id = R.id.cb_cumulative;
            CheckBox cbCumulative = rootView.findViewById(id);
            if (cbCumulative == null) {
                break missingId;
            }

            id = R.id.cb_double;
            CheckBox cbDouble = rootView.findViewById(id);
            if (cbDouble == null) {
                break missingId;
            }

            id = R.id.cb_first;
            CheckBox cbFirst = rootView.findViewById(id);
            if (cbFirst == null) {
                break missingId;
            }

            id = R.id.cb_second;
            CheckBox cbSecond = rootView.findViewById(id);
            if (cbSecond == null) {
                break missingId;
            }

            id = R.id.cb_third;
            CheckBox cbThird = rootView.findViewById(id);
            if (cbThird == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = rootView.findViewById(id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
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

            // Reached only when all ten lookups succeeded. The root must still be a LinearLayout
            // or this cast throws.
            return new MenuChooseLevelLayoutBinding((LinearLayout) rootView, cbCompleted,
                    cbCumulative, cbDouble, cbFirst, cbSecond, cbThird, llBottomContainer,
                    llContainer, tvCancel, tvOk);
        }
        // getResourceName turns the numeric id left by the break into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
