/*
 * Shows a student's answer photos as a grid of thumbnails and opens a photo pager when one is
 * tapped. setPhotoKeys stores the keys and rebuilds photoUrls with one sized URL per key in the
 * same order, so a row's layout position indexes both lists. The column count is set in the
 * constructor from the initial key count, and each bound photo takes that share of the screen
 * width.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentAnswerPhotoGridAdapter extends RecyclerView.Adapter<StudentAnswerPhotoGridAdapter.ViewHolder> {
    private List<String> photoKeys;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Set once in the constructor to the initial key count, with a minimum of 1; later
     * setPhotoKeys calls leave it unchanged.
     */
    private int columnCount = 1;
    private int screenWidth;

    /**
     * Kept index-aligned with photoKeys; refilled by setPhotoKeys and passed whole to the pager.
     */
    private ArrayList<String> photoUrls = new ArrayList<>(5);

    public StudentAnswerPhotoGridAdapter(Context context, List<String> photoKeys) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setPhotoKeys(photoKeys, false);
        if (photoKeys != null) {
            // 设置列数
            int studentAnswerPhotosSize = photoKeys.size();
            columnCount = Math.max(1, studentAnswerPhotosSize);
        }

        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_std_answer_photo)
        RoundAngleImageView mIvStdAnswerPhoto;

        /**
         * ViewHolder for the RecyclerView.
         *
         * @param itemView View of each item in the RecyclerView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_std_answer_photo)
        public void onClick(View view) {
            // Opens the pager at the tapped row's layout position and passes every sized URL, so
            // the pager can move across all photos.
            if (context != null && getItemCount() != 0) {
                Intent imgPagerIntent = new Intent(context, PhotoPagerActivity.class);
                imgPagerIntent.putExtra("current_item", getLayoutPosition());
                imgPagerIntent.putExtra("photos", photoUrls);
                context.startActivity(imgPagerIntent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photoKeys == null ? 0 : photoKeys.size();
    }

    public String getPhotoKey(int position) {
        // Out-of-range positions give an empty key, which onBindViewHolder treats as nothing to
        // show.
        if (position < 0 || position >= getItemCount()) {
            return "";
        }
        return photoKeys.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // default
        if (TextUtils.isEmpty(getPhotoKey(position))) {
            return;
        }

        int columnSpace = context.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        // Each photo gets an equal share of the width left after two spacing margins. For example,
        // a 1080 px screen, 16 px spacing and 3 columns give (1080 - 32) / 3 = 349 px after
        // integer division; the height wraps the loaded image.
        int photoWidth = (screenWidth - 2 * columnSpace) / columnCount;
        ViewGroup.LayoutParams layoutParams = holder.mIvStdAnswerPhoto.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.mIvStdAnswerPhoto.setLayoutParams(layoutParams);

        CommonUtils.loadThumbnailImage(context, holder.mIvStdAnswerPhoto, getPhotoKey(position),
                CommonUtils.getPictureSizeParam(context),
                0.4F, R.drawable.default_image, R.drawable.default_image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_student_answer_photo_grid, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Clears photoUrls and rebuilds it from the new keys, so it stays index-aligned with them. The
     * constructor passes notify as false because nothing is bound yet.
     */
    public void setPhotoKeys(List<String> photoKeys, boolean notify) {
        this.photoKeys = photoKeys;
        photoUrls.clear();
        if (photoKeys != null) {
            for (int i = 0; i < photoKeys.size(); i++) {
                photoUrls.add(CommonUtils.buildImageUrlWithSize(photoKeys.get(i), "P19201080"));
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }
}
