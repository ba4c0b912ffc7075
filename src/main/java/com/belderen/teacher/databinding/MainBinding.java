/*
 * Exposes the single ImageView of the main layout through a typed field over a FrameLayout root.
 * Callers either inflate the layout here or pass an existing root to bind, which throws if
 * iv_welcome1 cannot be found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivWelcome1;

    private MainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWelcome1) {
        this.rootView = rootView;
        this.ivWelcome1 = ivWelcome1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching and added to parent only when attachToParent is
        // true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets one failure path serve any lookup. With a single child, only
        // iv_welcome1 can reach it.
        missingId: {
            id = R.id.iv_welcome1;
            ImageView ivWelcome1 = rootView.findViewById(id);
            if (ivWelcome1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a FrameLayout.
            return new MainBinding((FrameLayout) rootView, ivWelcome1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
