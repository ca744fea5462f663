/*
 * Shows one row per recipient of a message, with name, time delivered, time seen and profile
 * picture, read from a JSON array. Rows are taken straight from the array by position: the array's
 * length is the item count, and each element is read again every time its row is bound. Each
 * holder binds its fields by view id when it is created, and onBindViewHolder fills them. The
 * current socket user is labelled "You", an empty time shows "-", and an empty picture value falls
 * back to the default image.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessageInfoUsersAdapter extends RecyclerView.Adapter<CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder> {
    private Context mContext;
    /**
     * Only the reference passed to the constructor is kept, so getItemCount and onBindViewHolder
     * read whatever the array holds at that moment.
     */
    private JSONArray mJsonArray;

    public CustomMessageInfoUsersAdapter(Context mContext, JSONArray jsonArray)
    {
        this.mJsonArray = jsonArray;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_message_info_users_item, viewGroup, false);
        return new InboxTopicUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxTopicUserViewHolder inboxTopicUserViewHolder, int i) {
        try {
            // get throws JSONException for an index outside the array; the catch below only prints
            // it, so a recycled row keeps the values it showed before.
            JSONObject jsonObject = (JSONObject) mJsonArray.get(i);
            // The comparison ignores case; a match with the socket user id shows "You" instead of
            // the "un" value.
            if (jsonObject.optString("uid").equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                inboxTopicUserViewHolder.txtUserName.setText("You");
            } else {
                inboxTopicUserViewHolder.txtUserName.setText(jsonObject.optString("un"));
            }

            // A missing or empty "dd" or "sd" shows "-" instead of being passed to the timestamp
            // converter.
            if (jsonObject.optString("dd").length() == 0)
                inboxTopicUserViewHolder.txtDeliveryAtData.setText("-");
            else
                inboxTopicUserViewHolder.txtDeliveryAtData.setText(CommonUtils.convertTimeStampIntoTimeAndDay(jsonObject.optString("dd")));
            if (jsonObject.optString("sd").length() == 0)
                inboxTopicUserViewHolder.txtSeenAtData.setText("-");
            else
                inboxTopicUserViewHolder.txtSeenAtData.setText(CommonUtils.convertTimeStampIntoTimeAndDay(jsonObject.optString("sd")));
            // With an empty "pp" no Glide load runs; any pending load is cleared and the default
            // picture is shown instead.
            if (jsonObject.optString("pp").length() != 0) {
                // These defaults cache both the source and the resized image on disk and request a
                // 1024 by 1024 pixel size. They show the default user picture while loading and on
                // error, and center-crop the image into the circular view.
                Glide
                        .with(mContext)
                        .applyDefaultRequestOptions(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .override(1024)
                                        .placeholder(R.drawable.ic_user_class)
                                        .error(R.drawable.ic_user_class)
                                        .centerCrop()
                        ).load(jsonObject.optString("pp"))
                        .into(inboxTopicUserViewHolder.imgProPic);
            } else {
                Glide.with(mContext).clear(inboxTopicUserViewHolder.imgProPic);
                inboxTopicUserViewHolder.imgProPic.setImageResource(R.drawable.ic_user_class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mJsonArray.length();
    }

    public class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtDeliveryAtData)
        TextView txtDeliveryAtData;
        @BindView(R.id.txtSeenAtData)
        TextView txtSeenAtData;

        public InboxTopicUserViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from this row's views, so they are ready before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
