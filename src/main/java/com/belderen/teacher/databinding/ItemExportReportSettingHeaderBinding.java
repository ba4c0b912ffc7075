/*
 * Wraps the export-report settings header layout, whose only exposed view is its LinearLayout
 * root; no child views are looked up. inflate inflates the layout without attaching it, adds it to
 * the parent if asked, and passes the root to bind. bind rejects null, then casts and stores the
 * root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportReportSettingHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemExportReportSettingHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExportReportSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExportReportSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_export_report_setting_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExportReportSettingHeaderBinding bind(@NonNull View rootView) {
        // With no children to find there is no lookup block, so a null root is rejected here with
        // the parameter name as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout causes a ClassCastException at this cast.
        return new ItemExportReportSettingHeaderBinding((LinearLayout) rootView);
    }
}
