/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.belderen.teacher.event2;

public class JudgeQuestionCache {
}
