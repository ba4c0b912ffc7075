/*
 * Binds a sectioned list of rank-group target numbers, each row showing its group name and an
 * editable number kept in sync with its RankGoalNumberEntity. A TextWatcher stored in the
 * EditText's tag writes every text change back into the entity. Each bind removes the previous
 * watcher before the text is touched.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.StudentTargetNumberEntity;
import com.belderen.teacher.report.entity.StudentTargetNumberSection;

import java.util.List;

public class CustomStudentTargetNumberAdapter
		extends BaseSectionQuickAdapter<StudentTargetNumberSection, BaseViewHolder> {

	public CustomStudentTargetNumberAdapter(int layoutResId, int sectionHeadResId,
			List<StudentTargetNumberSection> data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, final StudentTargetNumberSection item) {
		helper.setText(R.id.header, item.header);
	}

	@Override
	protected void convert(BaseViewHolder helper, StudentTargetNumberSection item) {
		StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity entity = item.t;
		String rankGroupName = entity.getRankGroupName();
		helper.setText(R.id.tv_target_name, mContext.getString(R.string.text_target_number_name, rankGroupName));
		//初始化数值
		Integer number = entity.getNumber();
		EditText numberText = helper.getView(R.id.et_value);
		// The watcher is bound before the text is set, so the setText below passes through it and
		// stores the same number, or null for empty, into this row's entity rather than the
		// recycled view's old one.
		bindNumberWatcher(numberText, entity);
		if (number != null) {
			helper.setText(R.id.et_value, String.valueOf(number));
		} else {
			helper.setText(R.id.et_value, "");
		}
	}

	private void bindNumberWatcher(EditText editText,
			final StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity entity) {
		if (editText.getTag() instanceof TextWatcher) {
			editText.removeTextChangedListener(((TextWatcher) editText.getTag()));
		}
		TextWatcher listener = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					try {
						entity.setNumber(Integer.valueOf(s.toString()));
					} catch (NumberFormatException e) {
						entity.setNumber(null);
					}
				} else {
					entity.setNumber(null);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};

		editText.addTextChangedListener(listener);
		editText.setTag(listener);
	}
}
