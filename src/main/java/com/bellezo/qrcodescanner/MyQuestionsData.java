package com.bellezo.qrcodescanner;

/**
 * One question of a chapter with its video; bookmark_id is "0" when not bookmarked.
 */
public class MyQuestionsData {

    private String id;
    private String title;
    private String description;
    private String youtubeid;
    /**
     * Compare with the string "0" to tell a question that is not bookmarked; any other value means
     * it is.
     */
    private String bookmark_id;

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
}
