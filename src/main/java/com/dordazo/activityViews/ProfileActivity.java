package com.dordazo.activityViews;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * A class member's or creator's profile, opened from a classroom card or the member list
 * (extras create_user_id, create_user_name, role, from): the member's name and role.
 */
public class ProfileActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.class_room);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.tvProfileName)).setText(getIntent().getStringExtra("create_user_name"));
        String role = getIntent().getStringExtra("role");
        ((TextView) findViewById(R.id.tvProfileRole)).setText(role == null ? "" : role);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
