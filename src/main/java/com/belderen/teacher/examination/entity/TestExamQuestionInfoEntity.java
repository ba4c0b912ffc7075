/*
 * Holds one question as the server renders it for two clients. The IOS and ANDROID fields each
 * hold a PlatformEntity with the rendered content and a question tree. QuestionEntity nests
 * through questionChildren, so sub-questions of any depth share the type. Each question carries an
 * index, content, a list of options and one Answer with its explanation. The class has only
 * getters, so instances are filled by deserializing the response and are then read by views such
 * as the one QuestionAnalysisPresenter feeds.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * One question as the iOS and the Android client each get it.
 */
public class TestExamQuestionInfoEntity extends ResponseEntity<TestExamQuestionInfoEntity> {
    /**
     * The field names are upper case, so a deserializer that maps keys by field name expects
     * exactly IOS and ANDROID.
     */
    private PlatformEntity IOS;
    private PlatformEntity ANDROID;

    public PlatformEntity getIOS() {
        return IOS;
    }

    public PlatformEntity getANDROID() {
        return ANDROID;
    }

    public static class PlatformEntity {
        private String content;
        private List<QuestionEntity> question;

        public String getContent() {
            return content;
        }

        public List<QuestionEntity> getQuestion() {
            return question;
        }
    }

    /**
     * A question node; questionChildren holds nodes of this same type, so a reader has to recurse
     * to reach every sub-question.
     */
    public static class QuestionEntity {
        private String index;
        private String content;
        private List<Option> option;
        private Answer answer;
        private List<QuestionEntity> questionChildren;

        public String getIndex() {
            return index;
        }

        public String getContent() {
            return content;
        }

        public List<Option> getOption() {
            return option;
        }

        public Answer getAnswer() {
            return answer;
        }

        public List<QuestionEntity> getQuestionChildren() {
            return questionChildren;
        }

        public static class Option {
            private String optionName;
            private String content;

            public String getOptionName() {
                return optionName;
            }

            public String getContent() {
                return content;
            }
        }

        public static class Answer {
            private String answer;
            private String explain;

            public String getAnswer() {
                return answer;
            }

            public String getExplain() {
                return explain;
            }
        }
    }
}
