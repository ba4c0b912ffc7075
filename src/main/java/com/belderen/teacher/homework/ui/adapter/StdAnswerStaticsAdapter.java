/*
 * Lists students grouped by term as one flat list: each term gives a title row with its formatted
 * name, followed by one row per student with name and avatar. The position helpers walk termInfos
 * in order to map a flat position to a term index and to an index within that term.
 * getHeaderPosition maps a term back to its title row. setTermInfos replaces the data and
 * refreshes every row.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.StudentAnswerAnalysisEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Example used below: terms with 3 and 2 students give row 0 as title, rows 1–3 as students, row 4
 * as title and rows 5–6 as students, 7 rows in all.
 */
public class StdAnswerStaticsAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_STUDENT = 2;

    private List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> termInfos;

    private Context context;
    private LayoutInflater inflater;

    public StdAnswerStaticsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Starting with an empty list makes getItemCount return 0 before setTermInfos is called.
        this.termInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder;
        if (TYPE_HEADER == viewType) {
            itemView = inflater.inflate(R.layout.header_std_answer_statics, parent, false);
            holder = new TitleViewHolder(itemView);

        } else {
            itemView = inflater.inflate(R.layout.item_homework_submit_status_student, parent, false);
            holder = new StudentViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The term is looked up for both row types; a position past the last term finds no term
        // and the row is left unbound.
        int termIndex = getTermIndex(position);
        StudentAnswerAnalysisEntity.AnalysisTermInfosEntity termInfo = getTermInfo(termIndex);
        if (termInfo == null) {
            return;
        }

        if (viewType == TYPE_HEADER) {
            String title = termInfo.getTermName();
            // The term name becomes the format argument of the std_answer_statistics_status string
            // resource.
            title = formatStatusText(title);
            ((TitleViewHolder) holder).mTvTitle.setText(title);

        } else {
            int indexInTerm = getStudentIndexInTerm(position);
            // indexInTerm is the position minus the term's first student position; values outside
            // the term's students are skipped.
            if (indexInTerm < 0 || indexInTerm >= termInfo.getStudentAnalysisInfos().size()) {
                return;
            }
            StudentAnswerAnalysisEntity.AnalysisTermInfosEntity.StudentAnalysisInfosEntity studentAnalysisInfosEntity = termInfo.getStudentAnalysisInfos().get(indexInTerm);

            ((StudentViewHolder) holder).mTvName.setText(studentAnalysisInfosEntity.getStudentName());
            // Loads the avatar through CommonUtils.loadImage with "P256" and passes the default
            // student avatar drawable for both of the last two arguments.
            CommonUtils.loadImage(context, ((StudentViewHolder) holder).mIvAvatar, studentAnalysisInfosEntity.getStudentHeadImg(), "P256",
                    R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (termInfos != null && termInfos.size() != 0) {
            count = termInfos.size();
            for (StudentAnswerAnalysisEntity.AnalysisTermInfosEntity termInfo : termInfos) {
                // With 3 and 2 students this is 2 titles + 5 students = 7.
                count += termInfo.getStudentAnalysisInfos().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list reports a title for every position.
        if (position == 0 || termInfos == null) {
            return TYPE_HEADER;
        }
        int sum = 0;
        for (int i = 1; i < termInfos.size(); i++) {
            // get the number of the i th term
            sum += termInfos.get(i - 1).getStudentAnalysisInfos().size();
            // Term i's title follows the students of all earlier terms plus i earlier titles: 3 +
            // 1 = 4 in the example.
            if (position == i + sum) {
                return TYPE_HEADER;
            }
        }
        return TYPE_STUDENT;
    }

    /**
     * get the format summary status text
     *
     * @param summary the term name
     * @return the formatted status text
     */
    private String formatStatusText(String summary) {
        return context.getString(R.string.std_answer_statistics_status, summary);

    }

    public StudentAnswerAnalysisEntity.AnalysisTermInfosEntity getTermInfo(int termIndex) {
        if (termInfos != null && termIndex >= 0 && termIndex < termInfos.size()) {
            return termInfos.get(termIndex);
        }
        return null;
    }

    /**
     * get the term index in the termInfos
     *
     * @param position the studentInfo's position in the whole student list
     * @return the term index in the termInfos
     */
    private int getTermIndex(int position) {
        if (termInfos == null || termInfos.size() == 0) {
            return 0;
        }
        int index = 0;
        int sum = 0;
        for (int i = 0; i < termInfos.size(); i++) {
            int termEndIndex = sum + termInfos.get(i).getStudentAnalysisInfos().size();
            // Term i covers its title at sum + i through its last student at termEnd + i; in the
            // example term 0 covers 0–3 and term 1 covers 4–6.
            if (position >= i + sum && position <= i + termEndIndex) {
                return index;
            }
            sum = termEndIndex;
            index++;
        }
        return index;

    }

    /**
     * get the student's index in the current term
     *
     * @param position the position in the whole list
     * @return the student's index in the term
     */
    private int getStudentIndexInTerm(int position) {
        int termIndex = getTermIndex(position);
        int termStartPosition = 0;
        // the position for the first title
        int offset = 1;
        if (termIndex > 0) {
            for (int i = 0; i < termIndex; i++) {
                termStartPosition += termInfos.get(i).getStudentAnalysisInfos().size();
                offset += 1;
            }
        }
        // Subtracts the earlier students and one title per term up to this one. Position 5 in term
        // 1 gives 5 - 3 - 2 = 0, and a title row gives -1.
        int indexInTerm = position - termStartPosition - offset;
        return indexInTerm;

    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public StudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // This holder looks up its title with findViewById; it has no ButterKnife binding.
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }


    public void setTermInfos(List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> termInfos) {
        this.termInfos = termInfos;
        // Unlike SortExerciseGroupListAdapter.setExerciseGroups, this notifies at once, so every
        // row is rebound.
        notifyDataSetChanged();
    }

    public boolean isHeaderPosition(int position) {
        int viewType = getItemViewType(position);
        return viewType == TYPE_HEADER;

    }

    public int getHeaderPosition(int termIndex) {
        // The first term, a single term or no data all map to row 0.
        if (termInfos == null || termInfos.size() == 0 || termInfos.size() == 1 || termIndex == 0) {
            return 0;
        }
        int headerPosition = 0;
        for (int i = 1; i <= termIndex; i++) {
            headerPosition += termInfos.get(i - 1).getStudentAnalysisInfos().size();
        }
        // Adds one title per earlier term; term 1 in the example gives 3 + 1 = 4, matching
        // getItemViewType.
        headerPosition += termIndex;
        return headerPosition;

    }
}
