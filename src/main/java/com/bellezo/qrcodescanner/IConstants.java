package com.bellezo.qrcodescanner;

/**
 * Fields here are implicitly public static final, and implementing classes use them unqualified.
 */
public interface IConstants {

    String app_url1 =   "https://test-server.example/ptspdesk/";
    String app_url2 =   "https://app-server.example/qr_code/";
    // the one server of the app; the system property "app_url" points it elsewhere
    String app_url  =   System.getProperty("app_url", "https://app-server.example/qr_code/android/");
    String api_app_key  =  "YOUR_API_APP_KEY";
}
