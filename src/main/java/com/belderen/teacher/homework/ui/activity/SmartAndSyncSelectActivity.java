/*
 * Filter screen for smart and chapter-sync paper building: it hosts a knowledge-point/chapter
 * fragment, shows a bottom button once an event bus reports loaded data, and passes the selected
 * ids to SmartAndSyncAddCountActivity. Leaving while the shared HandOutOrderedDataSource holds
 * exercises opens a confirm dialog. Cancel clears that source and closes the screen. OK asks for a
 * homework name in InputActivity, and onActivityResult then hands the name to HandOutPresenter.
 * onSaveResult closes the flow on success or shows an error. The activity is registered on the
 * event bus from onCreate to onDestroy.
 */
package com.belderen.teacher.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.FragmentHelper;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.homework.contract.HandOutContract;
import com.belderen.teacher.homework.contract.KnowledgePointContract;
import com.belderen.teacher.homework.event.KnowledgeLoadEvent;
import com.belderen.teacher.homework.presenter.HandOutPresenter;
import com.belderen.teacher.homework.presenter.ManualSelectPresenter;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.ui.fragment.KnowledgePointAndChapterFragment;
import com.belderen.teacher.main.MainActivity;

import java.util.ArrayList;

/**
 * Desc: 智能组卷和章节同步组卷 筛选页面
 */
public class SmartAndSyncSelectActivity extends BaseActivity2 implements HandOutContract.View2 {
    /**
     * Screen mode read from EXTRA_TYPE; it picks the toolbar title and is passed unchanged to the
     * fragment and to the add-count screen.
     */
    public static final int TYPE_SMART = 0;
    public static final int TYPE_PRACTICE = 1;

    public static final String EXTRA_TYPE = "arg_type";
    private int type;
    private int eduStageId;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;

    /**
     * Request code that lets onActivityResult recognise the reply from the homework-name input
     * screen.
     */
    private static final int REQUEST_CODE_INPUT = 1101;
    private KnowledgePointAndChapterFragment knowledgeFragment;
    private KnowledgePointContract.Presenter exerciseDataPresenter;
    private HandOutContract.Presenter savePresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_smart_and_sync_select);
        // A missing extra falls back to smart mode, and a missing stage id falls back to 0.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SMART);
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);

        // Registered before any event can arrive so onRefresh receives the fragment's load events;
        // onDestroy unregisters.
        EventBusManager.getInstance().register(this);

        savePresenter = new HandOutPresenter();
        savePresenter.setView(this);

        setupTitle();
        setupBottomBar();
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second copy being added to the same container.
        knowledgeFragment = (KnowledgePointAndChapterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_smart_and_sync_container);
        if (knowledgeFragment == null) {
            knowledgeFragment = KnowledgePointAndChapterFragment.newInstance(type,
                    true, eduStageId);
            FragmentHelper.addFragment(getSupportFragmentManager(), knowledgeFragment,
                    R.id.fl_smart_and_sync_container);
        }
        // A new data presenter is built on every onCreate and pointed at whichever fragment
        // instance is current; onDestroy releases it.
        exerciseDataPresenter = new ManualSelectPresenter(eduStageId);
        exerciseDataPresenter.setView(knowledgeFragment);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed reply to the name request with non-empty text starts a save; a
        // cancelled or blank input leaves the dialog flow without saving.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_INPUT) {
                String text = data.getStringExtra("result_text");
                if (!TextUtils.isEmpty(text)) {
                    saveHomeworkName(text);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupTitle() {
        // Types other than the two constants leave the toolbar title unchanged.
        switch (type) {
            case TYPE_SMART:
                mToolbar.setTitle(R.string.homework_category_smart);
                break;
            case TYPE_PRACTICE:
                mToolbar.setTitle(R.string.homework_category_practice);
                break;
        }
        initToolbar(mToolbar);
    }

    private void setupBottomBar() {
        // Only the left button is used, and the whole bar stays hidden until onRefresh sees a load
        // event of type 1.
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        mTvBottomBarLeftBtn.setText(R.string.add_exercise_count_of_type);
        mRlBottomBarContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        exerciseDataPresenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public View getContainerView() {
        return mLlContainer;
    }

    @OnClick(R.id.tv_bottom_bar_left_btn)
    public void onClick(View v) {
        // Nothing happens unless the fragment reports at least one selected id; the ids, mode and
        // stage id are passed as extras to the count screen.
        if (v.getId() == R.id.tv_bottom_bar_left_btn) {
            if (knowledgeFragment != null) {
                ArrayList<Long> selectedIds = knowledgeFragment.getSelectedIds();
                if (selectedIds != null && selectedIds.size() > 0) {
                    Bundle data = new Bundle();
                    data.putSerializable("arg_obj_id_list", selectedIds);
                    data.putInt("arg_int_type", type);
                    data.putInt("arg_edu_stage_id", eduStageId);
                    launchActivity(SmartAndSyncAddCountActivity.class, data);
                }
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // With no ordered exercises this case has no break and falls through to default,
                // so the superclass handles the home press as usual.
                if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
                    showExitConfirm();
                    res = true;
                    break;
                }
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar home button: any ordered exercise forces the confirm dialog
        // before leaving.
        if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirm() {
        // The dialog cannot be dismissed by tapping outside it, so the user must either discard or
        // go on to naming and saving.
        new MaterialDialog.Builder(this)
                .content(R.string.warning_selected_exercise_confirm_msg)
                .positiveText(R.string.btn_ok).negativeText(R.string.btn_cancel).cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Discarding clears the shared ordered exercises before finishing, so a
                        // later session starts empty.
                        HandOutOrderedDataSource.getInstance().release();
                        SmartAndSyncSelectActivity.this.finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundle extras = new Bundle();
                        extras.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                        // The previous name is supplied so the input screen can show it; the
                        // result comes back through onActivityResult with REQUEST_CODE_INPUT.
                        extras.putString("arg_old_name", AppUtils.getOldName());
                        launchActivityForResult(InputActivity.class, REQUEST_CODE_INPUT, extras);
                    }
                }).show();
    }

    private void saveHomeworkName(String name) {
        // The loading indicator shown here is hidden in onSaveResult on both success and failure.
        showLoading();
        savePresenter.saveHomework(name);
    }

    /**
     * Ignored because the save presenter is created and given this view in onCreate.
     */
    @Override
    public void setPresenter(HandOutContract.Presenter presenter) {
        //do nothing
    }

    @Override
    public void onSaveResult(boolean success, String message) {
        hideLoading();
        if (success) {
            showToast(R.string.common_operate_suc);
            // On success the ordered exercises are cleared before MainActivity is launched with 1
            // and this screen finishes.
            HandOutOrderedDataSource.getInstance().release();
            MainActivity.launch(this, 1);
            finish();
        } else {
            // An empty server message is replaced by the generic failure text.
            showErrorToast(TextUtils.isEmpty(message) ? getString(R.string.common_operate_fail) : message);
        }
    }

    @Subscribe
    public void onRefresh(KnowledgeLoadEvent event) {
        // Type 0 hides the bottom bar and type 1 shows it; any other type leaves its visibility
        // unchanged.
        if (event.getType() == 0) {
            mRlBottomBarContainer.setVisibility(View.GONE);
        } else if (event.getType() == 1) {
            mRlBottomBarContainer.setVisibility(View.VISIBLE);
        }
    }
}
