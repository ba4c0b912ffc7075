package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * @desc 有错题的考试 请求参数
 */

public class ProblemExamListParam extends PageRequestParam {
}
