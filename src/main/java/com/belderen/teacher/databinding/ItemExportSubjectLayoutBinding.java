/*
 * Binds the export subject item layout: a FrameLayout root holding an icon ImageView and a name
 * TextView. inflate inflates the layout without attaching it, adds it to the parent on request,
 * and then calls bind. bind resolves the icon first and the name second, and builds the holder
 * only when both exist. A missing view stops binding with a NullPointerException that names that
 * view's resource.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportSubjectLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    private ItemExportSubjectLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExportSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExportSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only provides layout params, so bind receives this
        // item's FrameLayout root, not the parent.
        View root = inflater.inflate(R.layout.item_export_subject_layout, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExportSubjectLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the exception below reports whichever of the two
        // views was missing first.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // findViewById searches only this root and its descendants, so another layout using
            // tv_name does not affect this lookup.
            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return new ItemExportSubjectLayoutBinding((FrameLayout) rootView, icon, nameText);
        }
        // For example, with the icon present but tv_name absent, id is R.id.tv_name and the
        // message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
