package com.belderen.teacher.examination;

import com.belderen.teacher.login.AccountTestSupport;

/**
 * The account tests' server start, sign-in and waits: the math teacher signs in (he marks the
 * math papers).
 */
final class ExamTestSupport extends AccountTestSupport {

    private ExamTestSupport() {
    }
}
