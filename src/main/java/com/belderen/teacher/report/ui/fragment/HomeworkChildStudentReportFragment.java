/*
 * Shows one student's short homework report and lets the teacher follow or unfollow the student or
 * open detail pages. newInstance packs the task, group, student and follow state into arguments,
 * and initView reads them back, attaches a HomeworkReportPresenter and asks it for the report. The
 * presenter answers through the ReportView callbacks. onReportLoaded sets the online flag and
 * renders the name line, the follow button and the score sentence. The follow callbacks flip the
 * local attend flag and post an AttendChangedEvent2 carrying this fragment's position. The card,
 * rate and wrong clicks open HomeworkPersonReportAnalysisActivity with a tab index that depends on
 * the online flag.
 */
package com.belderen.teacher.report.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.mvp.contract.HomeworkReportContract;
import com.belderen.teacher.mvp.event.AttendChangedEvent2;
import com.belderen.teacher.mvp.presenter.HomeworkReportPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.report.ui.activity.HomeworkPersonReportAnalysisActivity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

public class HomeworkChildStudentReportFragment extends BaseFragment implements
    HomeworkReportContract.ReportView {

  /**
   * Argument keys written by newInstance and read by initView; both sides must use the same
   * constants.
   */
  public static final String ARG_POSITION = "position";
  public static final String ARG_TASK_ID = "taskId";
  public static final String ARG_TASK_NAME = "taskName";
  public static final String ARG_GROUP_ID = "groupId";
  public static final String ARG_STUDENT_ID = "studentId";
  public static final String ARG_STUDENT_NAME = "studentName";
  public static final String ARG_SUBJECT = "subject";
  public static final String ARG_ATTEND = "attend";
  @BindView(R.id.rl_container)
  RelativeLayout mRlContainer;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_content)
  TextView mTvContent;
  @BindView(R.id.tv_attend)
  TextView mTvAttend;
  @BindView(R.id.tv_card)
  TextView mTvCard;
  private long taskId;
  private String taskName;
  private int subject;
  private long groupId;
  private long studentId;
  private String studentName;
  private boolean attend;
  /**
   * Index given by the creator, echoed back in AttendChangedEvent2 so receivers can tell which
   * student changed.
   */
  private int position;
  /**
   * Set only in onReportLoaded and false until then, so a click before the report arrives uses the
   * offline tab indices.
   */
  private boolean online;
  private HomeworkReportContract.Presenter presenter;

  /**
   * Colours, resizes and bolds the characters in [start, end) and sets the result. A null view is
   * ignored. textSize is in pixels, as the single-argument AbsoluteSizeSpan takes pixels, and
   * start/end must lie inside text or setSpan throws IndexOutOfBoundsException.
   */
  public static void setBoldHighlightText(
      TextView textView, String text, int color, int textSize, int start, int end) {
    if (textView == null) {
      return;
    }
    Spannable sp = new SpannableString(text);
    sp.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    sp.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(sp);
  }

  /**
   * Values go into the argument bundle rather than fields so they survive the system recreating
   * the fragment; initView reads them back with the same keys.
   */
  public static HomeworkChildStudentReportFragment newInstance(int position, long taskId,
      String taskName, long groupId, long studentId, String studentName,
      boolean attend, int subject) {
    HomeworkChildStudentReportFragment fragment = new HomeworkChildStudentReportFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_POSITION, position);
    bundle.putLong(ARG_TASK_ID, taskId);
    bundle.putString(ARG_TASK_NAME, taskName);
    bundle.putLong(ARG_GROUP_ID, groupId);
    bundle.putLong(ARG_STUDENT_ID, studentId);
    bundle.putString(ARG_STUDENT_NAME, studentName);
    bundle.putBoolean(ARG_ATTEND, attend);
    bundle.putInt(ARG_SUBJECT, subject);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Shows the cancel text with ic_favorite while following, otherwise the follow text with
   * ic_un_favorite; the bound views must exist when it runs.
   */
  private void updateAttendButton() {
    if (attend) {
      mTvAttend.setText(R.string.text_cancel_attend);
      mTvAttend
          .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
    } else {
      mTvAttend.setText(R.string.text_attend);
      mTvAttend
          .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_un_favorite, 0, 0, 0);
    }
  }

  /**
   * Formats the total, the group average and the student score with ScoreUtils and fills them into
   * the template after the task name, in that order. Only the student's score is then highlighted,
   * in orange at 16dp converted to pixels.
   */
  private void bindScoreContent(StudentSimpleReportEntity entity) {
    int textSize = DensityUtils.dp2px(getContext(), 16.0f);
    int color = ContextCompat.getColor(getContext(), R.color.orange_light1);
    double totalScore = entity.getTotalScore();
    double groupAverage = entity.getGroupAverage();
    double studentScore = entity.getStudentScore();

    String totalScoreString = ScoreUtils.formatScore(totalScore);
    String studentScoreString = ScoreUtils.formatScore(studentScore);
    String groupAvgString = ScoreUtils.formatScore(groupAverage);

    String content = getString(R.string.text_homework_simple_report, taskName,
        totalScoreString, groupAvgString, studentScoreString);
    // The highlight starts 6 characters past the start of the fixed marker phrase, so the template
    // must put the score right after it. For example, with the marker at index 12 and a score of
    // "85.5", start is 18 and end is 22. If the phrase is absent, indexOf gives -1 and start
    // becomes 5.
    int start = content.indexOf("你的成绩是") + 6;
    // A null formatted score gives end == start, an empty span.
    int end = start + (studentScoreString != null ? studentScoreString.length() : 0);
    setHighlightText(mTvContent, content, color, textSize, start, end);
    mTvContent.setBackgroundResource(R.drawable.bg_monitor);
  }

  /**
   * Fills the name into the tips template and bolds the first studentName.length() characters, so
   * the template must begin with the name. A 3-character name gives the span [0, 3), and a null
   * name gives an empty span.
   */
  private void showStudentNameTips() {
    String studentNameTips = getString(R.string.text_homework_student_name_tips, studentName);
    int color = ContextCompat.getColor(getContext(), R.color.gray_dark_text);
    int textSize = DensityUtils.dp2px(getContext(), 16.0f);
    int start = 0;
    int end = start + (this.studentName != null ? this.studentName.length() : 0);
    setBoldHighlightText(mTvName, studentNameTips, color, textSize, start, end);
  }

  /**
   * attend comes from the arguments or the latest follow callback, not from the loaded entity.
   */
  private void bindReport(StudentSimpleReportEntity entity) {
    showStudentNameTips();
    updateAttendButton();
    bindScoreContent(entity);
  }

  /**
   * Same as setBoldHighlightText but without the bold style.
   */
  public static void setHighlightText(
      TextView textView, String text, int color, int textSize, int start, int end) {
    if (textView == null) {
      return;
    }
    Spannable sp = new SpannableString(text);
    sp.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    sp.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(sp);
  }

  /**
   * Reads every argument back, then starts the load. An existing presenter is reused, but
   * attachView is called each time. The presenter reports back through the ReportView callbacks
   * below.
   */
  @Override
  public void initView() {
    position = getArguments().getInt(ARG_POSITION);
    taskId = getArguments().getLong(ARG_TASK_ID);
    taskName = getArguments().getString(ARG_TASK_NAME);
    groupId = getArguments().getLong(ARG_GROUP_ID);
    studentId = getArguments().getLong(ARG_STUDENT_ID);
    studentName = getArguments().getString(ARG_STUDENT_NAME);
    attend = getArguments().getBoolean(ARG_ATTEND);
    subject = getArguments().getInt(ARG_SUBJECT);

    if (presenter == null) {
      presenter = new HomeworkReportPresenter();
    }
    presenter.attachView(this);
    showLoading();
    presenter.loadStudentReport(taskId, groupId, studentId);
  }

  @OnClick({R.id.tv_attend, R.id.tv_card, R.id.tv_rate, R.id.tv_wrong})
  public void onClick(View view) {
    int viewId = view.getId();
    Bundle bundle = new Bundle();
    switch (viewId) {
      // The request sent is the opposite of the current attend flag. The progress dialog stays up
      // until a success or failure callback dismisses it.
      case R.id.tv_attend:
        showProgressDialog();
        long teacherId = UserSession.getInstance().getTeacherId();
        if (attend) {
          presenter.cancelAttend(teacherId, studentId);
        } else {
          presenter.attend(teacherId, studentId);
        }
        break;
      // The card view is set to GONE for online reports, so this branch opens tab 0 only while
      // online is false.
      case R.id.tv_card:
        bundle.putLong("taskId", taskId);
        bundle.putLong("groupId", groupId);
        bundle.putLong("studentId", studentId);
        bundle.putString("studentName", studentName);
        bundle.putInt("position", 0);
        bundle.putBoolean("online", online);
        bundle.putBoolean("isHomework", true);
        openActivity(HomeworkPersonReportAnalysisActivity.class, bundle);
        break;
      // These literal keys are what HomeworkPersonReportAnalysisActivity receives, separate from
      // the ARG_ constants. Offline, tab 0 is the card, so rate is 1 and wrong is 2; online, rate
      // is 0 and wrong is 1.
      case R.id.tv_rate:
        bundle.putLong("taskId", taskId);
        bundle.putLong("groupId", groupId);
        bundle.putLong("studentId", studentId);
        bundle.putString("studentName", studentName);
        bundle.putInt("position", online ? 0 : 1);
        bundle.putInt("subject", subject);
        bundle.putBoolean("online", online);
        bundle.putBoolean("isHomework", true);
        openActivity(HomeworkPersonReportAnalysisActivity.class, bundle);
        break;
      case R.id.tv_wrong:
        bundle.putLong("taskId", taskId);
        bundle.putLong("groupId", groupId);
        bundle.putLong("studentId", studentId);
        bundle.putString("studentName", studentName);
        bundle.putInt("position", online ? 1 : 2);
        bundle.putInt("subject", subject);
        bundle.putBoolean("online", online);
        bundle.putBoolean("isHomework", true);
        openActivity(HomeworkPersonReportAnalysisActivity.class, bundle);
        break;
      default:
        break;
    }
  }

  @Override
  public void setPresenter(HomeworkReportContract.Presenter presenter) {

  }

  @Override
  public void onReportLoaded(StudentSimpleReportEntity studentSimpleReportEntity) {
    hideLoading();
    // Only a value of exactly 12 from getOnlineOrOffline counts as online; any other value keeps
    // the card entry visible.
    this.online = studentSimpleReportEntity.getOnlineOrOffline() == 12;
    if (online) {
      // Nothing here sets the card view back to VISIBLE, so once hidden it stays hidden for this
      // instance.
      mTvCard.setVisibility(View.GONE);
    }
    bindReport(studentSimpleReportEntity);
  }

  /**
   * attend is set first so the button refresh and the posted event both see the new state. When
   * attached, the presenter's text is replaced by a local string and the button is refreshed. When
   * detached, both are skipped, since getString needs an attached fragment, and the presenter's
   * text is shown. The event is posted either way.
   */
  @Override
  public void onAttendSuccess(String attendTips) {
    dismissProgressDialog();
    attend = true;
    if (isAdded()) {
      attendTips = getString(R.string.text_attend_success_tips);
      updateAttendButton();
    }
    EventBusHelper.getInstance().post(new AttendChangedEvent2(position, attend));
    showToast(attendTips);
  }

  /**
   * Mirror of onAttendSuccess with attend cleared and the cancel strings used.
   */
  @Override
  public void onCancelAttendSuccess(String cancelAttendTips) {
    dismissProgressDialog();
    attend = false;
    if (isAdded()) {
      cancelAttendTips = getString(R.string.text_cancel_attend_success_tips);
      updateAttendButton();
    }
    EventBusHelper.getInstance().post(new AttendChangedEvent2(position, attend));
    showToast(cancelAttendTips);
  }

  @Override
  public void onNetworkError(String networkTips) {
    // The retry button repeats the initial load with the same task, group and student ids and
    // shows the loading state again.
    showErrorLayout(networkTips, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoading();
        presenter.loadStudentReport(taskId, groupId, studentId);
      }
    });
  }

  /**
   * Detaches before dropping the reference; because the field is then null, a later initView would
   * build a fresh presenter.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
    presenter = null;
  }

  @Override
  public View getContentView() {
    return mRlContainer;
  }

  @Override
  public void onLoadFailed(String message) {
    // Dismisses the progress dialog opened by a follow click and shows the given message.
    dismissProgressDialog();
    showToast(message);
  }

  @Override
  public void onUpdateFailed(String message) {
    dismissProgressDialog();
    showToast(message);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflates without attaching to the container (false), leaving the fragment manager to add the
    // view.
    return inflater.inflate(R.layout.fragment_homework_child_student_report, container, false);
  }
}
