/*
 * Backs a list of attendance history rows, one per class record, showing whether attendance was
 * taken and, if it was, the faculty, subject, time and totals. The row button packs the record
 * into an Intent for AttendanceActivity, stores the department id and the document JSON through
 * SharedPreferenceUtil, sets that Intent as the host activity's result and finishes it. Rows come
 * from the caller's own list, which filter and clear change in place; a copy taken at construction
 * is the source filter rebuilds from. The More icon opens a popup whose only action is delete;
 * after a confirmation dialog the record goes to the OnDeleteAttendance callback, and the adapter
 * itself removes nothing.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.calenderModule.AttendanceActivity;
import com.dordazo.model.AttendanceHistoryModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterAdminView extends BaseAdapter {
    /**
     * Holds the caller's list object itself, not a copy, so filter and clear change what the
     * caller sees as well as what the list view shows.
     */
    private List<AttendanceHistoryModel> attendanceHistoryModelsList;
    /**
     * Snapshot of every row present at construction; filter draws matches only from here, and a
     * query of length zero restores all of it.
     */
    private ArrayList<AttendanceHistoryModel> tempArrayList;
    private Activity context;
    private LayoutInflater inflater = null;
    private String TAG = "AdapterAdminView";
    /**
     * A single popup shared by all rows; whether it is showing decides if the next tap on any More
     * icon opens a new popup or just closes the current one.
     */
    private PopupWindow pWindow;
    /**
     * Gets the record the user confirmed for deletion; taking it out of the lists and refreshing
     * the view is left to the implementer.
     */
    private OnDeleteAttendance onDeleteAttendance;
    private boolean isStandardAvailable;
    private boolean fromClass;
    private int mlimit = 10;

    public interface OnDeleteAttendance {
        void onAttendanceDeleted(AttendanceHistoryModel attendanceHistoryModel);
    }

    /**
     * fromClass decides whether the row button also starts AttendanceActivity; isStandardAvailable
     * is only passed on as an Intent extra.
     */
    public AdapterAdminView(Activity context, List<AttendanceHistoryModel> attendanceHistoryModelsList, String date, boolean fromClass, OnDeleteAttendance onDeleteAttendance, boolean isStandardAvailable) {
        this.attendanceHistoryModelsList = attendanceHistoryModelsList;
        this.tempArrayList = new ArrayList<>();
        this.tempArrayList.addAll(attendanceHistoryModelsList);
        this.context = context;
        this.onDeleteAttendance = onDeleteAttendance;
        this.isStandardAvailable = isStandardAvailable;
        this.fromClass = fromClass;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so after a filter only matching rows exist as positions.
        return attendanceHistoryModelsList.size();
    }

    @Override
    public Object getItem(int position) {
        return attendanceHistoryModelsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it refers to a different record once filter changes the list.
        return position;
    }

    /**
     * Empties the snapshot as well, so a later filter("") brings nothing back; rows must be
     * supplied again through a new adapter.
     */
    public void clear(){
        attendanceHistoryModelsList.clear();
        tempArrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        // Recycled rows are reused as is, so both branches below reset the fields that the other
        // branch sets.
        if(vi==null){
            vi = inflater.inflate(R.layout.element_admin_view,viewGroup,false);
        }
        final TextView tvElementAdminViewClass = (TextView) vi.findViewById(R.id.tvElementAdminViewClass);
        Button btElementAdminViewTake = (Button) vi.findViewById(R.id.btElementAdminViewTake);
        final TextView tvTotalP = (TextView) vi.findViewById(R.id.tvElementDiscussionListItemLike);
        final TextView tvTotalA = (TextView) vi.findViewById(R.id.tvElementDiscussionListItemLike1);
        TextView tvDate = (TextView) vi.findViewById(R.id.tvElementAdminViewDate);
        final TextView tvTotalL = (TextView) vi.findViewById(R.id.tvElementDiscussionListItemLike2);
        final TextView tvFaculty = (TextView) vi.findViewById(R.id.tvElementFaculty);
        TextView tvSubject = (TextView) vi.findViewById(R.id.tvElementSubject);

        tvElementAdminViewClass.setText(attendanceHistoryModelsList.get(position).getClass_name());
        // The class id is kept as the view tag because the click listener reads it back from there
        // for the "class_id" extra.
        tvElementAdminViewClass.setTag(attendanceHistoryModelsList.get(position).getClass_id());
        // A value of 0 is shown as not yet taken (red "take" button, details blanked); any other
        // value is shown as taken (green button, details filled in).
        if (attendanceHistoryModelsList.get(position).getAttendance_taken()==0){
            btElementAdminViewTake.setText(context.getString(R.string.attendanceHistoryTake));
            btElementAdminViewTake.setBackgroundColor(ContextCompat.getColor(context,R.color.light_red));
            tvFaculty.setVisibility(View.GONE);
            tvSubject.setVisibility(View.GONE);
            tvDate.setText("");
            tvTotalA.setText("");
            tvTotalP.setText("");
            tvTotalL.setText("");
        }else {
            btElementAdminViewTake.setText(context.getString(R.string.attendanceHistoryTaken));
            btElementAdminViewTake.setBackgroundColor(ContextCompat.getColor(context,R.color.green_dark));
            // Faculty appears only when the creator is neither null nor empty; comparing against
            // "" with equalsIgnoreCase is just an emptiness test.
            if (attendanceHistoryModelsList.get(position).getCreated_by()!=null && !attendanceHistoryModelsList.get(position).getCreated_by().equalsIgnoreCase("")) {
                tvFaculty.setVisibility(View.VISIBLE);
                tvFaculty.setText(context.getString(R.string.attendanceHistoryFaculty)+attendanceHistoryModelsList.get(position).getCreated_by());
            }else {
                tvFaculty.setVisibility(View.GONE);
            }
            // Subject is hidden when blank after trimming and shown otherwise.
            if (!attendanceHistoryModelsList.get(position).getSubject_name().trim().equalsIgnoreCase("")) {
                tvSubject.setVisibility(View.VISIBLE);
                tvSubject.setText(context.getString(R.string.attendanceHistorySubject) + attendanceHistoryModelsList.get(position).getSubject_name());
            }else {
                tvSubject.setVisibility(View.GONE);
            }
            // A timestamp of all zeros is shown as a blank date instead of as text.
            tvDate.setText(attendanceHistoryModelsList.get(position).getTime().equalsIgnoreCase("0000-00-00 00:00:00")?"":attendanceHistoryModelsList.get(position).getTime());
            // Concatenating with "" hands setText the totals as text rather than as a numeric
            // argument.
            tvTotalA.setText(""+attendanceHistoryModelsList.get(position).getTotal_a());
            tvTotalP.setText(""+attendanceHistoryModelsList.get(position).getTotal_p());
            tvTotalL.setText(""+attendanceHistoryModelsList.get(position).getTotal_l());
        }
        // Tapping the row button hands the row back as the activity result and closes this
        // activity; opened from the class options (fromClass), nothing waits for that result, so
        // the attendance screen is started here.
        btElementAdminViewTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                ArrayList tempDoc = new ArrayList<>();
                // The row's documents are copied into a raw list and serialized once; the same
                // JSON string goes both into the Intent and into shared preferences.
                tempDoc.addAll(attendanceHistoryModelsList.get(position).getDocument_array());
                String documentJson = gson.toJson(tempDoc);
                // Class name and id come from the row's views, which getView filled for this same
                // position; the other extras are read straight from the record.
                Intent intent=new Intent(context,AttendanceActivity.class)
                        .putExtra("class_name",tvElementAdminViewClass.getText().toString())
                        .putExtra("class_id",tvElementAdminViewClass.getTag().toString())
                        .putExtra("date",attendanceHistoryModelsList.get(position).getReal_time())
                        .putExtra("check",true)
                        .putExtra("subject_name",attendanceHistoryModelsList.get(position).getSubject_name())
                        .putExtra("subject_id",attendanceHistoryModelsList.get(position).getSubject_id())
                        .putExtra("creator",attendanceHistoryModelsList.get(position).getCreated_by())
                        .putExtra("creator_id",attendanceHistoryModelsList.get(position).getCreated_id())
                        .putExtra("standard_id",attendanceHistoryModelsList.get(position).getStandard_id())
                        .putExtra("standard_name",attendanceHistoryModelsList.get(position).getStandard_name())
                        .putExtra("timestamp_key",attendanceHistoryModelsList.get(position).getTimestamp_key())
                        .putExtra("caption",attendanceHistoryModelsList.get(position).getCaption())
                        .putExtra("departmentName",attendanceHistoryModelsList.get(position).getDepartmentName())
                        .putExtra("departmentId",attendanceHistoryModelsList.get(position).getDepartment_id())
                        .putExtra("isStandardAvailable",isStandardAvailable)
                        .putExtra("documentData",documentJson);

                // Values are put and then saved before the activity finishes, so whatever screen
                // reads them next finds this row's department and documents.
                SharedPreferenceUtil.putValue("departmentIDAttendance",String.valueOf(attendanceHistoryModelsList.get(position).getDepartment_id()));
                SharedPreferenceUtil.putValue("documentData",documentJson);
                SharedPreferenceUtil.save();
                // With fromClass the Intent is started as a new activity and also set as the
                // result below; otherwise it only travels back as the result.
                if (fromClass) {
                    context.startActivity(intent);
                }
                context.setResult(Activity.RESULT_OK,intent);
                context.finish();
            }
        });

        ImageView imgAttachment = (ImageView) vi.findViewById(R.id.imgAttachment);
        // A null or empty document list hides the icon with INVISIBLE rather than GONE, so the
        // icon keeps its space and rows stay aligned.
        if (attendanceHistoryModelsList.get(position).getDocument_array()!= null
                && attendanceHistoryModelsList.get(position).getDocument_array().size() > 0){
            imgAttachment.setVisibility(View.VISIBLE);
        }else {
            imgAttachment.setVisibility(View.INVISIBLE);
        }
        imgAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ImageView imgMore = (ImageView) vi.findViewById(R.id.imgMore);
        // Visibility is set on every bind, so every row, recycled or new, shows the More icon.
        imgMore.setVisibility(View.VISIBLE);
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpEditDeleteSpam(attendanceHistoryModelsList.get(position), imgMore);
            }
        });
        return vi;
    }


    /**
     * Lowercases the query and the fields with the default locale, then keeps rows whose class
     * name or, when present, creator contains it; for example "ma" keeps a class "Math" and a row
     * created by "Mark". An empty query restores the whole snapshot, and the list view is
     * refreshed in both cases.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        attendanceHistoryModelsList.clear();
        if (charText.length() == 0) {
            attendanceHistoryModelsList.addAll(tempArrayList);
        } else {
            for (AttendanceHistoryModel wp : tempArrayList) {
                if (wp.getClass_name().toLowerCase(Locale.getDefault()).contains(charText) ||
                        (wp.getCreated_by() != null && wp.getCreated_by().toLowerCase(Locale.getDefault()).contains(charText))) {
                    attendanceHistoryModelsList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Acts as a toggle: if the shared popup is showing, this tap only closes it; otherwise a new
     * popup is anchored below the tapped icon. Listeners are always attached to the freshly
     * inflated view, which is displayed only in the open case.
     */
    public void popUpEditDeleteSpam(final AttendanceHistoryModel attendanceHistoryModel, ImageView ivMore) {

        LayoutInflater layoutInflater
                = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the application context and no parent, so the popup content does not
        // depend on the row's view hierarchy.
        View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable with a background set and outside touch enabled, so a touch outside the
            // popup or the back key closes it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(ivMore);
        }
        TextView tvEdit = popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView btnDelete = popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvWatchList = popupView.findViewById(R.id.tvElementDiscussionWatchList);
        // Of the three actions in the shared layout, only delete is offered here.
        tvWatchList.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the dialog opens, so both never show at once.
                pWindow.dismiss();
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.historyAttendanceDeleteTitle))
                        .setMessage(context.getString(R.string.historyAttenfanceDeleteDialog))
                        .setPositiveButton(context.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // The callback fires only on the positive button; cancel or
                                // dismissing the dialog leaves the record untouched.
                                onDeleteAttendance.onAttendanceDeleted(attendanceHistoryModel);
                            }})
                        .setNegativeButton(context.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }
}
