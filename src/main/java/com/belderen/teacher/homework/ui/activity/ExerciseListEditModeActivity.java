/*
 * Lets the user reorder exercises, reorder question-type groups, or pick exercises to delete,
 * depending on the mode passed in EXTRA_TYPE. onCreate copies the groups from the
 * HandOutOrderedDataSource singleton into groupList, then builds the toolbar and a RecyclerView
 * whose adapter and drag support depend on the mode. Pressing the operation text ends the screen
 * with RESULT_OK in one of two ways. When every exercise is selected for deletion, the result
 * carries EXTRA_DEL_ALL. Otherwise the ids of the unselected exercises are first written into the
 * data source's extra-id set.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.homework.ui.adapter.BaseExerciseAdapter;
import com.belderen.teacher.homework.ui.adapter.ExerciseListEditModeAdapter;
import com.belderen.teacher.homework.ui.adapter.ExerciseTypeEditModeAdapter;
import com.belderen.teacher.homework.ui.adapter.helper.ExerciseItemTouchCallback;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 编辑作业
 */

public class ExerciseListEditModeActivity extends BaseActivity2 implements ExerciseListEditModeAdapter.OnExerciseActionListener {


    @BindView(R.id.tv_operation)
    TextView mTvOperation;

    @BindView(R.id.rv_exercise_list)
    RecyclerView mRvExerciseList;

    @BindView(R.id.ll_exercise_list_container)
    LinearLayout mLlExerciseListContainer;

    /**
     * Mode values read from EXTRA_TYPE; they pick the operation text, the toolbar title, the
     * adapter class and whether dragging is allowed.
     */
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_QUESTION_TYPE = 1;
    public static final int TYPE_DELETE = 2;

    /**
     * EXTRA_TYPE carries the mode, EXTRA_DRAFT decides whether deleting everything asks for
     * confirmation first, and EXTRA_DEL_ALL is put true in the result when every exercise is to be
     * deleted.
     */
    public static final String EXTRA_TYPE = "arg_type";
    public static final String EXTRA_DEL_ALL = "del_all";
    public static final String EXTRA_DRAFT = "arg_draft";

    private int type;

    private BaseExerciseAdapter adapter;

    /**
     * New group objects built by copyExerciseData; the adapter is built on this list, and
     * removeUnselectedExercises walks it when the operation text is pressed.
     */
    private List<OrderedExerciseGroupEntity> groupList;

    private boolean isDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list_edit_mode);

        // -1 appears only when EXTRA_TYPE is missing or is itself -1; the screen then finishes
        // without reading the data source.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        isDraft = getIntent().getBooleanExtra(EXTRA_DRAFT, false);
        if (type == -1) {
            finish();
        } else {
            // Order matters: groupList must exist before setupRecyclerView hands it to an adapter.
            copyExerciseData();
            setupTitle();
            setupRecyclerView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (groupList != null) {
            groupList.clear();
            groupList = null;
        }
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.tv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation://删除
                // Delete-all check: the selection is compared by size with the data source's total
                // exercise count. For example, with 5 exercises in total, 5 selected takes the
                // delete-all path and 3 selected falls through to removeUnselectedExercises.
                if (type == TYPE_DELETE) {
                    ExerciseListEditModeAdapter exerciseListEditModeAdapter = (ExerciseListEditModeAdapter) adapter;
                    Set<String> selectedExerciseIds = exerciseListEditModeAdapter.getSelectedExerciseIds();
                    if (selectedExerciseIds != null && selectedExerciseIds.size() == HandOutOrderedDataSource.getInstance().getTotalExerciseCount()) {
                        // A draft asks for confirmation in a dialog first; otherwise the caller
                        // gets EXTRA_DEL_ALL straight away.
                        if (isDraft) {
                            showDeleteDraftDialog();
                        } else {
                            Intent data = new Intent();
                            data.putExtra(EXTRA_DEL_ALL, true);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                        // Returning here skips removeUnselectedExercises, so the data source's
                        // extra-id set is left untouched.
                        return;
                    }
                }
                // In both ordering modes this path runs on every press; the result intent carries
                // no data, so the outcome is left in the data source's extra-id set.
                removeUnselectedExercises();

                setResult(RESULT_OK, null);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupTitle() {
        mTvOperation.setVisibility(View.VISIBLE);

        // Only the two ordering modes set a toolbar title; delete mode only changes the operation
        // text.
        switch (type) {
            case TYPE_ORDER:
                mTvOperation.setText(R.string.done);
                mToolbar.setTitle("题目排序");
                break;
            case TYPE_QUESTION_TYPE:
                mTvOperation.setText(R.string.done);
                mToolbar.setTitle("题型排序");
                break;
            case TYPE_DELETE:
                mTvOperation.setText(R.string.delete);
                break;
        }
        setupToolbar(mToolbar);

    }

    private void setupRecyclerView() {

        // Only ExerciseListEditModeAdapter gets this activity as listener, so onItemLongClick can
        // safely cast adapter to that class. A type value outside the three modes leaves adapter
        // null.
        switch (type) {
            case TYPE_ORDER:
                adapter = new ExerciseListEditModeAdapter(this, groupList, false);
                ((ExerciseListEditModeAdapter) adapter).setOnExerciseActionListener(this);
                break;
            case TYPE_QUESTION_TYPE:
                adapter = new ExerciseTypeEditModeAdapter(this, groupList);
                break;
            case TYPE_DELETE:
                adapter = new ExerciseListEditModeAdapter(this, groupList, true);
                ((ExerciseListEditModeAdapter) adapter).setOnExerciseActionListener(this);
                break;
        }

        mRvExerciseList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExerciseList.setLayoutManager(linearLayoutManager);
        mRvExerciseList.setItemAnimator(new DefaultItemAnimator());
        mRvExerciseList.setAdapter(adapter);

        // drag is only enabled when not in delete mode
        ExerciseItemTouchCallback touchCallback = new ExerciseItemTouchCallback(adapter, type != TYPE_DELETE);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(mRvExerciseList);

    }


    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The exercise at the reported position is passed to the preview screen as a Serializable
        // under "arg_exercise".
        ExerciseEntity exerciseEntity = ((ExerciseListEditModeAdapter) adapter).getExerciseAt(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_exercise", exerciseEntity);
        launchActivity(ExercisePreviewActivity.class, bundle);
    }

    @Override
    public void onSelectionChanged(boolean selectionComplete, int position) {
    }


    private void copyExerciseData() {

        long startTime = System.currentTimeMillis();

        // groupList is a new list of new group objects with the same type id, type, struct name
        // and exercise list. Reordering groups here therefore does not reorder the data source's
        // own group list.
        groupList = new ArrayList<>();

        List<OrderedExerciseGroupEntity> exerciseGroups = HandOutOrderedDataSource.getInstance().getExerciseGroups();
        for (OrderedExerciseGroupEntity group : exerciseGroups) {
            OrderedExerciseGroupEntity newGroup = new OrderedExerciseGroupEntity();
            newGroup.setExerciseTypeId(group.getExerciseTypeId());
            newGroup.setExerciseType(group.getExerciseType());
            newGroup.setExerciseStructName(group.getExerciseStructName());
            newGroup.newExerciseList(group.getExerciseList());
            groupList.add(newGroup);
        }

        long endTime = System.currentTimeMillis();
        Logger.log("copy data time : " + (endTime - startTime));
    }

    private void removeUnselectedExercises() {

        // The set is cleared first so ids from an earlier edit are not mixed with this one.
        HandOutOrderedDataSource.getInstance().clearExtraIds();

        // Outside delete mode the set stays empty, so every exercise id is added in groupList
        // order. Example: with groups [A, B] and [C], delete mode with B selected adds A then C,
        // while an ordering mode adds A, B, C.
        Set<String> selectedIds = new HashSet<>();
        if (TYPE_DELETE == type) {
            selectedIds = ((ExerciseListEditModeAdapter) adapter).getSelectedExerciseIds();
        }

        for (OrderedExerciseGroupEntity group : groupList) {
            for (ExerciseEntity exercise : group.getExerciseList()) {
                if (!selectedIds.contains(exercise.getExerciseId())) {
                    HandOutOrderedDataSource.getInstance().addExtraId(exercise.getExerciseId());
                }
            }
        }
    }

    private void showDeleteDraftDialog() {
        // The dialog cannot be dismissed by tapping outside it. Only the positive button has a
        // callback, so cancelling leaves the screen open with the selection intact.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.content(R.string.delete_draft_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent data = new Intent();
                        data.putExtra(EXTRA_DEL_ALL, true);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }).show();
    }


}
