/*
 * A plain holder for one cell of a question index grid.
 */
package com.belderen.teacher.report.datasource;

/**
 * One cell of a question index grid: the question's label, its score rate and whether it was
 * left undone (notDo).
 */
public class QuestionIndexItem {
    /**
     * The question's id, kept apart from its display label.
     */
    private long exerciseId;
    /**
     * A numeric position. questionIndex below is the label shown, kept as text.
     */
    private int index;
    private String questionIndex;
    /**
     * The question's name, held alongside its label.
     */
    private String questionName;
    /**
     * The score rate as a double, in whatever scale the source gives.
     */
    private double scoreRate;
    /**
     * Set when the question was not done. The rate is then held unchanged alongside it.
     */
    private boolean notDo;

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public double getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(double scoreRate) {
        this.scoreRate = scoreRate;
    }

    public boolean isNotDo() {
        return notDo;
    }

    public void setNotDo(boolean notDo) {
        this.notDo = notDo;
    }
}
