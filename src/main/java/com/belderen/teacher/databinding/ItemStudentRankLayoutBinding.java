/*
 * Holds typed references to the three TextViews of the item_student_rank_layout row, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks each view up once, so callers
 * read fields afterward instead of searching the tree.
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

/**
 * <p>创建描述：本类用来生成绑定对象</p>
 */

public final class ItemStudentRankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView huikeNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  private ItemStudentRankLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView huikeNo,
      @NonNull TextView name, @NonNull TextView rank) {
    this.root = rootView;
    this.huikeNo = huikeNo;
    this.name = name;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudentRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below keeps attaching in this method, while
    // the parent, if given, still supplies layout params. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_student_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentRankLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Views are found in field order, so if both tv_name and tv_rank are absent, the exception
    // names tv_name, the first one reached.
    missingId: {
      id = R.id.tv_huike_no;
      TextView huikeNo = rootView.findViewById(id);
      if (huikeNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      return new ItemStudentRankLayoutBinding((LinearLayout) rootView, huikeNo, name, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
