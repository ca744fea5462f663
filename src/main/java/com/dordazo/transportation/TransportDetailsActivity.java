/*
 * Sets the transport details layout as the screen content, and offers callActivity as a static
 * launcher that starts the screen from any Context.
 */
package com.dordazo.transportation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

public class TransportDetailsActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_details);

        initView();
    }

    private void initView() {

    }

    public static void callActivity(Context mContext) {
        // The explicit intent carries no extras, so the screen receives no data from its caller.
        mContext.startActivity(new Intent(mContext, TransportDetailsActivity.class));
    }
}
