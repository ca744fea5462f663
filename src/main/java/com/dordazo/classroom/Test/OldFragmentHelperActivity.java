package com.dordazo.classroom.Test;

import androidx.fragment.app.Fragment;

/**
 * Result hub of a class test (the older test screens): identifier 0 shows the admin's insights
 * (AdminLeaderBoardFragment), any other value the user's own result and leaderboard
 * (LeaderBoardFragment). The hosted fragments write the test's name into the toolbar's tvToolbar
 * and show its ivInfo; the solution screen is stacked in frameContainer. quizBack is set by the
 * test screens: Back then leaves the hub instead of returning to the finished test. All but the
 * hosted fragments is FragmentHelperActivity's.
 */
public class OldFragmentHelperActivity extends FragmentHelperActivity {

    @Override
    protected Fragment resultFragment(boolean insights) {
        return insights ? new AdminLeaderBoardFragment() : new LeaderBoardFragment();
    }
}
