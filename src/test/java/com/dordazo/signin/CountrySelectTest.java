package com.dordazo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.activityViews.CountrySelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import io.realm.Realm;

/** Job 11: picking a country code. Nothing in the app opens this screen, so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectTest {

    @Test
    public void pickingACountryReturnsItsCodeIdAndShortCode() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        AppDriver.startServer();
        Activity picker = AppDriver.launch(CountrySelectActivity.class);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(picker).contains("AE"), 10000));

        ListView list = picker.findViewById(R.id.listView1);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("971", result.getStringExtra("country_code"));
        assertEquals("2", result.getStringExtra("country_id"));
        assertEquals("AE", result.getStringExtra("shortcode"));
    }
}
