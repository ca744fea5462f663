package com.dordazo.classroom;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * A classroom's own screen: the toolbar shows the class name (and, from the discussion tab, its
 * member count) and ClassRoomDetailFragment shows its
 * tabs (discussion, tests, practice). The intent's extras (class_id, class_name, canCreateTopic,
 * canDisplayMaterial, type, from, flag and the class details) are handed to the fragment as its
 * arguments.
 */
public class ClassRoomDetaiilActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_detail);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The discussion tab writes the member count into the toolbar's tvActionBarTitle1.
        TextView tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getIntent().getStringExtra("class_name"));
        // "Click on <class> to view members": the class name opens its member list.
        tvActionBarTitle.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.dordazo.discussionModule.MemberListActivity.class)
                .putExtras(getIntent())));

        if (savedInstanceState == null) {
            Fragment fragment = new ClassRoomDetailFragment();
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
