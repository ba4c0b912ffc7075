/*
 * Holds one shared, in-memory state for assigning a large homework: a flat list of picked
 * exercises, exercises grouped by exercise type, selected and extra exercise ids, the chosen
 * classes and students, per-type counts, and offset, sort and search settings. Callers get the
 * single instance through getInstance, change it with the add, remove and set methods, and read
 * the live lists back through the getters. The flat list and the groups are stored separately.
 * Most group methods leave the flat list alone, while removeExerciseFromGroup and
 * clearExercisesAndGroups act on both. Exercises in lists are matched through
 * ExerciseEntity.equals, which compares only exercise ids. release wipes every field and drops the
 * instance, so the next getInstance starts empty.
 */
package com.belderen.teacher.homework.datasource;

import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;
import com.belderen.teacher.homework.entity.OrderedExerciseGroupEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 布置作业 - 大作业数据源
 */

public class HandOutOrderedDataSource {

    /**
     * Groups of exercises, each carrying an exercise type id. The type-based add methods write
     * only to the first group whose type id matches.
     */
    private ArrayList<OrderedExerciseGroupEntity> exerciseGroups = new ArrayList<>();

    /**
     * Flat exercise list, separate from the groups. addExercise stops accepting entries once it
     * holds 80, and getExerciseCount reads this list, not the groups.
     */
    private ArrayList<ExerciseEntity> exercises = new ArrayList<>();

    private ArrayList<InfoOfHandOutHomeworkEntity.GroupInfo> groupInfos = new ArrayList<>();

    private ArrayList<InfoOfHandOutHomeworkEntity.StudentInfo> studentInfos = new ArrayList<>();

    /**
     * Replaced whole by setSelectedIds. clearAll empties it, but resetState does not.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();

    /**
     * Rebuilt from a type-id-to-count map by loadExerciseTypes. containsExerciseType does not
     * consult it and looks at the groups instead.
     */
    private ArrayList<ExerciseType> exerciseTypes = new ArrayList<>();

    /**
     * Cleared together with exercises and groups in clearExercisesAndGroups. addExtraId appends
     * without checking for duplicates.
     */
    private List<Long> extraIds = new ArrayList<>();

    private Long homeworkId;

    /**
     * Stays false on a new instance until resetState or clearAll sets it to true, since the
     * constructor leaves it at the default.
     */
    private boolean enabled;

    /**
     * Both are set to zero by resetState.
     */
    private long startOffset, endOffset;

    /**
     * Null after resetState, meaning no sort order has been set.
     */
    private Integer sortOrder;

    private String searchKeyword;

    /**
     * Created lazily by getInstance and set back to null by release.
     */
    private static HandOutOrderedDataSource dataSource;

    private HandOutOrderedDataSource() {

    }

    /**
     * 单例获取数据源
     *
     * @return 获取数据源
     */
    public static HandOutOrderedDataSource getInstance() {
        // Creates the instance on the first call, or on the first call after release. Later calls
        // return the same object, so all callers share its lists.
        if (dataSource == null) {
            dataSource = new HandOutOrderedDataSource();
        }
        return dataSource;
    }

    /**
     * 释放布置作业 - 大作业数据源
     */
    public void release() {
        clearAll();
        // Clearing comes first, so anyone still holding the old reference sees empty data.
        // Dropping the reference then makes the next getInstance build a fresh instance, with
        // enabled false.
        dataSource = null;
    }

    /**
     * 清除所有布置作业 - 大作业数据源
     */
    public void clearAll() {
        // Together these reset every instance field: groups, exercises and extra ids, the homework
        // id, selected ids and exercise types. resetState then resets the offsets, the enabled
        // flag, the sort order, the keyword, and the class and student lists.
        clearExercisesAndGroups();
        clearHomeworkId();
        clearSelectedIds();
        clearExerciseTypes();
        resetState();
    }

    /**
     * 删除数据源中练习题分组
     */
    public void clearExerciseGroups() {
        // Each group's own clear runs before the list drops the group.
        for (OrderedExerciseGroupEntity exerciseGroup : exerciseGroups) {
            exerciseGroup.clear();
        }
        exerciseGroups.clear();
    }

    /**
     * 清除所有练习题和所有的分组
     */
    public void clearExercisesAndGroups() {
        clearExerciseGroups();
        clearExercises();
        clearExtraIds();
    }

    /**
     * 删除数据源中所有练习题
     */
    public void clearExercises() {
        exercises.clear();
    }

    /**
     * 删除所有学生以及班级信息
     */
    public void clearInfos() {
        studentInfos.clear();
        groupInfos.clear();
    }

    /**
     * 清除发出作业Id
     */
    public void clearHomeworkId() {
        homeworkId = null;
    }

    /**
     * 清除选题Ids
     */
    public void clearSelectedIds() {
        selectedIds.clear();
    }

    /**
     * 清除所有的题型 - 大作业数据源
     */
    public void clearExerciseTypes() {
        exerciseTypes.clear();
    }

    /**
     * 重置数据源 - 大作业数据源
     */
    public void resetState() {
        // Besides the offsets, the flag, the sort order and the keyword, this also empties the
        // class and student lists through clearInfos. Exercises and ids are kept.
        startOffset = endOffset = 0;
        enabled = true;
        sortOrder = null;
        searchKeyword = null;
        clearInfos();
    }

    /**
     * 将单个练习题添加到数据源 - 大作业数据源
     *
     * @param exercise 练习题
     */
    public void addExercise(ExerciseEntity exercise) {
        // Nulls are ignored. Once 80 exercises are held, new ones are dropped, and the caller is
        // not told because the method returns nothing.
        if (exercise != null && exercises.size() < 80) {
            exercises.add(exercise);
        }
    }

    /**
     * 将一组练习题添加到数据源 - 大作业数据源
     *
     * @param exercises 练习题
     */
    public void addExercises(List<ExerciseEntity> exercises) {
        // A null list is ignored, as a null exercise is in addExercise.
        if (exercises != null && this.exercises.size() < 80) {
            this.exercises.addAll(exercises);
        }
    }

    /**
     * 从数据源移除一个练习题 - 大作业数据源
     *
     * @param exercise 练习题
     * @return true成功
     */
    public boolean removeExercise(ExerciseEntity exercise) {
        // Removes the first element equal to the argument. Because ExerciseEntity.equals compares
        // ids, a different object with the same id is removed.
        return exercise != null ? exercises.remove(exercise) : false;
    }

    /**
     * 通过练习Id删除练习 - 大作业数据源
     *
     * @param exerciseId 练习Id
     * @return true 如果删除成功
     */
    public boolean removeExerciseById(long exerciseId) {
        // An id of zero or below returns false at once, so an exercise whose id is still 0 can't
        // be removed here. Only the first match is removed, and the iterator's remove keeps the
        // loop valid while deleting.
        if (exerciseId > 0) {
            Iterator<ExerciseEntity> iterator = exercises.iterator();
            while (iterator.hasNext()) {
                if (exerciseId == iterator.next().getExerciseId()) {
                    iterator.remove();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取数据源中的练习题 - 大作业数据源
     *
     * @return 练习题
     */
    public ArrayList<ExerciseEntity> getExercises() {
        // Returns the live list itself, so changes the caller makes show up here.
        return exercises;
    }

    /**
     * 获取数据源中的练习题个数 - 大作业数据源
     *
     * @return 练习题个数
     */
    public int getExerciseCount() {
        return exercises.size();
    }

    /**
     * 获取数据源中的总练习题个数 - 大作业数据源
     *
     * @return 获取数据源中的总练习题个数
     */
    public int getTotalExerciseCount() {
        // Sums each group's own count, so the result can differ from getExerciseCount, which
        // counts the flat list. With groups of 3 and 5 it returns 8, whatever the flat list holds.
        int count = 0;
        for (OrderedExerciseGroupEntity exerciseGroup : exerciseGroups) {
            count += exerciseGroup.getExerciseCount();
        }
        return count;
    }

    /**
     * 获取数据源中练习题分组的个数 - 大作业数据源
     *
     * @return 获取数据源中练习题分组个数
     */
    public int getExerciseGroupCount() {
        return exerciseGroups.size();
    }

    /**
     * 设置发出作业Id - 大作业数据源
     *
     * @param homeworkId 作业Id
     */
    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * 获取发出作业Id - 大作业数据源
     *
     * @return 发出作业Id
     */
    public Long getHomeworkId() {
        return homeworkId;
    }

    /**
     * 添加多个分组信息 - 大作业数据源
     *
     * @param groupInfos 分组信息
     */
    public void setGroupInfos(List<InfoOfHandOutHomeworkEntity.GroupInfo> groupInfos) {
        // Replaces the contents. A null argument leaves the list empty, and, unlike addGroupInfo,
        // duplicates in the argument are kept.
        this.groupInfos.clear();
        if (groupInfos != null) {
            this.groupInfos.addAll(groupInfos);
        }
    }

    /**
     * 添加多个学生信息 - 大作业数据源
     *
     * @param studentInfos 学生信息
     */
    public void setStudentInfos(List<InfoOfHandOutHomeworkEntity.StudentInfo> studentInfos) {
        // Same replace rule as setGroupInfos.
        this.studentInfos.clear();
        if (studentInfos != null) {
            this.studentInfos.addAll(studentInfos);
        }
    }

    /**
     * 添加一个分组信息 - 大作业数据源
     *
     * @param groupInfo 分组信息
     */
    public void addGroupInfo(InfoOfHandOutHomeworkEntity.GroupInfo groupInfo) {
        // Skips null and any info the list already contains, as judged by that type's equals.
        if (groupInfo != null && !groupInfos.contains(groupInfo)) {
            groupInfos.add(groupInfo);
        }
    }

    /**
     * 添加一个学生信息 - 大作业数据源
     *
     * @param studentInfo 学生信息
     */
    public void addStudentInfo(InfoOfHandOutHomeworkEntity.StudentInfo studentInfo) {
        if (studentInfo != null && !studentInfos.contains(studentInfo)) {
            studentInfos.add(studentInfo);
        }
    }

    /**
     * 移除一个分组信息 - 大作业数据源
     *
     * @param groupInfo 分组信息
     */
    public void removeGroupInfo(InfoOfHandOutHomeworkEntity.GroupInfo groupInfo) {
        groupInfos.remove(groupInfo);
    }

    /**
     * 移除一个学生信息 - 大作业数据源
     *
     * @param studentInfo 学生信息
     */
    public void removeStudentInfo(InfoOfHandOutHomeworkEntity.StudentInfo studentInfo) {
        studentInfos.remove(studentInfo);
    }


    public boolean containsGroupInfo(InfoOfHandOutHomeworkEntity.GroupInfo groupInfo) {
        return groupInfo != null && groupInfos != null ? groupInfos.contains(groupInfo) : false;
    }

    public boolean containsStudentInfo(InfoOfHandOutHomeworkEntity.StudentInfo studentInfo) {
        return studentInfo != null && studentInfos != null ? studentInfos.contains(studentInfo) : false;
    }

    public boolean containsStudentId(long studentId) {
        // Matches by student id rather than by object. An id of zero or below always gives false.
        if (studentId > 0 && studentInfos != null) {
            for (InfoOfHandOutHomeworkEntity.StudentInfo info : studentInfos) {
                if (info.getStudentId() == studentId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取所有练习题分组 - 大作业数据源
     *
     * @return 练习题分组
     */
    public List<OrderedExerciseGroupEntity> getExerciseGroups() {
        return exerciseGroups;
    }

    /**
     * 获取所有分组信息 - 大作业数据源
     *
     * @return 分组信息
     */
    public ArrayList<InfoOfHandOutHomeworkEntity.GroupInfo> getGroupInfos() {
        return groupInfos;
    }

    /**
     * 获取数据源中所有学生信息
     *
     * @return 学生信息
     */
    public ArrayList<InfoOfHandOutHomeworkEntity.StudentInfo> getStudentInfos() {
        return studentInfos;
    }

    /**
     * 判断数据源是否包含指定的练习题 - 大作业数据源
     *
     * @param exercise 练习题
     * @return true 如果包含
     */
    public boolean containsExercise(ExerciseEntity exercise) {
        return exercises.contains(exercise);
    }

    /**
     * 判断练习题分组数据源是否包含指定的练习题分组 - 大作业数据源
     *
     * @param group 练习题分组
     * @return true 如果包含
     */
    public boolean containsExerciseGroup(OrderedExerciseGroupEntity group) {
        return exerciseGroups.contains(group);
    }

    /**
     * 判断分组数据源是否包含指定的分组 - 大作业数据源
     *
     * @param typeId 分组Id
     * @return true 如果包含
     */
    public boolean containsExerciseType(long typeId) {
        // Looks only at the groups' type ids, not at the exerciseTypes list that loadExerciseTypes
        // fills.
        for (OrderedExerciseGroupEntity group : exerciseGroups) {
            if (group.getExerciseTypeId() == typeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将指定的练习题分组添加到数据源 - 大作业数据源
     *
     * @param group 练习题分组
     */
    public void addExerciseGroup(OrderedExerciseGroupEntity group) {
        // A group equal to one already held is not added again. Its exercises are merged instead
        // into the first held group with the same type id, through addExercisesToType.
        if (!exerciseGroups.contains(group)) {
            exerciseGroups.add(group);
            //如果已经存在
        } else {
            addExercisesToType(group.getExerciseTypeId(), group.getExerciseList());
        }
    }

    /**
     * 将练习题分组添加到数据源中 - 大作业数据源
     *
     * @param exerciseGroups 练习题分组
     */
    public void addExerciseGroups(List<OrderedExerciseGroupEntity> exerciseGroups) {
        if (this.exerciseGroups == null) {
            this.exerciseGroups = new ArrayList<>();
        }
        // Appends every group as given, with no contains check and no merging, unlike
        // addExerciseGroup.
        this.exerciseGroups.addAll(exerciseGroups);
    }

    /**
     * 将某一练习题添加到指定Id的分组 - 大作业数据源
     *
     * @param typeId   分组Id
     * @param exercise 练习题
     */
    public void addExerciseToType(long typeId, ExerciseEntity exercise) {
        // The containsExerciseType pre-check makes an unknown type id do nothing. Only the first
        // group with that id receives the exercise, and the flat list is left unchanged.
        if (exercise != null && containsExerciseType(typeId)) {
            for (OrderedExerciseGroupEntity group : exerciseGroups) {
                if (group.getExerciseTypeId() == typeId) {
                    group.addExercise(exercise);
                    break;
                }
            }
        }
    }

    /**
     * 将某一分组练习题添加到指定Id的分组 - 大作业数据源
     *
     * @param typeId    分组Id
     * @param exercises 需要添加的练习题
     */
    public void addExercisesToType(long typeId, List<ExerciseEntity> exercises) {
        // Same rule as addExerciseToType, applied to a whole list.
        if (exercises != null && containsExerciseType(typeId)) {
            for (OrderedExerciseGroupEntity group : exerciseGroups) {
                if (group.getExerciseTypeId() == typeId) {
                    group.addAllExerciseList(exercises);
                    break;
                }
            }
        }
    }

    /**
     * 从数据源移除指定的分组 - 大作业数据源
     *
     * @param group 需要删除的分组
     * @return true 如果删除成功
     */
    public boolean removeExerciseGroup(OrderedExerciseGroupEntity group) {
        // Removes by the group's equals and does not touch the flat exercise list.
        return group == null ? false : exerciseGroups.remove(group);
    }

    /**
     * 从指定的分组中删除练习题 - 大作业数据源
     *
     * @param group    指定的分组
     * @param exercise 需要删除的问题
     * @return true 如果删除成功
     */
    public boolean removeExerciseFromGroup(OrderedExerciseGroupEntity group, ExerciseEntity exercise) {
        boolean isDeletedSuccess;
        if (group != null && exercise != null) {
            // Both removals run before the result is decided, so a failure in one does not stop
            // the other.
            boolean removedFromGroup = group.removeExercise(exercise);
            boolean removedFromList = removeExerciseById(exercise.getExerciseId());
            // The group itself is dropped only when both removals succeed and the group is left
            // empty, and the result then depends on that removal. Example: for a group of one
            // exercise that is also in the flat list, both removals succeed, the count becomes 0,
            // the group is removed and true is returned. If the exercise was in the group but not
            // in the flat list, it still leaves the group, the empty group stays, and false is
            // returned.
            if(removedFromGroup && removedFromList && group.getExerciseCount() == 0){
                isDeletedSuccess = removeExerciseGroup(group);
            }else{
                // A non-short-circuit AND of the two results. It is true only if the exercise left
                // both places.
                isDeletedSuccess = removedFromGroup & removedFromList;
            }
        } else {
            isDeletedSuccess = false;
        }
        return isDeletedSuccess;
    }

    /**
     * 获取分组的题目ID集合
     */
    public ArrayList<Long> getGroupedExerciseIds() {
        // Walks the groups in order and collects each exercise id, duplicates included. The
        // capacity comes from the flat list size and only affects allocation.
        ArrayList<Long> ids = new ArrayList<>(exercises.size());
        for (OrderedExerciseGroupEntity groupEntity : exerciseGroups) {
            for (ExerciseEntity exerciseEntity : groupEntity.getExerciseList()) {
                ids.add(exerciseEntity.getExerciseId());
            }
        }
        return ids;
    }

    /**
     * 获取题目的id集合
     */
    public ArrayList<Long> getExerciseIds() {
        // Ids of the flat list, in list order.
        ArrayList<Long> ids = new ArrayList<>(exercises.size());
        for (ExerciseEntity entity : exercises) {
            ids.add(entity.getExerciseId());
        }
        return ids;
    }

    /**
     * 获取已经选择的题Ids
     */
    public ArrayList<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * 获取所有的题型
     */
    public ArrayList<ExerciseType> getExerciseTypes() {
        return exerciseTypes;
    }

    /**
     * 设置已选择的ID
     */
    public void setSelectedIds(List<Long> selectedIds) {
        // A null argument keeps the current ids, while any non-null list, even an empty one,
        // replaces them. setGroupInfos instead empties its list on null.
        if (selectedIds != null) {
            clearSelectedIds();
            this.selectedIds.addAll(selectedIds);
        }
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }


    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * 初始化题型
     *
     * @param source 题型Id与题目数量
     */
    public void loadExerciseTypes(HashMap<Long, Integer> source) {
        // A null map keeps the current types. Otherwise the list is rebuilt with one ExerciseType
        // per key, in the map's iteration order, which for a HashMap is not insertion order. Each
        // count is unboxed into an int, so the map must not hold a null count.
        if (source != null) {
            clearExerciseTypes();
            Iterator<Long> iterator = source.keySet().iterator();
            while (iterator.hasNext()) {
                ExerciseType exerciseType = new ExerciseType();
                Long key = iterator.next();
                Integer value = source.get(key);
                exerciseType.exerciseTypeId = key;
                exerciseType.exerciseNum = value;
                exerciseTypes.add(exerciseType);
            }
        }
    }


    /********************************* 补充题目相关 *******************************************/
    public void clearExtraIds() {
        extraIds.clear();
    }

    public void setExtraIds(List<Long> extraIds) {
        // Same null rule as setSelectedIds.
        if (extraIds != null) {
            this.extraIds.clear();
            this.extraIds.addAll(extraIds);
        }
    }

    public List<Long> getExtraIds() {
        return extraIds;
    }

    public void addExtraId(long selectedId) {
        this.extraIds.add(selectedId);
    }

    /**
     * Type id and count pair built by loadExerciseTypes. Its fields are package-private and it has
     * only getters, so code outside this package can read the values but not set them.
     */
    public static class ExerciseType {
        long exerciseTypeId;
        int exerciseNum;

        public long getExerciseTypeId() {
            return exerciseTypeId;
        }

        public int getExerciseNum() {
            return exerciseNum;
        }
    }
}
