/*
 * Keeps the shared state of a scoring session in one lazily created instance: the question structs
 * with their counts, the current question's id and index number, cached answer records and the
 * records the user has selected. Records are addressed by a zero-based position that pageOf and
 * indexInPage split into a one-based page of 50 and an offset, so position 120 is page 3, index
 * 20. putPage fills the SparseArray of pages and evicts the lowest page number once three are
 * cached; getRecord, removeRecord and the flag setters reach records through the same mapping.
 * Count updates find the current question by currentQuestionId, so setQuestionStructs and
 * setCurrentQuestionId must come first. release() sets every collection and the instance to null,
 * so the next getInstance builds a new one.
 */
package com.belderen.teacher.judge.cache;

import android.util.SparseArray;

import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity.QuestionStructEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;
import com.belderen.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 定义在评分中的问题Manager
 * <p>
 * 1.按页缓存问题记录，最多缓存三页
 * 2.用于保存选中的记录
 */

public class JudgeQuestionManager {


    /**
     * Every position-to-page conversion, the page split in putPage and the standard in
     * updateRemainingCount depend on this value.
     */
    private final static int PAGE_SIZE = 50;                     //page size of cached records

    /**
     * Default imageRangeType set by the constructor.
     */
    private final static int STEP_FULL_IMAGE_TYPE = 2;


    /**
     * Replaced by updateJudgeCount only when judgedAll is false; getJudgeCount returns it plus one
     * in that mode.
     */
    private int currentScoreJudgedTotalRecord;                 // current question scored total record
    private float stepJudgeValue = 1.0f;               //每打分一次加多少分
    /**
     * Stays -1 until setTeacherAvgScore is called; inside this class it is only stored and
     * returned.
     */
    private double teacherAvgScore = -1;
    private boolean scoreKeyboard;                               //input score by click keyboard
    private boolean inCreateStep = true;                       //是否为建立在评分的步骤
    /**
     * Only stored and returned here; the constructor starts it at STEP_FULL_IMAGE_TYPE.
     */
    private int imageRangeType;
    /**
     * Matched against getQuestionId() by every lookup of the current question; it is 0 until set.
     */
    private long currentQuestionId;                             //current question id now
    private String currentQuestionIndexNo;                    //current question IndexNo

    private List<QuestionStructEntity> questionStructs;   //question structs with judge counts
    private SparseArray<List<QuestionLogInfosEntity>> pages;//cached records, keyed by page number
    /**
     * setSelectedRecords stores the given list itself, replacing null with an empty list;
     * removeRecord and removeRecordsOfStudent take entries out of it.
     */
    private List<QuestionLogInfosEntity> selectedRecords;

    private static JudgeQuestionManager instance;
    private boolean fullscreen;                                  //whether answer card in full screen now

    /**
     * Offset of a position inside its page, with negatives clamped to 0; e.g. 120 gives 20,
     * matching pageOf(120) = 3.
     */
    private int indexInPage(int positoin) {
        if (positoin < 0) positoin = 0;
        return positoin % PAGE_SIZE;
    }

    /**
     * Reads the user type from SessionManager's session, so a session must exist when getInstance
     * first runs; types 2 and 3 start with the score keyboard off, all others with it on.
     */
    private JudgeQuestionManager() {
        //score keyboard is disabled for user types 2 and 3
        int session = SessionManager.getInstance().getSession().getUserType();
        if (session == 3 || session == 2) {
            setScoreKeyboard(false);
        } else {
            setScoreKeyboard(true);
        }
        // Empty collections let the has/get methods work before any data is supplied.
        this.questionStructs = new ArrayList<>();
        this.pages = new SparseArray<>();
        this.selectedRecords = new ArrayList<>();
        setImageRangeType(STEP_FULL_IMAGE_TYPE);
    }

    /**
     * Removes the first entry equal to res by QuestionLogInfosEntity.equals, so a record deleted
     * by removeRecord is not left selected.
     */
    private void removeFromSelected(QuestionLogInfosEntity res) {
        if (selectedRecords != null && selectedRecords.size() > 0) {
            selectedRecords.remove(res);
        }
    }

    /**
     * After release() has cleared instance, the next call builds a fresh manager and reads the
     * session again.
     */
    public static JudgeQuestionManager getInstance() {
        if (instance == null) {
            instance = new JudgeQuestionManager();
        }
        return instance;
    }

    public boolean hasPages() {
        return pages.size() > 0;
    }

    /**
     * 返回 position在 PAGE_SIZE为窗口的分页数中属于第几页
     *
     * @param positoin 第几条数据，从0开始，负数按0计算 eg. positoin=150 返回 4
     * @return page
     */
    public int pageOf(int positoin) {
        if (positoin < 0) positoin = 0;
        // Integer division puts positions 0-49 on page 1 and 50-99 on page 2; the clamp maps -1 to
        // page 1, which getCurrentPage uses when nothing is judged yet.
        return positoin / PAGE_SIZE + 1;
    }

    /**
     * just judge pages whether contain this page
     */
    public boolean hasPage(int page) {
        // indexOfKey is negative for a missing key, so this is true for any cached key, including
        // a page that removeRecord has emptied by moving its first record back.
        return pages.indexOfKey(page) >= 0;
    }

    public boolean hasPageForPosition(int position) {
        return hasPage(pageOf(position));
    }

    public boolean hasQuestionStructs() {
        if (questionStructs == null) return false;
        if (questionStructs.isEmpty()) return false;
        return true;
    }

    public boolean hasSelectedRecords() {
        if (selectedRecords == null) return false;
        return !selectedRecords.isEmpty();
    }

    /**
     * A null or empty struct list also yields true.
     */
    public boolean allJudgingOk() {
        if (questionStructs != null) {
            for (QuestionStructEntity structEntity : questionStructs) {
                if (!structEntity.isJudgingOk()) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Uncached or negative positions yield false, as in isException, isJudged and isMistakes.
     */
    public boolean isExcellent(int position) {
        QuestionLogInfosEntity res = getRecord(position);
        return res != null ? res.isExcellent() : false;
    }

    public boolean isException(int position) {
        QuestionLogInfosEntity res = getRecord(position);
        return res != null ? res.isException() : false;
    }

    public boolean isInCreateStep() {
        return inCreateStep;
    }

    /**
     * With judgedAll, newCount becomes the current question's self judge num for dynamic assign
     * type, or its question judge count otherwise, a stored negative being read as 0; without it,
     * newCount goes to currentScoreJudgedTotalRecord. Returns true only when the stored value
     * changes, e.g. stored -1 and newCount 0 compare as 0 and 0 and return false.
     */
    public boolean updateJudgeCount(boolean judgedAll, int newCount) {
        QuestionStructEntity currentQ = getCurrentQuestion();
        if (currentQ != null) {
            long expectQid = currentQ.getQuestionId();
            if (judgedAll) {
                if (currentQ.isDynamicAssignType()) {
                    int old = currentQ.getSelfJudgeNum() < 0 ? 0 : currentQ.getSelfJudgeNum();
                    if (old != newCount) {
                        currentQ.setSelfJudgeNum(newCount);
                        return true;
                    }
                } else {
                    int old = currentQ.getQuestionJudgeCnt() < 0 ? 0 : currentQ.getQuestionJudgeCnt();
                    if (old != newCount) {
                        currentQ.setQuestionJudgeCnt(newCount);
                        return true;
                    }
                }
            } else {
                if (currentQuestionId == expectQid) {
                    if (currentScoreJudgedTotalRecord != newCount) {
                        currentScoreJudgedTotalRecord = newCount;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isJudged(int position) {
        QuestionLogInfosEntity res = getRecord(position);
        return res != null ? res.isJudged() : false;
    }


    /**
     * determine whether {@link #currentQuestionId} is last question Id
     */
    public boolean isLastQuestion() {
        // True when the last struct's id equals currentQuestionId, and also when the struct list
        // is empty.
        int size = questionStructs.size();
        if (size > 0) {
            if (questionStructs.get(size - 1).getQuestionId() != currentQuestionId) {
                return false;
            }
        }
        return true;
    }


    public boolean isMistakes(int position) {
        QuestionLogInfosEntity res = getRecord(position);
        return res != null ? res.isMistakes() : false;
    }


    /**
     * False when currentQuestionId matches no struct.
     */
    public boolean isCurrentQuestionJudgingOk() {
        for (QuestionStructEntity q : questionStructs) {
            if (q.getQuestionId() == currentQuestionId) {
                return q.isJudgingOk();
            }
        }
        return false;
    }

    public boolean noQuestionStructs() {
        return (questionStructs == null || questionStructs.size() <= 0);
    }

    public boolean isScoreKeyboard() {
        return scoreKeyboard;
    }

    /**
     * Corrects the current question's judged count from a remaining count reported for it.
     * Example: total 120, judged 30 gives 90 unjudged, one full page and 40 over, so standard is
     * 50; remaining 40 is below it, so the judged count (or self judge num) becomes 80 and the
     * method returns true.
     */
    public boolean updateRemainingCount(int remaining) {
        boolean change = false;

        QuestionStructEntity current = getCurrentQuestion();
        int total = current.getQuestionTotalCnt();
        int notJudged = total - current.getQuestionJudgeCnt();
        int pages = notJudged / PAGE_SIZE;
        int notJudgedInPage = notJudged % PAGE_SIZE;
        int standard;

        // standard is how many unjudged records the next page should hold: 0 when none are left,
        // the remainder when less than a full page is left, otherwise PAGE_SIZE.
        if (pages == 0 && notJudgedInPage == 0) {
            standard = 0;
        } else if (pages <= 0 && notJudgedInPage != 0) {
            standard = notJudgedInPage;
        } else {
            standard = PAGE_SIZE;
        }

        if (remaining < standard) {
            if (current.isDynamicAssignType()) {
                current.setSelfJudgeNum(total - remaining);
            } else {
                current.setQuestionJudgeCnt(total - remaining);
            }
            change = true;
        }
        // Nothing left means the total is cut down to the judged count and the question is marked
        // judging-ok; the return value still reports only the count change above.
        if (remaining == 0) {
            resetQuestionCounts();
            markCurrentJudgingOk();
        }
        return change;
    }

    /**
     * 返回当前问题的下一个问题；当前问题为最后一个时返回最后一个，找不到当前问题时返回第一个
     */
    public QuestionStructEntity getCurrentQuestionByIndex() {
        int index = 0;
        int counter = 0;
        for (QuestionStructEntity q : questionStructs) {
            if (currentQuestionId == q.getQuestionId()) {
                index = counter + 1;
                break;
            }
            counter++;
        }
        // index equals the size only when the current question is the last one, so it steps back
        // to that last question; the list must not be empty, or get(0) throws
        // IndexOutOfBoundsException.
        if (index == questionStructs.size()) {
            index--;
        }
        return questionStructs.get(index);
    }


    /**
     * Stores the list that CommonUtils.deepCopyList returns for the incoming records; null or
     * empty input changes nothing. A new page is stored under its number after evicting the lowest
     * page when three are cached. An existing page is extended: if it is full the batch becomes
     * page+1, if both fit they are joined, otherwise the page is topped up to 50 and the rest goes
     * to page+1. E.g. old 30, new 40: 20 join the page and the other 20 form page+1.
     */
    public void putPage(int page, List<QuestionLogInfosEntity> incomePage) {
        List<QuestionLogInfosEntity> currentPage = CommonUtils.deepCopyList(incomePage);
        if (hasPage(page)) {
            List<QuestionLogInfosEntity> oldPage = pages.get(page);
            if (oldPage != null && currentPage != null && currentPage.size() > 0) {
                if (getPageCount() >= 3) {
                    removeFirstPage();//由于缓存仅有三页，当存入某一页时，如果页码超出3页，则删除第一页
                }
                int oldSize = oldPage.size();
                int newSize = currentPage.size();
                //处理跨页面情况下的转移
                if (oldSize == PAGE_SIZE) {
                    // put replaces any list already cached under page+1.
                    pages.put(page + 1, currentPage);
                } else if (oldSize + newSize <= PAGE_SIZE) {
                    oldPage.addAll(currentPage);
                } else {
                    int half = PAGE_SIZE - oldSize;
                    oldPage.addAll(currentPage.subList(0, half));
                    // subList is a view backed by currentPage, so the stored page+1 shares that
                    // list.
                    pages.put(page + 1, currentPage.subList(half, newSize));
                }
            }
        } else {
            if (currentPage != null && currentPage.size() > 0) {
                if (getPageCount() >= 3) {
                    removeFirstPage();//由于缓存仅有三页，当存入某一页时，如果页码超出3页，则删除第一页
                }
                pages.put(page, currentPage);
            }
        }
    }

    public void putPageForPosition(int position, List<QuestionLogInfosEntity> incomePage) {
        putPage(pageOf(position), incomePage);
    }

    /**
     * SparseArray keeps its keys in ascending order, so removeAt(0) drops the lowest page number;
     * nothing happens when no page is cached.
     */
    public void removeFirstPage() {
        if (pages.size() > 0)
            pages.removeAt(0);
    }

    /**
     * 删除选中记录中该学生的第一条记录
     */
    public void removeRecordsOfStudent(long studentId) {
        if (selectedRecords != null && selectedRecords.size() > 0) {
            for (Iterator<QuestionLogInfosEntity> iterator = selectedRecords.iterator(); iterator.hasNext(); ) {
                QuestionLogInfosEntity record = iterator.next();
                if (record.getStudentId() == studentId) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void setFullscreen(boolean isFullscreen) {
        this.fullscreen = isFullscreen;
    }

    public void setCurrentQuestionId(long currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }

    /**
     * A larger total marks the current question not done; a smaller total keeps the judged count
     * and reopens judging when records are selected and that count still fits, otherwise sets the
     * judged count to the new total and marks it done. E.g. total 40, judged 35, new 30, no
     * selection gives judged 30, done. Returns false when the total is unchanged.
     */
    public boolean updateTotalRecord(int newTotalRecord) {
        boolean change = true;
        QuestionStructEntity current = getCurrentQuestion();
        if (current != null) {
            int oldTatlRecord = current.getQuestionTotalCnt();
            if (newTotalRecord > oldTatlRecord) {
                current.setQuestionTotalCnt(newTotalRecord);
                current.setJudgingOk(false);
            } else if (newTotalRecord < oldTatlRecord) {
                current.setQuestionTotalCnt(newTotalRecord);
                int oldNum = current.getQuestionJudgeCnt();
                if (hasSelectedRecords() && oldNum <= newTotalRecord) {
                    current.setQuestionJudgeCnt(oldNum);
                    current.setJudgingOk(false);
                } else {
                    current.setQuestionJudgeCnt(newTotalRecord);
                    current.setJudgingOk(true);
                }
            } else {
                change = false;
            }
        } else change = false;

        return change;
    }

    public void setCurrentQuestionIndexNo(String currentQuestionIndexNo) {
        this.currentQuestionIndexNo = currentQuestionIndexNo;
    }

    public void clearSelected() {
        selectedRecords.clear();
    }

    public void setCurrentScoreJudgedTotalRecord(int currentScoreJudgedTotalRecord) {
        this.currentScoreJudgedTotalRecord = currentScoreJudgedTotalRecord;
    }

    public void clearPages() {
        this.pages.clear();
    }

    public void setExcellent(int position, boolean isExcellent) {
        QuestionLogInfosEntity res = getRecord(position);
        if (res != null) {
            res.setExcellent(isExcellent);
        }
    }

    /**
     * A caller still holding this instance must not use it afterwards, because most methods then
     * dereference the null fields; getInstance builds a new manager instead.
     */
    public void release() {
        if (questionStructs != null) {
            questionStructs.clear();
            questionStructs = null;
        }
        if (selectedRecords != null) {
            selectedRecords.clear();
            selectedRecords = null;
        }
        if (pages != null) {
            pages.clear();
            pages = null;
        }
        instance = null;
    }

    public void setImageRangeType(int imageRangeType) {
        this.imageRangeType = imageRangeType;
    }

    public long getCurrentQuestionId() {
        return currentQuestionId;
    }

    public void setInCreateStep(boolean inCreateStep) {
        this.inCreateStep = inCreateStep;
    }

    public String getCurrentQuestionIndexNo() {
        return currentQuestionIndexNo;
    }

    public void setMistakes(int positoin, boolean isMistakes) {
        QuestionLogInfosEntity res = getRecord(positoin);
        if (res != null) {
            res.setMistakes(isMistakes);
        }
    }

    public int getCurrentScoreJudgedTotalRecord() {
        return currentScoreJudgedTotalRecord;
    }

    public void setSelectedRecords(List<QuestionLogInfosEntity> newQuestionLogInfosEntities) {
        this.selectedRecords = newQuestionLogInfosEntities;
        // Null becomes an empty list so hasSelectedRecords and clearSelected keep working.
        if (newQuestionLogInfosEntities == null) {
            this.selectedRecords = new ArrayList<>();
        }
    }

    /**
     * Returns the first struct not judging-ok; when every struct is done it falls back to the
     * first one, or to a new empty entity for an empty list.
     */
    public QuestionStructEntity getFirstUnjudgedQuestion() {
        for (QuestionStructEntity question : questionStructs) {
            if (!question.isJudgingOk()) {
                return question;
            }
        }
        return questionStructs.size() > 0 ? questionStructs.get(0) : new QuestionStructEntity();
    }

    public void setQuestionStructs(List<QuestionStructEntity> newQuestionStructEntities) {
        this.questionStructs = newQuestionStructEntities;
        // The caller's list is stored itself, so later changes to it are seen here; null becomes
        // an empty list.
        if (newQuestionStructEntities == null) {
            this.questionStructs = new ArrayList<>();
        }
    }

    public int getImageRangeType() {
        return imageRangeType;
    }

    public void setScoreKeyboard(boolean scoreKeyboard) {
        this.scoreKeyboard = scoreKeyboard;
    }

    public void setStepJudgeValue(float stepJudgeValue) {
        this.stepJudgeValue = stepJudgeValue;
    }

    public List<QuestionLogInfosEntity> getSelectedRecords() {
        return selectedRecords;
    }

    public void setTeacherAvgScore(double teacherAvgScore) {
        this.teacherAvgScore = teacherAvgScore;
    }

    /**
     * 删除某个位置的记录
     * 1.删除位置的记录
     * 2.将下一页的第一条记录挪到此页最后
     * 3.如果此页已无数据，则删除此页
     */
    public void removeRecord(int position) {
        List<QuestionLogInfosEntity> currentPage = getPageForPosition(position);
        QuestionLogInfosEntity mRecord = getRecord(position);
        if (currentPage != null && currentPage.size() > 0 && mRecord != null) {
            removeFromSelected(mRecord);
            // Removal goes by equals, on the page list and, just before, on the selected list.
            currentPage.remove(mRecord);
            int currentPageNumber = pageOf(position);
            // Pulling the next page's first record back keeps the current page at its size, so the
            // following positions on it still resolve: removing position 10 from a full page 1
            // moves the old position 50 to index 49.
            List<QuestionLogInfosEntity> nextPage = getPage(currentPageNumber + 1);
            if (nextPage != null && nextPage.size() > 0) {
                QuestionLogInfosEntity firstRecordOfNextPage = nextPage.get(0);
                currentPage.add(firstRecordOfNextPage);
                nextPage.remove(firstRecordOfNextPage);
            }

            // Only the current page is dropped when it empties; a next page emptied by the move
            // stays cached.
            if (currentPage.size() == 0 && hasPage(currentPageNumber)) {
                pages.remove(currentPageNumber);
            }
        }
    }


    /**
     * The flag is set only when the record at this position belongs to studentId, so a position
     * that now holds another student's record is left untouched.
     */
    public void setException(int postion, long studentId) {
        QuestionLogInfosEntity res = getRecord(postion);
        //judged
        if (res != null && res.getStudentId() == studentId) {
            res.setException(true);
        }
    }

    /**
     * 获取某一页的问题记录
     *
     * @param page 从1开始
     * @return list, empty if the page is not cached
     */
    public List<QuestionLogInfosEntity> getPage(int page) {
        // The empty list for an uncached page is new and not stored, so adding to it caches
        // nothing.
        if (pages.get(page) == null)
            return new ArrayList<>();
        else
            return pages.get(page);
    }

    /**
     * Same student check as setException; only the first JudgeInfo's score is used, so judgeInfos
     * must hold at least one entry.
     */
    public void judgeRecord(int position, long studentId, List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos) {
        QuestionLogInfosEntity res = getRecord(position);
        //judged
        if (res != null && res.getStudentId() == studentId) {
            res.setJudgeScore(judgeInfos.get(0).getJudgeScore());
            res.setJudged(true);
        }
    }

    /**
     * 获取`position`所在的page的问题记录
     *
     * @param position 第几条记录
     */
    public List<QuestionLogInfosEntity> getPageForPosition(int position) {
        return getPage(pageOf(position));
    }

    /**
     * 将当前问题的总数重置为已评分的数目
     */
    public void resetQuestionCounts() {
        QuestionStructEntity questionStruct = getCurrentQuestion();
        // For dynamic assign type both total and judged count become the self judge num, negative
        // read as 0; otherwise only the total is set to the judged count, leaving no unjudged
        // records.
        if (questionStruct.isDynamicAssignType()) {
            int selfJudgeNum = questionStruct.getSelfJudgeNum();
            int count = selfJudgeNum < 0 ? 0 : selfJudgeNum;
            questionStruct.setQuestionTotalCnt(count);
            questionStruct.setQuestionJudgeCnt(count);
        } else {
            int count = questionStruct.getQuestionJudgeCnt();
            questionStruct.setQuestionTotalCnt(count >= 0 ? count : 0);
        }
    }

    public void addJudgeCount(int counter) {
        addJudgeCountFor(currentQuestionId, counter);
    }

    /**
     * Adds counter to the matching struct's judged count, capped at its total: judged 48, total
     * 50, counter 5 gives 50. An unknown id changes nothing.
     */
    public void addJudgeCountFor(long questionId, int counter) {
        for (QuestionStructEntity q : questionStructs) {
            if (questionId == q.getQuestionId()) {
                int temp = q.getQuestionJudgeCnt() + counter;
                int total = q.getQuestionTotalCnt();
                q.setQuestionJudgeCnt(temp > total ? total : temp);
                break;
            }
        }
    }

    /**
     * Returns null for negative positions, uncached pages and offsets past the page's current
     * size, e.g. position 70 while page 2 holds 15 records.
     */
    public QuestionLogInfosEntity getRecord(int positoin) {
        if (positoin < 0) return null;
        List<QuestionLogInfosEntity> page = getPageForPosition(positoin);
        int index = indexInPage(positoin);
        if (page != null && page.size() > index) {
            return page.get(index);
        }
        return null;
    }

    public void updateScoreCount(int counter, boolean isFinish) {
        updateScoreCountFor(currentQuestionId, counter, isFinish);
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * With isFinish, total and judged count both become the self judge num, negative read as 0;
     * otherwise the judged count, first capped at the total, and the self judge num each grow by
     * counter. E.g. total 10, judged 12, self -1, counter 1 gives judged 11 and self 1.
     */
    public void updateScoreCountFor(long questionId, int counter, boolean isFinish) {
        for (QuestionStructEntity q : questionStructs) {
            if (questionId == q.getQuestionId()) {
                int total = q.getQuestionTotalCnt();//总共需要评分的数目
                int judged = q.getQuestionJudgeCnt();//已评分的数目
                int spread = q.getSelfJudgeNum();
                spread = spread < 0 ? 0 : spread;
                judged = judged > total ? total : judged;

                if (isFinish) {
                    q.setQuestionTotalCnt(spread);
                    q.setQuestionJudgeCnt(spread);
                } else {
                    q.setQuestionJudgeCnt(judged + counter);
                    q.setSelfJudgeNum(spread + counter);
                }
                break;
            }
        }
    }

    /**
     * Position of the last cached record of a page, or its first position when the page is missing
     * or empty; page 2 with 15 records gives 50 + 15 - 1 = 64.
     */
    public int lastPositionOfPage(int page) {
        List<QuestionLogInfosEntity> current = getPage(page);
        if (current != null && current.size() > 0) {
            return (page - 1) * PAGE_SIZE + current.size() - 1;
        } else {
            return (page - 1) * PAGE_SIZE;
        }
    }

    public int firstPositionOfPage(int page) {
        return (page - 1) * PAGE_SIZE;
    }

    public int getPositionOnPage(boolean isLeftPage, int pageNumber) {
        int last = lastPositionOfPage(pageNumber);
        int first = firstPositionOfPage(pageNumber);
        return isLeftPage ? first : last;
    }


    public void markCurrentJudgingOk() {
        markJudgingOk(currentQuestionId);
    }

    /**
     * When nothing matches, a new unstored entity is returned, so callers never get null but
     * changes made to it are not kept.
     */
    public QuestionStructEntity getCurrentQuestion() {
        if (questionStructs != null) {
            for (QuestionStructEntity entity : questionStructs) {
                if (entity.getQuestionId() == currentQuestionId) {
                    return entity;
                }
            }
        }
        return new QuestionStructEntity();
    }

    /**
     * Only the first struct with that id is marked.
     */
    public void markJudgingOk(long questionId) {
        for (QuestionStructEntity q : questionStructs) {
            if (questionId == q.getQuestionId()) {
                q.setJudgingOk(true);
                break;
            }
        }
    }

    public List<QuestionStructEntity> getQuestionStructs() {
        return questionStructs;
    }

    /**
     * Page holding the last judged record, taken from the self judge num for dynamic assign type
     * and from the judged count otherwise: 75 judged gives pageOf(74) = 2, and 0 judged gives page
     * 1.
     */
    public int getCurrentPage() {
        QuestionStructEntity currentEntity = getCurrentQuestion();
        return currentEntity.isDynamicAssignType() ? pageOf(currentEntity.getSelfJudgeNum() - 1) : pageOf(currentEntity.getQuestionJudgeCnt() - 1);
    }

    public float getStepJudgeValue() {
        return stepJudgeValue;
    }

    public double getTeacherAvgScore() {
        return teacherAvgScore;
    }

    /**
     * In judge-all mode the base count (self judge num in the spot-judge step, judged count
     * otherwise) gets 1 added when records are selected and 1 when the question is judging-ok:
     * judged 20, a selection present and not done gives 21. Otherwise returns
     * currentScoreJudgedTotalRecord plus 1.
     */
    public int getJudgeCount(boolean isJudgeAll, boolean isSpotJudgeStep) {

        if (isJudgeAll) {
            QuestionStructEntity current = getCurrentQuestion();
            int anchorSample = current.isJudgingOk() ? 1 : 0;
            int selected = hasSelectedRecords() ? 1 : 0;
            if (isSpotJudgeStep) {
                return selected + anchorSample + current.getSelfJudgeNum();
            } else {
                return selected + anchorSample + current.getQuestionJudgeCnt();
            }
        } else {
            return getCurrentScoreJudgedTotalRecord() + 1;
        }
    }
}
