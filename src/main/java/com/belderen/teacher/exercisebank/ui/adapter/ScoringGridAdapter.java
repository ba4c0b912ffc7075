/*
 * Shows a tappable score grid for one question and one student, and reports each new score chosen.
 * With a header the grid has a block of tens digits and a block of units digits, each picked
 * separately; without one, cells are whole points from zero plus a final half-point cell. The
 * constructor turns an existing score into marked cell positions, onBindViewHolder draws selection
 * and hides cells that would exceed the total, and ViewHolder.onClick updates the shared marked
 * fields, posts a ScoreItem on change and redraws.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.event3.ScoreItem;

public class ScoringGridAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_HALF_POINT = 3;
    /**
     * Adapter positions of the selected tens and units cells, -1 when none; in header mode digit d
     * sits at position d + 1 for tens and d + 12 for units.
     */
    private int markedTens = -1;
    private int markedUnits = -1;
    private float markedScore = -1;
    private boolean showHalfPoint = true;
    /**
     * False when the chosen tens digit equals the total's tens digit, which hides units cells
     * beyond the total's units digit.
     */
    private boolean tensEnabled = true;
    private boolean halfPointSelected;
    private int totalUnits;
    private int totalTens;
    private int totalCount;
    private boolean hasHeader;
    private float totalScore;
    private LayoutInflater inflater;
    private int questionIndex;
    private int stdPosition;

    public ScoringGridAdapter(Context context, boolean header, int theTotal, float total,
                              int theQuestionIndex, int stdPos, float score) {
        inflater = LayoutInflater.from(context);
        hasHeader = header;
        totalCount = theTotal;
        markedScore = score;
        totalScore = total;
        // In header mode the total is split into digits, e.g. 45 gives totalTens 4 and totalUnits
        // 5; without a header every point is a unit.
        totalUnits = hasHeader ? (int) (total % 10) : (int) total;
        totalTens = hasHeader ? (int) (total / 10) : 0;
        questionIndex = theQuestionIndex;
        stdPosition = stdPos;
        if (markedScore > -1) {
            if (hasHeader) {
                // 十位格子从位置1开始，个位格子从位置12开始
                markedTens = (int) (markedScore / 10) + 1;
                markedUnits = (int) (markedScore % 10) + 12;
                // Example: total 45 and score 42 give markedTens 5 and markedUnits 14; the tens
                // digit is at its maximum, so higher units are hidden.
                if (markedTens == totalTens + 1) {
                    tensEnabled = false;
                }
            } else {
                markedTens = -1;
                markedUnits = (int) markedScore;
                halfPointSelected = hasFractionalPart(score);
                // A whole score equal to the total leaves no room for another half point, so that
                // cell is hidden.
                if (!halfPointSelected && markedUnits == total) {
                    showHalfPoint = false;
                }
            }
        }
    }
    /**
     * 设置数据
     */
    public void setTotalCount(int theTotal) {
        totalCount = theTotal;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return totalCount + (hasHeader ? 2 : 0);
    }

    /**
     * 有表头时：位置0为十位表头，1-10为十位0-9，位置11为个位表头，12起为个位；
     * 无表头时：最后一格为0.5分
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader) {
            if (position == 0 || position == 11) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_ITEM;
            }
        } else {
            // Only the last position is the half-point cell; the others show their own position as
            // the score.
            if (position == totalCount - 1) {
                return VIEW_TYPE_HALF_POINT;
            } else {
                return VIEW_TYPE_ITEM;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            if (!hasHeader) {
                ((ViewHolder) holder).mTvScore.setText(String.valueOf(position));
            } else {
                if (position < 11 && position > 0) {
                    ((ViewHolder) holder).mTvScore.setText(String.valueOf(position - 1));
                } else {
                    ((ViewHolder) holder).mTvScore.setText(String.valueOf(position - 12));
                }
            }
            // Either marked position selects the cell, so in header mode one tens cell and one
            // units cell light up together.
            if (markedTens > -1 && position == markedTens) {
                ((ViewHolder) holder).mTvScore.setSelected(true);
            } else if (markedUnits > -1 && position == markedUnits) {
                ((ViewHolder) holder).mTvScore.setSelected(true);
            } else {
                ((ViewHolder) holder).mTvScore.setSelected(false);
            }
            // Hides tens cells above the total's tens digit and, when tensEnabled is false, units
            // cells above its units digit; e.g. total 45 hides positions 6 to 10 and, with tens 4
            // chosen, units positions above 17.
            if ((hasHeader && ((position > totalTens + 1 && position < 11)
                    || (position > totalUnits + 12 && !tensEnabled)))) {
                ((ViewHolder) holder).mTvScore.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).mTvScore.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            ((HeaderViewHolder) holder).mTvScoringHeader.setText(position == 0 ? "十位" : "个位");
        } else if (getItemViewType(position) == VIEW_TYPE_HALF_POINT) {
            ((ViewHolder) holder).mTvScore.setText("0.5");
            ((ViewHolder) holder).mTvScore.setSelected(halfPointSelected);
            ((ViewHolder) holder).mTvScore.setVisibility(showHalfPoint ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The half-point cell reuses the score layout and ViewHolder, so its taps also go through
        // ViewHolder.onClick.
        if (VIEW_TYPE_ITEM == viewType || VIEW_TYPE_HALF_POINT == viewType) {
            View view = inflater.inflate(R.layout.item_scoring_grid, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = inflater.inflate(R.layout.header_scoring_grid, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        }
    }
    /**
     * 小数位是否有
     */
    private boolean hasFractionalPart(float score) {
        return score > (int) score;
    }
    /**
     * 题头
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_scoring_header)
        TextView mTvScoringHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 分数格
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_score)
        TextView mTvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_score)
        public void onClick(View view) {
            int clickPos = getLayoutPosition();
            if (hasHeader) {
                // Any header-mode tap clears the half point and recomputes the tens limit from
                // scratch.
                showHalfPoint = false;
                halfPointSelected = false;
                tensEnabled = true;
                if (clickPos < 11 && clickPos > 0) {
                    markedTens = clickPos;
                } else if (clickPos > 11) {
                    markedUnits = clickPos;
                }
                // Picking only one digit defaults the other to zero: units position 12 or tens
                // position 1.
                if (markedTens > 0 && markedUnits == -1) {
                    markedUnits = 12;
                }
                if (markedUnits > 11 && markedTens == -1) {
                    markedTens = 1;
                }

                // When the tens digit reaches the total's, units are clamped; e.g. total 45, units
                // 7 (position 19) then tens 4 (position 5) clamp units to 17, giving 45.
                if (markedTens == totalTens + 1) {
                    if (markedUnits > totalUnits + 12) {
                        markedUnits = totalUnits + 12;
                    }
                    tensEnabled = false;
                }
            } else {
                markedTens = -1;
                showHalfPoint = true;
                // Choosing a whole score equal to the total hides and clears the half point.
                if (clickPos == totalScore) {
                    showHalfPoint = false;
                    halfPointSelected = false;
                }
                // The half-point cell toggles the half without touching markedUnits.
                if (clickPos == totalCount - 1) {
                    halfPointSelected = !halfPointSelected;
                } else {
                    markedUnits = clickPos;
                }
            }

            // Converts positions back to digits; e.g. markedTens 5 and markedUnits 14 with no half
            // give 4 * 10 + 2 = 42.
            int tens = markedTens == -1 ? 0 : (hasHeader ? (markedTens - 1) : markedTens);
            int units = markedUnits == -1 ? 0 : (hasHeader ? (markedUnits - 12) : markedUnits);
            float score = tens * 10 + units + (halfPointSelected ? 0.5f : 0);
            // A ScoreItem is posted only when the value differs from the last one recorded, so
            // re-tapping the same cell sends nothing.
            if (score != markedScore) {
                ClientHolder.getClient()
                        .post(new ScoreItem()
                                .withQuestionPos(questionIndex)
                                .withStdPosInList(stdPosition)
                                .withScore(score));
                markedScore = score;
            }

            // Redraws the whole grid because a tap can change selection and visibility of cells
            // other than the one tapped.
            if (markedTens > -1 || markedUnits > -1 || clickPos == totalCount - 1) {
                notifyDataSetChanged();
            }
        }
    }
}
