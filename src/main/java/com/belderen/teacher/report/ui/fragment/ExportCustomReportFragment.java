/*
 * Screen for exporting a custom report. It shows report templates in a four-column grid, lets the
 * user tick templates one by one or all at once, and sends the chosen template ids with an email
 * address and the exam number. A presenter is created on the first of onLazyLoad or
 * onActivityCreated. Its callbacks drive the screen: showTemplates, showRetryError or
 * showEmptyState for loading, and onExportSent or onRequestError for the export. The allChecked
 * flag is shared between template clicks and the select-all checkbox.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.contract.CustomReportContract;
import com.belderen.teacher.report.presenter.CustomReportPresenter;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;
import com.belderen.teacher.report.ui.adapter.ExportCustomReportAdapter;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExportCustomReportFragment extends BaseFragment implements CustomReportContract.View2 {

  /**
   * Bundle key written by newInstance and read in initView.
   */
  private static final String examNoKey = "examNo";
  @BindView(R.id.ll_container) LinearLayout mLlContainer;
  @BindView(R.id.checkbox) CheckBox mCheckBox;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.et_email) EditText mEtEmail;
  private CustomReportContract.Presenter presenter;
  private String examNo;
  private ExportCustomReportAdapter adapter;
  /**
   * Mirrors the select-all checkbox: template clicks recompute it from the data, and a checkbox
   * click flips it.
   */
  private boolean allChecked;
  /**
   * Null until showTemplates delivers data; it is the same list the adapter shows, so toggling an
   * item changes these objects.
   */
  private List<ExportCustomReportEntity> entities;

  /**
   * initView reads the arguments without a null check, so the fragment must be created through
   * this factory.
   */
  public static ExportCustomReportFragment newInstance(String examNo) {
    ExportCustomReportFragment fragment = new ExportCustomReportFragment();
    Bundle bundle = new Bundle();
    bundle.putString(examNoKey, examNo);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View getContentView() {
    return mLlContainer;
  }

  /**
   * The null check keeps a presenter made earlier in onActivityCreated from being built and
   * attached a second time.
   */
  @Override protected void onLazyLoad() {
    if (presenter == null) {
      presenter = new CustomReportPresenter();
      presenter.attachView(this);
    }
    showLoading();
    presenter.loadTemplates();
  }

  /**
   * Retry repeats the same load that onLazyLoad starts.
   */
  @Override public void showRetryError(String msg) {
    showErrorLayout(msg, new View.OnClickListener() {
      @Override public void onClick(View v) {
        showLoading();
        presenter.loadTemplates();
      }
    });
  }

  @Override public void showEmptyState(String msg) {
    // getString needs an attached fragment, so a detached one falls back to the presenter's
    // message.
    String tips = isAdded() ? getString(R.string.text_custom_report_template_empty) : msg;
    showErrorLayout(tips, null);
  }

  /**
   * Ignored; the fragment builds and attaches its own presenter instead.
   */
  @Override public void setPresenter(CustomReportContract.Presenter presenter) {

  }

  @Override public void initView() {
    Bundle arguments = getArguments();
    examNo = arguments.getString(examNoKey);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
    mRecyclerView.addItemDecoration(
        new GridDividerItemDecoration(10, ContextCompat.getColor(getBaseActivity(), R.color.white)));
    // The adapter is built before any templates arrive; showTemplates later replaces its data.
    adapter = new ExportCustomReportAdapter(entities);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // One tap toggles that template and redraws only its row, then ticks the select-all box
        // exactly when every template is ticked. For example, with 3 templates and 2 already
        // ticked, tapping the third makes isAllChecked true.
        ExportCustomReportEntity item = adapter.getItem(position);
        item.setCheck(!item.isCheck());
        adapter.notifyItemChanged(position);
        allChecked = isAllChecked();
        mCheckBox.setChecked(allChecked);
      }
    });
    mCheckBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
    mCheckBox.setClickable(true);
  }

  @Override public void showTemplates(List<ExportCustomReportEntity> entities) {
    showContentView();
    this.entities = entities;
    adapter.setNewData(this.entities);
  }

  /**
   * A sent export closes the whole screen, unlike onRequestError, which only shows the message.
   */
  @Override public void onExportSent(String msg) {
    // Always dismissed first, because the progress dialog was shown when the export was requested.
    dismissProgressDialog();
    showToast(msg);
    // The callback can arrive after the fragment has lost its activity, so finish is only called
    // when one is present.
    if (getBaseActivity() != null) {
      getBaseActivity().finish();
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (presenter == null) {
      presenter = new CustomReportPresenter();
      presenter.attachView(this);
    }
  }

  @Override public void onRequestError(String msg) {
    dismissProgressDialog();
    showToast(msg);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_export_custom_report, container, false);
  }

  /**
   * The presenter is detached and dropped, so the next onLazyLoad or onActivityCreated builds a
   * fresh one.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
    presenter = null;
  }

  @OnClick({ R.id.checkbox, R.id.btn_ok })
  public void onClick(View view){
    switch (view.getId()) {
      case R.id.checkbox:
        // The stored flag is flipped rather than read from the checkbox. After template taps have
        // set it to true, a box click makes it false and unticks every template, then redraws all
        // rows.
        allChecked = !allChecked;
        setAllChecked();
        adapter.notifyDataSetChanged();
        break;
      case R.id.btn_ok:
        // Nothing is sent unless validation passes. The progress shown here is dismissed by
        // onExportSent or onRequestError.
        if (checkExportInput()) {
          // The address is trimmed the same way as in checkExportInput, so the validated text is
          // the text that gets sent.
          String emailAddress = mEtEmail.getText().toString().trim();
          List<String> templateIds = getCheckedTemplateIds();
          showProgressDialog();
          presenter.exportReport(examNo, emailAddress, templateIds);
        }
        break;
      default:
        break;
    }
  }

  private void setAllChecked() {
    List<ExportCustomReportEntity> data = adapter.getData();
    if (allChecked) {
      for (ExportCustomReportEntity entity : data) {
        entity.setCheck(true);
      }
    } else {
      for (ExportCustomReportEntity entity : data) {
        entity.setCheck(false);
      }
    }
  }

  /**
   * Returns true for null or empty data, because no entry is found unticked.
   */
  private boolean isAllChecked() {
    List<ExportCustomReportEntity> data = adapter.getData();
    if (data != null) {
      for (ExportCustomReportEntity entity : data) {
        if (!entity.isCheck()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Checks run in a fixed order: at least one template, then a non-empty email, then a valid
   * address format. The first failure shows its own toast and returns false.
   */
  private boolean checkExportInput() {
    String emailAddress = mEtEmail.getText().toString().trim();
    boolean hasChecked = false;
    List<ExportCustomReportEntity> data = adapter.getData();
    for (ExportCustomReportEntity entity : data) {
      if (entity.isCheck()) {
        hasChecked = true;
        break;
      }
    }
    if (!hasChecked) {
      showToastRes(R.string.text_choose_export_tips);
    } else if (TextUtils.isEmpty(emailAddress)) {
      showToastRes(R.string.text_email_empty);
    } else if (!ScoreUtils.isValidEmail(emailAddress)) {
      showToastRes(R.string.text_email_error);
    } else {
      return true;
    }
    return false;
  }

  /**
   * Ids come back in adapter order, one for each ticked template.
   */
  private List<String> getCheckedTemplateIds() {
    List<String> templateIds = new ArrayList<>();
    List<ExportCustomReportEntity> data = adapter.getData();
    if (data != null) {
      for (ExportCustomReportEntity entity : data) {
        if (entity.isCheck()) {
          templateIds.add(entity.getTemplateId());
        }
      }
    }
    return templateIds;
  }
}
