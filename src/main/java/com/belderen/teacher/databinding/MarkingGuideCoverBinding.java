/*
 * Binds the marking_guide_cover layout, a RelativeLayout root with two ImageViews, to typed
 * fields. bind resolves the two images by id and reuses the root itself as a third field, so only
 * the two images can be reported missing. inflate always routes through bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MarkingGuideCoverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final ImageView ivPath;

    /**
     * Refers to the same object that getRoot returns, not to a separate child.
     */
    @NonNull
    public final RelativeLayout llMarkingGuideCover;

    private MarkingGuideCoverBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivContent, @NonNull ImageView ivPath,
            @NonNull RelativeLayout llMarkingGuideCover) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.ivPath = ivPath;
        this.llMarkingGuideCover = llMarkingGuideCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkingGuideCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkingGuideCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view joins parent only through the addView
        // call below, and only when asked.
        View root = inflater.inflate(R.layout.marking_guide_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkingGuideCoverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // After a break, id holds whichever of iv_content or iv_path was not found, checked in
        // that order.
        missingId: {
            id = R.id.iv_content;
            ImageView ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_path;
            ImageView ivPath = rootView.findViewById(id);
            if (ivPath == null) {
                break missingId;
            }

            // No lookup is needed because the root carries this id itself, so this step cannot
            // take the failure path.
            RelativeLayout llMarkingGuideCover = (RelativeLayout) rootView;

            // Both this cast and the one above throw ClassCastException when the root is not a
            // RelativeLayout.
            return new MarkingGuideCoverBinding((RelativeLayout) rootView, ivContent, ivPath,
                    llMarkingGuideCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
