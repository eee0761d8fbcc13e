package com.bellezo.qrcodescanner;

/**
 * One book on sale; subscribe is "0" while the user does not own it.
 */
public class ListBookPurchaseData {

    private String id;
    private String name;
    private String description;
    /**
     * Held as text, so test it against the string "0", not a number.
     */
    private String subscribe;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSubscribe() {
        return subscribe;
    }
}
