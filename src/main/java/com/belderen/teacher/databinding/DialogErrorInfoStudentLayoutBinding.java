/*
 * Gives typed access to the dialog_error_info_student_layout tree: a title frame, close icon,
 * loading view, list and title text under a RelativeLayout root. inflate creates the tree and
 * passes it to bind. bind finds each required child by id and builds the holder, or throws for the
 * first id it cannot find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogErrorInfoStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * A nested binding for the loading child, so its parts are reached by field through that
   * binding.
   */
  @NonNull
  public final VaryviewLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogErrorInfoStudentLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout titleLayout, @NonNull ImageView closeButton,
      @NonNull VaryviewLoadingBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogErrorInfoStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the returned root is not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorInfoStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return this layout's root, which bind requires. A true
    // attachToParent with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.dialog_error_info_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorInfoStudentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout titleLayout = rootView.findViewById(R.id.fl_title);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Runs only once the loading view is known to exist.
      VaryviewLoadingBinding loadingBinding = VaryviewLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new DialogErrorInfoStudentLayoutBinding((RelativeLayout) rootView, titleLayout,
          closeButton, loadingBinding, recyclerView, titleText);
    }
    // Any break lands here with id set to the failed lookup. For example, an absent tv_title with
    // all other ids present yields a message naming tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
