/*
 * Shows leave attachments as thumbnails, one per URL, and opens a gallery screen at the tapped
 * item. onBindViewHolder loads each URL into the row image with Picasso and sets a click listener
 * on the row. A click rebuilds downloadFileModelList from every URL, then starts
 * MyGalleryOpenViewActivity with that list and the tapped position as extras.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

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

public class HrmsLeaveAttachementListAdapter extends RecyclerView.Adapter<HrmsLeaveAttachementListAdapter.AchievementViewHolder> {
    /**
     * Kept by reference; each URL is both a row's thumbnail source and one gallery entry.
     */
    private List<String> mAttachmentUrls;
    /**
     * Rebuilt from the full URL list, in position order, each time an attachment is tapped.
     */
    private List<DownloadFileModel> downloadFileModelList = new ArrayList<>();
    private Context mcontext;

    public HrmsLeaveAttachementListAdapter(Context mcontext, List<String> mAttachmentUrls) {

        this.mcontext = mcontext;
        this.mAttachmentUrls = mAttachmentUrls;
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_achievement, parent, false);
        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AchievementViewHolder holder, final int position) {
        String url = mAttachmentUrls.get(position);
        // The name is guessed from the URL alone, because no content disposition or MIME type is
        // passed.
        String filename = URLUtil.guessFileName(url, null, null); //filename.jpeg

        String ext = CommonUtils.getFileExt(filename); //jpeg




        // The launcher icon is shown as a placeholder while Picasso loads the image from the URL.
        Picasso.with(mcontext).load(mAttachmentUrls.get(position)).placeholder(mcontext.getResources().getDrawable(R.drawable.ic_launcher)).into(holder.img_InstituteAchieve);

        // Set again on every bind, replacing the listener from the row's earlier use; position is
        // final, so each listener opens the index it was bound with.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mcontext, MyGalleryOpenViewActivity.class);
                // Passes every attachment in position order, so the adapter position is the gallery index.
                // The empty second argument is passed as given; the extension is derived from the guessed
                // filename, not from the server.
                downloadFileModelList.clear();
                for (String itemUrl : mAttachmentUrls) {
                    String itemName = URLUtil.guessFileName(itemUrl, null, null);
                    downloadFileModelList.add(new DownloadFileModel(itemName, "", CommonUtils.getFileExt(itemName), itemUrl));
                }
                // Casting to ArrayList selects the putExtra overload for the list; attachmentdata
                // and position are the keys the gallery screen must read the extras under.
                mIntent.putExtra("attachmentdata", (ArrayList) downloadFileModelList);
                mIntent.putExtra("position", position);
                mcontext.startActivity(mIntent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mAttachmentUrls.size();
    }

    /**
     * Keeps the row's root view in view, so the click listener covers the whole row rather than
     * just the image.
     */
    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_InstituteAchieve)
        ImageView img_InstituteAchieve;
        View view;

        public AchievementViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
