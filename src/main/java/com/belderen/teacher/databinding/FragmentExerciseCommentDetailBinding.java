/*
 * Binds the fragment_exercise_comment_detail layout, whose root is a NestedScrollView, to typed
 * fields for eight looked-up child views. The root is also exposed a second time, as
 * nestScrollView, taken straight from a cast rather than found by id. inflate builds the tree,
 * optionally adds it to a parent, and delegates to bind. bind requires every looked-up view and
 * otherwise throws, naming the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.chip.ChipView;
import com.belderen.teacher.view.expandrichtext.ExpandRichTextView;

@SuppressWarnings("unused")
public final class FragmentExerciseCommentDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled from the cast of the view bind receives, so the layout's
     * outermost element must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ChipView chipViewKnowledge;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * This is the same object as rootView, so getRoot and this field return the identical
     * NestedScrollView, and anything set through one shows through the other.
     */
    @NonNull
    public final NestedScrollView nestScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAnalysisInfo;

    @NonNull
    public final TextView tvAnswerInfo;

    /**
     * bind assigns the lookup result to ExpandRichTextView, so the view with id
     * tv_exercise_content must be of that class, or a ClassCastException is thrown.
     */
    @NonNull
    public final ExpandRichTextView tvExerciseContent;

    @NonNull
    public final TextView tvExerciseOverview;

    @NonNull
    public final TextView tvSource;

    private FragmentExerciseCommentDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull ChipView chipViewKnowledge, @NonNull LinearLayout llContainer,
            @NonNull NestedScrollView nestScrollView, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAnalysisInfo, @NonNull TextView tvAnswerInfo,
            @NonNull ExpandRichTextView tvExerciseContent, @NonNull TextView tvExerciseOverview,
            @NonNull TextView tvSource) {
        this.rootView = rootView;
        this.chipViewKnowledge = chipViewKnowledge;
        this.llContainer = llContainer;
        this.nestScrollView = nestScrollView;
        this.recyclerView = recyclerView;
        this.tvAnalysisInfo = tvAnalysisInfo;
        this.tvAnswerInfo = tvAnswerInfo;
        this.tvExerciseContent = tvExerciseContent;
        this.tvExerciseOverview = tvExerciseOverview;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExerciseCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExerciseCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so the returned view is the scroll view itself.
        // Attaching follows below and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_exercise_comment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExerciseCommentDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run from chip_view_knowledge to tv_source. When several views are missing,
            // only the earliest is named; for example, missing recycler_view and tv_source reports
            // recycler_view.
            id = R.id.chip_view_knowledge;
            ChipView chipViewKnowledge = rootView.findViewById(id);
            if (chipViewKnowledge == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // There is no id lookup and no null check, because the scroll view is the root. This
            // cast throws ClassCastException before the remaining lookups run if the root has
            // another type.
            NestedScrollView nestScrollView = (NestedScrollView) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_analysis_info;
            TextView tvAnalysisInfo = rootView.findViewById(id);
            if (tvAnalysisInfo == null) {
                break missingId;
            }

            id = R.id.tv_answer_info;
            TextView tvAnswerInfo = rootView.findViewById(id);
            if (tvAnswerInfo == null) {
                break missingId;
            }

            id = R.id.tv_exercise_content;
            ExpandRichTextView tvExerciseContent = rootView.findViewById(id);
            if (tvExerciseContent == null) {
                break missingId;
            }

            id = R.id.tv_exercise_overview;
            TextView tvExerciseOverview = rootView.findViewById(id);
            if (tvExerciseOverview == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object assigned to nestScrollView above,
            // so the constructor receives one view twice.
            return new FragmentExerciseCommentDetailBinding((NestedScrollView) rootView, chipViewKnowledge,
                    llContainer, nestScrollView, recyclerView, tvAnalysisInfo, tvAnswerInfo, tvExerciseContent,
                    tvExerciseOverview, tvSource);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName
        // converts that id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
