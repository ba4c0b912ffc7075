/*
 * Binds the dialog_share layout: an ImageView ivClose and three text views, tvCopy, tvQq and
 * tvWechat, become typed final fields next to the root LinearLayout. inflate builds the layout
 * tree and passes its root to bind. bind finds the four children by ID in a fixed order and
 * throws, naming the first one absent. The root is cast to LinearLayout only after every lookup
 * succeeds.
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

/**
 * 分享弹窗.
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCopy;

    /**
     * tvQq and tvWechat are plain TextViews found by ID, bound the same way as tvCopy.
     */
    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvWechat;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCopy,
            @NonNull TextView tvQq, @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCopy = tvCopy;
        this.tvQq = tvQq;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that a null result leaves it naming the missing view.
        // For example, if tv_qq is absent, id equals R.id.tv_qq and the exception reports that
        // name.
        int id;
        id = R.id.iv_close;
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose != null) {
            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(R.id.tv_copy);
            if (tvCopy != null) {
                id = R.id.tv_qq;
                TextView tvQq = rootView.findViewById(R.id.tv_qq);
                if (tvQq != null) {
                    id = R.id.tv_wechat;
                    TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
                    if (tvWechat != null) {
                        // Reached only when all four children were found. A root of another view
                        // type throws ClassCastException at this cast.
                        return new DialogShareBinding((LinearLayout) rootView, ivClose, tvCopy, tvQq, tvWechat);
                    }
                }
            }
        }
        // Runs whenever any of the four lookups returned null; the resource name of that ID goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here. The root is added to parent below only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
