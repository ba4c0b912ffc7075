/*
 * Models a textbook and its chapters as a tree: the book holds the top-level ChapterInfoEntity
 * nodes, and each node holds its child nodes of the same type in treeResponses. Every field has
 * both a getter and a setter, so the tree can be built or edited in code. Neither class implements
 * Serializable.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

public class TextBookChapterEntity {

    /**
     * bookId : 55
     * bookName : 语文必修1（人教版）
     * index : 0
     * chapterTreeResponses : [{"chapterId":37218,"chapterName":"综合测试","treeResponses":[{"chapterId":54,"chapterName":"第二章 相互作用","treeResponses":null},{"chapterId":39,"chapterName":"第一章 运动的描述","treeResponses":null}]},{"chapterId":37236,"chapterName":"第3章 相互作用","treeResponses":null}]
     */

    private long bookId;
    private String bookName;
    private int index;
    /**
     * Top level of the chapter tree; it is null until set or filled, since the field has no
     * initializer.
     */
    private List<ChapterInfoEntity> chapterTreeResponses;


    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public List<ChapterInfoEntity> getChapterTreeResponses() {
        return chapterTreeResponses;
    }

    public int getIndex() {
        return index;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterTreeResponses(List<ChapterInfoEntity> chapterTreeResponses) {
        this.chapterTreeResponses = chapterTreeResponses;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A chapter node whose depth the type does not limit; code that walks treeResponses
     * recursively must stop on null, which the sample shows a leaf carrying, as well as on an
     * empty list.
     */
    public static class ChapterInfoEntity {
        /**
         * chapterId : 55
         * chapterName : 语文必修1（人教版）
         */

        private long chapterId;
        private String chapterName;

        private List<ChapterInfoEntity> treeResponses;

        public long getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public List<ChapterInfoEntity> getTreeResponses() {
            return treeResponses;
        }

        public void setChapterId(long chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setTreeResponses(List<ChapterInfoEntity> treeResponses) {
            this.treeResponses = treeResponses;
        }
    }
}
