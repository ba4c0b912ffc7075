/*
 * Response type typed with Boolean, declaring no members of its own.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.api.ResponseEntity;

public class QuestionJudgeFinishEntity extends ResponseEntity<Boolean> {

}
