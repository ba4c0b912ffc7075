/*
 * Holds the views of one item_create_offline_homework_layout tree: a LinearLayout root plus six
 * LinearLayout rows and six TextViews, each found once so callers reach them as fields. Both
 * inflate overloads create the tree and pass it to bind, which alone calls the private constructor
 * and can also wrap a tree inflated elsewhere. bind checks all twelve children in a fixed order
 * and throws on the first one that is absent, so a returned binding has every field set.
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

public final class ItemCreateOfflineHomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ll fields are typed LinearLayout, so bind casts each lookup and needs those ids to be
   * LinearLayouts in the layout.
   */
  @NonNull
  public final LinearLayout llAnswerCard;

  @NonNull
  public final LinearLayout llGroupType;

  @NonNull
  public final LinearLayout llHomeworkName;

  @NonNull
  public final LinearLayout llPaper;

  @NonNull
  public final LinearLayout llReceiveTime;

  @NonNull
  public final LinearLayout llSyncType;

  /**
   * The six tv fields share their name suffixes with the ll fields above. bind requires all of
   * them, each cast to TextView.
   */
  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvPaper;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvSyncType;

  private ItemCreateOfflineHomeworkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnswerCard, @NonNull LinearLayout llGroupType,
      @NonNull LinearLayout llHomeworkName, @NonNull LinearLayout llPaper,
      @NonNull LinearLayout llReceiveTime, @NonNull LinearLayout llSyncType,
      @NonNull TextView tvAnswerCard, @NonNull TextView tvGroupType,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvPaper, @NonNull TextView tvReceiveTime,
      @NonNull TextView tvSyncType) {
    this.rootView = rootView;
    this.llAnswerCard = llAnswerCard;
    this.llGroupType = llGroupType;
    this.llHomeworkName = llHomeworkName;
    this.llPaper = llPaper;
    this.llReceiveTime = llReceiveTime;
    this.llSyncType = llSyncType;
    this.tvAnswerCard = tvAnswerCard;
    this.tvGroupType = tvGroupType;
    this.tvHomeworkName = tvHomeworkName;
    this.tvPaper = tvPaper;
    this.tvReceiveTime = tvReceiveTime;
    this.tvSyncType = tvSyncType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateOfflineHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateOfflineHomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater only borrows layout params from parent, and the
    // flag below decides whether addView attaches the root.
    View root = inflater.inflate(R.layout.item_create_offline_homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateOfflineHomeworkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All six LinearLayouts are looked up before any TextView. If ll_paper and tv_answer_card are
    // both missing, id holds ll_paper when the block is left and only that view is reported.
    missingId: {
      id = R.id.ll_answer_card;
      LinearLayout llAnswerCard = (LinearLayout) rootView.findViewById(id);
      if (llAnswerCard == null) {
        break missingId;
      }

      id = R.id.ll_group_type;
      LinearLayout llGroupType = (LinearLayout) rootView.findViewById(id);
      if (llGroupType == null) {
        break missingId;
      }

      id = R.id.ll_homework_name;
      LinearLayout llHomeworkName = (LinearLayout) rootView.findViewById(id);
      if (llHomeworkName == null) {
        break missingId;
      }

      id = R.id.ll_paper;
      LinearLayout llPaper = (LinearLayout) rootView.findViewById(id);
      if (llPaper == null) {
        break missingId;
      }

      id = R.id.ll_receive_time;
      LinearLayout llReceiveTime = (LinearLayout) rootView.findViewById(id);
      if (llReceiveTime == null) {
        break missingId;
      }

      id = R.id.ll_sync_type;
      LinearLayout llSyncType = (LinearLayout) rootView.findViewById(id);
      if (llSyncType == null) {
        break missingId;
      }

      id = R.id.tv_answer_card;
      TextView tvAnswerCard = (TextView) rootView.findViewById(id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = (TextView) rootView.findViewById(id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = (TextView) rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_paper;
      TextView tvPaper = (TextView) rootView.findViewById(id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = (TextView) rootView.findViewById(id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      // This is the last of twelve lookups, and passing it is the only way to reach the
      // constructor.
      id = R.id.tv_sync_type;
      TextView tvSyncType = (TextView) rootView.findViewById(id);
      if (tvSyncType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException. The
      // children are passed in field order.
      return new ItemCreateOfflineHomeworkLayoutBinding((LinearLayout) rootView, llAnswerCard,
          llGroupType, llHomeworkName, llPaper, llReceiveTime, llSyncType, tvAnswerCard,
          tvGroupType, tvHomeworkName, tvPaper, tvReceiveTime, tvSyncType);
    }
    // getResourceName converts the recorded int id into its full resource name, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
