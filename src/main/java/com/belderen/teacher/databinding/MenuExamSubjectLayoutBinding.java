/*
 * Binds the menu_exam_subject_layout layout to typed fields: its LinearLayout root holds a button,
 * a nested LinearLayout, a RecyclerView and a TextView. The inflate overloads create the tree and
 * pass its root to bind. bind finds the four children by id and constructs the binding only when
 * all are present.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuExamSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBg;

  private MenuExamSubjectLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuExamSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuExamSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.menu_exam_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuExamSubjectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each search so a break reports the right view. For instance,
    // if btn_ok and ll_content are found but recycler_view is not, the message names recycler_view
    // and tv_bg is never looked up.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws.
      return new MenuExamSubjectLayoutBinding((LinearLayout) rootView, btnOk, llContent,
          recyclerView, tvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
