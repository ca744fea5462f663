/*
 * Supplies album rows to an AdapterView from a JSONArray of album objects. getView reuses row
 * views through a holder kept in each view's tag. It fills the title and creator text, shows the
 * image count from imageDetails, and loads the first image with Glide, falling back to a
 * placeholder when there is none. updateReplaceAlbums swaps the whole array and updateAdapter
 * appends to it. Both post their change to the UI thread and then notify, so the data getView
 * reads only changes on that thread.
 */
package com.dordazo.galleryModule;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dordazo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the adapter class
 */

public class GalleryAlbumListAdapter extends BaseAdapter {

    /**
     * Used to get the layout inflater, to run updates on the UI thread, and to reach the
     * application for Glide.
     */
    Activity activity;
    /**
     * The backing array. Each entry is read as a JSON object; for an entry that is not one,
     * optJSONObject and so getItem return null.
     */
    JSONArray data;

    private Cursor cursor;

    private LayoutInflater inflater = null;
    private String TAG="GalleryAlbumListAdapter";
    /**
     * The last nonzero measured width of a thumbnail, shared across all rows and used as every
     * card's height. It stays 0 until some row's thumbnail has been measured.
     */
    private int height;


    /**
     * This is default constructor of an class;
     *
     *  @param activity :: activity object
     *  @param data :: json array as a dataSet
     */
    public GalleryAlbumListAdapter(Activity activity , JSONArray data) {
        this.data = data;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the array length, so entries appended by updateAdapter appear once
        // notifyDataSetChanged runs.
        return data.length();
    }

    @Override
    public Object getItem(int position) {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so IDs do not stay with an album when the array is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumViewHolder holder;

        // A row is inflated only when there is no view to recycle. A recycled view already carries
        // its holder in the tag, which skips the findViewById calls.
        if (convertView == null) {

            // Inflating with a null parent means layout params declared on the XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.element_gallery_list, null);
            holder = new AlbumViewHolder();

            holder.tvElementGalleryTitle = (TextView) convertView.findViewById(R.id.tvElementGalleryTitle);
            holder.tvElementGalleryTotalMaterial = (TextView) convertView.findViewById(R.id.tvElementGalleryTotalMaterial);
            holder.tvElementGalleryCreator = (TextView) convertView.findViewById(R.id.tvElementGalleryCreator);
            holder.ivElementGalleryImageThumbnail = (ImageView) convertView.findViewById(R.id.ivElementGalleryImageThumbnail);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar) ;
            holder.llElementGallery = (CardView) convertView.findViewById(R.id.llElementGallery) ;

            convertView.setTag(holder);
        } else {

            holder = (AlbumViewHolder) convertView.getTag();
        }

        final JSONObject object = data.optJSONObject(position);


        // A view not yet laid out reports width 0; skipping it keeps the previous value. Example:
        // once a thumbnail measures 320 px, each later card is set to 320 px tall until another
        // nonzero width is seen.
        if (holder.ivElementGalleryImageThumbnail.getMeasuredWidth()!= 0){
            height = holder.ivElementGalleryImageThumbnail.getMeasuredWidth();
        }
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        holder.llElementGallery.setLayoutParams(layoutParams);

        /**
         * Setting data to the view.....
         */
        holder.tvElementGalleryTitle.setText(object.optString("name"));
        holder.tvElementGalleryCreator.setText("By : "+object.optString("creator_name"));

        // Without imageDetails the count shows "(0)" and the thumbnail shows the placeholder
        // with the progress bar hidden.
        if((object.optJSONObject("imageDetails")) != null){

            // optString gives an empty string when totalImages is missing, and the value is shown
            // as is, without the parentheses of the "(0)" fallback.
            holder.tvElementGalleryTotalMaterial.setText(object.optJSONObject("imageDetails").optString("totalImages"));

            // The placeholder branch is taken both when images is absent and when it is an empty
            // array.
            if(object.optJSONObject("imageDetails").optJSONArray("images") != null && object.optJSONObject("imageDetails").optJSONArray("images").length() > 0){

                try {

                    // The first image's name value is the load source. Passing the application
                    // ties the request to the app's lifecycle rather than this activity's.
                    Glide.with(activity.getApplication())
                            .load(object.optJSONObject("imageDetails").
                                    optJSONArray("images").getJSONObject(0).
                                    optString("name"))
                            .listener(new RequestListener<Drawable>() {
                                // Both callbacks hide the spinner, so it goes away whether the
                                // load succeeds or fails. Returning false lets Glide still put the
                                // result or its error drawable into the ImageView.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.ivElementGalleryImageThumbnail);
                } catch (JSONException e) {
                    // getJSONObject(0) throws when the first element is not an object. The load is
                    // then never started, and the progress bar keeps whatever visibility the
                    // recycled row had.
                    e.printStackTrace();
                }
            }else{

                // Clearing cancels any load still pending on this recycled ImageView, so an image
                // requested for an earlier row cannot replace the placeholder set below.
                Glide.with(activity.getApplication()).clear(holder.ivElementGalleryImageThumbnail);
                holder.progressBar.setVisibility(View.GONE);
                holder.ivElementGalleryImageThumbnail.setImageResource(R.drawable.image_place);
            }
        }else {

            holder.tvElementGalleryTotalMaterial.setText("(0)");
            Glide.with(activity.getApplication()).clear(holder.ivElementGalleryImageThumbnail);
            holder.progressBar.setVisibility(View.GONE);
            holder.ivElementGalleryImageThumbnail.setImageResource(R.drawable.image_place);
        }

        return convertView;
    }

    /**
     * This is method used to replace all the albums
     *
     *  @param albums :: json array of albums
     */
    public void updateReplaceAlbums(final JSONArray albums){

        // The swap and notifyDataSetChanged both run on the UI thread, where getView also reads
        // data, so callers may invoke this from a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The adapter keeps the given array itself, so later appends through updateAdapter
                // write into that same array.
                data = albums;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * This is method used to dynamic updating the adapter
     *
     *  @param albums :: json array of albums to append
     */
    public void updateAdapter(final JSONArray albums){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // albums is read when the Runnable runs, not when it is posted, so changes made to
                // it in between are included.
                for(int i=0 ; i<albums.length(); i++){
                    try {

                        // Entries are added to the current data array in place, so any other
                        // holder of that array sees them. An entry that is not a JSON object
                        // throws, is logged and skipped, and the remaining entries are still
                        // appended.
                        data.put(albums.getJSONObject(i));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * This is album view holder class
     */
    private class AlbumViewHolder {

        /**
         * Views of one row, looked up once at inflation and reused each time the row is recycled.
         */
        private TextView tvElementGalleryTitle;
        private TextView tvElementGalleryTotalMaterial;
        private TextView tvElementGalleryCreator;
        private ImageView ivElementGalleryImageThumbnail;
        private ProgressBar progressBar;
        /**
         * Typed as a CardView; getView resizes the row through this reference.
         */
        private CardView llElementGallery;

    }
}
