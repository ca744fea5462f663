package com.dordazo.classroom.Test;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.testAndPaperModule.fragment.AdminLeaderBoardOfQuizFragment;
import com.dordazo.testAndPaperModule.fragment.LeaderBoardOfQuizFragment;

/**
 * Result hub of a test of the test-and-paper screens: identifier 0 shows the creator's or admin's
 * insights (AdminLeaderBoardOfQuizFragment), any other value the user's own result
 * (LeaderBoardOfQuizFragment). The hosted fragments write the test's name into the toolbar's
 * tvToolbar; the solution screen is stacked in frameContainer. quizBack: Back leaves the hub.
 */
public class FragmentHelperActivity extends ParentAppCompatActivity {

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
            Fragment fragment = resultFragment(intent.getIntExtra("identifier", 1) == 0);
            fragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
        }
    }

    /** The insights of the test (identifier 0) or the user's own result. */
    protected Fragment resultFragment(boolean insights) {
        return insights ? new AdminLeaderBoardOfQuizFragment() : new LeaderBoardOfQuizFragment();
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
