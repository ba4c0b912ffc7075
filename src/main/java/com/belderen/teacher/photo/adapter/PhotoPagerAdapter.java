package com.belderen.teacher.photo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages of answer photos by file key, each in a zoomable view (id photo_view). A key that has an
 * edited copy in the key map shows the copy.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> photoKeys = new ArrayList<>();
    private final HashMap<String, String> keyMap = new HashMap<>();
    private final View.OnClickListener clickListener;
    private View currentView;

    public PhotoPagerAdapter(Context context, List<String> photoKeys, HashMap<String, String> keyMap,
                             View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        setData(photoKeys, keyMap);
    }

    public void setData(List<String> photoKeys, HashMap<String, String> keyMap) {
        this.photoKeys.clear();
        if (photoKeys != null) {
            this.photoKeys.addAll(photoKeys);
        }
        this.keyMap.clear();
        if (keyMap != null) {
            this.keyMap.putAll(keyMap);
        }
        notifyDataSetChanged();
    }

    public String getPhotoKeyAt(int position) {
        return position >= 0 && position < photoKeys.size() ? photoKeys.get(position) : null;
    }

    public View getCurrentView() {
        return currentView;
    }

    @Override
    public int getCount() {
        return photoKeys.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final SubsamplingScaleImageView photoView = new SubsamplingScaleImageView(context);
        photoView.setId(R.id.photo_view);
        photoView.setOnClickListener(clickListener);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String key = photoKeys.get(position);
        String shown = keyMap.containsKey(key) && keyMap.get(key) != null ? keyMap.get(key) : key;
        CustomTarget<Bitmap> target = Glide.with(context).asBitmap().load(CommonUtils.buildImageUrlWithSize(shown, "P19201080"))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        photoView.setImage(ImageSource.bitmap(resource));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        photoView.setTag(R.id.photo_view, target);
        return photoView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        Object target = ((View) object).getTag(R.id.photo_view);
        if (target instanceof CustomTarget) {
            Glide.with(context).clear((CustomTarget<?>) target);
        }
    }
}
