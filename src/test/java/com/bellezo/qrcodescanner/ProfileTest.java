/*
 * Covers StudentProfile after sign-in. A changed city is saved both in the preferences and on the
 * server. A changed mobile number is handed to OTPProfile instead, and it is stored only once the
 * OTP that the server issued for it is entered.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

/** The profile and the OTP check of a new mobile number. */
public class ProfileTest extends Harness {

    @Test
    public void profileShowsAndSavesTheStudentsDetails() throws Exception {
        signIn();
        StudentProfile profile = open(StudentProfile.class);
        assertEquals("Asha Rao", ((EditText) profile.findViewById(R.id.fullname)).getText().toString());
        assertEquals(MOBILE, ((EditText) profile.findViewById(R.id.mobilenumber)).getText().toString());

        type(profile, R.id.city, "Mumbai");
        click(profile, R.id.updatebtn);
        assertToast("Profile updated");
        assertEquals("Mumbai", prefs().getString("city", null));
        // Signing in again through the raw API shows that the server kept the city, not only the
        // local preferences.
        assertTrue(post("User/login_user", "mobilenumber", MOBILE, "password", PASSWORD).contains("\"city\":\"Mumbai\""));
    }

    @Test
    public void aNewMobileNumberIsConfirmedByOtp() {
        signIn();
        StudentProfile profile = open(StudentProfile.class);
        type(profile, R.id.mobilenumber, "9000000007");
        click(profile, R.id.updatebtn);
        Intent next = assertStarted(OTPProfile.class);
        // The extras carry the student id, the current number and the new one, while contact_no
        // keeps the old number until the OTP is confirmed.
        assertEquals("1", next.getStringExtra("student"));
        assertEquals(MOBILE, next.getStringExtra("contact"));
        assertEquals("9000000007", next.getStringExtra("mobilenumber"));
        assertEquals(MOBILE, prefs().getString("contact_no", null));

        OTPProfile otp = open(OTPProfile.class, next);
        // A wrong OTP must be refused with a toast before the right one, fetched from the server,
        // is typed.
        type(otp, R.id.otp_view, "x");
        click(otp, R.id.sendOTP);
        assertToast("Invalid OTP");
        type(otp, R.id.otp_view, SERVER.otpFor("9000000007"));
        click(otp, R.id.sendOTP);
        assertToast("Mobile number updated.");
        // Once the number is confirmed, the profile is started again and the OTP screen finishes.
        assertStarted(StudentProfile.class);
        assertEquals("9000000007", prefs().getString("contact_no", null));
        assertTrue(otp.isFinishing());
    }
}
