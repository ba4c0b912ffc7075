/*
 * Binds the activity_crop_photo layout, whose root is a CoordinatorLayout holding a CropImageView,
 * two ImageViews and a RelativeLayout. Each inflate overload ends in bind, which looks the four
 * views up by ID and either builds the binding or throws naming the first absent ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CropImageView;

public final class ActivityCropPhotoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    /**
     * Typed as RelativeLayout in both the field and the lookup, so the ll_done view in the layout
     * must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout llDone;

    private ActivityCropPhotoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CropImageView cropImageView, @NonNull ImageView ivBack,
            @NonNull ImageView ivDone, @NonNull RelativeLayout llDone) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.llDone = llDone;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while never attaching during inflation leaves the choice of adding the root
     * to attachToParent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crop_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropPhotoBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cropImageView;
            CropImageView cropImageView = rootView.findViewById(id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = rootView.findViewById(id);
            if (ivDone == null) {
                break missingId;
            }

            // Last check: if only ll_done is missing, the three earlier views are found, id is
            // left as R.id.ll_done and the exception names it.
            id = R.id.ll_done;
            RelativeLayout llDone = rootView.findViewById(id);
            if (llDone == null) {
                break missingId;
            }

            // Requires the root to be a CoordinatorLayout; this cast is the only point where that
            // is checked.
            return new ActivityCropPhotoBinding((CoordinatorLayout) rootView, cropImageView, ivBack,
                    ivDone, llDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
