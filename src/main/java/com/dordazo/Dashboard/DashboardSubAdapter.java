package com.dordazo.Dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordazo.R;

import java.util.List;

/**
 * The tiles of one dashboard section, in its grid: icon, name and unread count. A tap hands the
 * tile's icon id to the listener.
 */
public class DashboardSubAdapter extends BaseAdapter {

    public interface OnOptionSelectedListener {
        void onOptionSelected(int optionResourceId);
    }

    private final Activity mActivity;
    private final List<DashboardElementSubModel> mOptions;
    private final OnOptionSelectedListener mListener;

    public DashboardSubAdapter(Activity activity, List<DashboardElementSubModel> options, OnOptionSelectedListener listener) {
        this.mActivity = activity;
        this.mOptions = options;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.element_dashboard_option, parent, false);
        }
        final DashboardElementSubModel option = mOptions.get(position);
        ((ImageView) view.findViewById(R.id.imgOptionIcon)).setImageResource(option.getOptionResourceId());
        ((TextView) view.findViewById(R.id.txtOptionName)).setText(option.getOptionName());
        TextView txtOptionCount = view.findViewById(R.id.txtOptionCount);
        // Counts above 99 show as "99+"; zero hides the badge.
        if (option.getNotificationCount() > 0) {
            txtOptionCount.setVisibility(View.VISIBLE);
            txtOptionCount.setText(option.getNotificationCount() > 99 ? "99+" : String.valueOf(option.getNotificationCount()));
        } else {
            txtOptionCount.setVisibility(View.GONE);
        }
        view.setOnClickListener(v -> mListener.onOptionSelected(option.getOptionResourceId()));
        return view;
    }
}
