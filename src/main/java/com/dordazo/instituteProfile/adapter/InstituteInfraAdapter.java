/*
 * Binds each infrastructure URL from the caller's list to an image through Picasso. Each item's
 * click handler rebuilds a full list of download entries from every URL, with a file name and
 * extension taken from the URL. It then starts MyGalleryOpenViewActivity with that list under
 * "attachmentdata" and the tapped index under "position". The adapter keeps no state besides the
 * context and the list, so the gallery always reflects the list as it is at tap time.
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

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.instituteProfile.MyGalleryOpenViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image per infrastructure URL; tapping an item opens the gallery viewer over all the
 * infrastructure images at that item's position.
 */
public class InstituteInfraAdapter extends RecyclerView.Adapter<InstituteInfraAdapter.InfraViewHolder> {
    /**
     * Serves as the Picasso context, the source of the placeholder drawable and the starter of the
     * gallery activity.
     */
    private Context mContext;

    /**
     * Stored as passed, so binding, the item count and the gallery entries all read the caller's
     * own list.
     */
    private List<String> mInfrastructureList;

    public class InfraViewHolder extends RecyclerView.ViewHolder {
        ImageView img_InstituteInfra;

        View view;

        public InfraViewHolder(View view) {
            super(view);
            this.view = view;
            img_InstituteInfra = view.findViewById(R.id.img_InstituteInfra);
            // The profile only shows its pictures: the shared layout's delete icon stays hidden.
            view.findViewById(R.id.img_delete).setVisibility(View.GONE);
        }
    }

    public InstituteInfraAdapter(Context context, List<String> infrastructureList) {
        this.mContext = context;
        this.mInfrastructureList = infrastructureList;
    }

    @Override
    public InfraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params apply, while attachToRoot stays false because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_infra, parent, false);
        return new InfraViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InfraViewHolder holder, final int position) {
        // The launcher icon shows in the image view until Picasso has loaded the URL.
        Picasso.with(mContext)
                .load(mInfrastructureList.get(position))
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_launcher))
                .into(holder.img_InstituteInfra);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One gallery entry per list item, in list order, so the adapter position is the
                // gallery index.
                ArrayList<DownloadFileModel> downloadFileModelList = new ArrayList<>();
                for (String imageURL : mInfrastructureList) {
                    // With no content disposition or MIME type, the name comes from the URL path,
                    // so ".../lab.jpg" gives "lab.jpg".
                    String fileName = URLUtil.guessFileName(imageURL, null, null);
                    downloadFileModelList.add(new DownloadFileModel(fileName, "", CommonUtils.getFileExt(fileName), imageURL));
                }
                Intent intent = new Intent(mContext, MyGalleryOpenViewActivity.class);
                intent.putExtra("attachmentdata", downloadFileModelList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfrastructureList.size();
    }
}
