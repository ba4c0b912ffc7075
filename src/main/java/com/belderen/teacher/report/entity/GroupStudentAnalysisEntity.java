/*
 * Holds one analysis result as a tree of data objects: four top-level lists of different types,
 * with the target figures nested as subject, then group, then rank group, then rank segment.
 * Nothing here computes or checks values. Every list is null until filled and every number
 * defaults to zero. Only SegmentsEntity has setters, so segment selection and colour are the only
 * state a screen changes after loading.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Student analysis of an exam by group: border (critical) students, students to watch,
 * students whose rank swings, and the target (admission) figures per subject.
 */
public class GroupStudentAnalysisEntity {
    /**
     * Primitive, so a missing value reads as false.
     */
    private boolean exerciseComplete;
    /**
     * The four lists share no index; the only values that tie entries across them are studentId
     * and groupId, which the three student types each carry.
     */
    private List<BorderStudentsEntity> borderStudents;
    private List<ConcernedStudentsEntity> concernedStudents;
    private List<SwingStudentsEntity> swingStudents;
    private List<SubjectAdmissionInfosEntity> subjectAdmissionInfos;

    public boolean isExerciseComplete() {
        return exerciseComplete;
    }

    public List<BorderStudentsEntity> getBorderStudents() {
        return borderStudents;
    }

    public List<ConcernedStudentsEntity> getConcernedStudents() {
        return concernedStudents;
    }

    public List<SwingStudentsEntity> getSwingStudents() {
        return swingStudents;
    }

    public List<SubjectAdmissionInfosEntity> getSubjectAdmissionInfos() {
        return subjectAdmissionInfos;
    }

    /**
     * Gives a student's position in two pairs, totalScore with rank and allSubjectScore with
     * allSubjectRank, plus per-subject detail in subjectBorders. border is free text, so any test
     * on it is a string comparison.
     */
    public static class BorderStudentsEntity {
        private long studentId;
        private long groupId;
        private String studentNumber;
        private String name;
        private String groupName;
        /**
         * Primitive double and int, so a missing score or rank reads as 0 and cannot be told apart
         * from a real zero.
         */
        private double totalScore;
        private int rank;
        private double allSubjectScore;
        private int allSubjectRank;
        private String border;
        private String weakSubject;
        private String weakSubjectTeacher;
        /**
         * Null until filled; the getter returns the stored list itself, so a caller that edits it
         * changes this entity.
         */
        private List<subjectBorderInfo> subjectBorders;

        public String getStudentNumber() {
            return studentNumber;
        }

        public String getName() {
            return name;
        }

        public String getGroupName() {
            return groupName;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public int getRank() {
            return rank;
        }

        public double getAllSubjectScore() {
            return allSubjectScore;
        }

        public int getAllSubjectRank() {
            return allSubjectRank;
        }

        public String getBorder() {
            return border;
        }

        public String getWeakSubject() {
            return weakSubject;
        }

        public String getWeakSubjectTeacher() {
            return weakSubjectTeacher;
        }

        public long getStudentId() {
            return studentId;
        }

        public long getGroupId() {
            return groupId;
        }

        public List<subjectBorderInfo> getSubjectBorders() {
            return subjectBorders;
        }

        /**
         * One subject's border label with that subject's score and rank; the same zero-default
         * rule applies as in the outer fields.
         */
        public static class subjectBorderInfo {
            private String subjectName;
            private String border;
            private double score;
            private int rank;

            public String getSubjectName() {
                return subjectName;
            }

            public String getBorder() {
                return border;
            }

            public double getScore() {
                return score;
            }

            public int getRank() {
                return rank;
            }
        }
    }

    /**
     * Shares much of its data with SwingStudentsEntity but has no common supertype, so code that
     * handles both must read each type on its own. This type adds total and all-subject scores
     * with their ranks and weakSubject, but has no teacher field.
     */
    public static class ConcernedStudentsEntity {
        private String studentNumber;
        private String name;
        private String groupName;
        private String admission;
        private String swingSubject;
        /**
         * examNames, rankNos, ranks and totalStudents are four separate lists and nothing makes
         * them the same length, so code that reads them by one shared index should check every
         * size first.
         */
        private List<String> examNames;
        private List<Integer> rankNos;
        /**
         * Elements are boxed, so any of them may be null, and unboxing a null Integer or Double
         * throws NullPointerException.
         */
        private List<Double> ranks;
        private List<Integer> totalStudents;
        private double totalScore;
        private int rank;
        private double allSubjectScore;
        private int allSubjectRank;
        private String weakSubject;

        /**
         * Declared after the other fields but read the same way; both default to 0 when absent.
         */
        private long studentId;
        private long groupId;

        public long getStudentId() {
            return studentId;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getStudentNumber() {
            return studentNumber;
        }

        public String getName() {
            return name;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getAdmission() {
            return admission;
        }

        public String getSwingSubject() {
            return swingSubject;
        }

        public List<String> getExamNames() {
            return examNames;
        }

        public List<Integer> getRankNos() {
            return rankNos;
        }

        public List<Double> getRanks() {
            return ranks;
        }

        public List<Integer> getTotalStudents() {
            return totalStudents;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public int getRank() {
            return rank;
        }

        public double getAllSubjectScore() {
            return allSubjectScore;
        }

        public int getAllSubjectRank() {
            return allSubjectRank;
        }

        public String getWeakSubject() {
            return weakSubject;
        }
    }

    /**
     * Has the same four per-exam lists as ConcernedStudentsEntity, with the same length rule, and
     * adds swingSubjectTeacher in place of scores and ranks.
     */
    public static class SwingStudentsEntity {
        private String studentNumber;
        private String name;
        private String groupName;
        private String admission;
        private String swingSubject;
        private List<String> examNames;
        private List<Integer> rankNos;
        private List<Double> ranks;
        private List<Integer> totalStudents;
        /**
         * Free text; null when absent.
         */
        private String swingSubjectTeacher;

        private long studentId;
        private long groupId;

        public long getStudentId() {
            return studentId;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getStudentNumber() {
            return studentNumber;
        }

        public String getName() {
            return name;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getAdmission() {
            return admission;
        }

        public String getSwingSubject() {
            return swingSubject;
        }

        public List<String> getExamNames() {
            return examNames;
        }

        public List<Integer> getRankNos() {
            return rankNos;
        }

        public List<Double> getRanks() {
            return ranks;
        }

        public List<Integer> getTotalStudents() {
            return totalStudents;
        }

        public String getSwingSubjectTeacher() {
            return swingSubjectTeacher;
        }
    }

    /**
     * The top of the target tree: each subject has groups, each group has rank groups, and each
     * rank group has segments.
     */
    public static class SubjectAdmissionInfosEntity {
        private String subjectName;
        /**
         * Null until filled; the getter returns the stored list itself.
         */
        private List<GroupAdmissionInfosEntity> groupAdmissionInfos;

        public String getSubjectName() {
            return subjectName;
        }

        public List<GroupAdmissionInfosEntity> getGroupAdmissionInfos() {
            return groupAdmissionInfos;
        }

        public static class GroupAdmissionInfosEntity {
            private String name;
            /**
             * Null until filled; each entry is one rank group of this group.
             */
            private List<AdmissionInfosEntity> admissionInfos;

            public String getName() {
                return name;
            }

            public List<AdmissionInfosEntity> getAdmissionInfos() {
                return admissionInfos;
            }

            /**
             * Target figures of one rank group: goal, admissions, effective admissions and the
             * finish rate as a fraction.
             */
            public static class AdmissionInfosEntity {
                private String rankGroupName;
                /**
                 * The three counts are ints and finishRate is a double; finishRate is stored, and
                 * nothing here recomputes it from the counts or checks it against them.
                 */
                private int goal;
                private int admission;
                private int effectiveAdmission;
                private double finishRate;
                /**
                 * Segments are the only mutable nodes of the tree; a change to check or color is
                 * seen by every holder of this list.
                 */
                private List<SegmentsEntity> segments;

                public String getRankGroupName() {
                    return rankGroupName;
                }

                public int getGoal() {
                    return goal;
                }

                public int getAdmission() {
                    return admission;
                }

                public int getEffectiveAdmission() {
                    return effectiveAdmission;
                }

                public double getFinishRate() {
                    return finishRate;
                }

                public List<SegmentsEntity> getSegments() {
                    return segments;
                }

                /**
                 * A rank segment (min..max) with the number of students in it. check and color are
                 * set by the screen for the chosen segments; color is a colour resource.
                 */
                public static class SegmentsEntity {
                    /**
                     * Plain ints; nothing checks that min is no greater than max.
                     */
                    private int min;
                    private int max;
                    private int count;
                    /**
                     * check and color are independent: setting one leaves the other alone, so
                     * unchecking a segment keeps its last colour unless color is reset too.
                     */
                    private boolean check;
                    private int color;

                    public int getMin() {
                        return min;
                    }

                    public int getMax() {
                        return max;
                    }

                    public int getCount() {
                        return count;
                    }

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public int getColor() {
                        return color;
                    }

                    public void setColor(int color) {
                        this.color = color;
                    }
                }
            }
        }
    }
}
