/*
 * ViewPager adapter that shows a list of image keys as zoomable pages. instantiateItem inflates a
 * page, turns the key into a size-parameterised URL through CommonUtils and passes it to
 * loadImage. loadImage configures the zoom view and has Glide download the image as a file into a
 * GlidePhotoTarget, whose callbacks toggle the page's progress bar and hand the file's URI, or a
 * broken-image icon on failure, to the SubsamplingScaleImageView. Each page's view is also its key
 * object, and getItemPosition returns POSITION_NONE, so setKeys makes every page rebuild and
 * reload. The keys list is stored by reference, so recycle clears the caller's list as well.
 */
package com.belderen.teacher.newreport.reportdetail.ui.adapter;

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
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.image.GlidePhotoTarget;

import java.io.File;
import java.util.List;

public class PhotoKeyPagerAdapter extends PagerAdapter {
    private Context         context;
    private List<String>    keys;
    private LayoutInflater  inflater;

    public PhotoKeyPagerAdapter(Context context, List<String> keys) {
        this.context = context;
        this.keys = keys;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Zoom limits: the image fits inside at 1x, can go to 5x, and a double tap zooms to 3x around
     * the centre over 300 ms.
     */
    @SuppressLint("CheckResult")
    private void loadImage(SubsamplingScaleImageView imageView, ProgressBar progressView, String
            key) {
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        imageView.setDoubleTapZoomDuration(300);
        imageView.setMinScale(1.0f);
        imageView.setMaxScale(5.0f);
        imageView.setDoubleTapZoomScale(3.0f);
        // The downloaded original is kept in Glide's disk cache (DATA) while the memory cache is
        // skipped, so a page that is rebuilt reads the cached file from disk rather than
        // downloading it again; a gray placeholder shows while loading.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, android.R.color
                        .darker_gray)));


        GlidePhotoTarget photoTarget = new GlidePhotoTarget() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (null != imageView) {
                    imageView.setImage(ImageSource.resource(R.drawable
                            .ic_broken_image_black_48dp));
                }
            }

            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super
                    File> transition) {
                // The file's URI is passed on, rather than a decoded bitmap, so the zoom view can
                // decode the file itself.
                String filePath = resource.getAbsolutePath();
                Uri uri = Uri.fromFile(new File(filePath));
                if (uri != null && null != imageView) {
                    imageView.setImage(ImageSource.uri(uri));
                } else if (null != imageView) {
                    imageView.setImage(ImageSource.resource(R.drawable
                            .ic_broken_image_black_48dp));
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            }
        };
        // The URL is trimmed first, so stray surrounding whitespace in a key does not reach the
        // request.
        Glide.with(context)
                .asFile()
                .load(key.trim())
                .apply(options)
                .into(photoTarget);
    }

    @Override
    public int getCount() {
        // Zero pages when no list was given or after recycle.
        return keys == null ? 0 : keys.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_question_answer_card, container, false);
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id
                .photo_view);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_view);
        // Falls back to an empty key when the list is null; getCount then reports zero pages,
        // though.
        String key = keys != null ? keys.get(position) : "";
        String url = CommonUtils.buildImageUrlWithSize(key, CommonUtils.getPictureSizeParam
                (context));
        loadImage(imageView, progressBar, url);
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy and re-instantiate all pages on
        // notifyDataSetChanged, so setKeys always reloads the images even for unchanged positions.
        return POSITION_NONE;
    }

    /**
     * Clears the list that was passed in, not a copy, so the caller's list is emptied too, and
     * getCount returns zero afterwards.
     */
    public void recycle() {
        if (null != keys) {
            keys.clear();
            keys = null;
        }
    }

    public String getKey(int position) {
        // Does not guard a null list, unlike getCount, so calling it after recycle or with an
        // index outside the list throws.
        return keys.get(position);
    }

    public void setKeys(List<String> keys) {
        // Stores the new list by reference, then forces a full rebuild through POSITION_NONE.
        this.keys = keys;
        notifyDataSetChanged();
    }
}
