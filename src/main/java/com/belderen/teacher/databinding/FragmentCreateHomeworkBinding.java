/*
 * Binds the homework creation layout, a RelativeLayout root, to typed references to its
 * RecyclerView and TextView. Both inflate overloads read R.layout.fragment_create_homework and
 * pass the root to bind. bind finds the two children by ID and either builds the binding or
 * throws, naming the first one it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCreateHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateHomework;

  private FragmentCreateHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCreateHomework) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCreateHomework = tvCreateHomework;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate overloads end in the three-argument form, so bind is the only path to the
    // constructor.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; because attach is
    // false the root itself comes back for bind.
    View root = inflater.inflate(R.layout.fragment_create_homework, parent, false);
    // Manual attaching keeps bind working on the root; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Assigning id before each lookup lets a break carry the failing ID out of the block; if only
    // tv_create_homework is absent, id ends as R.id.tv_create_homework.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_homework;
      TextView tvCreateHomework = rootView.findViewById(id);
      if (tvCreateHomework == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after both lookups have passed.
      return new FragmentCreateHomeworkBinding((RelativeLayout) rootView, recyclerView,
          tvCreateHomework);
    }
    // Only the first missing view reaches the message, which getResourceName renders as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
