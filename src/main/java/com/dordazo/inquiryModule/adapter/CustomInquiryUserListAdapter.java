/*
 * Supplies a spinner with one text row per inquiry user, showing the user's name. getView inflates
 * the single_spinner_item layout only when no recycled view is passed in, and stores an
 * InquiryRowHolder in the view's tag so later calls reuse its TextView lookup.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.model.InquiryUserList;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;

public class CustomInquiryUserListAdapter extends BaseAdapter {
    private ArrayList<InquiryUserList.InquiryUsersBean> arrayList;
    private LayoutInflater mLayoutInflater;


    /**
     * The caller's list is kept by reference, so later changes to it show up on the next redraw.
     */
    public CustomInquiryUserListAdapter(ArrayList<InquiryUserList.InquiryUsersBean> userList) {
        this.arrayList = userList;
        mLayoutInflater = LayoutInflater.from(MyApplication.getAppContext());

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public InquiryUserList.InquiryUsersBean getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InquiryRowHolder holder;
        // A null convertView means a new row is needed; otherwise the holder saved in its tag is
        // reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.single_spinner_item, parent, false);
            holder = new InquiryRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InquiryRowHolder) convertView.getTag();
        }
        InquiryUserList.InquiryUsersBean myItem = getItem(position);
        holder.textView.setText(myItem.getUser_name());
        return convertView;
    }

    public class InquiryRowHolder {
        TextView textView;

        public InquiryRowHolder(View convertView) {

            textView = convertView.findViewById(R.id.tvElementSpinnerItem);
        }
    }
}
