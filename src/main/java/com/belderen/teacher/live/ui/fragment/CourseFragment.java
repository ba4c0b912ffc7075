/*
 * Shows the signed-in teacher's courses for a date range as a list grouped by day, filtered by
 * stage and enter year and by subject, and routes taps on a course to playback, a live room,
 * teacher reassignment or evaluation results. initView reads the live-operation flag and the
 * session, sets the default filters and range, builds the list, attaches the three presenters and
 * starts the first load. Popup and calendar choices update the filter fields and call loadCourses,
 * while pull-to-refresh calls loadSpecialCourses instead. Presenter results return through the
 * show* callbacks, which rebuild the list, open a room or show a toast. A tapped course's id,
 * position and room are stored in fields and read later when the asynchronous result arrives, and
 * onDestroy detaches and clears every presenter.
 */
package com.belderen.teacher.live.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.contract4.CourseActionContract;
import com.belderen.teacher.contract4.EnterYearContract;
import com.belderen.teacher.contract4.LiveCourseContract;
import com.belderen.teacher.live.entity.CourseEntity;
import com.belderen.teacher.live.entity.CourseInfo;
import com.belderen.teacher.live.entity.CourseSection;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.live.ui.activity.EvaluationResultActivity;
import com.belderen.teacher.live.ui.activity.SearchTeacherInfoActivity;
import com.belderen.teacher.live.ui.adapter.SectionCourseAdapter;
import com.belderen.teacher.live.ui.dialog.ClassInTipsDialog;
import com.belderen.teacher.newreport.report.ui.dialog.CalendarPickerDialog;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.popup.GradeMenuPopup;
import com.belderen.teacher.popup.SubjectMenuPopup;
import com.belderen.teacher.presenter2.CoursePresenter;
import com.belderen.teacher.presenter2.EnterYearPresenterImpl;
import com.belderen.teacher.presenter2.LiveCoursePresenterImpl;
import com.belderen.teacher.utils.DateUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：课程管理
 */

public class CourseFragment extends BaseFragment implements LiveCourseContract.LiveCourseView,
        CourseActionContract.CourseActionView, EnterYearContract.EnterYearView, CalendarPickerDialog.OnDateRangeSelectedListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for SearchTeacherInfoActivity; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_CODE_SEARCH_TEACHER = 500;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.iv_grade_arrow)
    ImageView mIvGradeArrow;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_subject_arrow)
    ImageView mIvSubjectArrow;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Loads course lists and updates a course's teacher; it is created in initView and cleared in
     * onDestroy, after which loadCourses and onRefresh do nothing.
     */
    private LiveCourseContract.LiveCoursePresenter presenter;
    /**
     * Requests the sign (showCourseSign) or the enter code (showCourseCode) needed before opening
     * a live room.
     */
    private CourseActionContract.CourseActionPresenter classInPresenter;
    private EnterYearContract.EnterYearPresenter enterYearPresenter;


    /**
     * Set on each non-header child tap and read later by asynchronous callbacks: the course id by
     * the sign, code and teacher-update requests, the adapter position by
     * showUpdateCourseTeacherSuccess.
     */
    private long selectedCourseId;
    private int selectedPosition;
    /**
     * Empty until the first showEnterYears; onClick uses that emptiness to decide whether to fetch
     * enter years before opening the grade popup.
     */
    private List<EnterYearEntity> enterYearList = new ArrayList<>();
    /**
     * Filled by initSubjectList only when the subject filter is shown; otherwise it stays empty.
     */
    private List<SubjectInfo> subjectList = new ArrayList<>();

    /**
     * Range bounds in milliseconds, first set around the current time in initView and then
     * replaced by calendar choices; both course loads receive them.
     */
    private long startTime;
    private long endTime;

    /**
     * Filter values sent with every load; stage and enterYear start at 0, the same values as the
     * inserted "全部" entry in showEnterYears.
     */
    private int stage;
    private int enterYear;
    private int subjectId;
    private String gradeName;
    private String subjectName;
    private SectionCourseAdapter sectionAdapter;

    /**
     * Copied from the tapped course on a tv_player click and read by enterPlayback and
     * enterLiveRoom.
     */
    private long roomId;
    private String recordedToken;
    /**
     * Set in showCourseSign right before enterLiveRoom reads it.
     */
    private String liveSign;
    /**
     * Session read once in initView; its sub-account id decides isSelf and serves as the identity
     * for entering rooms.
     */
    private UserSession userAccount;

    /**
     * From AppConfigPrefs.isLiveOperationConfig in initView; it controls the subject filter's
     * visibility, is passed to the adapter and the course presenter, and chooses between the
     * enter-code path and the tips dialog for another teacher's course.
     */
    private boolean showSubjectFilter;  //显示学科筛选

    /**
     * 初始化学科数据
     */
    private void initSubjectList() {
        // Rebuilds the fixed subject menu from scratch with "全部" (id 0) first, then ids 1 to 9, 11
        // and 12; there is no id 10.
        subjectList = new ArrayList<>();
        SubjectInfo subjectInfo = new SubjectInfo();
        subjectInfo.setSubjectId(0);
        subjectInfo.setSubjectName("全部");
        subjectList.add(subjectInfo);

        SubjectInfo subjectInfo1 = new SubjectInfo();
        subjectInfo1.setSubjectId(1);
        subjectInfo1.setSubjectName("语文");
        subjectList.add(subjectInfo1);

        SubjectInfo subjectInfo2 = new SubjectInfo();
        subjectInfo2.setSubjectId(2);
        subjectInfo2.setSubjectName("数学");
        subjectList.add(subjectInfo2);

        SubjectInfo subjectInfo3 = new SubjectInfo();
        subjectInfo3.setSubjectId(3);
        subjectInfo3.setSubjectName("英语");
        subjectList.add(subjectInfo3);

        SubjectInfo subjectInfo4 = new SubjectInfo();
        subjectInfo4.setSubjectId(4);
        subjectInfo4.setSubjectName("物理");
        subjectList.add(subjectInfo4);

        SubjectInfo subjectInfo5 = new SubjectInfo();
        subjectInfo5.setSubjectId(5);
        subjectInfo5.setSubjectName("化学");
        subjectList.add(subjectInfo5);

        SubjectInfo subjectInfo6 = new SubjectInfo();
        subjectInfo6.setSubjectId(6);
        subjectInfo6.setSubjectName("生物");
        subjectList.add(subjectInfo6);

        SubjectInfo subjectInfo7 = new SubjectInfo();
        subjectInfo7.setSubjectId(7);
        subjectInfo7.setSubjectName("历史");
        subjectList.add(subjectInfo7);

        SubjectInfo subjectInfo8 = new SubjectInfo();
        subjectInfo8.setSubjectId(8);
        subjectInfo8.setSubjectName("地理");
        subjectList.add(subjectInfo8);

        SubjectInfo subjectInfo9 = new SubjectInfo();
        subjectInfo9.setSubjectId(9);
        subjectInfo9.setSubjectName("政治");
        subjectList.add(subjectInfo9);

        SubjectInfo subjectInfo11 = new SubjectInfo();
        subjectInfo11.setSubjectId(11);
        subjectInfo11.setSubjectName("通用技术");
        subjectList.add(subjectInfo11);

        SubjectInfo subjectInfo12 = new SubjectInfo();
        subjectInfo12.setSubjectId(12);
        subjectInfo12.setSubjectName("信息技术");
        subjectList.add(subjectInfo12);
    }

    /**
     * 进入教室回放
     */
    private void enterPlayback(String subAccountName, long subAccountId) {
        // Enters playback for the stored roomId and recordedToken, using the given name and id as
        // the viewer identity and a fixed comeFrom; a failure is shown only as a toast.
        String accountName = subAccountName;
        String accountNumber = String.valueOf(subAccountId);
        String comeFrom = "-1";
        VideoPlayerConfig playerConfig = new VideoPlayerConfig(accountName, accountNumber);
        PBRoomUI.enterPBRoom(getHostActivity(), String.valueOf(roomId), recordedToken, comeFrom, playerConfig, new PBRoomUI.OnEnterPBRoomFailedListener() {
            @Override
            public void onEnterPBRoomFailed(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 进入教室直播
     */
    private void enterLiveRoomByCode(String enterCode) {
        // Uses the enter code delivered to showCourseCode, with the session's own sub-account
        // name.
        String accountName = SessionManager.getInstance().getSession().getSubAccountName();
        // Enters by code alone with no room id or sign; any SDK error becomes a toast.
        LiveSDKWithUI.enterRoom(getHostActivity(), enterCode, accountName, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 进入教室直播
     */
    private void enterLiveRoom(String subAccountName, long subAccountId) {
        // The SDK needs the host activity, so a detached fragment does nothing here.
        if (getHostActivity() == null) {
            return;
        }
        String nickName = subAccountName;
        String accountNumber = String.valueOf(subAccountId);
        String userAvatar = "";
        // Builds the user as a Teacher with an empty avatar and the sub-account id as the account
        // number.
        LiveSDKWithUI.LiveRoomUserModel userModel =
                new LiveSDKWithUI.LiveRoomUserModel(nickName, userAvatar, accountNumber, LPConstants.LPUserType.Teacher);
        // Uses the roomId from the last tap and the liveSign stored by showCourseSign.
        LiveSDKWithUI.enterRoom(getHostActivity(), roomId, liveSign, userModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
        //被踢监听
        LiveSDKWithUI.setEnterRoomConflictListener(new LiveSDKWithUI.RoomEnterConflictListener() {
            @Override
            public void onConflict(Context context, LPConstants.LPEndType lpEndType, LiveSDKWithUI.LPRoomExitCallback lpRoomExitCallback) {
                // On any login conflict, whatever the end type, the room is exited at once with no
                // prompt.
                lpRoomExitCallback.exit();
            }
        });
    }

    /**
     * 重试加载数据
     */
    private void onRetryClick(View view) {
        // Reloads with the current filters; showCourseError attaches this as the retry action of
        // its error layout.
        loadCourses();
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        // The arguments bundle is empty; the fragment reads all its state from preferences and the
        // session.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新选择时间的文字
     */
    private void updateDateText() {
        // getString needs an attached fragment, so the label is left as it is when detached; both
        // bounds are shown as yyyy-MM-dd.
        if (isAdded()) {
            String text = getString(R.string.live_text_date,
                    DateUtils.formatDate(startTime, "yyyy-MM-dd"),
                    DateUtils.formatDate(endTime, "yyyy-MM-dd"));
            mTvDate.setText(text);
        }
    }

    /**
     * 初始化课程列表
     */
    public void setupRecyclerView() {
        // Pull-to-refresh calls this fragment's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter starts with no data; showCourses and showSpecialCourses later supply it
        // through setNewData.
        sectionAdapter = new SectionCourseAdapter(R.layout.item_course_layout, R.layout.item_course_section_header, null);
        // The adapter gets the flag and the current sub-account id before any data arrives, so
        // they are set on the adapter before the first rows appear.
        sectionAdapter.setLiveManager(showSubjectFilter);
        sectionAdapter.setCurrentSubAccountId(userAccount.getSubAccountId());
        // Appends a 16dp blank footer below the last row.
        sectionAdapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(sectionAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no CourseInfo, so taps on them return early and leave the
                // previous selection fields untouched.
                if (sectionAdapter.getItem(position).isHeader) {
                    return;
                }
                // The position and course id are stored before branching because the teacher
                // search, the sign and the code each complete later and read these fields.
                selectedPosition = position;
                int id = view.getId();
                CourseInfo courseInfo = sectionAdapter.getItem(position).t;
                selectedCourseId = courseInfo.getCourseId();
                if (id == R.id.tv_teacher) {
                    launchActivityForResult(SearchTeacherInfoActivity.class, REQUEST_CODE_SEARCH_TEACHER);
                } else if (id == R.id.tv_player) {
                    int courseStatus = courseInfo.getCourseStatusCode();
                    roomId = courseInfo.getRoomId();
                    recordedToken = courseInfo.getRecordedToken();
                    // isSelf is true when the course's teacher sub-account id equals the
                    // session's.
                    boolean isSelf = userAccount.getSubAccountId() == courseInfo.getTeacherSubAccountId();
                    // 课程回放
                    if (courseStatus == 4) {
                        // Status 4 goes straight to playback with the session identity and no
                        // presenter request; any other status leads to a live room.
                        String accountName = userAccount.getSubAccountName();
                        long accountId = userAccount.getSubAccountId();
                        enterPlayback(accountName, accountId);
                    } else {
                        // With the flag on and another teacher's course, loadCourseCode is called.
                        // Its result arrives in showCourseCode (an enter code) or showCourseCodeError.
                        if (showSubjectFilter && !isSelf) {
                            //上课
                            if (classInPresenter != null) {
                                // The loading dialog shown here is dismissed by showCourseCode or
                                // showCourseCodeError.
                                showLoadingDialog(false);
                                classInPresenter.loadCourseCode(selectedCourseId);
                            }
                        } else {
                            //上课前提示
                            String grade = courseInfo.getGrade();
                            // These locals shadow the range fields; they hold the course's own
                            // times, which are formatted as HH:mm:ss for the tips text.
                            long startTime = courseInfo.getStartTime();
                            long endTime = courseInfo.getEndTime();
                            String startTimeString = CommonUtils.formatTimestamp(startTime, "HH:mm:ss");
                            String endTimeString = CommonUtils.formatTimestamp(endTime, "HH:mm:ss");
                            String courseName = courseInfo.getCourseName();
                            // Tips text is built from grade, start and end time and course name;
                            // confirming the dialog then requests the sign.
                            String classInTips = getString(R.string.live_text_class_in_info, grade, startTimeString, endTimeString, courseName);
                            showClassInTips(classInTips);
                        }
                    }
                } else if (id == R.id.tv_evaluate) {
                    // The evaluation screen receives the selected course id under the key
                    // "courseId".
                    Bundle bundle = new Bundle();
                    bundle.putLong("courseId", selectedCourseId);
                    launchActivity(EvaluationResultActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The flag and session must be read first, because setupRecyclerView and the
        // LiveCoursePresenterImpl constructor both use them.
        showSubjectFilter = AppConfigPrefs.getInstance().isLiveOperationConfig();
        userAccount = SessionManager.getInstance().getSession();
        if (showSubjectFilter) {
            mLlSubject.setVisibility(View.VISIBLE);
            // With the filter on, subject starts at "全部" (id 0) and the menu is built; otherwise
            // the subject is fixed to the session's subject and its selector is hidden, so it
            // cannot change.
            subjectId = 0;
            subjectName = "全部";
            initSubjectList();
        } else {
            mLlSubject.setVisibility(View.GONE);
            subjectId = userAccount.getSubjectCode();
            subjectName = userAccount.getSubjectName();
        }
        mTvSubject.setText(subjectName);
        //默认为全部
        gradeName = getString(R.string.text_all);
        mTvGrade.setText(gradeName);

        // The initial range is derived from the current time through DateUtils.getRangeStart and
        // getRangeEnd.
        long anyTime = System.currentTimeMillis();
        startTime = DateUtils.getRangeStart(anyTime);
        endTime = DateUtils.getRangeEnd(anyTime);
        updateDateText();

        //设置数据
        setupRecyclerView();
        // Each presenter is created and attached only if absent, so a repeated initView reuses the
        // existing ones; the first load comes after all three are attached.
        if (presenter == null) {
            presenter = new LiveCoursePresenterImpl(showSubjectFilter);
            presenter.attachView(this);
        }

        if (classInPresenter == null) {
            classInPresenter = new CoursePresenter();
            classInPresenter.attachView(this);
        }

        if (enterYearPresenter == null) {
            enterYearPresenter = new EnterYearPresenterImpl();
            enterYearPresenter.attachView(this);
        }

        //获取普通课程
        loadCourses();
    }

    /**
     * These getters expose the current filter values.
     */
    public int getStage() {
        return stage;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getEnterYear() {
        return enterYear;
    }

    /**
     * 加载普通课程数据
     */
    public void loadCourses() {
        // The loading layout is shown and the result arrives in showCourses, showEmptyCourses or
        // showCourseError.
        if (presenter != null) {
            showLoadingLayout();
            presenter.loadNormalCourses(startTime, endTime, stage, enterYear, subjectId);
        }
    }

    /**
     * 显示日历控件
     */
    public void showDatePicker() {
        boolean quickSelect = true;
        // The calendar opens preset to the current range, with quick select on; a choice comes
        // back through onDateRangeSelected.
        CalendarPickerDialog dialog = CalendarPickerDialog.newCustomRangeInstance(quickSelect, startTime, endTime, this);
        dialog.show(getHostFragmentManager(), "calendar");
    }

    @Override
    public void onDateRangeSelected(long newStartTime, long newEndTime) {
        // Both bounds are replaced together, then the label and the list are refreshed.
        this.startTime = newStartTime;
        this.endTime = newEndTime;
        updateDateText();
        loadCourses();
    }

    private void showClassInTips(String tips) {
        ClassInTipsDialog dialog = ClassInTipsDialog.newInstanceWithMessage(tips);
        dialog.showTips(getHostFragmentManager(), "classIn");
        // The confirm callback is set after show; only confirming leads to a request, while
        // cancelling sends nothing.
        dialog.setCallback(new ClassInTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The loadCourseSign result arrives in showCourseSign (a sign id, then the live
                // room opens) or in showCourseSignError (a toast).
                if (classInPresenter != null) {
                    //准备上课
                    showLoadingDialog(false);
                    classInPresenter.loadCourseSign(selectedCourseId);
                }
            }
        });
    }

    @Override
    public void showEmptyCourses(String emptyMsg) {
        // The null check covers a cleared view binding, after unbind has set this field to null.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // While attached, the local no-course text replaces emptyMsg; emptyMsg is shown only when
        // the fragment is detached. No retry action is attached.
        String emptyHintMsg = isAdded() ? getString(R.string.live_text_no_course_tips) : emptyMsg;
        showErrorLayout(emptyHintMsg, null);
    }

    @Override
    public void showCourses(List<CourseEntity> resultEntities) {
        //加载数据完成
        showContentLayout();
        // Every successful load replaces the whole list instead of appending to it.
        List<CourseSection> sections = buildSections(resultEntities);
        sectionAdapter.setNewData(sections);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showCourseError(String errorMsg) {
        // Unlike the empty state, the error layout gets a retry action that runs loadCourses
        // again.
        showErrorLayout(errorMsg, view -> onRetryClick(view));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Flattens each day into one header row followed by its courses; for example, days with 2
     * courses and with a null list give header, course, course, header, so a day with no courses
     * still shows its header.
     */
    public List<CourseSection> buildSections(List<CourseEntity> resultEntities) {
        List<CourseSection> sections = new ArrayList<>();
        for (CourseEntity entity : resultEntities) {
            String headerText = DateUtils.formatSectionDate(entity.getDate(), "yyyy-MM-dd", entity.isToday());
            sections.add(new CourseSection(true, headerText, false));
            List<CourseInfo> courseList = entity.getCourseItemEntityList();
            if (courseList != null) {
                for (CourseInfo courseInfo : courseList) {
                    sections.add(new CourseSection(courseInfo));
                }
            }
        }
        return sections;
    }

    @Override
    public View getStatusTargetView() {
        // The loading, content and error layouts target the swipe layout.
        return mSwipeRefreshLayout;
    }

    @Override
    public void showEnterYears(List<EnterYearEntity> resultEntities) {
        // Keeps the presenter's list and inserts a "全部" entry with stage 0 and enterYear 0 at
        // index 0; the list is then non-empty, so later grade taps skip the fetch.
        enterYearList = resultEntities;
        EnterYearEntity enterYearEntity = new EnterYearEntity();
        enterYearEntity.setEnterYear(0);
        enterYearEntity.setStage(0);
        enterYearEntity.setShortDesc("全部");
        enterYearList.add(0, enterYearEntity);
        // Once the list is ready the picker opens, completing the tap that started the fetch.
        dismissProgressDialog();
        //show
        showGradePicker();
    }

    @Override
    public void showEnterYearError(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void showSpecialCourses(List<CourseEntity> resultEntities) {
        // Unlike showCourses, this does not switch the status layout, and an error shows only a
        // toast, so the previous list stays visible.
        List<CourseSection> sections = buildSections(resultEntities);
        sectionAdapter.setNewData(sections);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showSpecialCourseError(String errorMsg) {
        showToast(errorMsg);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showCourseSign(String signId) {
        dismissProgressDialog();
        // The sign is stored first because enterLiveRoom reads it from the field instead of taking
        // it as a parameter.
        liveSign = signId;
        enterLiveRoom(userAccount.getSubAccountName(), userAccount.getSubAccountId());
    }

    @Override
    public void showCourseSignError(String startMsg) {
        dismissProgressDialog();
        showToast(startMsg);
    }

    @Override
    public void showCourseCodeError(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void showCourseCode(String enterCode) {
        dismissProgressDialog();
        // The code-based entry is used for another teacher's course when the subject filter is on.
        enterLiveRoomByCode(enterCode);
    }

    @Override
    public void showUpdateCourseTeacherSuccess(long teacherId, String teacherName) {
        dismissProgressDialog();
        // The row is found by selectedPosition from the last tap; its teacher id and name are
        // changed in place and only that row is redrawn.
        CourseInfo courseItemEntity = sectionAdapter.getItem(selectedPosition).t;
        if (courseItemEntity != null) {
            //更新成员的id和name
            courseItemEntity.setTeacherSubAccountId(teacherId);
            courseItemEntity.setTeacherName(teacherName);
            sectionAdapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void showUpdateCourseTeacherError(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    /**
     * Does nothing; the presenters are created and attached in initView instead.
     */
    @Override
    public void setPresenter(LiveCourseContract.LiveCoursePresenter presenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the teacher search is handled; the id defaults to 0 when the
        // "subAccountId" extra is absent, and the update is sent for the stored course id.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH_TEACHER) {
                showLoadingDialog(false);
                long teacherId = data.getLongExtra("subAccountId", 0);
                String teacherName = data.getStringExtra("subAccountName");
                //更新老师的id和name
                presenter.updateCourseTeacher(selectedCourseId, teacherId, teacherName);
            }
        }
    }

    @OnClick({R.id.ll_grade, R.id.ll_subject, R.id.tv_date})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_subject) {
            showSubjectPicker();
        } else if (id == R.id.ll_grade) {
            // The first grade tap fetches enter years and opens the picker through showEnterYears;
            // errors close the progress dialog and show a toast.
            if (enterYearList.isEmpty()) {
                //获取学段
                showProgressDialog();
                enterYearPresenter.loadEnterYears();
            } else {
                showGradePicker();
            }

        } else if (id == R.id.tv_date) {
            showDatePicker();
        }
    }


    /**
     * 显示学段选择
     */
    private void showGradePicker() {
        // The popup opens anchored to the grade selector with the current stage; a selection made
        // while the host is attached stores stage, enterYear and label, then reloads.
        GradeMenuPopup gradeMenuPopup = new GradeMenuPopup();
        gradeMenuPopup.show(getHostActivity(), mLlGrade, stage, enterYearList);
        gradeMenuPopup.setListener(new GradeMenuPopup.OnGradeSelectListener() {
            @Override
            public void onYearSelected(int selectedStage, int selectedEnterYear, String selectedGradeName) {
                if (stage != selectedEnterYear && getHostActivity() != null) {
                    stage = selectedStage;
                    enterYear = selectedEnterYear;
                    gradeName = selectedGradeName;
                    mTvGrade.setText(gradeName);
                    loadCourses();
                }
            }

            @Override
            public void onDismiss() {
                //设置向下箭头
                Animation rotateDown = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                // The arrow rotates up when the popup opens and down when it is dismissed, both at
                // linear speed.
                rotateDown.setInterpolator(new LinearInterpolator());
                mIvGradeArrow.startAnimation(rotateDown);
            }
        });
        //设置向上箭头
        Animation rotateUp = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        rotateUp.setInterpolator(new LinearInterpolator());
        mIvGradeArrow.startAnimation(rotateUp);
    }

    /**
     * 显示学科选择
     */
    private void showSubjectPicker() {
        SubjectMenuPopup subjectMenuPopup = new SubjectMenuPopup();
        // The subject popup is anchored to its selector and marks the current subject id.
        subjectMenuPopup.show(getHostActivity(), mLlSubject, subjectId, subjectList);
        subjectMenuPopup.setListener(new SubjectMenuPopup.OnSubjectSelectListener() {
            @Override
            public void onSubjectSelected(int selectedSubjectId, String selectedSubjectName) {
                // The list reloads only when a different subject is chosen and the host is still
                // attached.
                if (subjectId != selectedSubjectId && getHostActivity() != null) {
                    subjectId = selectedSubjectId;
                    subjectName = selectedSubjectName;
                    mTvSubject.setText(subjectName);
                    loadCourses();
                }
            }

            @Override
            public void onDismiss() {
                //设置向下箭头
                Animation rotateDown = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                rotateDown.setInterpolator(new LinearInterpolator());
                mIvSubjectArrow.startAnimation(rotateDown);
            }
        });
        //设置向上箭头
        Animation rotateUp = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        rotateUp.setInterpolator(new LinearInterpolator());
        mIvSubjectArrow.startAnimation(rotateUp);
    }

    /**
     * 创建页脚
     */
    private View createFooterView() {
        View v = new View(getHostActivity());
        // A blank spacer 16dp tall, converted to pixels for the layout height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getHostActivity(), 16));
        v.setLayoutParams(params);
        return v;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // Inflated without attaching to the container; CourseFragment_ViewBinding fills the
        // BindView fields and click handlers from a view like this.
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is detached and set to null, so later loads, refreshes and dialog
        // confirms skip their requests.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (classInPresenter != null) {
            classInPresenter.detach();
            classInPresenter = null;
        }
        if (enterYearPresenter != null) {
            enterYearPresenter.detach();
            enterYearPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // Pull-to-refresh reloads through loadSpecialCourses with the same filters and shows
            // no loading layout; its result arrives in showSpecialCourses or
            // showSpecialCourseError.
            presenter.loadSpecialCourses(startTime, endTime, stage, enterYear, subjectId);
        }
    }
}
