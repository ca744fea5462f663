/*
 * Adapts a list of NavDrawerItem rows to a ListView. getView inflates drawer_list_item only when
 * no recycled row is given, then fills it with the item's icon and title. navDrawerListAdapter
 * swaps in a whole new list and triggers a redraw.
 */
package com.dordazo.activityAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.common.NavDrawerItem;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer: an icon and a title. DrawerActivity reads the clicked row's
 * R.id.title text to decide which screen to open.
 */
public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so getCount, getItem and getView read whichever list was
     * passed in last.
     */
    private ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    /**
     * Replaces the rows, for example after the rights changed, and redraws the list.
     */
    public void navDrawerListAdapter(ArrayList<NavDrawerItem> navDrawerItems) {
        this.navDrawerItems = navDrawerItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; the id is simply the row's current position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field is set again below because it may
        // still show an earlier item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }

        ImageView imgIcon = convertView.findViewById(R.id.icon);
        TextView txtTitle = convertView.findViewById(R.id.title);

        NavDrawerItem item = navDrawerItems.get(position);
        // An icon of -1 marks an item without an icon. INVISIBLE rather than GONE keeps the icon's
        // space, so the title does not shift.
        if (item.getIcon() != -1) {
            imgIcon.setImageResource(item.getIcon());
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setVisibility(View.INVISIBLE);
        }
        txtTitle.setText(item.getTitle());

        return convertView;
    }
}
