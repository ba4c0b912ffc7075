/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.belderen.teacher.report.model;

public class ReportEmptyModel {

}
