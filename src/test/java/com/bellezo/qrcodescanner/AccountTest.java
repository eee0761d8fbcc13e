/*
 * Robolectric tests of the account screens: Register, the OTP check in OTPRegister, ForgetPassword
 * and EnterNewPassword. Each test drives the screens through the Harness helpers and checks the
 * result three ways: the toast shown, the next activity started, and the state of the shared
 * SERVER, whose otpFor gives the code issued for a number. Some tests first bring the server into
 * a state with direct post calls, then open the screen under test with the "gid" preference that
 * picks its path.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/** Register, the OTP check, forgot password and the new password. */
public class AccountTest extends Harness {

    /**
     * Used as the number of the account being registered; MOBILE and PASSWORD belong to the
     * account set up in Harness.
     */
    static final String NEW_MOBILE = "9000000005";

    /**
     * Every call rewrites all six fields, so one Register instance can be reused with a different
     * bad value each time; the city is always "Nagpur".
     */
    private static void fillRegister(Register register, String name, String email, String password, String confirm) {
        type(register, R.id.fullname, name);
        type(register, R.id.emailid, email);
        type(register, R.id.city, "Nagpur");
        type(register, R.id.mobilenumber, NEW_MOBILE);
        type(register, R.id.password, password);
        type(register, R.id.confirmpassword, confirm);
    }

    @Test
    public void registerSendsTheFormAndOpensTheOtpCheck() {
        Register register = open(Register.class);
        fillRegister(register, "Ravi Kumar", "ravi@example.com", "pass12", "pass12");
        click(register, R.id.btnSendSMS);
        Intent next = assertStarted(OTPRegister.class);
        assertEquals(NEW_MOBILE, next.getStringExtra("mobilenumber"));
        assertEquals("Registration", prefs().getString("gid", null));
        assertNotNull(SERVER.otpFor(NEW_MOBILE));
    }

    @Test
    public void registerFormChecksStopTheRequest() {
        Register register = open(Register.class);
        fillRegister(register, " ", "ravi@example.com", "pass12", "pass12");
        click(register, R.id.btnSendSMS);
        // The expected text ends with a space and must match the toast exactly.
        assertToast("Please enter your Name ");
        fillRegister(register, "Ravi Kumar", "ravi@", "pass12", "pass12");
        click(register, R.id.btnSendSMS);
        assertToast("Please enter your Valid Email id.");
        fillRegister(register, "Ravi Kumar", "ravi@example.com", "pass12", "pass13");
        click(register, R.id.btnSendSMS);
        assertToast("Password Mismatch!");
        // settle runs before the final checks so any late request or activity start would be
        // caught.
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // No OTP for the number proves that none of the three clicks reached the server.
        assertNull(SERVER.otpFor(NEW_MOBILE));
    }

    @Test
    public void registrationOtpActivatesTheAccount() throws Exception {
        // Registration through the API returns "1", and sign-in before activation returns "0".
        assertEquals("1", post("User/register_user", "fullname", "Ravi Kumar", "emailid", "ravi@example.com",
                "city", "Nagpur", "mobilenumber", NEW_MOBILE, "password", "pass12"));
        assertEquals("0", post("User/login_user", "mobilenumber", NEW_MOBILE, "password", "pass12"));
        // The "Registration" value makes OTPRegister take the activation path.
        prefs().edit().putString("gid", "Registration").commit();
        OTPRegister otp = open(OTPRegister.class, new Intent(app(), OTPRegister.class).putExtra("mobilenumber", NEW_MOBILE));

        // A code of "x" can never match, so the screen must show "Invalid OTP" and stay open.
        type(otp, R.id.otp_view, "x");
        click(otp, R.id.sendOTP);
        assertToast("Invalid OTP");

        type(otp, R.id.otp_view, SERVER.otpFor(NEW_MOBILE));
        click(otp, R.id.sendOTP);
        assertToast("Account activated");
        assertStarted(Login.class);
        // After activation the login reply is a JSON object, so it starts with "{".
        assertTrue(post("User/login_user", "mobilenumber", NEW_MOBILE, "password", "pass12").startsWith("{"));
    }

    @Test
    public void backFromTheOtpCheckOpensTheScanner() {
        OTPRegister otp = open(OTPRegister.class);
        otp.onBackPressed();
        Intent next = assertStarted(ScannerActivity.class);
        // The mask checks only the CLEAR_TASK bit, so other flags on the intent do not affect the
        // result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void forgotPasswordSendsAnOtpToARegisteredNumberOnly() {
        ForgetPassword forget = open(ForgetPassword.class);
        // This number has no account, so the only outcome expected is the toast.
        type(forget, R.id.mobile, "9999999999");
        click(forget, R.id.resetPassword);
        assertToast("Mobile number not registered");

        type(forget, R.id.mobile, MOBILE);
        click(forget, R.id.resetPassword);
        Intent next = assertStarted(OTPRegister.class);
        assertEquals(MOBILE, next.getStringExtra("mobilenumber"));
        // "ForgetPassword" stored under "gid" makes the later OTP check lead to EnterNewPassword
        // instead of Login.
        assertEquals("ForgetPassword", prefs().getString("gid", null));
        assertNotNull(SERVER.otpFor(MOBILE));
    }

    @Test
    public void resetOtpLeadsToANewPassword() throws Exception {
        // Calling forget_password directly makes the server issue the OTP read two lines below.
        assertEquals("1", post("User/forget_password", "mobilenumber", MOBILE));
        prefs().edit().putString("gid", "ForgetPassword").commit();
        Intent intent = new Intent(app(), OTPRegister.class).putExtra("mobilenumber", MOBILE);
        OTPRegister otp = open(OTPRegister.class, intent);
        type(otp, R.id.otp_view, SERVER.otpFor(MOBILE));
        click(otp, R.id.sendOTP);
        Intent next = assertStarted(EnterNewPassword.class);
        assertEquals(MOBILE, next.getStringExtra("mobilenumber"));

        EnterNewPassword newPassword = open(EnterNewPassword.class, next);
        // The new password goes into the view with id otp_view on EnterNewPassword.
        type(newPassword, R.id.otp_view, "fresh9");
        click(newPassword, R.id.sendOTP);
        assertToast("Password changed");
        assertStarted(Login.class);
        assertTrue(post("User/login_user", "mobilenumber", MOBILE, "password", "fresh9").startsWith("{"));
        // The old PASSWORD must now be refused with the server's exact message.
        assertEquals("Invalid Login Credentials", post("User/login_user", "mobilenumber", MOBILE, "password", PASSWORD));

        // a second change needs a new OTP: the server's refusal is shown
        click(newPassword, R.id.sendOTP);
        assertToast("Please verify the OTP first");
    }
}
