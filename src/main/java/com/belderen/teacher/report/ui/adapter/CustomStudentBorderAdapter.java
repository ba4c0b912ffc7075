/*
 * Binds a sectioned list of rank-group border rows, each with an editable integer that means a
 * student count or a score depending on borderType. Headers show the section title. Item rows show
 * the entity's value for the current mode and attach a TextWatcher that writes edits back into the
 * entity. For focused edits, the watcher also reports the new value through ValueChangeListener.
 * Each EditText keeps its watcher in its tag, so a recycled field can drop the watcher of its
 * previous row.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.StudentBorderEntity;
import com.belderen.teacher.report.entity.StudentBorderSection;

import java.util.List;

public class CustomStudentBorderAdapter extends BaseSectionQuickAdapter<StudentBorderSection, BaseViewHolder> {

	private int borderType;//0学生数量单位，1分数单位

	/**
	 * Optional; when null, edits still update the entities but nothing is reported.
	 */
	private ValueChangeListener listener;

	public interface ValueChangeListener {

		/**
		 * pos is the layout position captured at bind time, headers included; value is null when
		 * the field was emptied.
		 */
		void onValueChanged(int pos, Integer value);
	}

	public CustomStudentBorderAdapter(int layoutResId, int sectionHeadResId, List<StudentBorderSection> data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, final StudentBorderSection item) {
		int pos = helper.getLayoutPosition();
		// Only the view at layout position 0 hides its spacer, so the first header sits flush at
		// the top while later headers get a gap above them.
		if (pos == 0) {
			helper.setVisible(R.id.header_space, false);
		} else {
			helper.setVisible(R.id.header_space, true);
		}
		helper.setText(R.id.header, item.header);
	}

	@Override
	protected void convert(BaseViewHolder helper, StudentBorderSection item) {
		StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity entity = item.t;
		// Detach the previous row's watcher before the field is filled for this row.
		EditText valueField = helper.getView(R.id.et_value);
		if (valueField.getTag() instanceof TextWatcher) {
			valueField.removeTextChangedListener(((TextWatcher) valueField.getTag()));
		}
		// Mode 0 hides the leading label and reads the person value; mode 1 shows it and reads the
		// score value; any other mode leaves the labels and text as the reused view had them.
		if (borderType == 0) {
			helper.setVisible(R.id.tv_before, false);
			helper.setText(R.id.tv_after, R.string.text_student_unit);
			//初始化数值
			Integer value = entity.getBorderPersonValue();
			if (value != null) {
				helper.setText(R.id.et_value, String.valueOf(value));
			} else {
				helper.setText(R.id.et_value, "");
			}
		} else if (borderType == 1) {
			helper.setVisible(R.id.tv_before, true);
			helper.setText(R.id.tv_after, R.string.text_score_unit);
			Integer value = entity.getBorderValue();
			if (value != null) {
				helper.setText(R.id.et_value, String.valueOf(value));
			} else {
				helper.setText(R.id.et_value, "");
			}
		}
		String rankGroupName = entity.getRankGroupName();
		helper.setText(R.id.tv_name, mContext.getString(R.string.text_border_name, rankGroupName));

		EditText editText = helper.getView(R.id.et_value);
		// Attaching the watcher only after the text is set keeps this fill from writing back into
		// the entity or firing the listener.
		bindValueWatcher(helper.getLayoutPosition(), editText, entity);
	}

	private void bindValueWatcher(final int position, final EditText editText,
			final StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity entity) {

		if (editText.getTag() instanceof TextWatcher) {
			editText.removeTextChangedListener(((TextWatcher) editText.getTag()));
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Non-empty text goes through Integer.valueOf into the field of the current mode;
				// empty text stores null, so a cleared row shows empty on its next bind.
				if (s.length() > 0) {
					if (borderType == 0) {
						entity.setBorderPersonValue(Integer.valueOf(s.toString()));
					} else if (borderType == 1) {
						entity.setBorderValue(Integer.valueOf(s.toString()));
					}
				} else {
					if (borderType == 0) {
						entity.setBorderPersonValue(null);
					} else if (borderType == 1) {
						entity.setBorderValue(null);
					}
				}
				// Only focused edits are reported, and never for the last position: with 6
				// positions (headers counted), position 5 updates its entity but sends no
				// callback.
				if (editText.hasFocus()) {
					if (listener != null && position != (getItemCount() - 1)) {
						if (s.length() > 0) {
							listener.onValueChanged(position, Integer.valueOf(s.toString()));
						} else {
							listener.onValueChanged(position, null);
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};

		editText.addTextChangedListener(watcher);
		editText.setTag(watcher);
	}

	/**
	 * Read at bind and edit time, so rows already on screen keep their old labels until rebound
	 * while their watchers write to the new mode's field at once.
	 */
	public void setBorderType(int borderType) {
		this.borderType = borderType;
	}

	public void setListener(ValueChangeListener listener) {
		this.listener = listener;
	}
}
