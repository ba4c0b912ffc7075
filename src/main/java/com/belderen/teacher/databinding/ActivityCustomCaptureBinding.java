/*
 * Binds the activity_custom_capture layout: a ConstraintLayout root with an ImageView, a CameraX
 * PreviewView and a CustomViewfinderView. The inflate overloads lead into bind, which resolves the
 * three views by ID and throws if any is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomViewfinderView;

public final class ActivityCustomCaptureBinding implements ViewBinding {
    /**
     * Root typed as ConstraintLayout; getRoot returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CustomViewfinderView viewfinderView;

    private ActivityCustomCaptureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull PreviewView previewView,
            @NonNull CustomViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; attaching happens here only when attachToParent is true, and a
     * null parent in that case makes addView throw a NullPointerException.
     */
    @NonNull
    public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomCaptureBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Lookups go iv_back, previewView, viewfinderView; the first null leaves id at that ID and
        // exits the block.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            // Example: if only viewfinderView is missing, the first two lookups succeed and the
            // message carries the resource name of R.id.viewfinderView.
            id = R.id.viewfinderView;
            CustomViewfinderView viewfinderView = rootView.findViewById(id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout, else a ClassCastException
            // is thrown after all lookups pass.
            return new ActivityCustomCaptureBinding((ConstraintLayout) rootView, ivBack,
                    previewView, viewfinderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
