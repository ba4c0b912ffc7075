/*
 * Holds typed references to sixteen child views of the fragment_exam_student_report layout, plus
 * its LinearLayout root. Callers either inflate through one of the two inflate overloads or call
 * bind on a tree that is already inflated. Both paths end in bind, which requires every listed
 * view and builds an instance only when all of them are found. The fields are final and set once
 * in the constructor, so a binding refers only to the tree it was bound to.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

@SuppressWarnings("unused")
public final class FragmentExamStudentReportBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting the incoming view, so the layout's outermost
     * element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so only the methods View offers are available through this field
     * without a cast.
     */
    @NonNull
    public final View bgCover;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivGroupArrow;

    @NonNull
    public final ImageView ivStudentArrow;

    @NonNull
    public final LinearLayout llChooseGroup;

    @NonNull
    public final LinearLayout llChooseStudent;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llTool;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * findViewById's generic result is assigned straight to this custom type. If the view with
     * this id is of another class, bind throws ClassCastException instead of reporting the view as
     * missing.
     */
    @NonNull
    public final ScrollableLayout scrollableLayout;

    @NonNull
    public final TextView tvChooseGroup;

    @NonNull
    public final TextView tvChooseStudent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private FragmentExamStudentReportBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivGroupArrow, @NonNull ImageView ivStudentArrow,
            @NonNull LinearLayout llChooseGroup, @NonNull LinearLayout llChooseStudent,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llTool, @NonNull RecyclerView recyclerView,
            @NonNull ScrollableLayout scrollableLayout, @NonNull TextView tvChooseGroup,
            @NonNull TextView tvChooseStudent, @NonNull TextView tvContent, @NonNull TextView tvMore,
            @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgCover = bgCover;
        this.flContainer = flContainer;
        this.ivGroupArrow = ivGroupArrow;
        this.ivStudentArrow = ivStudentArrow;
        this.llChooseGroup = llChooseGroup;
        this.llChooseStudent = llChooseStudent;
        this.llContainer = llContainer;
        this.llTool = llTool;
        this.recyclerView = recyclerView;
        this.scrollableLayout = scrollableLayout;
        this.tvChooseGroup = tvChooseGroup;
        this.tvChooseStudent = tvChooseStudent;
        this.tvContent = tvContent;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExamStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root stays detached and takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamStudentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so that the inflater returns the layout root
        // itself; with true it would return parent, which is not the view bind needs. Attaching is
        // then done by hand, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_exam_student_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required view is missing, the exception is thrown
        // even though the root may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentExamStudentReportBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The checks run in a fixed order, from bg_cover to tv_title. When several views are
            // missing, only the first in this order is named; for example, lacking both tv_more
            // and tv_name reports tv_more.
            id = R.id.bg_cover;
            View bgCover = rootView.findViewById(id);
            if (bgCover == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_group_arrow;
            ImageView ivGroupArrow = rootView.findViewById(id);
            if (ivGroupArrow == null) {
                break missingId;
            }

            id = R.id.iv_student_arrow;
            ImageView ivStudentArrow = rootView.findViewById(id);
            if (ivStudentArrow == null) {
                break missingId;
            }

            id = R.id.ll_choose_group;
            LinearLayout llChooseGroup = rootView.findViewById(id);
            if (llChooseGroup == null) {
                break missingId;
            }

            id = R.id.ll_choose_student;
            LinearLayout llChooseStudent = rootView.findViewById(id);
            if (llChooseStudent == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_tool;
            LinearLayout llTool = rootView.findViewById(id);
            if (llTool == null) {
                break missingId;
            }

            // Each id is searched for across the whole tree under rootView. If an id appears more
            // than once, the first match the search meets is the one bound.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollableLayout;
            ScrollableLayout scrollableLayout = rootView.findViewById(id);
            if (scrollableLayout == null) {
                break missingId;
            }

            id = R.id.tv_choose_group;
            TextView tvChooseGroup = rootView.findViewById(id);
            if (tvChooseGroup == null) {
                break missingId;
            }

            id = R.id.tv_choose_student;
            TextView tvChooseStudent = rootView.findViewById(id);
            if (tvChooseStudent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast a second time here; the cast object is the same one that getRoot
            // later returns.
            return new FragmentExamStudentReportBinding((LinearLayout) rootView, bgCover, flContainer, ivGroupArrow,
                    ivStudentArrow, llChooseGroup, llChooseStudent, llContainer, llTool, recyclerView,
                    scrollableLayout, tvChooseGroup, tvChooseStudent, tvContent, tvMore, tvName, tvTitle);
        }
        // Reachable only through a break, with id still holding the lookup that failed. The
        // message carries that id's resource name in "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
