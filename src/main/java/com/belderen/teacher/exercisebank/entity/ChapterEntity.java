/*
 * Holds one book's id, name and top-level chapters. Each chapter has its own list of sub-chapters
 * of the same type, so the tree can nest to any depth. Only getters are exposed.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * A textbook with its chapter tree (the older chapter call, fetchChapterTree).
 */
public class ChapterEntity {
    private long bookId;
    private String bookName;
    private List<BookChapterInfoEntity> bookChapterInfos;

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public List<BookChapterInfoEntity> getBookChapterInfos() {
        return bookChapterInfos;
    }

    /**
     * Code that walks the tree must handle bookChapterInfos being null, since nothing here ever
     * assigns it.
     */
    public static class BookChapterInfoEntity {
        private long chapterId;
        private String chapterName;
        private List<BookChapterInfoEntity> bookChapterInfos;

        public long getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public List<BookChapterInfoEntity> getBookChapterInfos() {
            return bookChapterInfos;
        }
    }
}
