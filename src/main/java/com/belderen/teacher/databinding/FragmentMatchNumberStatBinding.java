/*
 * Inflates or wraps the match-count statistics layout, a LinearLayout with a bar chart, a list, an
 * empty-state container and three texts, and returns those views as non-null final fields. The
 * inflate overloads end in bind. bind looks up six ids in order of resource name, builds the
 * binding only when all six are found, and otherwise throws, naming the first one absent.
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

import com.github.mikephil.charting.charts.BarChart;
import com.belderen.teacher.R;

public final class FragmentMatchNumberStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BarChart barChart;

  /**
   * 空布局
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 正文
   */
  @NonNull
  public final TextView tvContent;

  /**
   * 数量
   */
  @NonNull
  public final TextView tvCount;

  /**
   * 标签
   */
  @NonNull
  public final TextView tvLabel;

  /**
   * Private and reached only from bind, after all six lookups have returned non-null.
   */
  private FragmentMatchNumberStatBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvLabel) {
    this.root = rootView;
    this.barChart = barChart;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMatchNumberStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are made from the root's layout attributes until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchNumberStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens solely through the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_match_number_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchNumberStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // The view under bar_chart must be the MPAndroidChart BarChart or a subclass; the typed
      // assignment casts and throws ClassCastException on any other type.
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a missing child is
      // reported first.
      return new FragmentMatchNumberStatBinding((LinearLayout) rootView, barChart, llEmpty,
          recyclerView, tvContent, tvCount, tvLabel);
    }
    // id names the lookup that failed. For example, if bar_chart and ll_empty are found but
    // recycler_view is not, id is R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
