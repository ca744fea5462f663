/*
 * Activity that only logs: it logs its creation, and also logs the "instName" string extra when
 * the launching intent carries an action.
 */
package com.dordazo.activityViews;

import android.os.Bundle;

import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;

public class TransparentActivity extends ParentAppCompatActivity {

    private String TAG = "TransparentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e(TAG, "onCreate: " + TAG);
        // Without an action the extra is never logged, even if it is present.
        if (getIntent().getAction() != null) {
            Logger.e(TAG, "onCreate:" + getIntent().getStringExtra("instName"));
        }
    }
}
