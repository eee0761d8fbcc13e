package com.bellezo.qrcodescanner;

/**
 * One bookmarked question with the names of its book and chapter.
 */
public class MyBookmarkedQuestionsData extends MyQuestionsData {

    /**
     * Adds book and chapter names; the id and bookmark_id come from MyQuestionsData.
     */
    private String book;
    private String chapter;

    public String getBook() {
        return book;
    }

    public String getChapter() {
        return chapter;
    }
}
