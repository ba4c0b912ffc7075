/*
 * Holds typed references to the views of the export-report content item layout: a LinearLayout
 * root, a nested container, and a group-name TextView. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id and builds the holder, so
 * callers get either a fully populated object or an exception, never a partly filled one. All
 * fields are final and set once in the private constructor.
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

public final class ItemExportReportContentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView groupName;

    private ItemExportReportContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView groupName) {
        this.rootView = rootView;
        this.container = container;
        this.groupName = groupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExportReportContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExportReportContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout params. Attaching is done by
        // hand below, so bind always receives the inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_export_report_content_layout, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExportReportContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of the block leaves it at the
        // first view that was not found.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            return new ItemExportReportContentLayoutBinding((LinearLayout) rootView, container,
                    groupName);
        }
        // For example, if container is found but tv_group_name is not, id still holds
        // R.id.tv_group_name and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
