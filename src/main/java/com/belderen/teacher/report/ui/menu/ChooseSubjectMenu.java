/*
 * Shows a popup at the right edge that lists subjects for single or multiple choice and reports
 * the result through SubjectChooseCallback. show() binds the inflated layout, sizes the popup from
 * screen metrics, copies the incoming subjects, marks preselected ids on the copies and builds the
 * list, and later clicks change only those copies. In single mode a row tap reports that subject
 * and closes the popup. In multi mode taps toggle rows, the select-all row and OK button are kept
 * in step with the list, and OK reports every checked subject. Closing the popup runs onDismiss,
 * which notifies the callback and clears the view bindings.
 */
package com.belderen.teacher.report.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.utils.DisplayUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseSubjectMenu implements PopupWindow.OnDismissListener {

    /**
     * Values passed as chooseType to show(); the adapter and click handling treat any value other
     * than TYPE_SINGLE as multi-select.
     */
    public static final int TYPE_SINGLE = 1;//单选
    public static final int TYPE_MULTI = 2;//多选
    private Activity activity;
    private PopupWindow popupWindow;
    private Unbinder unbinder;
    private Adapter adapter;

    private List<SubjectInfo> sourceSubjects;
    /**
     * Copies of sourceSubjects that the adapter shows and edits, so toggling or cancelling never
     * changes the check state of the caller's SubjectInfo objects.
     */
    private List<SubjectInfo> copiedSubjects;

    /**
     * 选择类型
     */
    private int chooseType;

    /**
     * 预选中的元素
     */
    private List<Integer> selectedSubjectIds;
    /**
     * Each of the three callback methods is called only when this is non-null.
     */
    private SubjectChooseCallback callback;

    @BindView(R.id.ll_choose)
    LinearLayout mLlChoose;
    @BindView(R.id.cb_choose)
    CheckBox mCbChoose;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    /**
     * Must run before any other member touches the views, because the bound fields are assigned
     * here; subjectIdList may be null, which means no preselection.
     */
    public void show(Activity activity,
                     int chooseType,
                     List<SubjectInfo> subjectInfos,
                     List<Integer> subjectIdList,
                     View dropTarget,
                     SubjectChooseCallback callback) {
        this.activity = activity;
        this.chooseType = chooseType;
        this.sourceSubjects = subjectInfos;
        this.selectedSubjectIds = subjectIdList;
        this.callback = callback;
        this.copiedSubjects = new ArrayList<>();

        View rootView = LayoutInflater.from(this.activity).inflate(R.layout.menu_choose_subject_layout, null);
        unbinder = ButterKnife.bind(this, rootView);

        int width = DisplayUtils.dp2px(this.activity, 240.0F);
        int screenHeight = DisplayUtils.getScreenHeight(this.activity);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this.activity);

        int rightDP = DisplayUtils.dp2px(this.activity, 40.0F);
        int dropTargetHeight = dropTarget.getHeight();

        // The popup fills the screen below the status bar, a 40dp gap and dropTarget; e.g. a 1920
        // px screen, a 60 px status bar, a 120 px gap and a 100 px target give 1640, and the
        // offset below uses the same 60+120+100 = 280. dropTarget must already be laid out, or
        // getHeight() returns 0.
        int popupHeight = screenHeight - statusBarHeight - rightDP - dropTargetHeight;
        // The last argument makes the popup focusable; with the background drawable and
        // outside-touchable flag, touches outside close it, and every close reaches onDismiss
        // through the listener.
        this.popupWindow = new PopupWindow(rootView, width, popupHeight, true);
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        this.popupWindow.setBackgroundDrawable(drawable);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(this);
        this.popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        this.popupWindow.showAtLocation(dropTarget, Gravity.RIGHT, 0,
                statusBarHeight + rightDP + dropTargetHeight);

        // Copying must come first, because setupRecyclerView marks preselection on the copies and
        // hands them to the adapter.
        copySubjects(sourceSubjects);
        setupRecyclerView(copiedSubjects);

        // Syncs the select-all box and OK button after preselection; with an empty subject list no
        // adapter exists, so the box shows checked and OK is disabled.
        if (chooseType == TYPE_MULTI) {
            mCbChoose.setChecked(isAllChecked());
            mTvOk.setEnabled(hasCheckedItem());
        }
    }

    /**
     * Builds new SubjectInfo objects carrying only the check flag, id and name, appended to
     * copiedSubjects in source order.
     */
    private void copySubjects(List<SubjectInfo> allSubjectInfoList) {
        for (SubjectInfo subjectInfo : allSubjectInfoList) {
            SubjectInfo info = new SubjectInfo();
            info.setCheck(subjectInfo.isCheck());
            info.setSubjectId(subjectInfo.getSubjectId());
            info.setSubjectName(subjectInfo.getSubjectName());
            copiedSubjects.add(info);
        }
    }

    /**
     * Does nothing once the popup is dismissed, because dismiss() nulls popupWindow.
     */
    public void updateSize(int w, int h) {
        if (popupWindow != null) {
            popupWindow.update(w, h);
        }
    }

    /**
     * Nulling the field makes isShowing() false and turns a second dismiss() or updateSize() into
     * a no-op.
     */
    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }


    public boolean isShowing() {
        if (this.popupWindow != null) {
            return this.popupWindow.isShowing();
        }
        return false;
    }


    /**
     * Acts only when exactly one id was preselected and checks only the first subject with that
     * id; e.g. ids [7] check the first subject with id 7, while [] or [3, 7] change nothing.
     */
    public void preselectSingle(List<SubjectInfo> subjectInfos) {
        if (this.selectedSubjectIds != null && this.selectedSubjectIds.size() == 1) {
            int selectedId = this.selectedSubjectIds.get(0);
            for (SubjectInfo subjectInfo : subjectInfos) {
                if (subjectInfo.getSubjectId() == selectedId) {
                    subjectInfo.setCheck(true);
                    break;
                }
            }
        }
    }

    /**
     * Checks every subject whose id appears in selectedSubjectIds and never clears a flag, so
     * subjects already checked in the source stay checked; e.g. ids [2, 5] over subjects 1, 2, 5
     * check 2 and 5.
     */
    private void markPreselected(List<SubjectInfo> subjectInfos) {
        if (selectedSubjectIds != null && selectedSubjectIds.size() > 0) {
            int selectedId;
            for (SubjectInfo subjectInfo : subjectInfos) {
                selectedId = subjectInfo.getSubjectId();
                if (this.selectedSubjectIds.contains(selectedId)) {
                    subjectInfo.setCheck(true);
                }
            }
        }
    }

    /**
     * Rows read chooseType from the enclosing menu, so binding depends on show() having set the
     * mode.
     */
    public class Adapter extends BaseQuickAdapter<SubjectInfo, BaseViewHolder> {

        public Adapter(List<SubjectInfo> entities) {
            super(R.layout.item_config_menu, entities);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectInfo item) {
            helper.setText(R.id.tv_name, item.getSubjectName());
            // Single mode hides the checkbox and marks the chosen subject by colouring its name
            // blue.
            if (chooseType == TYPE_SINGLE) {
                helper.setVisible(R.id.cb_icon, false);
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
                }
            } else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, item.isCheck());
            }
        }
    }

    /**
     * Does nothing for an empty list, leaving adapter null and the RecyclerView without an
     * adapter; otherwise it shows or hides the select-all row and bottom bar by mode and applies
     * that mode's preselection rule.
     */
    private void setupRecyclerView(List<SubjectInfo> subjectInfos) {
        if (subjectInfos.size() > 0) {
            if (this.chooseType == TYPE_SINGLE) {
                mLlChoose.setVisibility(View.GONE);
                mLlBottomContainer.setVisibility(View.GONE);
                preselectSingle(subjectInfos);
            } else {
                mLlChoose.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                markPreselected(subjectInfos);
            }

            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                    .drawable(R.drawable.line_shape_divider)
                    .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                    .build());

            this.adapter = new Adapter(subjectInfos);
            mRecyclerView.setAdapter(adapter);

            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's data, which is copiedSubjects.
                    SubjectInfo item = ChooseSubjectMenu.this.adapter.getItem(position);
                    // Single mode reports the tapped subject and closes the popup only when a
                    // callback is set.
                    if (chooseType == TYPE_SINGLE) {
                        if (callback != null) {
                            int subjectId = item.getSubjectId();
                            String subjectName = item.getSubjectName();
                            callback.onSingleSelected(subjectId, subjectName);
                            dismiss();
                        }
                    } else {
                        // Toggles the flag in place, refreshes only that row, then recomputes the
                        // select-all box and OK state from the whole list.
                        item.setCheck(!item.isCheck());
                        ChooseSubjectMenu.this.adapter.notifyItemChanged(position);

                        mCbChoose.setChecked(isAllChecked());
                        mTvOk.setEnabled(hasCheckedItem());
                    }
                }
            });
        }
    }

    /**
     * Returns true at the first checked item, and false for a null adapter or an empty list; it
     * decides whether OK is enabled.
     */
    private boolean hasCheckedItem() {
        Adapter ada = this.adapter;
        if (ada != null) {
            List<SubjectInfo> list = ada.getData();
            if (list != null) {
                for (SubjectInfo subjectInfo : list) {
                    if (subjectInfo.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false at the first unchecked item, so a null adapter or an empty list counts as all
     * checked.
     */
    private boolean isAllChecked() {
        Adapter ada = this.adapter;
        if (ada != null) {
            List<SubjectInfo> list = ada.getData();
            if (list != null) {
                for (SubjectInfo subjectInfo : list) {
                    if (!subjectInfo.isCheck()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @OnClick({R.id.ll_choose, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose://全选
                if (adapter != null) {
                    // The box state before this click decides: unchecked selects every subject,
                    // checked clears them all, and OK is enabled only after selecting all.
                    boolean checked = mCbChoose.isChecked();
                    List<SubjectInfo> list = adapter.getData();
                    if (list != null) {
                        for (SubjectInfo subjectInfo : list) {
                            subjectInfo.setCheck(!checked);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    mTvOk.setEnabled(!checked);
                    mCbChoose.setChecked(!checked);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Gathers checked subjects in list order, so the id list and the name list stay
                // index-aligned.
                if (callback != null && adapter != null) {
                    List<SubjectInfo> list = adapter.getData();
                    if (list != null) {
                        List<Integer> idList = new ArrayList<>();
                        List<String> nameList = new ArrayList<>();
                        for (SubjectInfo subjectInfo : list) {
                            if (subjectInfo.isCheck()) {
                                idList.add(subjectInfo.getSubjectId());
                                nameList.add(subjectInfo.getSubjectName());
                            }
                        }
                        callback.onConfirm(idList, nameList);
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Notifies the callback first, then drops the adapter so the check helpers find no data.
        if (callback != null) {
            callback.onDismiss();
        }

        if (this.adapter != null) {
            this.adapter = null;
        }
        // unbind throws IllegalStateException when the bindings were already cleared; catching and
        // logging it keeps a repeated dismiss from crashing.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
    }

    /**
     * 回调接口
     */
    public interface SubjectChooseCallback {

        /**
         * 选择多选时的回调函数
         *
         * @param subjectIdList   选择的ID列表
         * @param subjectNameList 选择的名称列表
         */
        void onConfirm(List<Integer> subjectIdList, List<String> subjectNameList);

        /**
         * 选择单选的回调函数
         *
         * @param subjectId   SubjectId
         * @param subjectName SubjectName
         */
        void onSingleSelected(int subjectId, String subjectName);

        /**
         * Dismiss
         */
        void onDismiss();
    }


}
