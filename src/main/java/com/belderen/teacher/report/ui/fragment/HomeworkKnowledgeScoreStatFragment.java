/*
 * Lists knowledge-point score statistics for one subject chosen by position. It reads data already
 * held in the ReportDataSource singleton rather than fetching any. initView reads the arguments,
 * turns that subject's knowledge points into adapter items, sets the grade and group name views
 * from the first item's group rates, and configures the RecyclerView. With showAll the items form
 * a three-level tree linked through sub-items; otherwise at most five top-level points are listed
 * flat. An item child click opens QuestionInfoDialog with that point's related ids.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity;
import com.belderen.teacher.report.ui.adapter.HomeworkKnowledgeScoreStatAdapter;
import com.belderen.teacher.report.ui.dialog.QuestionInfoDialog;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeworkKnowledgeScoreStatFragment extends BaseFragment {

  private static final String ARG_POSITION = "position";
  private static final String ARG_TASK_ID = "taskId";
  private static final String ARG_GROUP_ID = "groupId";
  private static final String ARG_SHOW_ALL = "showAll";
  /**
   * Cap used only when showAll is false.
   */
  private static final int MAX_DISPLAY_COUNT = 5;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_grade_name)
  TextView mTvGradeName;
  @BindView(R.id.tv_group_name)
  TextView mTvGroupName;
  private HomeworkKnowledgeScoreStatAdapter adapter;
  private int position;
  private long taskId;
  private long groupId;
  /**
   * initView always overwrites this from the arguments.
   */
  private boolean showAll = true;

  /**
   * Mutates the given entities in place, setting item type, level, hasChildren and sub-items. Item
   * type always equals level: 0 for top, 1 for second and 2 for third.
   */
  private List<MultiItemEntity> buildKnowledgeItems(
      List<KnowledgePointEntity> entities) {
    List<MultiItemEntity> knowledgeItems = new ArrayList<>();

    int size = entities.size();
    // Flat mode takes min(size, 5) top-level points, so 8 give 5 and 3 give 3. Each is marked as
    // having no children even if getChildren is non-empty.
    if (!showAll) {
      size = size > MAX_DISPLAY_COUNT ? MAX_DISPLAY_COUNT : size;
      for (int i = 0; i < size; i++) {
        entities.get(i).setItemType(0);
        entities.get(i).setLevel(0);
        // 强制为false
        entities.get(i).setHasChildren(false);
        knowledgeItems.add(entities.get(i));
      }
    } else {
      for (KnowledgePointEntity firstLevelEntity : entities) {
        // 构建二级list
        List<KnowledgePointEntity> secondLevelEntities = firstLevelEntity.getChildren() != null
            ? new ArrayList<>(firstLevelEntity.getChildren())
            : new ArrayList<KnowledgePointEntity>();
        firstLevelEntity.setItemType(0);
        firstLevelEntity.setLevel(0);
        firstLevelEntity.setHasChildren(secondLevelEntities.size() > 0);
        // 清空原有子项
        firstLevelEntity.setSubItems(null);
        for (KnowledgePointEntity secondLevelEntity : secondLevelEntities) {
          // 构建三级list
          List<KnowledgePointEntity> thirdLevelEntities = secondLevelEntity.getChildren() != null
              ? new ArrayList<>(secondLevelEntity.getChildren())
              : new ArrayList<KnowledgePointEntity>();
          secondLevelEntity.setItemType(1);
          secondLevelEntity.setLevel(1);
          secondLevelEntity.setHasChildren(thirdLevelEntities.size() > 0);
          // 清空原有子项
          secondLevelEntity.setSubItems(null);
          // 连接二级到一级的连接
          firstLevelEntity.addSubItem(secondLevelEntity);
          // Third level is the deepest built; children of third-level entities are not attached.
          for (KnowledgePointEntity thirdLevelEntity : thirdLevelEntities) {
            thirdLevelEntity.setItemType(2);
            thirdLevelEntity.setLevel(2);
            // 强制为false
            thirdLevelEntity.setHasChildren(false);
            // 连接三级到二级的连接
            secondLevelEntity.addSubItem(thirdLevelEntity);
          }
        }
        // Only top-level entities go into the result, and lower levels are reached through their
        // sub-items.
        knowledgeItems.add(firstLevelEntity);
      }
    }
    return knowledgeItems;
  }

  /**
   * Returns null when the data source has no subject list, the list is empty, or the chosen
   * subject has no point list. position must be a valid index into the subject list, or List.get
   * throws IndexOutOfBoundsException.
   */
  private List<MultiItemEntity> loadKnowledgeItems() {
    if (ReportDataSource.getInstance().getSubjectKnowledgePoints() == null
        || ReportDataSource.getInstance()
        .getSubjectKnowledgePoints().size() <= 0) {
      return null;
    } else {
      List<KnowledgePointEntity> knowledgePoints =
          ReportDataSource.getInstance()
              .getSubjectKnowledgePoints().get(position)
              .getKnowledgePoints();
      if (knowledgePoints != null) {
        return buildKnowledgeItems(knowledgePoints);
      } else {
        return null;
      }
    }
  }

  public static HomeworkKnowledgeScoreStatFragment newInstance(int position, long taskId,
      long groupId, boolean showAll) {
    HomeworkKnowledgeScoreStatFragment fragment = new HomeworkKnowledgeScoreStatFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_POSITION, position);
    bundle.putLong(ARG_TASK_ID, taskId);
    bundle.putLong(ARG_GROUP_ID, groupId);
    bundle.putBoolean(ARG_SHOW_ALL, showAll);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void showQuestionInfo(List<Long> relateIds) {
    // Shown through the child fragment manager under the tag "questionInfo", so the dialog belongs
    // to this fragment.
    QuestionInfoDialog
        .newInstance("knowledge", taskId,
            groupId, relateIds)
        .show(getChildFragmentManager(), "questionInfo");
  }

  @Override
  protected void onLazyLoad() {
    super.onLazyLoad();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
  }

  @Override
  public void initView() {
    position = getArguments().getInt(ARG_POSITION);
    taskId = getArguments().getLong(ARG_TASK_ID);
    groupId = getArguments().getLong(ARG_GROUP_ID);
    showAll = getArguments().getBoolean(ARG_SHOW_ALL);

    List<MultiItemEntity> knowledgeItems = loadKnowledgeItems();
    // The grade view gets group rate 0 and the group view gets rate 1, both from the first
    // top-level item. With fewer than two rates, both views keep their layout text.
    if (knowledgeItems != null && knowledgeItems.size() > 0) {
      List<KnowledgePointEntity.GroupRateEntity> groupRates = ((KnowledgePointEntity) knowledgeItems
          .get(0)).getGroupRates();
      if (groupRates != null && groupRates.size() > 1) {
        mTvGradeName.setText(groupRates.get(0).getGroupName());
        mTvGroupName.setText(groupRates.get(1).getGroupName());
      }
    }

    LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getHostContext(),
        LinearLayoutManager.VERTICAL, false);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setItemAnimator(null);
    mRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getHostContext())
            .color(
                ContextCompat.getColor(getHostContext(), R.color.divider))
            .build());
    // knowledgeItems may be null here when there is no data; the empty view set below covers that
    // case.
    adapter = new HomeworkKnowledgeScoreStatAdapter(knowledgeItems);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KnowledgePointEntity knowledgePointEntity = (KnowledgePointEntity) HomeworkKnowledgeScoreStatFragment.this.adapter
            .getItem(position);
        List<Long> questionIds = knowledgePointEntity.getRelateIds();
        if (questionIds != null) {
          showQuestionInfo(questionIds);
        }
      }
    });

    // Empty case: a 40dp-high text view with a fixed message is given to the adapter as its empty
    // view.
    if (knowledgeItems == null || knowledgeItems.size() == 0) {
      TextView emptyView = (TextView) LayoutInflater.from(getContext())
          .inflate(R.layout.empty_layout, null);
      int h = DensityUtils.dp2px(getContext(), 40.0f);
      emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
      emptyView.setText(R.string.text_knowledge_empty);
      adapter.setEmptyView(emptyView);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_homework_knowledge_score_stat, container, false);
  }

  @Override
  public View getStatusTargetView() {
    return null;
  }
}
