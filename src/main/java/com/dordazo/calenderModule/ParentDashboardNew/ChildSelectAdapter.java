/*
 * Lists a parent's children in a BaseAdapter-backed list. Each row shows the child's photo, loaded
 * with Picasso with a default user drawable on error, and the child's name. A profile icon on the
 * row opens UserProfileActivity for that child, with a flag marking that it was opened by a
 * parent. Rows are recycled through a small view holder stored as the view's tag.
 */
package com.dordazo.calenderModule.ParentDashboardNew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordazo.DataUtils.ChildResponseObj;
import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChildSelectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ChildResponseObj> childResponseObjList;
    private Context context;

    public ChildSelectAdapter(Context context, List<ChildResponseObj> childResponseObjList) {
        this.context = context;
        this.childResponseObjList = childResponseObjList;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        // A null or empty list yields zero rows instead of throwing.
        if (childResponseObjList != null && childResponseObjList.size() > 0)
            return childResponseObjList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ChildResponseObj, so callers must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ChildSelectViewHolder holder;
        // A null view means a new row: inflate it and cache its child views in a holder. A
        // recycled row gets its holder back from the tag instead.
        if (view == null) {
            view = inflater.inflate(R.layout.element_child_select, viewGroup, false);
            holder = new ChildSelectViewHolder();
            holder.civChildPic = (CircleImageView1) view.findViewById(R.id.civChildPic);
            holder.tvChildName = (TextView) view.findViewById(R.id.tvChildName);
            holder.ivChildProfile = (ImageView) view.findViewById(R.id.ivChildProfile);

            view.setTag(holder);
        } else {
            holder = (ChildSelectViewHolder) view.getTag();
        }

        // The listener is set again on every bind so that a recycled row opens the child at the
        // current index i, not the one it first showed.
        holder.ivChildProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,UserProfileActivity.class);
                intent.putExtra("STUDENT_NAME",childResponseObjList.get(i).getStudent_name());
                intent.putExtra("STUDENT_ID",childResponseObjList.get(i).getStudent_id());
                // The string "1" tells the profile screen that a parent opened it.
                intent.putExtra("OPEN_AS_A_PARENT","1");
                context.startActivity(intent);
            }
        });

        // The photo and name are rebound each time so that a recycled row never keeps the previous
        // child's image or text.
        Picasso.with(context).load(childResponseObjList.get(i).getProfile_pic()).error(R.drawable.user).into(holder.civChildPic);
        holder.tvChildName.setText(childResponseObjList.get(i).getStudent_name());


        return view;
    }

    /**
     * Holds the row's views so getView skips findViewById on reuse.
     */
    private class ChildSelectViewHolder {
        CircleImageView1 civChildPic;
        TextView tvChildName;
        ImageView ivChildProfile;
    }

}
