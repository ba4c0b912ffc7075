/*
 * Binds the fluctuant-student item layout: a LinearLayout root holding a LineGraphicView chart,
 * four plain View lines and seven TextViews. bind resolves the five line-prefixed views, then
 * takes the root itself as llContainer, then resolves the seven text views, throwing on the first
 * missing id. rootView and llContainer therefore refer to the same object, so changes made through
 * either affect the same layout. The inflate overloads only inflate the layout, optionally attach
 * it, and delegate to bind.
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
import com.belderen.teacher.view.lineChart.LineGraphicView;

public final class ItemFluctuantStudentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view found under id line_admission. The constructor parameter is named
     * lineAdmission but is stored under this name.
     */
    @NonNull
    public final View admissionLine;

    @NonNull
    public final LineGraphicView lineChart;

    /**
     * Holds the view found under id line_class_name, passed in as lineClassName.
     */
    @NonNull
    public final View classNameLine;

    /**
     * Holds the view found under id line_swing_subject, passed in as lineSwingSubject.
     */
    @NonNull
    public final View swingSubjectLine;

    /**
     * Holds the view found under id line_teacher_subject, passed in as lineTeacherSubject.
     */
    @NonNull
    public final View teacherSubjectLine;

    /**
     * Not looked up by id. bind passes the root LinearLayout here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvAdmission;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvPersonReport;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvStudentNumber;

    @NonNull
    public final TextView tvSwingSubject;

    @NonNull
    public final TextView tvTeacherSubject;

    /**
     * The parameter order must match the argument order in bind exactly. Several parameters share
     * the type View or TextView, so swapping two would still compile but bind the wrong views.
     */
    private ItemFluctuantStudentBinding(@NonNull LinearLayout rootView, @NonNull View lineAdmission,
            @NonNull LineGraphicView lineChart, @NonNull View lineClassName,
            @NonNull View lineSwingSubject, @NonNull View lineTeacherSubject,
            @NonNull LinearLayout llContainer, @NonNull TextView tvAdmission,
            @NonNull TextView tvClassName, @NonNull TextView tvPersonReport,
            @NonNull TextView tvStudentName, @NonNull TextView tvStudentNumber,
            @NonNull TextView tvSwingSubject, @NonNull TextView tvTeacherSubject) {
        this.rootView = rootView;
        this.admissionLine = lineAdmission;
        this.lineChart = lineChart;
        this.classNameLine = lineClassName;
        this.swingSubjectLine = lineSwingSubject;
        this.teacherSubjectLine = lineTeacherSubject;
        this.llContainer = llContainer;
        this.tvAdmission = tvAdmission;
        this.tvClassName = tvClassName;
        this.tvPersonReport = tvPersonReport;
        this.tvStudentName = tvStudentName;
        this.tvStudentNumber = tvStudentNumber;
        this.tvSwingSubject = tvSwingSubject;
        this.tvTeacherSubject = tvTeacherSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFluctuantStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFluctuantStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout params, so bind gets the item's own root
        // whether or not it is attached afterwards.
        View root = inflater.inflate(R.layout.item_fluctuant_student, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFluctuantStudentBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the first missing view
        // and every later lookup is skipped.
        missingId: {
            id = R.id.line_admission;
            View lineAdmission = rootView.findViewById(id);
            if (lineAdmission == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineGraphicView lineChart = rootView.findViewById(id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.line_class_name;
            View lineClassName = rootView.findViewById(id);
            if (lineClassName == null) {
                break missingId;
            }

            id = R.id.line_swing_subject;
            View lineSwingSubject = rootView.findViewById(id);
            if (lineSwingSubject == null) {
                break missingId;
            }

            id = R.id.line_teacher_subject;
            View lineTeacherSubject = rootView.findViewById(id);
            if (lineTeacherSubject == null) {
                break missingId;
            }

            // The root itself serves as llContainer. Casting here means a root that is not a
            // LinearLayout throws ClassCastException before any of the seven text views are
            // checked.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_admission;
            TextView tvAdmission = rootView.findViewById(id);
            if (tvAdmission == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = rootView.findViewById(id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_person_report;
            TextView tvPersonReport = rootView.findViewById(id);
            if (tvPersonReport == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = rootView.findViewById(id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_student_number;
            TextView tvStudentNumber = rootView.findViewById(id);
            if (tvStudentNumber == null) {
                break missingId;
            }

            id = R.id.tv_swing_subject;
            TextView tvSwingSubject = rootView.findViewById(id);
            if (tvSwingSubject == null) {
                break missingId;
            }

            id = R.id.tv_teacher_subject;
            TextView tvTeacherSubject = rootView.findViewById(id);
            if (tvTeacherSubject == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The root is cast again here, and
            // that cast cannot fail once the earlier cast has passed.
            return new ItemFluctuantStudentBinding((LinearLayout) rootView, lineAdmission, lineChart,
                    lineClassName, lineSwingSubject, lineTeacherSubject, llContainer, tvAdmission,
                    tvClassName, tvPersonReport, tvStudentName, tvStudentNumber, tvSwingSubject,
                    tvTeacherSubject);
        }
        // For example, if every view except tv_student_number exists, the lookups stop there,
        // tv_swing_subject and tv_teacher_subject are never checked, and the message names
        // tv_student_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
