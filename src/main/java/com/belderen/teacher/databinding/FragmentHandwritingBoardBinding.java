/*
 * Inflates or wraps the handwriting-board layout, a FrameLayout holding a button, an error text
 * and a WebView, and returns those views as non-null final fields. The inflate overloads end in
 * bind, which checks btn_action, tv_error and webView in that order and throws on the first one
 * that is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentHandwritingBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvError;

  /**
   * 手写板画板
   */
  @NonNull
  public final WebView webView;

  private FragmentHandwritingBoardBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAction, @NonNull TextView tvError, @NonNull WebView webView) {
    this.root = rootView;
    this.btnAction = btnAction;
    this.tvError = tvError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHandwritingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandwritingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is left to the explicit addView below, so
    // the returned root is the layout's own FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_handwriting_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandwritingBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentHandwritingBoardBinding((FrameLayout) rootView, btnAction, tvError,
          webView);
    }
    // id still holds the lookup that broke out. For example, it is R.id.tv_error when btn_action
    // was found but tv_error was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
