package com.dordazo.classroom.Test;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * Result hub of a class test (the older test screens): identifier 0 shows the admin's insights
 * (AdminLeaderBoardFragment), any other value the user's own result and leaderboard
 * (LeaderBoardFragment). The hosted fragments write the test's name into the toolbar's tvToolbar
 * and show its ivInfo; the solution screen is stacked in frameContainer. quizBack is set by the
 * test screens: Back then leaves the hub instead of returning to the finished test.
 */
public class OldFragmentHelperActivity extends ParentAppCompatActivity {

    public Toolbar toolbar;
    private boolean quizBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_fragment_helper);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        quizBack = intent.getBooleanExtra("quizBack", false);
        if (savedInstanceState == null) {
            Fragment fragment = intent.getIntExtra("identifier", 1) == 0
                    ? new AdminLeaderBoardFragment() : new LeaderBoardFragment();
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (quizBack) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
