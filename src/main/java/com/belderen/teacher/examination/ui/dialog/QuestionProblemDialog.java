/*
 * Shows a dialog in which the user tags a question with one of five problem categories and an
 * optional remark, then hands that choice to a listener. onCreateDialog inflates the layout, binds
 * the views and wraps them in a MaterialDialog sized to its content. Each category tap stores that
 * category's code in mSelectedType and repaints the five options so only that one is blue. OK does
 * nothing but show a toast until a category is picked; after that it sends the code and the
 * trimmed remark to the callback and dismisses.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

/**
 * The code passed to submitProblem is one of the TYPE_ constants below, so receivers must read the
 * same numbering: 0 other, 1 doubt, 2 fouling, 3 blurring, 4 doubt copy.
 */
public class QuestionProblemDialog extends DialogFragment {

    private static final int TYPE_OTHER = 0;
    private static final int TYPE_DOUBT = 1;
    private static final int TYPE_FOULING = 2;
    private static final int TYPE_BLURRING = 3;
    private static final int TYPE_DOUBT_COPY = 4;
    /**
     * Cached in onCreateDialog and used for colour lookups and the toast, so it is null before the
     * dialog has been created.
     */
    private Context mContext;

    @BindView(R.id.tv_answer_doubt)
    TextView mTvAnswerDoubt;
    @BindView(R.id.tv_answer_blurring)
    TextView mTvAnswerBlurring;
    @BindView(R.id.tv_answer_fouling)
    TextView mTvAnswerFouling;
    @BindView(R.id.tv_doubt_copy)
    TextView mTvDoubtCopy;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.et_remark)
    EditText mEtRemark;


    /**
     * Kept so onConfigurationChanged can resize the same window; it is assigned only in
     * onCreateDialog.
     */
    private MaterialDialog mDialog;
    /**
     * -1 means no category has been chosen yet, and the OK branch of onClick checks for it.
     */
    private int mSelectedType = -1;

    // The target fragment receives the result if set, otherwise the host
    private ProblemSubmitListener getCallback() {
        ProblemSubmitListener callback = null;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // Unchecked cast: a target fragment or host context that does not implement
            // ProblemSubmitListener throws ClassCastException here, at submit time rather than at
            // show time.
            callback = (ProblemSubmitListener) targetFragment;
        } else {
            callback = (ProblemSubmitListener) getContext();
        }
        return callback;
    }

    public static QuestionProblemDialog newInstance() {

        // The arguments bundle is empty, so the dialog carries no state of its own across
        // recreation, and mSelectedType resets to -1.
        Bundle args = new Bundle();

        QuestionProblemDialog fragment = new QuestionProblemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives the selected option blue text and a blue circle as its left drawable, and gives the
     * other four gray text and a gray circle. For example, mSelectedType 2 highlights
     * mTvAnswerFouling and grays the rest. With -1 no branch matches and the views keep whatever
     * the layout set.
     */
    private void updateTypeViews() {
        if (mSelectedType == TYPE_DOUBT) {
            mTvAnswerDoubt.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            mTvAnswerBlurring.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerFouling.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvOther.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvDoubtCopy.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));

            mTvAnswerDoubt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvAnswerBlurring.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerFouling.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubtCopy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else if (mSelectedType == TYPE_FOULING) {
            mTvAnswerFouling.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            mTvAnswerDoubt.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerBlurring.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvOther.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvDoubtCopy.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));

            mTvAnswerFouling.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvAnswerDoubt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerBlurring.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubtCopy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else if (mSelectedType == TYPE_BLURRING) {
            mTvAnswerBlurring.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            mTvAnswerDoubt.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerFouling.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvOther.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvDoubtCopy.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));

            mTvAnswerBlurring.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvAnswerDoubt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerFouling.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubtCopy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else if (mSelectedType == TYPE_DOUBT_COPY) {
            mTvDoubtCopy.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            mTvAnswerBlurring.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerDoubt.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerFouling.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvOther.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));

            mTvDoubtCopy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvAnswerBlurring.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerDoubt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerFouling.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else if (mSelectedType == TYPE_OTHER) {
            mTvOther.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            mTvAnswerDoubt.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerBlurring.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvAnswerFouling.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            mTvDoubtCopy.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));

            mTvOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvAnswerDoubt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerBlurring.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvAnswerFouling.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubtCopy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * A single handler for all seven clickable views, dispatched on the view id; the five category
     * ids only change the selection and repaint, and never close the dialog.
     */
    @OnClick({R.id.tv_answer_blurring, R.id.tv_answer_doubt, R.id.tv_answer_fouling, R.id.tv_doubt_copy,
            R.id.tv_other, R.id.iv_close, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer_blurring:
                mSelectedType = TYPE_BLURRING;
                updateTypeViews();
                break;
            case R.id.tv_answer_doubt:
                mSelectedType = TYPE_DOUBT;
                updateTypeViews();
                break;
            case R.id.tv_answer_fouling:
                mSelectedType = TYPE_FOULING;
                updateTypeViews();
                break;
            case R.id.tv_doubt_copy:
                mSelectedType = TYPE_DOUBT_COPY;
                updateTypeViews();
                break;
            case R.id.tv_other:
                mSelectedType = TYPE_OTHER;
                updateTypeViews();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // With no category chosen, the dialog stays open and only the hint toast appears.
                if (mSelectedType == -1) {
                    Toast.makeText(mContext, R.string.text_choose_tips,Toast.LENGTH_LONG).show();
                } else {
                    // Once the fragment is detached no result is sent, and the dialog is not
                    // dismissed from here.
                    if (getFragmentManager() != null) {
                        // Trimmed, so a remark of only spaces reaches the listener as an empty
                        // string. Example: choosing blurring and typing "  smudged " submits type
                        // 3 with "smudged".
                        String remark = mEtRemark.getText().toString().trim();

                        // The listener is called before dismiss, so it runs while this fragment is
                        // still attached.
                        getCallback().submitProblem(mSelectedType, remark);

                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mDialog is only set in onCreateDialog, so this relies on the dialog having been built
        // before any configuration change arrives.
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Reapplies the wrap-content size that onCreateDialog set, because a configuration
            // change such as rotation can leave the window with other dimensions.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null root means the layout's own root layout parameters are not applied; the view is
        // handed to MaterialDialog as its custom view instead.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_problem_layout, null, false);

        mContext = getContext();
        // Binding comes before the builder and before any click can arrive, so every @BindView
        // field is set by the time onClick or updateTypeViews runs.
        ButterKnife.bind(this, dialogView);

        // The false argument tells MaterialDialog not to wrap the custom view in its own
        // ScrollView.
        mDialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .build();
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Touches outside the dialog do not close it; the close icon and a successful OK are the
        // ways it is dismissed from within this class.
        mDialog.setCanceledOnTouchOutside(false);
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss is only called while a FragmentManager is still attached, so a dismissal
        // after detaching is not passed on to DialogFragment.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Receives the selected TYPE_ code and the trimmed remark when OK is pressed with a category
     * chosen; it is implemented by the target fragment or, without one, by the host context.
     */
    public interface ProblemSubmitListener{
        void submitProblem(int type, String remark);
    }
}
