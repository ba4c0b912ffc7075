/*
 * Loads exercise type counts for a list of ids and lets the teacher choose a count per type, for
 * either smart (type 1) or sync exercises. The id list, exercise type and stage id come from the
 * intent, and the presenter's result arrives in onTypesLoaded, which fills the adapter. The
 * adapter reports changes to onSelectionChanged, which keeps selectedCount and the count button in
 * step. Tapping that button stores the ids and per-type counts in HandOutOrderedDataSource and
 * opens OrderedExerciseListActivity.
 */
package com.belderen.teacher.homework.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.homework.contract.ExerciseCountContract;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.NewExerciseTypeEntity;
import com.belderen.teacher.homework.presenter.ExerciseCountPresenterImpl;
import com.belderen.teacher.homework.ui.adapter.SelectExerciseCountAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步训练或巩固提升添加数量
 *
 */
public class SmartAndSyncAddCountActivity extends BaseActivity2 implements ExerciseCountContract.ExerciseCountView, SelectExerciseCountAdapter.OnCountChangedListener {
    /**
     * Intent extra key for the ArrayList<Long> of ids the counts are loaded for.
     */
    public static final String ARG_OBJ_ID_LIST = "arg_obj_id_list";
    /**
     * Intent extra key for the exercise type; 1 selects smart counts and any other value sync
     * counts.
     */
    public static final String ARG_INT_TYPE = "arg_int_type";
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.rv_exercise_type)
    RecyclerView mRvExerciseType;
    @BindView(R.id.tv_selected_exercise_count)
    TextView mTvSelectedExerciseCount;
    @BindView(R.id.rl_exercise_count_container)
    RelativeLayout mRlExerciseCountContainer;

    private ExerciseCountContract.ExerciseCountPresenter presenter;
    private int exerciseType;
    private SelectExerciseCountAdapter adapter;
    /**
     * Ids from the intent; null when the extra is absent, which blocks the count button's action.
     */
    private ArrayList<Long> selectedIds;
    /**
     * Total count chosen across all types; starts at 0 and changes only through
     * onSelectionChanged.
     */
    private int selectedCount;
    private int stageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_and_sync_add_count);

        // The clear button starts disabled and is only enabled by a successful load.
        setupOperationButton();
        // Unchecked cast: the extra must hold an ArrayList<Long> or be absent.
        selectedIds = (ArrayList<Long>) getIntent().getSerializableExtra(ARG_OBJ_ID_LIST);
        exerciseType = getIntent().getIntExtra(ARG_INT_TYPE, 0);
        stageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
        selectedCount = 0;

        mRvExerciseType.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExerciseType.setLayoutManager(layoutManager);
        mRvExerciseType.setItemAnimator(new DefaultItemAnimator());

        adapter = new SelectExerciseCountAdapter(this);
        adapter.setOnCountChangedListener(this);
        mRvExerciseType.setAdapter(adapter);

        // The presenter is built with the exercise type so it knows which kind of counts it
        // serves.
        presenter = new ExerciseCountPresenterImpl(exerciseType);
        presenter.attachView(this);

        loadExerciseTypes();
    }

    @Override
    protected void onResume() {
        // Refreshes the count button on every resume; on first start this shows 0 and disables the
        // button.
        super.onResume();
        updateSelectedCountView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public View getContentView() {
        return mRlExerciseCountContainer;
    }

    private void setupOperationButton() {
        if (mTvOperation != null) {
            mTvOperation.setVisibility(View.VISIBLE);
            mTvOperation.setText(R.string.clear);
            mTvOperation.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_operation, R.id.tv_selected_exercise_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                if (adapter != null) {
                    // Clears the chosen counts in the adapter.
                    adapter.clearSelection();
                }
                break;
            case R.id.tv_selected_exercise_count:
                // Does nothing while no count is chosen or no ids were passed, e.g. with
                // selectedCount 0.
                if (selectedCount == 0 || selectedIds == null) {
                    return;
                }
                HandOutOrderedDataSource.getInstance().setSelectedIds(selectedIds);
                HandOutOrderedDataSource.getInstance().addExercises(adapter.getSelectedCounts());

                Bundle data = new Bundle();
                // exerciseType 1 sends arg_type 3 and any other type sends 2; the stage id is
                // passed on unchanged.
                data.putInt("arg_type", exerciseType == 1 ? 3 : 2);
                data.putInt("arg_edu_stage_id", stageId);
                launchActivity(OrderedExerciseListActivity.class, data);
                break;
        }
    }

    private void loadExerciseTypes() {
        showLoading();
        // Type 1 loads smart counts, any other type sync counts, both for the same ids.
        if (exerciseType == 1) {
            presenter.loadSmartTypeCounts(selectedIds);
        } else {
            presenter.loadSyncTypeCounts(selectedIds);
        }
    }

    @Override
    public void onTypesLoaded(boolean success, String message, List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> data) {
        hideLoading();
        if (success) {
            // Clearing is allowed only once types have loaded.
            mTvOperation.setEnabled(true);
            adapter.setExerciseTypes(data);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty message falls back to R.string.common_data_empty.
            showErrorLayout(0, TextUtils.isEmpty(message) ? getString(R.string.common_data_empty) : message, "", null);
        }
    }

    @Override
    public void setPresenter(ExerciseCountContract.ExerciseCountPresenter presenter) {

    }

    @Override
    public void onSelectionChanged() {
        // Recomputes the total from the adapter and redraws only when it changes, e.g. going from
        // 3 to 3 skips the update.
        int updatedCount = adapter.getTotalSelectedCount();
        if (updatedCount != selectedCount) {
            selectedCount = updatedCount;
            updateSelectedCountView();
        }
    }

    private void updateSelectedCountView() {
        // Formats the total into the button text; the button is enabled only when the total is
        // above 0.
        mTvSelectedExerciseCount.setText(getString(R.string.homework_selected_exercise_count, selectedCount));
        mTvSelectedExerciseCount.setEnabled(selectedCount > 0);
    }
}
