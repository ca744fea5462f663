/*
 * Shows the material store list under a toolbar with an up arrow, passing a guest id to the list
 * fragment only when the launching intent marks the request as for a guest user. onCreate sets up
 * the toolbar, reads the extras, then builds the fragment's arguments.
 */
package com.dordazo.guestModule;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.materialstore.MaterialStoreListFragment;

public class GuestUserMaterialStoreActivity extends ParentAppCompatActivity {

    private Toolbar mToolbar;
    private String guestId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_material_store);
        initialization();
        // The "data" extra is null-checked first because equalsIgnoreCase is called on it; any
        // other value leaves guestId null.
        if (getIntent().getStringExtra("data") != null) {
            if (getIntent().getStringExtra("data").equalsIgnoreCase("forGuestUser")) {
                guestId = getIntent().getStringExtra("guestId");
            }
        }

        Bundle bundle = new Bundle();
        // An absent or empty guest id leaves the bundle empty, so the fragment receives no guest
        // markers.
        if (guestId != null && !guestId.isEmpty()) {
            bundle.putString("data", "forGuestUser");
            bundle.putString("guestId", guestId);
        }
        MaterialStoreListFragment fragment = new MaterialStoreListFragment();
        fragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            changeFragment(fragment);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow simply closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initialization() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void changeFragment(Fragment mFragment) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.add(R.id.container, mFragment);
        mFragmentTransaction.commit();
    }
}
