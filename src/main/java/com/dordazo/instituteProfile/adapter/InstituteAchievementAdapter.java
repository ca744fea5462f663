/*
 * Shows achievement images from a list of URLs, loading each into its row with Picasso and opening
 * a gallery screen when a row is tapped. The adapter keeps the caller's URL list by reference, so
 * item count and binding always read its current contents. Each tap rebuilds one shared
 * DownloadFileModel list from every URL, in list order. That list is sent with the tapped adapter
 * position, so the gallery opens on the tapped image.
 */
package com.dordazo.instituteProfile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.instituteProfile.MyGalleryOpenViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InstituteAchievementAdapter extends RecyclerView.Adapter<InstituteAchievementAdapter.AchievementViewHolder> {
    private Context mcontext;

    /**
     * Assigned in the constructor without copying, so later changes by the caller are seen on the
     * next count or bind.
     */
    private List<String> mAchievementList;

    /**
     * Shared by all rows and reused across taps; its contents are only meaningful right after a
     * tap has rebuilt them.
     */
    private List<DownloadFileModel> downloadFileModelList = new ArrayList<>();


    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_InstituteAchieve)
        ImageView img_InstituteAchieve;

        View view;

        public AchievementViewHolder(View view) {
            super(view);
            this.view = view;
            // Fills img_InstituteAchieve by id; this must happen before onBindViewHolder uses the
            // field.
            ButterKnife.bind(this, view);

        }
    }

    public InstituteAchievementAdapter(Context mcontext, List<String> achievementModelList) {
        this.mcontext = mcontext;
        this.mAchievementList = achievementModelList;
    }

    @Override
    public InstituteAchievementAdapter.AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_achievement, parent, false);

        return new InstituteAchievementAdapter.AchievementViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InstituteAchievementAdapter.AchievementViewHolder holder, final int position) {


        // The position indexes the URL list directly, so the list must not shrink without
        // notifying the adapter, or get throws IndexOutOfBoundsException.
        String imageURL = mAchievementList.get(position);

        String fileName = URLUtil.guessFileName(imageURL, null, null);
        String fileExt = CommonUtils.getFileExt(fileName);
        // The gallery list is rebuilt from all URLs when an item is tapped, so it always matches
        // the item order.

        Picasso.with(mcontext)
                .load(mAchievementList.get(position))
                .placeholder(mcontext.getResources().getDrawable(R.drawable.ic_launcher))
                .into(holder.img_InstituteAchieve);
        // Each bind replaces the listener, which keeps the position from that bind.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadFileModelList.clear();
                for (String url : mAchievementList) {
                    String name = URLUtil.guessFileName(url, null, null);
                    // Each entry holds the name URLUtil guesses from the URL, an empty second
                    // value, the extension CommonUtils takes from that name, and the URL itself.
                    downloadFileModelList.add(new DownloadFileModel(name, "", CommonUtils.getFileExt(name), url));
                }
                Intent intent = new Intent(mcontext, MyGalleryOpenViewActivity.class);
                // Passes the rebuilt list with the adapter position as the start index; the
                // cast works only because the field is created as an ArrayList.
                intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
                intent.putExtra("position", position);
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per URL; an empty list shows no rows.
        return mAchievementList.size();
    }


}
