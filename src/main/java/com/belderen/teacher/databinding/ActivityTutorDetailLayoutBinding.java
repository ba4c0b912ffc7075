/*
 * Binds the activity_tutor_detail_layout layout to four views under a CoordinatorLayout root: a
 * LinearLayout, a RelativeLayout, a RecyclerView and a CustomTextView. inflate loads the layout
 * unattached and attaches it only on request. bind looks up the four IDs in order and either
 * builds the binding or throws naming the first one it cannot find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;

public final class ActivityTutorDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final RelativeLayout selectWay;

  @NonNull
  public final RecyclerView tutorDetail;

  /**
   * Holds tv_detail_tutor; bind casts it to CustomTextView, so the layout must use that class at
   * this ID.
   */
  @NonNull
  public final CustomTextView detailTutor;

  private ActivityTutorDetailLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llDetailContainer, @NonNull RelativeLayout rlSelectWay,
      @NonNull RecyclerView rvTutorDetail, @NonNull CustomTextView tvDetailTutor) {
    this.root = rootView;
    this.detailContainer = llDetailContainer;
    this.selectWay = rlSelectWay;
    this.tutorDetail = rvTutorDetail;
    this.detailTutor = tvDetailTutor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTutorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the layout params without attaching; addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutor_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = rootView.findViewById(id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = R.id.rl_select_way;
      RelativeLayout rlSelectWay = rootView.findViewById(id);
      if (rlSelectWay == null) {
        break missingId;
      }

      id = R.id.rv_tutor_detail;
      // A view of another class at rv_tutor_detail throws ClassCastException here rather than
      // following the missing-ID path.
      RecyclerView rvTutorDetail = rootView.findViewById(id);
      if (rvTutorDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_tutor;
      CustomTextView tvDetailTutor = rootView.findViewById(id);
      if (tvDetailTutor == null) {
        break missingId;
      }

      return new ActivityTutorDetailLayoutBinding((CoordinatorLayout) rootView, llDetailContainer,
          rlSelectWay, rvTutorDetail, tvDetailTutor);
    }
    // With ll_detail_container and rl_select_way found but rv_tutor_detail absent, id holds
    // rv_tutor_detail, and the message ends with that ID's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
