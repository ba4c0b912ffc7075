/*
 * Shows a student's answer photos in a RecyclerView, one image per item, each sized to an equal
 * share of the screen width, and opens PhotoPagerActivity on tap. setPhotos keeps the caller's
 * path list for binding and builds a parallel list of URLs through AppUtils.buildImageUrl for the
 * pager, so the two lists share length and order. The column count is taken once, from the list
 * passed to the constructor.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentAnswerPhotoGridAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the caller's list itself, not a copy; getItemCount and binding both read from it.
     */
    private List<String> photoCount;
    /**
     * Rebuilt by setPhotos with one entry per path, so a pager index matches an adapter position.
     */
    private ArrayList<String> photoUrls = new ArrayList<>(5);
    // 每行显示的照片数量
    private int columnCount = 1;

    private int screenWidth;

    public StudentAnswerPhotoGridAdapter(Context context, List<String> photoUrl) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Passes false because the adapter is still being constructed and no RecyclerView holds it
        // yet.
        setPhotos(photoUrl, false);
        // The column count is set only here, from the initial list size, and stays 1 when the list
        // is null or empty.
        if (photoUrl != null && !photoUrl.isEmpty()) {
            columnCount = photoUrl.size();
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemLayout = inflater.inflate(R.layout.item_student_answer_photo_grid, parent, false);
        ViewHolder itemViewHolder = new ViewHolder(itemLayout);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((ViewHolder) holder, position);
    }

    public void bindPhoto(ViewHolder holder, int position) {
        final String imagePath = getPhotoUrl(position);
        // Out-of-range positions come back as "" from getPhotoUrl and, like empty paths, leave the
        // holder unchanged.
        if (!TextUtils.isEmpty(imagePath)) {
            // Example: screen 1080 px, spacing_normal 16 px, three photos: (1080 - 32) / 3 = 349
            // px wide after integer division; the height follows the image.
            int width = (screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.spacing_normal) * 2)) /
                    columnCount;
            ViewGroup.LayoutParams layoutParams = holder.mIvStdAnswerPhoto.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.mIvStdAnswerPhoto.setLayoutParams(layoutParams);
            AppUtils.loadImage(context, holder.mIvStdAnswerPhoto, getPhotoUrl(position), AppUtils.getImageSize
                    (context), 0.4f, R.drawable.default_image, R.drawable.default_image);
        }
    }

    /**
     * The bounds check lets bindPhoto skip a bad position instead of throwing.
     */
    public String getPhotoUrl(int position) {
        if (position >= 0 && position < getItemCount()) {
            return photoCount.get(position);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return photoCount == null ? 0 : photoCount.size();
    }

    /**
     * With notify false the caller must trigger the redraw; a null list clears the URLs and gives
     * zero items.
     */
    public void setPhotos(List<String> photos, boolean notify) {
        this.photoCount = photos;
        this.photoUrls.clear();
        if (this.photoCount != null) {
            for (int i = 0; i < photoCount.size(); i++) {
                photoUrls.add(AppUtils.buildImageUrl(photoCount.get(i), "P19201080"));
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_std_answer_photo)
        RoundAngleImageView mIvStdAnswerPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_std_answer_photo)
        public void onClick(View view) {
            // The pager gets the layout position as its starting page, plus the whole URL list.
            if (context == null || getItemCount() == 0) {
                return;
            }
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("current_item", getLayoutPosition());
            intent.putExtra("photos", photoUrls);
            context.startActivity(intent);
        }

    }

}
