/*
 * Shows a popup list of subjects below an anchor where several can be checked, and reports the
 * checked ones to the Listener when the OK button is tapped. The check state lives on the
 * SubjectInfo objects themselves: show overwrites it from the selected ids, row taps toggle it,
 * and the OK handler reads it back. The window opens through ExamTypeMenu.showBelow with this
 * object as dismiss listener, so closing it by any path runs onDismiss.
 */
package com.belderen.teacher.report.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目多选下拉菜单：点选切换勾选，确定时按列表顺序回调所选科目 id 与名称。
 */
public class SubjectMenu implements PopupWindow.OnDismissListener {
    private PopupWindow popupWindow;
    private View backgroundView;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(Context context, View anchor, List<Integer> selectedIds, final List<SubjectInfo> subjects) {
        // Resets every subject's check flag from selectedIds, so toggles left from an earlier
        // showing that closed without OK are dropped; a null selectedIds leaves every subject
        // unchecked.
        for (SubjectInfo subject : subjects) {
            subject.setCheck(selectedIds != null && selectedIds.contains(subject.getSubjectId()));
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.menu_exam_subject_layout, null);
        backgroundView = layout.findViewById(R.id.tv_bg);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final BaseQuickAdapter<SubjectInfo, BaseViewHolder> adapter =
                new BaseQuickAdapter<SubjectInfo, BaseViewHolder>(R.layout.item_subject_menu, subjects) {
                    @Override
                    protected void convert(BaseViewHolder helper, SubjectInfo item) {
                        helper.setText(R.id.tv_name, item.getSubjectName())
                                .setVisible(R.id.icon, item.isCheck())
                                .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,
                                        item.isCheck() ? R.color.blue : R.color.gray_dark_text));
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Toggles the flag in place and redraws only that row; nothing is reported until
                // OK is tapped.
                SubjectInfo subject = subjects.get(position);
                subject.setCheck(!subject.isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
        layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects in list order, not tap order: with subjects 1, 2, 3 and taps on 3 then
                // 1, the ids are [1, 3]. With none checked, both lists are empty and the listener
                // is still called.
                ArrayList<Integer> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (SubjectInfo subject : subjects) {
                    if (subject.isCheck()) {
                        ids.add(subject.getSubjectId());
                        names.add(subject.getSubjectName());
                    }
                }
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSubjectsSelected(ids, names);
                }
            }
        });
        popupWindow = ExamTypeMenu.showBelow(context, anchor, layout, backgroundView, this);
    }

    @Override
    public void onDismiss() {
        // Uses the background view stored by show, so show must have run first.
        backgroundView.startAnimation(AnimationUtils.loadAnimation(backgroundView.getContext(), R.anim.fade_out));
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface Listener {
        void onSubjectsSelected(List<Integer> subjectIds, List<String> subjectNames);

        void onDismiss();
    }
}
