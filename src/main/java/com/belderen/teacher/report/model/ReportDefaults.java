/*
 * Empty class with no fields or methods; it carries no state.
 */
package com.belderen.teacher.report.model;

public class ReportDefaults {
}
