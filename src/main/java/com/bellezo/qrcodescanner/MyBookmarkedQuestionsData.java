package com.bellezo.qrcodescanner;

/**
 * One bookmarked question with the names of its book and chapter.
 */
public class MyBookmarkedQuestionsData {

    private String id;
    private String title;
    private String description;
    private String youtubeid;
    private String bookmark_id;
    private String book;
    private String chapter;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getYoutubeid() {
        return youtubeid;
    }

    public String getBookmarkId() {
        return bookmark_id;
    }

    public String getBook() {
        return book;
    }

    public String getChapter() {
        return chapter;
    }
}
