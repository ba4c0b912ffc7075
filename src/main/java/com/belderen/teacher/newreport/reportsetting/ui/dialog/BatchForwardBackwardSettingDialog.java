/*
 * Runs a modal dialog where the user picks a group category from a spinner, checks groups in a
 * three-column grid and types two numbers, then sends the category name, the checked group ids and
 * both numbers to GroupSettingCallback. The category-to-groups map comes from newInstance;
 * initView shows the first key, and the spinner swaps which list groupConfigInfos and the adapter
 * point at. Check marks are stored on the GroupConfigInfo objects themselves, so they persist
 * across category switches, while checkInput and submitSettings look only at the currently shown
 * list.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BatchForwardBackwardSettingDialog extends DialogFragment {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.spinner)
  MaterialSpinner mSpinner;
  @BindView(R.id.et_forward)
  EditText mEtForward;
  @BindView(R.id.et_backward)
  EditText mEtBackward;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  private Context context;

  private static final String ARG_ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";

  private int analysisDimensionCode;

  /**
   * The list of the selected category, shared with the adapter; it starts empty and is replaced
   * from groupInfoMaps.
   */
  private List<ForwardBackwardConfigInfo.GroupConfigInfo>
      groupConfigInfos = new ArrayList<>();

  private String selectedGroupName;

  /**
   * The LinkedHashMap key order sets the spinner order and which category is shown first.
   */
  private LinkedHashMap<String, List<ForwardBackwardConfigInfo.GroupConfigInfo>>
      groupInfoMaps = new LinkedHashMap<>();

  private GroupSettingCallback callback;

  private GroupAdapter adapter;

  /**
   * Kept so onConfigurationChanged can resize its window.
   */
  private MaterialDialog dialog;

  public static BatchForwardBackwardSettingDialog newInstance(int analysisDimensionCode,
      LinkedHashMap<String, List<ForwardBackwardConfigInfo.GroupConfigInfo>> groupInfoMaps
  ) {
    BatchForwardBackwardSettingDialog fragment = new BatchForwardBackwardSettingDialog();
    Bundle args = new Bundle();
    args.putInt(ARG_ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
    fragment.setArguments(args);
    // The map goes into the field, not the arguments Bundle, so an instance made any other way
    // keeps its empty map and initView stops after setting the title.
    fragment.groupInfoMaps = groupInfoMaps;
    return fragment;
  }

  public void setCallback(GroupSettingCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
  }

  @OnClick({R.id.btn_ok, R.id.btn_cancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_ok:
        // A failed check leaves the dialog open with a toast shown.
        if (checkInput()) {
          submitSettings();
          dismiss();
        }
        break;
      case R.id.btn_cancel:
        dismiss();
        break;
      default:
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Requires onCreateDialog to have run, since dialog is read here. After a configuration change
    // the height is fixed to two thirds of the screen, e.g. 1920 pixels gives 1280, while the
    // width still wraps its content.
    Window window = dialog.getWindow();
    if (window != null) {
      final WindowManager.LayoutParams wlp = window.getAttributes();
      int screenHeight = ScreenUtils.getScreenHeight(context);
      wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
      wlp.height = screenHeight * 2 / 3;
      window.setAttributes(wlp);
    }
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View customView = LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_batch_forward_backward_setting_layout, null, false);
    context = getContext();
    ButterKnife.bind(this, customView);
    analysisDimensionCode = getArguments().getInt(ARG_ANALYSIS_DIMENSION_CODE);
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
        .customView(customView, false);
    dialog = builder.build();
    // At creation both dimensions wrap their content; only a configuration change switches to the
    // fixed height.
    Window window = dialog.getWindow();
    if (window != null) {
      final WindowManager.LayoutParams wlp = window.getAttributes();
      wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
      wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(wlp);
    }
    dialog.setCanceledOnTouchOutside(false);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setDimAmount(0.5f);
    }
    initView();
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (getFragmentManager() != null) {
      super.onDismiss(dialog);
    }
  }

  /**
   * Passes when at least one group in the shown category is checked and both fields are non-empty
   * after trimming. Groups are checked first, so with neither condition met only the group toast
   * appears.
   */
  private boolean checkInput() {
    boolean isChecked = false;
    for (ForwardBackwardConfigInfo.GroupConfigInfo groupInfo : groupConfigInfos) {
      if (groupInfo.isChecked()) {
        isChecked = true;
        break;
      }
    }
    String forwardValue = mEtForward.getText().toString().trim();
    String backwardValue = mEtBackward.getText().toString().trim();
    if (!isChecked) {
      ToastUtils.showToast(context, context.getString(R.string.text_choose_group_tips));
      return false;
    } else if (TextUtils.isEmpty(forwardValue) || TextUtils.isEmpty(backwardValue)) {
      ToastUtils.showToast(context, context.getString(R.string.text_input_number));
      return false;
    }
    return true;
  }

  /**
   * Collects ids of checked groups in list order and parses the trimmed texts as ints; the forward
   * value goes in the startRank slot and the backward value in endRank. Nothing is sent when no
   * callback is set, though onClick still dismisses.
   */
  private void submitSettings() {
    if (callback != null) {
      List<Long> groupIds = new ArrayList<>();
      for (ForwardBackwardConfigInfo.GroupConfigInfo groupInfo : groupConfigInfos) {
        if (groupInfo.isChecked()) {
          groupIds.add(groupInfo.getGroupId());
        }
      }
      String forwardValue = mEtForward.getText().toString().trim();
      String backwardValue = mEtBackward.getText().toString().trim();
      callback
          .onSettingConfirmed(selectedGroupName, groupIds,
              Integer.parseInt(forwardValue), Integer.parseInt(backwardValue));
    }
  }

  private void initView() {
    // Code 3 selects the rank title; any other code, including 0 from missing arguments, selects
    // the rank-rate title.
    if (analysisDimensionCode == 3) {
      mTvTitle.setText(R.string.text_batch_forward_backward_setting_by_rank_title);
    } else {
      mTvTitle.setText(R.string.text_batch_forward_backward_setting_by_rank_rate_title);
    }

    List<String> groupNames = new ArrayList<>(groupInfoMaps.keySet());
    // An empty map leaves the spinner and grid unset, so the dialog shows only the title.
    if (groupNames.size() == 0) {
      return;
    }
    selectedGroupName = groupNames.get(0);
    if (groupInfoMaps != null
        && groupInfoMaps.containsKey(selectedGroupName)) {
      groupConfigInfos = groupInfoMaps.get(selectedGroupName);
    }
    mSpinner.setText(selectedGroupName);
    mSpinner.setItems(groupNames);
    mSpinner.setOnItemSelectedListener(
        new MaterialSpinner.OnItemSelectedListener<String>() {
          @Override
          public void onItemSelected(MaterialSpinner view, int position,
              long id, String item) {
            // A name that is not a key keeps the previous list; otherwise the new list is handed
            // to the same adapter so the grid redraws.
            selectedGroupName = item;
            if (groupInfoMaps.containsKey(selectedGroupName)) {
              groupConfigInfos = groupInfoMaps.get(selectedGroupName);
            }
            if (groupConfigInfos == null) {
              return;
            }
            adapter.setNewData(groupConfigInfos);
          }
        }
    );
    // A null list for the first category skips the grid setup, leaving adapter null.
    if (groupConfigInfos == null) {
      return;
    }
    GridLayoutManager manager = new GridLayoutManager(context, 3);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(
        new GridDividerItemDecoration(3, ContextCompat.getColor(context, R.color.white)));
    adapter = new GroupAdapter(groupConfigInfos);
    mRecyclerView.setAdapter(adapter);
    // Tapping a group toggles its checked state
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The outer adapter is reached through the qualified this because the parameter named
        // adapter hides the field. Flipping the flag on the data object and notifying that
        // position rebinds the checkbox through convert.
        boolean isChecked = BatchForwardBackwardSettingDialog.this.adapter.getItem(position)
            .isChecked();
        BatchForwardBackwardSettingDialog.this.adapter.getItem(position)
            .setChecked(!isChecked);
        BatchForwardBackwardSettingDialog.this.adapter.notifyItemChanged(position);
      }
    });
  }

  /**
   * Binds each group to item_check_layout, showing its name and a checkbox that mirrors its
   * checked flag.
   */
  public class GroupAdapter extends
      BaseQuickAdapter<ForwardBackwardConfigInfo.GroupConfigInfo, BaseViewHolder> {

    public GroupAdapter(
        List<ForwardBackwardConfigInfo.GroupConfigInfo> data) {
      super(R.layout.item_check_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
        ForwardBackwardConfigInfo.GroupConfigInfo item) {
      TextView tvName = helper.getView(R.id.tv_name);
      tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      tvName.setText(item.getGroupName());
      helper.setChecked(R.id.cb_check, item.isChecked());
    }
  }

  /**
   * startRank and endRank carry the forward and backward field values.
   */
  public interface GroupSettingCallback {

    void onSettingConfirmed(String selectedGroupName, List<Long> groupIds, int startRank, int endRank);
  }
}
