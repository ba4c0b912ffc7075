/*
 * Lets a user reorder questions, reorder question types, or pick questions to delete, working on a
 * copy of the exercise groups held by HandOutOrderedDataSource and writing the outcome back only
 * when the operation view is tapped. onCreate reads the mode from the intent, copies the groups
 * into mGroups, labels the toolbar, and installs a mode-specific adapter plus a drag/swipe touch
 * helper, both built over the same mGroups list. Tapping the operation view either records the
 * surviving question ids in their current order, or returns a delete-all flag when every question
 * is selected; drafts ask for confirmation first. Tapping a question opens
 * ExercisePreviewActivity.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.exercisebank.ui.adapter.EditModeAdapter;
import com.belderen.teacher.exercisebank.ui.adapter.ExerciseListEditModeAdapter;
import com.belderen.teacher.exercisebank.ui.adapter.ExerciseTypeEditModeAdapter;
import com.belderen.teacher.exercisebank.ui.adapter.itemhelper.CustomItemTouchHelperCallback;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 描    述：试题列表编辑模式
 */
public class ExerciseListEditModeActivity extends LoginBaseActivity implements ExerciseListEditModeAdapter
        .OnExerciseEditListener {

    /**
     * Callers put one of the TYPE_ constants under EXTRA_TYPE; if it is absent, the default of -1
     * makes onCreate finish at once.
     */
    public static final String EXTRA_TYPE     = "arg_type";
    public static final String EXTRA_DRAFT    = "arg_draft";
    public static final int    TYPE_QUESTION_ORDER    = 0;
    public static final int    TYPE_TYPE_ORDER    = 1;
    public static final int    TYPE_DELETE   = 2;
    /**
     * Result extra set to true when the whole batch should be deleted, instead of a filtered id
     * list being recorded.
     */
    public static final String EXTRA_DEL_ALL = "del_all";

    @BindView(R.id.tv_operation)
    TextView         mTvOperation;
    @BindView(R.id.rv_exercise_list)
    RecyclerView     mRvExerciseList;
    @BindView(R.id.ll_exercise_list_container)
    LinearLayout     mLlExerciseListContainer;

    /**
     * Working copy that the adapters reorder or select within; the data source's own list is not
     * touched until removeUnselectedExercises runs.
     */
    private List<OrderedExerciseGroupEntity> mGroups;
    private int                              mType;
    /**
     * The concrete type follows mType: ExerciseListEditModeAdapter for question order and delete,
     * ExerciseTypeEditModeAdapter for type order. The casts in removeUnselectedExercises, onClick
     * and onItemClick rely on this pairing.
     */
    private EditModeAdapter mAdapter;
    private boolean mDraft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list_edit_mode);
        // -1 marks a missing mode; the return after finish keeps the setup below from running with
        // no adapter chosen.
        mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        mDraft = getIntent().getBooleanExtra(EXTRA_DRAFT, false);
        if (mType == -1) {
            finish();
            return;
        }
        // Order matters: mGroups must be filled before setupRecyclerView hands it to the adapter.
        copyExerciseData();
        setupActionBar();
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGroups != null) {
            mGroups.clear();
            mGroups = null;
        }
    }

    /**
     * Creates new group objects carrying each source group's type id, type and struct name, with
     * the list from newExerciseList, and adds them to a new ArrayList. Reordering groups in
     * mGroups therefore does not reorder the data source's list. The elapsed time is logged for
     * debugging.
     */
    private void copyExerciseData() {
        long beginTime = System.currentTimeMillis();
        mGroups = new ArrayList<>();
        List<OrderedExerciseGroupEntity> orderedExerciseGroupList = HandOutOrderedDataSource.getInstance()
                .getExerciseGroups();
        for (OrderedExerciseGroupEntity group : orderedExerciseGroupList) {
            OrderedExerciseGroupEntity newGroup = new OrderedExerciseGroupEntity();
            newGroup.setExerciseTypeId(group.getExerciseTypeId());
            newGroup.setExerciseType(group.getExerciseType());
            newGroup.setExerciseStructName(group.getExerciseStructName());
            newGroup.newExerciseList(group.getExerciseList());
            mGroups.add(newGroup);
        }
        long endTime = System.currentTimeMillis();
        Logger.logDebug("copy data time : " + (endTime - beginTime));
    }

    private void setupActionBar() {

        mTvOperation.setVisibility(View.VISIBLE);
        // Both ordering modes show the done label and a fixed title; delete mode shows the delete
        // label and keeps the toolbar's existing title.
        switch (mType) {
            case TYPE_QUESTION_ORDER:
                mTvOperation.setText(R.string.done);
                toolbar.setTitle("题目排序");
                break;
            case TYPE_TYPE_ORDER:
                mTvOperation.setText(R.string.done);
                toolbar.setTitle("题型排序");
                break;
            case TYPE_DELETE:
                mTvOperation.setText(R.string.delete);
                break;
        }
        // toolbar is inherited from the base class and is installed as the support action bar only
        // after its title is set.
        setSupportActionBar(toolbar);
    }

    private void setupRecyclerView() {
        switch (mType) {
            case TYPE_QUESTION_ORDER:
                // The boolean is false here and true in the delete case. The activity is the
                // adapter's listener in both cases, so tapping a question opens its preview.
                mAdapter = new ExerciseListEditModeAdapter(this, mGroups, false);
                ((ExerciseListEditModeAdapter) mAdapter).setListener(this);
                break;
            case TYPE_TYPE_ORDER:
                mAdapter = new ExerciseTypeEditModeAdapter(this, mGroups);
                break;
            case TYPE_DELETE:
                mAdapter = new ExerciseListEditModeAdapter(this, mGroups, true);
                ((ExerciseListEditModeAdapter) mAdapter).setListener(this);
                break;
        }
        mRvExerciseList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExerciseList.setLayoutManager(layoutManager);
        mRvExerciseList.setItemAnimator(new DefaultItemAnimator());
        mRvExerciseList.setAdapter(mAdapter);
        // The second argument is true in both ordering modes and false in delete mode.
        ItemTouchHelper.Callback callback = new CustomItemTouchHelperCallback(mAdapter, TYPE_DELETE != mType);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRvExerciseList);
    }


    /**
     * 按当前顺序重新记录试题，删除模式下跳过选中的试题
     */
    private void removeUnselectedExercises() {
        // Clearing first means ids from an earlier pass are not kept. Example: groups [A: 1, 2]
        // and [B: 3] with {2} selected in delete mode record ids 1, 3. In the ordering modes the
        // set stays empty, so all three are recorded in their current order.
        HandOutOrderedDataSource.getInstance().clearEditedExerciseIds();
        HashSet<Long> selectedIds = new HashSet<>();
        if (TYPE_DELETE == mType) {
            // 删除模式，获取选中项
            selectedIds = ((ExerciseListEditModeAdapter) mAdapter).getSelectedExerciseIds();
        }
        for (OrderedExerciseGroupEntity group : mGroups) {
            for (ExerciseEntity entity : group.getExerciseList()) {
                if (selectedIds.contains(entity.getExerciseId())) {
                    continue;
                }
                HandOutOrderedDataSource.getInstance().addEditedExerciseId(entity.getExerciseId());
            }
        }
    }

    @OnClick(R.id.tv_operation)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operation:
                // Delete-all shortcut: when the selected count equals the data source's grouped
                // count, nothing would remain. The caller then receives EXTRA_DEL_ALL instead of
                // an empty id list. For a draft the confirmation dialog decides; cancelling it
                // leaves this screen open with the selection intact.
                if (TYPE_DELETE == mType) {
                    ExerciseListEditModeAdapter adapter = (ExerciseListEditModeAdapter) mAdapter;
                    if (adapter.getSelectedExerciseIds() != null && adapter.getSelectedExerciseIds()
                            .size() == HandOutOrderedDataSource.getInstance().getGroupedExerciseCount()) {
                        if(mDraft) {
                            showDeleteDraftConfirm();
                            return;
                        } else {
                            // 删除模式，如果要删除本批次所有试题，直接返回
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_DEL_ALL, true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }

                    }
                }
                // Used in both ordering modes, and in delete mode when only some questions are
                // selected. The result carries no extras, so the caller reads the new order from
                // the data source.
                removeUnselectedExercises();
                setResult(Activity.RESULT_OK, null);
                finish();
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and only the positive button produces
     * the delete-all result, matching the non-draft branch in onClick.
     */
    private void showDeleteDraftConfirm() {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_draft_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.putExtra(ExerciseListEditModeActivity.EXTRA_DEL_ALL, true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        // getExerciseItem exists only on the list adapter, so this runs in the question-order and
        // delete modes where that adapter is installed. ExercisePreviewActivity finishes at once
        // if this extra is missing.
        ExerciseEntity exerciseEntity = ((ExerciseListEditModeAdapter)mAdapter).getExerciseItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ExercisePreviewActivity.EXTRA_EXERCISE, exerciseEntity);
        startActivityWithBundle(ExercisePreviewActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onDataChanged(boolean up, int position) {
    }

}
