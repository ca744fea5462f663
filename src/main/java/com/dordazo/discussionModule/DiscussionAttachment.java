/*
 * Lists the attachments of a discussion, received as a JSON array string in the "attachmentArray"
 * extra. Tapping an image entry opens a slider over the whole array. Any other entry is opened
 * from local storage if a copy is already there; otherwise it is fetched with the system
 * DownloadManager into a folder per poster. The onComplete receiver rebuilds the list from the
 * same extra when a download finishes and is unregistered in onDestroy.
 */
package com.dordazo.discussionModule;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.discussionModule.Adapter.AdapterDiscussionAttachment;
import com.dordazo.discussionModule.Adapter.SliderImageViewPager;
import com.dordazo.galleryModule.GalleryListActivity;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionAttachment extends ParentAppCompatActivity {
	ListView lvDiscussionAttachment;
	/**
	 * Parsed extra; stays null if the extra is missing or malformed, and the image branch reads
	 * it.
	 */
	private JSONArray newJson;
	private boolean downloadReceiverRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discussion_attachment);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		CommonUtil.eventCall("Attachments detail page");
		registerReceiver(onComplete, new IntentFilter("5"));
		lvDiscussionAttachment = (ListView) findViewById(R.id.lvDiscussionAttachment);
		if (getIntent().hasExtra("attachmentArray")) {
			try {
				newJson = new JSONArray(getIntent().getStringExtra("attachmentArray"));
				setAttachmentFromDiscussionDetails(newJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		lvDiscussionAttachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				JSONObject jsonobject = (JSONObject) adapterView.getItemAtPosition(position);
				// attachment_type is trimmed and compared case-insensitively, so " Images "
				// matches. A missing type reads as "" and falls to the download path.
				if (!TextUtils.isEmpty(jsonobject.optString("attachment_type").trim()) && jsonobject.optString("attachment_type").trim().equalsIgnoreCase("images")) {
					Intent intent = new Intent(DiscussionAttachment.this, SliderImageViewPager.class);
					// The full array is passed so the slider can page through every attachment;
					// attachment_file names the tapped one.
					intent.putExtra("path", newJson.toString());
					intent.putExtra("attachment_file", jsonobject.optString("attachment_file"));
					startActivity(intent);
				} else {
					downloadImage(jsonobject);
				}
			}
		});
	}

	public void setAttachmentFromDiscussionDetails(JSONArray attachmentsArray) {
		AdapterDiscussionAttachment adapterDiscussionAttachment = new AdapterDiscussionAttachment(DiscussionAttachment.this, attachmentsArray);
		lvDiscussionAttachment.setAdapter(adapterDiscussionAttachment);
	}

	public void downloadImage(JSONObject jsonObject) {

		try {
			// Spaces are percent-encoded before Uri.parse; other characters are left as they are.
			String opath = jsonObject.optString("attachment_url").replace(" ", "%20");
			// Local folder is the discussion base path plus the stored posted_by value plus a
			// slash. With nothing stored, files sit directly in the base folder.
			String setDiscussionAppPath = CommonUtil.setDiscussionPath() + SharedPreferenceUtil.getString("posted_by", "") + "/";
			File myMovies = new File(setDiscussionAppPath);
			File mymoviefile = new File(myMovies, jsonObject.optString("attachment_file"));
			// A file name resolving outside that folder, such as one starting with "../", is
			// dropped without any message.
			if (!isInsideFolder(myMovies, mymoviefile)) {
				return;
			}
			// An existing local copy is opened instead of being downloaded again.
			if (mymoviefile.exists()) {
				openImage(DiscussionAttachment.this, mymoviefile);

			} else {

				Uri Download_Uri = Uri.parse(opath);
				DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
				request.setTitle(getResources().getString(R.string.app_name));
				request.setDescription(getString(R.string.file_is_being_downloaded));
				request.allowScanningByMediaScanner();
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				if (!myMovies.isDirectory()) {
					myMovies.mkdirs();
				}
				// The download goes under public external storage, with getDiscussionPath plus
				// posted_by as the directory and attachment_file as the name. A later tap finds it
				// through exists() only when this path and mymoviefile agree.
				request.setDestinationInExternalPublicDir(CommonUtil.getDiscussionPath(this) + SharedPreferenceUtil.getString("posted_by", ""), jsonObject.optString("attachment_file"));
				DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
				downloadManager.enqueue(request);
				Toast.makeText(DiscussionAttachment.this, R.string.download_started_, Toast.LENGTH_SHORT).show();
				RegisterReceiver();
			}

		} catch (Exception e) {
			// Any failure, including the IOException from resolving canonical paths, is only
			// printed.
			e.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths, which resolve "..". The separator is required after the base so
	 * that a sibling such as /a/bc is not taken as inside /a/b.
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * On completion the adapter is rebuilt from the original extra, not from anything carried in
	 * the broadcast.
	 */
	BroadcastReceiver onComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (getIntent().hasExtra("attachmentArray")) {
				try {
					Toast.makeText(DiscussionAttachment.this, R.string.download_completed, Toast.LENGTH_SHORT).show();
					newJson = new JSONArray(getIntent().getStringExtra("attachmentArray"));
					setAttachmentFromDiscussionDetails(newJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Listens for DownloadManager completions; called after each enqueue.
	 */
	public void RegisterReceiver() {
		if (downloadReceiverRegistered) {
			return;
		}
		downloadReceiverRegistered = true;
		IntentFilter intentFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(onComplete, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(onComplete);
	}


	/**
	 * Opening a local file is delegated to GalleryListActivity.
	 */
	public void openImage(Activity activity, File DBFile) {
		GalleryListActivity.openImage(activity, DBFile);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up finishes the screen directly, with no confirmation.
				DiscussionAttachment.this.finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
