/*
 * Binds the reach-line analysis row layout, exposing seven TextViews: actual and target counts,
 * complete and total rates, an explanation, a name and one named see. Both inflate overloads end
 * in bind. bind fetches the seven children in a fixed order and stops at the first one absent, so
 * a returned binding has all seven non-null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemReachLineAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualCount;

  @NonNull
  public final TextView completeRate;

  @NonNull
  public final TextView explain;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView see;

  @NonNull
  public final TextView targetCount;

  @NonNull
  public final TextView totalRate;

  /**
   * The arguments are positional and all TextView, so swapping two of them in bind would compile
   * yet bind the wrong views.
   */
  private ItemReachLineAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualCount, @NonNull TextView tvCompleteRate,
      @NonNull TextView tvExplain, @NonNull TextView tvName, @NonNull TextView tvSee,
      @NonNull TextView tvTargetCount, @NonNull TextView tvTotalRate) {
    this.rootView = rootView;
    this.actualCount = tvActualCount;
    this.completeRate = tvCompleteRate;
    this.explain = tvExplain;
    this.name = tvName;
    this.see = tvSee;
    this.targetCount = tvTargetCount;
    this.totalRate = tvTotalRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReachLineAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReachLineAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root reaches bind. attachToParent true with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.item_reach_line_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReachLineAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. The first missing one ends the block, so the
      // error never names more than one id.
      id = R.id.tv_actual_count;
      TextView tvActualCount = rootView.findViewById(id);
      if (tvActualCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate;
      TextView tvCompleteRate = rootView.findViewById(id);
      if (tvCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      TextView tvTargetCount = rootView.findViewById(id);
      if (tvTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_total_rate;
      TextView tvTotalRate = rootView.findViewById(id);
      if (tvTotalRate == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemReachLineAnalysisLayoutBinding((LinearLayout) rootView, tvActualCount,
          tvCompleteRate, tvExplain, tvName, tvSee, tvTargetCount, tvTotalRate);
    }
    // Example: if tv_actual_count and tv_complete_rate are found but tv_explain is not, id still
    // holds R.id.tv_explain and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
