/*
 * Dialog fragment base that adds toasts guarded by isAdded, and makes show and dismiss tolerate an
 * IllegalStateException from the fragment manager.
 */
package com.belderen.teacher.base;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment基类.
 *
 */
public class BaseDialogFragment extends DialogFragment {

  /**
   * The hosting activity, null while detached.
   */
  public FragmentActivity getHostActivity() {
    return getActivity();
  }

  protected void showToastRes(int resId) {
    if (resId != 0 && isAdded()) {
      showToast(getActivity().getResources().getString(resId));
    }
  }

  @Override
  public void dismiss() {
    try {
      // An IllegalStateException, as raised after the host has saved its state, is swallowed, so
      // the call returns normally and the dialog may stay open.
      super.dismiss();
    } catch (IllegalStateException e) {
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      super.show(manager, tag);
    } catch (IllegalStateException e) {
    }
  }

  protected void showToast(String message) {
    // isAdded ensures getActivity is non-null for the toast; null or empty text shows nothing.
    if (message != null && !TextUtils.isEmpty(message) && isAdded()) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
  }
}
