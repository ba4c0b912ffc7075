/*
 * Lets the user choose which parts of a homework report to export, then delivers them by email or
 * as a shared link to WeChat or QQ. init reads the task and class from the intent and builds a
 * four-column grid of selectable items from a string array. It also wires the item, select-all and
 * all-class handlers, which keep allSelected and the select-all box in step with the enabled
 * items. Tapping OK checks that something is selected, then asks the presenter either to email the
 * report or to export a file, whose path returns through onExportFileSuccess and feeds the share
 * actions. The presenter is attached in init and detached in onDestroy.
 */
package com.belderen.teacher.report.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiConfig;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.AppPrefs;
import com.belderen.teacher.mvp.contract.ExportHomeworkContract;
import com.belderen.teacher.mvp.presenter.ExportHomeworkPresenterImpl;
import com.belderen.teacher.report.datasource.ExportHomeworkItem;
import com.belderen.teacher.report.ui.adapter.ExportHomeworkAdapter;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：导出作业学情报告
 *
 */
public class ExportHomeworkReportActivity extends BaseActivity implements ExportHomeworkContract.ExportHomeworkView {

    /**
     * Intent extra keys read in init; a missing id extra falls back to 0, and a groupId of 0 or
     * less means no single class.
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_TASK_NAME = "taskName";
    public static final String EXTRA_GROUP_NAME = "groupName";
    public static final String EXTRA_SUBJECT_NAME = "subjectName";
    /**
     * Delivery modes chosen by the three share rows; shareType starts as email.
     */
    private static final int SHARE_TYPE_EMAIL = 1, SHARE_TYPE_WECHAT = 2, SHARE_TYPE_QQ = 3;
    @BindView(R.id.ck_all_class)
    CheckBox mCkAllClass;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_email)
    ImageView mIvEmail;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_qq)
    ImageView mIvQQ;

    private ExportHomeworkContract.ExportHomeworkPresenter presenter;
    private ExportHomeworkAdapter adapter;
    /**
     * Mirrors the select-all box; item clicks, the all-class toggle and select-all taps each
     * recompute or flip it.
     */
    private boolean allSelected;
    private long groupId;
    private long taskId;
    private String taskName;
    private String groupName;
    private String subjectName;
    /**
     * Set by onExportFileSuccess. While it is empty, a WeChat or QQ tap exports first; once it is
     * set, later taps share the same file without exporting again.
     */
    private String filePath;
    /**
     * Absolute link to the exported file, used to build shareText and the share page URL.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareText;
    private int shareType = SHARE_TYPE_EMAIL;
    /**
     * Only reports the share outcome with a toast; no state changes.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_homework_report);
        init();
    }

    private void init() {
        if (presenter == null) {
            presenter = new ExportHomeworkPresenterImpl();
        }
        presenter.attachView(this);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0L);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0L);
        taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        subjectName = getIntent().getStringExtra(EXTRA_SUBJECT_NAME);
        // The all-class box appears only when the stored preference allows exporting for all
        // classes.
        if (AppPrefs.getInstance().canExportAllClass()) {
            mCkAllClass.setVisibility(View.VISIBLE);
        } else {
            mCkAllClass.setVisibility(View.GONE);
        }
        List<ExportHomeworkItem> exportItemList = new ArrayList();
        // One item per string, with 1-based ids: a five-entry array gives ids 1 to 5, and id 5,
        // the last, is the item that depends on class scope.
        String[] itemArray = getResources().getStringArray(R.array.report_item_array);
        int length = itemArray.length;
        for (int i = 0; i < length; i++) {
            ExportHomeworkItem exportHomeworkItem = new ExportHomeworkItem();
            exportHomeworkItem.setId(i + 1);
            exportHomeworkItem.setName(itemArray[i]);
            // The last item needs a single class or the all-class option
            if (i == (length - 1) && groupId <= 0 && !mCkAllClass.isChecked()) {
                exportHomeworkItem.setEnabled(false);
            } else {
                exportHomeworkItem.setEnabled(true);
            }
            exportItemList.add(exportHomeworkItem);
        }
        mRecyclerView.setHasFixedSize(true);
        // Lays the items out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(10, ContextCompat.getColor(this, R.color.white)));
        adapter = new ExportHomeworkAdapter(exportItemList);
        mRecyclerView.setAdapter(adapter);
        // Ignores disabled items. Otherwise it flips the item's selection and recomputes
        // allSelected, so the select-all box shows whether every enabled item is now selected.
        // Example: with three enabled items and two selected, selecting the third sets the box to
        // checked.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field, since the listener's adapter parameter
                // shadows it.
                ExportHomeworkItem item = (ExportHomeworkItem) ExportHomeworkReportActivity.this.adapter.getItem(position);
                if (!item.isEnabled()) {
                    return;
                }
                item.setSelected(!item.isSelected());
                ExportHomeworkReportActivity.this.adapter.notifyItemChanged(position);
                allSelected = isAllSelected();
                mCheckBox.setChecked(allSelected);
            }
        });
        updateShareTypeIcons();
        mCheckBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
        mCheckBox.setClickable(true);

        mCkAllClass.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
        mCkAllClass.setClickable(true);
        mCkAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the last item depends on the all-class box, so only its position is
                // refreshed at the end.
                int lastIndex = adapter.getItemCount() - 1;
                // With no single class and all-class off, the last item is disabled and
                // deselected. The box is then resynced, which may turn it checked if every other
                // item is selected.
                if (groupId <= 0 && !isChecked) {
                    ((ExportHomeworkItem) adapter.getItem(lastIndex)).setEnabled(false);
                    ((ExportHomeworkItem) adapter.getItem(lastIndex)).setSelected(false);
                    allSelected = isAllSelected();
                    mCheckBox.setChecked(allSelected);
                } else {
                    // Recomputed before the last item is touched. The last item is enabled; if
                    // every other enabled item is already selected, it is selected too, so the
                    // select-all box stays true.
                    allSelected = isAllSelected();
                    mCheckBox.setChecked(allSelected);
                    ((ExportHomeworkItem) adapter.getItem(lastIndex)).setEnabled(true);
                    if (allSelected) {
                        ((ExportHomeworkItem) adapter.getItem(lastIndex)).setSelected(true);
                    }
                }
                adapter.notifyItemChanged(lastIndex);
            }
        });
        // Built once from the intent names, so it is ready for either share path.
        shareTitle = getString(R.string.text_homework_report_share_title, taskName, groupName, subjectName);
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    /**
     * Sets every enabled item to allSelected; disabled items keep their state, so a disabled last
     * item stays unselected. The caller must notify the adapter afterwards.
     */
    private void applySelectAll() {
        List<ExportHomeworkItem> itemList = adapter.getData();
        if (allSelected) {
            for (ExportHomeworkItem exportItem : itemList) {
                if (exportItem.isEnabled()) {
                    exportItem.setSelected(true);
                }
            }
        } else {
            for (ExportHomeworkItem exportItem : itemList) {
                if (exportItem.isEnabled()) {
                    exportItem.setSelected(false);
                }
            }
        }
    }

    /**
     * Returns true at the first selected item, before any toast. Only when nothing is selected,
     * including a null adapter or list, does it show the choose-items hint and return false.
     */
    private boolean hasSelection() {
        boolean hasSelection = false;
        if (adapter != null) {
            List<ExportHomeworkItem> itemList = adapter.getData();
            if (itemList != null) {
                for (ExportHomeworkItem exportItem : itemList) {
                    if (exportItem.isSelected()) {
                        return true;
                    }
                }
            }
        }
        if (!hasSelection) {
            showToastRes(R.string.text_choose_export_tips);
        }
        return hasSelection;
    }

    /**
     * Trims the input, then shows one hint for an empty address and another for a malformed one;
     * returns true only for a non-empty address that ScoreUtils accepts.
     */
    private boolean validateEmail() {
        boolean valid = false;
        String email = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToastRes(R.string.text_email_empty_tips);
        } else if (!ScoreUtils.isEmail(email)) {
            showToastRes(R.string.text_input_email_tips);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Joins the ids of selected items in list order with commas and no trailing comma: items 1, 3
     * and 4 selected give "1,3,4", and none selected gives an empty string.
     */
    private String getSelectedIds() {
        List<Integer> list = new ArrayList();
        List<ExportHomeworkItem> data = adapter.getData();
        if (data != null) {
            for (ExportHomeworkItem item : data) {
                if (item.isSelected()) {
                    list.add(item.getId());
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));
            if (i != size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Disabled items are skipped, so an empty list, or one with only disabled items, counts as all
     * selected. Example: items 1-4 enabled and selected with item 5 disabled gives true.
     */
    private boolean isAllSelected() {
        boolean isAllSelected = true;
        List<ExportHomeworkItem> itemList = adapter.getData();
        if (itemList != null) {
            for (ExportHomeworkItem exportItem : itemList) {
                if (exportItem.isEnabled() && !exportItem.isSelected()) {
                    isAllSelected = false;
                    break;
                }
            }
        }
        return isAllSelected;
    }

    /**
     * Highlights the chosen mode's icon and greys the other two; any value other than email or
     * WeChat is drawn as QQ.
     */
    private void updateShareTypeIcons() {
        if (shareType == SHARE_TYPE_EMAIL) {
            mIvEmail.setImageResource(R.drawable.bg_ic_blue_circle_layer_13dp);
            mIvWechat.setImageResource(R.drawable.bg_ic_gray_circle_layer_13dp);
            mIvQQ.setImageResource(R.drawable.bg_ic_gray_circle_layer_13dp);
        } else if (shareType == SHARE_TYPE_WECHAT) {
            mIvEmail.setImageResource(R.drawable.bg_ic_gray_circle_layer_13dp);
            mIvWechat.setImageResource(R.drawable.bg_ic_blue_circle_layer_13dp);
            mIvQQ.setImageResource(R.drawable.bg_ic_gray_circle_layer_13dp);
        } else {
            mIvEmail.setImageResource(R.drawable.bg_ic_gray_circle_layer_13dp);
            mIvWechat.setImageResource(R.drawable.bg_ic_gray_circle_layer_13dp);
            mIvQQ.setImageResource(R.drawable.bg_ic_blue_circle_layer_13dp);
        }
    }

    @OnClick({R.id.ll_email, R.id.ll_wechat, R.id.ll_qq, R.id.checkbox, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_email:
                shareType = SHARE_TYPE_EMAIL;
                updateShareTypeIcons();
                break;
            case R.id.ll_wechat:
                shareType = SHARE_TYPE_WECHAT;
                updateShareTypeIcons();
                break;
            case R.id.ll_qq:
                shareType = SHARE_TYPE_QQ;
                updateShareTypeIcons();
                break;
            case R.id.checkbox:
                // The checkbox toggles its own checked state on click. Flipping allSelected keeps
                // the flag in step with it before every enabled item is set to match.
                allSelected = !allSelected;
                applySelectAll();
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_ok:
                // hasSelection shows its own hint when nothing is chosen, so nothing else happens
                // here.
                if (hasSelection()) {
                    // 1 when the all-class box is checked, otherwise 0; sent with each request.
                    int optionName = mCkAllClass.isChecked() ? 1 : 0;
                    if (shareType == SHARE_TYPE_EMAIL) {
                        // Email needs no local file: the presenter sends the report directly, and
                        // the answer comes back in onSendEmailSuccess or onSendEmailFailed.
                        if (validateEmail()) {
                            showProgress();
                            String email = mEtEmail.getText().toString().trim();
                            presenter.sendReportByEmail(taskId, groupId, optionName, getSelectedIds(), email);
                        }
                    } else if (shareType == SHARE_TYPE_WECHAT) {
                        // Progress stays shown until onExportFileSuccess or onExportFileFailed
                        // dismisses it.
                        if (TextUtils.isEmpty(filePath)) {
                            showProgress();
                            presenter.exportReportFile(taskId, groupId, optionName, getSelectedIds());
                        } else {
                            shareToWeChat();
                        }
                    } else if (shareType == SHARE_TYPE_QQ) {
                        if (TextUtils.isEmpty(filePath)) {
                            showProgress();
                            presenter.exportReportFile(taskId, groupId, optionName, getSelectedIds());
                        } else {
                            shareToQq();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSendEmailSuccess(String msg) {
        dismissProgress();
        showToast(getString(R.string.text_send_email_success));
        // A sent email ends the screen; the server's msg is not shown.
        finish();
    }

    @Override
    public void onSendEmailFailed(String msg) {
        dismissProgress();
        // The screen stays open with its selection so the user can retry.
        showToast(msg);
    }

    @Override
    public void onExportFileFailed(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void onExportFileSuccess(String filePath) {
        dismissProgress();
        this.filePath = filePath;
        // A full URL is used as is; otherwise the path is appended to ApiConfig.FILE_BASE_URL, so
        // "report/a.xls" becomes FILE_BASE_URL + "report/a.xls".
        if (ScoreUtils.isUrl(filePath)) {
            shareUrl = filePath;
        } else {
            shareUrl = ApiConfig.FILE_BASE_URL + filePath;
        }
        shareText = getString(R.string.text_homework_report_share_content, shareUrl);
        // Shares right away only for QQ or WeChat; with email selected, the file is stored but not
        // shared.
        if (shareType == SHARE_TYPE_QQ) {
            shareToQq();
        } else if (shareType == SHARE_TYPE_WECHAT) {
            shareToWeChat();
        }
    }

    private void shareToQq() {
        // The shared link is a fixed share page that carries shareUrl as an encoded query
        // parameter. The spreadsheet icon is the thumbnail, the stored title and text are
        // attached, and the outcome goes to shareListener.
        String qqShareUrl = "https://app.example/share.html?a=" + ScoreUtils.encodeParam(shareUrl);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_excel);
        UMImage thumb = new UMImage(this, bmp);
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .withTitle(shareTitle)
                .withText(shareText)
                .withMedia(thumb)
                .withTargetUrl(qqShareUrl)
                .share();
    }

    private void shareToWeChat() {
        // Same payload as shareToQq, sent to the WeChat platform instead.
        String wechatUrl = "https://app.example/share.html?a=" + ScoreUtils.encodeParam(shareUrl);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_excel);
        UMImage thumb = new UMImage(this, bmp);
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withTitle(shareTitle)
                .withText(shareText)
                .withMedia(thumb)
                .withTargetUrl(wechatUrl)
                .share();
    }

    @Override
    public void setPresenter(ExportHomeworkContract.ExportHomeworkPresenter presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter attached in init.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
