/*
 * Binds the dialog_send_email layout: two buttons and an EditText become typed final fields beside
 * the root LinearLayout. inflate builds the layout tree and hands its root to bind, which looks up
 * btn_cancel, btn_ok and et_value in that order. bind throws for the first one missing and casts
 * the root only when all three are present.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 发送邮箱.
 */
public final class DialogSendEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    /**
     * etValue is the layout's only EditText; callers read the entered text through this field.
     */
    @NonNull
    public final EditText etValue;

    private DialogSendEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk,
            @NonNull EditText etValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etValue = etValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendEmailBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. If btn_cancel and btn_ok are found but et_value
        // is not, id ends as R.id.et_value and the exception names it.
        int id;
        id = R.id.btn_cancel;
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(R.id.btn_ok);
            if (btnOk != null) {
                id = R.id.et_value;
                EditText etValue = rootView.findViewById(R.id.et_value);
                if (etValue != null) {
                    // Reached only after all three lookups return non-null. A root that is not a
                    // LinearLayout throws ClassCastException here.
                    return new DialogSendEmailBinding((LinearLayout) rootView, btnCancel, btnOk, etValue);
                }
            }
        }
        // Resolves the ID left in id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. It is added below only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
