/*
 * Shows a single image in a dialog that has no title and a transparent window background; the
 * image is loaded from a URL with Picasso, and the launcher icon is shown instead when no URL was
 * given. The constructor only stores the context and the URL, and all loading happens in onCreate.
 */
package com.dordazo.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.dordazo.R;
import com.dordazo.common.widget.TouchImageView;
import com.squareup.picasso.Picasso;

public class FullImageDialogFromURL extends Dialog {

    private Context context;
    private String mImageURL;

    public FullImageDialogFromURL(Context context, String imageURL) {
        super(context);
        this.context = context;
        this.mImageURL = imageURL;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, which is why it comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.layout_dialog_image);

        TouchImageView mImageView = (TouchImageView) findViewById(R.id.full_cover_image);

        if (mImageURL != null) {
            // The catch only covers exceptions thrown while the request is being built; failures
            // during Picasso's asynchronous download never reach this block.
            try {
                Picasso.with(context)
                        .load(mImageURL)
                        .placeholder(R.drawable.progress_dialog_anim)
                        .into(mImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mImageView.setImageResource(R.mipmap.ic_launcher);
        }


    }


}
