/*
 * Lets the user choose how many exercises of each type to take from the ids chosen on the previous
 * screen. onCreate reads the ids and the mode from the intent, sets up the list adapter and asks
 * ExerciseTypePresenter for per-type counts, which come back through showTypeCounts. Each adapter
 * change and each resume recomputes the total on the bottom button, including ids already held in
 * DraftExerciseIdCache. Pressing that button stores the ids and the chosen counts in
 * HandOutOrderedDataSource and opens OrderedExerciseListActivity.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.contract3.ExerciseTypeContract;
import com.belderen.teacher.exercisebank.presenter.ExerciseTypePresenter;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeEntity;
import com.belderen.teacher.exercisebank.ui.adapter.SelectExerciseCountAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能练习和同步训练选择题目数量的Activity
 */
public class SmartAndSyncAddCountActivity extends LoginBaseActivity implements ExerciseTypeContract.Presenter, SelectExerciseCountAdapter.OnCountChangeListener {

    //弹题模式 是智能练习或是同步训练
    public static final String EXTRA_INT_TYPE = "arg_int_type";
    /**
     * Key for the serialized ArrayList<Long> of selected ids. If it is missing, exerciseIds stays
     * null and the bottom button starts nothing.
     */
    public static final String EXTRA_OBJ_ID_LIST = "arg_obj_id_list";
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.rv_exercise_type)
    RecyclerView mRvExerciseType;
    @BindView(R.id.tv_selected_exercise_count)
    TextView mTvSelectedExerciseCount;
    @BindView(R.id.rl_exercise_count_container)
    RelativeLayout mRlExerciseCountContainer;
    /**
     * Mode from EXTRA_INT_TYPE, 0 when the extra is missing. It also goes to the presenter's
     * constructor.
     */
    private int type;
    private ArrayList<Long> exerciseIds;
    private ExerciseTypeContract.View2 presenter;
    private SelectExerciseCountAdapter adapter;
    /**
     * Passed on unchanged to OrderedExerciseListActivity; 0 when the extra is missing.
     */
    private int eduStageId;

    @Override
    public void setPresenter(ExerciseTypeContract.View2 presenter) {
    }

    /**
     * loading exercise quantities of each type
     */
    private void loadExerciseCounts() {
        // showTypeCounts hides this again on both success and failure.
        showLoading();
        // The type comes from SmartAndSyncSelectActivity, where 1 is TYPE_PRACTICE and 0 is
        // TYPE_SMART; any value other than 1 takes the loadTypeCountsByKnowledge branch.
        if (type == 1) {
            presenter.loadTypeCountsByChapter(exerciseIds);
        } else {
            presenter.loadTypeCountsByKnowledge(exerciseIds);
        }
    }

    /**
     * Init the operation button
     */
    private void initOperationButton() {
        if (mTvOperation != null) {
            mTvOperation.setVisibility(View.VISIBLE);
            mTvOperation.setText(R.string.clear);
            // Stays disabled until showTypeCounts reports success, so Clear cannot be used before
            // any rows exist.
            mTvOperation.setEnabled(false);
        }
    }

    /**
     * Update the text of selected total
     */
    private void updateSelectedCount() {
        // Draft ids count toward the total even when no type count is chosen. For example, 5 draft
        // ids and 3 selected give a label of 8 and an enabled button.
        int draftTotal = DraftExerciseIdCache.getInstance().getDraftExerciseIds().size();
        int selectTotal = 0;
        if (adapter != null) {
            selectTotal = adapter.getSelectedTotal();
        }
        mTvSelectedExerciseCount.setText(getString(R.string.homework_selected_exercise_count, selectTotal + draftTotal));
        // The button is enabled only for a total above zero.
        mTvSelectedExerciseCount.setEnabled(selectTotal + draftTotal > 0);
    }

    /**
     * Show  exercise type and quantity
     */
    @Override
    public void showTypeCounts(boolean success, String message, List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> data) {
        hideLoading();
        if (success) {
            // Clear becomes usable only after rows have loaded; the adapter then gets the new list
            // and is told to redraw every row.
            mTvOperation.setEnabled(true);
            adapter.setExerciseTypes(data);
            adapter.notifyDataSetChanged();
        } else {
            // On failure a status view takes the place of the list, showing the returned message
            // or a generic empty-data text when the message is empty.
            showStatusView(0, TextUtils.isEmpty(message) ? getString(R.string.common_data_empty) : message, "", null);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mRlExerciseCountContainer;
    }

    @OnClick({R.id.tv_selected_exercise_count, R.id.tv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                if (adapter != null) {
                    adapter.clearSelection();
                }
                break;
            case R.id.tv_selected_exercise_count:
                int draftTotal = DraftExerciseIdCache.getInstance().getDraftExerciseIds().size();
                int selectTotal = adapter.getSelectedTotal();
                // The total is read again at click time; with no draft ids and no selections there
                // is nothing to hand out.
                if (selectTotal + draftTotal == 0) {
                    return;
                }
                if (exerciseIds != null) {
                    //所有类型同一套组题页面
                    HandOutOrderedDataSource.getInstance().setKnowledgeChapterIds(exerciseIds);
                    HandOutOrderedDataSource.getInstance().setExerciseTypes(adapter.getSelectedCounts());
                    Bundle bundle = new Bundle();
                    // Practice mode (1) becomes 3 for the next screen, and smart mode (0) or any
                    // other value becomes 2.
                    bundle.putInt("arg_type", type == 1 ? 3 : 2);
                    bundle.putInt("arg_edu_stage_id", eduStageId);
                    startActivityWithBundle(OrderedExerciseListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_and_sync_add_count);
        initOperationButton();

        // SmartAndSyncSelectActivity puts an ArrayList<Long> under this key.
        exerciseIds = (ArrayList<Long>) getIntent().getSerializableExtra(EXTRA_OBJ_ID_LIST);
        type = getIntent().getIntExtra(EXTRA_INT_TYPE, 0);
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);
        mRvExerciseType.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExerciseType.setLayoutManager(layoutManager);
        mRvExerciseType.setItemAnimator(new DefaultItemAnimator());
        adapter = new SelectExerciseCountAdapter(this);
        adapter.setOnCountChangeListener(this);
        mRvExerciseType.setAdapter(adapter);
        // The presenter is attached before loadExerciseCounts so its callbacks reach this
        // activity.
        presenter = new ExerciseTypePresenter(this.type);
        presenter.attachView(this);
        loadExerciseCounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached so the presenter stops calling back into a destroyed activity.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so the label shows the current draft cache and selections
        // after the user returns from another screen.
        updateSelectedCount();
    }

    @Override
    public void onCountChanged() {
        updateSelectedCount();
    }

}
