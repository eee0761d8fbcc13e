/*
 * Checks that the purchase list marks the books the student owns and opens the cart only for the
 * others. It also checks that the cart page is built from the stored uid, book id and connection
 * key.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** Books to buy and the cart. */
public class ShopTest extends Harness {

    @Test
    public void buyNowOpensTheCartOfABookNotOwned() {
        signIn();
        ListBoooksPurchase shop = open(ListBoooksPurchase.class);
        RecyclerView list = rows(shop, R.id.books_list, 3);
        assertEquals("Physics Part 1", text(list, 0, R.id.book_title));
        assertEquals("Already Added", text(list, 0, R.id.buy_now));
        assertEquals("Buy Now", text(list, 1, R.id.buy_now));

        assertTrue(list.getChildAt(0).findViewById(R.id.buy_now).performClick());
        // The button of an owned book reads Already Added and opens nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(list.getChildAt(1).findViewById(R.id.buy_now).performClick());
        assertStarted(CartWebview.class);
        // The chosen book's id is stored as ebook_id, which the cart reads.
        assertEquals("2", prefs().getString("ebook_id", null));
    }

    @Test
    public void cartShowsThePageOfTheChosenBook() {
        // The session and the book are seeded directly, so the cart opens without a sign-in.
        prefs().edit().putString("uid", "1").putString("connection_key", "k1").putString("ebook_id", "2").commit();
        CartWebview cart = open(CartWebview.class);
        WebView page = cart.findViewById(R.id.cart_webview);
        // The URL joins uid, ebook_id and the connection key in that order.
        assertEquals(IConstants.app_url + "Dashboard/cart/1/2/k1", shadowOf(page).getLastLoadedUrl());
    }
}
