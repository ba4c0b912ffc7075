/*
 * Flattens an ExamScoreRankEntity into a grid of RankCell rows. Each present head maps to a source
 * through headIndex. The header row is built from the heads and their rank labels, and each
 * student row then walks the same heads in the same order, so every row is as wide as the header.
 * A missing score or rank becomes a "-" cell instead of a gap. Cells are read and replaced by row
 * and column, and release empties the grid.
 */
package com.belderen.teacher.report.datasource;

import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.entity.ExamScoreRankEntity.HeadTitleEntity;
import com.belderen.teacher.report.entity.ExamScoreRankEntity.StudentInfosEntity;
import com.belderen.teacher.report.entity.ExamScoreRankEntity.StudentInfosEntity.ScoresEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam score-rank table in table coordinates: row 0 holds the column headers and column 0 the
 * students. Query modes 1 and 2 (no class chosen) add a class column. Each head (all subjects,
 * three subjects, then each subject) gives a score column followed by one column per rank label.
 */
public class ExamScoreRankDataSource {
    /**
     * Row-major grid. Row 0 is always the header, and every later row is one student in the
     * entity's order.
     */
    private List<List<RankCell>> rows = new ArrayList<>();

    public ExamScoreRankDataSource(int queryMode, ExamScoreRankEntity entity) {
        // Modes 1 and 2 add the class column. Any other mode value leaves it out.
        boolean withGroup = queryMode == 1 || queryMode == 2;
        List<HeadTitleEntity> heads = new ArrayList<>();
        // Runs parallel to heads and tells each head where its student scores come from: -2 is all
        // subjects, -1 is three subjects, and i >= 0 is the i-th subject score.
        List<Integer> headIndex = new ArrayList<>();
        if (entity.getAllSubjectHead() != null) {
            heads.add(entity.getAllSubjectHead());
            headIndex.add(-2);
        }
        if (entity.getThreeSubjectHead() != null) {
            heads.add(entity.getThreeSubjectHead());
            headIndex.add(-1);
        }
        if (entity.getSubjectHeads() != null) {
            for (int i = 0; i < entity.getSubjectHeads().size(); i++) {
                heads.add(entity.getSubjectHeads().get(i));
                headIndex.add(i);
            }
        }
        List<RankCell> header = new ArrayList<>();
        // The top-left corner cell has type 1 and no text.
        header.add(new RankCell(1, null));
        if (withGroup) {
            header.add(new RankCell(2, "班级"));
        }
        for (HeadTitleEntity head : heads) {
            header.add(new RankCell(2, head.getSubjectTitle()));
            if (head.getRanks() != null) {
                for (String rank : head.getRanks()) {
                    header.add(new RankCell(2, rank));
                }
            }
        }
        // The header row is added even when there are no students, so the row count is at least 1
        // and the column count always comes from the header.
        rows.add(header);
        if (entity.getStudentInfos() == null) {
            return;
        }
        for (StudentInfosEntity student : entity.getStudentInfos()) {
            List<RankCell> row = new ArrayList<>();
            RankCell name = new RankCell(3, student.getStudentName());
            name.setAttended(student.isAttention());
            row.add(name);
            if (withGroup) {
                row.add(new RankCell(5, student.getGroupName()));
            }
            for (int h = 0; h < heads.size(); h++) {
                int index = headIndex.get(h);
                // With an all-subject head and two subject heads, headIndex is [-2, 0, 1]. For h =
                // 2 the code reads getSubjectScores().get(1), or null if the student has fewer
                // subject scores than that.
                ScoresEntity scores = index == -2 ? student.getAllSubject() : index == -1 ? student.getThreeSubject()
                        : student.getSubjectScores() != null && index < student.getSubjectScores().size()
                        ? student.getSubjectScores().get(index) : null;
                // A missing score shows as "-" and keeps the default rankValue of -1.
                RankCell score = new RankCell(4, scores == null ? "-" : scores.getSubjectScoreStr());
                if (scores != null) {
                    score.setScore(scores.getSubjectScore());
                    // A shown score gets rankValue 0 and a hidden one gets -1.
                    score.setRankValue(scores.isShowScore() ? 0 : -1);
                }
                row.add(score);
                // The head decides how many rank columns there are, not the student, so a student
                // with fewer ranks gets "-" cells and the row stays aligned with the header.
                int rankCount = heads.get(h).getRanks() == null ? 0 : heads.get(h).getRanks().size();
                for (int r = 0; r < rankCount; r++) {
                    ScoresEntity.RankEntity rank = scores != null && scores.getRanks() != null && r < scores.getRanks().size()
                            ? scores.getRanks().get(r) : null;
                    // Rank 12 with a change of 3 shows "12(3)". A null change shows just "12".
                    RankCell cell = new RankCell(4, rank == null ? "-" : rank.getRankDist() == null
                            ? String.valueOf(rank.getRank()) : rank.getRank() + "(" + rank.getRankDist() + ")");
                    cell.setRankValue(rank == null ? -1 : rank.getRank());
                    row.add(cell);
                }
            }
            for (RankCell cell : row) {
                // Every cell in the row, including the name and class cells, carries the student's
                // id, name and group, so a tap on any cell can find the student.
                cell.setStudent(student.getStudentId(), student.getStudentName(), student.getGroupId());
            }
            rows.add(row);
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return rows.isEmpty() ? 0 : rows.get(0).size();
    }

    /**
     * There is no bounds check. Row 0 is the header and column 0 holds the student names.
     */
    public RankCell getCell(int row, int column) {
        return rows.get(row).get(column);
    }

    public void setCell(int row, int column, RankCell cell) {
        rows.get(row).set(column, cell);
    }

    /**
     * After this, getRowCount and getColumnCount both return 0.
     */
    public void release() {
        rows.clear();
    }
}
