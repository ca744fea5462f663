/*
 * Fills a vertical layout with one full-width image view per path or URL from the "data" extra.
 * Glide loads each image and shows the same placeholder while loading and on failure. The close
 * button finishes the activity.
 */
package com.dordazo.communicationModule.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the images of a chat message full width, one under the other. The "data" extra is the
 * list of image paths or URLs.
 */
public class AttachmentPreviewInChatModuleActivity extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_preview_in_chat_module);
        LinearLayout llImages = findViewById(R.id.llImages);
        findViewById(R.id.imgClosePreview).setOnClickListener(v -> finish());

        @SuppressWarnings("unchecked")
        ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("data");
        // Without the extra the screen stays empty but can still be closed.
        if (images == null) return;
        for (String image : images) {
            ImageView imageView = new ImageView(this);
            // With wrap_content height, lets the view's height follow the image's aspect ratio at
            // full width.
            imageView.setAdjustViewBounds(true);
            llImages.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder))
                    .load(image).into(imageView);
        }
    }
}
