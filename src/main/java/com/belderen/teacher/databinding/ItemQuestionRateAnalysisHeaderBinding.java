/*
 * Holds typed references to the views of the item_question_rate_analysis_header layout: a
 * LinearLayout root, a divider View and two title TextViews. inflate creates the layout and passes
 * it to bind, which looks up the three children in order and throws, naming the first one missing,
 * if any lookup fails.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemQuestionRateAnalysisHeaderBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final View line;

	@NonNull
	public final TextView tvExamInfoTitle;

	@NonNull
	public final TextView tvKnowledgeTitle;

	private ItemQuestionRateAnalysisHeaderBinding(@NonNull LinearLayout rootView,
			@NonNull View line, @NonNull TextView tvExamInfoTitle,
			@NonNull TextView tvKnowledgeTitle) {
		this.rootView = rootView;
		this.line = line;
		this.tvExamInfoTitle = tvExamInfoTitle;
		this.tvKnowledgeTitle = tvKnowledgeTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemQuestionRateAnalysisHeaderBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Inflates with no parent and does not attach the root.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemQuestionRateAnalysisHeaderBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attaching is done afterwards with addView, so the inflated root is what gets bound even
		// when it is added to parent.
		View root = inflater.inflate(R.layout.item_question_rate_analysis_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemQuestionRateAnalysisHeaderBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup leaves its own ID in id and breaks out. For example, a missing
		// tv_exam_info_title stops the lookups before tv_knowledge_title and names
		// tv_exam_info_title in the exception.
		missingId: {
			id = R.id.line;
			View line = rootView.findViewById(R.id.line);
			if (line == null) {
				break missingId;
			}

			id = R.id.tv_exam_info_title;
			TextView tvExamInfoTitle = rootView.findViewById(R.id.tv_exam_info_title);
			if (tvExamInfoTitle == null) {
				break missingId;
			}

			id = R.id.tv_knowledge_title;
			TextView tvKnowledgeTitle = rootView.findViewById(R.id.tv_knowledge_title);
			if (tvKnowledgeTitle == null) {
				break missingId;
			}

			// Requires the layout's root to be a LinearLayout; the cast fails otherwise.
			return new ItemQuestionRateAnalysisHeaderBinding((LinearLayout) rootView, line,
					tvExamInfoTitle, tvKnowledgeTitle);
		}
		// Resolves the ID to its resource name so the message is readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
