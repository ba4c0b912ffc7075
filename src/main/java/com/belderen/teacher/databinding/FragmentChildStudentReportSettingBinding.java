package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * Binding for fragment_child_student_report_setting. The footer is bound as a nested layout rather
 * than as a plain view.
 */
public final class FragmentChildStudentReportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ItemSaveDefaultSettingLayoutBinding llFooter;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChildStudentReportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ItemSaveDefaultSettingLayoutBinding llFooter,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildStudentReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Root is added to parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentChildStudentReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_student_report_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentChildStudentReportSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as llContainer, so it is never looked up by id and can never be reported
      // missing. A non-LinearLayout root throws here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_footer;
      View llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }
      // The nested bind does its own check and throws its own missing-view error if views inside
      // the footer are absent.
      ItemSaveDefaultSettingLayoutBinding binding_llFooter = ItemSaveDefaultSettingLayoutBinding.bind(llFooter);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentChildStudentReportSettingBinding((LinearLayout) rootView, llContainer,
          binding_llFooter, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
