/*
 * The outer class holds no state; StudentEntity carries only a read-only name, which is null until
 * filled.
 */
package com.belderen.teacher.report.entity;

/**
 * Students of a group who got a question wrong.
 */
public class ErrorInfoStudentEntity {

    public static class StudentEntity {
        private String name;

        public String getName() {
            return name;
        }
    }
}
