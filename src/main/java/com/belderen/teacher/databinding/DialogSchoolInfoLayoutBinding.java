/*
 * Binds the dialog_school_info_layout layout: two text views, tv_cancel and tv_sure, and a
 * WheelView become typed final fields next to the root LinearLayout. inflate builds the layout
 * tree and passes the root to bind. bind looks up the three children in a fixed order and throws,
 * naming the first one missing. The root is cast to LinearLayout only after all three lookups
 * succeed.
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
import com.belderen.teacher.view.WheelView;

/**
 * 学校信息选择
 */
public final class DialogSchoolInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    /**
     * Typed as the app's WheelView. Because findViewById infers its return type from the
     * assignment in bind, a view with ID wheel_view of another class throws ClassCastException
     * there rather than returning null.
     */
    @NonNull
    public final WheelView wheelView;

    private DialogSchoolInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvSure, @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSchoolInfoLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that a null result leaves it naming the missing
        // view. For example, if tv_sure is absent, the exception names R.id.tv_sure.
        int id;
        id = R.id.tv_cancel;
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(R.id.tv_sure);
            if (tvSure != null) {
                id = R.id.wheel_view;
                WheelView wheelView = rootView.findViewById(R.id.wheel_view);
                if (wheelView != null) {
                    return new DialogSchoolInfoLayoutBinding((LinearLayout) rootView, tvCancel, tvSure, wheelView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSchoolInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSchoolInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent contributes only layout params. It is attached
        // below only on request.
        View root = inflater.inflate(R.layout.dialog_school_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
