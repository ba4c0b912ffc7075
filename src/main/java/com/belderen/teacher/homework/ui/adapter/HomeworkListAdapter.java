/*
 * Feeds a RecyclerView of homework entries and appends one footer row after the data. Each entry
 * row shows the task name, push and last commit or scan times, the marking rate, an expired badge,
 * and either a group icon or up to four student avatars. setData swaps the list and redraws
 * everything, while getItemCount, getItemViewType and getItem together decide which positions are
 * entries and which is the footer. Because onBindViewHolder fills recycled rows, any view it does
 * not set on a pass keeps the previous entry's state. Row clicks reach the registered
 * OnItemClickListener with the holder's layout position.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.widget.MsgView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.DateUtils;
import com.belderen.teacher.homework.entity.HomeworkListEntity;
import com.belderen.teacher.homework.entity.StudentEntity;

import java.util.List;

public class HomeworkListAdapter extends RecyclerView.Adapter {

    /**
     * Callback for row clicks; in this adapter only onItemClick is called, from
     * ViewHolder.onClick.
     */
    public interface OnItemClickListener {

        void onItemClick(View v, int position);

        void onItemChildClick(View v, int position);
    }

    private Context context;
    private LayoutInflater inflater;

    /**
     * May stay null, in which case row clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Held by reference, so later changes to the caller's list show only after setData or another
     * notify call.
     */
    private List<HomeworkListEntity.ResultBean> data;

    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates an entry row for any
     * value other than TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public HomeworkListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<HomeworkListEntity.ResultBean> data) {
        this.data = data;
        // Redraws all rows because the new list may differ in length and content. Passing null
        // empties the list, including the footer.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_FOOTER == viewType) {
            View view = inflater.inflate(R.layout.item_footer_list_item_height, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_homework_list, parent, false);
            return new ViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position, like any position at or past the list end, yields null, so footer
        // rows leave here unbound.
        HomeworkListEntity.ResultBean resultBean = getItem(position);
        if (resultBean == null) {
            return;
        }
        if (getItemViewType(position) == TYPE_ITEM) {
            ViewHolder itemViewHolder = (ViewHolder) holder;
            // Only pushType 21 and 11 set the type icon, avatar group and class text; for other
            // values these views keep whatever the recycled holder showed.
            if (resultBean.getPushType() == 21) {
                itemViewHolder.mFlImageGroup.setVisibility(View.GONE);
                itemViewHolder.mIvTypeIcon.setVisibility(View.VISIBLE);
                itemViewHolder.mTvHomeworkListItemClass.setText(resultBean.getGroupName());
                int iconRes = getGroupIcon(resultBean.getGroupTypeId());
                // An unknown group type maps to 0, and the icon view then keeps its previous
                // image.
                if (iconRes > 0) {
                    itemViewHolder.mIvTypeIcon.setImageResource(iconRes);
                }
            } else if (resultBean.getPushType() == 11) {
                itemViewHolder.mIvTypeIcon.setVisibility(View.GONE);
                List<StudentEntity> studentList = resultBean.getStudentInfoList();
                bindStudentAvatars(studentList, itemViewHolder);
                int totalCount;
                StringBuilder studentNames = new StringBuilder();
                // With one student the text is just that name; with three students S1, S2, S3 it
                // becomes "···S1等3人", using the full list size. A null or empty list gives empty
                // text.
                if (studentList != null && studentList.size() > 0) {
                    totalCount = studentList.size();
                    studentNames.append(studentList.get(0).getStudentName());
                    if (totalCount > 1) {
                        studentNames.insert(0, "···");
                        studentNames.append("等" + totalCount + "人");
                    }
                }
                itemViewHolder.mTvHomeworkListItemClass.setText(studentNames);
            }
            itemViewHolder.mTvHomeworkListItemName.setText(resultBean.getTaskName());
            itemViewHolder.mTvHomeworkListItemDetail1.setVisibility(View.VISIBLE);

            StringBuilder detailName = new StringBuilder();
            detailName.append(context.getString(R.string.hand_out_homework_start_time)).append(" : ")
                    .append(formatDate(resultBean.getPushDate()));
            itemViewHolder.mTvHomeworkListItemDetail1.setText(detailName);

            StringBuilder detailValue = new StringBuilder();

            // is_offline 0 selects the commit-time label and the online icon. Any other value
            // selects the scan-time label, with taskType 61 getting its own icon instead of the
            // offline one. Both labels format getLastCommitDate.
            if (resultBean.getIs_offline() == 0) {
                detailValue.append(context.getString(R.string.last_commit_time)).append(" : ")
                        .append(formatDate(resultBean.getLastCommitDate())).append(" ");
                itemViewHolder.mTvHomeworkListItemDetail.setText(detailValue);
                itemViewHolder.mIvHomeworkListType.setImageResource(R.drawable.ic_homework_list_online);
            } else {
                detailValue.append(context.getString(R.string.last_scan_time)).append(" : ")
                        .append(formatDate(resultBean.getLastCommitDate())).append(" ");
                itemViewHolder.mTvHomeworkListItemDetail.setText(detailValue);
                if (resultBean.getTaskType() == 61) {
                    itemViewHolder.mIvHomeworkListType.setImageResource(R.drawable.ic_homework_list_e);
                } else {
                    itemViewHolder.mIvHomeworkListType.setImageResource(R.drawable.ic_homework_list_offline);
                }
            }
            // Set in both directions because a recycled row may still carry the badge from an
            // expired entry.
            if (resultBean.isExpire()) {
                itemViewHolder.mTvOutOfDate.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mTvOutOfDate.setVisibility(View.GONE);
            }
            // getMarkingRate is appended as is, with no formatting.
            StringBuilder markingRate = new StringBuilder(context.getString(R.string.marking_rate))
                    .append(" : ").append(resultBean.getMarkingRate());
            itemViewHolder.mTvHomeworkListItemSubmitStatus.setText(markingRate);
        }
    }

    /**
     * Shows the first four or fewer students' avatars inside the image group, or hides the group
     * when the list is null or empty.
     */
    private void bindStudentAvatars(List<StudentEntity> students, ViewHolder itemViewHolder) {
        if (students != null && students.size() > 0) {
            itemViewHolder.mFlImageGroup.setVisibility(View.VISIBLE);
            // All four are hidden first, so a recycled row that showed more avatars does not keep
            // the extras.
            itemViewHolder.mIvImg1.setVisibility(View.GONE);
            itemViewHolder.mIvImg2.setVisibility(View.GONE);
            itemViewHolder.mIvImg3.setVisibility(View.GONE);
            itemViewHolder.mIvImg4.setVisibility(View.GONE);
            // Capped at four views. Six students give len 4 and show students 0 to 3; two students
            // enter at case 2 and fall into case 1.
            int len = students.size() <= 4 ? students.size() : 4;
            // falls through so that the first len avatars are shown
            switch (len) {
                case 4:
                    itemViewHolder.mIvImg4.setVisibility(View.VISIBLE);
                    // The "P256" argument and both default-avatar resources are passed to
                    // CommonUtils.loadImage unchanged.
                    CommonUtils.loadImage(context, itemViewHolder.mIvImg4, students.get(3).getHeadImgKey(), "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
                case 3:
                    itemViewHolder.mIvImg3.setVisibility(View.VISIBLE);
                    CommonUtils.loadImage(context, itemViewHolder.mIvImg3, students.get(2).getHeadImgKey(), "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
                case 2:
                    itemViewHolder.mIvImg2.setVisibility(View.VISIBLE);
                    CommonUtils.loadImage(context, itemViewHolder.mIvImg2, students.get(1).getHeadImgKey(), "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
                case 1:
                    itemViewHolder.mIvImg1.setVisibility(View.VISIBLE);
                    CommonUtils.loadImage(context, itemViewHolder.mIvImg1, students.get(0).getHeadImgKey(), "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
                    break;
            }
            // Fresh params carry no RelativeLayout rules or margins, so any placement the layout
            // gave this view is replaced by plain wrap-content sizing each time avatars are shown.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                    LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemViewHolder.mFlImageGroup.setLayoutParams(layoutParams);
        } else {
            itemViewHolder.mFlImageGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With data of size 3 the count is 4: positions 0 to 2 are entries and 3 is the footer.
        int dataItemCount = getItemCount();
        // This check runs before the footer test. With an empty list the only row, position 0, is
        // typed as an entry, getItem returns null for it, and the row stays blank.
        if (position == 0) {
            return TYPE_ITEM;
        }
        if (position == dataItemCount - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row; null data gives no rows at all, not even the footer.
        return data == null ? 0 : data.size() + 1;
    }

    public HomeworkListEntity.ResultBean getItem(int position) {
        // Returns null for null data and for the footer position.
        return data == null || position >= data.size() ? null : data.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_homework_list_item_name)
        TextView mTvHomeworkListItemName;
        @BindView(R.id.tv_homework_list_item_detail1)
        TextView mTvHomeworkListItemDetail1;
        @BindView(R.id.tv_homework_list_item_detail)
        TextView mTvHomeworkListItemDetail;
        @BindView(R.id.tv_out_of_date)
        MsgView mTvOutOfDate;
        @BindView(R.id.iv_type_icon)
        ImageView mIvTypeIcon;
        @BindView(R.id.iv_img_1)
        ImageView mIvImg1;
        @BindView(R.id.iv_img_2)
        ImageView mIvImg2;
        @BindView(R.id.iv_img_3)
        ImageView mIvImg3;
        @BindView(R.id.iv_img_4)
        ImageView mIvImg4;
        @BindView(R.id.fl_image_group)
        FrameLayout mFlImageGroup;
        @BindView(R.id.tv_homework_list_item_class)
        TextView mTvHomeworkListItemClass;
        @BindView(R.id.tv_homework_list_item_submit_status)
        TextView mTvHomeworkListItemSubmitStatus;
        @BindView(R.id.iv_homework_list_type)
        ImageView mIvHomeworkListType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and hooks the row container's click to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_homework_list_item)
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition is the row as currently laid out. It is
                // RecyclerView.NO_POSITION (-1) when the holder is not laid out, and that value is
                // passed on unchanged.
                itemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            // The footer has no fields or clicks; only its inflated layout is shown.
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private String formatDate(long date) {
        // The pattern gives minute precision: year-month-day, then hour:minute on a 24-hour clock.
        return DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 根据圈子类型返回显示的图标
     *
     * @param groupTypeId 圈子类型
     * @return 图标资源id
     */
    private int getGroupIcon(int groupTypeId) {
        // Maps 11, 21 and 22 to drawables and anything else to 0, which onBindViewHolder treats as
        // leaving the icon unchanged.
        int iconRes;
        switch (groupTypeId) {
            case 11:
                iconRes = R.drawable.ic_class_admin_circle;
                break;
            case 21:
                iconRes = R.drawable.ic_class_virtual_circle;
                break;
            case 22:
                iconRes = R.drawable.ic_class_teaching_circle;
                break;
            default:
                iconRes = 0;
                break;
        }
        return iconRes;
    }
}
