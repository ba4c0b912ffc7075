/*
 * Response payload listing the students who submitted, with a flag for whether the work contains
 * subjective questions.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class HomeworkCommitStudentEntity extends ResponseEntity<HomeworkCommitStudentEntity> {

    private boolean isHasSubjective;//是否含有主观题
    private List<StudentInfo> studentsInfo;//提交学生列表

    public List<StudentInfo> getStudentsInfo() {
        return studentsInfo;
    }

    public boolean isHasSubjective() {
        return isHasSubjective;
    }

    /**
     * Setter and getter drop the field's is- prefix, so under JavaBeans naming the property is
     * hasSubjective.
     */
    public void setHasSubjective(boolean hasSubjective) {
        isHasSubjective = hasSubjective;
    }

    public void setStudentsInfo(List<StudentInfo> studentsInfo) {
        this.studentsInfo = studentsInfo;
    }
}
