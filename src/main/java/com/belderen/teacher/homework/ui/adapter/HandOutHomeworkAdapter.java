/*
 * Feeds a RecyclerView that shows a homework hand-out form. Position 0 is a header with the task
 * name, start time, deadline, target type and, for administrative classes, a sync option; every
 * later row is a class or a student. Row content is read on each bind from the
 * HandOutOrderedDataSource singleton. mObjType, set through setObjType, decides which list is
 * counted and which row layout is used, and row n maps to list index n - 1. Header clicks and row
 * deletes go to an OnHandOutActionListener, with deletes reporting the list index.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;

/**
 * @description 选择布置作业对象
 */
public class HandOutHomeworkAdapter extends RecyclerView.Adapter {

    /**
     * View type ids. getItemViewType returns HEADER only for position 0 and picks between the
     * other two types from mObjType.
     */
    private static final int VIEW_TYPE_HEADER = 0x01;
    private static final int VIEW_TYPE_ITEM = 0x02;
    private static final int VIEW_TYPE_STUDENT_ITEM = 0x03;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnHandOutActionListener mListener;
    /**
     * Target type, compared against the ObjType constants. It starts at 0, which matches no
     * constant, so rows are then treated as classes and the header shows the select-group text.
     */
    private int mObjType;

    /**
     * The listener may be null; every holder click checks it before calling.
     */
    public HandOutHomeworkAdapter(Context context, OnHandOutActionListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (VIEW_TYPE_HEADER == viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params and leaves attaching it to RecyclerView.
            View itemView = mInflater.inflate(R.layout.header_hand_out_homework, parent, false);
            viewHolder = new HeaderViewHolder(itemView);
        } else {
            //班级类型
            if (VIEW_TYPE_STUDENT_ITEM != viewType) {
                // Reached for every non-header type except VIEW_TYPE_STUDENT_ITEM, so
                // VIEW_TYPE_ITEM and any unknown type both get a class row.
                View itemView = mInflater.inflate(R.layout.item_class_hand_out_homework, parent, false);
                viewHolder = new ClassItemViewHolder(itemView);
            } else {
                //学生类型
                View itemView = mInflater.inflate(R.layout.item_student_hand_out_homework, parent, false);
                viewHolder = new StudentItemViewHolder(itemView);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is chosen by position alone. For other rows, mObjType is read again at bind
        // time to pick the binder.
        if (VIEW_TYPE_HEADER == getItemViewType(position)) {
            bindHeader((HeaderViewHolder) holder);
        } else {
            // The casts below hold because each row kind has its own view type, so the holder
            // always matches the current mObjType.
            if (mObjType != ObjType.OBJ_TYPE_STUDENT) {
                bindClassItem((ClassItemViewHolder) holder, position);
            } else {
                bindStudentItem((StudentItemViewHolder) holder, position);
            }
        }
    }

    /**
     * 绑定标题数据
     */
    private void bindHeader(HeaderViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.mTvHandOutHomeworkName.setText(HandOutOrderedDataSource.getInstance().getTaskName());
            // When handing out immediately, the start label shows a fixed string instead of a
            // formatted timestamp. The deadline below is formatted in both cases.
            if (HandOutOrderedDataSource.getInstance().isHandOutNow()) {
                viewHolder.mTvHandOutHomeworkStartTime.setText(R.string.hand_out_homework_now);
            } else {
                // 显示下发的开始时间,格式为yyyy-MM-dd HH:mm
                viewHolder.mTvHandOutHomeworkStartTime.setText(CommonUtils.formatTimestamp(HandOutOrderedDataSource.getInstance().getHwStartTime(), "yyyy-MM-dd HH:mm"));
            }
            viewHolder.mTvHandOutHomeworkDeadline.setText(CommonUtils.formatTimestamp(HandOutOrderedDataSource.getInstance().getHwEndTime(), "yyyy-MM-dd HH:mm"));
            viewHolder.mTvHandOutObjType.setText(getObjTypeName());
            // Only administrative classes show the sync row. For any other type it is GONE, so it
            // takes no space and its label is left as it was.
            if (mObjType == ObjType.OBJ_TYPE_ADMIN_CLASS) {
                viewHolder.mLlSync.setVisibility(View.VISIBLE);
                viewHolder.mTvSyncType.setText(getSyncTypeName());
            } else {
                viewHolder.mLlSync.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定班级数据
     */
    private void bindClassItem(ClassItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // An absent or empty group list returns early, leaving the row's text as it was. In
            // that state getItemCount reports only the header.
            if (AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getGroupInfos())) {
                return;
            }
            // Rows start after the header, so position 3 reads group index 2. The check skips the
            // row when the list is shorter than the position implies.
            if (position - 1 < HandOutOrderedDataSource.getInstance().getGroupInfos().size()) {
                InfoOfHandOutHomeworkEntity.GroupInfo groupInfo = HandOutOrderedDataSource.getInstance().getGroupInfos().get(position - 1);
                viewHolder.mTvClassName.setText(groupInfo.getGroupName());
            }
        }
    }

    /**
     * 绑定学生数据
     */
    private void bindStudentItem(StudentItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // Same early return as class rows, for an absent or empty student list.
            if (AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getStudentInfos())) {
                return;
            }
            if (position - 1 < HandOutOrderedDataSource.getInstance().getStudentInfos().size()) {
                // Same position-to-index rule as class rows: position 1 reads student index 0.
                InfoOfHandOutHomeworkEntity.StudentInfo studentInfo = HandOutOrderedDataSource.getInstance().getStudentInfos().get(position - 1);
                viewHolder.mTvName.setText(studentInfo.getStudentName());
                // Loads the avatar from the student's head-image key with the "P256" argument,
                // passing the default student avatar drawable for both drawable arguments.
                CommonUtils.loadImage(mContext, viewHolder.mIvAvatar, studentInfo.getHeadImgKey(), "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
            }
        }
    }

    /**
     * 获取布置对象类型
     */
    private String getObjTypeName() {
        String objTypeName;
        // Each ObjType constant maps to its own label resource. Unset or unknown values, such as
        // the initial 0, fall to the select-group text.
        switch (mObjType) {
            case ObjType.OBJ_TYPE_ADMIN_CLASS:
                objTypeName = mContext.getString(R.string.class_type_admin);
                break;
            case ObjType.OBJ_TYPE_TEACH_CLASS:
                objTypeName = mContext.getString(R.string.class_type_teaching);
                break;
            case ObjType.OBJ_TYPE_VIRTUAL_CLASS:
                objTypeName = mContext.getString(R.string.class_type_virtual);
                break;
            case ObjType.OBJ_TYPE_STUDENT:
                objTypeName = mContext.getString(R.string.student);
                break;
            default:
                objTypeName = mContext.getString(R.string.text_select_group);
                break;
        }
        return objTypeName;
    }

    /**
     * 获取同步布置类型名称
     * 0：年级
     * 1：文班
     * 2：理班
     */
    private String getSyncTypeName() {
        String syncTypeName;
        // A null sync type becomes -1, so the switch, which unboxes sortOrder, never sees null.
        // Both -1 and any value above 2 show the prompt text.
        Integer sortOrder = HandOutOrderedDataSource.getInstance().getSyncToOtherClassType() == null ? -1 : HandOutOrderedDataSource.getInstance().getSyncToOtherClassType();
        switch (sortOrder) {
            case 0:
                syncTypeName = "全年级";
                break;
            case 1:
                syncTypeName = "全文班";
                break;
            case 2:
                syncTypeName = "全理班";
                break;
            default:
                syncTypeName = "可选择同步下发对象";
                break;
        }
        return syncTypeName;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with mObjType 100 and three students, position 0 is the header and positions 1
        // to 3 are student rows. With any other type those rows are class rows.
        return position == 0 ? VIEW_TYPE_HEADER : (mObjType == ObjType.OBJ_TYPE_STUDENT ? VIEW_TYPE_STUDENT_ITEM : VIEW_TYPE_ITEM);
    }

    public boolean isHeaderPosition(int pos) {
        // True only for position 0, whatever the data holds.
        return VIEW_TYPE_HEADER == getItemViewType(pos);
    }

    public void setObjType(int objType) {
        // Only stores the value; nothing is refreshed here. Existing rows keep their count and
        // layout until the adapter is notified.
        this.mObjType = objType;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the header, which is always present. Example: mObjType 2 with four
        // groups gives 5, while mObjType 100 with an empty student list gives 1 even if groups
        // exist.
        int count = 1;
        if (mObjType == ObjType.OBJ_TYPE_STUDENT && !AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getStudentInfos())) {
            count += HandOutOrderedDataSource.getInstance().getStudentInfos().size();
        } else if (mObjType != ObjType.OBJ_TYPE_STUDENT && !AppUtils.isEmpty(HandOutOrderedDataSource.getInstance().getGroupInfos())) {
            count += HandOutOrderedDataSource.getInstance().getGroupInfos().size();
        }
        return count;
    }

    /**
     * 对象类型
     */
    private static class ObjType {
        //行政班
        public static final int OBJ_TYPE_ADMIN_CLASS = 1;
        //教学班
        public static final int OBJ_TYPE_TEACH_CLASS = 2;
        //虚拟班
        public static final int OBJ_TYPE_VIRTUAL_CLASS = 3;
        //学生
        public static final int OBJ_TYPE_STUDENT = 100;
    }

    /**
     * Holds the header row's views. ButterKnife.bind fills the annotated fields from itemView, and
     * onClick routes the five clickable containers to the listener by view id.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hand_out_homework_name)
        TextView mTvHandOutHomeworkName;
        @BindView(R.id.tv_hand_out_homework_start_time)
        TextView mTvHandOutHomeworkStartTime;
        @BindView(R.id.tv_hand_out_homework_deadline)
        TextView mTvHandOutHomeworkDeadline;
        @BindView(R.id.ll_sync)
        LinearLayout mLlSync;
        @BindView(R.id.tv_hand_out_obj_type)
        TextView mTvHandOutObjType;
        @BindView(R.id.ll_hand_out_obj_container)
        LinearLayout mLlHandOutObjContainer;
        @BindView(R.id.ll_hand_out_homework_header)
        LinearLayout mLlHandOutHomeworkHeader;
        @BindView(R.id.tv_sync_type)
        TextView mTvSyncType;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_hw_name_container, R.id.ll_hw_start_time_container, R.id.ll_hw_end_time_container, R.id.ll_sync, R.id.ll_hand_out_obj_container})
        public void onClick(View view){
            if (mListener != null){
                // Only the five ids listed in the annotation reach here; any other id falls to the
                // default and does nothing.
                switch (view.getId()){
                    case R.id.ll_hw_name_container:
                        mListener.onNameClick();
                        break;
                    case R.id.ll_hw_start_time_container:
                        mListener.onStartTimeClick();
                        break;
                    case R.id.ll_hw_end_time_container:
                        mListener.onEndTimeClick();
                        break;
                    case R.id.ll_sync:
                        mListener.onSyncClick();
                        break;
                    case R.id.ll_hand_out_obj_container:
                        mListener.onObjClick();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 班级列表item
     */
    class ClassItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.ll_item_class)
        LinearLayout mLlItemClass;

        public ClassItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_delete)
        public void onClick(View view) {
            if (mListener != null) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Turns the row position into a group index: the row at position 2 reports
                        // index 1.
                        mListener.onItemDelete(getLayoutPosition() - 1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 学生列表item
     */
    class StudentItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ll_item_student)
        LinearLayout mLlItemStudent;

        public StudentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_delete)
        public void onClick(View view) {
            if (mListener != null) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Reports the student index, so position 1 reports 0. The listener
                        // receives only this number, not the row's data.
                        mListener.onItemDelete(getLayoutPosition() - 1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 点击事件监听
     */
    public interface OnHandOutActionListener {
        /**
         * 点击了布置名称
         */
        void onNameClick();

        /**
         * 点击了开始时间
         */
        void onStartTimeClick();

        /**
         * 点击了截止时间
         */
        void onEndTimeClick();

        /**
         * 点击了同步选项
         */
        void onSyncClick();

        /**
         * 点击了布置对象
         */
        void onObjClick();

        /**
         * 点击了删除按钮
         */
        void onItemDelete(int position);
    }
}
