/*
 * Pages through the image attachments of a discussion post, with zoomable pages and a download
 * action for each image. onCreate parses the "path" extra as a JSON array, keeps only the image
 * entries in dataArray, and opens the pager on the entry whose attachment_file matches the
 * "attachment_file" extra. While pages scroll, the title shows the page number, and checkMenu
 * records whether the shown image already exists locally. invalidateOptionsMenu then rebuilds the
 * menu so the download item follows that flag. A started download sets checkDownloaded, which
 * makes back navigation return RESULT_OK.
 */
package com.dordazo.discussionModule.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.widget.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SliderImageViewPager extends ParentAppCompatActivity {
    private TouchImageView imageView;
    private ViewPager viewpager;
    /**
     * Stays 0 when no image matches the tapped file, so the pager then opens on the first image.
     */
    int position = 0;
    /**
     * Set once a download has been enqueued, and read on back navigation.
     */
    boolean checkDownloaded = false;
    /**
     * Starts true, so the download item is shown before the first scroll callback updates it.
     */
    Boolean checkMenu = true;
    private MenuItem item;
    /**
     * Computed when the activity object is constructed, so the stored poster id is read at that
     * time.
     */
    String path = CommonUtil.setDiscussionPath() + SharedPreferenceUtil.getString("posted_by", "") + "/";
    final File dir = new File(path);
    private JSONArray dataArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewpager = (ViewPager) findViewById(R.id.pager);

        if (getIntent().getStringExtra("path") != null) {
            try {
                // A malformed array lands in the catch below, and the pager then has no adapter.
                JSONArray array = new JSONArray(getIntent().getStringExtra("path"));
                dataArray = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject attachmentJson = array.optJSONObject(i);
                    // Non-image entries are skipped, so page indices count images only.
                    if (attachmentJson.optString("attachment_type").trim().equalsIgnoreCase("image") || attachmentJson.optString("attachment_type").trim().equalsIgnoreCase("images")) {
                        if (getIntent().getStringExtra("attachment_file").equalsIgnoreCase(attachmentJson.optString("attachment_file"))) {
                            // Here position is the index in dataArray, which the pager uses. For
                            // [file, image A, image B] with B tapped, position becomes 1.
                            position = dataArray.length();
                        }
                        dataArray.put(attachmentJson);
                    }
                }

                ImagePagerAdapter adapter = new ImagePagerAdapter(this, dataArray);
                viewpager.setAdapter(adapter);
                // Keeps one page on each side of the current page alive.
                viewpager.setOffscreenPageLimit(1);

                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Builds a one-based title, so position 1 of 3 images reads "2/3".
                        getSupportActionBar().setTitle(position + 1 + "/" + dataArray.length());
                        File file = new File(dir, dataArray.optJSONObject(position).optString("attachment_file"));

                        if (file.exists()) {
                            checkMenu = false;
                        } else {
                            checkMenu = true;
                        }
                        // Rebuilding the menu calls onCreateOptionsMenu, which applies the new
                        // checkMenu value.
                        invalidateOptionsMenu();
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Runs after the adapter is set, so the page index refers to dataArray.
                viewpager.setCurrentItem(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onBackPressed() {
        if (checkDownloaded) {
            // Returns RESULT_OK to the activity that started this one for a result, only after a
            // download was enqueued.
            setResult(RESULT_OK);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * This class is used as a PagerAdapter on this activity.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        private JSONArray images;
        Activity activity;

        public ImagePagerAdapter(Activity activity, JSONArray images) {
            this.images = images;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return images.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the layout that instantiateItem returns, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            RelativeLayout viewPagerItemLayout = new RelativeLayout(activity);
            viewPagerItemLayout.setLayoutParams(lp);
            // The imageView field is replaced on every page creation, so it holds the most
            // recently built page.
            imageView = new TouchImageView(activity);
            imageView.setLayoutParams(lp);

            JSONObject jsonAttechment = dataArray.optJSONObject(position);
            File file = new File(dir, jsonAttechment.optString("attachment_file"));
            if (file.exists()) {
                // A local copy is decoded directly; otherwise the full image loads from
                // attachment_url, with a progress placeholder until it arrives.
                imageView.setImageBitmap(CommonUtil.imageSizeFromLocal(file));
            } else {
                Picasso.with(activity)
                        .load(jsonAttechment.optString("attachment_url"))
                        .placeholder(R.drawable.progress_animation)
                        .into(imageView);
            }
            viewPagerItemLayout.addView(imageView);
            // The page layout is returned as its own key object, which destroyItem later removes.
            container.addView(viewPagerItemLayout, 0);
            return viewPagerItemLayout;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        item = menu.findItem(R.id.exam_download);
        // The download item shows while the current image has no local copy; returning true lets
        // the menu be shown.
        item.setVisible(checkMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.exam_download:
                menuItem.setVisible(false);
                Toast.makeText(this, R.string.download_started_, Toast.LENGTH_LONG).show();
                downloadImage();
                break;

        }

        return super.onOptionsItemSelected(menuItem);
    }

    public void downloadImage() {
        try {
            // Downloads the attachment of the currently shown page.
            JSONObject attachment = dataArray.optJSONObject(viewpager.getCurrentItem());
            // The URL is the file's own address, as the big image loads it; only spaces are
            // escaped. For example, "a b.jpg" becomes "a%20b.jpg".
            String attachmentUrl = attachment.optString("attachment_url").replace(" ", "%20");
            String path = CommonUtil.setDiscussionPath() + SharedPreferenceUtil.getString("posted_by", "") + "/";
            File dir = new File(path);
            File DBFile = new File(dir, attachment.optString("attachment_file"));
            // Rejects names that resolve outside the poster folder. An attachment_file such as
            // "../x.jpg" canonicalizes outside it, and the method returns without downloading.
            if (!isInsideDirectory(dir, DBFile)) {
                return;
            }

            Toast.makeText(this, R.string.download_started_, Toast.LENGTH_SHORT).show();

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(attachmentUrl));
            request.setTitle(getResources().getString(R.string.app_name));
            request.setDescription(getString(R.string.file_is_being_downloaded));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Creates the local poster folder when it is missing.
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            // The download is saved under the discussion path plus the poster id, with
            // attachment_file as the file name.
            request.setDestinationInExternalPublicDir(CommonUtil.getDiscussionPath(this) + SharedPreferenceUtil.getString("posted_by", ""), attachment.optString("attachment_file"));

            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
            // Reached only after enqueue succeeds, because an exception skips it.
            checkDownloaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator appended to
     * the base keeps sibling folders out: for base "/d/7", the prefix is "/d/7/", so "/d/7/a.jpg"
     * passes and "/d/70/a.jpg" does not. An IOException from canonicalization propagates to the
     * caller.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }
}
