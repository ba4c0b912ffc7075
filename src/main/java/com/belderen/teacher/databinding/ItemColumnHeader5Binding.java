/*
 * Wraps the view tree of R.layout.item_column_header5, whose root must be a LinearLayout, and
 * exposes line01 to line09, the text views tv01 to tv10 and tvName as final fields. Either inflate
 * overload creates the tree and passes it to bind, which is the one path that constructs an
 * instance. bind looks up all twenty children by ID in declaration order. It stops at the first
 * absent one and throws a NullPointerException that names it, so a returned binding always has
 * every field set.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemColumnHeader5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line01 to line09 are held only as View, so whatever widget the layout puts under these IDs
   * binds without a cast.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final View line03;

  @NonNull
  public final View line04;

  @NonNull
  public final View line05;

  @NonNull
  public final View line06;

  @NonNull
  public final View line07;

  @NonNull
  public final View line08;

  @NonNull
  public final View line09;

  /**
   * tv01 to tv10 and tvName are resolved as TextView; a non-TextView under one of these IDs fails
   * with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  @NonNull
  public final TextView tv09;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemColumnHeader5Binding(@NonNull LinearLayout rootView, @NonNull View line01,
      @NonNull View line02, @NonNull View line03, @NonNull View line04, @NonNull View line05,
      @NonNull View line06, @NonNull View line07, @NonNull View line08, @NonNull View line09,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04,
      @NonNull TextView tv05, @NonNull TextView tv06, @NonNull TextView tv07,
      @NonNull TextView tv08, @NonNull TextView tv09, @NonNull TextView tv10,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.line04 = line04;
    this.line05 = line05;
    this.line06 = line06;
    this.line07 = line07;
    this.line08 = line08;
    this.line09 = line09;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
    this.tv08 = tv08;
    this.tv09 = tv09;
    this.tv10 = tv10;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams and nothing is
   * attached; the caller adds getRoot() itself.
   */
  @NonNull
  public static ItemColumnHeader5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the root itself, not parent, while a
    // non-null parent still supplies LayoutParams for it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_column_header5, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader5Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID of the first child not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and all later
    // lookups. Example: if tv03 is absent, line01 to line09, tv01 and tv02 are found, id is
    // R.id.tv03 at the break, and tv04 onward are never checked.
    missingId: {
      id = R.id.line01;
      View line01 = rootView.findViewById(id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      View line02 = rootView.findViewById(id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line03;
      View line03 = rootView.findViewById(id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.line04;
      View line04 = rootView.findViewById(id);
      if (line04 == null) {
        break missingId;
      }

      id = R.id.line05;
      View line05 = rootView.findViewById(id);
      if (line05 == null) {
        break missingId;
      }

      id = R.id.line06;
      View line06 = rootView.findViewById(id);
      if (line06 == null) {
        break missingId;
      }

      id = R.id.line07;
      View line07 = rootView.findViewById(id);
      if (line07 == null) {
        break missingId;
      }

      id = R.id.line08;
      View line08 = rootView.findViewById(id);
      if (line08 == null) {
        break missingId;
      }

      id = R.id.line09;
      View line09 = rootView.findViewById(id);
      if (line09 == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv04;
      TextView tv04 = rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv05;
      TextView tv05 = rootView.findViewById(id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv06;
      TextView tv06 = rootView.findViewById(id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv07;
      TextView tv07 = rootView.findViewById(id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv08;
      TextView tv08 = rootView.findViewById(id);
      if (tv08 == null) {
        break missingId;
      }

      id = R.id.tv09;
      TextView tv09 = rootView.findViewById(id);
      if (tv09 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though every
      // child was found.
      return new ItemColumnHeader5Binding((LinearLayout) rootView, line01, line02, line03, line04,
          line05, line06, line07, line08, line09, tv01, tv02, tv03, tv04, tv05, tv06, tv07, tv08,
          tv09, tv10, tvName);
    }
    // getResourceName returns the full package:id/entry form, so the message pins down the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
