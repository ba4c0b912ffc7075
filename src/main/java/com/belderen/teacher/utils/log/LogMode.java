/*
 * Lists two log output modes: FULL and NONE.
 */
package com.belderen.teacher.utils.log;

public enum LogMode {

	/** 完全模式：输出所有日志 */
	FULL,
	/** 关闭模式：不显示日志 */
	NONE
}
