/*
 * Holds typed references to the views of the activity_exercise_comment layout: a CoordinatorLayout
 * root, two FrameLayouts, a Toolbar and two TextViews. Both inflate methods create the layout and
 * hand it to bind. bind looks up every child by ID and builds an instance only when all of them
 * are found; otherwise it throws, naming the first missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityExerciseCommentBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final FrameLayout content;

	@NonNull
	public final FrameLayout flDownload;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView tvCount;

	@NonNull
	public final TextView tvToolbarTitle;

	private ActivityExerciseCommentBinding(@NonNull CoordinatorLayout rootView,
			@NonNull FrameLayout content, @NonNull FrameLayout flDownload,
			@NonNull Toolbar toolbar, @NonNull TextView tvCount,
			@NonNull TextView tvToolbarTitle) {
		this.rootView = rootView;
		this.content = content;
		this.flDownload = flDownload;
		this.toolbar = toolbar;
		this.tvCount = tvCount;
		this.tvToolbarTitle = tvToolbarTitle;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityExerciseCommentBinding inflate(
			@NonNull LayoutInflater inflater) {
		// No parent is given, so the root is inflated without parent layout params and is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityExerciseCommentBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach set to false and then adds the root by hand, so the root it returns
		// is always the layout's own top view and not the parent.
		View root = inflater.inflate(R.layout.activity_exercise_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityExerciseCommentBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the ID currently being looked up. A failed lookup breaks out of this
		// block with that value, so the code after it can report exactly which view is missing.
		// For example, if tv_count is absent, the first three lookups succeed and the error names
		// tv_count.
		missingId: {
			id = R.id.content;
			FrameLayout content = rootView.findViewById(R.id.content);
			if (content == null) {
				break missingId;
			}

			id = R.id.fl_download;
			FrameLayout flDownload = rootView.findViewById(R.id.fl_download);
			if (flDownload == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = rootView.findViewById(R.id.toolbar);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tv_count;
			TextView tvCount = rootView.findViewById(R.id.tv_count);
			if (tvCount == null) {
				break missingId;
			}

			id = R.id.tv_toolbar_title;
			TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
			if (tvToolbarTitle == null) {
				break missingId;
			}

			// Assumes the layout's root is a CoordinatorLayout; any other root type throws
			// ClassCastException.
			return new ActivityExerciseCommentBinding((CoordinatorLayout) rootView,
					content,
					flDownload,
					toolbar,
					tvCount,
					tvToolbarTitle);
		}
		// Turns the numeric ID into its full resource name for the error message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
