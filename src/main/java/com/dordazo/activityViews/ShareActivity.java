/*
 * Shows a dialog-style screen for sharing a discussion topic, whose name, category and description
 * arrive as intent extras. Four share icons (WhatsApp, Facebook, Gmail, SMS) scale into view one
 * after another. Each share tap builds its text, hands it to a Utility share method and then
 * finishes. The close button instead stores the checkbox state in a private preferences file
 * before finishing.
 */
package com.dordazo.activityViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.Utility;

public class ShareActivity extends ParentAppCompatActivity {

    private Context context;
    /**
     * This is the name of the preferences file; the close button writes one string under the key
     * "dialog".
     */
    private final String PREF_SHARE_DIALOG = "pref_share_dialog";
    /**
     * Comes from the "image_attach" extra and defaults to true. It chooses the opening phrase of
     * the message and is also passed to the WhatsApp share.
     */
    private boolean mShouldAttachImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        context = this;

        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        final ImageView ivWhatsapp = (ImageView) findViewById(R.id.ivWhatsapp);
        final ImageView ivFb = (ImageView) findViewById(R.id.ivfb);
        final ImageView ivGm = (ImageView) findViewById(R.id.ivGm);
        final ImageView ivSms = (ImageView) findViewById(R.id.ivSms);
        if (getIntent() != null) {
            mShouldAttachImage = getIntent().getBooleanExtra("image_attach", true);
        } else {
            // The else branch applies the same default when there is no intent at all.
            mShouldAttachImage = true;
        }


        // The icon grows from scale 0 to 1 around its centre (0.5 of its own size on both axes)
        // over 200 ms. The overshoot interpolator takes it slightly past full size before it
        // settles. Each icon gets its own animation object, so the four can run independently.
        ScaleAnimation animate = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate.setDuration(200);
        animate.setInterpolator(new OvershootInterpolator());

        ScaleAnimation animate1 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate1.setDuration(200);
        animate1.setInterpolator(new OvershootInterpolator());

        ScaleAnimation animate2 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate2.setDuration(200);
        animate2.setInterpolator(new OvershootInterpolator());

        ScaleAnimation animate3 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate3.setDuration(200);
        animate3.setInterpolator(new OvershootInterpolator());

        // The start times are 300, 450, 600 and 750 ms, 150 ms apart, so the icons appear in order
        // from WhatsApp to SMS. Each icon is made visible only as its animation starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivWhatsapp.setVisibility(View.VISIBLE);
                ivWhatsapp.startAnimation(animate);
            }
        }, 300);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivFb.setVisibility(View.VISIBLE);
                ivFb.startAnimation(animate1);
            }
        }, 450);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivGm.setVisibility(View.VISIBLE);
                ivGm.startAnimation(animate2);
            }
        }, 600);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivSms.setVisibility(View.VISIBLE);
                ivSms.startAnimation(animate3);
            }
        }, 750);

        final CheckBox check = (CheckBox) findViewById(R.id.check);
        // These extras are read once here and are null when the caller did not supply them.
        final String topicName = getIntent().getStringExtra("topic_name");
        final String categoryName = getIntent().getStringExtra("category_list");
        final String topicDescription = getIntent().getStringExtra("topic_desc");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String isChecked;

                // A ticked box stores "false" and an unticked box stores "true". apply() writes
                // the value in the background, so finish() is not delayed.
                if (check.isChecked()) {
                    isChecked = "false";
                } else {
                    isChecked = "true";
                }
                SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SHARE_DIALOG, MODE_PRIVATE).edit();
                editor.putString("dialog", isChecked);
                editor.apply();
                finish();
            }
        });
        ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String share;
                // The two variants differ only in the opening string. Both then add a newline, the
                // upper-cased topic in quotes (for example "algebra" becomes "ALGEBRA"), the word
                // for "in", the quoted category, the category word, the quoted description and the
                // closing phrase.
                if (mShouldAttachImage) {
                    share = getString(R.string.started_new_discussion_app)
                            + "\n \"" + topicName.toUpperCase() + "\" "
                            + getString(R.string.in) + " \"" + categoryName + "\"  "
                            + getString(R.string.category_topic) + " \"" + topicDescription + "\""
                            + getString(R.string.participate_share_knowledge);
                } else {
                    share = getString(R.string.interesting_topic_app) + "\n \""
                            + topicName.toUpperCase() + "\" " + getString(R.string.in)
                            + " \"" + categoryName + "\"  "
                            + getString(R.string.category_topic) + " \"" + topicDescription + "\""
                            + getString(R.string.participate_share_knowledge);
                }
                // The same image flag that chose the wording decides whether the WhatsApp share
                // includes an image.
                Utility.shareOnWhatsapp(context, share, mShouldAttachImage);
                finish();
            }
        });

        ivFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Facebook receives only the topic name, not the composed message.
                Utility.shareOnFacebook(context,topicName);
                finish();
            }
        });

        ivGm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String share;
                if (mShouldAttachImage) {
                    share = getString(R.string.started_new_discussion_app)
                            + "\n \"" + topicName.toUpperCase() + "\" "
                            + getString(R.string.in) + " \"" + categoryName + "\"  "
                            + getString(R.string.category_topic) + " \"" + topicDescription + "\""
                            + getString(R.string.participate_share_knowledge);
                } else {
                    share = getString(R.string.interesting_topic_app) + "\n \""
                            + topicName.toUpperCase() + "\" " + getString(R.string.in)
                            + " \"" + categoryName + "\"  "
                            + getString(R.string.category_topic) + " \"" + topicDescription + "\""
                            + getString(R.string.participate_share_knowledge);
                }
                // Gmail gets the topic name as a separate argument, alongside the full message
                // text.
                Utility.shareOnGmail(context,topicName,share);
                finish();
            }
        });

        ivSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String share;
                if (mShouldAttachImage) {
                    share = getString(R.string.started_new_discussion_app)
                            + "\n \"" + topicName.toUpperCase() + "\" "
                            + getString(R.string.in) + " \"" + categoryName + "\"  "
                            + getString(R.string.category_topic) + " \"" + topicDescription + "\""
                            + getString(R.string.participate_share_knowledge);
                } else {
                    // The newline and the quote are split across two literals here, but the
                    // resulting text is identical to the Gmail and WhatsApp versions.
                    share = getString(R.string.interesting_topic_app) + "\n"
                            + " \"" + topicName.toUpperCase() + "\" " + getString(R.string.in) + " \"" + categoryName + "\"  "
                            + getString(R.string.category_topic) + " \"" + topicDescription + "\""+
                            getString(R.string.participate_share_knowledge);
                }
                Utility.shareViaSms(context,share);
                finish();
            }
        });
    }
}
