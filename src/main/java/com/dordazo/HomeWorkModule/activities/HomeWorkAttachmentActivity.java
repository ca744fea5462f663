/*
 * Shows a homework's attachment names in a single-choice list built from the intent extras, with
 * the first row checked at start. The Open item in the bottom navigation takes the checked row's
 * index into mediaUrls, so that list must be in the same order as mediaNames. It sends that URL,
 * passed through MyApplication.resolveUrl, to a viewer through ACTION_VIEW. Any other navigation
 * item, and the up arrow, close the screen.
 */
package com.dordazo.HomeWorkModule.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.NonScrollListView;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;

/**
 * The attachments of one homework, by name (extras "mediaNames" and "mediaUrls", same order). A
 * row is picked; Open shows the picked file in a viewer, Close leaves.
 */
public class HomeWorkAttachmentActivity extends ParentAppCompatActivity {

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.lvHomeworkAttechmentlist)
    NonScrollListView lvHomeworkAttechmentlist;

    /**
     * Kept as a field because the navigation listener reads it long after onCreate has returned.
     */
    private ArrayList<String> mediaUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_attachment);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("subjectName"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ArrayList<String> mediaNames = getIntent().getStringArrayListExtra("mediaNames");
        mediaUrls = getIntent().getStringArrayListExtra("mediaUrls");
        // Missing extras become empty lists, so the adapter and the size check in the listener
        // never see null.
        if (mediaNames == null) mediaNames = new ArrayList<>();
        if (mediaUrls == null) mediaUrls = new ArrayList<>();
        lvHomeworkAttechmentlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvHomeworkAttechmentlist.setAdapter(new ArrayAdapter<>(this, R.layout.item_homework_attachment, R.id.txtAttachmentName, mediaNames));
        // Checking row 0 lets Open work without a tap first; with no names nothing is checked.
        if (!mediaNames.isEmpty()) lvHomeworkAttechmentlist.setItemChecked(0, true);

        navigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigationOpenAttachment) {
                int position = lvHomeworkAttechmentlist.getCheckedItemPosition();
                // With nothing checked the position is -1. With 3 names but 2 URLs, row 2 has no
                // URL. In both cases nothing opens.
                if (position >= 0 && position < mediaUrls.size()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.resolveUrl(mediaUrls.get(position)))));
                }
            } else {
                finish();
            }
            return true;
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
