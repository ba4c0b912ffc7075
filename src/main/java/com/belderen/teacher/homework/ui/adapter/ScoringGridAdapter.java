/*
 * Presents a tappable grid for picking a question's score and announces each new total as a
 * ScoreChangeEvent on the app's event bus. In two-digit mode it shows a tens header, tens digits,
 * a units header and units digits; otherwise it shows whole points from 0 and a final 0.5 cell.
 * The selection is kept as grid positions in adapter fields shared by the constructor,
 * onBindViewHolder and the holder's onClick, so all three must agree on the position-to-digit
 * mapping. Each tap updates these fields and then redraws every cell.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.homework.event.ScoreChangeEvent;

/**
 * Two-digit layout: positions 0 and 11 are headers, 1..10 show tens digits 0..9 (digit = position
 * - 1), and from 12 on units digits (digit = position - 12). One-digit layout: position equals the
 * points shown, and position itemCount - 1 is the 0.5 cell.
 */
public class ScoringGridAdapter extends RecyclerView.Adapter {

    private final static int TYPE_HEADER = 1;

    private final static int TYPE_SCORE = 2;

    private final static int TYPE_HALF_SCORE = 3;

    private LayoutInflater inflater;

    /**
     * 选中的十位
     */
    private int selectedTens = -1;

    /**
     * 选中的各位
     */
    private int selectedUnits = -1;

    /**
     * 是否选中了半值
     */
    private boolean halfSelected;

    /**
     * 是否有十位数
     */
    private boolean hasTens;

    /**
     * 总条目数
     */
    private int itemCount;

    /**
     * 最后一次选中的分数
     */
    private float lastScore = -1;

    /**
     * 题目的满分
     */
    private float maxScore;

    private int questionId;

    private int questionNo;

    /**
     * In one-digit mode the 0.5 cell is hidden when the full mark itself is selected, so half a
     * point cannot be added on top.
     */
    private boolean halfVisible = true;

    /**
     * 各位可用
     */
    private boolean unitsEnabled = true;

    /**
     * Highest units digit allowed: in two-digit mode the units part of the full mark (35 gives 5),
     * otherwise the whole mark truncated.
     */
    private int maxUnits;

    /**
     * Tens digit of the full mark in two-digit mode (35 gives 3), otherwise 0.
     */
    private int maxTens;

    public ScoringGridAdapter(Context context, boolean hasTens, int count, float score, int questionId, int questionNo, float lastScore) {
        inflater = LayoutInflater.from(context);
        this.hasTens = hasTens;
        this.itemCount = count;
        this.lastScore = lastScore;
        this.maxScore = score;
        this.maxUnits = (int) (this.hasTens ? score % 10 : score);
        this.maxTens = this.hasTens ? (int) (score / 10) : 0;
        this.questionId = questionId;
        this.questionNo = questionNo;
        // Restores an earlier score as grid positions. Example with lastScore 23: tens position 2
        // + 1 = 3, units position 3 + 12 = 15. If the restored tens digit equals the full mark's
        // tens digit, larger units are locked.
        if (lastScore > -1) {
            if (this.hasTens) {
                // 把分数的十位和个位换算成格子的位置
                selectedTens = (int) (lastScore / 10) + 1;
                selectedUnits = (int) (lastScore % 10) + 12;
                if (selectedTens == maxTens + 1) {
                    unitsEnabled = false;
                }
            } else {
                selectedTens = -1;
                // One-digit mode: 4.5 selects position 4 plus the 0.5 cell; a whole score equal to
                // the full mark hides the 0.5 cell.
                selectedUnits = (int) lastScore;
                halfSelected = hasFraction(lastScore);
                if (!halfSelected && selectedUnits == this.maxScore) {
                    halfVisible = false;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (TYPE_SCORE == viewType || TYPE_HALF_SCORE == viewType) {
            View view = inflater.inflate(R.layout.item_scoring_grid, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.header_scoring_grid, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SCORE) {
            if (!hasTens) {
                ((ViewHolder) holder).mTvScore.setText(String.valueOf(position));
            } else {
                if (position < 11 && position > 0) {
                    ((ViewHolder) holder).mTvScore.setText(String.valueOf(position - 1));
                } else {
                    ((ViewHolder) holder).mTvScore.setText(String.valueOf(position - 12));
                }
            }

            if ((selectedTens > -1 && position == selectedTens) || (selectedUnits > -1 && position == selectedUnits)) {
                ((ViewHolder) holder).mTvScore.setSelected(true);
            } else {
                ((ViewHolder) holder).mTvScore.setSelected(false);
            }

            // With a full mark of 35, positions 5..10 (tens 4..9) are always hidden, and once tens
            // 3 locks the units, positions above 17 (units 6..9) are hidden too.
            if (hasTens && ((position > maxTens + 1 && position < 11) || (position > (maxUnits + 12) && !unitsEnabled))) {
                ((ViewHolder) holder).mTvScore.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).mTvScore.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) holder).mTvScoringHeader.setText(position == 0 ? "十位" : "个位");
        } else if (getItemViewType(position) == TYPE_HALF_SCORE) {
            ((ViewHolder) holder).mTvScore.setText("0.5");
            ((ViewHolder) holder).mTvScore.setSelected(halfSelected);
            ((ViewHolder) holder).mTvScore.setVisibility(halfVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // itemCount covers only the score cells; the two header rows are added on top in two-digit
        // mode.
        return itemCount + (hasTens ? 2 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasTens) {
            return position == 0 || position == 11 ? TYPE_HEADER : TYPE_SCORE;
        } else {
            return position == (itemCount - 1) ? TYPE_HALF_SCORE : TYPE_SCORE;
        }
    }

    public void setItemCount(int count) {
        this.itemCount = count;
        notifyDataSetChanged();
    }

    private boolean hasFraction(float score) {
        return score > (int) score;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_score)
        TextView mTvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_score)
        public void onClick(View view) {
            int position = getLayoutPosition();
            int tmpTens = 0, tmpUnits = 0;
            if (hasTens) {
                halfVisible = false;
                halfSelected = false;
                unitsEnabled = true;
                if (position < 11 && position > 0) {
                    selectedTens = position;
                } else if (position > 11) {
                    // 点击的是个位
                    selectedUnits = position;
                }

                if (selectedTens > 0 && selectedUnits == -1) {
                    // 点击的是十位，且在这之前没有选中过个位,默认选个位的0分
                    selectedUnits = 12;
                }

                if (selectedUnits > 11 && selectedTens == -1) {
                    // 点击的是个位，且在这之前没有选中过十位,默认选十位的0
                    selectedTens = 1;
                }

                if (selectedTens == maxTens + 1) {
                    // 十位已是满分的十位时，个位不能超过满分的个位
                    if (selectedUnits > maxUnits + 12) {
                        // Clamp example: full mark 35, tens 3 with units 8 (position 20) becomes
                        // position 17, a total of 35.
                        selectedUnits = maxUnits + 12;
                    }
                    unitsEnabled = false;
                }
                if (selectedTens > -1) {
                    tmpTens = selectedTens - 1;
                }
                if (selectedUnits > -1) {
                    tmpUnits = selectedUnits - 12;
                }
            } else {
                selectedTens = -1;
                halfVisible = true;
                // position is compared to the float full mark, so this matches only a whole mark;
                // choosing it clears any half point.
                if (position == maxScore) {
                    halfVisible = false;
                    halfSelected = false;
                }
                // 0.5分的格子在最后一位
                if (position == itemCount - 1) {
                    // Tapping the 0.5 cell toggles it and keeps the whole points: with 3 chosen it
                    // gives 3.5, and a second tap returns to 3.
                    halfSelected = !halfSelected;
                } else {
                    selectedUnits = position;
                }
                // With no whole points chosen the base is 0, so tapping only the 0.5 cell gives
                // 0.5.
                tmpUnits = selectedUnits == -1 ? 0 : selectedUnits;
            }

            float newScore = tmpUnits + tmpTens * 10 + (halfSelected ? 0.5f : 0f);

            // The event is posted only on a real change, and lastScore then tracks it, so
            // repeating the same tap posts nothing.
            if (newScore != lastScore) {
                EventBusManager.getInstance().post(new ScoreChangeEvent()
                        .setQuestionId(questionId)
                        .setQuestionNo(questionNo)
                        .setScore(newScore));
                lastScore = newScore;
            }

            if (selectedTens > -1 || selectedUnits > -1 || position == itemCount - 1) {
                notifyDataSetChanged();
            }

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_scoring_header)
        TextView mTvScoringHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
