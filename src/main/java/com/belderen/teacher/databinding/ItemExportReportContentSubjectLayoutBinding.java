/*
 * Binds the export-report subject row layout: a LinearLayout root holding three ImageViews and a
 * name TextView. The inflate overloads delegate to bind, which resolves the four children in a
 * fixed order (overview, rank, review, name). It throws on the first child that is missing and
 * names it by its resource name. The resulting object only exposes these views and holds no other
 * state.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportReportContentSubjectLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView overviewIcon;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final ImageView reviewIcon;

    @NonNull
    public final TextView nameText;

    private ItemExportReportContentSubjectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView overviewIcon, @NonNull ImageView rankIcon,
            @NonNull ImageView reviewIcon, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.overviewIcon = overviewIcon;
        this.rankIcon = rankIcon;
        this.reviewIcon = reviewIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExportReportContentSubjectLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExportReportContentSubjectLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent is used only for layout params, so the returned view
        // is the layout root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.item_export_report_content_subject_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExportReportContentSubjectLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup; only a complete set of
        // four views reaches the constructor.
        missingId: {
            id = R.id.iv_overview;
            ImageView overviewIcon = rootView.findViewById(id);
            if (overviewIcon == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            ImageView rankIcon = rootView.findViewById(id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.iv_review;
            ImageView reviewIcon = rootView.findViewById(id);
            if (reviewIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose top element is not a
            // LinearLayout fails here with ClassCastException even when all four children exist.
            return new ItemExportReportContentSubjectLayoutBinding((LinearLayout) rootView,
                    overviewIcon, rankIcon, reviewIcon, nameText);
        }
        // getResourceName yields a "package:type/entry" string, so the message names the view as
        // it is written in the layout. For example, it ends in id/iv_rank when only the rank icon
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
