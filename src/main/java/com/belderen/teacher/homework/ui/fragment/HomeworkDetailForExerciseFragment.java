/*
 * Shows the exercises of one homework as a grid built from the AnalysisExerciseCache singleton,
 * under a header that shows submission progress and opens the submit-status screen. newInstance
 * writes the task id, group id and the two counts into the arguments, and initView reads them
 * back. Tapping a child view inside an item stores its position and checks the write-storage
 * permission. The fragment then either opens MarkingPreviewActivity for that exercise or rebuilds
 * the grid from the cache. onActivityResult rebuilds the grid when marking asks for it, and runs
 * the permission check again after a RESULT_OK under the settings request code.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.exercisebank.datasource.AnalysisExerciseCache;
import com.belderen.teacher.exercisebank.entity.ExerciseBean;
import com.belderen.teacher.exercisebank.ui.activity.MarkingPreviewActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkSubmitStatusActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkExerciseAdapter;
import com.belderen.teacher.permission.OnPermissionGranted;
import com.belderen.teacher.permission.PermissionManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.utils.DensityUtil;
import com.belderen.teacher.utils.log.LogUtil;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridItemDivider;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailForExerciseFragment extends BaseFragment implements PermissionManager.PermissionCallbacks {

    /**
     * These argument keys are also used as keys in the Bundles this fragment sends to
     * HomeworkSubmitStatusActivity and MarkingPreviewActivity.
     */
    public static final String ARG_TASK_ID = "arg_task_id";
    public static final String ARG_GROUP_ID = "arg_group_id";
    /**
     * 已提交题集数量
     */
    public static final String COMMIT_COUNT = "commitCount";
    /**
     * 题集总数量
     */
    public static final String TOTAL_COUNT = "totalCount";
    /**
     * The three request codes must stay distinct, because onActivityResult and the permission
     * callbacks choose their branch by comparing against these values.
     */
    private static final int REQUEST_CODE_MARKING = 0x00000bb8;
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 0x00000001;
    private static final int REQUEST_CODE_SETTINGS = 0x00000002;

    /**
     * Copied from the arguments in initView; they are 0 if a key is absent, since Bundle.getLong
     * defaults to 0.
     */
    private long mTaskId;
    private long mGroupId;
    /**
     * 已提交题集数量
     */
    private int mCommitCount;
    /**
     * 题集总数量
     */
    private int mTotalCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private HomeworkExerciseAdapter mAdapter;
    /**
     * Holds the position of the last item child click. It is stored before the permission check,
     * because openMarkingPreview may run later from the grant path rather than at once.
     */
    private int mSelectedPosition;

    /**
     * The Bundle is attached before it is filled; setArguments keeps the same Bundle object, so
     * the later puts still reach the fragment.
     */
    public static HomeworkDetailForExerciseFragment newInstance(long taskId, long groupId, int commitCount, int totalCount) {
        HomeworkDetailForExerciseFragment fragment = new HomeworkDetailForExerciseFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        args.putLong(ARG_TASK_ID, taskId);
        args.putLong(ARG_GROUP_ID, groupId);
        args.putInt(COMMIT_COUNT, commitCount);
        args.putInt(TOTAL_COUNT, totalCount);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_detail, container, false);
    }

    @Override
    public void initView() {
        // Assumes the fragment was built through newInstance; otherwise getArguments() returns
        // null and these reads throw.
        mTaskId = getArguments().getLong(ARG_TASK_ID);
        mGroupId = getArguments().getLong(ARG_GROUP_ID);
        mCommitCount = getArguments().getInt(COMMIT_COUNT);
        mTotalCount = getArguments().getInt(TOTAL_COUNT);

        mRecyclerView.setHasFixedSize(true);

        // The same column count goes to the GridLayoutManager and to GridItemDivider, so the
        // divider lines up with the grid columns.
        int columnCount = getResources().getInteger(R.integer.hw_circle_item_count_portrait);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);
        mRecyclerView.setLayoutManager(layoutManager);
        int color = ContextCompat.getColor(getActivity(), R.color.white);
        RecyclerView.ItemDecoration divider = new GridItemDivider(columnCount, color);
        mRecyclerView.addItemDecoration(divider);

        // The list is built once here; later reloads replace it through
        // mAdapter.setNewData(loadExercises()).
        List<ExerciseBean> exerciseBeen = loadExercises();
        mAdapter = new HomeworkExerciseAdapter(exerciseBeen);

        // The header is inflated without a parent, so its root does not get layout params from a
        // container.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_homework_detail_header, null);

        // The header's unsubmitted-students link forwards only the task and group ids to
        // HomeworkSubmitStatusActivity.
        headerView.findViewById(R.id.tv_un_submit_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong(ARG_TASK_ID, mTaskId);
                bundle.putLong(ARG_GROUP_ID, mGroupId);

                launchActivity(HomeworkSubmitStatusActivity.class, bundle);
            }
        });

        mAdapter.addHeaderView(headerView);

        // This must run after the header view has been passed to the adapter, because it looks the
        // progress text up through mAdapter.getHeaderLayout().
        showSubmitProgress();

        mRecyclerView.setAdapter(mAdapter);

        // The position is saved first and the permission check runs second, so a delayed grant
        // still opens the exercise that was tapped.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectedPosition = position;
                checkStoragePermission();
            }
        });

        // The empty view is only set when the cache gave no exercises. isAdded() guards
        // showEmptyView, which needs getString and getContext from an attached fragment.
        if (exerciseBeen.size() == 0) {
            if (isAdded()) {
                showEmptyView();
            }
        }
    }

    /**
     * 显示空状态
     */
    private void showEmptyView() {
        String message = getString(R.string.text_no_submit_student);
        TextView emptyView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_table_empty, null);

        // The empty view has a fixed 300dp height. setHeaderAndEmpty(true) keeps the progress
        // header on screen together with the empty message.
        int emptyHeight = DensityUtil.dp2px(getContext(), 300.0F);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyHeight));
        emptyView.setText(message);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Builds one ExerciseBean per id, in the cache's order. The exercise type is looked up by id,
     * while the title and simple ids are looked up by index. For ids [11, 12], the bean for 12
     * gets getExerciseType(12), getTitle(1) and getSimpleIds(1). An empty cache gives an empty
     * list.
     */
    private List<ExerciseBean> loadExercises() {
        List<ExerciseBean> exerciseBeen = new ArrayList<>();
        AnalysisExerciseCache exerciseDataSource = AnalysisExerciseCache.getInstance();
        List<Long> exerciseIds = exerciseDataSource.getExerciseIds();
        int size = exerciseIds.size();
        for (int i = 0; i < size; i++) {
            long exerciseId = exerciseIds.get(i);

            ExerciseBean exerciseBean = new ExerciseBean();
            exerciseBean.setExerciseId(exerciseId);
            // A null type is mapped to status 0 before it reaches setExerciseStatus, so the
            // Integer is never unboxed while null.
            exerciseBean.setExerciseStatus(exerciseDataSource.getExerciseType(exerciseId) == null ? 0 : exerciseDataSource.getExerciseType(exerciseId));
            exerciseBean.setQuestionIndex(exerciseDataSource.getTitle(i));
            exerciseBean.setExerciseIdSimples(exerciseDataSource.getSimpleIds(i));
            exerciseBeen.add(exerciseBean);
        }

        return exerciseBeen;
    }

    /**
     * 显示提交进度
     */
    private void showSubmitProgress() {
        // The commit count fills the first placeholder of submit_schedule_tips and the total fills
        // the second; for example, 3 and 40 are passed in that order.
        String text = getString(R.string.submit_schedule_tips, mCommitCount, mTotalCount);
        View headerView = mAdapter.getHeaderLayout();
        TextView tvSubmitProgress = (TextView) headerView.findViewById(R.id.tv_submit_progress);
        tvSubmitProgress.setText(text);
    }

    @Override
    public View getContentView() {
        return null;
    }

    public void checkStoragePermission() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionManager.hasPermissions(getActivity(), permissions)) {
            openMarkingPreview();
        } else {
            PermissionManager.requestPermissions(this, getString(R.string.rationale_permission),
                    REQUEST_CODE_STORAGE_PERMISSION, permissions);
        }
    }

    @OnPermissionGranted(requestCode = REQUEST_CODE_STORAGE_PERMISSION)
    private void openMarkingPreview() {
        // If the cache has no exercises or no valid position is stored, the grid is reloaded from
        // the cache instead of opening the preview.
        if (AnalysisExerciseCache.getInstance().getExerciseCount() == 0 || mSelectedPosition < 0) {

            mAdapter.setNewData(loadExercises());

        } else {

            Bundle bundle = new Bundle();
            bundle.putInt("agr_exercise_pos", mSelectedPosition);
            bundle.putLong(ARG_GROUP_ID, mGroupId);
            bundle.putLong(ARG_TASK_ID, mTaskId);
            // mSelectedPosition is used directly as an index into the adapter's data.
            bundle.putLong("arg_exercise_id", mAdapter.getItem(mSelectedPosition).getExerciseId());

            List<Long> exerciseIdSimples = mAdapter.getItem(mSelectedPosition).getExerciseIdSimples();
            // A null simple-id list becomes an empty array, so putLongArray always gets an array.
            // For example, [5, 7] becomes long[]{5, 7}.
            long[] exerciseIdArrays = new long[exerciseIdSimples == null ? 0 : exerciseIdSimples.size()];
            for (int i = 0; i < exerciseIdArrays.length; i++) {
                exerciseIdArrays[i] = exerciseIdSimples.get(i);
            }
            bundle.putLongArray("arg_exerciseIdSimples", exerciseIdArrays);
            startActivityForResultWithBundle(MarkingPreviewActivity.class, REQUEST_CODE_MARKING, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to PermissionManager with this fragment as the callbacks
        // target, which leads to onPermissionsGranted or onPermissionsDenied.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //NOOP
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The rationale dialog is given REQUEST_CODE_SETTINGS, so a RESULT_OK returning under that
        // code makes onActivityResult run the permission check again. The cancel listener does
        // nothing.
        PermissionManager.showRationaleDialog(getActivity(),
                getString(R.string.rationale_write_external_storage),
                getString(R.string.rationale_title),
                getString(android.R.string.ok),
                getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //NOOP
                    }
                }, REQUEST_CODE_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug(tag, "onActivityResult");

        // Only RESULT_OK is acted on. Marking triggers a reload only when its result carries
        // need_refresh_data=true, and every other result just goes to super.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_MARKING == requestCode) {
            if (data.getBooleanExtra("need_refresh_data", false)) {
                mAdapter.setNewData(loadExercises());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTINGS) {
            checkStoragePermission();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
