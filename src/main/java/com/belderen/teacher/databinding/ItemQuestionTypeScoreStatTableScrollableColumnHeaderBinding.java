/*
 * Binds the scrollable table's column-header layout, whose only required child is the title
 * TextView. inflate builds the view tree and leaves lookup and checking to bind.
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

public final class ItemQuestionTypeScoreStatTableScrollableColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemQuestionTypeScoreStatTableScrollableColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached view with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, plus the manual addView, keeps root rather than the parent as what bind
    // receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_type_score_stat_table_scrollable_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTypeScoreStatTableScrollableColumnHeaderBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when tv_title was found. The root must be a LinearLayout or this cast throws.
      return new ItemQuestionTypeScoreStatTableScrollableColumnHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    // With a single lookup, id can only be R.id.tv_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
