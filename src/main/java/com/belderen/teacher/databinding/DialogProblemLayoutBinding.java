/*
 * Holds typed references to the views of the dialog_problem_layout resource, so callers do not
 * look them up by ID. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves each child view once and passes them all to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. The resulting object has only final fields, so
 * its references never change after construction and it keeps no other state.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after all lookups have succeeded.
 */
public final class DialogProblemLayoutBinding implements ViewBinding {
  /**
   * This is the same object as body: bind passes the root view for both, so getRoot() and body
   * return one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView tvAnswerBlurring;

  @NonNull
  public final TextView tvAnswerDoubt;

  @NonNull
  public final TextView tvAnswerFouling;

  @NonNull
  public final TextView tvDoubtCopy;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOther;

  /**
   * Stores the references without checking them; bind has already rejected every null lookup
   * before calling this.
   */
  private DialogProblemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull Button btnOk, @NonNull EditText etRemark, @NonNull ImageView ivClose,
      @NonNull ImageView ivTips, @NonNull LinearLayout llOptionContainer,
      @NonNull NestedScrollView nestScrollView, @NonNull TextView tvAnswerBlurring,
      @NonNull TextView tvAnswerDoubt, @NonNull TextView tvAnswerFouling,
      @NonNull TextView tvDoubtCopy, @NonNull TextView tvMessage, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.body = body;
    this.btnOk = btnOk;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.llOptionContainer = llOptionContainer;
    this.nestScrollView = nestScrollView;
    this.tvAnswerBlurring = tvAnswerBlurring;
    this.tvAnswerDoubt = tvAnswerDoubt;
    this.tvAnswerFouling = tvAnswerFouling;
    this.tvDoubtCopy = tvDoubtCopy;
    this.tvMessage = tvMessage;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProblemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without attaching. The returned view is therefore the layout root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_problem_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProblemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, skipping the
    // constructor call. id always holds the ID being looked up at the moment of the jump.
    missingId: {
      // body is the root itself, not a lookup result. This cast throws ClassCastException if the
      // bound view is not a LinearLayout, and it does so before any ID is checked.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      // For example, if btn_ok is found but et_remark is not, id equals R.id.et_remark when this
      // break runs, and the exception names that resource.
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_option_container;
      LinearLayout llOptionContainer = rootView.findViewById(id);
      if (llOptionContainer == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.tv_answer_blurring;
      TextView tvAnswerBlurring = rootView.findViewById(id);
      if (tvAnswerBlurring == null) {
        break missingId;
      }

      id = R.id.tv_answer_doubt;
      TextView tvAnswerDoubt = rootView.findViewById(id);
      if (tvAnswerDoubt == null) {
        break missingId;
      }

      id = R.id.tv_answer_fouling;
      TextView tvAnswerFouling = rootView.findViewById(id);
      if (tvAnswerFouling == null) {
        break missingId;
      }

      id = R.id.tv_doubt_copy;
      TextView tvDoubtCopy = rootView.findViewById(id);
      if (tvDoubtCopy == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      return new DialogProblemLayoutBinding((LinearLayout) rootView, body, btnOk, etRemark, ivClose,
          ivTips, llOptionContainer, nestScrollView, tvAnswerBlurring, tvAnswerDoubt,
          tvAnswerFouling, tvDoubtCopy, tvMessage, tvOther);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
