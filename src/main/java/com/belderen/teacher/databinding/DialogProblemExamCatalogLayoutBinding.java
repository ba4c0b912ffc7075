/*
 * Wraps dialog_problem_exam_catalog_layout in a holder with typed references. The layout is a
 * LinearLayout with a title bar (a FrameLayout with a title and a close image), a RecyclerView
 * list and an ok button. Both inflate overloads pass the new tree to bind. bind checks btn_ok,
 * fl_title, iv_close, recycler_view and tv_title in that order, throws naming the first that is
 * absent, and otherwise builds the holder with every view set.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogProblemExamCatalogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button okButton;

  /**
   * Held as its own field alongside the title and closeImage, which are looked up from the root
   * separately rather than through this bar.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private DialogProblemExamCatalogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton, @NonNull FrameLayout titleBar, @NonNull ImageView closeImage,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.root = rootView;
    this.okButton = okButton;
    this.titleBar = titleBar;
    this.closeImage = closeImage;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProblemExamCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemExamCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams only; the view is added afterwards when asked,
    // and a null parent at that point throws at addView.
    View root = inflater.inflate(R.layout.dialog_problem_exam_catalog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProblemExamCatalogLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    // The labelled block turns every failed lookup into a jump to the throw, keeping the success
    // return inside.
    missingId: {
      // The button is checked first, so a layout missing both btn_ok and tv_title reports btn_ok.
      Button okButton = rootView.findViewById(R.id.btn_ok);
      if (okButton == null) {
        id = R.id.btn_ok;
        break missingId;
      }
      FrameLayout titleBar = rootView.findViewById(R.id.fl_title);
      if (titleBar == null) {
        id = R.id.fl_title;
        break missingId;
      }
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        id = R.id.iv_close;
        break missingId;
      }
      // findViewById searches the whole tree under the root, so the list is found wherever it is
      // nested.
      RecyclerView recycler = rootView.findViewById(R.id.recycler_view);
      if (recycler == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogProblemExamCatalogLayoutBinding((LinearLayout) rootView, okButton, titleBar,
          closeImage, recycler, title);
    }
    // For example, with only iv_close absent, the first two checks pass, id becomes R.id.iv_close,
    // and the NullPointerException text ends with a name of the form package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
