/*
 * Drives one Spinner that picks either an academic year or a department and keeps that choice in
 * shared preferences. The constructor reads the current institute from DatabaseUtils and collects
 * either its years or the chosen year's departments, filtered by downloadDepartmentsOf. It then
 * calls setUpSpinner, which fills an adapter with names, restores or seeds the saved id and name,
 * and only then registers this object as the selection listener. onItemSelected acts only when the
 * picked name differs from the saved one: parent logins report it at once, while other users
 * confirm it in a dialog. updateDepartments turns a year spinner into a department spinner for a
 * new year.
 */
package com.dordazo.DataUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activityViews.DrawerActivity;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a Spinner to either the institute's years (isYearSpinner true) or the departments
 * downloaded for the selected year (isYearSpinner false), restores the saved choice from
 * SharedPreferenceUtil and reports confirmed changes through onItemSelect.
 */
public abstract class SetSpinners implements AdapterView.OnItemSelectedListener {


    /**
     * Shared by all instances and replaced by each constructor; only the constructor reads it, to
     * get the current institute.
     */
    private static DatabaseUtils databaseUtils;
    private final String TAG = SetSpinners.class.getSimpleName();
    /**
     * Receives the id and name once a choice is accepted: after OK, at once for a parent login,
     * and for years also on Cancel with the saved year.
     */
    protected abstract void onItemSelect(int selectedItemId, String selectedItemName);
    private Spinner spinner = null;
    /**
     * Latest year confirmation dialog, kept so that a new one dismisses it first; department
     * dialogs are not stored here.
     */
    private AlertDialog alertDialog = null;
    private boolean isYearSpinner;
    /**
     * Must be a DrawerActivity whenever a choice is reported, because closeDrawer is reached
     * through a cast.
     */
    private Context context;
    private LinearLayout layout;
    private boolean isSetForDashboard;
    /**
     * Holds InstituteYears while in year mode, which every cast in this class expects;
     * updateDepartments stores departments here instead.
     */
    private List<?> spinnerList;
    private List<OfflineDepartmentResponse> spinnerListOfflineDepartmentResponse;
    /**
     * Department entries shown in department mode, in the order built by downloadDepartmentsOf;
     * spinner positions index straight into it.
     */
    private List<DownloadDepartmentData> downloadDepartmentDatas;
    private InstituteResponseObj currentInstituteObj;

    public SetSpinners(Context context, Spinner spinner, LinearLayout layout, boolean isYearSpinner, boolean isSetForDashboard) {

        this.spinner = spinner;
        this.isYearSpinner = isYearSpinner;
        this.context = context;
        this.layout = layout;
        this.isSetForDashboard = isSetForDashboard;


        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        downloadDepartmentDatas = new ArrayList<>();
        databaseUtils = new DatabaseUtils();
        // If no current institute is found, setUpSpinner never runs and the spinner gets no
        // adapter and no listener.
        currentInstituteObj = databaseUtils.getCurrentInstitute();
        new DatabaseUtils().departmentFinding();

        if (currentInstituteObj != null) {
            if (isYearSpinner) {
                spinnerList = currentInstituteObj.getYears();
                setUpSpinner();
            } else {
                RealmList<InstituteDepartments> departmentsArrayList = new RealmList<>();
                // Looks up the year whose id matches the stored year id, and parseInt throws if
                // that id is not numeric. With no match, departmentsArrayList stays empty, giving
                // an empty spinner.
                RealmResults<InstituteYears> yearListTemp = currentInstituteObj.getYears().where()
                        .equalTo("id", Integer.parseInt(CommonUtils.GetData.getYearId())).findAll();

                if (yearListTemp != null) {
                    Logger.i(TAG, "refreshDepartmentArrayList: instituteYears Size >> " + yearListTemp.size());
                    if (yearListTemp.size() > 0) {
                        departmentsArrayList = yearListTemp.get(0).getDepartments();
                    }
                }

                // Replaces the empty list set above with only those year departments that the user
                // responses also contain.
                downloadDepartmentDatas = downloadDepartmentsOf(departmentsArrayList);
                setUpSpinner();
            }
        }
    }

    private void setUpSpinner() {
        // The layout is hidden only when both lists are null; empty lists leave it visible.
        if ((spinnerList == null && downloadDepartmentDatas == null)){
            layout.setVisibility(View.GONE);
        } else {
            String[] names;
            if (isYearSpinner) {

                // With no years no adapter is set, but the restore steps below still run on the
                // empty list.
                if (spinnerList.size() > 0) {
                    names = new String[spinnerList.size()];
                    for (int i = 0; i < spinnerList.size(); i++) {
                        names[i] = ((InstituteYears) spinnerList.get(i)).getName();
                    }

                    ArrayAdapter adapter = new ArrayAdapter<>(context,
                            R.layout.simple_list_item, names);
                    spinner.setAdapter(adapter);
                }
            } else {

                if (downloadDepartmentDatas != null) {
                    names = new String[downloadDepartmentDatas.size()];
                    for (int i = 0; i < downloadDepartmentDatas.size(); i++) {
                        names[i] = downloadDepartmentDatas.get(i).getName();
                    }

                    ArrayAdapter adapter = new ArrayAdapter<>(context,
                            R.layout.simple_list_item, names);
                    spinner.setAdapter(adapter);
                }
            }

            // When the saved id is found, the restored item carries the saved name, so
            // onItemSelected ignores the callback for it.
            if (isYearSpinner) {
                int selected_year_id = -1;
                // With no saved year name, the year whose id equals the institute's active year id
                // is chosen, saved and announced. Example: active id "7" and years with ids 5 and
                // 7 save id 7 and select position 1. If none matches, selected_year_id stays -1
                // and no position is set.
                if (SharedPreferenceUtil.getString("selected_year_name", "") == null || SharedPreferenceUtil.getString("selected_year_name", "").trim().equalsIgnoreCase("")) {
                    for (int i = 0; i < spinnerList.size(); i++) {

                        String year_id = String.valueOf(((InstituteYears) spinnerList.get(i)).getId());
                        if (currentInstituteObj.getActive_year_id().equals(year_id)) {
                            selected_year_id = ((InstituteYears) spinnerList.get(i)).getId();
                            Toast.makeText(context, context.getString(R.string.selectedYearToast) + ((InstituteYears) spinnerList.get(i)).getName(), Toast.LENGTH_SHORT).show();
                            SharedPreferenceUtil.putValue("selected_year_id", ((InstituteYears) spinnerList.get(i)).getId()
                            );
                            SharedPreferenceUtil.putValue("selected_year_name", ((InstituteYears) spinnerList.get(i)).getName()
                            );
                            SharedPreferenceUtil.save();
                            break;
                        }
                    }
                } else {
                    selected_year_id = SharedPreferenceUtil.getInt("selected_year_id", 0);
                }
                // There is no break here, so if ids repeat, the last matching position wins.
                for (int i = 0; i < spinnerList.size(); i++) {
                    if(((InstituteYears) spinnerList.get(i)).getId() ==  selected_year_id){
                        spinner.setSelection(i);
                    }
                }
            } else {
                int selected_dept_id;

                // With no saved department name, the first department is saved and selected. An
                // empty list returns before the listener is attached, so that spinner never
                // reports selections.
                if (SharedPreferenceUtil.getString("selected_dept_name", "") == null || SharedPreferenceUtil.getString("selected_dept_name", "").trim().equalsIgnoreCase("")) {
                    if(downloadDepartmentDatas.size() != 0){
                        selected_dept_id = downloadDepartmentDatas.get(0).getId();
                        SharedPreferenceUtil.putValue("selected_dept_id",  selected_dept_id
                        );
                        Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + downloadDepartmentDatas.get(0).getName(), Toast.LENGTH_SHORT).show();
                        SharedPreferenceUtil.putValue("selected_dept_name", downloadDepartmentDatas.get(0).getName()
                        );
                        SharedPreferenceUtil.save();

                        for (int i = 0; i < downloadDepartmentDatas.size(); i++) {

                            if (downloadDepartmentDatas.get(i).getId() == selected_dept_id) {
                                spinner.setSelection(i);
                            }
                        }
                    }else{
                        return;
                    }
                } else {
                    // Otherwise the saved id is looked up; if no department has it, the spinner
                    // keeps its default position.
                    selected_dept_id = SharedPreferenceUtil.getInt("selected_dept_id", 0);
                    for (int i = 0; i < downloadDepartmentDatas.size(); i++) {

                        if (downloadDepartmentDatas.get(i).getId() == selected_dept_id) {
                            spinner.setSelection(i);
                        }
                    }
                }
            }

            // Registered only after the adapter and the restored selection are in place.
            spinner.setOnItemSelectedListener(this);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

        // Styles the visible selected view with no padding, centred text, blue on the dashboard
        // and white elsewhere. The casts require the row layout to produce a TextView.
        if (parent.getChildAt(0) != null) {
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            if (isSetForDashboard) {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            } else {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        }

        if (isYearSpinner) {
            try {

                // Only a year whose name differs, ignoring case, from the saved name counts as a
                // change, so reselecting the saved year does nothing.
                if (!((InstituteYears) spinnerList.get(position)).getName().equalsIgnoreCase(SharedPreferenceUtil.getString("selected_year_name", ""))) {

                    // Non-parent users must confirm the change in a dialog; parent logins go to
                    // the else branch and report it at once.
                    if (!CommonUtils.GetData.isParentLoggedIn()) {

                        // Integer.valueOf throws NumberFormatException if institute_id is empty or
                        // not numeric; the catch below then repeats these steps.
                        int instituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
                        int yeaId = ((InstituteYears) spinnerList.get(position)).getId();
                        String yearName = String.valueOf(((InstituteYears) spinnerList.get(position)).getName());
                        int departmentId = SharedPreferenceUtil.getInt("selected_dept_id", 0);


                        new DatabaseUtils().getAudienceListSize(instituteId, yeaId +"", departmentId);

                        String Message = context.getString(R.string.changeYearMessage);

                        // Closes any earlier year dialog from this instance so that only one is
                        // open.
                        if (alertDialog != null)
                            alertDialog.dismiss();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage(Message);
                        alertDialogBuilder.setPositiveButton(context.getString(R.string.OK),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // The years are reloaded from the database before position
                                        // is read, so the reported entry comes from current data.
                                        spinnerList = new DatabaseUtils().getCurrentInstitute().getYears();
                                        onItemSelect(((InstituteYears) spinnerList.get(position)).getId(), ((InstituteYears) spinnerList.get(position)).getName());
                                        arg0.dismiss();
                                        ((DrawerActivity) context).closeDrawer();
                                    }
                                });
                        alertDialogBuilder.setNeutralButton(context.getString(R.string.CANCEL),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        try {
                                            // selected_year_id is read on each pass and defaults
                                            // to 0 when unset; if no year has the saved id,
                                            // nothing is selected or reported.
                                            for (int i = 0; i < spinnerList.size(); i++) {
                                                // Cancel keeps the saved year: it is reported
                                                // again, and the spinner is moved back to it.
                                                if (((InstituteYears) spinnerList.get(i)).getId() == SharedPreferenceUtil.getInt("selected_year_id", 0)) {
                                                    spinner.setSelection(i);
                                                    onItemSelect(((InstituteYears) spinnerList.get(i)).getId(), ((InstituteYears) spinnerList.get(i)).getName());
                                                    break;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        arg0.dismiss();
                                    }
                                });
                        // Not cancelable, so a back press or an outside tap cannot close it
                        // without pressing one of the buttons.
                        alertDialogBuilder.setCancelable(false);
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        // For a parent login the new year is reported at once and the drawer is
                        // closed.
                        spinnerList = new DatabaseUtils().getCurrentInstitute().getYears();
                        onItemSelect(((InstituteYears) spinnerList.get(position)).getId(), ((InstituteYears) spinnerList.get(position)).getName());
                        ((DrawerActivity) context).closeDrawer();
                    }
                }
            } catch (Exception e) {
                // Any exception above lands here, which reloads the years and runs the same steps
                // once more; an exception raised in here is not caught and leaves the method.
                spinnerList = new DatabaseUtils().getCurrentInstitute().getYears();
                if (!((InstituteYears) spinnerList.get(position)).getName().equalsIgnoreCase(SharedPreferenceUtil.getString("selected_year_name", ""))) {

                    if (!CommonUtils.GetData.isParentLoggedIn()) {

                        int instituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
                        int yeaId = ((InstituteYears) spinnerList.get(position)).getId();
                        String yearName = String.valueOf(((InstituteYears) spinnerList.get(position)).getName());
                        int departmentId = SharedPreferenceUtil.getInt("selected_dept_id", 0);


                        new DatabaseUtils().getAudienceListSize(instituteId, yeaId +"", departmentId);

                        String Message = context.getString(R.string.changeYearMessage);

                        if (alertDialog != null)
                            alertDialog.dismiss();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage(Message);
                        alertDialogBuilder.setPositiveButton(context.getString(R.string.OK),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        spinnerList = new DatabaseUtils().getCurrentInstitute().getYears();
                                        onItemSelect(((InstituteYears) spinnerList.get(position)).getId(), ((InstituteYears) spinnerList.get(position)).getName());
                                        arg0.dismiss();
                                        ((DrawerActivity) context).closeDrawer();
                                    }
                                });
                        alertDialogBuilder.setNeutralButton(context.getString(R.string.CANCEL),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        try {
                                            for (int i = 0; i < spinnerList.size(); i++) {
                                                if (((InstituteYears) spinnerList.get(i)).getId() == SharedPreferenceUtil.getInt("selected_year_id", 0)) {
                                                    spinner.setSelection(i);
                                                    onItemSelect(((InstituteYears) spinnerList.get(i)).getId(), ((InstituteYears) spinnerList.get(i)).getName());
                                                    break;
                                                }
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        arg0.dismiss();
                                    }
                                });
                        alertDialogBuilder.setCancelable(false);
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        spinnerList = new DatabaseUtils().getCurrentInstitute().getYears();
                        onItemSelect(((InstituteYears) spinnerList.get(position)).getId(), ((InstituteYears) spinnerList.get(position)).getName());
                        ((DrawerActivity) context).closeDrawer();
                    }
                }
            }
        }
        // Department selection
        else {
            // Departments compare names case-sensitively, unlike years, and only a different name
            // starts a change.
            if (!downloadDepartmentDatas.get(position).getName().equals(SharedPreferenceUtil.getString("selected_dept_name", ""))) {

                int instituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
                // The saved year id is passed in its String form, or 0 when none is saved.
                String yeaId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
                int departmentId = downloadDepartmentDatas.get(position).getId();


                new DatabaseUtils().getAudienceListSize(instituteId, yeaId, departmentId);

                String Message = context.getString(R.string.changeDepartmentMessage);

                // Non-parent users confirm in a dialog that is not stored in alertDialog and stays
                // cancelable, so closing it with back press runs neither button and leaves the new
                // position unreported.
                if (!CommonUtils.GetData.isParentLoggedIn()) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage(Message);
                    alertDialogBuilder.setPositiveButton(context.getString(R.string.OK),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.cancel();
                                    dialog.dismiss();
                                    ((DrawerActivity) context).closeDrawer();
                                    // OK closes the drawer, announces the department and then
                                    // reports it; this class writes nothing to preferences on this
                                    // path.
                                    Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + downloadDepartmentDatas.get(position).getName(), Toast.LENGTH_SHORT).show();
                                    onItemSelect(downloadDepartmentDatas.get(position).getId(), downloadDepartmentDatas.get(position).getName());
                                }
                            });
                    alertDialogBuilder.setNeutralButton(context.getString(R.string.CANCEL),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.cancel();
                                    dialog.dismiss();
                                    // Cancel moves the spinner back to the saved department id
                                    // but, unlike the year Cancel, does not call onItemSelect.
                                    for (int i = 0; i < downloadDepartmentDatas.size(); i++) {
                                        if (downloadDepartmentDatas.get(i).getId() == SharedPreferenceUtil.getInt("selected_dept_id", 0)) {
                                            spinner.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            });
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                } else {
                    // For a parent login there is no dialog: the choice is announced and reported,
                    // and the drawer is closed.
                    Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + downloadDepartmentDatas.get(position).getName(), Toast.LENGTH_SHORT).show();
                    onItemSelect(downloadDepartmentDatas.get(position).getId(), downloadDepartmentDatas.get(position).getName());
                    ((DrawerActivity) context).closeDrawer();
                }

            }
        }
    }

    /**
     * Left empty, so losing the selection changes no saved state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Updates the departments on year change
    public void updateDepartments(int yearId){
        Logger.i(TAG, "updateDepartments: Years ID "+ yearId);
        // findFirst returns null for an unknown yearId, which throws here. The departments go into
        // spinnerList, and downloadDepartmentDatas is rebuilt from them for setUpSpinner.
        RealmList<InstituteDepartments> yearDepartments = new DatabaseUtils().getCurrentInstitute().getYears().where().equalTo("id", yearId).findFirst().getDepartments();
        spinnerList = yearDepartments;
        downloadDepartmentDatas = downloadDepartmentsOf(yearDepartments);
        // Flips this instance to department mode, so that setUpSpinner and later callbacks use the
        // department branches.
        isYearSpinner = false;
        // Clearing the saved name makes setUpSpinner save and select the first department of the
        // new year.
        SharedPreferenceUtil.putValue("selected_dept_name", "");
        SharedPreferenceUtil.save();
        setUpSpinner();
    }

    /**
     * Keeps only departments of the given year that the user responses also list, in the order of
     * the user responses; a duplicate id there adds the department again.
     */
    private List<DownloadDepartmentData> downloadDepartmentsOf(RealmList<InstituteDepartments> departmentsArrayList) {
        List<DownloadDepartmentData> downloadDepartmentDatas = new ArrayList<>();
        List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
        // Gets the user responses for the stored institute id; parseInt throws if that id is not
        // numeric.
        RealmResults<OfflineUserResponse> userResponseRealmResults = new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.parseInt(CommonUtils.GetData.getInstituteId()));

        //Collect the departments from the user responses
        for (int i = 0; i < userResponseRealmResults.size(); i++) {
            departmentResponseList.addAll(userResponseRealmResults.get(i).getDepartments());
        }

        // With no response departments the result is empty, whatever the year holds.
        if (departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {
                // Example: year departments with ids 3 and 5 and response ids 5, 9, 3 give entries
                // 5 then 3, and 9 is dropped because the year lacks it.
                for (int j = 0; j < departmentsArrayList.size(); j++) {
                    if (departmentsArrayList.get(j).getId() == (departmentResponseList.get(i).getId())) {
                        DownloadDepartmentData departmentData = new DownloadDepartmentData();
                        departmentData.setId(departmentsArrayList.get(j).getId());
                        departmentData.setName(departmentsArrayList.get(j).getName());
                        // Every entry starts as not downloaded.
                        departmentData.setDownloaded(false);
                        Logger.i(TAG, "refreshDepartmentArrayList: downloadDepartmentList >> " + departmentData.getName());
                        downloadDepartmentDatas.add(departmentData);
                        break;
                    }
                }
            }
        }
        return downloadDepartmentDatas;
    }
}
