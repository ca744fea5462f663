package com.dordazo.userDirectoryModule.Utils;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * Base of the QR scanner screens: the action bar with an up button that closes the screen.
 */
public class BaseScannerActivity extends ParentAppCompatActivity {

    public void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
