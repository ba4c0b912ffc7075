/*
 * Shows one student's photo answers to one question in a vertical pager with zoom, rotate and edit
 * controls. newInstance stores the student and question positions as arguments; initView reads
 * them, looks up the QuestionOption in the shared MarkingDataSource singleton, and then either
 * builds the pager and adapter or shows the no-photo text. A page listener keeps mCurrentPhotoPos
 * in step with the pager, and the edit button uses that position to open
 * AnswerPhotoMarkingActivityNew for the photo on screen. The result comes back through
 * onActivityResult, which records the replacement key in the question's photo-key map and pushes
 * the updated keys to the adapter.
 */
package com.belderen.teacher.correct.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity.QuestionOption;
import com.belderen.teacher.homework.ui.activity.AnswerPhotoMarkingActivityNew;
import com.belderen.teacher.photo.adapter.PhotoPagerAdapter;
import com.belderen.teacher.view.VCircleIndicator;
import com.belderen.teacher.view.VerticalViewPager;

import java.util.Arrays;
import java.util.List;

public class StdQuestionAnswerLandFragment extends BaseFragment {

    /**
     * Index of the student answer entity in MarkingDataSource; initView treats a missing value
     * (-1) as an error.
     */
    public static final String ARG_STD_POS = "arg_std_pos";
    /**
     * Index into that entity's option list that picks the question shown here.
     */
    public static final String ARG_QUESTION_POS = "arg_question_pos";
    /**
     * Request code sent when the edit screen is launched and matched in onActivityResult before
     * its result is accepted.
     */
    public static final int REQUEST_EDIT_PHOTO = 1200;

    // Orientations in degrees that the photo view accepts.
    private static final List<Integer> ROTATIONS = Arrays.asList(0, 90, 180, 270);

    @BindView(R.id.vvp_marking_answer_photo)
    VerticalViewPager mVvpMarkingAnswerPhoto;
    @BindView(R.id.rl_marking_photo_container)
    RelativeLayout mRlMarkingPhotoContainer;
    @BindView(R.id.vci_indicator)
    VCircleIndicator mVCircleIndicator;
    @BindView(R.id.tv_no_photo)
    TextView mTvNoPhoto;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.iv_rotate_left)
    ImageView mIcRotateLeft;
    @BindView(R.id.iv_rotate_right)
    ImageView mIcRotateRight;
    @BindView(R.id.iv_edit)
    ImageView mIcEdit;

    private int mStdPos;
    private int mQuestionPos;
    /**
     * Page currently shown; it starts at 0 to match setCurrentItem(0) in bindPhotos and is changed
     * only by PageChangeListener.
     */
    private int mCurrentPhotoPos;
    /**
     * Whether the photo is zoomed to fill the view; updateExpandIcon picks the icon from it.
     */
    private boolean mExpanded = false;

    /**
     * Created only when the question has photos, so it stays null otherwise and onClick then finds
     * no photo view.
     */
    private PhotoPagerAdapter mPhotoAdapter;
    /**
     * Resolved once in initView and null after a failed lookup, which every later use checks.
     */
    private QuestionOption mQuestionOption;

    /**
     * Both positions go into the arguments bundle, so they come back with the fragment when it is
     * recreated.
     */
    public static StdQuestionAnswerLandFragment newInstance(int pos, int questionPos) {
        Bundle args = new Bundle();
        args.putInt(ARG_STD_POS, pos);
        args.putInt(ARG_QUESTION_POS, questionPos);
        StdQuestionAnswerLandFragment fragment = new StdQuestionAnswerLandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_std_question_answer_land, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter is refreshed only while the host activity exists and is not finishing.
        if (mPhotoAdapter != null && getActivity() != null && !getActivity().isFinishing()) {
            mPhotoAdapter.notifyDataSetChanged();
        }
        super.onDestroyView();
    }

    @Override
    public void initView() {
        // Missing arguments fall back to -1, which the next check turns into the error layout.
        mStdPos = getArguments().getInt(ARG_STD_POS, -1);
        mQuestionPos = getArguments().getInt(ARG_QUESTION_POS, -1);

        if (mStdPos == -1 || mQuestionPos == -1) {
            showErrorLayout(null, null);
            return;
        }

        // Returns null when the entity is missing or the question index is past the end of its
        // option list.
        mQuestionOption = findQuestionOption();

        if (mQuestionOption == null) {
            showErrorLayout(null, null);
            return;
        }

        // setupPhotoPager must run before bindPhotos, because bindPhotos writes into the adapter
        // that setupPhotoPager creates.
        if (mQuestionOption.getPhotoKey() != null && mQuestionOption.getPhotoKey().size() > 0) {
            mTvNoPhoto.setVisibility(View.GONE);
            mIcRotateLeft.setVisibility(View.VISIBLE);
            mIcRotateRight.setVisibility(View.VISIBLE);
            mIcEdit.setVisibility(View.VISIBLE);
            setupPhotoPager();
            bindPhotos();
        } else {
            // Without photos the adapter is never created and the rotate and edit buttons are
            // hidden, while the expand button stays visible.
            mTvNoPhoto.setVisibility(View.VISIBLE);
            mVvpMarkingAnswerPhoto.setVisibility(View.GONE);
            mIcRotateLeft.setVisibility(View.GONE);
            mIcRotateRight.setVisibility(View.GONE);
            mIcEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("MarkingAnswerFragment, onActivityResult " + requestCode);
        // Only a successful edit result is handled here; every other result goes to the base
        // class.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_EDIT_PHOTO) {
            String newPhotoKey = data.getStringExtra("result_image_key");
            String photoKey = data.getStringExtra("result_old_image_key");
            // A missing question id reads as 0.
            Long questionId = data.getLongExtra("result_question_id", 0);
            // The result is applied only when it belongs to this fragment's question; the entry
            // for the old key is overwritten with the new key, and the adapter then reloads both
            // the key list and the map.
            if (mQuestionOption != null && questionId.longValue() == mQuestionOption.getQuestionId() &&
                    mQuestionOption.getPhotoKeyMap() != null) {
                mQuestionOption.getPhotoKeyMap().put(photoKey, newPhotoKey);
                mPhotoAdapter.setData(mQuestionOption.getPhotoKey(),
                        mQuestionOption.getPhotoKeyMap());
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View getContentView() {
        return mRlMarkingPhotoContainer;
    }

    @OnClick({R.id.iv_expand, R.id.iv_rotate_left, R.id.iv_rotate_right, R.id.iv_edit})
    public void onClick(View view) {
        // Stays null when no adapter exists; rotation then does nothing and the zoom helpers
        // return early.
        SubsamplingScaleImageView photoView = null;
        if (mPhotoAdapter != null) {
            photoView = (SubsamplingScaleImageView) mPhotoAdapter.getCurrentView().findViewById(R.id.photo_view);
        }
        switch (view.getId()) {
            case R.id.iv_edit:
                // Edit needs a non-empty key map; the key of the current page is looked up in it
                // to find the replacement key that is passed to the edit screen.
                if (mQuestionOption != null && mQuestionOption.getPhotoKeyMap() != null &&
                        mQuestionOption.getPhotoKeyMap().size() > 0) {
                    long questionId = mQuestionOption.getQuestionId();
                    String oldKey = mPhotoAdapter.getPhotoKeyAt(mCurrentPhotoPos);
                    String newKey = mQuestionOption.getPhotoKeyMap().get(oldKey);
                    // An absent or empty mapped key means there is no image to open, so a toast is
                    // shown instead.
                    if (!TextUtils.isEmpty(newKey)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("arg_image_key", oldKey);
                        bundle.putString("arg_new_image_key", newKey);
                        bundle.putLong("arg_question_id", questionId);
                        bundle.putString("arg_question_index",
                                mQuestionOption.getQuestionEditIndex());
                        startActivityForResultWithBundle(AnswerPhotoMarkingActivityNew.class, REQUEST_EDIT_PHOTO, bundle);
                    } else {
                        showToastRes(R.string.common_fetch_image_failed);
                    }
                }
                break;
            case R.id.iv_expand:
                // The flag and icon flip even when the zoom helper returns early because the view
                // is missing or not ready.
                if (mExpanded) {
                    mExpanded = false;
                    resetZoom(photoView);
                    updateExpandIcon();
                } else {
                    mExpanded = true;
                    zoomToFit(photoView);
                    updateExpandIcon();
                }
                break;
            case R.id.iv_rotate_left:
                if (photoView != null) {
                    int orientation = photoView.getOrientation();
                    // For a left turn, 0 is lifted to 360 so that subtracting 90 gives 270 rather
                    // than -90; likewise 90 becomes 0 and 180 becomes 90.
                    if (orientation == 0) {
                        orientation = 360;
                    }
                    orientation = (orientation - 90) % 360;
                    // Any other reported orientation, such as the library's -1 for reading EXIF
                    // data, yields -91 here and is ignored.
                    if (ROTATIONS.contains(orientation)) {
                        photoView.setOrientation(orientation);
                    }
                }
                break;
            case R.id.iv_rotate_right:
                if (photoView != null) {
                    // For a right turn the modulo wraps: 270 plus 90 is 360, which becomes 0; a
                    // value of -1 gives 89, which the check below rejects.
                    int orientation = (photoView.getOrientation() + 90) % 360;
                    if (ROTATIONS.contains(orientation)) {
                        photoView.setOrientation(orientation);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void updateExpandIcon() {
        if (mExpanded) {
            mIvExpand.setImageResource(R.drawable.ic_fullscreen_exit);
        } else {
            mIvExpand.setImageResource(R.drawable.ic_fullscreen);
        }
    }

    /**
     * Switches the minimum scale to center-crop, then animates to scale 1 centred on source point
     * (0,0), the image's top-left corner; a null builder is skipped.
     */
    private void zoomToFit(SubsamplingScaleImageView photoView) {
        if (photoView == null || !photoView.isReady()) {
            return;
        }
        photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        SubsamplingScaleImageView.AnimationBuilder animationBuilder =
                photoView.animateScaleAndCenter(1.0f, new PointF(0, 0));
        if (animationBuilder != null) {
            animationBuilder.start();
        }
    }

    /**
     * Restores the center-inside minimum scale and resets scale and centre to it, undoing
     * zoomToFit.
     */
    private void resetZoom(SubsamplingScaleImageView photoView) {
        if (photoView == null || !photoView.isReady()) {
            return;
        }
        photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        photoView.resetScaleAndCenter();
    }

    /**
     * The adapter is built with null extra arguments; the listener added here is the only writer
     * of mCurrentPhotoPos.
     */
    private void setupPhotoPager() {
        mVvpMarkingAnswerPhoto.setVisibility(View.VISIBLE);
        mPhotoAdapter = new PhotoPagerAdapter(getActivity(), null, null, null);
        mVvpMarkingAnswerPhoto.setAdapter(mPhotoAdapter);
        mVvpMarkingAnswerPhoto.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Loads the keys and map, shows the first page, and attaches the indicator only after the
     * adapter holds data.
     */
    private void bindPhotos() {
        if (mQuestionOption == null) {
            return;
        }
        mPhotoAdapter.setData(mQuestionOption.getPhotoKey(), mQuestionOption.getPhotoKeyMap());
        mVvpMarkingAnswerPhoto.setCurrentItem(0);
        mVCircleIndicator.setViewPager(mVvpMarkingAnswerPhoto);
    }

    /**
     * With three options, for example, mQuestionPos 3 returns null, while 0 to 2 each return an
     * option.
     */
    private QuestionOption findQuestionOption() {
        MarkingStdAnswerEntity stdAnswers = MarkingDataSource.getInstance().getStdAnswerEntity(
                mStdPos);
        if (stdAnswers == null || stdAnswers.getOption() == null ||
                stdAnswers.getOption().size() <= mQuestionPos) {
            return null;
        }
        return stdAnswers.getOption().get(mQuestionPos);
    }

    /**
     * Only page selection matters here; both scroll callbacks are empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (StdQuestionAnswerLandFragment.this.mCurrentPhotoPos != position) {
                StdQuestionAnswerLandFragment.this.mCurrentPhotoPos = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
