/*
 * Shows a popup on the left where a student is searched for by name or by the hui ke number, and
 * reports the chosen student through SearchCallback. show inflates and binds the layout, sizes and
 * places the popup below two given views, and attaches a StudentInfoPresenter. It then shows only
 * the fields that the report's range controls enable. A search tap passes the exam, subjects,
 * groups and school to the presenter, whose reply arrives in showStudents: a single match is
 * returned at once, otherwise a list dialog lets the user pick. Each dismissal notifies the
 * callback, detaches the presenter and unbinds the views.
 */
package com.belderen.teacher.newreport.customreport.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.customreport.contract.StudentListContract;
import com.belderen.teacher.customreport.presenter.StudentInfoPresenter;
import com.belderen.teacher.newreport.customreport.entity.ConfigDetailInfo;
import com.belderen.teacher.newreport.customreport.entity.StudentInfo;
import com.belderen.teacher.report.util.ReportConfigHelper;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:学生配置菜单
 *
 */
public class ReportSearchConfigMenu implements StudentListContract.StudentListView,
    PopupWindow.OnDismissListener {

  @BindView(R.id.et_student_name)
  EditText mEtStudentName;
  @BindView(R.id.tv_student_search)
  TextView mTvStudentSearch;
  @BindView(R.id.tv_student_name_title)
  TextView mTvStudentNameTitle;
  @BindView(R.id.ll_student_name)
  LinearLayout mLlStudentName;
  @BindView(R.id.line)
  View mLine;
  @BindView(R.id.et_hui_ke_no)
  EditText mEtHuiKeNo;
  @BindView(R.id.tv_hui_ke_search)
  TextView mTvHuiKeSearch;
  @BindView(R.id.tv_hui_ke_no_title)
  TextView mTvHuiKeNoTitle;
  @BindView(R.id.ll_hui_ke_no)
  LinearLayout mLlHuiKeNo;

  private Unbinder unbinder;
  private Activity activity;
  private PopupWindow popupWindow;
  private SearchCallback callback;
  private StudentListContract.StudentListPresenter presenter;
  private int type;
  private String address;
  private String examNo;
  /**
   * Holds just the single examNo given to show, because the presenter query takes a list.
   */
  private List<String> examNoList;
  private long schoolId;
  private List<Long> subjectIds;
  private List<Long> groupIds;

  /**
   * 弹出搜索配置对话框
   */
  public void show(Activity activity, int reportType, String address, String examNo, long schoolId,
      List<Long> subjectIds, List<Long> groupIds, View anchorView, View parentView,
      SearchCallback callback) {
    // Every show call replaces all state and inflates a fresh layout, so text watchers never pile
    // up on an old view.
    this.activity = activity;
    this.type = reportType;
    this.address = address;
    this.examNo = examNo;
    this.schoolId = schoolId;
    this.subjectIds = subjectIds;
    this.groupIds = groupIds;
    this.callback = callback;
    this.examNoList = new ArrayList<>();
    examNoList.add(examNo);
    View view = LayoutInflater.from(this.activity)
        .inflate(R.layout.menu_report_search_config_layout, null);
    unbinder = ButterKnife.bind(this, view);
    // Height example: on a 2340 px screen with a 60 px anchor and a 150 px parent view, the popup
    // is 2130 px tall and is drawn at y = 210, filling the screen below both views.
    int menuWidth = ScreenUtils.dp2px(activity, 220.0F);// 对话框宽度
    int windowHeight = ScreenUtils.getRealScreenHeight(activity);
    int statusHeight = anchorView.getHeight();
    int toolberHeight = parentView.getHeight();
    int menuHeight = windowHeight - statusHeight - toolberHeight;// 对话框高度
    // The true argument makes the popup focusable so the EditTexts can take keyboard input; with
    // the background set and outside touch on, a tap outside closes it and fires onDismiss.
    this.popupWindow = new PopupWindow(view, menuWidth, menuHeight,
        true);
    ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
    popupWindow.setBackgroundDrawable(colorDrawable);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(this);
    popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
    popupWindow
        .showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 0, statusHeight + toolberHeight);

    // onDismiss clears the presenter, so each show after a dismissal creates and attaches a new
    // one.
    if (presenter == null) {
      presenter = new StudentInfoPresenter();
      presenter.attachView(this);
    }
    // Must come after bind, since it reads and changes the bound views.
    updateFieldVisibility();
  }

  public void updateSize(int PopupWindowWidth, int PopupWindowHeight) {
    if (popupWindow != null) {
      popupWindow.update(PopupWindowWidth, PopupWindowHeight);
    }
  }

  /**
   * 关闭popupwindow
   */
  public void dismissPopup() {
    // Clearing the field makes isPopupShowing return false and makes repeat calls harmless;
    // onDismiss still runs through the listener.
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  public boolean isPopupShowing() {
    if (null != popupWindow) {
      return popupWindow.isShowing();
    }
    return false;
  }

  @Override
  public void onDismiss() {
    // Runs for every dismissal, whether from an outside tap or from dismissPopup.
    if (callback != null) {
      callback.onDismiss();
    }
    if (presenter != null) {
      presenter.detachView();
    }
    presenter = null;
    // unbind throws if the bindings were already cleared; the catch turns a repeat dismissal into
    // a log line.
    try {
      unbinder.unbind();
    } catch (Exception e) {
      LogUtils.debug("reportSearchConfigMenu:", "Bindings already cleared.");
    }
  }

  @OnClick({R.id.tv_student_search, R.id.tv_hui_ke_search})
  public void onClick(View view) {
    // The name branch sends the code as null and the code branch sends the name as null, so each
    // query carries exactly one filter. A tap does nothing when no callback is set, because the
    // result could not be delivered.
    switch (view.getId()) {
      case R.id.tv_student_search:
        if (callback != null) {
          String name = mEtStudentName.getText().toString().trim();
          List<Integer> subjectIdList = new ArrayList<>();
          if (subjectIds != null) {
            for (Long subjectId : subjectIds) {
              // intValue keeps only the low 32 bits of each long id, because the presenter query
              // takes Integer subject ids.
              subjectIdList.add(subjectId.intValue());
            }
          }
          presenter.queryStudents(examNoList, subjectIdList, groupIds, schoolId, name, null);
        }
        break;
      case R.id.tv_hui_ke_search:
        if (callback != null) {
          String code = mEtHuiKeNo.getText().toString().trim();
          List<Integer> subjectIdList = new ArrayList<>();
          if (subjectIds != null) {
            for (Long subjectId : subjectIds) {
              subjectIdList.add(subjectId.intValue());
            }
          }
          presenter.queryStudents(examNoList, subjectIdList, groupIds, schoolId, null, code);
        }
        break;
    }
  }

  @Override
  public void setPresenter(StudentListContract.StudentListPresenter presenter) {

  }

  @Override
  public void showStudents(List<StudentInfo> entities) {
    // Exactly one match skips the dialog and closes the popup; zero matches and several matches
    // both go to the picker.
    if (entities.size() == 1) {
      StudentInfo student = entities.get(0);
      callback.onStudentSelected(student.getStudentId(), student.getStudentName());
      dismissPopup();
    } else {
      showStudentPicker(entities);
    }
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.show(activity, message);
  }

  @Override
  public void showError(String errorMsg) {
    ToastUtils.show(activity, errorMsg);
  }

  /**
   * 更新字段显示状态
   */
  private void updateFieldVisibility() {
    // Resets every row to hidden first, so only what the config enables will show. Control id 40
    // shows the name row, 41 the hui ke row and 43 both. Other ids change nothing, and a duplicate
    // id only repeats the same setting.
    List<ConfigDetailInfo> configDetails = loadConfigDetails(type, address);
    mTvStudentNameTitle.setVisibility(View.GONE);
    mLlStudentName.setVisibility(View.GONE);
    mLine.setVisibility(View.GONE);
    mTvHuiKeNoTitle.setVisibility(View.GONE);
    mLlHuiKeNo.setVisibility(View.GONE);
    for (ConfigDetailInfo detail : configDetails) {
      long data = detail.getControlId();
      if (data == 40L) {
        mTvStudentNameTitle.setVisibility(View.VISIBLE);
        mLlStudentName.setVisibility(View.VISIBLE);
      } else if (data == 41L) {
        mTvHuiKeNoTitle.setVisibility(View.VISIBLE);
        mLlHuiKeNo.setVisibility(View.VISIBLE);
      } else if (data == 43L) {
        mTvStudentNameTitle.setVisibility(View.VISIBLE);
        mLlStudentName.setVisibility(View.VISIBLE);
        mTvHuiKeNoTitle.setVisibility(View.VISIBLE);
        mLlHuiKeNo.setVisibility(View.VISIBLE);
      }
    }
    // The divider appears only when both rows are visible, for example with config ids [40, 41] or
    // [43].
    if (mLlStudentName.getVisibility() == View.VISIBLE
        && mLlHuiKeNo.getVisibility() == View.VISIBLE) {
      mLine.setVisibility(View.VISIBLE);
    }
    if (mLlStudentName.getVisibility() == View.VISIBLE) {
      // The ints 40 and 41 passed here only select which search button the watcher toggles.
      addSearchTextWatcher(mEtStudentName, 40);
    }
    if (mLlHuiKeNo.getVisibility() == View.VISIBLE) {
      addSearchTextWatcher(mEtHuiKeNo, 41);
    }
  }

  /**
   * 搜索框输入监听
   */
  private void addSearchTextWatcher(EditText view, int type) {
    // Added only to visible fields, since a hidden field cannot be typed into.
    view.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String s = charSequence.toString();
        // Enables the matching search button whenever the raw text is non-empty, and disables it
        // when the field is cleared.
        if (type == 40) {
          mTvStudentSearch.setEnabled(s.length() > 0);
        } else if (type == 41) {
          mTvHuiKeSearch.setEnabled(s.length() > 0);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * 显示学生选择对话框
   */
  private void showStudentPicker(final List<StudentInfo> students) {
    // Picking a row reports that student and closes the popup, the same as a single match in
    // showStudents.
    new MaterialDialog.Builder(activity)
        .items(students)
        .itemsCallback(new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog materialDialog, View view, int position,
              CharSequence charSequence) {

            StudentInfo selectStudent = students.get(position);
            callback.onStudentSelected(selectStudent.getStudentId(), selectStudent.getStudentName());
            dismissPopup();
          }
        })
        .show();
  }

  /**
   * Delegates to ReportConfigHelper.getRangeControls; updateFieldVisibility reads only each
   * entry's control id.
   */
  public List<ConfigDetailInfo> loadConfigDetails(int reportType, String reportAddress) {
    List<ConfigDetailInfo> configDetails = ReportConfigHelper.getRangeControls(reportType, reportAddress);
    return configDetails;
  }

  /**
   * 搜索回调
   */
  public interface SearchCallback {

    /**
     * 学生选择回调
     */
    void onStudentSelected(long studentId, String studentName);

    /**
     * 错误回调
     */
    void onError(String errorMessage);

    /**
     * 提示回调
     */
    void onNotice(String message);

    /**
     * 关闭回调
     */
    void onDismiss();
  }

}
