/*
 * Shows chosen photo paths, each with a delete control, plus an add tile after the last photo
 * while there are one to eight photos. getItemCount decides whether the add tile exists and stores
 * that in mShowAddButton, which getItemViewType reads. Tapping a photo opens a preview of all
 * paths at that index through the hosting TutoringActivity. Tapping delete removes the path and
 * informs OnPhotoRemovedListener. Tapping the add tile calls the listener given to
 * setAddClickListener.
 */
package com.belderen.teacher.tutor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.tutor.ui.activity.TutoringActivity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;

public class TutorPictureAdapter extends RecyclerView.Adapter<TutorPictureAdapter.PhotoViewHolder> {

    public static final int TYPE_ADD = 100;

    public static final int TYPE_PHOTO = 101;

    private LayoutInflater mInflater;

    /**
     * Replaced by the constructor's list, which the caller keeps, so deletes here remove paths
     * from that same list.
     */
    private ArrayList<String> mPhotoPaths = new ArrayList<>();

    private Context mContext;

    private OnPhotoRemovedListener mRemoveListener;

    private View.OnClickListener mAddClickListener;

    private boolean mShowAddButton; //是否显示添加按钮，达到几张图片后则不显示添加按钮

    public TutorPictureAdapter(Context context, ArrayList<String> photoPaths) {
        this.mPhotoPaths = photoPaths;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With 0 photos, or 9 or more, there is no add tile: 3 photos give 4 rows, while 9 photos
        // give 9.
        if (mPhotoPaths.size() > 0 && mPhotoPaths.size() < 9) {
            mShowAddButton = true;
            return mPhotoPaths.size() + 1;
        } else {
            mShowAddButton = false;
            return mPhotoPaths.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // mShowAddButton is read before getItemCount runs in this expression, so it holds the
        // value from the previous count. With 3 photos, position 3 is the add tile; position 0
        // never is.
        if (mShowAddButton && position > 0 && position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (TYPE_ADD == viewType) {//添加按钮
            holder.mDeleteView.setVisibility(View.GONE);
            holder.mPhotoView.setBackgroundResource(R.drawable.img_item_append_selector);
            holder.mPhotoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.mPhotoView.setOnClickListener(mAddClickListener);
        } else {
            final String photoPath = mPhotoPaths.get(position);
            ScoreUtils.loadImage(mContext, holder.mPhotoView, photoPath, "P256",
                    R.drawable.default_image, R.drawable.default_image);
            // The preview opens only when the adapter's context is a TutoringActivity; with any
            // other context the tap does nothing.
            holder.mPhotoView.setOnClickListener( (v)-> {
                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                intent.putExtra("current_item", position);
                intent.putExtra("photos", mPhotoPaths);
                if (mContext instanceof TutoringActivity) {
                    ((TutoringActivity) mContext).startPhotoPreview(intent);
                }
            });
            holder.mDeleteView.setOnClickListener((v)-> {
                // Removes by value, so with duplicate paths the first equal entry goes, which need
                // not be this row's.
                mPhotoPaths.remove(photoPath);
                // The full refresh rebinds every row, so the positions captured in these listeners
                // match the list again after a delete.
                notifyDataSetChanged();
                if (mRemoveListener != null) {
                    // Reports the position this row had before the removal.
                    mRemoveListener.onPhotoRemoved(position);
                }
            });
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_selected_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public void setAddClickListener(View.OnClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
    }

    public void setRemoveListener(OnPhotoRemovedListener removeListener) {
        this.mRemoveListener = removeListener;
    }

    /**
     * The value stored here lasts only until the next getItemCount call, which sets the flag from
     * the photo count.
     */
    public void setShowAddButton(boolean showAddButton) {
        mShowAddButton = showAddButton;
        notifyDataSetChanged();
    }

    public interface OnPhotoRemovedListener {
        void onPhotoRemoved(int position);
    }

    /**
     * Caches the photo and delete views once per inflated row; both view types use this same
     * holder and layout.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView mPhotoView;

        private View mDeleteView;

        public PhotoViewHolder(View view) {
            super(view);
            mPhotoView = (ImageView) view.findViewById(R.id.iv_selected_photo);
            mDeleteView = view.findViewById(R.id.iv_photo_item_del);
        }
    }
}
