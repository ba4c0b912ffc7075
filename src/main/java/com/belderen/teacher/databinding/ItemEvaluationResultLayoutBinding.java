/*
 * Holds direct references to the views of the item_evaluation_result_layout row: a LinearLayout
 * root, a name TextView and five TextViews found under tv_one through tv_five. Both inflate
 * methods build the row and then call bind, and bind can also be called on a root the caller
 * already has. bind looks up every id once, so later code reads the public fields instead of
 * searching the tree again. An instance is only created once all six views were found, and because
 * the fields are final they point at the same views for the object's whole life.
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

public final class ItemEvaluationResultLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fiveView;

    @NonNull
    public final TextView fourView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView oneView;

    @NonNull
    public final TextView threeView;

    @NonNull
    public final TextView twoView;

    /**
     * Private, so bind is the only way to get an instance; nothing is checked here because bind
     * has already rejected any null view.
     */
    private ItemEvaluationResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView fiveView,
            @NonNull TextView fourView, @NonNull TextView nameView, @NonNull TextView oneView,
            @NonNull TextView threeView, @NonNull TextView twoView) {
        this.rootView = rootView;
        this.fiveView = fiveView;
        this.fourView = fourView;
        this.nameView = nameView;
        this.oneView = oneView;
        this.threeView = threeView;
        this.twoView = twoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluationResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are dropped and the caller must attach the row itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluationResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the root gets LayoutParams that fit the parent's type
        // without being added yet; the optional add happens next, before bind runs.
        View root = inflater.inflate(R.layout.item_evaluation_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluationResultLayoutBinding bind(@NonNull View rootView) {
        // id remembers the view being looked up so a missing one can be named.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view not
        // found, in the order five, four, name, one, three, two; if tv_four and tv_two are both
        // absent, the message names tv_four.
        missingId: {
            id = R.id.tv_five;
            TextView fiveView = rootView.findViewById(id);
            if (fiveView == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView fourView = rootView.findViewById(id);
            if (fourView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView oneView = rootView.findViewById(id);
            if (oneView == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView threeView = rootView.findViewById(id);
            if (threeView == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView twoView = rootView.findViewById(id);
            if (twoView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout, even
            // when all six children were found.
            return new ItemEvaluationResultLayoutBinding((LinearLayout) rootView, fiveView, fourView, nameView,
                    oneView, threeView, twoView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
