/*
 * Shows a swipeable set of answer-sheet images, one page per key string. Each page inflates a
 * layout with a zoomable SubsamplingScaleImageView and a progress bar, turns its key into a URL
 * with ScoreUtils.buildImageUrl, and has Glide download the image to a file that the view decodes.
 * The key list is the only shared state. setKeys swaps it and refreshes, clearKeys empties and
 * drops it so the pager shows nothing, and getItemPosition forces every page to be rebuilt on each
 * refresh.
 */
package com.belderen.teacher.report.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.target.FileTarget;

import java.io.File;
import java.util.List;

/**
 * 描述: 显示答题卡图片
 */
public class PhotoKeyPagerAdapter extends PagerAdapter {

    private List<String> keys;
    private LayoutInflater inflater;
    private Context context;

    public PhotoKeyPagerAdapter(Context context, List<String> keys) {
        this.context = context;
        this.keys = keys;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Sets up zoom before loading, so a page opens fitted inside its bounds and a double tap zooms
     * to 3x around the centre, within a 1x to 5x range. Both Glide caches are off, so the image is
     * fetched again every time a page is instantiated. The FileTarget callbacks keep the progress
     * bar in step: shown on start, hidden on success or failure.
     */
    @SuppressLint("CheckResult")
    private void loadImage(final SubsamplingScaleImageView imageView,
                           final ProgressBar progressBar, final String loadUrl) {

        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        imageView.setDoubleTapZoomDuration(300);
        imageView.setMinScale(1.0f);
        imageView.setMaxScale(5.0f);
        imageView.setDoubleTapZoomScale(3.0f);

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, android.R.color.darker_gray)));

        Glide.with(context)
                .load(loadUrl.trim())
                .apply(requestOptions)
                .into(new FileTarget() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the bar is hidden and a broken-image icon replaces the
                        // placeholder, so a page never stays in a loading state.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (imageView != null) {
                            imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The downloaded file reaches the view as a file URI, which lets
                        // SubsamplingScaleImageView decode it in tiles instead of holding one full
                        // bitmap.
                        String imagePath = resource.getAbsolutePath();
                        Uri uri = Uri.fromFile(new File(imagePath));
                        if (uri != null && imageView != null) {
                            imageView.setImage(ImageSource.uri(uri));
                        } else if (imageView != null) {
                            imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * After this, getCount returns 0. The caller's list is emptied too, since the adapter holds
     * that same object, not a copy.
     */
    public void clearKeys() {
        if (this.keys != null) {
            this.keys.clear();
            this.keys = null;
        }
    }

    public String getKey(int position) {
        return this.keys.get(position);
    }

    /**
     * Keeps the caller's list by reference, so later edits to it appear after the next refresh.
     */
    public void setKeys(List<String> keys) {
        this.keys = keys;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    /**
     * Returning POSITION_NONE tells ViewPager that every existing page is stale, so
     * notifyDataSetChanged destroys and re-creates all live pages and reloads their images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, as returned by instantiateItem, so an
        // identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_question_answer_card, container, false);

        SubsamplingScaleImageView photoView = (SubsamplingScaleImageView) itemView.findViewById(R.id.photo_view);
        ProgressBar progressView = (ProgressBar) itemView.findViewById(R.id.progress_view);

        // A null key list gives an empty key, which is still passed on to buildImageUrl and
        // loadImage.
        String qiniuTransformUrl = keys != null ? keys.get(position) : "";

        String imageUrl = ScoreUtils.buildImageUrl(qiniuTransformUrl, ScoreUtils.getImageParam(context));

        loadImage(photoView, progressView, imageUrl);

        container.addView(itemView);
        return itemView;
    }
}
