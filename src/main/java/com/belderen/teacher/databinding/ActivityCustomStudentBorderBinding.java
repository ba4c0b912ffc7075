/*
 * Binds the student-border screen layout to typed, non-null references. The layout is a
 * LinearLayout root holding a toolbar with its title, an operation text, a tips text, a tab strip
 * in a LinearLayout container and a ViewPager. inflate builds the view tree and passes its root to
 * bind, which resolves the seven children by id one after another. If one is not found, binding
 * stops there and throws a NullPointerException with that id's resource name. The private
 * constructor is reached only from bind, and every field is final, so a holder never changes after
 * creation.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;

public final class ActivityCustomStudentBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up fourth, after toolbar and before tv_tips. Its absence is reported only when the
   * three earlier views were all found.
   */
  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCustomStudentBorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlTabContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvOperation, @NonNull TextView tvTips,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvOperation = tvOperation;
    this.tvTips = tvTips;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomStudentBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomStudentBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is forced to false in the inflater call so it returns the inflated root.
    // Attaching to the parent is done afterwards when requested.
    View root = inflater.inflate(R.layout.activity_custom_student_border, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomStudentBorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order, so the reported id is the earliest missing one. For example,
      // a layout lacking tab_layout and tv_operation fails naming tab_layout.
      id = R.id.rl_tab_container;
      LinearLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A different root class throws ClassCastException after
      // all seven lookups have succeeded.
      return new ActivityCustomStudentBorderBinding((LinearLayout) rootView, rlTabContainer,
          tabLayout, toolbar, tvOperation, tvTips, tvToolbarTitle, viewPager);
    }
    // id still holds the failed lookup here. getResourceName gives its package-qualified name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
