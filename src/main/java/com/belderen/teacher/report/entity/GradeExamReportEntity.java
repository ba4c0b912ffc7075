/*
 * Models a grade-level exam report as a tree of plain data holders. The outer object keeps the
 * grade name, report title, majorId and stage, plus one list per view of the data: knowledge
 * points, exercise difficulty, question types, group distribution, per-class student layers and
 * three chart lists. Each per-subject holder pairs a subject id and name with a list of entries,
 * and each entry carries per-group figures through its own nested GroupRateEntity type.
 * Knowledge-point and exercise entries extend the BaseRecyclerViewAdapterHelper expandable-item
 * base and implement MultiItemEntity, so they carry a level and an item type for that library's
 * adapters, and they nest through a children list of their own type. No method computes or
 * validates anything; each accessor only reads or writes one field, and values keep Java defaults
 * or their initialisers until a setter runs.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 功能简述:年级考试报告
 */

public class GradeExamReportEntity {
    /**
     * gradeName, reportTitle, majorId and stage are scalar fields with no initialiser, so the
     * strings read null and the ints read 0 until their setters run.
     */
    private String gradeName;
    private String reportTitle;
    private int majorId;
    private int stage;


    /**
     * 任务单科知识点
     */
    private List<SubjectKnowledgePointEntity> subjectKnowledgePoints;

    /**
     * 单科难易度
     */
    private List<SubjectExerciseEntity> subjectExercises;

    /**
     * 题型
     */
    private List<SubjectExerciseTypeEntity> subjectExerciseTypes;

    /**
     * 年级分布
     */
    private List<GroupSubjectListEntity> groupSubjectList;

    /**
     * 单科分班级学生分层
     */
    private List<SubjectGroupStudentLevelListEntity> subjectGroupStudentLevelList;

    /**
     * All three chart lists use ChartEntity, so knowledge, exercise and type charts all expose
     * their rows through the same getExerciseAnalysisList accessor, whichever chart they belong
     * to.
     */
    private List<ChartEntity> knowledgeChart;

    /**
     * Same element type as knowledgeChart; only the field that holds the list tells the exercise
     * chart apart.
     */
    private List<ChartEntity> exerciseChart;

    /**
     * Same element type again; this list holds the question-type chart.
     */
    private List<ChartEntity> typeChart;

    /**
     * Starts true, so isCheckNormalDistribution() returns true until
     * setCheckNormalDistribution(false) is called; SubjectGroupStudentLevelListEntity keeps its
     * own flag with the same default, and nothing here links the two.
     */
    private boolean isCheckNormalDistribution = true;

    /**
     * 任务单科知识点
     */
    public static class SubjectKnowledgePointEntity {
        /**
         * 选择配置id
         */
        private long taskId;

        /**
         * 科目id
         */
        private int subjectId;

        /**
         * 科目名称
         */
        private String subjectName;

        /**
         * Stored under the field name rateInfos but read and written through getKnowledgePoints
         * and setKnowledgePoints, so the field name and the accessor names differ.
         */
        private List<KnowledgePointEntity> rateInfos;

        public List<KnowledgePointEntity> getKnowledgePoints() {
            return rateInfos;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public long getTaskId() {
            return taskId;
        }

        /**
         * Keeps the given list reference as is; a null argument leaves getKnowledgePoints
         * returning null.
         */
        public void setKnowledgePoints(List<KnowledgePointEntity> knowledgePoints) {
            this.rateInfos = knowledgePoints;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        /**
         * A node in a knowledge-point tree: children holds sub-points of the same type, level
         * feeds the getLevel override the expandable base requires, and itemType is what
         * MultiItemEntity reports to a multi-type adapter. relateIds and relateNames are two
         * separate lists, and nothing here keeps them the same length.
         */
        public static class KnowledgePointEntity extends AbstractExpandableItem<KnowledgePointEntity> implements MultiItemEntity {

            private String name;

            private List<Long> relateIds;

            private List<String> relateNames;

            /**
             * Per-group figures for this point, using the GroupRateEntity nested just below, not
             * the same-named classes elsewhere in this file.
             */
            private List<GroupRateEntity> groupRates;

            private List<KnowledgePointEntity> children;

            /**
             * Meets the abstract getLevel of AbstractExpandableItem by returning the level field,
             * which is 0 until setLevel runs.
             */
            @Override
            public int getLevel() {
                return level;
            }

            private int level;
            private int itemType;

            /**
             * Implements MultiItemEntity; returns 0 until setItemType is called, so each node
             * needs its type set before an adapter reads it.
             */
            public int getItemType() {
                return itemType;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            /**
             * Set separately from children: a node can report hasChildren true with a null or
             * empty children list, or false with a filled one, because nothing here keeps the two
             * in step.
             */
            private boolean hasChildren;

            public String getName() {
                return name;
            }

            public List<Long> getRelateIds() {
                return relateIds;
            }

            public List<String> getRelateNames() {
                return relateNames;
            }

            public List<GroupRateEntity> getGroupRates() {
                return groupRates;
            }

            /**
             * Returns the stored list itself, null if never set, so changes made through it alter
             * this node's tree.
             */
            public List<KnowledgePointEntity> getChildren() {
                return children;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setHasChildren(boolean hasChildren) {
                this.hasChildren = hasChildren;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRelateIds(List<Long> relateIds) {
                this.relateIds = relateIds;
            }

            public void setRelateNames(List<String> relateName) {
                this.relateNames = relateName;
            }

            public void setGroupRates(List<GroupRateEntity> groupRates) {
                this.groupRates = groupRates;
            }

            public void setChildren(List<KnowledgePointEntity> children) {
                this.children = children;
            }

            /**
             * Per-group figures for one knowledge point: groupRate and groupFullRate are doubles
             * and groupRightCount is an int. This class is distinct from the identically shaped
             * GroupRateEntity classes nested in ExerciseAnalysisEntity and TypeEntity, so
             * instances cannot be passed between them without copying the fields.
             */
            public static class GroupRateEntity {
                private double groupRate;

                private int groupRightCount;

                /**
                 * 组名（班级）
                 */
                private String groupName;

                /**
                 * 班级满分率
                 */
                private double groupFullRate;

                public double getGroupFullRate() {
                    return groupFullRate;
                }

                public String getGroupName() {
                    return groupName;
                }

                public double getGroupRate() {
                    return groupRate;
                }

                public int getGroupRightCount() {
                    return groupRightCount;
                }

                public void setGroupFullRate(double groupFullRate) {
                    this.groupFullRate = groupFullRate;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setGroupRate(double groupRate) {
                    this.groupRate = groupRate;
                }

                public void setGroupRightCount(int groupRightCount) {
                    this.groupRightCount = groupRightCount;
                }
            }
        }
    }

    /**
     * 单科难易度
     */
    public static class SubjectExerciseEntity {
        /**
         * 科目id
         */
        private int subjectId;

        /**
         * 科目名称
         */
        private String subjectName;

        /**
         * As in SubjectKnowledgePointEntity, the field is named rateInfos while the accessors are
         * getExerciseAnalysisList and setExerciseAnalysisList.
         */
        private List<ExerciseAnalysisEntity> rateInfos;

        public List<ExerciseAnalysisEntity> getExerciseAnalysisList() {
            return rateInfos;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setExerciseAnalysisList(List<ExerciseAnalysisEntity> exerciseAnalysisList) {
            this.rateInfos = exerciseAnalysisList;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * A node in an exercise-difficulty tree that follows the same expandable and multi-type
         * pattern as KnowledgePointEntity, with level, itemType, hasChildren and children, but
         * adds a long id and a typeName and has no relateIds or relateNames.
         */
        public static class ExerciseAnalysisEntity extends AbstractExpandableItem<ExerciseAnalysisEntity> implements MultiItemEntity {
            private String name;

            private int level;
            private int itemType;

            public int getItemType() {
                return itemType;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            /**
             * Like KnowledgePointEntity.hasChildren, this flag is not derived from children, so
             * whoever builds the tree must set both.
             */
            private boolean hasChildren;

            public String getName() {
                return name;
            }

            /**
             * Defaults to 0 until setId runs; the type is long, unlike the int subjectId of the
             * enclosing holder.
             */
            private long id;

            public long getId() {
                return id;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setHasChildren(boolean hasChildren) {
                this.hasChildren = hasChildren;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(long id) {
                this.id = id;
            }

            /**
             * Returns the level field for the expandable base; 0 until setLevel runs.
             */
            @Override
            public int getLevel() {
                return level;
            }

            /**
             * 题目类型名称
             */
            private String typeName;

            private List<GroupRateEntity> groupRates;

            /**
             * Sub-entries of the same type, so an exercise entry can nest to any depth; null until
             * setChildren is called.
             */
            private List<ExerciseAnalysisEntity> children;

            public void setChildren(List<ExerciseAnalysisEntity> children) {
                this.children = children;
            }

            public List<ExerciseAnalysisEntity> getChildren() {
                return children;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<GroupRateEntity> getGroupRates() {
                return groupRates;
            }



            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setGroupRates(List<GroupRateEntity> groupRates) {
                this.groupRates = groupRates;
            }

            /**
             * Same fields as the knowledge-point GroupRateEntity, but a separate nested type owned
             * by ExerciseAnalysisEntity.
             */
            public static class GroupRateEntity {
                private double groupRate;

                private int groupRightCount;

                /**
                 * 组名（班级）
                 */
                private String groupName;

                /**
                 * 班级满分率
                 */
                private double groupFullRate;

                public double getGroupFullRate() {
                    return groupFullRate;
                }

                public String getGroupName() {
                    return groupName;
                }

                public double getGroupRate() {
                    return groupRate;
                }

                public int getGroupRightCount() {
                    return groupRightCount;
                }

                public void setGroupFullRate(double groupFullRate) {
                    this.groupFullRate = groupFullRate;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setGroupRate(double groupRate) {
                    this.groupRate = groupRate;
                }

                public void setGroupRightCount(int groupRightCount) {
                    this.groupRightCount = groupRightCount;
                }
            }
        }
    }

    /**
     * 题型
     */
    public static class SubjectExerciseTypeEntity {
        /**
         * Unlike the other per-subject holders this one has no Javadoc on its fields and no
         * taskId; subjectId is an int and subjectName a string.
         */
        private int subjectId;

        private String subjectName;

        /**
         * Reads the rateInfos field, declared just below; the accessor name types is not the field
         * name.
         */
        public List<TypeEntity> getTypes() {
            return rateInfos;
        }

        private List<TypeEntity> rateInfos;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTypes(List<TypeEntity> types) {
            this.rateInfos = types;
        }

        /**
         * A flat question-type entry: it does not extend the expandable base or implement
         * MultiItemEntity, so it has no level, item type or children. It carries a name, parallel
         * relateIds and relateNames lists, per-group rates and a weight.
         */
        public static class TypeEntity {
            private String name;
            private List<Long> relateIds;
            private List<String> relateNames;

            public String getName() {
                return name;
            }

            public List<Long> getRelateIds() {
                return relateIds;
            }

            public List<String> getRelateNames() {
                return relateNames;
            }

            public List<GroupRateEntity> getGroupRates() {
                return groupRates;
            }

            public double getWeight() {
                return weight;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRelateIds(List<Long> relateIds) {
                this.relateIds = relateIds;
            }

            public void setRelateNames(List<String> relateName) {
                this.relateNames = relateName;
            }

            public void setGroupRates(List<GroupRateEntity> groupRates) {
                this.groupRates = groupRates;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            private List<GroupRateEntity> groupRates;
            /**
             * A double that reads 0.0 until setWeight runs.
             */
            private double weight;

            /**
             * A third copy of the group-rate shape, owned by TypeEntity and not interchangeable
             * with the other two.
             */
            public static class GroupRateEntity {


                private double groupRate;

                private int groupRightCount;

                /**
                 * 组名（班级）
                 */
                private String groupName;

                /**
                 * 班级满分率
                 */
                private double groupFullRate;

                public double getGroupFullRate() {
                    return groupFullRate;
                }

                public String getGroupName() {
                    return groupName;
                }

                public double getGroupRate() {
                    return groupRate;
                }

                public int getGroupRightCount() {
                    return groupRightCount;
                }

                public void setGroupFullRate(double groupFullRate) {
                    this.groupFullRate = groupFullRate;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setGroupRate(double groupRate) {
                    this.groupRate = groupRate;
                }

                public void setGroupRightCount(int groupRightCount) {
                    this.groupRightCount = groupRightCount;
                }
            }
        }
    }

    /**
     * 单科分班级学生分层
     */
    public static class SubjectGroupStudentLevelListEntity {
        /**
         * 选择配置id
         */
        private long taskId;
        /**
         * 科目id
         */
        private int subjectId;
        /**
         * 科目名称
         */
        private String subjectName;
        /**
         * 班级
         */
        private List<GroupStudentLevelListEntity> groupStudentLevelList;

        /**
         * 作图类型
         */
        private int type = 1;
        /**
         * mu and sigma are boxed Float values and read null until set, so unboxing them into a
         * float before setMu and setSigma have run throws NullPointerException.
         */
        private Float mu;
        private Float sigma;
        /**
         * Returns the key-point list, whose elements are SubjectKnowledgePointsEntity x/y pairs;
         * null until set.
         */
        public List<SubjectKnowledgePointsEntity> getNormalDistributionKeyPoints() {
            return normalDistributionKeyPoints;
        }

        public void setNormalDistributionKeyPoints(List<SubjectKnowledgePointsEntity> normalDistributionKeyPoints) {
            this.normalDistributionKeyPoints = normalDistributionKeyPoints;
        }

        public Float getMu() {
            return mu;
        }

        public Float getSigma() {
            return sigma;
        }

        public void setMu(Float mu) {
            this.mu = mu;
        }

        public void setSigma(Float sigma) {
            this.sigma = sigma;
        }

        /**
         * 正态分布图形的关键点
         */
        private List<SubjectKnowledgePointsEntity> normalDistributionKeyPoints;
        /**
         * 概率密度曲线
         */
        private boolean showNormalDistributionCurve;

        /**
         * Defaults to false, whereas the neighbouring isCheckNormalDistribution defaults to true,
         * so a fresh holder has the check flag on and the curve flag off.
         */
        public boolean isShowNormalDistributionCurve() {
            return showNormalDistributionCurve;
        }

        public void setShowNormalDistributionCurve(boolean showNormalDistributionCurve) {
            this.showNormalDistributionCurve = showNormalDistributionCurve;
        }

        /**
         * 学科总分
         */
        private double subjectScore;

        /**
         * 分层配置类型
         */
        private int sectionConfigType;
        /**
         * Starts true, separately from the report-level flag with the same name.
         */
        private boolean isCheckNormalDistribution = true;



        /**
         * Despite its name, this is the element type of normalDistributionKeyPoints: one point
         * with boxed Float x and y, each null until set, and a text label xName.
         */
        public static class SubjectKnowledgePointsEntity{
            private Float x;
            private Float y;
            private String xName;
            public Float getX() {
                return x;
            }

            public Float getY() {
                return y;
            }

            /**
             * The accessors are spelled getxName and setxName, with a lowercase x after get and
             * set, to match the field xName.
             */
            public String getxName() {
                return xName;
            }

            public void setX(Float x) {
                this.x = x;
            }

            public void setY(Float y) {
                this.y = y;
            }

            public void setxName(String xName) {
                this.xName = xName;
            }
        }

        public boolean isCheckNormalDistribution() {
            return isCheckNormalDistribution;
        }

        public void setCheckNormalDistribution(boolean checkNormalDistribution) {
            isCheckNormalDistribution = checkNormalDistribution;
        }

        public long getTaskId() {
            return taskId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<GroupStudentLevelListEntity> getGroupStudentLevelList() {
            return groupStudentLevelList;
        }

        /**
         * Returns 1 unless setType has changed it, because the field is initialised to 1.
         */
        public int getType() {
            return type;
        }

        public double getSubjectScore() {
            return subjectScore;
        }

        public int getSectionConfigType() {
            return sectionConfigType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectScore(double subjectScore) {
            this.subjectScore = subjectScore;
        }

        public void setSectionConfigType(int sectionConfigType) {
            this.sectionConfigType = sectionConfigType;
        }

        public void setGroupStudentLevelList(List<GroupStudentLevelListEntity> groupStudentLevelList) {
            this.groupStudentLevelList = groupStudentLevelList;
        }

        /**
         * One class's breakdown for a subject: groupId and groupName identify the class, and
         * levels holds its score bands. color and check read 0 and false until set.
         */
        public static class GroupStudentLevelListEntity {
            private long groupId;
            private String groupName;

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            private int color;
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            private boolean check;
            private List<LevelsEntity> levels;

            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public List<LevelsEntity> getLevels() {
                return levels;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setLevels(List<LevelsEntity> levels) {
                this.levels = levels;
            }

            /**
             * One score band, bounded by minScore and maxScore, with the students who fall in it;
             * no ordering between the two bounds is enforced here.
             */
            public static class LevelsEntity {

                private double maxScore;

                private double minScore;

                /**
                 * A double, so it can hold a fractional average such as 25 students spread over 2
                 * classes giving 12.5.
                 */
                private double averageStudentCount;

                public double getAverageStudentCount() {
                    return averageStudentCount;
                }

                public void setAverageStudentCount(double averageStudentCount) {
                    this.averageStudentCount = averageStudentCount;
                }

                /**
                 * Student entries for this band; null until setStudents runs.
                 */
                private List<StudentsEntityX> students;

                public double getMaxScore() {
                    return maxScore;
                }

                public double getMinScore() {
                    return minScore;
                }

                public void setMaxScore(double maxScore) {
                    this.maxScore = maxScore;
                }

                public void setMinScore(double minScore) {
                    this.minScore = minScore;
                }

                public void setStudents(List<StudentsEntityX> students) {
                    this.students = students;
                }

                public List<StudentsEntityX> getStudents() {
                    return students;
                }

                /**
                 * One student in a band. The entry repeats groupId and groupName, so a row carries
                 * its class without reference to the enclosing GroupStudentLevelListEntity.
                 */
                public static class StudentsEntityX {
                    private long groupId;
                    /**
                     * 班级名称
                     */
                    private String groupName;
                    /**
                     * rate and score are both doubles and read 0.0 until set; studentId is a long.
                     */
                    private double rate;

                    public long getGroupId() {
                        return groupId;
                    }

                    public String getGroupName() {
                        return groupName;
                    }

                    public double getRate() {
                        return rate;
                    }

                    public double getScore() {
                        return score;
                    }

                    public long getStudentId() {
                        return studentId;
                    }

                    public String getStudentName() {
                        return studentName;
                    }

                    public void setGroupId(long groupId) {
                        this.groupId = groupId;
                    }

                    public void setGroupName(String groupName) {
                        this.groupName = groupName;
                    }

                    public void setRate(double rate) {
                        this.rate = rate;
                    }

                    public void setScore(double score) {
                        this.score = score;
                    }

                    public void setStudentId(long studentId) {
                        this.studentId = studentId;
                    }

                    public void setStudentName(String studentName) {
                        this.studentName = studentName;
                    }

                    private double score;
                    /**
                     * 学生id
                     */
                    private long studentId;
                    private String studentName;

                }
            }
        }
    }

    /**
     * A chart series for one subject. It stores rateInfos but exposes them through
     * getExerciseAnalysisList and setExerciseAnalysisList, the same accessor names
     * SubjectExerciseEntity uses for a different element type.
     */
    public static class ChartEntity {
        private int subjectId;
        private String subjectName;
        private List<RateInfoEntity> rateInfos;

        public List<RateInfoEntity> getExerciseAnalysisList() {
            return rateInfos;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setExerciseAnalysisList(List<RateInfoEntity> exerciseAnalysisList) {
            this.rateInfos = exerciseAnalysisList;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * One named chart row that holds both group-level and student-level rates, each in its own
         * list and each null until set.
         */
        public static class RateInfoEntity {
            private String name;

            public String getName() {
                return name;
            }

            public List<GroupRateEntity> getGroupRates() {
                return groupRates;
            }

            public List<StudentRateEntity> getStudentRates() {
                return studentRates;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setGroupRates(List<GroupRateEntity> groupRates) {
                this.groupRates = groupRates;
            }

            public void setStudentRates(List<StudentRateEntity> studentRates) {
                this.studentRates = studentRates;
            }

            private List<StudentRateEntity> studentRates;

            private List<GroupRateEntity> groupRates;

            /**
             * Narrower than the other GroupRateEntity classes in this file: only groupName and a
             * float groupRate, so copying a double rate into it needs a narrowing cast.
             */
            public static class GroupRateEntity {
                private String groupName;

                private float groupRate;

                public String getGroupName() {
                    return groupName;
                }

                public float getGroupRate() {
                    return groupRate;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public void setGroupRate(float groupRate) {
                    this.groupRate = groupRate;
                }
            }

            /**
             * Per-student rate for a chart row, held as a float alongside the student's name.
             */
            public static class StudentRateEntity {
                private String studentName;

                private float studentRate;

                public String getStudentName() {
                    return studentName;
                }

                public float getStudentRate() {
                    return studentRate;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public void setStudentRate(float studentRate) {
                    this.studentRate = studentRate;
                }
            }
        }
    }

    /**
     * The getters below return the stored references directly, so a list obtained from one can be
     * changed in place.
     */
    public String getGradeName() {
        return gradeName;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public List<SubjectExerciseEntity> getSubjectExercises() {
        return subjectExercises;
    }

    public List<GroupSubjectListEntity> getGroupSubjectList() {
        return groupSubjectList;
    }

    public List<SubjectKnowledgePointEntity> getSubjectKnowledgePoints() {
        return subjectKnowledgePoints;
    }

    public List<SubjectGroupStudentLevelListEntity> getSubjectGroupStudentLevelList() {
        return subjectGroupStudentLevelList;
    }

    public List<ChartEntity> getKnowledgeChart() {
        return knowledgeChart;
    }

    public List<ChartEntity> getExerciseChart() {
        return exerciseChart;
    }

    public List<ChartEntity> getTypeChart() {
        return typeChart;
    }

    public List<SubjectExerciseTypeEntity> getSubjectExerciseTypes() {
        return subjectExerciseTypes;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public void setSubjectExercises(List<SubjectExerciseEntity> subjectExercises) {
        this.subjectExercises = subjectExercises;
    }

    public void setGroupSubjectList(List<GroupSubjectListEntity> groupSubjectList) {
        this.groupSubjectList = groupSubjectList;
    }

    public void setSubjectKnowledgePoints(List<SubjectKnowledgePointEntity> subjectKnowledgePoints) {
        this.subjectKnowledgePoints = subjectKnowledgePoints;
    }

    public void setSubjectGroupStudentLevelList(List<SubjectGroupStudentLevelListEntity> subjectGroupStudentLevelList) {
        this.subjectGroupStudentLevelList = subjectGroupStudentLevelList;
    }

    public void setKnowledgeChart(List<ChartEntity> knowledgeChart) {
        this.knowledgeChart = knowledgeChart;
    }

    public void setExerciseChart(List<ChartEntity> exerciseChart) {
        this.exerciseChart = exerciseChart;
    }

    public void setTypeChart(List<ChartEntity> typeChart) {
        this.typeChart = typeChart;
    }

    public void setSubjectExerciseTypes(List<SubjectExerciseTypeEntity> subjectExerciseTypes) {
        this.subjectExerciseTypes = subjectExerciseTypes;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    /**
     * Sets the report-level flag only; each SubjectGroupStudentLevelListEntity keeps its own
     * setting.
     */
    public void setCheckNormalDistribution(boolean checkNormalDistribution) {
        isCheckNormalDistribution = checkNormalDistribution;
    }

    public boolean isCheckNormalDistribution() {
        return isCheckNormalDistribution;
    }
}
