/*
 * Caches analysis exercises for a paged list as a process-wide singleton: entities are stored in
 * pages of five, keyed by page index (list position / 5), alongside a flat id list, titles and
 * simple-id lists keyed by list position, and a type per exercise id. A caller reads
 * getExerciseIdRange for a position, loads that page and stores it with putPage, after which
 * getAnalysisExercise serves any position on it. clearLoaded drops only ids and pages. destroy
 * empties and nulls every collection and the static instance, so the old object must not be used
 * afterwards, while the next getInstance builds a fresh one.
 */
package com.belderen.teacher.exercisebank.datasource;

import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按页缓存分析题目, 以及题目 id, 题型和标题.
 */
public class AnalysisExerciseCache {
    /**
     * Every page calculation divides or takes the remainder by this size, so changing it changes
     * which positions share a page key.
     */
    private static final int PAGE_SIZE = 5;
    private static AnalysisExerciseCache instance;
    private List<Long> exerciseIds = new ArrayList<Long>();
    /**
     * Page index to the entities of that page in slot order, e.g. key 1 holds positions 5 to 9.
     */
    private HashMap<Integer, List<AnalysisExerciseEntity>> pages = new HashMap<>();
    private HashMap<Long, Integer> exerciseTypes = new HashMap<>();
    /**
     * Keyed by list position, not by page index as pages is.
     */
    private HashMap<Integer, List<Long>> simpleIdsByPosition = new HashMap<>();
    /**
     * Read by list position, so titles must be appended in the same order as the ids.
     */
    private List<String> titles = new ArrayList<>();

    private AnalysisExerciseCache() {
    }

    public static AnalysisExerciseCache getInstance() {
        if (instance == null) {
            instance = new AnalysisExerciseCache();
        }
        return instance;
    }

    private int positionInPage(int listPos) {
        return listPos % PAGE_SIZE;
    }

    public void clearLoaded() {
        exerciseIds.clear();
        pages.clear();
    }

    public void destroy() {
        exerciseIds.clear();
        exerciseIds = null;
        pages.clear();
        pages = null;
        titles.clear();
        titles = null;
        exerciseTypes.clear();
        exerciseTypes = null;

        simpleIdsByPosition.clear();
        simpleIdsByPosition = null;

        instance = null;
    }

    /**
     * Position 7 looks in page 1 at slot 2; returns null when that page isn't loaded or holds too
     * few entries for the slot.
     */
    public AnalysisExerciseEntity getAnalysisExercise(int position) {
        List<AnalysisExerciseEntity> page = pages.get(getPageIndex(position));
        if (page != null && page.size() > positionInPage(position)) {
            return page.get(positionInPage(position));
        }
        return null;
    }

    public int getExerciseCount() {
        return exerciseIds.size();
    }

    public List<Long> getExerciseIds() {
        return exerciseIds;
    }

    public List<Long> getSimpleIds(int position) {
        return simpleIdsByPosition.get(position);
    }

    /**
     * Counts only pages stored with putPage, not the pages the id list would fill.
     */
    public int getPageCount() {
        return pages.size();
    }

    public Integer getExerciseType(Long id) {
        return exerciseTypes.get(id);
    }

    /**
     * 根据当前 item 下标, 查找它所在的那个页面的题目 id
     */
    public List<Long> getExerciseIdRange(int position) {
        List<Long> idRange = new ArrayList<>();
        // Gives an empty list for a position past the known ids, including when no ids are loaded.
        if (position >= getExerciseCount()) {
            return idRange;
        }
        // Moves position back to the first position of its page: with 12 ids and position 7, i = 1
        // matches 5 <= 7 < 10 and position becomes 5.
        for (int i = 0; i <= getExerciseCount() / PAGE_SIZE; i ++) {
            if (position >= i * PAGE_SIZE
                    && position < PAGE_SIZE * (i+1)) {
                position = i * PAGE_SIZE;
                break;
            }
        }
        // The range is cut at the id count, so with 8 ids the page starting at 5 yields ids 5 to 7
        // only.
        int end = position + PAGE_SIZE;
        if (end > getExerciseCount()) {
            end = getExerciseCount();
        }
        Logger.logDebug("start pos: " + position + ", end pos: " + end + ", list size: "+ exerciseIds.size());
        for (int i = position; i < end; i++) {
            idRange.add(exerciseIds.get(i));
        }
        return idRange;
    }

    public List<AnalysisExerciseEntity> getPage(int pageIndex) {
        return pages.get(pageIndex);
    }

    public int getPageIndex(int listPos) {
        return listPos / PAGE_SIZE;
    }

    /**
     * 查找当前题目的标题
     */
    public String getTitle(int position) {
        // The bound comes from the id count; any position at or past it yields an empty string.
        if (position < getExerciseCount()) {
            return titles.get(position);
        }
        return "";
    }

    public boolean hasPage(int position) {
        return pages.containsKey(getPageIndex(position));
    }

    public boolean hasSimpleIds(int position) {
        return simpleIdsByPosition.containsKey(position);
    }

    public void addExerciseId(Long id) {
        exerciseIds.add(id);
    }

    public void addExerciseIds(List<Long> ids) {
        if (ids != null && ids.size() > 0) {
            exerciseIds.addAll(ids);
        }
    }

    public void putSimpleIds(int position, List<Long> simpleIds) {
        simpleIdsByPosition.put(position, simpleIds);

    }

    /**
     * Any position on a page gives the same key, so positions 5 and 9 both replace page 1.
     */
    public void putPage(int positionInList, List<AnalysisExerciseEntity> exerciseList) {
        pages.put(getPageIndex(positionInList), exerciseList);
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    public void putExerciseType(Long exerciseId, int type) {
        exerciseTypes.put(exerciseId, type);
    }

    /**
     * Inverse of getPageIndex with positionInPage: page 1, slot 2 gives 7.
     */
    private int toListPosition(int pageNum, int pagePos) {
        return pageNum * PAGE_SIZE + pagePos;
    }
}
