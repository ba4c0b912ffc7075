/*
 * Binds the activity_payment_account_info layout to eleven fields, two LinearLayouts and nine
 * TextViews, under a CoordinatorLayout root. Callers inflate through either overload or pass an
 * existing root to bind. bind resolves the IDs one after another and returns a binding only when
 * every one resolves; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityPaymentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Holds ll_alipay_info_container; the next field holds ll_bank_card_info_container.
   */
  @NonNull
  public final LinearLayout alipayInfoContainer;

  @NonNull
  public final LinearLayout bankCardInfoContainer;

  /**
   * The three account fields hold tv_account_id_card, tv_account_name and tv_account_no; the five
   * bank fields after them likewise hold their tv_ IDs, with the prefix dropped from the field
   * name.
   */
  @NonNull
  public final TextView accountIdCard;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankAccountName;

  @NonNull
  public final TextView bankAddress;

  @NonNull
  public final TextView bankCardNo;

  @NonNull
  public final TextView bankIdCard;

  @NonNull
  public final TextView bankName;

  /**
   * Holds tv_modify as a TextView, so click handling goes on a TextView.
   */
  @NonNull
  public final TextView modifyButton;

  private ActivityPaymentAccountInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llAlipayInfoContainer, @NonNull LinearLayout llBankCardInfoContainer,
      @NonNull TextView tvAccountIdCard, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNo, @NonNull TextView tvBankAccountName,
      @NonNull TextView tvBankAddress, @NonNull TextView tvBankCardNo,
      @NonNull TextView tvBankIdCard, @NonNull TextView tvBankName,
      @NonNull TextView tvModify) {
    this.root = rootView;
    this.alipayInfoContainer = llAlipayInfoContainer;
    this.bankCardInfoContainer = llBankCardInfoContainer;
    this.accountIdCard = tvAccountIdCard;
    this.accountName = tvAccountName;
    this.accountNo = tvAccountNo;
    this.bankAccountName = tvBankAccountName;
    this.bankAddress = tvBankAddress;
    this.bankCardNo = tvBankCardNo;
    this.bankIdCard = tvBankIdCard;
    this.bankName = tvBankName;
    this.modifyButton = tvModify;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPaymentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a container and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens separately through
    // addView, which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_payment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentAccountInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_alipay_info_container;
      // Each lookup casts to the type of its local, so a view of the wrong class under this ID
      // throws ClassCastException at this line rather than falling into the missing-ID path.
      LinearLayout llAlipayInfoContainer = rootView.findViewById(id);
      if (llAlipayInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_bank_card_info_container;
      LinearLayout llBankCardInfoContainer = rootView.findViewById(id);
      if (llBankCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_id_card;
      TextView tvAccountIdCard = rootView.findViewById(id);
      if (tvAccountIdCard == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_name;
      TextView tvBankAccountName = rootView.findViewById(id);
      if (tvBankAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_address;
      TextView tvBankAddress = rootView.findViewById(id);
      if (tvBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_no;
      TextView tvBankCardNo = rootView.findViewById(id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_id_card;
      TextView tvBankIdCard = rootView.findViewById(id);
      if (tvBankIdCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; rootView must be a CoordinatorLayout or the
      // cast throws.
      return new ActivityPaymentAccountInfoBinding((CoordinatorLayout) rootView,
          llAlipayInfoContainer, llBankCardInfoContainer, tvAccountIdCard, tvAccountName,
          tvAccountNo, tvBankAccountName, tvBankAddress, tvBankCardNo, tvBankIdCard, tvBankName,
          tvModify);
    }
    // For example, if every ID up to tv_bank_address resolves but tv_bank_card_no does not, id
    // holds tv_bank_card_no. The message is then the fixed prefix followed by its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
