/*
 * Lets a teacher edit custom rank ranges, grouped under headers, and save them for an exam and
 * grade. onCreate reads the intent extras and session ids in init, attaches a
 * RankGroupPresenterImpl and asks it to load. onLoadSuccess flattens the returned groups into
 * rankSections, with one header, its ranges and an add row per group, and hands that list to the
 * adapter. The add and delete buttons and the adapter's edit callback change that list in place
 * and move neighbouring start ranks to follow the previous end rank. The save button validates
 * every range, then rebuilds per-group parameters from the adapter rows and passes them, with
 * groupId, to the presenter.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.mvp.contract.RankGroupContract;
import com.belderen.teacher.mvp.presenter.RankGroupPresenterImpl;
import com.belderen.teacher.report.entity.RankGroupEntity;
import com.belderen.teacher.report.entity.RankGroupSection;
import com.belderen.teacher.report.request.SaveRankGroupParam;
import com.belderen.teacher.report.ui.adapter.CustomRankGroupAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomRankGroupActivity extends LoginBaseActivity implements RankGroupContract.RankGroupView, CustomRankGroupAdapter.OnRankChangedListener {
    /**
     * Intent extra keys a caller uses to pass the exam number, grade id and configuration
     * platform; missing int extras fall back to 0 in init.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RankGroupContract.RankGroupPresenter presenter;

    private CustomRankGroupAdapter adapter;
    private long userId;
    private long schoolId;
    private String examNo;
    private int configPlatform;
    /**
     * Group id reported by the presenter through setGroupId and sent back unchanged on save; it
     * stays null if setGroupId is never called.
     */
    private Long groupId;
    private int gradeId;
    /**
     * Flat row list shared with the adapter: for each group a header row, its range rows, then one
     * add row. It is null until onLoadSuccess. addSection, removeSection and onRankEdited change
     * it in place and then notify the adapter using the same positions.
     */
    private List<RankGroupSection> rankSections;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_rank_group);
        // init must run first because it fills the ids and exam number that loadData sends.
        init();
        if (presenter == null) {
            presenter = new RankGroupPresenterImpl();
        }
        presenter.attachView(this);
        // The loading state shown here is cleared by hideLoading in onLoadSuccess or replaced by
        // the error view in onLoadFailed.
        showLoading();
        presenter.loadData(userId, schoolId, examNo, configPlatform, gradeId);
    }

    @Override
    public void setPresenter(RankGroupContract.RankGroupPresenter presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void init() {
        Intent intent = getIntent();
        examNo = intent.getStringExtra(EXTRA_EXAM_NO);
        // A missing grade or platform extra becomes 0, which keeps the tips visible below.
        gradeId = intent.getIntExtra(EXTRA_GRADE_ID, 0);
        configPlatform = intent.getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        userId = UserSession.getInstance().getUserId();
        schoolId = UserSession.getInstance().getSchoolId();

        mRecyclerView.setHasFixedSize(true);
        // Platform value 1 hides the tips; every other value shows them with part of the text
        // highlighted.
        if (configPlatform == 1) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            // 高亮提示文字中的一段
            String text = getString(R.string.text_best_and_pass_rate_tips);
            int color = ContextCompat.getColor(this, R.color.gray_dark_text);
            int textSize = DensityUtils.dp2px(this, 14.0F);
            // The darker color and 14dp size apply to the span given by offsets 7 and 11 of the
            // string resource, so rewording that resource can move the highlighted span.
            ScoreUtils.highlightText(mTvTips, text, color, textSize, 7, 11);
        }


        mRecyclerView.setHasFixedSize(true);
        // Two columns, laid out vertically.
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggered);
        // Starts with no data; onLoadSuccess supplies the rows.
        adapter = new CustomRankGroupAdapter(R.layout.item_custom_rank_group, R.layout.item_rank_group_section_header, null);
        // Edits typed into a range row come back through onRankEdited.
        adapter.setRankListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes the tapped range row; add inserts a new range at the add row's
                // position, which pushes the add row down.
                switch (view.getId()) {
                    case R.id.btn_delete:
                        removeSection(position);
                        break;
                    case R.id.btn_add:
                        addSection(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 添加一个排名区间
     */
    private void addSection(int position) {
        // With position 0 the range is inserted empty. Otherwise its start comes from the nearest
        // earlier range row, and its end defaults to one more than the start.
        RankGroupEntity.RankingInfosEntity.RankSectionsEntity rankSection = new RankGroupEntity.RankingInfosEntity.RankSectionsEntity();
        if (position > 0) {
            int totalSize = rankSections.size();
            // Default start of 1, used when no earlier range has an end rank.
            Integer startRank = 1;
            for (int i = position - 1; i >= 0; i--) {
                if (rankSections.get(i) != null && !rankSections.get(i).isHeader) {
                    RankGroupEntity.RankingInfosEntity.RankSectionsEntity itemSection = rankSections.get(i).t;
                    if (!itemSection.isAdd()) {
                        Integer itemEndRank = itemSection.getEndRank();

                        if (itemEndRank != null) {
                            // Example: an earlier range 1-10 gives the new row a start of 11.
                            startRank = itemEndRank + 1;
                            rankSection.setStartRank(startRank);
                        } else {
                            rankSection.setStartRank(startRank);
                        }
                        break;
                    }
                }
            }

            // 往后查找下一个元素数值，同时更新下一个元素数据
            for (int j = position + 1; j < totalSize && !rankSections.get(j).isHeader; j++) {
                if (!rankSections.get(j).isHeader) {
                    RankGroupEntity.RankingInfosEntity.RankSectionsEntity itemSection = rankSections.get(j).t;
                    if (!itemSection.isAdd()) {
                        Integer itemStartRank = itemSection.getStartRank();
                        if (itemStartRank != null) {
                            // Example: a following range that starts at 20 makes this row end at
                            // 21 and moves that range's start to 22.
                            Integer endRank = itemStartRank + 1;
                            rankSection.setEndRank(endRank);
                            // 调整下一个元素的排名表数值
                            itemSection.setStartRank(endRank + 1);
                        }
                        break;
                    }
                }
            }
            // Covers the case where no earlier range row was found.
            if (rankSection.getStartRank() == null) {
                rankSection.setStartRank(startRank);
            }
            // Example: a start of 11 gives a default end of 12.
            if (rankSection.getEndRank() == null && rankSection.getStartRank() != null) {
                rankSection.setEndRank(rankSection.getStartRank() + 1);
            }
        }
        RankGroupSection sectionData = new RankGroupSection(rankSection);
        // Inserting at position shifts the add row one place down, so it stays last in its group.
        rankSections.add(position, sectionData);
        adapter.notifyItemRangeInserted(position, 1);
    }

    /**
     * Flattens the server groups. Each group becomes a header row with its name and rankGroup id,
     * then its ranges, then a trailing add row. Ranges missing a start or an end are dropped, and
     * an empty input gives an empty list. Each group's range list must be non-null for the inner
     * loop.
     */
    private List<RankGroupSection> convertToSections(List<RankGroupEntity.RankingInfosEntity> rankingInfos) {
        List<RankGroupSection> sectionEntities = new ArrayList<>();
        for (RankGroupEntity.RankingInfosEntity rankingInfo : rankingInfos) {
            int id = rankingInfo.getRankGroup();
            String rankGroupName = rankingInfo.getRankGroupName();
            RankGroupSection section = new RankGroupSection(true, rankGroupName, id, false);
            sectionEntities.add(section);
            List<RankGroupEntity.RankingInfosEntity.RankSectionsEntity> rankSections = rankingInfo.getRankSections();
            for (RankGroupEntity.RankingInfosEntity.RankSectionsEntity rankSection : rankSections) {
                if (rankSection.getStartRank() != null && rankSection.getEndRank() != null) {
                    sectionEntities.add(new RankGroupSection(rankSection));
                }
            }

            // 添加新增按钮元素
            RankGroupEntity.RankingInfosEntity.RankSectionsEntity addSection = new RankGroupEntity.RankingInfosEntity.RankSectionsEntity();
            // Marker row with no ranks; validation and save skip rows flagged as add.
            addSection.setAdd(true);
            sectionEntities.add(new RankGroupSection(addSection));
        }
        return sectionEntities;
    }

    /**
     * 验证数据的有效性
     */
    private boolean validateSections() {
        // Gathers every range row from all groups into one list, in screen order, before checking.
        List<RankGroupSection> data = adapter.getData();
        List<RankGroupEntity.RankingInfosEntity.RankSectionsEntity> sectionList = new ArrayList<>();
        for (RankGroupSection section : data) {
            if (!section.isHeader) {
                RankGroupEntity.RankingInfosEntity.RankSectionsEntity item = section.t;
                if (!item.isAdd()) {
                    sectionList.add(item);
                }
            }
        }
        int size = sectionList.size();
        // No ranges at all is rejected with the enter-a-number toast.
        if (size == 0) {
            showToast(R.string.text_input_number);
            return false;
        } else if (size == 1) {
            // 仅一行数据的时候
            RankGroupEntity.RankingInfosEntity.RankSectionsEntity item = sectionList.get(0);
            Integer startRank = item.getStartRank();
            Integer endRank = item.getEndRank();
            if (startRank == null || endRank == null) {
                showToast(R.string.text_input_number);
                return false;
            } else if (endRank <= startRank) {
                showToast(R.string.text_input_custom_segment_big_tip);
                return false;
            }
        } else {
            // 多行数据的时候
            for (int i = 0; i < size - 1; i++) {
                RankGroupEntity.RankingInfosEntity.RankSectionsEntity currentSection = sectionList.get(i);
                RankGroupEntity.RankingInfosEntity.RankSectionsEntity nextSection = sectionList.get(i + 1);
                Integer startRank = currentSection.getStartRank();
                Integer endRank = currentSection.getEndRank();
                Integer startRank1 = nextSection.getStartRank();
                Integer endRank1 = nextSection.getEndRank();
                if (startRank == null || endRank == null || startRank1 == null || endRank1 == null) {
                    showToast(R.string.text_input_number);
                    return false;
                }
                // 当前项和下一项的结束排名都需要大于起始排名
                if (!(endRank > startRank && endRank1 > startRank1)) {
                    showToast(R.string.text_input_custom_segment_big_tip);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds the request from the adapter rows. A header opens a new RankingInfo with that
     * header's id, and the range rows after it are appended to its list until the next header; add
     * rows are skipped. It relies on the rows starting with a header, as convertToSections
     * produces them.
     */
    private List<SaveRankGroupParam.RankingInfo> buildSaveParams() {
        List<SaveRankGroupParam.RankingInfo> rankingInfos = new ArrayList<>();
        List<SaveRankGroupParam.RankingInfo.RankSection> rankSections = new ArrayList<>();
        List<RankGroupSection> data = adapter.getData();
        for (RankGroupSection section : data) {
            if (section.isHeader) {
                SaveRankGroupParam.RankingInfo rankingInfo = new SaveRankGroupParam.RankingInfo();
                int id = section.getId();
                rankingInfo.setRankGroup(id);
                // A fresh list for each header, so the ranges that follow attach to the group just
                // opened.
                rankSections = new ArrayList<>();
                rankingInfo.setRankSections(rankSections);
                rankingInfos.add(rankingInfo);
            } else {
                RankGroupEntity.RankingInfosEntity.RankSectionsEntity item = section.t;
                if (!item.isAdd()) {
                    SaveRankGroupParam.RankingInfo.RankSection rankSection = new SaveRankGroupParam.RankingInfo.RankSection();
                    rankSection.setStartRank(item.getStartRank());
                    rankSection.setEndRank(item.getEndRank());
                    rankSections.add(rankSection);
                }
            }
        }
        return rankingInfos;
    }

    /**
     * 移除一个排名区间
     */
    private void removeSection(int position) {
        // position is the tapped delete row; after removal, the row that followed it sits at
        // position.
        rankSections.remove(position);
        // 总长
        int totalSize = rankSections.size();
        // position equal to the new size means the removed row was the last one, and no neighbour
        // is adjusted.
        if (position == totalSize) {
            //移除最后一行的时候保持原样
        } else {
            // 重新调整当前排名数值，保持和上一行能连贯
            RankGroupEntity.RankingInfosEntity.RankSectionsEntity currentNextItemData = null;
            RankGroupEntity.RankingInfosEntity.RankSectionsEntity currentPreItemData = null;
            // 往后查找下一个元素
            for (int j = position; j < totalSize && !rankSections.get(j).isHeader; j++) {
                if (!rankSections.get(j).isHeader && !rankSections.get(j).t.isAdd()) {
                    currentNextItemData = rankSections.get(j).t;
                    break;
                }
            }
            // 向上查找往前一个元素数值
            for (int i = position - 1; i > 0; i--) {
                if (!rankSections.get(i).isHeader && !rankSections.get(i).t.isAdd()) {
                    currentPreItemData = rankSections.get(i).t;
                    break;
                }
            }

            // Example: with 1-10, 11-20 and 21-30, deleting 11-20 makes the last range start at
            // 11.
            if (currentNextItemData != null && currentPreItemData != null) {
                Integer endRank = currentPreItemData.getEndRank();
                if (endRank != null) {
                    currentNextItemData.setStartRank(endRank + 1);
                }
            }
            // Whatever else changed, the first range row in the whole list is reset to start at 1.
            for (int k = 0; k < totalSize; k++) {
                if (!rankSections.get(k).isHeader && !rankSections.get(k).t.isAdd()) {
                    rankSections.get(k).t.setStartRank(1);
                    break;
                }
            }
        }
        adapter.notifyItemRangeRemoved(position, 1);
    }

    @Override
    public void setGroupId(Long id) {
        this.groupId = id;
    }

    @Override
    public void onSaveSuccess(String msg) {
        // Closes the dialog opened in onClick, then returns RESULT_OK to the caller.
        dismissProgressDialog();
        showToast(getString(R.string.common_setting_suc));
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadFailed(String msg) {
        // The retry action reloads with the same ids and exam number as onCreate.
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadData(userId, schoolId, examNo, configPlatform, gradeId);
            }
        });
    }

    @Override
    public void onLoadSuccess(List<RankGroupEntity.RankingInfosEntity> list) {
        hideLoading();
        // Replaces the shared list, so edits made before a reload are discarded.
        rankSections = convertToSections(list);
        adapter.setNewData(rankSections);
    }

    @Override
    public void onSaveFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onRankEdited(int position) {
        // Positions past the end are ignored, and so are rows whose t is null.
        if (rankSections.size() > position) {
            RankGroupEntity.RankingInfosEntity.RankSectionsEntity section = rankSections.get(position).t;
            if (section != null) {
                //先获向后取区间数值更新
                Integer endRank = section.getEndRank();
                int totalSize = rankSections.size();
                // 往后查找下一个元素数值，同时更新下一个元素数据
                for (int j = position + 1; j < totalSize && !rankSections.get(j).isHeader; j++) {
                    if (!rankSections.get(j).isHeader) {
                        RankGroupEntity.RankingInfosEntity.RankSectionsEntity nextSection = rankSections.get(j).t;
                        if (!nextSection.isAdd()) {
                            if (endRank != null) {
                                nextSection.setStartRank(endRank + 1);
                            } else {
                                nextSection.setStartRank(null);
                            }

                            // Redraws just the updated row so its new start appears.
                            adapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public View getContentView() {
        // Supplies the recycler view as this screen's content view.
        return mRecyclerView;
    }

    @OnClick(R.id.btn_save)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Nothing is sent unless validation passes; the progress dialog is closed by
                // onSaveSuccess or onSaveFailed.
                if (validateSections()) {
                    showProgressDialog();
                    // groupId is whatever the presenter last passed to setGroupId, possibly null.
                    presenter.saveRankGroup(groupId, gradeId, userId, schoolId, examNo, configPlatform, buildSaveParams());
                }
                break;
            default:
                break;
        }
    }
}
