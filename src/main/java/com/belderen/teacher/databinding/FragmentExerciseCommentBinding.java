/*
 * Gives typed access to the fragment_exercise_comment layout, whose root is a RelativeLayout, and
 * to ten of its child views, including an AwesomeTabBar and a ViewPager. Callers get an instance
 * from inflate or from bind. inflate only creates the tree and, when asked, adds it to a parent
 * before delegating to bind. bind requires all ten views, checks them in field order, and names
 * the first missing id in the exception it throws.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.awesometablayout.AwesomeTabBar;

@SuppressWarnings("unused")
public final class FragmentExerciseCommentBinding implements ViewBinding {
    /**
     * The root here is a RelativeLayout, so getRoot returns that type, and bind's final cast
     * requires the layout's outermost element to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bgCover;

    @NonNull
    public final ImageView ivGroupArrow;

    @NonNull
    public final ImageView ivMoreQuestionArrow;

    @NonNull
    public final ImageView ivZoom;

    @NonNull
    public final LinearLayout llChooseGroup;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * The tab bar and viewPager are only exposed side by side. Nothing in this class links them,
     * so any connection between them must be made by the caller.
     */
    @NonNull
    public final AwesomeTabBar tabBar;

    @NonNull
    public final TextView tvChooseGroup;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final ViewPager viewPager;

    private FragmentExerciseCommentBinding(@NonNull RelativeLayout rootView, @NonNull View bgCover,
            @NonNull ImageView ivGroupArrow, @NonNull ImageView ivMoreQuestionArrow, @NonNull ImageView ivZoom,
            @NonNull LinearLayout llChooseGroup, @NonNull LinearLayout llContainer, @NonNull AwesomeTabBar tabBar,
            @NonNull TextView tvChooseGroup, @NonNull TextView tvMore, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bgCover = bgCover;
        this.ivGroupArrow = ivGroupArrow;
        this.ivMoreQuestionArrow = ivMoreQuestionArrow;
        this.ivZoom = ivZoom;
        this.llChooseGroup = llChooseGroup;
        this.llContainer = llContainer;
        this.tabBar = tabBar;
        this.tvChooseGroup = tvChooseGroup;
        this.tvMore = tvMore;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExerciseCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExerciseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than parent, which is the
        // view bind must receive.
        View root = inflater.inflate(R.layout.fragment_exercise_comment, parent, false);
        if (attachToParent) {
            // The root is added only after inflation. With a null parent this line throws
            // NullPointerException, so attachToParent true requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExerciseCommentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups start at bg_cover and end at view_pager. If both iv_zoom and tv_more are
            // absent, only iv_zoom is reported, because the first break stops the search.
            id = R.id.bg_cover;
            View bgCover = rootView.findViewById(id);
            if (bgCover == null) {
                break missingId;
            }

            id = R.id.iv_group_arrow;
            ImageView ivGroupArrow = rootView.findViewById(id);
            if (ivGroupArrow == null) {
                break missingId;
            }

            id = R.id.iv_more_question_arrow;
            ImageView ivMoreQuestionArrow = rootView.findViewById(id);
            if (ivMoreQuestionArrow == null) {
                break missingId;
            }

            id = R.id.iv_zoom;
            ImageView ivZoom = rootView.findViewById(id);
            if (ivZoom == null) {
                break missingId;
            }

            id = R.id.ll_choose_group;
            LinearLayout llChooseGroup = rootView.findViewById(id);
            if (llChooseGroup == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // The result is assigned to the custom AwesomeTabBar type, so a view with this id of
            // another class throws ClassCastException here rather than being treated as missing.
            id = R.id.tabBar;
            AwesomeTabBar tabBar = rootView.findViewById(id);
            if (tabBar == null) {
                break missingId;
            }

            id = R.id.tv_choose_group;
            TextView tvChooseGroup = rootView.findViewById(id);
            if (tvChooseGroup == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root's type is not checked before this point. A root that is not a
            // RelativeLayout passes every lookup and fails only at this cast.
            return new FragmentExerciseCommentBinding((RelativeLayout) rootView, bgCover, ivGroupArrow,
                    ivMoreQuestionArrow, ivZoom, llChooseGroup, llContainer, tabBar, tvChooseGroup, tvMore, viewPager);
        }
        // Reached only through a break. The message names the failing id's resource in
        // "package:id/name" form rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
