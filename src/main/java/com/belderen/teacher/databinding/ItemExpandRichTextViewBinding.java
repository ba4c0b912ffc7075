/*
 * Binds item_expand_rich_text_view to typed fields: an ExpandLinearLayout and two TextViews
 * beneath it. Both inflate overloads route through bind, which finds each child by ID under the
 * root. bind creates the instance only when all three are present and otherwise throws with the
 * first missing ID's resource name.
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
import com.belderen.teacher.view.expandrichtext.ExpandLinearLayout;

public final class ItemExpandRichTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandLinearLayout expandLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  private ItemExpandRichTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandLinearLayout expandLayout, @NonNull TextView tvContent,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandRichTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandRichTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params only. The root is added by hand afterwards,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expand_rich_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandRichTextViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    missingId: {
      id = R.id.expandLayout;
      // The view with this ID must be an ExpandLinearLayout, or the cast throws ClassCastException
      // rather than reaching the missing-view error.
      ExpandLinearLayout expandLayout = (ExpandLinearLayout) rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_more is checked last, so when several views are missing the error always names the
      // earliest one in this order.
      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here, so the layout's root element must be of that
      // type.
      return new ItemExpandRichTextViewBinding((LinearLayout) rootView, expandLayout, tvContent,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
