/*
 * Connects the dialog_highlight_score_rate_setting layout to typed fields: cancel and OK buttons,
 * a NounSectionView with ID nsv_score_passage, subject-name and title texts, and a plain view with
 * ID view_line. Inflation and binding are split so a caller can either build the tree from the
 * resource or bind a tree it already has. In both cases bind is the only path to the constructor
 * and rejects a tree with any of the six IDs absent.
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

public final class DialogHighlightScoreRateSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final NounSectionView nsvScorePassage;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogHighlightScoreRateSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull NounSectionView nsvScorePassage, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.nsvScorePassage = nsvScorePassage;
    this.tvSubjectName = tvSubjectName;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHighlightScoreRateSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHighlightScoreRateSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the following check adds it to parent only when the caller asks,
    // which keeps the return of inflate as the root view.
    View root = inflater.inflate(R.layout.dialog_highlight_score_rate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHighlightScoreRateSettingBinding bind(@NonNull View rootView) {
    // Lookups run btn_cancel, btn_ok, nsv_score_passage, tv_subject_name, tv_title, view_line, and
    // id keeps whichever was tried last, which is the one reported on failure.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.nsv_score_passage;
      // A view with this ID that is not a NounSectionView fails here with ClassCastException, not
      // with the missing-view exception below.
      NounSectionView nsvScorePassage = (NounSectionView) rootView.findViewById(id);
      if (nsvScorePassage == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = (TextView) rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-RelativeLayout root passes every lookup
      // first and fails here.
      return new DialogHighlightScoreRateSettingBinding((RelativeLayout) rootView, btnCancel,
          btnOk, nsvScorePassage, tvSubjectName, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
