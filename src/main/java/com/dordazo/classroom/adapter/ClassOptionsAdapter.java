/*
 * Shows classroom options from a JSON array as clickable cards and turns a tap on a card into
 * navigation. Each element supplies an "option_title", which is used both as the label and for
 * routing, and an "option_id", which is used directly as the card's image resource.
 * onBindViewHolder wires each card to handleClickEvent. That method compares the title, ignoring
 * case, against known labels and starts the matching screen, in some cases with extras chosen from
 * the stored "role" preference. The "Announcement" option first opens a class picker built from
 * the current rights and keeps that class list in a field, so the picker's click handler can look
 * up the chosen entry.
 */
package com.dordazo.classroom.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.AnnounceClassResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.calenderModule.AttendanceActivity;
import com.dordazo.calenderModule.AttendenceView;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.Exam.StudentExamAnalysis;
import com.dordazo.calenderModule.Exam.TakeExamMarks;
import com.dordazo.calenderModule.HistoryAttendance;
import com.dordazo.calenderModule.StudentSelectActivity;
import com.dordazo.classroom.CreateClassRoomActivity;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.webview.AllWebViewUrlClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassOptionsAdapter extends RecyclerView.Adapter<ClassroomOptionHolder> {

    private LayoutInflater inflater;
    private Activity context;
    private JSONArray optionArray;
    /**
     * Filled by openDialogForClassSelection and read by its click handler. It stays null until the
     * announcement picker has been opened with rights present.
     */
    List<AnnounceClassResponseObj> announceClassResponseObjs = null;

    public ClassOptionsAdapter(Activity context, JSONArray myOptionsArray) {
        this.optionArray = myOptionsArray;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ClassroomOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.element_class_options, parent, false);
        ClassroomOptionHolder holder = new ClassroomOptionHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassroomOptionHolder holder, final int position) {
        JSONObject dataObj = optionArray.optJSONObject(position);
        holder.tvOptionTitle.setText(dataObj.optString("option_title"));
        // "option_id" carries a drawable resource id rather than a row key. optInt falls back to 0
        // when the key is absent.
        holder.ivOptionIcon.setImageResource(dataObj.optInt("option_id"));

        holder.llCalendarOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The element is looked up again by the position captured at bind time, so the
                // click goes to the entry that was bound to this card.
                handleClickEvent(optionArray.optJSONObject(position));

            }
        });


    }

    @Override
    public int getItemCount() {
        return optionArray.length();
    }


    /**
     * Each check is a separate if, so all of them run and a title that matches no label does
     * nothing. Labels are matched ignoring case, so "calendar" also opens the calendar screen.
     */
    public void handleClickEvent(JSONObject dataObj) {


        if (dataObj.optString("option_title").equalsIgnoreCase("Calendar")) {
            context.startActivity(new Intent(context, CalendarActivity.class));
        }
        if (dataObj.optString("option_title").equalsIgnoreCase("Gallery")) {

            context.startActivity(new Intent(context, GalleryAlbumListActivity.class));
        }

        if (dataObj.optString("option_title").equalsIgnoreCase("Announcement")) {
            openDialogForClassSelection();


        }
        if (dataObj.optString("option_title").equalsIgnoreCase("Attendance History")) {

            Intent intent = (new Intent(context, HistoryAttendance.class));

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // Calendar months are zero-based
            String date = (cal.get(Calendar.YEAR)) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + (cal.get(Calendar.DAY_OF_MONTH));
            // The date string has no zero padding, so a single-digit month or day is written as
            // one digit.
            intent.putExtra("date", date);

            intent.putExtra("FromClass", true);

            context.startActivity(intent);
        }

        if (dataObj.optString("option_title").equalsIgnoreCase("Send Message")) {

            // The note editor is reused for messages: NOTE_SCREEN with "isMessage" set to true.
            // The announcement path instead passes a class name and id.
            Intent note = new Intent(new Intent(context, AddEvent.class));
            note.putExtra("note", AddEvent.NOTE_SCREEN);
            note.putExtra("isForAnnounce", true);
            note.putExtra("title", "Send SMS/Note");
            note.putExtra("isMessage", true);
            context.startActivity(note);
        }


        if (dataObj.optString("option_title").equalsIgnoreCase("Fill Attendance")) {
            Intent attend = new Intent(context, AttendanceActivity.class);

            attend.putExtra("FromClass", true);

            context.startActivity(attend);
        }
        if (dataObj.optString("option_title").equalsIgnoreCase("Attendance Analysis")) {

            Intent intent;

            // Roles "1" and "5" go to a student picker and receive the default class from the
            // current rights, or "0" when no rights are stored. Every other role goes straight to
            // AttendenceView.
            if (SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")
                    || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("5")) {

                intent = new Intent(context, StudentSelectActivity.class);
                DatabaseUtils dbUtil = new DatabaseUtils();
                RightsResponseObj currentRightsObj = dbUtil.getCurrentRights();
                String defaultClass = currentRightsObj != null
                        ? currentRightsObj.getDefault_class()
                        : "0";

                intent.putExtra("DefaultClass", defaultClass);
            } else {

                intent = new Intent(context, AttendenceView.class);
            }

            context.startActivity(intent);
        }

        if (dataObj.optString("option_title").equalsIgnoreCase("My Results")) {

            boolean isParent;
            // Only role "3" sets "parentDashboard" to true for the results screen.
            isParent = SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("3");
            context.startActivity(new Intent(context, StudentExamAnalysis.class).putExtra("parentDashboard", isParent));
        }
        if (dataObj.optString("option_title").equalsIgnoreCase("Fill Exam Marks")) {

            context.startActivity(new Intent(context, TakeExamMarks.class));
        }

        if (dataObj.optString("option_title").equalsIgnoreCase("Create Classroom")) {

            context.startActivity(new Intent(context, CreateClassRoomActivity.class));
        }


        if (dataObj.optString("option_title").equalsIgnoreCase("Pay Fees"))
        {
            // Pay Fees is handed to AllWebViewUrlClass with the value 6 instead of starting an
            // activity here.
            new AllWebViewUrlClass().callWebIntent(context, 6);
        }

    }



    /**
     * Reads the current rights, collects the names of its announce classes in order, and shows
     * them in a "Select Class" dialog; with no rights the list is empty. Names are added in the
     * same order as announceClassResponseObjs, so the dialog's which index maps straight back to
     * that list. Any exception while building or showing the dialog is printed, and no dialog
     * appears.
     */
    private void openDialogForClassSelection() {
        try {
            final List<String> classNameList = new ArrayList<>();
            DatabaseUtils dbUtil = new DatabaseUtils();
            RightsResponseObj currentRightsObj = dbUtil.getCurrentRights();
            if (currentRightsObj != null) {

                announceClassResponseObjs = currentRightsObj.getAnnounceClassList();
                for (int i = 0; i < announceClassResponseObjs.size(); i++) {
                    classNameList.add(announceClassResponseObjs.get(i).getClass_name());

                }

            }


            AlertDialog.Builder addStatusDialog = new AlertDialog.Builder(context);
            addStatusDialog.setTitle("Select Class");
            ArrayAdapter<String> othersAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, classNameList);
            addStatusDialog.setAdapter(othersAdapter, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {


                    Intent intent = new Intent(context, AddEvent.class);
                    intent.putExtra("note", AddEvent.NOTE_SCREEN);
                    intent.putExtra("isForAnnounce", true);
                    intent.putExtra("title", "Announcement");
                    // which is the index of the tapped row, so tapping row 2 reads the third entry
                    // of announceClassResponseObjs for both the name and the id.
                    intent.putExtra("class_name", announceClassResponseObjs.get(which).getClass_name());
                    intent.putExtra("class_id", announceClassResponseObjs.get(which).getClass_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            addStatusDialog.create();
            addStatusDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
