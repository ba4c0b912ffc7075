/*
 * Binds the fragment_student_distribution_analysis_child layout to typed final fields, including
 * two AAChartView charts, two RecyclerViews and a ScrollableLayout. Both inflate overloads end in
 * bind. bind looks up thirteen views in a fixed order and passes them, with the root, to the
 * private constructor; a missing id stops construction with an exception naming it. Several fields
 * are renamed on the way: the ids AAChartView, AAChartViewNormal, ll_chart_container and
 * ll_left_container land in chartView, normalChartView, chartContainer and leftContainer.
 * Searching for a field by its id name will therefore not find it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class FragmentStudentDistributionAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.AAChartView.
   */
  @NonNull
  public final AAChartView chartView;

  /**
   * Filled from R.id.AAChartViewNormal. Both chart fields have the same class, so swapping their
   * constructor arguments would still compile and would silently swap the two charts.
   */
  @NonNull
  public final AAChartView normalChartView;

  /**
   * Filled from R.id.ll_chart_container.
   */
  @NonNull
  public final LinearLayout chartContainer;

  /**
   * Filled from R.id.ll_left_container.
   */
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView tvLeftTitleName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalDistributionIntroduce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Parameter names follow the ids, while the fields use shorter names. The first parameter is
   * named AAChartView, like its type; Java allows this because variable and type names are
   * resolved separately.
   */
  private FragmentStudentDistributionAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull AAChartView AAChartViewNormal,
      @NonNull LinearLayout llChartContainer, @NonNull LinearLayout llLeftContainer,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView tvLeftTitleName,
      @NonNull TextView tvName, @NonNull TextView tvNormalDistributionIntroduce,
      @NonNull TextView tvTitle, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.chartView = AAChartView;
    this.normalChartView = AAChartViewNormal;
    this.chartContainer = llChartContainer;
    this.leftContainer = llLeftContainer;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.scrollableLayout = scrollableLayout;
    this.tvLeftTitleName = tvLeftTitleName;
    this.tvName = tvName;
    this.tvNormalDistributionIntroduce = tvNormalDistributionIntroduce;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentDistributionAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout parameters on the root element
    // have no container to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentDistributionAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the layout parameters; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_student_distribution_analysis_child, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentDistributionAnalysisChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in the order below, and the first miss ends the block. With R.id.AAChartView
    // absent, AAChartViewNormal is never looked up, so the message names AAChartView even if both
    // are missing.
    missingId: {
      id = R.id.AAChartView;
      // The local shares its type's name. Declarations below still read AAChartView as the type,
      // but an expression such as AAChartView.x in this block would resolve to this variable.
      AAChartView AAChartView = rootView.findViewById(id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.AAChartViewNormal;
      AAChartView AAChartViewNormal = rootView.findViewById(id);
      if (AAChartViewNormal == null) {
        break missingId;
      }

      id = R.id.ll_chart_container;
      LinearLayout llChartContainer = rootView.findViewById(id);
      if (llChartContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_normal_distribution_introduce;
      TextView tvNormalDistributionIntroduce = rootView.findViewById(id);
      if (tvNormalDistributionIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      // The root is not looked up by id. The cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentStudentDistributionAnalysisChildBinding((LinearLayout) rootView,
          AAChartView, AAChartViewNormal, llChartContainer, llLeftContainer, recyclerLeft,
          recyclerRight, scrollableLayout, tvLeftTitleName, tvName, tvNormalDistributionIntroduce,
          tvTitle, tvValue1, tvValue2);
    }
    // Reached only through a break, with id holding the id whose lookup returned null, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
