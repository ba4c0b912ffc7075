/*
 * Wraps activity_previous_exam, whose LinearLayout root holds a save button, a list, and three
 * sets of ll, iv and tv views for subject, time and type. inflate builds the tree, and bind looks
 * up the eleven views one by one, storing them in final fields. Any missing view throws before the
 * constructor runs, so every returned binding has all eleven fields set.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityPreviousExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only through bind, which supplies each argument after checking that
   * it is non-null.
   */
  private ActivityPreviousExamBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivSubject, @NonNull ImageView ivTime, @NonNull ImageView ivType,
      @NonNull LinearLayout llSubject, @NonNull LinearLayout llTime, @NonNull LinearLayout llType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubject, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.root = rootView;
    this.btnSave = btnSave;
    this.ivSubject = ivSubject;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llSubject = llSubject;
    this.llTime = llTime;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviousExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent only provides layout params. The branch
    // below attaches the view once, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_previous_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. id is overwritten before each one, so a
      // break leaves the id of the view that failed.
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = (ImageView) rootView.findViewById(id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // ll_subject, ll_time and ll_type must resolve to LinearLayout views. Any other class under
      // these ids throws ClassCastException rather than breaking out.
      id = R.id.ll_subject;
      LinearLayout llSubject = (LinearLayout) rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        // A miss on this last lookup, after ten finds, leaves id as tv_type, and the message ends
        // with that name.
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPreviousExamBinding((LinearLayout) rootView, btnSave, ivSubject, ivTime,
          ivType, llSubject, llTime, llType, recyclerView, tvSubject, tvTime, tvType);
    }
    // getResourceName gives the full package:type/entry name. If these resources do not know the
    // id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
