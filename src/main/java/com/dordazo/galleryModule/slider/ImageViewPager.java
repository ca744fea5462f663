/*
 * Shows a swipeable full-screen gallery of album entries passed in the launching intent, with one
 * page per JSON entry. onCreate parses the "path" extra, may reshape it through the CommonUtil
 * gallery-array helpers depending on ad rights and connectivity, and hands the result to
 * ImagePagerAdapter. Each page calls checkDownloadPath, which shows the local copy from the album
 * folder if there is one, or else enqueues a DownloadManager request and shows a Picasso thumbnail
 * meanwhile. Entries that are not JSON objects become native-ad pages. The share menu reads the
 * index kept in position1, and the back result depends on the checkDownloaded flag.
 */
package com.dordazo.galleryModule.slider;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.widget.TouchImageView;
import com.dordazo.galleryModule.GalleryListActivity;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewPager extends ParentAppCompatActivity {
	/**
	 * Entries shown by the pager; stays null if the "path" extra is absent or fails to parse.
	 */
	private JSONArray dataArray;
	private ImagePagerAdapter imagePagerAdapter;
	/**
	 * Reassigned in every instantiateItem, so it holds the view of the most recently created page,
	 * not necessarily the page on screen.
	 */
	private TouchImageView imageView;
	private ImageView displayedImage;
	private DownloadManager downloadManager;
	/**
	 * position is the page to open first; position1 is the index the share action uses, starting
	 * one below position until onPageScrolled overwrites it.
	 */
	int position, position1;
	private Long enqueue;
	String albumName;
	/**
	 * Set once any download has been enqueued; onBackPressed then returns RESULT_OK to the caller.
	 */
	boolean checkDownloaded = false;
	private RelativeLayout ad_view_container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pager);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ad_view_container=findViewById(R.id.ad_view_container);
		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

		// Read through getExtras(), so the launching intent must carry an extras bundle.
		position = getIntent().getExtras().getInt("position");
		position1 = getIntent().getExtras().getInt("position")-1;
		if (getIntent().getStringExtra("path") != null) {
			try {
				albumName = getIntent().getStringExtra("albumName");
				JSONArray array = new JSONArray(getIntent().getStringExtra("path"));
				boolean arrayUpdated = getIntent().getBooleanExtra("arrayUpdated", false);
				DatabaseUtils utils = new DatabaseUtils();
				RightsResponseObj rightsObj = utils.getCurrentRights();
				// Four cases: with the ad flag "0" and internet, an already-updated array is used
				// as is, otherwise it goes through updateGallaryArray; in all other cases an
				// updated array goes through reupdateGallaryArray and a plain one is used as is.
				if (rightsObj != null && rightsObj.getAd_image_view_pager().equalsIgnoreCase("0") && CommonUtil.isInternetAvailabel(this)) {
					if (arrayUpdated) {
						dataArray = array;
					} else {
						dataArray = com.dordazo.classroom.utill.CommonUtil.updateGallaryArray(array);
					}
				}else{
					if (arrayUpdated) {
						dataArray = com.dordazo.classroom.utill.CommonUtil.reupdateGallaryArray(array);
					}else {
						dataArray=array;
					}
				}

				imagePagerAdapter=new ImagePagerAdapter(this, dataArray);
				viewPager.setAdapter(imagePagerAdapter);
				// Keeps one page on each side of the current one, so instantiateItem runs for
				// neighbours and can start their downloads early.
				viewPager.setOffscreenPageLimit(1);
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						// Fires repeatedly while dragging with the left visible page, so title and
						// position1 follow it; for example, page index 2 of 10 shows "3/10".
						getSupportActionBar().setTitle((position + 1) + "/" + dataArray.length());
						position1 = position;
					}

					@Override
					public void onPageSelected(int position) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});

				// Called after the adapter is set so the index is resolved against dataArray.
				viewPager.setCurrentItem(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_exam_wise, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			onBackPressed();
		} else if (itemId == R.id.exam_share) {
			JSONObject jobj = dataArray.optJSONObject(position1);
			if (jobj != null) {
				// Builds the same path checkDownloadPath checks: gallery path, album name, "/", then
				// the file name guessed from the entry URL, so the shared Uri points at the local
				// copy.
				String localPath = com.dordazo.classroom.utill.CommonUtil.getGalleryPath(this) + getIntent().getStringExtra("albumName") + "/" + URLUtil.guessFileName(jobj.optString("name"), null, MimeTypeMap.getFileExtensionFromUrl(jobj.optString("name")));
				shareImages(Uri.fromFile(new File(localPath)));
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public void shareImages(Uri imageUri) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		startActivity(Intent.createChooser(share, getString(R.string.share_image)));

	}


	/**
	 * Builds each page on demand from the JSON array; pages are plain RelativeLayouts that are
	 * added to and removed from the container directly.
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
		public Object instantiateItem(ViewGroup container, final int position) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout mainLayout;
			// Only JSON object entries get a media page; any other entry type falls through to an
			// ad page.
			if (images.optJSONObject(position) != null) {
				// A fixed 100 by 100 pixel play icon centred over the image, hidden until
				// checkDownloadPath finds a local video.
				final RelativeLayout.LayoutParams vParams = new RelativeLayout.LayoutParams(100, 100);
				vParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				vParams.addRule(RelativeLayout.CENTER_VERTICAL);
				mainLayout = new RelativeLayout(activity);
				mainLayout.setLayoutParams(params);

				imageView = new TouchImageView(activity);
				final TouchImageView pageImageView = imageView;
				imageView.setLayoutParams(params);
				final ImageView playVideo = new ImageView(activity);
				playVideo.setLayoutParams(vParams);
				playVideo.setImageResource(R.drawable.gallery_video);
				playVideo.setVisibility(View.GONE);

				// The initial call passes false, so it only loads a preview; the click below
				// passes true to open a local video.
				checkDownloadPath(activity, images.optJSONObject(position), imageView, getIntent().getStringExtra("albumName"), false, playVideo);

				playVideo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checkDownloadPath(activity, images.optJSONObject(position), pageImageView, getIntent().getStringExtra("albumName"), true, playVideo);

					}
				});


				mainLayout.addView(imageView);
				mainLayout.addView(playVideo);

				container.addView(mainLayout, 0);
			} else {
				mainLayout = new RelativeLayout(activity);
				mainLayout.setLayoutParams(params);

				ImageView adimgview = new ImageView(activity);
				adimgview.setLayoutParams(params);
				adimgview.setClickable(false);
				adimgview.setVisibility(View.VISIBLE);
				adimgview.setBackgroundResource(R.drawable.adv_image);
				mainLayout.addView(adimgview);
				com.dordazo.classroom.utill.CommonUtil.showNativeAd(mainLayout,activity,adimgview,getString(R.string.image_view_pager_list_placement_id));

				container.addView(mainLayout, 0);

			}

			// The returned layout is the page key; isViewFromObject matches it by identity and
			// destroyItem removes it.
			return mainLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Resolves one entry to a local file in the album folder named by galleryFileName, showing it
	 * if present and downloading it if not; playVideo visibility follows the entry's "type".
	 */
	public void checkDownloadPath(Activity activity, JSONObject jsonObject, ImageView ivElementDetails, String galleryFileName, boolean videoIntent, ImageView playVideo) {

		String galleryFile = com.dordazo.classroom.utill.CommonUtil.getGalleryPath(this) + galleryFileName;
		File folder = new File(galleryFile);

		// mkdir creates only the last folder level, so this relies on the gallery root already
		// existing.
		if (!folder.exists()) {
			folder.mkdir();
		}

		if (jsonObject != null) {
			File file = new File(folder, URLUtil.guessFileName(jsonObject.optString("name"), null, MimeTypeMap.getFileExtensionFromUrl(jsonObject.optString("name"))));
			if (file.exists()) {
				// Opens the video only on a tap and only when the file is already local; a tap on
				// an entry not yet downloaded takes the else branch and enqueues it again.
				if (videoIntent && jsonObject.optString("type").equalsIgnoreCase("video")) {
					GalleryListActivity.openImage(activity, file);
				}

				if (jsonObject.optString("type").equalsIgnoreCase("video")) {
					playVideo.setVisibility(View.VISIBLE);
				} else {
					playVideo.setVisibility(View.GONE);
				}

				if (jsonObject.optString("type").equalsIgnoreCase("image")) {
					final BitmapFactory.Options BitmapOptions = new BitmapFactory.Options();
					// Decodes at half width and height, a quarter of the pixels; for example,
					// 4000x3000 becomes 2000x1500.
					BitmapOptions.inSampleSize = 2; // 1/2 the original size
					Bitmap bm = BitmapFactory.decodeFile(file.toString(), BitmapOptions);
					ivElementDetails.setImageBitmap(bm);
				} else {
					// Every non-image type, video included, is shown as a mini video thumbnail.
					Bitmap thumb = ThumbnailUtils.createVideoThumbnail(file.toString(), MediaStore.Video.Thumbnails.MINI_KIND);
					ivElementDetails.setImageBitmap(thumb);
				}
			} else {
				checkDownloaded = true;
				// The download folder is built with setGalleryPath, while the existence check
				// above used getGalleryPath.
				String galleryFile1 = com.dordazo.classroom.utill.CommonUtil.setGalleryPath(this) + galleryFileName;
				File folder1 = new File(galleryFile1);

				if (!folder1.exists())
					folder1.mkdirs();
				Request request = new Request(Uri.parse(jsonObject.optString("name")));
				request.setTitle(getResources().getString(R.string.app_name));
				request.setDescription(getString(R.string.file_being_downloaded));
				request.setNotificationVisibility(Request.VISIBILITY_HIDDEN);
				request.allowScanningByMediaScanner();
				displayedImage = ivElementDetails;
				// The first argument is the directory under public external storage, and the file
				// name is guessed from the URL the same way as in the lookup.
				request.setDestinationInExternalPublicDir(galleryFile1, URLUtil.guessFileName(jsonObject.optString("name"), null, MimeTypeMap.getFileExtensionFromUrl(jsonObject.optString("name"))));
				downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
				enqueue = downloadManager.enqueue(request);

				// Shows the remote thumb_path while the full file downloads; both placeholder and
				// error use video_place for videos and progress_animation for anything else.
				Picasso.with(activity).load(jsonObject.optString("thumb_path")).placeholder((jsonObject.optString("type").equalsIgnoreCase("video")) ? ContextCompat.getDrawable(activity, R.drawable.video_place) : ContextCompat.getDrawable(activity, R.drawable.progress_animation)).error(!jsonObject.optString("type").equalsIgnoreCase("video") ? ContextCompat.getDrawable(activity, R.drawable.progress_animation) : ContextCompat.getDrawable(activity, R.drawable.video_place)).into(ivElementDetails);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onBackPressed() {
		// Reports RESULT_OK only when this screen enqueued at least one download.
		if (checkDownloaded)
			setResult(RESULT_OK);
		finish();
		super.onBackPressed();

	}
}
