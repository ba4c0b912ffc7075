/*
 * Shows the students of one class group and lets the teacher manage it, with the visible actions
 * chosen by the group type read from the launching intent. onCreate reads the extras, builds the
 * list and the more menu, then creates a presenter for the group id. The presenter answers through
 * the ClassManagerView callbacks (showStudents, showEmpty, the show...Result methods), which
 * update the list, the status banner and the progress dialog. Student remark and group name edits
 * go through InputActivity and come back in onActivityResult, while studentPosition ties a list
 * tap to the later dialog, rename and remove calls. Changes are posted on the shared event bus,
 * and a StudentListChangedEvent only sets a flag that onResume turns into a reload.
 */
package com.belderen.teacher.classes.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.classes.entity.StudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.classes.ui.adapter.StudentListAdapter;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.component.ui.ShareDialogFragment;
import com.belderen.teacher.exercisebank.entity.ShareEntity;
import com.belderen.teacher.contract.ClassManagerContract;
import com.belderen.teacher.group.event.GroupListChangedEvent;
import com.belderen.teacher.mvp.event.StudentListChangedEvent;
import com.belderen.teacher.classes.presenter.ClassManagerPresenterImpl;
import com.belderen.teacher.event3.ClassOperationEvent;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.QuickIndexView;
import com.belderen.teacher.view.popupwindow.PopupItem;
import com.belderen.teacher.view.popupwindow.RecyclerPopupWindow;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 虚拟班级、教学班级、行政班级
 */
public class ClassManagerActivity extends LoginBaseActivity implements StudentListAdapter.OnStudentItemClickListener, SwipeRefreshLayout.OnRefreshListener, QuickIndexView.IndexChangedListener, ShareDialogFragment.OnShareOptionListener, ClassManagerContract.ClassManagerView {
    /**
     * These keys are read in init; ARG_GROUP_ID and ARG_ENTER_YEAR are also reused as keys when
     * this screen launches the add-student and search-student screens.
     */
    public static final String ARG_GROUP_ID = "group_id";//组ID，long型
    public static final String ARG_GROUP_NAME = "group_name";//组名称
    public static final String ARG_GROUP_TYPE = "group_type";//班级类型。1、行政班；2、教学班；3、虚拟班
    public static final String ARG_ENTER_YEAR = "enter_year";//入学年份
    public static final String ARG_IS_NEW_CREATE = "is_new_create";//是否新创建的班级，刚创建班级的时候为true
    public static final String ARG_SHARE_CODE = "share_code";//班级号

    /**
     * Request codes that let onActivityResult tell a student remark result from a group name
     * result, since both come from InputActivity under the same "result_text" extra.
     */
    private static final int REQUEST_RENAME_STUDENT = 3000;
    private static final int REQUEST_RENAME_GROUP = 3001;
    /**
     * View fields are filled by the binding class and set back to null by its unbind, so helpers
     * such as hideStudentStatus and hideNewCreateTips check them for null first.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.qiv_letter)
    QuickIndexView mQivLetter;
    @BindView(R.id.tv_student_status)
    TextView mTvStudentStatus;
    @BindView(R.id.ll_student_status)
    LinearLayout mLlStudentStatus;
    @BindView(R.id.tv_add_student)
    TextView mTvAddStudent;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.iv_operation)
    ImageView mIvOperation;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_new_create_tips)
    TextView mTvNewCreateTips;

    private StudentListAdapter studentAdapter;
    /**
     * Last letter chosen in the quick index bar, handed to presenter.locateGroup.
     */
    private String indexWord = "";
    private long groupId;                 // 班级ID
    private String groupName;               // 班级名称
    private int groupType;                  // 班级类型。1、行政班；2、教学班；3、虚拟班
    private int enterYear;                  // 入学年份
    private boolean isNewCreate;              // 是否新创建的班级，刚创建班级的时候为true
    private String shareCode;               // 班级号
    private int eduStageId;// 学段
    /**
     * Set on every tap in onStudentItemClick and read again later by the student dialog,
     * removeStudent and renameStudent, so it must still point at the same student while a dialog
     * or InputActivity is open.
     */
    private int studentPosition;                  // 学生索引
    /**
     * Filled in onActivityResult just before renameStudent sends it to the presenter.
     */
    private String studentRemark;               // 新的备注
    /**
     * Filled in onActivityResult; showRenameGroupResult copies it into groupName on success.
     */
    private String newGroupName;               // 班级名字
    /**
     * Set by the event bus subscriber and cleared in onResume after the reload starts.
     */
    private boolean needRefresh;              // 是否刷新
    /**
     * Once the user closes the banner it stays closed for the life of this activity, because
     * updateStudentStatus checks this flag before showing it again.
     */
    private boolean studentStatusClosed;              // 是否屏蔽学生在班状态
    private ShareDialogFragment shareDialogFragment; // 分享对话框
    private RecyclerPopupWindow morePopupWindow; // listView pop
    private List<PopupItem> morePopupItems;   // listView pop datas
    private ClassManagerContract.ClassManagerPresenter presenter;

    /**
     * Attached to each share dialog in shareInviteCode; every outcome only shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToastRes(R.string.text_share_success);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToastRes(R.string.text_share_failure);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToastRes(R.string.text_share_cancel);
        }
    };

    /**
     * Each button acts only for certain group types: close hides the banner for type 1, add
     * student opens AddStudentActivity for type 2 and the search screen for type 3, the text
     * operation offers leaving the class for type 1, and the icon opens the more menu for any type
     * but 1.
     */
    @OnClick({R.id.iv_close, R.id.tv_add_student, R.id.tv_operation, R.id.iv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Setting the flag here keeps updateStudentStatus from showing the banner again
                // after a later reload.
                if (groupType == 1 && !studentStatusClosed) {
                    mLlStudentStatus.setVisibility(View.GONE);
                    studentStatusClosed = true;
                }
                break;
            case R.id.tv_add_student:
                if (2 == groupType) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(ARG_GROUP_ID, groupId);
                    startActivityWithBundle(AddStudentActivity.class, bundle);
                } else if (3 == groupType) {
                    openSearchStudent();
                }
                break;
            case R.id.tv_operation:
                if (1 == groupType) {
                    showExitClassDialog();
                }
                break;
            case R.id.iv_operation:
                if (groupType != 1) {
                    showMoreMenu();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        // Registered before any load so a StudentListChangedEvent from another screen sets
        // needRefresh; onDestroy unregisters it.
        ClientHolder.getClient().register(this);
        // init must run first because refreshTitle, initMoreMenu and the presenter all read
        // groupName, groupType and groupId taken from the extras there.
        init();
        refreshTitle();
        initMoreMenu();
        presenter = new ClassManagerPresenterImpl(groupId);
        presenter.attachView(this);

        // A group that was just created has no students, so the empty state is shown without a
        // request; otherwise the tip is hidden and the list loads behind the full loading view.
        if (isNewCreate) {
            showEmpty();
        } else {
            mTvNewCreateTips.setVisibility(View.GONE);
            loadStudents(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a progress dialog left open by a pending operation and stops bus delivery
        // before the presenter is detached.
        dismissProgressDialog();
        ClientHolder.getClient().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    private void init() {
        // A missing group id gives 0 and a missing group type gives 1, which hides the add button
        // and the more icon.
        groupId = getIntent().getLongExtra(ARG_GROUP_ID, 0);
        groupName = getIntent().getStringExtra(ARG_GROUP_NAME);
        groupType = getIntent().getIntExtra(ARG_GROUP_TYPE, 1);
        enterYear = getIntent().getIntExtra(ARG_ENTER_YEAR, 0);
        isNewCreate = getIntent().getBooleanExtra(ARG_IS_NEW_CREATE, false);
        shareCode = getIntent().getStringExtra(ARG_SHARE_CODE);
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);

        mSwipeRefresh.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        studentAdapter = new StudentListAdapter(this, -1);
        studentAdapter.setOnStudentItemClickListener(this);
        mRecyclerView.setAdapter(studentAdapter);
        mQivLetter.setOnIndexChangedListener(this);

        // Only groups other than type 1 let the teacher add students.
        if (groupType != 1) {
            mTvAddStudent.setVisibility(View.VISIBLE);
        } else {
            mTvAddStudent.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化更多菜单
     */
    private void initMoreMenu() {
        Resources resources = getResources();
        // 更多菜单
        String[] moreItem = resources.getStringArray(R.array.teaching_class_action_more);
        // Type 3 uses its own item array; the item positions handled in onItemSelected depend on
        // the same type check, so the arrays and the switch must change together.
        if (groupType == 3) {
            moreItem = resources.getStringArray(R.array.virtual_class_action_more);
        }

        // The capacity of 3 is only an initial size; the list holds as many items as the chosen
        // array has.
        morePopupItems = new ArrayList<>(3);
        for (String item : moreItem) {
            PopupItem itemEntity = new PopupItem();
            itemEntity.contentStr = item;
            morePopupItems.add(itemEntity);
        }

        int width = resources.getDimensionPixelSize(R.dimen.view_width_large);
        morePopupWindow = new RecyclerPopupWindow(this, morePopupItems, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setShowItemDivider(true);
        morePopupWindow.setItemSelectListener(new RecyclerPopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(String content, int postion) {
                // For type 3, position 0 shows the class number, 1 renames and 2 deletes; for
                // other types, 0 renames and 1 deletes, and 2 is not reached when the array has
                // two items.
                switch (postion) {
                    case 0:
                        if (groupType == 3) {
                            showInviteNumDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            // TYPE_CLASS_NAME and the current name are passed to InputActivity. The
                            // new name comes back through onActivityResult under
                            // REQUEST_RENAME_GROUP.
                            bundle.putInt("arg_input_type", InputActivity.TYPE_CLASS_NAME);
                            bundle.putString("arg_old_name", groupName);
                            startActivityForResultWithBundle(InputActivity.class, REQUEST_RENAME_GROUP, bundle);
                        }
                        break;
                    case 1:
                        if (groupType == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("arg_input_type", InputActivity.TYPE_CLASS_NAME);
                            bundle.putString("arg_old_name", groupName);
                            startActivityForResultWithBundle(InputActivity.class, REQUEST_RENAME_GROUP, bundle);
                        } else {
                            // The same delete confirmation and deleteGroup call serve both
                            // teaching and virtual groups.
                            showDeleteVirtualClassDialog();
                        }
                        break;
                    case 2:
                        showDeleteVirtualClassDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Called again after a successful rename so the title shows the new name; the text operation
     * view is hidden in both branches and only the more icon depends on the type.
     */
    private void refreshTitle() {
        mTvTitle.setText(groupName);
        if (groupType == 1) {
            mTvOperation.setVisibility(View.GONE);
            mIvOperation.setVisibility(View.GONE);
        } else {
            mTvOperation.setVisibility(View.GONE);
            mIvOperation.setVisibility(View.VISIBLE);
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    /**
     * Hides both the refresh state and the banner; the new-class tip is shown only for types other
     * than 1, and the retry action reloads with the full loading view.
     */
    @Override
    public void showEmpty() {
        hideRefreshing();
        hideStudentStatus();
        if (groupType != 1 && mTvNewCreateTips != null) {
            mTvNewCreateTips.setVisibility(View.VISIBLE);
        } else {
            hideNewCreateTips();
        }

        showStatusView(R.drawable.img_empty_data, getString(R.string.empty_student_list), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStudents(true);
            }
        });
    }

    /**
     * An empty or null message falls back to the generic server error text.
     */
    @Override
    public void showError(String errorMsg) {
        hideRefreshing();
        hideStudentStatus();
        hideNewCreateTips();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getString(R.string.error_server);
        }

        showStatusView(R.drawable.img_empty_data, errorMsg, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStudents(true);
            }
        });
    }

    @Override
    public void showNetworkError() {
        hideRefreshing();
        hideStudentStatus();
        hideNewCreateTips();
        showStatusView(R.drawable.img_error_network, getString(R.string.error_network), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStudents(true);
            }
        });
    }

    /**
     * No click listener is passed here, so unlike the other states there is no retry action.
     */
    @Override
    public void showAccessDenied() {
        hideRefreshing();
        hideStudentStatus();
        hideNewCreateTips();
        showStatusView(R.drawable.img_empty_data, getString(R.string.no_class), "", null);
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefresh;
    }

    /**
     * The swipe gesture already shows its spinner, so the load skips the full loading view;
     * hideRefreshing later clears both.
     */
    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        loadStudents(false);
    }

    /**
     * Pass true for the first load and for retries from a status view, and false when the swipe
     * spinner is already showing.
     */
    private void loadStudents(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        presenter.loadStudents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag after starting the load means several change events received while
        // away cause a single reload.
        if (needRefresh) {
            mSwipeRefresh.setRefreshing(true);
            loadStudents(false);
            needRefresh = false;
        }
    }

    @Override
    public void onIndexSelected(String txt) {
        // The letter is kept and passed to the presenter, which finds where that letter's students
        // start.
        indexWord = txt;
        presenter.locateGroup(indexWord);
        Logger.logDebug("index word: " + indexWord);
    }

    @Override
    public void onIndexReleased() {

    }

    /**
     * Students marked inactive cannot be edited or removed, so tapping one only shows a warning.
     */
    @Override
    public void onStudentItemClick(View v, int position, boolean isActive) {
        studentPosition = position;
        if (isActive) {
            showStudentMoreDialog();
        } else {
            showToastRes(R.string.warning_can_not_be_operated);
        }
    }

    private void showStudentMoreDialog() {
        new MaterialDialog.Builder(this).items(R.array.dialog_class_student_more).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // The student is looked up again when an item is chosen; if the adapter no longer
                // has a student at the saved position, the selection does nothing.
                BaseStudentEntity student = studentAdapter.getStudent(studentPosition);
                if (student == null) {
                    return;
                }

                switch (position) {
                    case 0:
                        // 备注
                        Bundle bundle = new Bundle();
                        // TYPE_DEFAULT edits a student remark. The result returns under
                        // REQUEST_RENAME_STUDENT.
                        bundle.putInt("arg_input_type", InputActivity.TYPE_DEFAULT);
                        // The student's current name is given as the old value shown in
                        // InputActivity.
                        bundle.putString("arg_old_name", student.studentName);
                        startActivityForResultWithBundle(InputActivity.class, REQUEST_RENAME_STUDENT, bundle);
                        break;
                    case 1:
                        showRemoveStudentDialog();
                        break;
                    default:
                        break;
                }
            }
        }).negativeText(R.string.btn_cancel).show();
    }

    @Override
    public void setPresenter(ClassManagerContract.ClassManagerPresenter presenter) {

    }

    /**
     * show: 移除学生的对话框
     */
    private void showRemoveStudentDialog() {
        new MaterialDialog.Builder(this).content(R.string.remove_student).positiveText(R.string.btn_ok).negativeText(R.string.btn_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                removeStudent();
            }
        }).show();
    }

    /**
     * remove: 移除学生
     */
    private void removeStudent() {
        showProgressDialog();
        BaseStudentEntity student = studentAdapter.getStudent(studentPosition);
        if (student != null) {
            presenter.removeStudent(student.studentId);
        }
    }

    /**
     * On success the list is redrawn and the banner recomputed from the new inactive count; the
     * server message is preferred and a generic success or failure text is used when it is empty.
     */
    @Override
    public void showRemoveStudentResult(boolean isSuccess, String message, int inActiveCount) {
        dismissProgressDialog();
        if (isSuccess) {
            if (studentAdapter != null) {
                studentAdapter.notifyDataSetChanged();
            }
            updateStudentStatus(inActiveCount);
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_suc) : message);
        } else {
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    /**
     * 隐藏新创建班级的提示
     */
    private void hideNewCreateTips() {
        if (mTvNewCreateTips != null && mTvNewCreateTips.getVisibility() == View.VISIBLE) {
            mTvNewCreateTips.setVisibility(View.GONE);
        }
    }

    /**
     * hide: 隐藏学生在班和离班状态
     */
    private void hideStudentStatus() {
        if (mLlStudentStatus != null && mLlStudentStatus.getVisibility() == View.VISIBLE) {
            mLlStudentStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGroupLetters(String[] letters) {
        mQivLetter.setIndexArray(letters);
    }

    @Override
    public void showStudents(List<StudentEntity> students, SparseArray<StudentNamePinYin> namePinYins, int inActiveCount) {
        hideRefreshing();
        hideNewCreateTips();
        studentAdapter.setData(students, namePinYins);
        updateStudentStatus(inActiveCount);
    }

    /**
     * update: 更新学生在班和离班状态
     *
     * @param inActiveCount 离班人数
     */
    private void updateStudentStatus(int inActiveCount) {
        // The banner appears only for type 1, while not closed, with at least one inactive
        // student; for example 30 students with 4 inactive fill the text with 26 and 4.
        if (groupType == 1 && !studentStatusClosed && inActiveCount > 0 && mLlStudentStatus != null) {
            mLlStudentStatus.setVisibility(View.VISIBLE);
            mTvStudentStatus.setText(getString(R.string.student_list_status, (studentAdapter.getStudentCount() - inActiveCount), inActiveCount));
        } else {
            hideStudentStatus();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Negative positions are ignored, leaving the list where it is.
        if (position >= 0) {
            LinearLayoutManager groupLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            groupLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * The message is shown in both cases; on success the group list listeners are notified, then
     * finish runs 200 ms later through the base class handler.
     */
    @Override
    public void showDeleteGroupResult(boolean isSuccess, String message) {
        dismissProgressDialog();
        showToast2(message);
        if (isSuccess) {
            ClientHolder.getClient().post(new GroupListChangedEvent());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
        }
    }

    @Override
    public void showRenameStudentResult(boolean isSuccess, String message) {
        dismissProgressDialog();
        if (isSuccess) {
            if (studentAdapter != null) {
                studentAdapter.notifyDataSetChanged();
            }
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_suc) : message);
        } else {
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    /**
     * The title takes newGroupName, the value saved in onActivityResult, then refreshTitle redraws
     * it and group list listeners are told of the change.
     */
    @Override
    public void showRenameGroupResult(boolean isSuccess, String newName) {
        dismissProgressDialog();
        if (isSuccess) {
            showToastRes(R.string.common_operate_suc);
            groupName = newGroupName;
            refreshTitle();
            ClientHolder.getClient().post(new GroupListChangedEvent());
        } else {
            showToastRes(R.string.common_operate_fail);
        }
    }

    /**
     * 显示班级号
     */
    private void showInviteNumDialog() {
        // Shows the class number with only a cancel button.
        new MaterialDialog.Builder(this).title(R.string.class_invite_num).content(shareCode).negativeText(R.string.btn_cancel).show();
    }

    /**
     * 显示更多菜单
     */
    private void showMoreMenu() {
        // Drops the popup below the more icon; the items and their actions were set up once in
        // initMoreMenu.
        morePopupWindow.showDropDown(mIvOperation, -1);
    }

    /**
     * 显示删除虚拟班级对话框
     */
    private void showDeleteVirtualClassDialog() {
        new MaterialDialog.Builder(this).content(R.string.del_virtual_class_tips).positiveText(R.string.delete).negativeText(R.string.btn_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                deleteClass();
            }
        }).show();
    }

    /**
     * 删除班级
     */
    private void deleteClass() {
        showProgressDialog();
        presenter.deleteGroup();
    }

    /**
     * Only sets a flag, so the reload waits until onResume and runs once the screen is visible
     * again.
     */
    @Subscribe
    public void onRefresh(StudentListChangedEvent event) {
        needRefresh = true;
    }

    /**
     * 显示退出班级对话框
     */
    private void showExitClassDialog() {
        new MaterialDialog.Builder(this).content(R.string.exit_class_tips).positiveText(R.string.btn_ok).negativeText(R.string.btn_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                exitClass();
            }
        }).show();
    }

    /**
     * 退出班级
     */
    private void exitClass() {
        showProgressDialog();
        presenter.exitGroup();
    }

    /**
     * On success two bus events are posted, one for group list listeners and one
     * ClassOperationEvent of type 3, and the screen closes at once.
     */
    @Override
    public void showExitGroupResult(boolean isSuccess, String message) {
        dismissProgressDialog();
        if (isSuccess) {
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_suc) : message);
            ClientHolder.getClient().post(new GroupListChangedEvent());
            ClientHolder.getClient().post(new ClassOperationEvent().setType(3));
            finish();
        } else {
            showToast2(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    /**
     * open: 打开搜索学生界面，添加学生
     */
    private void openSearchStudent() {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_GROUP_ID, groupId);
        bundle.putInt(ARG_ENTER_YEAR, enterYear);
        startActivityWithBundle(SearchStudentActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled here, and it expects data to carry the new text under
        // "result_text"; any other result goes to the base class.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_RENAME_STUDENT) {
                studentRemark = data.getStringExtra("result_text");
                renameStudent();
            } else if (requestCode == REQUEST_RENAME_GROUP) {
                newGroupName = data.getStringExtra("result_text");
                renameGroup();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * rename: 重命名
     */
    private void renameStudent() {
        showProgressDialog();
        BaseStudentEntity student = studentAdapter.getStudent(studentPosition);
        if (student != null) {
            // Sends the student id together with the remark typed in InputActivity.
            presenter.renameStudent(student.studentId, studentRemark);
        }
    }

    /**
     * rename: 重命名
     */
    private void renameGroup() {
        showProgressDialog();
        // The name sent here is kept in newGroupName so showRenameGroupResult can apply it to the
        // title.
        presenter.renameGroup(newGroupName);
    }

    /**
     * 分享邀请码
     */
    private void shareInviteCode() {
        String text = "班级号: " + shareCode;
        // An earlier share dialog is removed in the same transaction before the new one is added,
        // so only one is attached under TAG.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (shareDialogFragment != null) {
            ft.remove(shareDialogFragment);
        }

        shareDialogFragment = ShareDialogFragment.newInstance("邀请学生加入班级", "邀请您加入班级", text, "http://app.classroom.example/", null);
        shareDialogFragment.setShareListener(shareListener);

        // One extra entry is added to the standard share targets for copying the class number.
        ArrayList<ShareEntity> shareEntities = new ArrayList<>(1);

        ShareEntity shareEntity1 = new ShareEntity();
        shareEntity1.setName(getString(R.string.copy_share_code));
        shareEntity1.setIcon(R.drawable.ic_share_mail);
        shareEntities.add(shareEntity1);

        shareDialogFragment.setExtraEntities(shareEntities);
        ft.add(shareDialogFragment, TAG);
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示邀请对话框
     */
    private void showVirtualClassInviteDialog() {
        new MaterialDialog.Builder(this).items(R.array.virtual_class_invite).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        // 分享
                        shareInviteCode();
                        break;
                    case 1:
                        // 添加学生
                        openSearchStudent();
                        break;
                    default:
                        break;
                }
            }
        }).negativeText(R.string.btn_cancel).show();
    }

    @Override
    public void onShareOptionSelected(int shareItemPosition) {
        // Position 2 in the share dialog's options copies the class number itself, not the full
        // share text, to the clipboard.
        if (2 == shareItemPosition) {
            // 复制到粘贴板
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Text", shareCode));
            showToast2("已经复制到粘贴板");
        }
    }

    /**
     * 隐藏下拉刷新
     */
    private void hideRefreshing() {
        // Called by every result path, so it ends both the full loading view and the swipe
        // spinner; the spinner is touched only when it is running.
        hideLoading();
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
