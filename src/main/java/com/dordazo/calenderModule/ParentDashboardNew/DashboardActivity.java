package com.dordazo.calenderModule.ParentDashboardNew;

import android.os.Bundle;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * The signed-in user's home screen. Its tiles and drawer come with the dashboard part; for now it
 * greets the user by name.
 */
public class DashboardActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ((TextView) findViewById(R.id.txtDashboardUserName)).setText(CommonUtils.GetData.getUserName());
    }
}
