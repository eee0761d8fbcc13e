package com.bellezo.qrcodescanner;

/**
 * One book of the user's library, as the server's get_mybooks_data array holds it.
 */
public class MyBooksData {

    private String id;
    private String name;
    /**
     * Kept exactly as the server sends it; no date parsing happens here.
     */
    private String create_date;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return create_date;
    }
}
