/*
 * Shows a full-screen, focusable popup that pages through a list of photos for one student and
 * task. show() inflates the layout, dims the host activity, opens the window and asks a
 * StudentSheetPresenter to load data. The presenter then calls back showClassRanks with a list of
 * image paths, or calls showError or showWarning. Each path becomes a zoomable page in the pager,
 * and an index label follows the selected page. Closing through the close label, a page tap or an
 * outside touch runs onDismiss, which removes the dim and detaches the presenter.
 */
package com.belderen.teacher.examination.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.photo.widget.TouchImageView;
import com.belderen.teacher.report.contract2.ClassRankContract;
import com.belderen.teacher.report.presenter2.StudentSheetPresenter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ImageLoadUtils;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.List;

/**
 * 图片预览效果
 */
public class PhotoPreviewPopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener, ClassRankContract.View2 {
    /**
     * The window that is actually shown; dismissPopup sets it to null so a second dismiss call
     * does nothing.
     */
    private PopupWindow popupWindow;
    private Context context;
    private long studentId;
    private long taskId;
    private View loadingView;
    private CircularProgressBar loadingProgress;
    private TextView loadingMsg;
    private MultiTouchViewPager viewPager;
    private TextView indexText;
    private PhotoPagerAdapter adapter;
    /**
     * Image paths from the presenter; null until showClassRanks runs, which both the adapter and
     * the index label check for.
     */
    private List<String> entities;
    private ClassRankContract.Presenter presenter;

    public void show(Context context, View parent, long taskId, long studentId) {
        // A new presenter is created and attached on every show, and it is detached again in
        // onDismiss.
        presenter = new StudentSheetPresenter();
        presenter.attachView(this);
        this.context = context;
        this.taskId = taskId;
        this.studentId = studentId;
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_multi_photo_preview_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Setting a background drawable lets outside touches and the back key dismiss the window,
        // which fires onDismiss.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        loadingView = contentView.findViewById(R.id.loading);
        loadingProgress = (CircularProgressBar) contentView.findViewById(R.id.loading_progress);
        loadingMsg = (TextView) contentView.findViewById(R.id.loading_msg);
        viewPager = (MultiTouchViewPager) contentView.findViewById(R.id.view_pager);
        indexText = (TextView) contentView.findViewById(R.id.tv_index);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this);
        // Dims the host activity while the popup is up; onDismiss sets the alpha back to 1.
        setBackgroundAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.popup_window_anim);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Loading starts only after the window is on screen, so the loading view stays visible
        // until one of the callbacks arrives.
        presenter.loadClassRanks(taskId, studentId);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Only an Activity has a window to dim; with any other context this call does nothing.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismissPopup();
                break;
            default:
                break;
        }
    }

    private void dismissPopup() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            // Cleared so that a later close tap or page tap does not dismiss the window again.
            popupWindow = null;
        }
    }

    @Override
    public void onDismiss() {
        // The window runs this listener however it is closed, so the dim is undone here rather
        // than in dismissPopup.
        setBackgroundAlpha(1f);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setPresenter(ClassRankContract.Presenter presenter) {

    }

    @Override
    public void showClassRanks(List<String> entities) {
        // Hides the whole loading view, while the error callbacks below hide only the spinner and
        // keep the message showing.
        loadingView.setVisibility(View.GONE);
        setEntities(entities);
    }

    private void setEntities(List<String> entities) {
        this.entities = entities;
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        updateIndexText(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndexText(position);
            }
        });
    }

    public void updateIndexText(int position) {
        if (indexText != null && entities != null) {
            // Position is zero-based, so page 0 of 5 images passes 1 and 5 into the image_index
            // string.
            String indexStr = context.getString(R.string.image_index, position + 1, entities.size());
            indexText.setText(indexStr);
        }
    }

    @Override
    public void showError(String msg) {
        // The presenter's message is ignored here, and the generic empty-data string is shown in
        // its place.
        loadingProgress.setVisibility(View.GONE);
        loadingMsg.setText(R.string.common_data_empty);
    }

    @Override
    public void showWarning(String msg) {
        loadingProgress.setVisibility(View.GONE);
        loadingMsg.setText(msg);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return entities == null ? 0 : entities.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            TouchImageView photoView = new TouchImageView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The stored path is turned into a sized URL, using the picture size for this context,
            // before the image is loaded.
            String url = CommonUtils.buildImageUrlWithSize(entities.get(position), CommonUtils.getPictureSizeParam(context));
            ImageLoadUtils.loadImage(context, photoView, url);
            // Tapping a photo closes the preview, just as the close label does.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });

            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager treat every existing page as removed when notifyDataSetChanged is
            // called, so all pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
