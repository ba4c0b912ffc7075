/*
 * Shows a list of photo paths full screen in a horizontally swiping pager hosted by an
 * ImagePagerFragment, under a title bar that shows the page index. onCreate reads the paths and
 * the starting index from the launching Intent and hands them to the fragment. It then wires the
 * title and a page listener so the index text follows the pager. toggleTitleBar slides the bar in
 * and out with animations loaded once in initAnimations. Leaving, by Back or by tapping the title,
 * returns the fragment's current paths to the caller under SELECTED_PHOTOS with RESULT_OK.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.photo.fragment.ImagePagerFragment;

import java.util.ArrayList;

/**
 * 水平展示图片的Pager
 */
public class HorizontalPhotoPagerActivity extends LoginBaseActivity {
    /**
     * Intent key for the zero-based index of the photo to open first; a missing extra opens the
     * first photo.
     */
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    /**
     * Intent key for the ArrayList<String> of photo paths that is passed to the pager fragment.
     */
    public static final String EXTRA_PHOTOS = "photos";
    private ImagePagerFragment pagerFragment;
    private TextView titleView;
    private LinearLayout titleBar;
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // The fragment is declared in activity_photo_pager, so it exists right after
        // setContentView. setPhotos must run before updateIndexText reads the fragment's paths.
        pagerFragment = (ImagePagerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.photoPagerFragment);
        pagerFragment.setPhotos(photos, currentItem);
        titleBar = (LinearLayout) findViewById(R.id.ll_image_title);
        titleView = (TextView) findViewById(R.id.tv_image_title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title behaves like Back, so the photo list is still returned as the
                // result.
                onBackPressed();
            }
        });
        // Fills the index once before any scrolling, so the title is correct on first show.
        updateIndexText();
        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Refreshes on each scroll step, so the text follows getCurrentItem while a swipe
                // is in progress; onPageSelected is left empty.
                updateIndexText();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initAnimations();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Loads both animations once. Only the hide animation has a listener: the bar must stay
     * VISIBLE while it slides out and is set to GONE only when the animation ends.
     */
    private void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.video_top_bar_in);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.video_top_bar_out);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (titleBar != null) {
                    titleBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A visible bar animates out and becomes GONE in the hide listener. A hidden bar is made
     * VISIBLE first, so its slide-in can be seen. Does nothing once the activity is finishing.
     */
    public void toggleTitleBar() {
        if (!isFinishing() && titleBar != null) {
            if (titleBar.getVisibility() == View.VISIBLE) {
                titleBar.startAnimation(hideAnimation);
            } else {
                titleBar.setVisibility(View.VISIBLE);
                titleBar.startAnimation(showAnimation);
            }
        }
    }

    /**
     * Formats image_index with a one-based position and the path count. For example, current item
     * 2 of 5 paths gives the arguments 3 and 5.
     */
    public void updateIndexText() {
        titleView.setText(getString(R.string.image_index, (pagerFragment.getViewPager().getCurrentItem() + 1),
                pagerFragment.getPaths().size()));
    }

    /**
     * Puts the fragment's current path list into the result as SELECTED_PHOTOS with RESULT_OK,
     * before the activity closes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_PHOTOS", pagerFragment.getPaths());
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }
}
