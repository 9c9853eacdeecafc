/*
 * Starts LoginActivity and works its MyPassWord field through the login screen's own controls: the
 * eye toggle at login_name_visible and the login button that sends login/index. Each test starts a
 * fresh activity. hidden judges visibility only by the field's transformation method.
 */
package com.lc.cardspace.view;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login form's password field (MyPassWord) as the login screen uses it: hidden until the eye
 * shows it, and handing on the trimmed password, or nothing when it is empty.
 */
public class MyPassWordTest extends AppTest {

    @Test
    public void thePasswordIsHiddenUntilTheEyeShowsIt() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        MyPassWord password = login.findViewById(R.id.login_name_password);
        password.setText("abc123");
        // Text set by code alone leaves the field masked.
        assertTrue(hidden(password));

        tap(login.findViewById(R.id.login_name_visible));
        assertFalse(hidden(password));
        // The selection end stays at 6, the length of abc123, so unmasking does not move the
        // cursor to the start.
        assertEquals("the cursor stays at the end", 6, password.getSelectionEnd());

        // A second tap masks the field again, so the eye toggles rather than only revealing.
        tap(login.findViewById(R.id.login_name_visible));
        assertTrue(hidden(password));
    }

    @Test
    public void theTrimmedPasswordIsSentWithTheAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13800000000");
        ((MyPassWord) login.findViewById(R.id.login_name_password)).setText("  abc123 ");
        // The field held spaces around abc123; the password param must arrive without them, next
        // to the phone typed in login_name_zh.
        tap(login.findViewById(R.id.login_login));

        assertEquals("abc123", server.await("login/index", 5000).param("password"));
        assertEquals("13800000000", server.last("login/index").param("phone"));
    }

    @Test
    public void anEmptyPasswordSendsNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13800000000");
        ((MyPassWord) login.findViewById(R.id.login_name_password)).setText("   ");
        // The field holds only spaces, which trim to empty, so the tap must send no login request.
        tap(login.findViewById(R.id.login_login));
        settle();
        assertNull(server.last("login/index"));
    }

    private static boolean hidden(MyPassWord password) {
        // Any transformation other than PasswordTransformationMethod, including none, counts as
        // shown, because instanceof is false on null.
        return password.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
