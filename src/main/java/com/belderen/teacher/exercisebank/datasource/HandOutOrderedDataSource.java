/*
 * Holds, as a process-wide singleton, a homework being assembled for hand-out: exercises both as
 * ordered groups per exercise type and as a separate flat list, plus task and draft ids, knowledge
 * chapter ids, type counts, edited ids, and settings such as times, sync type, immediate hand-out,
 * name and selected groups and students. The add methods touch only one of the two exercise
 * collections; removeExerciseFromGroup and clearExerciseLists update both. Getters return the live
 * lists, so callers changing them change this state. reset clears everything except the selected
 * groups and students, which clearSelectedTargets handles, and destroy resets before dropping the
 * static instance.
 */
package com.belderen.teacher.exercisebank.datasource;

import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HandOutOrderedDataSource {

    private static HandOutOrderedDataSource mInstance;

    private Long taskId; //布置的id
    private Long draftId; // 草稿id
    /**
     * Groups in hand-out order; getExerciseIds and getGroupedExerciseCount read from here.
     */
    private ArrayList<OrderedExerciseGroupEntity> exerciseGroups = new ArrayList<>();
    /**
     * Flat list kept apart from the groups, limited by the add methods to 80 entries at call time
     * and de-duplicated with equals.
     */
    private ArrayList<ExerciseEntity> exercises = new ArrayList<>();
    private ArrayList<Long> knowledgeChapterIds = new ArrayList<>();
    /**
     * Rebuilt by setExerciseTypes from a type-id-to-count map.
     */
    private ArrayList<ExerciseType> exerciseTypes = new ArrayList<>();
    private List<Long> editedExerciseIds = new ArrayList<Long>();

    //高级设置
    private long hwStartTime;
    private long hwEndTime;
    private Integer syncToOtherClassType;
    /**
     * False on a fresh instance, and true once clearSettings has run through reset or destroy.
     */
    private boolean handOutNow;
    private String taskName;
    private ArrayList<InfoOfHandOutHomeworkEntity.GroupInfo> groupInfos = new ArrayList<>();
    private ArrayList<InfoOfHandOutHomeworkEntity.StudentInfo> studentInfos = new ArrayList<>();


    private HandOutOrderedDataSource() {
    }


    public static HandOutOrderedDataSource getInstance() {
        if (mInstance == null) {
            mInstance = new HandOutOrderedDataSource();
        }
        return mInstance;
    }
    // ----------------------------- getter ----------------------------

    public long getHwEndTime() {
        return hwEndTime;
    }

    public long getHwStartTime() {
        return hwStartTime;
    }

    public ArrayList<Long> getKnowledgeChapterIds() {
        return knowledgeChapterIds;
    }

    /**
     * Ids in group order and, inside each group, in list order; the flat exercises list only sets
     * the initial capacity.
     */
    public ArrayList<Long> getExerciseIds() {
        ArrayList<Long> list = new ArrayList<>(exercises.size());
        Iterator<OrderedExerciseGroupEntity> iter = exerciseGroups.iterator();
        while (iter.hasNext()) {
            OrderedExerciseGroupEntity groupEntity = iter.next();
            List<ExerciseEntity> exerciseEntities = groupEntity.getExerciseList();
            Iterator<ExerciseEntity> exerciseIter = exerciseEntities.iterator();
            while(exerciseIter.hasNext()) {
                ExerciseEntity exercise = exerciseIter.next();
                list.add(exercise.getExerciseId());
            }
        }
        return list;
    }

    public ArrayList<ExerciseType> getExerciseTypes() {
        return exerciseTypes;
    }

    public Integer getSyncToOtherClassType() {
        return syncToOtherClassType;
    }

    public Long getTaskId() {
        return taskId;
    }

    public ArrayList<InfoOfHandOutHomeworkEntity.GroupInfo> getGroupInfos() {
        return groupInfos;
    }

    public ArrayList<InfoOfHandOutHomeworkEntity.StudentInfo> getStudentInfos() {
        return studentInfos;
    }

    /**
     * Copies into a new list, so later changes to the caller's list don't reach this field, and a
     * list taken earlier from getStudentInfos no longer reflects it.
     */
    public void setStudentInfos(List<InfoOfHandOutHomeworkEntity.StudentInfo> studentInfos) {
        this.studentInfos = new ArrayList<>(studentInfos);
    }

    public void clearSelectedTargets() {
        groupInfos.clear();
        studentInfos.clear();
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean hasExerciseType(long exerciseTypeId) {
        Iterator<OrderedExerciseGroupEntity> iter = exerciseGroups.iterator();
        while (iter.hasNext()) {
            OrderedExerciseGroupEntity entity = iter.next();
            if (entity.getExerciseTypeId() == exerciseTypeId) {
                return true;
            }
        }
        return false;
    }

    public boolean containsExercise(ExerciseEntity exercise) {
        return exercises.contains(exercise);
    }

    public boolean containsGroup(OrderedExerciseGroupEntity groupEntity) {
        return exerciseGroups.contains(groupEntity);
    }


    public boolean isHandOutNow() {
        return handOutNow;
    }

    /**
     * Ids of zero or below are ignored; only the first exercise with the id is removed from the
     * flat list, and the groups are untouched.
     */
    public boolean removeExerciseById(long exerceId) {
        if (exerceId > 0) {
            Iterator<ExerciseEntity> iter = exercises.iterator();
            while (iter.hasNext()) {
                if (exerceId == iter.next().getExerciseId()) {
                    iter.remove();
                    return true;
                }
            }
        }
        return false;
    }

    public boolean removeExercise(ExerciseEntity exerciseEntity) {
        if (exerciseEntity != null) {
            return exercises.remove(exerciseEntity);
        }
        return false;
    }

    public boolean removeExerciseFromGroup(OrderedExerciseGroupEntity group, ExerciseEntity exercise) {
        if (group == null || exercise == null) {
            return false;
        }
        // Both removals run before any check, so a partial result still changes state: an exercise
        // found in the group but not in the flat list leaves the group and the call returns false.
        boolean removedFromGroup = group.removeExercise(exercise);
        boolean removedFromList = removeExerciseById(exercise.getExerciseId());
        // A group left empty after both removals succeed is dropped, and the result then is
        // whether that drop succeeded.
        if (removedFromGroup && removedFromList && group.getExerciseCount() == 0) {
            return removeGroup(group);
        } else {
            // Non-short-circuit and of the two results.
            return removedFromGroup & removedFromList;
        }
    }

    public boolean removeGroup(OrderedExerciseGroupEntity orderedExerciseGroupEntity) {
        if (orderedExerciseGroupEntity == null) {
            return false;
        }
        return exerciseGroups.remove(orderedExerciseGroupEntity);
    }

    // ----------------------- setter ---------------------------------------------------

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    /**
     * A null list keeps the current ids; otherwise they are replaced by a copy of the given ones.
     */
    public void setEditedExerciseIds(List<Long> editedExerciseIds) {
        if (editedExerciseIds != null) {
            this.editedExerciseIds.clear();
            this.editedExerciseIds.addAll(editedExerciseIds);
        }
    }

    /**
     * Replaces the list with one entry per key, in the HashMap's key iteration order rather than
     * insertion order; a null map leaves the current list in place.
     */
    public void setExerciseTypes(HashMap<Long, Integer> exerciseTypeMap) {
        if (exerciseTypeMap != null) {
            clearExerciseTypes();
            Iterator<Long> iter = exerciseTypeMap.keySet().iterator();
            while (iter.hasNext()) {
                ExerciseType exerciseType = new ExerciseType();
                Long exerciseTypeId = iter.next();
                int num =  exerciseTypeMap.get(exerciseTypeId);
                exerciseType.exerciseTypeId = exerciseTypeId;
                exerciseType.exerciseNum = num;
                exerciseTypes.add(exerciseType);
            }
        }
    }

    public void setHandOutNow(boolean handOutNow) {
        this.handOutNow = handOutNow;
    }

    public void setHwEndTime(long hwEndTime) {
        this.hwEndTime = hwEndTime;
    }

    public void setHwStartTime(long hwStartTime) {
        this.hwStartTime = hwStartTime;
    }

    /**
     * A null list keeps the current ids; otherwise the ids are replaced.
     */
    public void setKnowledgeChapterIds(List<Long> knowledgeChapterIds) {
        if (knowledgeChapterIds != null) {
            clearKnowledgeChapterIds();
            this.knowledgeChapterIds.addAll(knowledgeChapterIds);
        }
    }

    public void setSyncToOtherClassType(Integer syncToOtherClassType) {
        this.syncToOtherClassType = syncToOtherClassType;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void addExercises(List<ExerciseEntity> exercises) {
        // The size limit is checked once per call against the size before adding, and exercises
        // equal to one already held are skipped.
        if (exercises != null && this.exercises.size() < 80) {
            for (ExerciseEntity exercise : exercises) {
                if (!this.exercises.contains(exercise)) {
                    this.exercises.add(exercise);
                }
            }
        }
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Adds only ids not already in the list.
     */
    public void addEditedExerciseId(long editedExerice) {
        if (!editedExerciseIds.contains(editedExerice)) {
            this.editedExerciseIds.add(editedExerice);
        }
    }

    public void addExercise(ExerciseEntity exercise) {
        if (exercise != null && exercises.size() < 80) {
            if (!exercises.contains(exercise)) {
                exercises.add(exercise);
            }
        }
    }

    /**
     * Adds to the first group with this type id; if no group has it, the exercise is not stored
     * anywhere and no group is created.
     */
    public void addExerciseToType(long exerciseTypeId, ExerciseEntity exercise) {
        if (exercise == null) {
            return;
        }
        if (hasExerciseType(exerciseTypeId)) {
            Iterator<OrderedExerciseGroupEntity> iter = exerciseGroups.iterator();
            while (iter.hasNext()) {
                OrderedExerciseGroupEntity entity = iter.next();
                if (entity.getExerciseTypeId() == exerciseTypeId) {
                    entity.addExercise(exercise);
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as addExerciseToType, handing the whole list to the matching group.
     */
    public void addExercisesToType(long exerciseTypeId, List<ExerciseEntity> exerciseList) {
        if (exerciseList == null) {
            return;
        }
        if (hasExerciseType(exerciseTypeId)) {
            Iterator<OrderedExerciseGroupEntity> iter = exerciseGroups.iterator();
            while (iter.hasNext()) {
                OrderedExerciseGroupEntity entity = iter.next();
                if (entity.getExerciseTypeId() == exerciseTypeId) {
                    entity.addAllExerciseList(exerciseList);
                    break;
                }
            }
        }
    }

    /**
     * An equal group already present isn't added again; its exercises are merged into the first
     * group with the same type id instead.
     */
    public void addGroup(OrderedExerciseGroupEntity groupEntity) {
        if (!exerciseGroups.contains(groupEntity)) {
            exerciseGroups.add(groupEntity);
        }else {
            addExercisesToType(groupEntity.getExerciseTypeId(), groupEntity.getExerciseList());
        }
    }

    /**
     * Appends without the duplicate check addGroup does; a null argument makes addAll throw.
     */
    public void addGroups(List<OrderedExerciseGroupEntity> exerciseGroupEntityList) {
        if (exerciseGroups == null) {
            exerciseGroups = new ArrayList<>();
        }
        exerciseGroups.addAll(exerciseGroupEntityList);
    }

    // ----------------------------------------------------------------------------------
    public void reset() {
        clearExerciseLists();
        clearTaskId();
        clearDraftId();
        clearKnowledgeChapterIds();
        clearExerciseTypes();
        clearSettings();
    }

    public void clearExerciseLists() {
        clearGroups();
        clearExercises();
        clearEditedExerciseIds();
    }

    public void clearGroups() {
        // Each group is emptied before the list is cleared, so any other holder of these group
        // objects sees them empty too.
        Iterator<OrderedExerciseGroupEntity> iter = exerciseGroups.iterator();
        while (iter.hasNext()) {
            iter.next().clear();
        }
        exerciseGroups.clear();
    }

    public void clearDraftId() {
        draftId = null;
    }

    public void clearEditedExerciseIds() {
        this.editedExerciseIds.clear();
    }

    public void clearExercises() {
        exercises.clear();
    }

    public void clearExerciseTypes() {
        exerciseTypes.clear();
    }

    public void clearSettings() {
        hwStartTime = 0;
        hwEndTime = 0;
        // Immediate hand-out is the value after a reset.
        handOutNow = true;
        syncToOtherClassType = null;
        taskName = null;
    }

    public void clearKnowledgeChapterIds() {
        knowledgeChapterIds.clear();
    }

    public void clearTaskId() {
        taskId = null;
    }

    /**
     * 销毁类实例:
     * <li>置空所有属性</li>
     * <li>销毁静态实例</li>
     */
    public void destroy() {
        // Afterwards getInstance returns a new object; a reference kept to this one still works
        // but holds the reset state.
        reset();
        mInstance = null;
    }

    public List<OrderedExerciseGroupEntity> getExerciseGroups() {
        return exerciseGroups;
    }

    public Long getDraftId() {
        return draftId;
    }

    public List<Long> getEditedExerciseIds() {
        return editedExerciseIds;
    }

    /**
     * Sum of group sizes, which can differ from countExercises because the flat list is kept
     * separately.
     */
    public int getGroupedExerciseCount() {
        Iterator<OrderedExerciseGroupEntity> iter = exerciseGroups.iterator();
        int count = 0;
        while (iter.hasNext()) {
            count += iter.next().getExerciseCount();
        }
        return count;
    }

    public int countExercises() {
        return exercises.size();
    }

    public int countGroups() {
        return exerciseGroups.size();
    }


    /**
     * Ids of the flat list in its order, unlike getExerciseIds, which walks the groups.
     */
    public ArrayList<Long> getExerciseIdList() {
        ArrayList<Long> list = new ArrayList<>(exercises.size());
        Iterator<ExerciseEntity> iter = exercises.iterator();
        while (iter.hasNext()) {
            ExerciseEntity exercise = iter.next();
            list.add(exercise.getExerciseId());
        }
        return list;
    }

    public ArrayList<ExerciseEntity> getExercises() {
        return exercises;
    }

    /**
     * 统计题型及数量的结构体
     */
    public static class ExerciseType{
        /**
         * Filled by setExerciseTypes from one map entry: the key here, its count in exerciseNum.
         */
        long exerciseTypeId; // 题型id
        int exerciseNum; // 该题目数量

        public int getExerciseNum() {
            return exerciseNum;
        }

        public long getExerciseTypeId() {
            return exerciseTypeId;
        }
    }
}
