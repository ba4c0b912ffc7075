/*
 * Holds direct references to the children of the item_upper_line_setting_layout layout: three
 * EditText fields, an icon view, a line view and a name TextView under a RelativeLayout root. Both
 * inflate methods end in bind, and a root inflated elsewhere can also be passed to bind directly.
 * bind looks up every child once and throws before building an instance if any of them is absent,
 * so every field is non-null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemUpperLineSettingLayoutBinding implements ViewBinding {
    /**
     * Private and handed out only through getRoot, which returns the same view that bind received.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etFirst;

    @NonNull
    public final EditText etSecond;

    @NonNull
    public final EditText etThird;

    @NonNull
    public final View icon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so the only way to get an instance is through bind, after each child has passed its
     * null check.
     */
    private ItemUpperLineSettingLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etFirst, @NonNull EditText etSecond, @NonNull EditText etThird,
            @NonNull View icon, @NonNull View line, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.icon = icon;
        this.line = line;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpperLineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpperLineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand below, so the parent can
        // still supply layout params. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_upper_line_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpperLineSettingLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first absent
        // view in this order. If both et_second and et_third are missing, the message reports
        // et_second.
        missingId: {
            id = R.id.et_first;
            EditText etFirst = rootView.findViewById(id);
            if (etFirst == null) {
                break missingId;
            }

            id = R.id.et_second;
            EditText etSecond = rootView.findViewById(id);
            if (etSecond == null) {
                break missingId;
            }

            id = R.id.et_third;
            EditText etThird = rootView.findViewById(id);
            if (etThird == null) {
                break missingId;
            }

            id = R.id.icon;
            View icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout, even if every child
            // was found.
            return new ItemUpperLineSettingLayoutBinding((RelativeLayout) rootView, etFirst,
                    etSecond, etThird, icon, line, tvName);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
