/*
 * Shows one notice from the title, description and full image path extras set by the notice list,
 * loading the image with Picasso, or a generic error toast when the title or description is
 * missing or empty.
 */
package com.dordazo.noticeboard;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dordazo.R;
import com.squareup.picasso.Picasso;

public class NoticeboardDetailActivity extends FragmentActivity {

  private final String TAG = NoticeboardDetailActivity.class.getSimpleName();
  private Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_noticeboard_detail);
    context = NoticeboardDetailActivity.this;

    if (getIntent() != null) {
      String title = "", desc = "", imagePath = "";
      try {
        title = getIntent().getStringExtra("nb_title");
        desc = getIntent().getStringExtra("nb_desc");
        imagePath = getIntent().getStringExtra("full_image_path");
      } catch (Exception e) {
        title = "";
        desc = "";
      }

      // A missing extra gives null here, so a null title or description shows the toast as well.
      if (title != null && desc != null && !title.equals("") && !desc.equals("")) {
        TextView tvTitle = (TextView) findViewById(R.id.tvNoticeTitle);
        TextView tvDesc = (TextView) findViewById(R.id.tvNoticeDesc);
        ImageView ivImage = (ImageView) findViewById(R.id.ivNoticeImage);

        tvTitle.setText(title);
        tvDesc.setText(desc);

        Picasso.with(context).load(imagePath).into(ivImage);

      } else {
        Toast.makeText(context, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(context, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
    }

  }
}
