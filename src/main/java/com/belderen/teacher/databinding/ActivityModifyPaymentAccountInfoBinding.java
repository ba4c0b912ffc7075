/*
 * Binds the activity_modify_payment_account_info layout to eleven typed view fields under a
 * CoordinatorLayout root. These are three EditTexts with alipay IDs, four ClearEditTexts and one
 * EditText with bank IDs, two LinearLayouts (ll_edit_alipay_info_container and
 * ll_edit_bank_info_container) and a TextView. The inflate overloads load the layout and pass its
 * root to bind. bind checks every ID in a fixed order and either builds the binding or throws
 * naming the first ID it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.ClearEditText;

public final class ActivityModifyPaymentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final EditText alipayAccountName;

  @NonNull
  public final EditText alipayAccountNo;

  @NonNull
  public final EditText alipayIdCardNo;

  /**
   * The four bank fields from bankAccountName to bankIdCardNo are typed ClearEditText, while
   * bankName stays a plain EditText, matching the classes bind assigns them to.
   */
  @NonNull
  public final ClearEditText bankAccountName;

  @NonNull
  public final ClearEditText bankAddress;

  @NonNull
  public final ClearEditText bankCardNo;

  @NonNull
  public final ClearEditText bankIdCardNo;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final LinearLayout editAlipayInfoContainer;

  @NonNull
  public final LinearLayout editBankInfoContainer;

  /**
   * Holds the view with ID tv_save, typed as TextView.
   */
  @NonNull
  public final TextView saveButton;

  private ActivityModifyPaymentAccountInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etAlipayAccountName, @NonNull EditText etAlipayAccountNo,
      @NonNull EditText etAlipayIdCardNo, @NonNull ClearEditText etBankAccountName,
      @NonNull ClearEditText etBankAddress, @NonNull ClearEditText etBankCardNo,
      @NonNull ClearEditText etBankIdCardNo, @NonNull EditText etBankName,
      @NonNull LinearLayout llEditAlipayInfoContainer,
      @NonNull LinearLayout llEditBankInfoContainer, @NonNull TextView tvSave) {
    this.root = rootView;
    this.alipayAccountName = etAlipayAccountName;
    this.alipayAccountNo = etAlipayAccountNo;
    this.alipayIdCardNo = etAlipayIdCardNo;
    this.bankAccountName = etBankAccountName;
    this.bankAddress = etBankAddress;
    this.bankCardNo = etBankCardNo;
    this.bankIdCardNo = etBankIdCardNo;
    this.bankName = etBankName;
    this.editAlipayInfoContainer = llEditAlipayInfoContainer;
    this.editBankInfoContainer = llEditBankInfoContainer;
    this.saveButton = tvSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityModifyPaymentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPaymentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only contributes layout params; the
    // explicit addView below then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_payment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPaymentAccountInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.et_alipay_account_name;
      EditText etAlipayAccountName = rootView.findViewById(id);
      if (etAlipayAccountName == null) {
        break missingId;
      }

      id = R.id.et_alipay_account_no;
      EditText etAlipayAccountNo = rootView.findViewById(id);
      if (etAlipayAccountNo == null) {
        break missingId;
      }

      id = R.id.et_alipay_id_card_no;
      EditText etAlipayIdCardNo = rootView.findViewById(id);
      if (etAlipayIdCardNo == null) {
        break missingId;
      }

      id = R.id.et_bank_account_name;
      // The assignment casts the found view to ClearEditText, so the layout must declare that
      // class for et_bank_account_name, or bind throws ClassCastException instead of the
      // missing-ID exception.
      ClearEditText etBankAccountName = rootView.findViewById(id);
      if (etBankAccountName == null) {
        break missingId;
      }

      id = R.id.et_bank_address;
      ClearEditText etBankAddress = rootView.findViewById(id);
      if (etBankAddress == null) {
        break missingId;
      }

      id = R.id.et_bank_card_no;
      ClearEditText etBankCardNo = rootView.findViewById(id);
      if (etBankCardNo == null) {
        break missingId;
      }

      id = R.id.et_bank_id_card_no;
      ClearEditText etBankIdCardNo = rootView.findViewById(id);
      if (etBankIdCardNo == null) {
        break missingId;
      }

      // bankName is looked up as a plain EditText, unlike the other bank fields, so any EditText
      // subclass in the layout is accepted here.
      id = R.id.et_bank_name;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.ll_edit_alipay_info_container;
      LinearLayout llEditAlipayInfoContainer = rootView.findViewById(id);
      if (llEditAlipayInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_edit_bank_info_container;
      LinearLayout llEditBankInfoContainer = rootView.findViewById(id);
      if (llEditBankInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // All eleven views were found; the root cast needs a CoordinatorLayout at the top of the
      // layout.
      return new ActivityModifyPaymentAccountInfoBinding((CoordinatorLayout) rootView,
          etAlipayAccountName, etAlipayAccountNo, etAlipayIdCardNo, etBankAccountName,
          etBankAddress, etBankCardNo, etBankIdCardNo, etBankName, llEditAlipayInfoContainer,
          llEditBankInfoContainer, tvSave);
    }
    // Lookups run in the order above, so when several IDs are absent only the earliest is
    // reported. If both container IDs were missing, the message names
    // ll_edit_alipay_info_container, given as the full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
