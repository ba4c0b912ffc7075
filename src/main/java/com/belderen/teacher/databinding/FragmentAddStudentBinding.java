/*
 * Binds the fragment_add_student layout, whose root must be a RelativeLayout, to five typed child
 * views, including a QuickIndexView from this app. Either inflate overload creates the tree and
 * passes it to bind. bind verifies each child by id before calling the private constructor, so
 * every public field of a returned binding is non-null. Callers reach the root through getRoot and
 * the children through the final fields.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.QuickIndexView;

public final class FragmentAddStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final QuickIndexView qivLetter;

  /**
   * Declared as LinearLayout, so the view with id rl_search must be a LinearLayout or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvStudentList;

  private FragmentAddStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull QuickIndexView qivLetter, @NonNull LinearLayout rlSearch,
      @NonNull RecyclerView rvStudentList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.qivLetter = qivLetter;
    this.rlSearch = rlSearch;
    this.rvStudentList = rvStudentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves the root free to be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent; the root
    // is attached only below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStudentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.qiv_letter;
      // The result is assigned to the app's QuickIndexView type, so the view behind qiv_letter
      // must be that class or one of its subclasses.
      QuickIndexView qivLetter = rootView.findViewById(id);
      if (qivLetter == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = rootView.findViewById(id);
      if (rvStudentList == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root class throws ClassCastException
      // after all five lookups have succeeded.
      return new FragmentAddStudentBinding((RelativeLayout) rootView, etSearch, ivSearch, qivLetter,
          rlSearch, rvStudentList);
    }
    // id holds the first failed lookup, so a layout that lacks both iv_search and rv_student_list
    // reports iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
