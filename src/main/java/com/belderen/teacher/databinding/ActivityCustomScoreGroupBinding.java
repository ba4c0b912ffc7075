/*
 * Binds the score-group screen layout to final public fields. The layout has a LinearLayout root
 * with a toolbar and its title text, a tips text, a tab strip, a LinearLayout tab container and a
 * ViewPager. inflate creates the view tree and bind resolves the six child views by id, in the
 * order the fields are declared. The first id that cannot be found ends binding with a
 * NullPointerException that names it. The class only holds references and sets up no behaviour
 * between the tabs and the pager.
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

public final class ActivityCustomScoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at rl_tab_container must be a LinearLayout to match this type. Since findViewById
   * searches the whole tree, the tab strip is not required to sit inside it.
   */
  @NonNull
  public final LinearLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCustomScoreGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlTabContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTips, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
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
  public static ActivityCustomScoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent. The optional add below then attaches it, and bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_custom_score_group, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScoreGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports. For example, with both tab_layout and
      // view_pager missing, the failure names tab_layout and view_pager is not searched.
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

      // The root must itself be a LinearLayout. If it is not, this cast throws ClassCastException
      // even though every child was found.
      return new ActivityCustomScoreGroupBinding((LinearLayout) rootView, rlTabContainer, tabLayout,
          toolbar, tvTips, tvToolbarTitle, viewPager);
    }
    // Only reached after a break, so id holds the missing view's id. The resource name makes the
    // message name the layout id, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
