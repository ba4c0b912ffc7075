/*
 * Lets the signed-in sub-account search courses by keyword and act on each result row. The search
 * box drives LiveCoursePresenterImpl, whose callbacks (showCourses, showEmptyCourses,
 * showCourseError) fill or replace the CourseAdapter list. A row click stores selectedPosition,
 * courseId, roomId and recordedToken in fields, and later callbacks read those fields. Teacher
 * reassignment goes to SearchTeacherInfoActivity and comes back through onActivityResult to
 * updateCourseTeacher. Joining a class goes through CoursePresenter, whose sign or code replies
 * open a live room. Both presenters are created once in initView, then detached and cleared in
 * onDestroy.
 */
package com.belderen.teacher.live.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract4.CourseActionContract;
import com.belderen.teacher.contract4.LiveCourseContract;
import com.belderen.teacher.presenter2.CoursePresenter;
import com.belderen.teacher.presenter2.LiveCoursePresenterImpl;
import com.belderen.teacher.utils.DateUtils;
import com.belderen.teacher.live.entity.CourseEntity;
import com.belderen.teacher.live.entity.CourseInfo;
import com.belderen.teacher.live.ui.adapter.CourseAdapter;
import com.belderen.teacher.live.ui.dialog.ClassInTipsDialog;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.KeyboardUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchActivity extends BaseActivity implements LiveCourseContract.LiveCourseView,
        CourseActionContract.CourseActionView {

    /**
     * Ties the startActivityForResult2 call for the teacher picker to the matching branch in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_TEACHER = 0x01F4;

    /**
     * Intent extra keys that initView reads, each defaulting to 0 when absent. The values are
     * passed unchanged as filters to searchCourses.
     */
    public static final String EXTRA_SUBJECT_ID = "subjectId";
    public static final String EXTRA_STAGE = "stage";
    public static final String EXTRA_ENTER_YEAR = "enterYear";

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CourseAdapter adapter;

    /**
     * Captured once in initView. Its sub-account id is compared with each course's teacher, and
     * its name and id identify the user when joining live or playback rooms.
     */
    private UserSession account;
    private LiveCourseContract.LiveCoursePresenter presenter;
    private CoursePresenter classInPresenter;
    private int subjectId;
    private int stage;
    private int enterYear;

    /**
     * Read from AppConfigPrefs and passed to both the presenter and the adapter. When true, a tap
     * on play by anyone other than the course's teacher requests a course code instead of showing
     * the start tips.
     */
    private boolean restrictEnter;
    /**
     * Written by showCourseSign just before enterLiveRoom reads it.
     */
    private String enterSign;
    /**
     * Adapter position of the last tapped row. showUpdateCourseTeacherSuccess writes to the row at
     * this position, so it must still point at the same course when that reply arrives.
     */
    private int selectedPosition;

    /**
     * State of the last tapped row. courseId is set on every child click, while roomId and
     * recordedToken are set only by the play button.
     */
    private long courseId;
    private long roomId;
    private String recordedToken;

    /**
     * Joins live room roomId as a Teacher-type user, signed with enterSign; any error message is
     * shown as a toast.
     */
    private void enterLiveRoom(String userName, long userId) {
        String uid = String.valueOf(userId);
        LiveSDKWithUI.LiveRoomUserModel userModel = new LiveSDKWithUI.LiveRoomUserModel(
                userName, "", uid, LPConstants.LPUserType.Teacher);
        LiveSDKWithUI.enterRoom(this, roomId, enterSign, userModel,
                new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                    @Override
                    public void onError(String message) {
                        CourseSearchActivity.this.showToast2(message);
                    }
                });

        // Any enter conflict, whatever its end type, is resolved by calling the supplied exit
        // callback at once, with no prompt to the user.
        LiveSDKWithUI.setEnterRoomConflictListener(new LiveSDKWithUI.RoomEnterConflictListener() {
            @Override
            public void onConflict(Context context, LPConstants.LPEndType lpEndType,
                                   LiveSDKWithUI.LPRoomExitCallback lpRoomExitCallback) {
                lpRoomExitCallback.exit();
            }
        });
    }

    /**
     * Trims the typed text, so "  math " is sent as "math". A blank key shows a hint toast and
     * sends no request. A null presenter, as after onDestroy, makes this a no-op.
     */
    private void search() {
        String key = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToastRes(R.string.live_hint_search_course_key);
        } else {
            if (presenter != null) {
                showLoading();
                // The time window comes from DateUtils, and the other filters come from the intent
                // extras.
                long from = DateUtils.getStartTimestamp();
                long to = DateUtils.getEndTimestamp();

                presenter.searchCourses(from, to, stage, enterYear, subjectId, key);
            }
        }
    }

    /**
     * The null check covers the field being cleared by unbind.
     */
    private void setDeleteButtonVisible(boolean visible) {
        if (mIvDelete != null) {
            mIvDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the class-start tips. Confirming asks CoursePresenter for the sign of courseId, and
     * the reply arrives in showCourseSign or showCourseSignError.
     */
    private void showClassInTips(String message) {
        ClassInTipsDialog dialog = ClassInTipsDialog.newInstanceWithMessage(message);
        dialog.showTips(getSupportFragmentManager(), "classIn");
        dialog.setCallback(new ClassInTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (classInPresenter != null) {
                    showProgressDialog(false);
                    classInPresenter.loadCourseSign(courseId);
                }
            }
        });
    }

    /**
     * Builds a blank, full-width view 16dp high. It is added as the list footer so the last row
     * has space below it.
     */
    private View createFooterView() {
        View view = new View(this);
        int height = ScreenUtils.dp2px(this, 16.0F);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Concatenates each entity's course items in order. For example, entities holding 2 and 3
     * items give 5 rows; an empty input gives an empty list.
     */
    private List<CourseInfo> flattenCourses(List<CourseEntity> entities) {
        List<CourseInfo> courseInfos = new ArrayList<>();
        for (CourseEntity entity : entities) {
            courseInfos.addAll(entity.getCourseItemEntityList());
        }
        return courseInfos;
    }

    /**
     * The local roomId shadows the field and holds it as a string, because the playback SDK takes
     * string ids.
     */
    private void enterPlaybackRoom(String userName, long userId) {
        String roomId = String.valueOf(this.roomId);
        String uid = String.valueOf(userId);
        VideoPlayerConfig config = new VideoPlayerConfig(userName, uid);
        PBRoomUI.enterPBRoom(this, roomId, recordedToken, "-1",
                config, new PBRoomUI.OnEnterPBRoomFailedListener() {
                    @Override
                    public void onEnterPBRoomFailed(String s) {
                        CourseSearchActivity.this.showToast2(s);
                    }
                });
    }

    /**
     * Joins by room code, using the sub-account name read fresh from SessionManager rather than
     * from the account field.
     */
    private void enterRoomByCode(String code) {
        LiveSDKWithUI.enterRoom(this, code, SessionManager.getInstance().getSession().getSubAccountName(),
                new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                    @Override
                    public void onError(String message) {
                        CourseSearchActivity.this.showToast2(message);
                    }
                });
    }

    /**
     * Left empty because both presenters are built and attached in initView.
     */
    @Override
    public void setPresenter(LiveCourseContract.LiveCoursePresenter presenter) {

    }

    @Override
    public void showCourses(List<CourseEntity> entities) {
        hideLoading();
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(flattenCourses(entities));
    }

    @Override
    public void showEmptyCourses(String message) {
        // Shows the fixed search-empty string instead of the server message, with no retry action.
        String empty = getString(R.string.live_text_search_empty);
        showEmptyView(empty, null);
    }

    @Override
    public void showCourseError(String message) {
        // The retry action re-runs search, which reads the current text, so any edit made since
        // the failure is used.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    search();
                }
            }
        });
    }

    @Override
    public void showSpecialCourses(List<CourseEntity> entities) {

    }

    @Override
    public void showSpecialCourseError(String message) {

    }

    /**
     * Updates the tapped row in place, without a new search, from the values the picker returned.
     */
    @Override
    public void showUpdateCourseTeacherSuccess(long subAccountId, String subAccountName) {
        dismissProgressDialog();
        CourseInfo courseInfo = adapter.getItem(selectedPosition);
        courseInfo.setTeacherSubAccountId(subAccountId);
        courseInfo.setTeacherName(subAccountName);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void showUpdateCourseTeacherError(String message) {
        dismissProgressDialog();
        showToast2(message);
    }

    @Override
    public void showCourseSignError(String sign) {
        dismissProgressDialog();
        enterRoomByCode(sign);
    }

    /**
     * Both sign outcomes end in a room. showCourseSignError joins by code, while this one keeps
     * the returned sign in enterSign and joins roomId as the signed-in sub-account.
     */
    @Override
    public void showCourseSign(String sign) {
        dismissProgressDialog();
        enterSign = sign;
        enterLiveRoom(account.getSubAccountName(), account.getSubAccountId());
    }

    /**
     * Reply to loadCourseCode from the restricted path. Success and failure both just dismiss
     * progress and show the text.
     */
    @Override
    public void showCourseCode(String message) {
        dismissProgressDialog();
        showToast2(message);
    }

    @Override
    public void showCourseCodeError(String message) {
        dismissProgressDialog();
        showToast2(message);
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    /**
     * restrictEnter and account must be set before initRecyclerView, because the adapter setup
     * reads both; the presenter also takes restrictEnter.
     */
    public void initView() {
        restrictEnter = AppConfigPrefs.getInstance().isLiveOperationConfig();
        account = SessionManager.getInstance().getSession();

        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0);
        stage = getIntent().getIntExtra(EXTRA_STAGE, 0);
        enterYear = getIntent().getIntExtra(EXTRA_ENTER_YEAR, 0);

        initSearchListeners();
        initRecyclerView();

        // The null checks ensure each presenter is created and attached only once.
        if (presenter == null) {
            presenter = new LiveCoursePresenterImpl(restrictEnter);
            presenter.attachView(this);
        }

        if (classInPresenter == null) {
            classInPresenter = new CoursePresenter();
            classInPresenter.attachView(this);
        }
    }

    public void initSearchListeners() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button is enabled, and the delete icon shown, only while the box
                // holds text.
                mTvSearch.setEnabled(s.length() > 0);
                setDeleteButtonVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The delete icon shows only while the box is focused and not empty.
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setDeleteButtonVisible(mEtSearch.getText().length() > 0);
                } else {
                    setDeleteButtonVisible(false);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false leaves the
                // event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }

    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(this)
                .drawable(R.drawable.line_shape_divider)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        // Starts with no data; showCourses supplies the rows later. The two setters let the
        // adapter render rows based on the restrict flag and on which course the current
        // sub-account teaches.
        adapter = new CourseAdapter(null);
        adapter.setLiveManager(restrictEnter);
        adapter.setCurrentSubAccountId(account.getSubAccountId());
        View footerView = createFooterView();
        adapter.addFooterView(footerView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and courseId are recorded before branching, because the teacher, play
                // and evaluate paths all need them.
                selectedPosition = position;
                int id = view.getId();
                CourseInfo courseInfo = CourseSearchActivity.this.adapter.getData().get(position);
                courseId = courseInfo.getCourseId();
                if (id == R.id.tv_teacher) {
                    // The chosen teacher comes back through onActivityResult under
                    // REQUEST_CODE_TEACHER.
                    startActivityForResult2(SearchTeacherInfoActivity.class, REQUEST_CODE_TEACHER);
                } else if (id == R.id.tv_player) {
                    int statusCode = courseInfo.getCourseStatusCode();

                    roomId = courseInfo.getRoomId();
                    recordedToken = courseInfo.getRecordedToken();

                    // True only when the signed-in sub-account is the course's teacher. With
                    // restrictEnter set, anyone else takes the loadCourseCode path instead of the
                    // start tips.
                    boolean teacher = (account.getSubAccountId() == courseInfo.getTeacherSubAccountId());

                    // Status code 4 always opens playback, whatever restrictEnter and teacher
                    // hold.
                    if (statusCode == 4) {
                        String nickName = account.getSubAccountName();
                        long userId = account.getSubAccountId();
                        enterPlaybackRoom(nickName, userId);
                    } else {
                        if (restrictEnter && !teacher) {
                            if (classInPresenter != null) {
                                showProgressDialog(false);
                                classInPresenter.loadCourseCode(courseId);
                            }
                        } else {
                            // Builds the tips from the grade, the start and end times formatted as
                            // HH:mm:ss, and the course name, filled into the class-in string.
                            String grade = courseInfo.getGrade();
                            long beginTime = courseInfo.getStartTime();
                            long endTime = courseInfo.getEndTime();
                            String beginDate = CommonUtils.formatTimestamp(beginTime, "HH:mm:ss");
                            String endDate = CommonUtils.formatTimestamp(endTime, "HH:mm:ss");
                            String courseName = courseInfo.getCourseName();
                            String tips = getString(R.string.live_text_class_in_info, grade, beginDate, endDate, courseName);
                            showClassInTips(tips);
                        }
                    }
                } else if (id == R.id.tv_evaluate) {
                    // Opens the evaluation screen for the tapped course.
                    Bundle bundle = new Bundle();
                    bundle.putLong(EvaluationResultActivity.EXTRA_COURSE_ID, courseId);
                    startActivityWithBundle(EvaluationResultActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the teacher picker is handled. The returned id defaults to 0 when
        // missing, and the presenter replies through showUpdateCourseTeacherSuccess or
        // showUpdateCourseTeacherError.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TEACHER) {
                showProgressDialog(false);
                long subAccountId = data.getLongExtra("subAccountId", 0L);
                String subAccountName = data.getStringExtra("subAccountName");
                presenter.updateCourseTeacher(courseId, subAccountId, subAccountName);
            }
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_delete) {
            if (mEtSearch != null) {
                // Clearing the text fires the TextWatcher, which disables the search button and
                // hides this icon.
                mEtSearch.setText("");
            }
        } else if (id == R.id.tv_search) {
            // 关闭键盘
            KeyboardUtils.hideKeyboard(mEtSearch);
            search();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling both presenters makes the null checks in search and in the click paths skip work
        // after destruction.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        if (classInPresenter != null) {
            classInPresenter.detach();
            classInPresenter = null;
        }
    }
}
