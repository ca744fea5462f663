/*
 * ListView adapter that shows role names with checkboxes and keeps the chosen sub-role ids as
 * strings in its own list. getView redraws each row's check state from that list. Tapping a name
 * adds or removes its id and refreshes the whole list, and getSelectedRoleList hands the live
 * selection to the caller.
 */
package com.dordazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.RoleList;

import java.util.ArrayList;

public class CustomRoleListAdapter extends BaseAdapter {

    private static final String TAG = CustomRoleListAdapter.class.getSimpleName();
    private ArrayList<RoleList.DataBean> arrayList;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds sub-role ids as strings; the contains check before add keeps each id in the list at
     * most once.
     */
    private ArrayList<String> arrayListSelectedRole = new ArrayList<>();

    public CustomRoleListAdapter(Context context,
                                 ArrayList<RoleList.DataBean> arrayList) {
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A recycled row view is reused, so every view state below is set again on each call.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.element_select_class, viewGroup, false);
        }

        TextView tvElementFacultyName = view.findViewById(R.id.tvElementFacultyName);
        CheckBox cbElementClassName = view.findViewById(R.id.cbElementClassName);

        tvElementFacultyName.setVisibility(View.VISIBLE);
        cbElementClassName.setVisibility(View.VISIBLE);

        // The check is set in both branches, because a reused view would otherwise keep the
        // previous row's state.
        if (arrayListSelectedRole.contains(String.valueOf(arrayList.get(i).getSubrole_id()))) {
            cbElementClassName.setChecked(true);
        } else {
            cbElementClassName.setChecked(false);
        }

        tvElementFacultyName.setText(arrayList.get(i).getName());

        // Only taps on the name change the selection. For sub-role 7, the first tap adds "7" and a
        // second tap removes it.
        tvElementFacultyName.setOnClickListener(v -> {
            if (arrayListSelectedRole.contains(String.valueOf(arrayList.get(i).getSubrole_id()))) {
                arrayListSelectedRole.remove(String.valueOf(arrayList.get(i).getSubrole_id()));
            } else {
                arrayListSelectedRole.add(String.valueOf(arrayList.get(i).getSubrole_id()));
            }
            // Redraws every row so the checkbox reflects the new selection.
            notifyDataSetChanged();
            Logger.i(TAG, "getView: arrayList Roles >> " + arrayListSelectedRole);
        });

        return view;
    }

    public ArrayList<String> getSelectedRoleList() {
        return arrayListSelectedRole;
    }
}
