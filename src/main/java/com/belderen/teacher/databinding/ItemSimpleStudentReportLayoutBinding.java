/*
 * Binds the item_simple_student_report_layout layout and exposes seven TextViews found by ID under
 * a LinearLayout root. The inflate overloads create the tree and pass its root to bind. Bind
 * resolves every child and returns a binding only if all seven exist. Otherwise it throws with the
 * name of the first missing ID. Each field is set once in the constructor.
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

public final class ItemSimpleStudentReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardOrigin;

  @NonNull
  public final TextView tvClassAvgScore;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvWrong;

  private ItemSimpleStudentReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvgScore, @NonNull TextView tvCard, @NonNull TextView tvCardOrigin,
      @NonNull TextView tvClassAvgScore, @NonNull TextView tvRate,
      @NonNull TextView tvSubjectName, @NonNull TextView tvWrong) {
    this.root = rootView;
    this.tvAvgScore = tvAvgScore;
    this.tvCard = tvCard;
    this.tvCardOrigin = tvCardOrigin;
    this.tvClassAvgScore = tvClassAvgScore;
    this.tvRate = tvRate;
    this.tvSubjectName = tvSubjectName;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimpleStudentReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleStudentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is handled below. A true flag
    // therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_simple_student_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleStudentReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in a fixed order, and id is assigned before each search. For example,
    // if tv_card exists but tv_card_origin does not, the block exits at the third lookup with id
    // set to tv_card_origin's ID.
    missingId: {
      id = R.id.tv_avg_score;
      TextView tvAvgScore = rootView.findViewById(id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_origin;
      TextView tvCardOrigin = rootView.findViewById(id);
      if (tvCardOrigin == null) {
        break missingId;
      }

      id = R.id.tv_class_avg_score;
      TextView tvClassAvgScore = rootView.findViewById(id);
      if (tvClassAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // This is the last lookup, so once it succeeds no break can follow, and the constructor call
      // below is reached.
      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws a ClassCastException if the layout
      // root has another type.
      return new ItemSimpleStudentReportLayoutBinding((LinearLayout) rootView, tvAvgScore, tvCard,
          tvCardOrigin, tvClassAvgScore, tvRate, tvSubjectName, tvWrong);
    }
    // The message uses getResourceName on the ID left in id, naming the missing view instead of
    // showing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
