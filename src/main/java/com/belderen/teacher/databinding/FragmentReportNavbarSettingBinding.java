/*
 * Binds the report navbar-setting layout: inflate creates the view tree, and bind looks up its
 * Button, RecyclerView, RelativeLayout and TextView by id. These are kept with the LinearLayout
 * root in public final fields. Lookups run in that order and stop at the first missing id, which
 * bind reports in a NullPointerException, so a returned binding never holds a null field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentReportNavbarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvResetDefault;

  private FragmentReportNavbarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvResetDefault) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tvResetDefault = tvResetDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportNavbarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportNavbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater returns the inflated root instead of the
    // parent. A given parent still supplies layout parameters, and the next lines attach the root
    // themselves.
    View root = inflater.inflate(R.layout.fragment_report_navbar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportNavbarSettingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id naming that view. Since btn_save is
    // checked first, it is the one reported when it is missing along with any other.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_reset_default;
      TextView tvResetDefault = (TextView) rootView.findViewById(id);
      if (tvResetDefault == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which fails with ClassCastException if the layout root
      // is another type.
      return new FragmentReportNavbarSettingBinding((LinearLayout) rootView, btnSave, recyclerView,
          rlBottom, tvResetDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
