package com.dordazo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.activityViews.CountrySelectActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/**
 * Picking a country code. The user picks it on the login's country sheet; the app's other
 * country screen, CountrySelectActivity, is opened by nothing, so its test starts it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectTest {

    @Test
    public void theCountryPickedOnTheLoginSetsTheCodeAndGoesOutWithTheSignIn() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        AppDriver.startServer();
        AuthenticationLoginActivity login = StartApp.newUserToLogin(a -> { });
        SigninDriver.tapField(login, R.id.edtCountry);
        // The tap fetches the countries again and opens the sheet with the reply.
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(login.findViewById(R.id.bottomSheetCountryList));
        assertTrue(AppDriver.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED, 10000));
        AppDriver.tapText(login, "United Arab Emirates");
        assertEquals("+971 ", ((TextInputLayout) login.findViewById(R.id.edtMobileNumberCountryCode)).getEditText().getText().toString());

        // The admin's number is registered in India, so under the Emirates it is not known.
        AppDriver.type(login, R.id.edtMobileNumber, "9000000001");
        AppDriver.type(login, R.id.edtPassword, "admin123");
        AppDriver.click(login, R.id.btnLogin);
        assertTrue(AppDriver.idleUntil(() -> "This mobile number is not registered.".equals(SigninDriver.lastToast()), 10000));
    }

    @Test
    public void filteringAndPickingACountryReturnsItsCodeIdAndShortCode() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        AppDriver.startServer();
        Activity picker = AppDriver.launch(CountrySelectActivity.class);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(picker).contains("AE"), 10000));

        // the filter field tells what it is for
        android.widget.EditText filter = picker.findViewById(R.id.myFilter);
        assertTrue(AppDriver.onWindow(filter));
        assertEquals("Search country", String.valueOf(filter.getHint()));

        // typing in it narrows the list, and the row left is the one a tap picks
        filter.setText("emir");
        ListView list = picker.findViewById(R.id.listView1);
        assertTrue(AppDriver.idleUntil(() -> list.getCount() == 1 && !AppDriver.visibleTexts(picker).contains("IN"), 10000));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("971", result.getStringExtra("country_code"));
        assertEquals("2", result.getStringExtra("country_id"));
        assertEquals("AE", result.getStringExtra("shortcode"));
    }
}
