/*
 * Dialog fragment that lists phone numbers: it splits the comma-separated "phone" argument into
 * strings and shows them in a vertical RecyclerView through an InstituteCallListAdapter built on
 * the hosting activity. All work happens in onCreateView, each time the view is created.
 */
package com.dordazo.instituteProfile.activityDialogue;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.instituteProfile.adapter.InstituteCallListAdapter;

import java.util.ArrayList;

public class CallDialogueActivity extends DialogFragment {

    TextView txtMobileNumber;
    private InstituteCallListAdapter instituteCallListAdapter;
    private LinearLayoutManager layoutManager;
    RecyclerView rvPhoneNumList;
    /**
     * Backing list handed to the adapter; it lives on the fragment instance and is refilled in
     * onCreateView.
     */
    ArrayList<String> strAllCallList = new ArrayList<String>();

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, so data must
     * arrive through the arguments bundle instead.
     */
    public CallDialogueActivity(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.activity_call_dialogue, container, false);
        txtMobileNumber = view.findViewById(R.id.txtMobileNumber);
        rvPhoneNumList = view.findViewById(R.id.rvPhoneNumList);

        // Precondition: the fragment must be given arguments holding a "phone" string, since the
        // value is split with no null check.
        String phoneStr = getArguments().getString("phone");
        // No trimming is done, so "a, b" gives "a" and " b"; String.split also drops trailing
        // empties, so "a,b," gives two entries, not three.
        String strPhoneArr [] = phoneStr.split(",");

        // Refills the list from scratch, so a view created again on the same instance shows
        // each number once. An empty string gives one empty entry.
        strAllCallList.clear();
        for(int i=0;i<strPhoneArr.length;i++){
            strAllCallList.add(strPhoneArr[i]);
        }

        instituteCallListAdapter = new InstituteCallListAdapter(strAllCallList, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        // One number per row, stacked vertically.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPhoneNumList.setLayoutManager(layoutManager);
        rvPhoneNumList.setAdapter(instituteCallListAdapter);
        instituteCallListAdapter.notifyDataSetChanged();

        return view;
    }
}
