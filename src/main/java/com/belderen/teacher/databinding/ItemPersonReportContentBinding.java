/*
 * Wraps the inflated item_person_report_content layout, holding its LinearLayout root and six
 * TextViews found under the tv_avg_score, tv_card, tv_class_avg_score, tv_rate, tv_subject_name
 * and tv_wrong ids. The inflate methods inflate the layout and pass the root to bind. Bind looks
 * up the six views one at a time and builds the binding only when all are present.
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

public final class ItemPersonReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgScore;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView classAvgScore;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView wrong;

  private ItemPersonReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgScore, @NonNull TextView card, @NonNull TextView classAvgScore,
      @NonNull TextView rate, @NonNull TextView subjectName, @NonNull TextView wrong) {
    this.rootView = rootView;
    this.avgScore = avgScore;
    this.card = card;
    this.classAvgScore = classAvgScore;
    this.rate = rate;
    this.subjectName = subjectName;
    this.wrong = wrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; the next step attaches
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_person_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonReportContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one overwrites id before searching, so the first
      // missing view stops the chain and is the one reported.
      id = R.id.tv_avg_score;
      TextView avgScore = rootView.findViewById(id);
      if (avgScore == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // If tv_avg_score and tv_card exist but tv_class_avg_score does not, the break happens here
      // with id equal to R.id.tv_class_avg_score, and the three later lookups never run.
      id = R.id.tv_class_avg_score;
      TextView classAvgScore = rootView.findViewById(id);
      if (classAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means all six lookups returned a view.
      id = R.id.tv_wrong;
      TextView wrong = rootView.findViewById(id);
      if (wrong == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemPersonReportContentBinding((LinearLayout) rootView, avgScore, card,
          classAvgScore, rate, subjectName, wrong);
    }
    // The resource name of whichever id triggered the break goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
