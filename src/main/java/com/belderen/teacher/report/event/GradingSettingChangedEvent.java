package com.belderen.teacher.report.event;

/**
 * 等级设置已变更（在事件总线上发出，通知报告页面刷新等级相关数据）
 */
public class GradingSettingChangedEvent {
}
