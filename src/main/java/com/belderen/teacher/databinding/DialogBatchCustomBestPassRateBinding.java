/*
 * Binds the dialog_batch_custom_best_pass_rate layout, whose outer view is a RelativeLayout, to
 * typed fields for its two buttons, a NounSectionView, a title and a divider line. Each inflate
 * overload creates the tree and ends in bind, which checks every child by ID before building the
 * holder. Callers therefore get either a complete set of non-null references or an exception
 * naming the first absent view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.nounsection.NounSectionView;

public final class DialogBatchCustomBestPassRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the view found under nsv_score_passage; the field name does not follow that ID.
   */
  @NonNull
  public final NounSectionView scorePassageView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogBatchCustomBestPassRateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull NounSectionView nsvScorePassage,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.scorePassageView = nsvScorePassage;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatchCustomBestPassRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's layout attributes into layout params,
    // and the view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchCustomBestPassRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_batch_custom_best_pass_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchCustomBestPassRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id set to the lookup that failed. For example, a missing
    // nsv_score_passage stops the sequence before tv_title and view_line are checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.nsv_score_passage;
      NounSectionView nsvScorePassage = rootView.findViewById(id);
      if (nsvScorePassage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout's outer element is that type; otherwise
      // it throws ClassCastException.
      return new DialogBatchCustomBestPassRateBinding((RelativeLayout) rootView, btnCancel, btnOk,
          nsvScorePassage, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
