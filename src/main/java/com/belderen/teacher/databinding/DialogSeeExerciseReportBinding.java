/*
 * Binds the dialog_see_exercise_report layout into one object with fourteen typed child fields:
 * two image views, two nested LinearLayouts, two text views tied to the see-error and see-exercise
 * parts, and eight text views numbered tv_subject_00 to tv_subject_07. inflate builds the layout
 * tree and passes the root to bind, or a caller passes an existing root to bind. bind searches for
 * all fourteen children in one fixed order and constructs the object only if each is found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The root itself must be
 * a LinearLayout.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 查看练习报告弹窗
 */
public final class DialogSeeExerciseReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSeeError;

    @NonNull
    public final ImageView ivSeeExercise;

    /**
     * llSeeError and llSeeExercise are LinearLayouts found by ID inside the root. They are
     * separate objects from the root returned by getRoot().
     */
    @NonNull
    public final LinearLayout llSeeError;

    @NonNull
    public final LinearLayout llSeeExercise;

    @NonNull
    public final TextView tvSeeError;

    @NonNull
    public final TextView tvSeeExercise;

    /**
     * The eight subject text views are separate named fields, not an array. Code that walks them
     * as a sequence must list each by name, and adding a ninth means adding a field, a constructor
     * parameter, an assignment, a lookup in bind and an argument in the constructor call.
     */
    @NonNull
    public final TextView tvSubject00;

    @NonNull
    public final TextView tvSubject01;

    @NonNull
    public final TextView tvSubject02;

    @NonNull
    public final TextView tvSubject03;

    @NonNull
    public final TextView tvSubject04;

    @NonNull
    public final TextView tvSubject05;

    @NonNull
    public final TextView tvSubject06;

    @NonNull
    public final TextView tvSubject07;

    /**
     * Eight parameters share the TextView type, so their order must match the constructor call in
     * bind. Swapping two arguments there would still compile but would bind the wrong views.
     */
    private DialogSeeExerciseReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSeeError,
            @NonNull ImageView ivSeeExercise, @NonNull LinearLayout llSeeError, @NonNull LinearLayout llSeeExercise,
            @NonNull TextView tvSeeError, @NonNull TextView tvSeeExercise, @NonNull TextView tvSubject00, @NonNull TextView tvSubject01,
            @NonNull TextView tvSubject02, @NonNull TextView tvSubject03, @NonNull TextView tvSubject04, @NonNull TextView tvSubject05,
            @NonNull TextView tvSubject06, @NonNull TextView tvSubject07) {
        this.rootView = rootView;
        this.ivSeeError = ivSeeError;
        this.ivSeeExercise = ivSeeExercise;
        this.llSeeError = llSeeError;
        this.llSeeExercise = llSeeExercise;
        this.tvSeeError = tvSeeError;
        this.tvSeeExercise = tvSeeExercise;
        this.tvSubject00 = tvSubject00;
        this.tvSubject01 = tvSubject01;
        this.tvSubject02 = tvSubject02;
        this.tvSubject03 = tvSubject03;
        this.tvSubject04 = tvSubject04;
        this.tvSubject05 = tvSubject05;
        this.tvSubject06 = tvSubject06;
        this.tvSubject07 = tvSubject07;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSeeExerciseReportBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so a null result leaves it naming the view that was
        // not found. For example, if the first six lookups and tv_subject_00 to tv_subject_02
        // succeed but tv_subject_03 is absent, id equals R.id.tv_subject_03 and the exception
        // names it.
        int id;
        id = R.id.iv_see_error;
        ImageView ivSeeError = rootView.findViewById(R.id.iv_see_error);
        if (ivSeeError != null) {
            id = R.id.iv_see_exercise;
            ImageView ivSeeExercise = rootView.findViewById(R.id.iv_see_exercise);
            if (ivSeeExercise != null) {
                id = R.id.ll_see_error;
                LinearLayout llSeeError = rootView.findViewById(R.id.ll_see_error);
                if (llSeeError != null) {
                    id = R.id.ll_see_exercise;
                    LinearLayout llSeeExercise = rootView.findViewById(R.id.ll_see_exercise);
                    if (llSeeExercise != null) {
                        id = R.id.tv_see_error;
                        TextView tvSeeError = rootView.findViewById(R.id.tv_see_error);
                        if (tvSeeError != null) {
                            id = R.id.tv_see_exercise;
                            TextView tvSeeExercise = rootView.findViewById(R.id.tv_see_exercise);
                            if (tvSeeExercise != null) {
                                // The subject views are searched from 00 up to 07. If several are
                                // missing, only the lowest-numbered one is reported, because the
                                // search stops at the first null.
                                id = R.id.tv_subject_00;
                                TextView tvSubject00 = rootView.findViewById(R.id.tv_subject_00);
                                if (tvSubject00 != null) {
                                    id = R.id.tv_subject_01;
                                    TextView tvSubject01 = rootView.findViewById(R.id.tv_subject_01);
                                    if (tvSubject01 != null) {
                                        id = R.id.tv_subject_02;
                                        TextView tvSubject02 = rootView.findViewById(R.id.tv_subject_02);
                                        if (tvSubject02 != null) {
                                            id = R.id.tv_subject_03;
                                            TextView tvSubject03 = rootView.findViewById(R.id.tv_subject_03);
                                            if (tvSubject03 != null) {
                                                id = R.id.tv_subject_04;
                                                TextView tvSubject04 = rootView.findViewById(R.id.tv_subject_04);
                                                if (tvSubject04 != null) {
                                                    id = R.id.tv_subject_05;
                                                    TextView tvSubject05 = rootView.findViewById(R.id.tv_subject_05);
                                                    if (tvSubject05 != null) {
                                                        id = R.id.tv_subject_06;
                                                        TextView tvSubject06 = rootView.findViewById(R.id.tv_subject_06);
                                                        if (tvSubject06 != null) {
                                                            id = R.id.tv_subject_07;
                                                            TextView tvSubject07 = rootView.findViewById(R.id.tv_subject_07);
                                                            if (tvSubject07 != null) {
                                                                // The root is cast to LinearLayout only here, after
                                                                // all fourteen lookups succeed, so a missing child
                                                                // is reported before a wrong root type.
                                                                return new DialogSeeExerciseReportBinding((LinearLayout) rootView, ivSeeError, ivSeeExercise, llSeeError, llSeeExercise, tvSeeError, tvSeeExercise, tvSubject00, tvSubject01, tvSubject02, tvSubject03, tvSubject04, tvSubject05, tvSubject06, tvSubject07);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the integer ID left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSeeExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSeeExerciseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. The root is added to it below
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_see_exercise_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
