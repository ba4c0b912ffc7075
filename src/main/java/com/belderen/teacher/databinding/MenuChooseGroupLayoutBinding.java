/*
 * Binds menu_choose_group_layout, a LinearLayout root containing a bottom LinearLayout, an
 * AutoNextLineLinearLayout, a RecyclerView and two TextViews. inflate delegates to bind, which
 * finds each of the five children by id in a fixed order and returns a binding only when every
 * lookup succeeds. The first failure raises a NullPointerException carrying the resource name of
 * the missing id.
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
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class MenuChooseGroupLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBottomContainer;

    /**
     * The view under ll_top_container must be an AutoNextLineLinearLayout, since the typed lookup
     * casts to this class.
     */
    @NonNull
    public final AutoNextLineLinearLayout llTopContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    private MenuChooseGroupLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBottomContainer,
            @NonNull AutoNextLineLinearLayout llTopContainer, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.llBottomContainer = llBottomContainer;
        this.llTopContainer = llTopContainer;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuChooseGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root view gets no layout params from a container. Use the
        // three-argument form when the target ViewGroup is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuChooseGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView so that bind always receives the inflated root itself.
        // That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_choose_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuChooseGroupLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always names the lookup in progress, so a break passes the missing id straight to the
        // message below. For example, a layout without tv_cancel reports tv_cancel even if tv_ok
        // is absent too.
        missingId: {
            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = rootView.findViewById(id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            // A view with this id but of another class throws ClassCastException here instead of
            // taking the missing-view path.
            AutoNextLineLinearLayout llTopContainer = rootView.findViewById(id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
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

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MenuChooseGroupLayoutBinding((LinearLayout) rootView, llBottomContainer,
                    llTopContainer, recyclerView, tvCancel, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
