/*
 * Binds the views of the dialog_re_calculate_tips_layout layout into one object, so callers reach
 * its two buttons, two image views, two divider views and three text views as typed final fields
 * instead of repeated lookups. A caller either passes a LayoutInflater to inflate, which builds
 * the layout tree and hands its root to bind, or passes an already built root straight to bind.
 * bind looks up each child by ID in a fixed order and builds the object only when all nine are
 * found; otherwise it throws, naming the first missing ID. The root must be a RelativeLayout,
 * because bind casts it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 重新计算提示.
 */
public final class DialogReCalculateTipsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * body is not looked up by ID: bind assigns the root view itself here, so body and getRoot()
     * return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout body;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every child
     * argument is non-null.
     */
    private DialogReCalculateTipsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
            @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ImageView ivClose, @NonNull ImageView ivTips,
            @NonNull View line, @NonNull View line2, @NonNull TextView tvMessage, @NonNull TextView tvTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.body = body;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.ivTips = ivTips;
        this.line = line;
        this.line2 = line2;
        this.tvMessage = tvMessage;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReCalculateTipsLayoutBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before a missing child could be reported.
        RelativeLayout body = (RelativeLayout) rootView;

        // id is set to the ID about to be searched before each lookup. When a lookup returns null,
        // control drops out of the nested ifs with id still holding that ID. For example, if
        // btn_cancel and btn_ok exist but iv_close does not, id equals R.id.iv_close when the
        // throw is reached.
        int id;
        id = R.id.btn_cancel;
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(R.id.btn_ok);
            if (btnOk != null) {
                id = R.id.iv_close;
                ImageView ivClose = rootView.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.iv_tips;
                    ImageView ivTips = rootView.findViewById(R.id.iv_tips);
                    if (ivTips != null) {
                        id = R.id.line;
                        View line = rootView.findViewById(R.id.line);
                        if (line != null) {
                            id = R.id.line2;
                            View line2 = rootView.findViewById(R.id.line2);
                            if (line2 != null) {
                                id = R.id.tv_message;
                                TextView tvMessage = rootView.findViewById(R.id.tv_message);
                                if (tvMessage != null) {
                                    id = R.id.tv_tips;
                                    TextView tvTips = rootView.findViewById(R.id.tv_tips);
                                    if (tvTips != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                        if (tvTitle != null) {
                                            return new DialogReCalculateTipsLayoutBinding((RelativeLayout) rootView, body, btnCancel, btnOk, ivClose, ivTips, line, line2, tvMessage, tvTips, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its resource name, so the exception message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogReCalculateTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReCalculateTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here so the inflater uses parent only to build layout params and does
        // not attach the root; attaching is done below only when the caller asks for it.
        View root = inflater.inflate(R.layout.dialog_re_calculate_tips_layout, parent, false);
        // When attachToParent is true, the caller must pass a non-null parent, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
