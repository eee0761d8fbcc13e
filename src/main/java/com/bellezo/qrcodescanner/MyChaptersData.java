package com.bellezo.qrcodescanner;

/**
 * One chapter of a book, as the server's get_mychapters_data array holds it.
 */
public class MyChaptersData {

    /**
     * Every field here is a string; compare ids as text.
     */
    private String id;
    private String title;
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
