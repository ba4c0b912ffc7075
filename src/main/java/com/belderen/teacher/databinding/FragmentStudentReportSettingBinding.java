/*
 * Binds the fragment_student_report_setting layout, whose root LinearLayout also serves as the
 * container field. It also binds a RecyclerView and a nested ItemSaveDefaultSettingLayoutBinding
 * built on the view found at ll_footer. Both inflate overloads end in bind, which builds the
 * footer binding before looking up recycler_view; a missing id stops construction with an
 * exception naming it.
 */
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

public final class FragmentStudentReportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding rather than a view. The footer's children are reached through it, and its
   * root is the view found at ll_footer.
   */
  @NonNull
  public final ItemSaveDefaultSettingLayoutBinding footer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStudentReportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ItemSaveDefaultSettingLayoutBinding llFooter,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = llContainer;
    this.footer = llFooter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_report_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentReportSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Taken from the root itself with no id lookup, so this step cannot break out. A root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_footer;
      View llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }
      // Any exception from the footer's own bind propagates from here, before recycler_view is
      // looked up.
      ItemSaveDefaultSettingLayoutBinding binding_llFooter = ItemSaveDefaultSettingLayoutBinding.bind(llFooter);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentStudentReportSettingBinding((LinearLayout) rootView, llContainer,
          binding_llFooter, recyclerView);
    }
    // Reached only through a break, with id holding ll_footer or recycler_view, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
