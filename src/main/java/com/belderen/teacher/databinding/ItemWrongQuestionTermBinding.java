/*
 * Binds the item_wrong_question_term layout, a LinearLayout root holding a MultiImageView and two
 * TextViews, to typed final fields. The inflate overloads delegate to bind, which resolves the
 * three children in a fixed order and throws a NullPointerException naming the first missing id.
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
import com.belderen.teacher.view.MultiImageView;

public final class ItemWrongQuestionTermBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The declared type is MultiImageView, so the view inflated under multi_answer must be that
     * class or a subclass of it.
     */
    @NonNull
    public final MultiImageView multiAnswer;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvQuestionIndex;

    private ItemWrongQuestionTermBinding(@NonNull LinearLayout rootView,
            @NonNull MultiImageView multiAnswer, @NonNull TextView tvAnswer,
            @NonNull TextView tvQuestionIndex) {
        this.rootView = rootView;
        this.multiAnswer = multiAnswer;
        this.tvAnswer = tvAnswer;
        this.tvQuestionIndex = tvQuestionIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWrongQuestionTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWrongQuestionTermBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only on request. Passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_wrong_question_term, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWrongQuestionTermBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that findViewById
        // could not resolve. For example, a layout lacking tv_answer reports tv_answer even when
        // tv_question_index is also absent.
        missingId: {
            id = R.id.multi_answer;
            // findViewById is generic, so the assignment casts the found view. A view of another
            // class under this id throws ClassCastException rather than being skipped.
            MultiImageView multiAnswer = rootView.findViewById(id);
            if (multiAnswer == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = rootView.findViewById(id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_question_index;
            TextView tvQuestionIndex = rootView.findViewById(id);
            if (tvQuestionIndex == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemWrongQuestionTermBinding((LinearLayout) rootView, multiAnswer, tvAnswer,
                    tvQuestionIndex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
