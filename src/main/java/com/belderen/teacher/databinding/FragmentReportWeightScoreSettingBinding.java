/*
 * Binds the fragment_report_weight_score_setting tree into typed fields: three nested bindings for
 * the footer, header and subject header, a RecyclerView, and the LinearLayout root, also exposed
 * as container. inflate creates the views and bind resolves them; bind can also run on a view
 * already inflated from that layout. Lookups happen in a fixed order and stop at the first missing
 * id, which bind turns into a NullPointerException naming it.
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

public final class FragmentReportWeightScoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemSaveDefaultSettingLayoutBinding footer;

  @NonNull
  public final ItemReportWeightScoreSettingHeaderBinding header;

  @NonNull
  public final ItemSubjectWeightScoreSettingHeaderBinding subjectHeader;

  @NonNull
  public final RecyclerView recycler;

  private FragmentReportWeightScoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ItemSaveDefaultSettingLayoutBinding footer,
      @NonNull ItemReportWeightScoreSettingHeaderBinding header,
      @NonNull ItemSubjectWeightScoreSettingHeaderBinding subjectHeader,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.subjectHeader = subjectHeader;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; the container field holds the very same object.
    return rootView;
  }

  @NonNull
  public static FragmentReportWeightScoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportWeightScoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_weight_score_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportWeightScoreSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every break happens right after id is assigned, so the throw below always names the lookup
    // that failed; e.g. a missing ll_subject_header stops bind before recycler_view is tried.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_footer;
      View llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }
      // Built before ll_header is looked up, so any exception from
      // ItemSaveDefaultSettingLayoutBinding.bind is thrown before the header or later ids are
      // checked.
      ItemSaveDefaultSettingLayoutBinding footer = ItemSaveDefaultSettingLayoutBinding.bind(llFooter);

      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // The header and the subject header use two different binding types, each bound on its own
      // included view; swapping the ids would hand each binding the other's view.
      ItemReportWeightScoreSettingHeaderBinding header = ItemReportWeightScoreSettingHeaderBinding.bind(llHeader);

      id = R.id.ll_subject_header;
      View llSubjectHeader = rootView.findViewById(id);
      if (llSubjectHeader == null) {
        break missingId;
      }
      ItemSubjectWeightScoreSettingHeaderBinding subjectHeader = ItemSubjectWeightScoreSettingHeaderBinding.bind(llSubjectHeader);

      id = R.id.recycler_view;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentReportWeightScoreSettingBinding((LinearLayout) rootView, container, footer,
          header, subjectHeader, recycler);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message shows the
    // id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
