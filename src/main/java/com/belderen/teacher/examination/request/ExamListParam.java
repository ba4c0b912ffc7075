package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * @desc 考试列表请求参数
 */

public class ExamListParam extends PageRequestParam {
}
