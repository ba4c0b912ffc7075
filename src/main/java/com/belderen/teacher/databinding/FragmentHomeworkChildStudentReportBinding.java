/*
 * Binds the fragment_homework_child_student_report layout, whose root is a ScrollView, to typed
 * fields. inflate builds the layout and passes its root to bind, which looks up seven required
 * views in order and constructs the binding only when all are found. A missing view stops the
 * lookup at once and raises a NullPointerException naming that view's id, so a returned instance
 * holds no null fields.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentHomeworkChildStudentReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAttend;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvWrong;

  private FragmentHomeworkChildStudentReportBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAttend, @NonNull TextView tvCard,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvAttend = tvAttend;
    this.tvCard = tvCard;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkChildStudentReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkChildStudentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root without attaching it; attaching
    // happens below only if requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework_child_student_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkChildStudentReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so the exception below can report exactly which view was
      // absent; for example, with rl_container present but tv_attend missing, id equals
      // R.id.tv_attend when the block is left.
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_attend;
      TextView tvAttend = rootView.findViewById(id);
      if (tvAttend == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      return new FragmentHomeworkChildStudentReportBinding((ScrollView) rootView, rlContainer,
          tvAttend, tvCard, tvContent, tvName, tvRate, tvWrong);
    }
    // Converts the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
