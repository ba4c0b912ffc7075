/*
 * Wraps the item_cell_layout5 row, a LinearLayout with nine plain View children and ten TextView
 * children, so callers reach each child through a final field instead of repeated lookups. Both
 * inflate overloads build the view tree from the layout resource and hand it to bind, and bind can
 * also be called on an existing tree. bind looks up all nineteen children by id in a fixed order
 * and constructs the binding only once every lookup succeeds, so every field of an instance is
 * non-null and is never reassigned.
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

public final class ItemCellLayout5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * line01 to line09 are typed as plain View, so any view found under ids line_01 to line_09
     * satisfies bind, and only View methods are available without a cast.
     */
    @NonNull
    public final View line01;

    @NonNull
    public final View line02;

    @NonNull
    public final View line03;

    @NonNull
    public final View line04;

    @NonNull
    public final View line05;

    @NonNull
    public final View line06;

    @NonNull
    public final View line07;

    @NonNull
    public final View line08;

    @NonNull
    public final View line09;

    /**
     * tv01 to tv10 come from ids tv_01 to tv_10 in matching order.
     */
    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final TextView tv05;

    @NonNull
    public final TextView tv06;

    @NonNull
    public final TextView tv07;

    @NonNull
    public final TextView tv08;

    @NonNull
    public final TextView tv09;

    @NonNull
    public final TextView tv10;

    /**
     * Private so that instances come only from bind, which has already rejected every null. All
     * nine lines share type View and all ten text views share type TextView, so a swapped argument
     * here or in the call in bind would compile and silently cross-wire fields.
     */
    private ItemCellLayout5Binding(@NonNull LinearLayout rootView, @NonNull View line01,
            @NonNull View line02, @NonNull View line03, @NonNull View line04, @NonNull View line05,
            @NonNull View line06, @NonNull View line07, @NonNull View line08,
            @NonNull View line09, @NonNull TextView tv01, @NonNull TextView tv02,
            @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
            @NonNull TextView tv06, @NonNull TextView tv07, @NonNull TextView tv08,
            @NonNull TextView tv09, @NonNull TextView tv10) {
        this.rootLayout = rootView;
        this.line01 = line01;
        this.line02 = line02;
        this.line03 = line03;
        this.line04 = line04;
        this.line05 = line05;
        this.line06 = line06;
        this.line07 = line07;
        this.line08 = line08;
        this.line09 = line09;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tv06 = tv06;
        this.tv07 = tv07;
        this.tv08 = tv08;
        this.tv09 = tv09;
        this.tv10 = tv10;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCellLayout5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCellLayout5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent build the root's LayoutParams from the
        // layout's attributes without attaching it; attachment happens next through addView. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_cell_layout5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. The checks run in field order, line_01
     * first and tv_10 last, so only the first absent id is reported: with line_03 and tv_07 both
     * absent, the error names line_03.
     */
    @NonNull
    public static ItemCellLayout5Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.line_01;
            View line01 = rootView.findViewById(id);
            if (line01 == null) {
                break missingId;
            }

            id = R.id.line_02;
            View line02 = rootView.findViewById(id);
            if (line02 == null) {
                break missingId;
            }

            id = R.id.line_03;
            View line03 = rootView.findViewById(id);
            if (line03 == null) {
                break missingId;
            }

            id = R.id.line_04;
            View line04 = rootView.findViewById(id);
            if (line04 == null) {
                break missingId;
            }

            id = R.id.line_05;
            View line05 = rootView.findViewById(id);
            if (line05 == null) {
                break missingId;
            }

            id = R.id.line_06;
            View line06 = rootView.findViewById(id);
            if (line06 == null) {
                break missingId;
            }

            id = R.id.line_07;
            View line07 = rootView.findViewById(id);
            if (line07 == null) {
                break missingId;
            }

            id = R.id.line_08;
            View line08 = rootView.findViewById(id);
            if (line08 == null) {
                break missingId;
            }

            id = R.id.line_09;
            View line09 = rootView.findViewById(id);
            if (line09 == null) {
                break missingId;
            }

            id = R.id.tv_01;
            TextView tv01 = rootView.findViewById(id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = rootView.findViewById(id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_03;
            TextView tv03 = rootView.findViewById(id);
            if (tv03 == null) {
                break missingId;
            }

            id = R.id.tv_04;
            TextView tv04 = rootView.findViewById(id);
            if (tv04 == null) {
                break missingId;
            }

            id = R.id.tv_05;
            TextView tv05 = rootView.findViewById(id);
            if (tv05 == null) {
                break missingId;
            }

            id = R.id.tv_06;
            TextView tv06 = rootView.findViewById(id);
            if (tv06 == null) {
                break missingId;
            }

            id = R.id.tv_07;
            TextView tv07 = rootView.findViewById(id);
            if (tv07 == null) {
                break missingId;
            }

            id = R.id.tv_08;
            TextView tv08 = rootView.findViewById(id);
            if (tv08 == null) {
                break missingId;
            }

            id = R.id.tv_09;
            TextView tv09 = rootView.findViewById(id);
            if (tv09 == null) {
                break missingId;
            }

            id = R.id.tv_10;
            TextView tv10 = rootView.findViewById(id);
            if (tv10 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null. The cast throws
            // ClassCastException if rootView is not a LinearLayout, so bind expects the root of
            // this layout, not some other container that holds these ids.
            return new ItemCellLayout5Binding((LinearLayout) rootView, line01, line02, line03, line04, line05, line06, line07, line08, line09, tv01, tv02, tv03, tv04, tv05, tv06, tv07, tv08, tv09, tv10);
        }
        // getResourceName turns the int id into its package:type/entry form, such as
        // com.belderen.teacher:id/tv_05, so the message names the id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
