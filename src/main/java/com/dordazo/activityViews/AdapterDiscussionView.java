/*
 * Adapts a JSONArray of discussion viewers for a ListView, one row per entry showing profile
 * picture, name and view time. Rows are recycled through a ViewHolder kept in the view's tag, and
 * each getView reads the JSONObject at its position.
 */
package com.dordazo.activityViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class AdapterDiscussionView extends BaseAdapter
{
    private Context context;
    private JSONArray data;
    private LayoutInflater inflater = null;

    public AdapterDiscussionView(Context context, JSONArray data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.data.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject returns null for a position that does not hold a JSON object.
        return this.data.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable if the array changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates and caches child views only when there is no recycled row to reuse.
        if (view == null) {
            view = this.inflater.inflate(R.layout.element_discussion_view, viewGroup, false);
            viewHolder = new ViewHolder();



            viewHolder.cvDiscussionViewPic = (CircleImageView1) view.findViewById(R.id.cvDiscussionViewPic);
            viewHolder.etDiscussionViewName = (TextView) view.findViewById(R.id.etDiscussionViewName);
            viewHolder.etDiscussionViewTime = (TextView) view.findViewById(R.id.etDiscussionViewTime);


            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder)view.getTag();

        // An empty or whitespace-only "profile_pic" gets the placeholder directly. Setting it
        // explicitly keeps a recycled row from showing the previous viewer's picture, and
        // Picasso's error image is the same drawable.
        if(!this.data.optJSONObject(i).optString("profile_pic").trim().equalsIgnoreCase(""))
        {
            Picasso.with(this.context).load(this.data.optJSONObject(i).optString("profile_pic")).
                    error(R.drawable.ic_user_class).into(viewHolder.cvDiscussionViewPic);
        }
        else
        {
            viewHolder.cvDiscussionViewPic.setImageResource(R.drawable.ic_user_class);
        }

        viewHolder.etDiscussionViewName.setText(this.data.optJSONObject(i).optString("name"));
        // The view time is shown after a localized label and a single space.
        viewHolder.etDiscussionViewTime.setText(context.getString(R.string.view_time)+" "+this.data.optJSONObject(i).optString("view_time"));
        return view;
    }

    private class ViewHolder
    {
        CircleImageView1 cvDiscussionViewPic;
        TextView etDiscussionViewName,etDiscussionViewTime;
    }
}
