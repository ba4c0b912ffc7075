/*
 * Builds a ViewPager in code and fills each page with a zoomable image that Glide loads from a
 * stored list of path strings. The pager is made lazily, by onCreateView or by getViewPager,
 * whichever runs first, and that same instance is returned after that. setPhotos replaces the list
 * and the start index. If the pager already exists, it also gives the pager a new adapter and
 * jumps to that page. If not, create applies the stored index when it builds the pager.
 */
package com.belderen.teacher.photo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.photo.widget.TouchImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A pager over a list of pictures (URLs or file paths), for a screen that adds its own title.
 */
public class ImagePagerFragment extends Fragment {

    /**
     * PhotoAdapter reads this list directly, and getPaths hands out this same list, so a change
     * made through it reaches the pages without the pager being notified.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private ViewPager viewPager;
    private int currentItem;

    /**
     * A null list leaves the pager with no pages, and current is not checked against the list size
     * here. The pager gets a fresh adapter instead of a notify call, so every page is built again.
     */
    public void setPhotos(ArrayList<String> photos, int current) {
        paths.clear();
        if (photos != null) {
            paths.addAll(photos);
        }
        currentItem = current;
        if (viewPager != null) {
            viewPager.setAdapter(new PhotoAdapter());
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    /**
     * This can build the pager before the fragment has a view, using the activity as its context.
     */
    public ViewPager getViewPager() {
        if (viewPager == null) {
            create(getActivity());
        }
        return viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If getViewPager already built the pager, that instance is reused, so an earlier caller
        // and the screen hold the same view.
        if (viewPager == null) {
            create(inflater.getContext());
        }
        return viewPager;
    }

    private void create(Context context) {
        viewPager = new ViewPager(context);
        // The platform keys a view's saved state by its id, so the pager needs one to restore its
        // position.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.setCurrentItem(currentItem, false);
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new view that fills the container. The view itself is returned as the
            // page key, which is why isViewFromObject compares by identity.
            TouchImageView imageView = new TouchImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is tied to the container's lifecycle, and it takes the string as either a URL
            // or a file path.
            Glide.with(container).load(paths.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
