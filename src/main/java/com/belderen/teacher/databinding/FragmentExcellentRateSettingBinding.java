/*
 * Binds the fragment_excellent_rate_setting layout to typed fields. Two child views are exposed
 * through their own binding classes, and one field is the root itself. Either inflate overload
 * creates the layout and defers to bind. bind looks up views in a fixed order and wraps the footer
 * and header views by passing them to their classes' bind methods. It throws with the resource
 * name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

@SuppressWarnings("unused")
public final class FragmentExcellentRateSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    /**
     * This is the same LinearLayout object as rootView. bind fills it from the root cast rather
     * than by a lookup, so no ll_container id is needed.
     */
    @NonNull
    public final LinearLayout llContainer;

    /**
     * Holds the binding built from the view with id ll_footer, not the view itself, so that view's
     * parts are reached through this object. llHeader works the same way for ll_header.
     */
    @NonNull
    public final ItemSaveDefaultSettingLayoutBinding llFooter;

    @NonNull
    public final ItemCommonSettingHeaderBinding llHeader;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvName;

    private FragmentExcellentRateSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llContainer, @NonNull ItemSaveDefaultSettingLayoutBinding llFooter,
            @NonNull ItemCommonSettingHeaderBinding llHeader, @NonNull LinearLayout llMode,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llContainer = llContainer;
        this.llFooter = llFooter;
        this.llHeader = llHeader;
        this.llMode = llMode;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExcellentRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExcellentRateSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing false keeps the returned view the layout root, which is what bind expects. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_excellent_rate_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExcellentRateSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            // There is no lookup and no null check here, because the container is the root. The
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.ll_footer;
            View llFooter = rootView.findViewById(id);
            if (llFooter == null) {
                break missingId;
            }
            // The raw view is null-checked before this call, so a missing footer is reported under
            // ll_footer before ItemSaveDefaultSettingLayoutBinding.bind ever runs.
            ItemSaveDefaultSettingLayoutBinding binding_llFooter = ItemSaveDefaultSettingLayoutBinding.bind(llFooter);

            id = R.id.ll_header;
            View llHeader = rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }
            ItemCommonSettingHeaderBinding binding_llHeader = ItemCommonSettingHeaderBinding.bind(llHeader);

            id = R.id.ll_mode;
            LinearLayout llMode = rootView.findViewById(id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // llContainer and the cast root passed first are the same object, so two of the
            // constructor's arguments refer to one view.
            return new FragmentExcellentRateSettingBinding((LinearLayout) rootView, ivArrow, llContainer,
                    binding_llFooter, binding_llHeader, llMode, recyclerView, tvName);
        }
        // Reached only by a break. id holds the last value set before the break, which is the
        // lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
