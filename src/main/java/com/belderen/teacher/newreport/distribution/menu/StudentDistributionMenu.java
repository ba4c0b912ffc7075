/*
 * Shows a right-anchored popup in which the user picks a sort direction, toggles a guide-line
 * checkbox and edits a list of numeric ranges (sections) for a distribution chart. showPopup
 * stores the request keys, builds the window, attaches a presenter and asks it for the saved
 * ranges. The presenter answers through showSectionCount, showSectionConfigs, showWarning,
 * showMessage and showError. Adding, deleting or editing rows keeps the next real row's start tied
 * to the previous row's end, and OK validates the rows before sending them to the presenter for
 * saving. Dismissal detaches the presenter and drops the binding and adapter, so showPopup must
 * run before any other method touches the views.
 */
package com.belderen.teacher.newreport.distribution.menu;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.contract.SectionConfigContract;
import com.belderen.teacher.analysis.presenter.SectionConfigPresenter;
import com.belderen.teacher.databinding.MenuChooseStudentDistributionLayoutBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.SectionConfigEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.SectionConfigAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.QuickGenerateDialog;
import com.belderen.teacher.newreport.reportsetting.request.SaveSectionConfigParam;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.progress.ProgressBarDialog;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 选择成绩分布图
 */
public class StudentDistributionMenu implements SectionConfigContract.SectionConfigView, SectionConfigAdapter.SectionChangeListener, PopupWindow.OnDismissListener {
    /**
     * 升序
     */
    private static final int SORT_ASCENDING = 0;
    /**
     * 降序
     */
    private static final int SORT_DESCENDING = 1;
    /**
     * Set in showPopup and cleared by dismissPopup, so a null value means no popup is on screen.
     */
    private PopupWindow popupWindow;
    private FragmentActivity activity;
    private Callback2 callback;
    /**
     * Holds SORT_ASCENDING or SORT_DESCENDING; it only changes the radio icons here and is handed
     * back through Callback2.onConfirm.
     */
    private int sortType = SORT_ASCENDING;
    private MenuChooseStudentDistributionLayoutBinding binding;
    private SectionConfigAdapter adapter;
    /**
     * Initial checked state of the guide-line checkbox; the checkbox itself holds the live value
     * afterwards.
     */
    private boolean showNormalDistribution = true;
    /**
     * 向服务端更新发送请求用到
     */
    private long schoolId;
    private int dimensionCode;
    private String examNo;
    private int subjectCode;
    /**
     * Row list edited in place by the add, delete and change handlers; after a quick build or a
     * load it ends with one marker row whose isAdd is true.
     */
    private List<SectionConfigEntity.SectionEntity> sections = new ArrayList<>();
    private int minSection;
    /**
     * Upper limit reported by showSectionCount; while it is 0, checkSections skips the upper-limit
     * check.
     */
    private int maxSection;
    private ProgressBarDialog progressDialog;
    private SectionConfigContract.SectionConfigPresenter presenter;

    /**
     * 构建自定义分段
     */
    private void buildSections(int min, int max, int segment, int sectionCount) {
        // Builds rows of width segment from min until the next step would pass max, then adds a
        // shorter tail ending at max. For example, min 0, max 100, segment 30 gives count 3 and
        // rows 0-30, 30-60, 60-90, then the tail 90-100. With segment 25, count is 4, the last row
        // is 75-100, and no tail is added because lastStart equals max.
        sections.clear();
        SectionConfigEntity.SectionEntity entity = new SectionConfigEntity.SectionEntity();
        entity.setStart(min);
        entity.setEnd(min + segment);
        sections.add(entity);
        int count = (max - min) / segment;
        for (int i = 1; i < count; i++) {
            int startNumber = i * segment + min;
            SectionConfigEntity.SectionEntity secEntity = new SectionConfigEntity.SectionEntity();
            secEntity.setStart(startNumber);
            secEntity.setEnd(startNumber + segment);
            sections.add(secEntity);
        }
        int lastStart = min + count * segment;
        if (lastStart < max) {
            SectionConfigEntity.SectionEntity secEntity = new SectionConfigEntity.SectionEntity();
            secEntity.setStart(lastStart);
            secEntity.setEnd(max);
            sections.add(secEntity);
        }
        // The trailing marker row is what the adapter shows as the add button, and every consumer
        // skips it by checking isAdd.
        SectionConfigEntity.SectionEntity addRow = new SectionConfigEntity.SectionEntity();
        addRow.setAdd(true);
        sections.add(addRow);
    }

    /**
     * 检查分段是否有问题
     */
    private boolean checkSections() {
        // Reads the adapter's data, not the sections field, and drops marker rows so only real
        // ranges are checked.
        List<SectionConfigEntity.SectionEntity> entities = adapter.getData();
        List<SectionConfigEntity.SectionEntity> realSections = new ArrayList<>();
        for (SectionConfigEntity.SectionEntity entity : entities) {
            if (!entity.isAdd()) {
                realSections.add(entity);
            }
        }
        int size = realSections.size();
        // With no real rows there is nothing to save, so OK is rejected with an input prompt.
        if (size == 0) {
            ToastUtils.showToast(activity, R.string.text_input_number);
            return false;
        }
        if (size == 1) {
            SectionConfigEntity.SectionEntity entity = realSections.get(0);
            Integer start = entity.getStart();
            Integer end = entity.getEnd();
            if (start == null || end == null) {
                ToastUtils.showToast(activity, R.string.text_input_custom_segment_tip);
                return false;
            }
            if (end <= start) {
                ToastUtils.showToast(activity, R.string.text_input_custom_segment_big_tip);
                return false;
            }
            // Example: with maxSection 100, a single row 0-120 is rejected and the message is
            // formatted with 100.
            if (maxSection != 0 && end > maxSection) {
                String msg = activity.getString(R.string.text_input_custom_section_less_than_tip, maxSection);
                ToastUtils.showToastText(activity, msg);
                return false;
            }
        } else {
            // Checks each adjacent pair. Both rows must have start and end, and each must end
            // above its start. The second row's end must not pass maxSection. For example, rows
            // 0-50 and 50-120 with maxSection 100 fail at pair 0.
            for (int i = 0; i < size - 1; i++) {
                SectionConfigEntity.SectionEntity entity = realSections.get(i);
                SectionConfigEntity.SectionEntity entity2 = realSections.get(i + 1);
                Integer start = entity.getStart();
                Integer end = entity.getEnd();
                Integer start2 = entity2.getStart();
                Integer end2 = entity2.getEnd();
                if (start != null && end != null && start2 != null && end2 != null) {
                    if (end <= start || end2 <= start2) {
                        ToastUtils.showToast(activity, R.string.text_input_custom_segment_big_tip);
                        return false;
                    }
                    if (maxSection != 0 && end2 > maxSection) {
                        String msg = activity.getString(R.string.text_input_custom_section_less_than_tip, maxSection);
                        ToastUtils.showToastText(activity, msg);
                        return false;
                    }
                } else {
                    ToastUtils.showToast(activity, R.string.text_input_custom_segment_tip);
                    return false;
                }
            }
        }
        return true;
    }

    private void createProgressDialog() {
        // A new non-cancelable loading dialog is built for every save, replacing any earlier
        // reference.
        progressDialog = ProgressBarDialog.newInstance(R.string.loading, false, null);
    }

    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity).drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        // The adapter starts with no data; rows arrive later from showSectionConfigs or the
        // quick-generate dialog.
        adapter = new SectionConfigAdapter(null);
        // Hands this menu to the adapter as its callback, through which row edits come back to
        // onSectionChanged.
        adapter.setCallback(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are routed by view id and adapter position: a delete button removes
                // that row, and an add button inserts a new row at the add row's position.
                int resId = view.getId();
                if (resId == R.id.btn_delete) {
                    removeSection(position);
                } else if (resId == R.id.btn_add) {
                    insertSection(position);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        updateSortIcons(sortType);
        binding.cbGuideLine.setButtonDrawable(R.drawable.ic_checkbox_selector);
        binding.cbGuideLine.setChecked(showNormalDistribution);
        binding.tvQuick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quick-generate dialog is bounded from 0 to the current maxSection, which is
                // still 0 if showSectionCount has not arrived yet.
                showQuickGenerateDialog(activity.getSupportFragmentManager(), 0, maxSection);
            }
        });
        binding.tvHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = SORT_DESCENDING;
                updateSortIcons(sortType);
            }
        });
        binding.tvLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = SORT_ASCENDING;
                updateSortIcons(sortType);
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both must be present: the adapter is gone after onDismiss, and the callback is
                // the only way results leave this menu.
                if (callback != null && adapter != null) {
                    if (!checkSections()) {
                        return;
                    }
                    //保持到服务器，保存中服务器后更新分布图数据
                    List<SaveSectionConfigParam.SectionInfo> sectionInfoList = new ArrayList<>();
                    List<SectionConfigEntity.SectionEntity> entities = adapter.getData();
                    for (SectionConfigEntity.SectionEntity entity : entities) {
                        if (!entity.isAdd()) {
                            SaveSectionConfigParam.SectionInfo param = new SaveSectionConfigParam.SectionInfo();
                            param.setStart(entity.getStart());
                            param.setEnd(entity.getEnd());
                            sectionInfoList.add(param);
                        }
                    }
                    // Not reached in practice with an empty list, because checkSections already
                    // rejects zero real rows; the result of the save comes back through the
                    // presenter's view methods.
                    if (!sectionInfoList.isEmpty()) {
                        showProgressDialog();
                        presenter.saveSectionConfig(schoolId, examNo, dimensionCode, subjectCode, sectionInfoList);
                    }
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * 更新排序选项的图标
     */
    private void updateSortIcons(int sortType) {
        // Any value other than SORT_DESCENDING is drawn as ascending.
        if (sortType == SORT_DESCENDING) {
            binding.tvHighToLow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            binding.tvLowToHigh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            binding.tvLowToHigh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            binding.tvHighToLow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        }
    }

    private void removeSection(int position) {
        // Deleting a middle row would leave a gap, so the next real row is stretched back to start
        // at the previous real row's end. Example: 0-10, 10-20, 20-30 with row 1 deleted gives
        // 0-10 and 10-30.
        sections.remove(position);
        int size = sections.size();
        // After removal, position equals size only when the deleted row was the last entry, and
        // then no neighbour needs repairing.
        boolean isLast = position == size;
        if (!isLast) {
            SectionConfigEntity.SectionEntity nextEntity = null;
            SectionConfigEntity.SectionEntity preEntity = null;
            for (int i = position; i < size; i++) {
                if (!sections.get(i).isAdd()) {
                    nextEntity = sections.get(i);
                    break;
                }
            }
            // This search walks back through index 0, so the first section can also serve as the
            // previous section.
            for (int i = position - 1; i >= 0; i--) {
                if (!sections.get(i).isAdd()) {
                    preEntity = sections.get(i);
                    break;
                }
            }
            if (nextEntity != null && preEntity != null) {
                nextEntity.setStart(preEntity.getEnd());
            }
            //下限设置为0
            for (int i = 0; i < size; i++) {
                SectionConfigEntity.SectionEntity entity = sections.get(i);
                if (!entity.isAdd() && entity.getStart() == null) {
                    entity.setStart(0);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showQuickGenerateDialog(FragmentManager fragmentManager, int minSection, int maxSection) {
        QuickGenerateDialog dialog = QuickGenerateDialog.newInstance(minSection, maxSection);
        dialog.show(fragmentManager, "quick");
        dialog.setCallback(new QuickGenerateDialog.OnQuickGenerateListener() {
            @Override
            public void onQuickGenerate(int min, int max, int segment) {
                // The generated list replaces any rows the user had, and
                // adapter.setNewData(sections) shows it.
                buildSections(min, max, segment, 100);
                adapter.setNewData(sections);
            }
        });
    }

    private void insertSection(int position) {
        SectionConfigEntity.SectionEntity curEntity = new SectionConfigEntity.SectionEntity();
        // A new row continues from the previous real row. With a previous end of 90 and maxSection
        // 100 it becomes 90-91. The end is capped at maxSection, so a previous end of 100 gives
        // 100-100, which checkSections later rejects.
        if (position > 0) {
            SectionConfigEntity.SectionEntity preEntity = sections.get(position - 1);
            // When the previous entry is a marker row, the new row is inserted without start or
            // end set here.
            if (!preEntity.isAdd()) {
                Integer curPreEndValue = preEntity.getEnd();
                if (curPreEndValue != null) {
                    curEntity.setStart(curPreEndValue);
                    curEntity.setEnd(Math.min(curPreEndValue + 1, maxSection));
                } else {
                    // A previous row without an end gives the new row the default range 0-1, the
                    // same as inserting at the top.
                    curEntity.setStart(0);
                    curEntity.setEnd(1);
                }
            }
        } else {
            curEntity.setStart(0);
            curEntity.setEnd(1);
        }
        sections.add(position, curEntity);
        adapter.notifyDataSetChanged();
    }

    public void dismissPopup() {
        // Calling dismiss fires onDismiss through the listener set in showPopup, so cleanup
        // happens there. The field is then cleared so repeated calls do nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void dismissProgressDialog() {
        // Clearing the field makes repeated calls harmless, for example when showError runs after
        // a dismissal.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onSectionChanged(int position) {
        // Copies the edited row's end, possibly null, into the start of the next real row. Marker
        // rows passed on the way are only refreshed, and the loop stops after that single row.
        Integer nextStartValue = sections.get(position).getEnd();
        int size = sections.size();
        for (int i = position + 1; i < size; i++) {
            SectionConfigEntity.SectionEntity entity = sections.get(i);
            if (entity.isAdd()) {
                adapter.notifyItemChanged(i);
                continue;
            }
            if (nextStartValue != null) {
                entity.setStart(nextStartValue);
            } else {
                entity.setStart(null);
            }
            adapter.notifyItemChanged(i);
            break;
        }
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showPopup(FragmentActivity activity, View parent, long schoolId, int dimensionCode, String examNo,
                          int subjectCode, int sortType, boolean showNormalDistribution, Callback2 callback) {
        this.activity = activity;
        this.schoolId = schoolId;
        this.dimensionCode = dimensionCode;
        this.examNo = examNo;
        this.subjectCode = subjectCode;
        this.sortType = sortType;
        this.showNormalDistribution = showNormalDistribution;
        this.callback = callback;
        binding = MenuChooseStudentDistributionLayoutBinding.inflate(LayoutInflater.from(activity));
        // Popup is 240dp wide, and its height fills the space from below the parent view to the
        // screen bottom. Example: screen 2000px, status 60, action bar 140, margin 120, parent 100
        // gives a height of 1580 at y 420, so 420 plus 1580 reaches the bottom.
        int width = ScreenUtils.dp2px(activity, 240.0F);
        int screenHeight = ScreenUtils.getRealScreenHeight(activity);
        int statusHeight = ScreenUtils.getStatusBarHeight(activity);
        int actionBarHeight = ScreenUtils.getActionBarHeight(activity);
        int margin = ScreenUtils.dp2px(activity, 40.0F);
        int parentHeight = parent.getHeight();
        int popupHeight = screenHeight - statusHeight - actionBarHeight - margin - parentHeight;
        // The focusable flag together with INPUT_METHOD_NEEDED lets the range input fields open
        // the soft keyboard inside the popup.
        popupWindow = new PopupWindow(binding.getRoot(), width, popupHeight, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, 0, statusHeight + actionBarHeight + margin + parentHeight);
        // The presenter is created and attached only when none exists; onDismiss clears it, so
        // each new show attaches a fresh one.
        if (presenter == null) {
            presenter = new SectionConfigPresenter();
            presenter.attachView(this);
        }
        // The binding must be inflated before these run, and initRecyclerView must create the
        // adapter before the load below, because showSectionConfigs and showSectionCount call it.
        initViews();
        initRecyclerView();
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingProgress.setVisibility(View.VISIBLE);
        presenter.loadSectionConfig(schoolId, examNo, dimensionCode, subjectCode, false);
    }

    public void showProgressDialog() {
        // Requires showPopup to have set activity, otherwise the fragment manager lookup has
        // nothing to use.
        createProgressDialog();
        if (progressDialog != null && activity.getSupportFragmentManager() != null) {
            progressDialog.show(activity.getSupportFragmentManager(), "");
        }
    }

    public void updatePopupSize(int contentViewWidth, int contentViewHeight) {
        if (popupWindow != null) {
            popupWindow.update(contentViewWidth, contentViewHeight);
        }
    }

    @Override
    public void setPresenter(SectionConfigContract.SectionConfigPresenter presenter) {
    }

    @Override
    public void showSectionConfigs(List<SectionConfigEntity.SectionEntity> sections) {
        binding.loadingView.setVisibility(View.GONE);
        // The loaded list replaces the field and gets the marker row appended to it in place, so
        // the caller's list is changed too.
        this.sections = sections;
        SectionConfigEntity.SectionEntity addRow = new SectionConfigEntity.SectionEntity();
        addRow.setAdd(true);
        this.sections.add(addRow);
        adapter.setNewData(this.sections);
    }

    @Override
    public void showError(String error) {
        // On a failed request the popup still reports the current sort and checkbox state through
        // onConfirm, then closes.
        dismissProgressDialog();
        ToastUtils.showToastText(activity, error);
        callback.onConfirm(sortType, binding.cbGuideLine.isChecked());
        dismissPopup();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToastText(activity, msg);
        dismissProgressDialog();
    }

    @Override
    public void showWarning(String warning) {
        // Reuses the loading overlay as an error panel: the spinner is hidden, the warning text is
        // shown, and tapping the overlay retries the same load.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingProgress.setVisibility(View.GONE);
        binding.loadingMsg.setText(warning);
        binding.loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingProgress.setVisibility(View.VISIBLE);
                presenter.loadSectionConfig(schoolId, examNo, dimensionCode, subjectCode, false);
            }
        });
    }

    @Override
    public void showSectionCount(int minSection, int maxSection) {
        this.minSection = minSection;
        // This limit feeds checkSections, insertSection, the quick-generate dialog and the
        // adapter's own limit.
        this.maxSection = maxSection;
        adapter.setMaxValue(maxSection);
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, including outside touches. The presenter is detached before the
        // references are dropped so late responses do not reach released views.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (callback != null) {
            callback.onDismiss();
        }
        if (adapter != null) {
            adapter = null;
        }
        binding = null;
    }

    /**
     * Receives the chosen sort type and guide-line state, and is told when the popup closes.
     */
    public interface Callback2 {
        void onConfirm(int sortType, boolean showNormalDistribution);

        void onDismiss();
    }

}
