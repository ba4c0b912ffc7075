/*
 * Request body holding a school id and a task id, with an optional flag for showing grades.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

public class TaskIdSchoolIdParam  extends RequestParam {
  private long schoolId;
  private long taskId;
  /**
   * Boxed Boolean: it is null until setShowGrade runs, so an unset flag differs from false.
   */
  private Boolean isShowGrade;

  public void setSchoolId(long schoolId) {
    this.schoolId = schoolId;
  }

  public void setShowGrade(Boolean showGrade) {
    isShowGrade = showGrade;
  }

  public void setTaskId(long taskId) {
    this.taskId = taskId;
  }
}
