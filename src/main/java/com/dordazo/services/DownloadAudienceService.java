/*
 * Fetches audience data for every standard of one stored department, one standard at a time, and
 * saves each reply to Realm. onHandleIntent takes the department id from the "id" extra;
 * initializationDepartment copies the current institute's departments out of Realm and finds that
 * department, and getStandardFromSelectedDepartment collects its standard ids into ids. An
 * AsyncTask issues the first Retrofit call, and each response or failure drops the head of ids and
 * issues the next, until ids is empty or there is no connection. The worker thread waits on
 * chainDone, which is counted down at those two exits, so the intent ends only with the chain;
 * onDestroy then removes notification 101.
 */
package com.dordazo.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAudienceService extends IntentService {

    private static final String TAG = DownloadAudienceService.class.getSimpleName();

    /**
     * Set in onCreate, which runs before any onHandleIntent, so it is non-null in the worker
     * methods.
     */
    private Context mContext;

    /**
     * Created once in the constructor and only appended to; departments copied for earlier intents
     * handled by this instance stay in it, and the first id match wins.
     */
    private List<OfflineDepartmentResponse> departmentResponseList;

    private OfflineDepartmentResponse offlineDepartmentResponseSelected;

    /**
     * Must be empty or a decimal integer string, since it is compared through Integer.parseInt.
     */
    String departmentId = "";

    /**
     * Pending standard ids; the head is the one being requested, and removing the head drives the
     * chain forward.
     */
    ArrayList<String> ids;

    /**
     * Released when the fetch chain for the current department ends, so the intent is not
     * finished while requests are still running.
     */
    private CountDownLatch chainDone;

    public DownloadAudienceService() {
        super(TAG);
        departmentResponseList = new ArrayList<>();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without "id" do nothing and keep the previous departmentId.
        if (intent.hasExtra("id")) {
            departmentId = intent.getStringExtra("id");
            Logger.i(TAG, "onStart: departmentId >> " + departmentId);
            initializationDepartment();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    private void initializationDepartment() {
        CommonUtil.createNotificationWithProgressForBackgroundDataProcess(mContext);
        // Only read here, on the service's worker thread: DatabaseUtils would begin a write, which
        // waits for the one the main thread's DatabaseUtils leaves open.
        Realm realm = Realm.getDefaultInstance();
        // The institute id must parse as an int; rows with another i_id are ignored.
        RealmResults<OfflineUserResponse> offlineUserResponseList = realm.where(OfflineUserResponse.class)
                .equalTo("i_id", Integer.parseInt(CommonUtils.GetData.getInstituteId())).findAll();

        for (int i = 0; i < offlineUserResponseList.size(); i++) {
            // copyFromRealm detaches the departments so they stay readable after realm.close()
            // below.
            departmentResponseList.addAll(realm.copyFromRealm(offlineUserResponseList.get(i).getDepartments()));
        }
        realm.close();

        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {

                // With no id nothing is searched, and without a match no request is made and no
                // latch is created, so the intent ends at once.
                if (departmentId.isEmpty()) {
                    break;
                }

                if (departmentResponseList.get(i).getId() == Integer.parseInt(departmentId)) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                    getStandardFromSelectedDepartment();
                    break;
                }

            }
        }
    }

    /**
     * Example: standards 7 and 9 give ids ["7","9"]; the first call asks for "7", its callback
     * leaves ["9"] and asks for "9", the next leaves [] and the following call counts the latch
     * down.
     */
    private void getStandardFromSelectedDepartment() {
        ids = new ArrayList<>();
        for (int i = 0; i < offlineDepartmentResponseSelected.getStandards().size(); i++) {
            Logger.i(TAG, "getStandardFromSelectedDepartment: standardId >> " + offlineDepartmentResponseSelected.getStandards().get(i).getStandard_id());
            ids.add(String.valueOf(offlineDepartmentResponseSelected.getStandards().get(i).getStandard_id()));
        }
        // A fresh latch per department; await blocks this worker thread, so a later intent is not
        // handled until the chain for this one ends.
        chainDone = new CountDownLatch(1);
        new CallWebService().execute();
        try {
            chainDone.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns while requests may still be
            // running.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) { // Restart this service shortly after the task is swiped away
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; request code 1 identifies it.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake a sleeping device, so the restart
        // can wait until the device wakes.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);
        super.onTaskRemoved(rootIntent);
    }

    public class CallWebService extends AsyncTask<Void, Void, Void> {

        private static final String TAG = "CallWebService";

        @Override
        protected Void doInBackground(Void... voids) {
            Logger.i(TAG, "doInBackground: ");
            callWebServiceFetchData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Logger.i(TAG, "onPostExecute: ");

            Logger.e("All Data Saved", "All Data Saved");
        }
    }

    /**
     * Each step checks the connection first, so losing it mid-chain skips the remaining standards
     * and releases the latch.
     */
    private void callWebServiceFetchData() {
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            chainDone.countDown();
            return;
        }

        if (ids.size() > 0) {

            // Asks for one standard of the department with the stored institute, year and user
            // ids; enqueue is asynchronous and Retrofit delivers the callback on the main thread,
            // where the next step then runs.
            ApiController.getAPIInterface().getAudienceOfflineData(
                    CommonUtils.GetData.getInstituteId(),
                    CommonUtils.GetData.getYearId(),
                    CommonUtils.GetData.getUserId(),
                    departmentId,
                    ids.get(0)).enqueue(new Callback<OfflineAudienceResponse>() {
                @Override
                public void onResponse(Call<OfflineAudienceResponse> call, Response<OfflineAudienceResponse> response) {
                    Logger.i(TAG, "onResponse: response : " + response.body());
                    // A null body is not saved, but the head is still removed so the chain
                    // advances to the remaining standards.
                    if (response == null) {
                        return;
                    }
                    OfflineAudienceResponse mOfflineAudienceResponse = response.body();
                    if (mOfflineAudienceResponse != null) {
                        saveDataIntoRealm(mOfflineAudienceResponse);
                    }

                    if (ids.size() > 0) {
                        ids.remove(0);
                        callWebServiceFetchData();
                    }

                }

                @Override
                public void onFailure(Call<OfflineAudienceResponse> call, Throwable t) {
                    // A failed standard is skipped, not retried: the head is dropped and the chain
                    // moves on.
                    t.printStackTrace();

                    if (ids.size() > 0) {
                        ids.remove(0);
                        callWebServiceFetchData();
                    }
                }
            });
        } else {
            chainDone.countDown();
        }
    }

    private void saveDataIntoRealm(OfflineAudienceResponse mOfflineAudienceResponse) {
        // The reply arrives on the main thread, whose DatabaseUtils holds Realm's one write
        // transaction open, so a background transaction would wait for it: the row is stored here.
        DatabaseUtils databaseUtils = new DatabaseUtils();
        // commitTransaction ends the write the DatabaseUtils instance holds open, which is what
        // makes the stored row visible to other Realm instances.
        databaseUtils.getRealm().insertOrUpdate(mOfflineAudienceResponse);
        databaseUtils.getRealm().commitTransaction();
    }

    /**
     * Stores one audience JSON object on AsyncTask's background pool with its own Realm, only when
     * no row with the same institute_user_id exists; an existing row is left as is, and any error,
     * such as a missing institute_user_id, is printed.
     */
    private void saveData(JSONObject jsonObject) {

        AsyncTask.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmResults<OfflineAudienceResponse> offlineAudienceResponse = realm.where(OfflineAudienceResponse.class).equalTo("institute_user_id", jsonObject.getInt("institute_user_id")).findAll();
                Logger.i(TAG, "saveData: offlineAudienceResponse size >> " + offlineAudienceResponse.size());
                // Begins a write only if this Realm is not already in one.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                if (offlineAudienceResponse.size() == 0) {
                    Logger.i(TAG, "saveData: size == 0");
                    realm.copyToRealm(realm.createObjectFromJson(OfflineAudienceResponse.class, jsonObject)); // persist unmanaged objects
                    realm.commitTransaction();
                } else {
                    Logger.i(TAG, "saveData: size == +1");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases this Realm on every path.
                realm.close();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes notification id 101 when the service stops.
        CommonUtil.removeNotification(101);
    }
}
