/*
 * Thin wrapper over ExamScoreRankTableAdapter that renames two inherited calls:
 * setOnStudentClickListener forwards to setOnItemClickListener, and notifyDataChanged forwards to
 * notifyDataSetChanged.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;

import com.belderen.teacher.report.datasource.RankDataSource;
import com.cleveroad.adaptivetablelayout.OnItemClickListener;

/**
 * The homework rank table; cell clicks go to the listener.
 */
public class RankTableAdapter extends ExamScoreRankTableAdapter {

    public RankTableAdapter(Context context, RankDataSource data) {
        super(context, data);
    }

    public void setOnStudentClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
