/*
 * Binds the menu_subject_and_class_layout resource to typed fields: a content LinearLayout, two
 * RecyclerViews found under the class and subject IDs, and a background TextView. inflate produces
 * the view tree and bind resolves the four children. bind returns the binding or throws with the
 * first missing ID.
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

import com.belderen.teacher.R;

public final class MenuSubjectAndClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  /**
   * recyclerViewClass and recyclerViewSubject are found under separate IDs, so they are separate
   * views and each needs its own setup by callers.
   */
  @NonNull
  public final RecyclerView recyclerViewClass;

  @NonNull
  public final RecyclerView recyclerViewSubject;

  @NonNull
  public final TextView tvBg;

  private MenuSubjectAndClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerViewClass,
      @NonNull RecyclerView recyclerViewSubject, @NonNull TextView tvBg) {
    this.root = rootView;
    this.llContent = llContent;
    this.recyclerViewClass = recyclerViewClass;
    this.recyclerViewSubject = recyclerViewSubject;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuSubjectAndClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSubjectAndClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; the optional addView below
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.menu_subject_and_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSubjectAndClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and a null from any of them breaks to the error path
    // below.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_class;
      RecyclerView recyclerViewClass = rootView.findViewById(id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      id = R.id.recycler_view_subject;
      RecyclerView recyclerViewSubject = rootView.findViewById(id);
      if (recyclerViewSubject == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      // Only a LinearLayout root survives this cast.
      return new MenuSubjectAndClassLayoutBinding((LinearLayout) rootView, llContent,
          recyclerViewClass, recyclerViewSubject, tvBg);
    }
    // getResourceName turns the stored integer ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
