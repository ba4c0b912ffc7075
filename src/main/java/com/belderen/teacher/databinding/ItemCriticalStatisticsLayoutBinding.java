/*
 * Holds the views of the item_critical_statistics layout: a LinearLayout root, two LinearLayout
 * groups for the up and down counts, and seven TextViews. inflate creates the layout and passes
 * its root to bind, and bind can also wrap a root inflated elsewhere. bind resolves nine ids under
 * the root in a fixed sequence. The first absent id aborts it with a NullPointerException carrying
 * that id's resource name, and the binding is built only once all nine are present.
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

public final class ItemCriticalStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout downCountLayout;

  @NonNull
  public final LinearLayout upCountLayout;

  @NonNull
  public final TextView downCountView;

  @NonNull
  public final TextView downExplainView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nameExplainView;

  @NonNull
  public final TextView seeView;

  @NonNull
  public final TextView upCountView;

  @NonNull
  public final TextView upExplainView;

  private ItemCriticalStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownCount, @NonNull LinearLayout llUpCount,
      @NonNull TextView tvDownCount, @NonNull TextView tvDownExplain, @NonNull TextView tvName,
      @NonNull TextView tvNameExplain, @NonNull TextView tvSee, @NonNull TextView tvUpCount,
      @NonNull TextView tvUpExplain) {
    this.root = rootView;
    this.downCountLayout = llDownCount;
    this.upCountLayout = llUpCount;
    this.downCountView = tvDownCount;
    this.downExplainView = tvDownExplain;
    this.nameView = tvName;
    this.nameExplainView = tvNameExplain;
    this.seeView = tvSee;
    this.upCountView = tvUpCount;
    this.upExplainView = tvUpExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCriticalStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriticalStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the inflated root; attaching happens in the next step,
    // so bind always receives the item root whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_critical_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriticalStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A break from any lookup lands just after this block, leaving the constructor call unreached.
    missingId: {
      id = R.id.ll_down_count;
      LinearLayout llDownCount = rootView.findViewById(id);
      if (llDownCount == null) {
        break missingId;
      }

      id = R.id.ll_up_count;
      LinearLayout llUpCount = rootView.findViewById(id);
      if (llUpCount == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      TextView tvDownCount = rootView.findViewById(id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_down_explain;
      TextView tvDownExplain = rootView.findViewById(id);
      if (tvDownExplain == null) {
        break missingId;
      }

      // Ids such as tv_name also appear in other item layouts; findViewById searches only rootView
      // and its descendants, so the match here comes from this item.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_explain;
      TextView tvNameExplain = rootView.findViewById(id);
      if (tvNameExplain == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_up_count;
      TextView tvUpCount = rootView.findViewById(id);
      if (tvUpCount == null) {
        break missingId;
      }

      id = R.id.tv_up_explain;
      TextView tvUpExplain = rootView.findViewById(id);
      if (tvUpExplain == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a layout whose root has another type fails here with
      // ClassCastException.
      return new ItemCriticalStatisticsLayoutBinding((LinearLayout) rootView, llDownCount,
          llUpCount, tvDownCount, tvDownExplain, tvName, tvNameExplain, tvSee, tvUpCount,
          tvUpExplain);
    }
    // id is the value set just before the failed lookup, so the message names the missing view; a
    // layout lacking tv_see, for example, reports that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
