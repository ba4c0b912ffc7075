/*
 * Feeds a RecyclerView with one header row describing a tutoring request and one row per request
 * entry of the detail data. setData supplies the detail and tutorial content and refreshes the
 * list; until then no rows exist, so the bind methods can rely on tutorDetail being set. The
 * header bind fills in the subject, the exercise text or first question, the tutorial content when
 * tutorType is 1, and a grid of counts, then estimates and caps the exercise height. Clicks on the
 * video icon and the more label go to the registered listener, and image cells open
 * PhotoPagerActivity.
 */
package com.belderen.teacher.tutor.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.belderen.teacher.R;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.tutor.entity.QuestionEntity;
import com.belderen.teacher.tutor.entity.TutorDetailEntity;
import com.belderen.teacher.tutor.entity.TutorialContentEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅导题详情adapter
 */
public class TutorDetailAdapter extends RecyclerView.Adapter {

    /**
     * 辅导题类型，1为评价
     */
    private int tutorType;


    /**
     * Null until setData; getItemCount returns 0 while it is null, so no bind path runs without
     * it.
     */
    private TutorDetailEntity tutorDetail;

    /**
     * May be null; only the tutorial-content bind and the video click read it, and both check for
     * null first.
     */
    private TutorialContentEntity tutorialContent;

    private LayoutInflater inflater;

    private TutorDetailListener listener;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; row 0 is always the header.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;

    private String subject;

    private Context context;

    /**
     * Read once in the constructor and never refreshed; the image cell size and the exercise
     * height estimate both derive from it.
     */
    private int screenWidth;


    public TutorDetailAdapter(Context context, int tutorType, String subject) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tutorType = tutorType;
        this.subject = subject;
        this.screenWidth = DensityUtils.getScreenWidth(this.context);
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per request entry: three entries give four rows, and no data
        // gives zero, which also hides the header.
        return tutorDetail == null ? 0 : tutorDetail.getRequestTutorialList().size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only two types exist, so each cast matches the holder created in onCreateViewHolder for
        // the same type.
        if (TYPE_HEADER == getItemViewType(position)) {
            bindHeader((HeaderViewHolder) holder);
        } else if (TYPE_ITEM == getItemViewType(position)) {
            bindItem((ItemViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_HEADER == viewType) {
            View headerView = inflater.inflate(R.layout.item_tutor_detail_header, parent, false);
            return new HeaderViewHolder(headerView);
        }
        View itemView = inflater.inflate(R.layout.item_tutor_detail_comment, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Prefers the free text of the request; only when it is empty does it show the first
     * question's stem, plus options and right answer for an objective question. Every branch ends
     * in adjustExerciseHeight, which may shrink the view and override the visibility of the more
     * label and option container set here.
     */
    private void bindExerciseContent(HeaderViewHolder holder) {
        //请求辅导时习题的文本内容
        String exerciseContent = tutorDetail.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            holder.mRtExerciseMainContent.setText(exerciseContent);
            // Free text carries no options, so the option container is hidden.
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
        } else {
            /*
              否则取第一道题的题干和选项
             */
            if (tutorDetail.getQuestion() != null && tutorDetail.getQuestion().size() > 0) {
                QuestionEntity question = tutorDetail.getQuestion().get(0);
                if (question != null) {
                    holder.mRtExerciseMainContent.setText(question.getContent());
                    if (question.isQuestionIsObjective()) {
                        holder.mTvMore.setVisibility(View.GONE);
                        holder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
                        // Cleared first because holders are reused; without this a rebind would
                        // append a second copy of the options.
                        holder.mLlSbOptionContainer.removeAllViews();
                        for (QuestionEntity.OptionEntity option : question.getOption()) {
                            View item = createOptionView(option.getName(), option.getContent());
                            holder.mLlSbOptionContainer.addView(item);
                        }
                        //客观题显示答案
                        holder.mLlObjectExerciseRightAnswerContainer.setVisibility(View.VISIBLE);
                        List<String> answer = question.getRightAnswer();
                        // The right answers are passed to ScoreUtils.join with 、 as the separator
                        // to form a single label.
                        holder.mTvQuestionRightAnswer.setText(ScoreUtils.join(answer, "、"));
                    } else {
                        /*
                        非客观题不显示答案
                         */
                        holder.mLlObjectExerciseRightAnswerContainer.setVisibility(View.GONE);
                        holder.mLlSbOptionContainer.setVisibility(View.GONE);
                    }
                } else {
                    //显示文本内容
                    holder.mRtExerciseMainContent.setText(exerciseContent);
                }
            } else {
                //显示文本内容
                holder.mRtExerciseMainContent.setText(exerciseContent);
            }

        }
        adjustExerciseHeight(holder);

    }

    /**
     * Subject and exercise are always bound; the tutorial block appears only for tutorType 1, and
     * the count grid is bound last.
     */
    private void bindHeader(HeaderViewHolder holder) {
        holder.mTvProblemSubject.setText(subject);
        bindExerciseContent(holder);
        if (tutorType == 1) {
            holder.mLlTutorialContentContainer.setVisibility(View.VISIBLE);
            bindTutorialContent(holder);
        } else {
            holder.mLlTutorialContentContainer.setVisibility(View.GONE);
        }
        bindDifficultList(holder);
    }

    private void bindItem(ItemViewHolder holder, int position) {
        // Shifted by one because position 0 is the header, so row 1 shows entry 0.
        TutorDetailEntity.RequestTutorialEntity item = tutorDetail.getRequestTutorialList().get(position - 1);
        if (item != null) {
            // Evaluation rows are anonymous: name and avatar are hidden, and only content and time
            // show.
            if (tutorType == 1) {
                holder.mTvCommentItemName.setVisibility(View.GONE);
                holder.mIvCommentItemAvatar.setVisibility(View.GONE);
            } else {
                holder.mTvCommentItemName.setVisibility(View.VISIBLE);
                holder.mIvCommentItemAvatar.setVisibility(View.VISIBLE);
                // Other types show the name and the P256 form of the avatar, with the default
                // student avatar passed for both drawable arguments.
                holder.mTvCommentItemName.setText(item.getUsername());
                //加载头像
                ScoreUtils.loadImage(context,holder.mIvCommentItemAvatar, item.getHeaderlogo(),"P256",R.drawable.ic_default_avatar_student,R.drawable.ic_default_avatar_student);
            }
            holder.mTvCommentItemContent.setText(item.getContent());
            //处理时间显示
            holder.mTvCommentItemTime.setText(ScoreUtils.formatTime(item.getRequestdate()));
        }
    }


    /**
     * Fills the header grid from the category list. For tutorType 1 the title carries the sum of
     * all samecount values; otherwise a fixed title is used. The grid height is set explicitly
     * from the row count, and an empty list hides the grid.
     */
    public void bindDifficultList(HeaderViewHolder holder) {
        List<TutorDetailEntity.CategoryTypeEntity> difficultList = tutorDetail.getCategoryTypeList();
        if (difficultList != null && difficultList.size() > 0) {
            int totalCount = 0;
            if (tutorType == 1) {
                if (difficultList.size() > 0) {
                    for (TutorDetailEntity.CategoryTypeEntity entity : difficultList) {
                        // Example: counts 5 and 3 give a title showing 8, even though only the
                        // first entry is then shown in the grid.
                        totalCount += entity.getSamecount();
                    }
                }
                holder.mTvDetailTitle.setText(context.getString(R.string.tutor_detail_evaluate_title, totalCount));
                // A two-entry list is narrowed to a new list holding only its first entry, which
                // leaves the entity's own list unchanged.
                if (difficultList.size() == 2) {
                    //移除第二项
                    difficultList = new ArrayList<>(difficultList.subList(0, 1));
                }
            } else {
                holder.mTvDetailTitle.setText(R.string.tutor_detail_difficult_title);
            }
            holder.mGvDetailList.setVisibility(View.VISIBLE);
            holder.mTvDetailDifficultEmpty.setVisibility(View.GONE);
            int listSize = difficultList.size();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mGvDetailList.getLayoutParams();
            // Row count for two entries per row, rounded up: five entries give 2 + 1 = 3 rows, so
            // the height is three item heights plus two spacing_6 gaps.
            int rows = listSize / 2 + listSize % 2;
            params.height = rows * context.getResources().getDimensionPixelSize(R.dimen.tutor_detail_header_difficult_item_height) + (rows - 1) * context.getResources().getDimensionPixelSize(R.dimen.spacing_6);
            holder.mGvDetailList.setLayoutParams(params);
            holder.mGvDetailList.setAdapter(new DifficultListAdapter(difficultList));
        } else {
            holder.mGvDetailList.setVisibility(View.GONE);
            // The empty label shows only when the adapter holds just the header, meaning there are
            // no request entries either.
            holder.mTvDetailDifficultEmpty.setVisibility(getItemCount() == 1 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Replaces both sources and redraws every row; passing null info empties the list.
     */
    public void setData(TutorDetailEntity info, TutorialContentEntity content) {
        this.tutorDetail = info;
        this.tutorialContent = content;
        notifyDataSetChanged();
    }

    public void setListener(TutorDetailListener listener) {
        this.listener = listener;
    }

    public interface TutorDetailListener {
        void onVideoPlay(String videoUrl);

        void onMoreClick();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_problem_subject)
        TextView mTvProblemSubject;
        @BindView(R.id.ll_problem_subject)
        LinearLayout mLlProblemSubject;
        @BindView(R.id.rt_exercise_main_content)
        FlexibleRichTextView mRtExerciseMainContent;
        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.ll_exercise_content_container)
        LinearLayout mLlExerciseContentContainer;
        @BindView(R.id.tv_tutorial_content_title)
        TextView mTvTutorialContentTitle;
        @BindView(R.id.gv_photos)
        GridView mGvPhotos;
        @BindView(R.id.iv_video_play)
        ImageView mIvVideoPlay;
        @BindView(R.id.ll_tutorial_content_container)
        LinearLayout mLlTutorialContentContainer;
        @BindView(R.id.tv_detail_title)
        TextView mTvDetailTitle;
        @BindView(R.id.tv_detail_difficult_empty)
        TextView mTvDetailDifficultEmpty;
        @BindView(R.id.gv_detail_list)
        GridView mGvDetailList;
        @BindView(R.id.ll_detail_container)
        LinearLayout mLlDetailContainer;
        @BindView(R.id.tv_tutorial_content)
        TextView mTvTutorialContent;
        @BindView(R.id.ll_object_exercise_right_answer_container)
        LinearLayout mLlObjectExerciseRightAnswerContainer;
        @BindView(R.id.tv_question_right_answer)
        TextView mTvQuestionRightAnswer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Clicks are ignored when no listener is set; the video click also needs tutorial content
         * and passes its video URL as is.
         */
        @OnClick({R.id.iv_video_play, R.id.tv_more})
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_video_play:
                    if (tutorialContent != null) {
                        listener.onVideoPlay(tutorialContent.getVideourl());
                    }
                    break;
                case R.id.tv_more:
                    listener.onMoreClick();
                    break;
                default:
                    break;
            }
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_item_avatar)
        ImageView mIvCommentItemAvatar;
        @BindView(R.id.tv_comment_item_name)
        TextView mTvCommentItemName;
        @BindView(R.id.tv_comment_item_time)
        TextView mTvCommentItemTime;
        @BindView(R.id.tv_comment_item_content)
        TextView mTvCommentItemContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds one option row. Because it is inflated with no parent, the layout root's layout_
     * attributes are not applied, and the option container's defaults size the row.
     */
    private View createOptionView(String name, String content) {
        View itemView = inflater.inflate(R.layout.item_objective_option, null);
        TextView mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        FlexibleRichTextView mRtContent = (FlexibleRichTextView) itemView.findViewById(R.id.rt_content);
        // The text size is set in raw pixels, taken from the resolved font_normal dimension.
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        mTvName.setText(name);
        mRtContent.setText(content);
        return itemView;
    }

    /**
     * Cell side is the screen width minus one spacing_16 gap per column plus one, split evenly:
     * for example, 1080 px, 3 columns and 48 px spacing give (1080 - 4 × 48) / 3 = 296.
     */
    private int getImageItemSize() {
        int columnNum = context.getResources().getInteger(R.integer.img_item_normal_count_portrait);
        int gridSpacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
        return (screenWidth - gridSpacing * (columnNum + 1)) / columnNum;
    }

    /**
     * Does nothing when tutorialContent is null, so the views keep whatever state an earlier bind
     * left them in.
     */
    private void bindTutorialContent(HeaderViewHolder holder) {
        if (this.tutorialContent != null) {

            if (TextUtils.isEmpty(tutorialContent.getContent())) {
                holder.mTvTutorialContent.setVisibility(View.GONE);
            } else {
                holder.mTvTutorialContent.setVisibility(View.VISIBLE);
                holder.mTvTutorialContent.setText(tutorialContent.getContent());
            }
            if (tutorialContent.getImgurl() != null && tutorialContent.getImgurl().length > 0) {
                holder.mGvPhotos.setVisibility(View.VISIBLE);
                int imageCount = context.getResources().getInteger(R.integer.img_item_normal_count_portrait);
                holder.mGvPhotos.setNumColumns(imageCount);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mGvPhotos.getLayoutParams();
                int count = tutorialContent.getImgurl().length;
                // Rows are rounded up: 4 images in 3 columns give 2 rows, so the height is two
                // cell sides plus one spacing_16 gap.
                int lines = count / imageCount + (count % imageCount == 0 ? 0 : 1);
                layoutParams.height = lines * getImageItemSize() + (lines - 1) * context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
                holder.mGvPhotos.setLayoutParams(layoutParams);
                holder.mGvPhotos.setAdapter(new ImageGridAdapter(tutorialContent.getImgurl()));
            } else {
                holder.mGvPhotos.setVisibility(View.GONE);
            }
            // The play icon shows only when there is a video URL, so its click can reach the
            // listener only then.
            if (TextUtils.isEmpty(tutorialContent.getVideourl())) {
                holder.mIvVideoPlay.setVisibility(View.GONE);
            } else {
                holder.mIvVideoPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Backs the count grid and shows at most MAX_COUNT entries, even if the list is longer.
     */
    private class DifficultListAdapter extends BaseAdapter {

        private final static int MAX_COUNT = 6;
        private List<TutorDetailEntity.CategoryTypeEntity> difficultList;


        public DifficultListAdapter(List<TutorDetailEntity.CategoryTypeEntity> difficultList) {
            this.difficultList = difficultList;
        }

        @Override
        public TutorDetailEntity.CategoryTypeEntity getItem(int position) {
            // Positions past the list return null, and getView then leaves the cell without new
            // content.
            if (position >= difficultList.size()) {
                return null;
            } else {
                return difficultList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            if (difficultList == null) {
                return 0;
            } else {
                return difficultList.size() <= MAX_COUNT ? difficultList.size() : MAX_COUNT;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_detail_difficult, parent, false);
            }
            if (getItem(position) != null) {
                TextView mTvDetailDifficultItemName = (TextView) convertView.findViewById(R.id.tv_detail_difficult_item_name);
                TextView mTvDetailDifficultItemCount = (TextView) convertView.findViewById(R.id.tv_detail_difficult_item_count);
                ImageView mEvaluationIcon = (ImageView) convertView.findViewById(R.id.iv_evaluation_icon);
                LinearLayout mLlDetailDifficultItemContainer = (LinearLayout) convertView.findViewById(R.id.ll_detail_difficult_item_container);

                mTvDetailDifficultItemName.setText(getItem(position).getName());
                // Concatenating with an empty string turns the int count into text; passing the
                // int directly would be taken as a string resource id.
                mTvDetailDifficultItemCount.setText("" + getItem(position).getSamecount());

                mEvaluationIcon.setVisibility(tutorType == 1 ? View.VISIBLE : View.GONE);
                // In evaluation mode an entry with id 2 gets the gray style and the bad icon.
                // Every other entry gets the blue style, with the good icon only in evaluation
                // mode.
                if (tutorType == 1 && getItem(position).getId() == 2) {
                    mLlDetailDifficultItemContainer.setBackgroundResource(R.drawable.bg_shape_gray_rectangle_left_corners);
                    mTvDetailDifficultItemCount.setBackgroundResource(R.drawable.bg_shape_gray_rectangle_right_corners);
                    mEvaluationIcon.setImageResource(R.drawable.ic_evaluation_bad);
                } else {
                    mLlDetailDifficultItemContainer.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_left_corners);
                    mTvDetailDifficultItemCount.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_right_corners);
                    if (tutorType == 1) {
                        mEvaluationIcon.setImageResource(R.drawable.ic_evaluation_good);
                    }
                }
            }
            return convertView;
        }
    }

    private class ImageGridAdapter extends BaseAdapter {
        private String[] imageUrls;

        public ImageGridAdapter(String[] imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public String getItem(int position) {
            return imageUrls[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The square cell size is applied only on inflation; recycled views already carry it.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tutor_content_image_layout, parent, false);
                ViewGroup.LayoutParams params = convertView.getLayoutParams();
                params.width = params.height = getImageItemSize();
                convertView.setLayoutParams(params);

            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_tutor_content_item);
            // Loads the P512 form of the URL, center-cropped, with a tenth-size thumbnail shown
            // first and the default image used for both loading and failure.
            RequestBuilder<Drawable> builder = Glide
                    .with(context)
                    .load(ScoreUtils.getImageUrl(getItem(position), "P512"))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image);
            builder.into(imageView);
            // Set on every bind so that a recycled cell opens the pager at its current position,
            // not an old one.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPhotoPager(imageUrls, position);
                }
            });
            return convertView;
        }
    }

    /**
     * Opens PhotoPagerActivity with every image converted to its P19201080 form under the photos
     * extra and the tapped index under current_item. Does nothing for a null or empty array.
     */
    private void openPhotoPager(String[] imageUrls, int position) {
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < imageUrls.length; i++) {
            photos.add(ScoreUtils.getImageUrl(imageUrls[i],"P19201080"));
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("current_item", position);
        intent.putExtra("photos", photos);
        context.startActivity(intent);
    }

    /**
     * Estimates the exercise text height without measuring. For each LaTeXtView child, characters
     * times font spacing divided by the content width gives a fractional line count, which is
     * multiplied by line height plus spacing. Above a 125 dp cap, the view is cut to the largest
     * whole number of lines that fit, and the more label appears with the options hidden.
     * Otherwise the view wraps its content and the more label is hidden.
     */
    private void adjustExerciseHeight(HeaderViewHolder holder) {
        int totalWidth = screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.spacing_16) * 2);//内容的宽度：屏宽-左右margin
        int preLineSpace = context.getResources().getDimensionPixelSize(R.dimen.size_6);//每行间距

        // Holds the 125 dp cap converted to pixels and is compared against the estimated height in
        // bottom.
        int maxLines = DensityUtils.dp2px(context, 125.0F);//最大显示高度

        int childCount = holder.mRtExerciseMainContent.getChildCount();
        int bottom = 0;//实际总高度
        // Ends up holding the font spacing of the last LaTeXtView child. With no such child it
        // stays 0 and bottom stays 0, so the wrap branch runs.
        float per = 0;//字体行高
        for (int i = 0; i < childCount; i++) {
            View childAt = holder.mRtExerciseMainContent.getChildAt(i);
            if (childAt instanceof LaTeXtView) {
                LaTeXtView laTeXtView = (LaTeXtView) childAt;
                per = laTeXtView.getPaint().getFontSpacing();
                int length = laTeXtView.getText().length();

                // Example: 60 characters at 40 px spacing across 984 px give 60 × 40 / 984 ≈ 2.44
                // lines, which with a 6 px line gap adds about 2.44 × 46 ≈ 112 px.
                float lines=1.0f*length*per/totalWidth;//行数

                bottom += (int) (lines * (preLineSpace + per));

            }
        }

        if (bottom > maxLines) {//超过最大显示高度时截断为整行高度
            // Truncates to whole lines: with a 375 px cap and 46 px per line, 375 / 46 truncates
            // to 8, giving 368 px.
            int h = (int) Math.ceil((int) (maxLines / (per + preLineSpace)) * (per + preLineSpace));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
            holder.mRtExerciseMainContent.setLayoutParams(params);
            holder.mTvMore.setVisibility(View.VISIBLE);
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
        } else {
            // A fresh wrap-content params object undoes any cap left by an earlier bind of a
            // reused holder.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.mRtExerciseMainContent.setLayoutParams(params);
            holder.mTvMore.setVisibility(View.GONE);
        }
    }
}
