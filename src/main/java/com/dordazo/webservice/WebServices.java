/*
 * Sends a set of backend requests through ApiController's RxJava interface and reports each result
 * to one OnResponseListener, passing the body cast to T, the ApiType the caller chose, a success
 * flag and a message. Institute data, rights, the dashboard slider, announcements and general
 * settings first read a last-sync time from SharedPreferenceManager. They only go to the network
 * when the call is forced, no time is stored, or CommonUtils.compareTwoDateBetweenDayCount accepts
 * the stored day; otherwise the listener gets null and false at once, except general settings,
 * which answer from cached JSON. Requests run on the io scheduler and their callbacks arrive on
 * the main thread, where one shared ProgressDialog is shown and hidden. Several handlers pass a
 * token-expiry status to JWTAuthorizationManager and rerun the same method with the same
 * arguments.
 */
package com.dordazo.webservice;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.MultiInstituteResponse;
import com.dordazo.DataUtils.RightsResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.model.AnnouncementDashboardModel;
import com.dordazo.model.AuthenticationLoginDataModel;
import com.dordazo.model.CheckGeneralSettingsModel;
import com.dordazo.model.DashboardSliderModel;
import com.dordazo.model.GetUserBalanceModel;
import com.dordazo.model.JwtRefreshTokenModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Response;

/**
 * T is the model type the listener expects for the ApiType it passes. Every cast to T below is
 * unchecked because of erasure, so a mismatch only surfaces where the listener uses the value.
 */
public class WebServices<T> {

    private static final String TAG = WebServices.class.getSimpleName();
    /**
     * May be null when the Context constructor is used; every callback site checks for null before
     * calling it.
     */
    OnResponseListener<T> onResponseListner;
    private T t;
    /**
     * Built lazily by showProgressDialog and set back to null by hideProgressDialog, so all
     * requests on one instance share it. If two requests overlap, the first reply hides the dialog
     * while the second is still running.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Each of these five flags holds the result of the matching method's freshness check. The
     * response handler reads the flag again when deciding whether to write a new sync time, so it
     * holds the value from the latest call on this instance.
     */
    private boolean callRightsAPI = false;
    private boolean callInstituteAPI = false;
    private boolean callSliderAPI = false;
    private boolean callAnnouncementAPI = false;
    private boolean checkGeneralSettingsAPI = false;

    /**
     * Used for the progress dialog and for string resources. With the listener-only constructor it
     * is derived from the listener.
     */
    Context context;
    /**
     * Assigned once in the constructors. callGalleryImages and getBalance only test it for null,
     * so an institute stored after construction is not seen by this instance.
     */
    private InstituteResponseObj instituteResponseObj;
    /**
     * Holds the last-sync times and the cached general settings. Each freshness-checking method
     * recreates it if it is null before reading any preference.
     */
    private SharedPreferenceManager mSharedPreferenceManager;

    /**
     * Tag handed back unchanged to the listener so one listener can tell which request replied. No
     * method here branches on it; callInstituteData, for example, serves both multi-institute
     * values and simply echoes whichever one it was given.
     */
    public enum ApiType {
        api_multi_institute_base,
        api_force_multi_institute_base,
        api_institute_rights_base,
        api_dashboard_slider,
        api_sms_email_balance,
        api_dashboard_announcement,
        api_check_general_settings,
        api_user_details,
        jwt_refresh_token
    }

    /**
     * Takes the context directly, so the listener may be any type or null. The current institute
     * and the preference manager are loaded here, as in the other constructor.
     */
    public WebServices(Context context, OnResponseListener<T> onResponseListner) {

        this.onResponseListner = onResponseListner;
        this.context = context;

        DatabaseUtils databaseUtils = new DatabaseUtils();
        instituteResponseObj = databaseUtils.getCurrentInstitute();
        mSharedPreferenceManager = new SharedPreferenceManager();
    }

    /**
     * Derives the context from the listener. An Activity or IntentService is itself the context,
     * while a DialogFragment or an androidx Fragment supplies its host activity. A listener of any
     * other type fails the Fragment cast with ClassCastException, and a fragment must be attached,
     * or getActivity gives null.
     */
    public WebServices(OnResponseListener<T> onResponseListner) {

        if (onResponseListner instanceof Activity) {
            context = (Activity) onResponseListner;
        } else if (onResponseListner instanceof IntentService) {
            context = (IntentService) onResponseListner;
        } else if (onResponseListner instanceof DialogFragment) {
            // This is the framework android.app.DialogFragment. An androidx DialogFragment is an
            // androidx Fragment and takes the last branch instead.
            context = ((DialogFragment) onResponseListner).getActivity();
        } else {
            context = ((Fragment) onResponseListner).getActivity();
        }

        this.onResponseListner = onResponseListner;
        DatabaseUtils databaseUtils = new DatabaseUtils();
        instituteResponseObj = databaseUtils.getCurrentInstitute();
        mSharedPreferenceManager = new SharedPreferenceManager();
    }


    /**
     * If a dialog already exists it is reused and only its message is set again, so repeated calls
     * don't stack dialogs. It cannot be cancelled by the user. Any exception while building or
     * showing it is printed and ignored, so the request that follows still goes out.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setCancelable(false);
            }

            // The message is set on every call, not only on creation, so a reused dialog also gets
            // the text.
            mProgressDialog.setMessage(context.getString(R.string.please_wait));
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and drops it, so the next show builds a new one against the current
     * context. With no dialog it does nothing, so a second hide in the same request is a no-op.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                // Clearing the field is what turns a later hide into a no-op and stops
                // showProgressDialog from reusing a dismissed dialog.
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Builds the form for the institute list request. Values come from stored preferences, with an
     * empty string for a missing key, except intitute_user_id, which CommonUtils supplies. The
     * whole map is logged.
     */
    private HashMap<String, String> getInstituteParams() {
        HashMap<String, String> map = new HashMap<>();

        // The keys are sent exactly as written, so they must match what the server expects for
        // this endpoint; getRightsParams sends the same stored user id under user_id.
        map.put("ID", SharedPreferenceUtil.getString("user112", ""));
        map.put("intitute_user_id", CommonUtils.GetData.getInstituteUserId());
        map.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        map.put("children_id", SharedPreferenceUtil.getString("student_i_id", ""));

        Logger.e(TAG, "getInstituteParams: " + map);

        return map;
    }

    /**
     * Sends the same stored user and institute ids as getInstituteParams but under different keys,
     * and without the child id.
     */
    private HashMap<String, String> getRightsParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getString("user112", ""));
        map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

        Logger.i(TAG, "getRightsParams: " + map);
        return map;
    }

    /**
     * Fetches the institute list when forced, when no sync time is stored, or when the stored day
     * passes the two-day, 19:00 check. On status 0 the whole reply is stored as JSON through
     * DatabaseUtils and the sync time is set to now. A token status triggers a refresh whose
     * callback reruns this method, repeating the freshness check with the same isForceCall.
     */
    public void callInstituteData(boolean isForceCall, ApiType apiTypes) {

        if (mSharedPreferenceManager == null)
            mSharedPreferenceManager = new SharedPreferenceManager();

        // Reset first so a true value left by an earlier call on this instance cannot carry into
        // this decision.
        callInstituteAPI = false;

        // An empty stored value means never synced. Any other value is the millisecond string
        // written after a successful sync, which is what Long.parseLong below expects.
        if (isForceCall || mSharedPreferenceManager.getPrefInstituteLastSyncDate().equalsIgnoreCase("")) {
            callInstituteAPI = true;
        } else {
            String lastDate = mSharedPreferenceManager.getPrefInstituteLastSyncDate();

            // convert long to date..
            String lastDateInDDMMYY = DateFormat.format("dd/MM/yyyy", new Date(Long.parseLong(lastDate))).toString();
            Logger.i(TAG, "callInstituteAndRights: Institute >> " + lastDateInDDMMYY);

            // Only the calendar day survives the dd/MM/yyyy format, so a sync at 08:00 and one at
            // 23:00 on the same day give the same input. The decision itself, with a day count of
            // 2 and the time 19:00, is made by CommonUtils.compareTwoDateBetweenDayCount.
            callInstituteAPI = CommonUtils.compareTwoDateBetweenDayCount(
                    "dd/MM/yyyy",
                    lastDateInDDMMYY,
                    2,
                    "19:00",
                    true);
        }

        if (callInstituteAPI) {
            showProgressDialog();
            // subscribeOn(io) keeps the request off the caller's thread. observeOn(mainThread)
            // lets onNext and onError touch the dialog and the listener directly.
            ApiController.getAPIInterface().getInstitute(getInstituteParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<MultiInstituteResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<MultiInstituteResponse> response) {
                            MultiInstituteResponse instituteResponse = response.body();


                            // The dialog is hidden before any branch, so it closes whatever the
                            // reply holds, including a null body.
                            hideProgressDialog();

                            if (instituteResponse != null) {
                                Logger.i(TAG, "<<<callInstituteData>>> onNext: " + instituteResponse.toString());
                                // Status 0 is success for this endpoint. Every other status is
                                // either a token status handled by the refresh or a failure passed
                                // to the listener.
                                if (instituteResponse.getStatus() == 0) {
                                    DatabaseUtils databaseUtils = new DatabaseUtils();

                                    // The whole response object is serialized back to JSON with
                                    // Gson and handed to DatabaseUtils, not only its data part.
                                    String json_str = new Gson().toJson(instituteResponse);
                                    databaseUtils.storeInstituteData(json_str);

                                    // Writes the time as epoch milliseconds, the same form the
                                    // freshness check parses on the next call.
                                    if (callInstituteAPI)
                                        mSharedPreferenceManager.setPrefInstituteLastSyncDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                                    // The listener gets the body as T with success true and the
                                    // server's display message.
                                    if (onResponseListner != null)
                                        onResponseListner.onResponse((T) response.body(), apiTypes, true, response.body().getDisplay_message());
                                } else {
                                    // Constant.checkJwtTokenStatus picks out the statuses that
                                    // call for a new token. The lambda handed to
                                    // JWTAuthorizationManager reruns this method with the original
                                    // arguments. No sync time was written, so the retry makes the
                                    // same freshness decision unless time has passed.
                                    if (Constant.checkJwtTokenStatus(instituteResponse.getStatus())) {
                                        JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                                        authorizationManager.callWebServiceToFetchLatestToken(() -> {
                                            callInstituteData(isForceCall, apiTypes);
                                        },instituteResponse.getStatus());
                                    } else {
                                        // Other non-zero statuses are reported as failure but
                                        // still pass the body, so the listener can read its status
                                        // and message.
                                        Logger.e("onNext: ", "" + instituteResponse.getDisplay_message());
                                        if (onResponseListner != null)
                                            onResponseListner.onResponse((T) response.body(), apiTypes, false, response.body().getDisplay_message());
                                    }
                                }
                            }
                        }

                        // Transport and parsing failures arrive here. The listener gets null and
                        // the throwable's message, which can itself be null.
                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError: ", "" + e.getMessage());
                            hideProgressDialog();
                            if (onResponseListner != null)
                                onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // The cached data is fresh, so no request is made. The listener gets null, false and
            // an empty message and has to use the stored copy in DatabaseUtils.
            if (onResponseListner != null)
                onResponseListner.onResponse(null, apiTypes, false, "");
        }
    }

    /**
     * Follows the same flow as callInstituteData for the rights endpoint, with a one-day, 00:00
     * check, storage through storeInstituteRights and its own sync time.
     */
    public void callInstituteRights(boolean isForceCall, ApiType apiTypes) {
        // Reset before the check, as in callInstituteData, so the decision always comes from this
        // call.
        callRightsAPI = false;
        if (mSharedPreferenceManager == null)
            mSharedPreferenceManager = new SharedPreferenceManager();


        if (isForceCall || mSharedPreferenceManager.getPrefRightsLastSyncDate().equalsIgnoreCase("")) {
            // fetch the data
            callRightsAPI = true;
        } else {
            String lastDate = mSharedPreferenceManager.getPrefRightsLastSyncDate();

            // convert long to date..
            String lastDateInDDMMYY = DateFormat.format("dd/MM/yyyy", new Date(Long.parseLong(lastDate))).toString();
            Logger.i(TAG, "callInstituteAndRights: Rights >> " + lastDateInDDMMYY);


            // Day count 1 and time 00:00 here, against 2 and 19:00 for institutes. As there, only
            // the date of the last sync is compared.
            callRightsAPI = CommonUtils.compareTwoDateBetweenDayCount(
                    "dd/MM/yyyy",
                    lastDateInDDMMYY,
                    1,
                    "00:00",
                    true);
            // if time difference is greater than days then call the api
        }

        if(callRightsAPI) {
            showProgressDialog();

            ApiController.getAPIInterface().getRights(getRightsParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<RightsResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<RightsResponse> response) {
                            RightsResponse rightsResponse = response.body();
                            hideProgressDialog();

                            if (rightsResponse != null) {
                                Logger.i(TAG, "onNext: " + rightsResponse.toString());
                                if (rightsResponse.getStatus() == 0) {
                                    DatabaseUtils databaseUtils = new DatabaseUtils();

                                    String json_str = new Gson().toJson(rightsResponse);
                                    databaseUtils.storeInstituteRights(json_str);

                                    // Written only after the JSON is handed to DatabaseUtils, so
                                    // the sync time follows a stored copy.
                                    if (callRightsAPI)
                                        mSharedPreferenceManager.setPrefRightsLastSyncDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                                    // rightsResponse is the same object as response.body(), so
                                    // this message is the same one the failure branch reads
                                    // through body().
                                    if (onResponseListner != null)
                                        onResponseListner.onResponse((T) response.body(), apiTypes, true, rightsResponse.getDisplay_message());
                                } else {
                                    // A token status refreshes and reruns this method. Because
                                    // callRightsAPI is reset at its start, the retry recomputes
                                    // the flag.
                                    if (Constant.checkJwtTokenStatus(rightsResponse.getStatus())) {
                                        JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                                        authorizationManager.callWebServiceToFetchLatestToken(() -> {
                                            callInstituteRights(isForceCall, apiTypes);
                                        },rightsResponse.getStatus());
                                    } else {
                                        Logger.e("onNext: ", "" + rightsResponse.getDisplay_message());
                                        if (onResponseListner != null)
                                            onResponseListner.onResponse((T) response.body(), apiTypes, false, response.body().getDisplay_message());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError: ", "" + e.getMessage());
                            hideProgressDialog();
                            if (onResponseListner != null)
                                onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if (onResponseListner != null)
                onResponseListner.onResponse(null, apiTypes, false, "");
        }
    }

    /**
     * Loads the dashboard slider album only when an institute was loaded at construction and the
     * current rights name a default album. An empty default_album ends the call with no request
     * and no callback. The reply is kept as JSON under galleryAlbum in SharedPreferenceUtil, not
     * in DatabaseUtils.
     */
    public void callGalleryImages(boolean isForceCall, ApiType apiTypes) {

        if (instituteResponseObj != null) {

            DatabaseUtils databaseUtils = new DatabaseUtils();
            // Rights are read from DatabaseUtils on each call, unlike the institute, which is
            // fixed at construction.
            com.dordazo.DataUtils.RightsResponseObj currentRights = databaseUtils.getCurrentRights();

            if (currentRights.getDefault_album().equalsIgnoreCase("")) {
                // if default_album empty than don't call api

            } else {

                if (mSharedPreferenceManager == null)
                    mSharedPreferenceManager = new SharedPreferenceManager();
                // Each branch below assigns callSliderAPI, so when an album is set its value comes
                // from this call's forced flag, empty sync time or day check.
                if (isForceCall) {
                    callSliderAPI = true;
                } else {

                    if (mSharedPreferenceManager.getPrefDashboardSliderLastSyncDate().equalsIgnoreCase("")) {
                        // fetch the data
                        callSliderAPI = true;
                    } else {
                        String lastDate = mSharedPreferenceManager.getPrefDashboardSliderLastSyncDate();

                        // convert long to date..
                        String lastDateInDDMMYY = DateFormat.format("dd/MM/yyyy", new Date(Long.parseLong(lastDate))).toString();
                        Logger.i(TAG, "callInstituteAndRights: DashboardSlider >> " + lastDateInDDMMYY);

                        // Uses the same one-day, 00:00 check as rights, but on the slider's own
                        // sync time.
                        callSliderAPI = CommonUtils.compareTwoDateBetweenDayCount(
                                "dd/MM/yyyy",
                                lastDateInDDMMYY,
                                1,
                                "00:00",
                                true);
                    }
                }

                if (callSliderAPI) {
                    showProgressDialog();
                    // The ids come from CommonUtils.GetData here, not from the stored preference
                    // keys used by the institute and rights forms.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("institute_id", CommonUtils.GetData.getInstituteId());
                    map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
                    map.put("user_id", CommonUtils.GetData.getUserId());
                    // albumId is read again from getCurrentRights rather than from currentRights
                    // above, and is the non-empty default album tested earlier.
                    map.put("albumId", databaseUtils.getCurrentRights().getDefault_album());

                    ApiController.getAPIInterface().getDashboardSliderModel(map).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<DashboardSliderModel>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Response<DashboardSliderModel> response) {
                                    DashboardSliderModel dashboardSliderModel = response.body();
                                    hideProgressDialog();
                                    if (dashboardSliderModel != null) {
                                        Logger.i(TAG, "onNext: " + dashboardSliderModel.toString());
                                        if (dashboardSliderModel.getStatus() == 0) {

                                            // The sync time is written before the album JSON is
                                            // cached.
                                            if (callSliderAPI)
                                                mSharedPreferenceManager.setPrefDashboardSliderLastSyncDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                                            // The whole model is stored as JSON under
                                            // galleryAlbum, and save() persists it before the
                                            // listener hears of success.
                                            SharedPreferenceUtil.putValue("galleryAlbum", new Gson().toJson(dashboardSliderModel));
                                            SharedPreferenceUtil.save();

                                            if (onResponseListner != null)
                                                onResponseListner.onResponse((T) response.body(), apiTypes, true, response.body().getDisplay_message());
                                        } else {
                                            // A token status refreshes and reruns this method with
                                            // the same arguments, which repeats the institute and
                                            // album checks.
                                            if (Constant.checkJwtTokenStatus(dashboardSliderModel.getStatus())) {
                                                JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                                                authorizationManager.callWebServiceToFetchLatestToken(() -> {
                                                    callGalleryImages(isForceCall, apiTypes);
                                                },dashboardSliderModel.getStatus());
                                            } else {
                                                Logger.e("onNext: ", "" + dashboardSliderModel.getDisplay_message());
                                                if (onResponseListner != null)
                                                    onResponseListner.onResponse((T) response.body(), apiTypes, false, response.body().getDisplay_message());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.e("onError: ", "" + e.getMessage());
                                    hideProgressDialog();
                                    if (onResponseListner != null)
                                        onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                } else {
                    // The album is fresh, so no request is made. The last reply is still in
                    // galleryAlbum, and the listener gets null, false and an empty message.
                    if (onResponseListner != null)
                        onResponseListner.onResponse(null, apiTypes, false, "");
                }
            }
        } else {
            // No institute was loaded at construction. The listener is told of failure and a toast
            // is shown as well.
            if (onResponseListner != null)
                onResponseListner.onResponse(null, apiTypes, false, "");

            CommonUtils.showToast(context.getString(R.string.institute_data_not_found));
        }
    }

    /**
     * Fetches the SMS and email balance every time, with no freshness check and no progress
     * dialog. On status 0 the remaining_sms value from the data part is stored under
     * remainingBalance before the listener hears of success. Without an institute loaded at
     * construction it only shows a toast.
     */
    public void getBalance(ApiType apiTypes) {
        if (instituteResponseObj != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("institute_id", CommonUtils.GetData.getInstituteId());
            map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            map.put("user_id", CommonUtils.GetData.getUserId());

            // Like the other requests it subscribes on io and observes on the main thread. Nothing
            // here shows a dialog, so none of its handlers hides one.
            ApiController.getAPIInterface().getBalance(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetUserBalanceModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<GetUserBalanceModel> getUserBalanceModelResponse) {

                            GetUserBalanceModel getUserBalanceModel = getUserBalanceModelResponse.body();

                            if (getUserBalanceModel != null) {
                                Logger.i(TAG, "onNext: " + getUserBalanceModel.toString());
                                if (getUserBalanceModel.getStatus() == 0) {
                                    // putValue receives whatever type getRemaining_sms returns. A
                                    // status-0 reply must carry a non-null data part for this
                                    // line.
                                    SharedPreferenceUtil.putValue("remainingBalance", getUserBalanceModelResponse.body().getData().getRemaining_sms());
                                    SharedPreferenceUtil.save();

                                    if (onResponseListner != null)
                                        onResponseListner.onResponse((T) getUserBalanceModelResponse.body(), apiTypes, true, getUserBalanceModelResponse.body().getDisplay_message());
                                } else {
                                    // A token status refreshes and reruns getBalance. It has no
                                    // isForceCall to pass on because it never checks freshness.
                                    if (Constant.checkJwtTokenStatus(getUserBalanceModel.getStatus())) {
                                        JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                                        authorizationManager.callWebServiceToFetchLatestToken(() -> {
                                            getBalance(apiTypes);
                                        },getUserBalanceModel.getStatus());
                                    } else {
                                        Logger.e("onNext: ", "" + getUserBalanceModel.getDisplay_message());
                                        if (onResponseListner != null)
                                            onResponseListner.onResponse((T) getUserBalanceModelResponse.body(), apiTypes, false, getUserBalanceModelResponse.body().getDisplay_message());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reports null, false and the throwable's message. There is no dialog
                            // to hide because none was shown.
                            Logger.e("onError: ", "" + e.getMessage());
                            if (onResponseListner != null)
                                onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Unlike callGalleryImages, this branch gives the listener no callback; only the toast
            // appears.
            CommonUtils.showToast(context.getString(R.string.institute_data_not_found));
        }
    }

    /**
     * Any non-null body is reported as success whatever its status, as the dashboard reads the
     * status itself and refreshes an expired token; only a status of 0 stores the sync date. A null
     * body is reported as failure and stores no sync date. As with the
     * slider, the flag is never reset, so once true it stays true on this instance.
     */
    public void callDashboardAnnouncement(boolean isForceCall, ApiType apiTypes) {
        if (mSharedPreferenceManager == null)
            mSharedPreferenceManager = new SharedPreferenceManager();
        if (isForceCall) {
            callAnnouncementAPI = true;
        } else if (mSharedPreferenceManager.getPrefDashboardAnnouncementLastSyncDate().equalsIgnoreCase("")) {
            // fetch the data
            callAnnouncementAPI = true;
        } else {
            String lastDate = mSharedPreferenceManager.getPrefDashboardAnnouncementLastSyncDate();

            // convert long to date..
            String lastDateInDDMMYY = DateFormat.format("dd/MM/yyyy", new Date(Long.parseLong(lastDate))).toString();
            Logger.i(TAG, "callInstituteAndRights: Announcement >> " + lastDateInDDMMYY);

            callAnnouncementAPI = CommonUtils.compareTwoDateBetweenDayCount(
                    "dd/MM/yyyy",
                    lastDateInDDMMYY,
                    1,
                    "00:00",
                    true);
            // if time difference is greater than days then call the api
        }


        if (callAnnouncementAPI) {
            // apiTypes.name() is called here, so a null apiTypes throws before the request is
            // sent. The other methods only pass it through.
            Logger.i(TAG, "getDashboardAnnouncement: apiTypes " + apiTypes.name());
            showProgressDialog();

            // Only the institute and institute-user ids are sent, with no user id, unlike the
            // slider and balance requests.
            HashMap<String, String> map = new HashMap<>();
            map.put("institute_id", CommonUtils.GetData.getInstituteId());
            map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

            ApiController.getAPIInterface().getAnnouncementDashboardModelCall(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AnnouncementDashboardModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<AnnouncementDashboardModel> announcementDashboardModelResponse) {
                            // Hidden on every reply, and again in onComplete, where the field is
                            // already null.
                            hideProgressDialog();
                            // Retrofit gives a null body for a non-2xx reply. That case is
                            // reported with the HTTP status message from Response.message() and
                            // writes no sync time.
                            if (announcementDashboardModelResponse.body() == null) {
                                if (onResponseListner != null)
                                    onResponseListner.onResponse(null, apiTypes, false, announcementDashboardModelResponse.message());
                                return;
                            }
                            if (callAnnouncementAPI && announcementDashboardModelResponse.body().getStatus() == 0)
                                mSharedPreferenceManager.setPrefDashboardAnnouncementLastSyncDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                            // The message here comes from getMsg, not getDisplay_message as in the
                            // other handlers.
                            if (onResponseListner != null)
                                onResponseListner.onResponse((T) announcementDashboardModelResponse.body(), apiTypes, true, announcementDashboardModelResponse.body().getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError: ", "" + e.getMessage());
                            hideProgressDialog();
                            if (onResponseListner != null)
                                onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // Second hide after onNext. It is a no-op because hideProgressDialog
                            // already set the field to null.
                            hideProgressDialog();
                        }
                    });
        } else {
            // Fresh cache: the listener gets null, false and an empty message with no request.
            if (onResponseListner != null)
                onResponseListner.onResponse(null, apiTypes, false, "");
        }
    }

    /**
     * General settings are always answered from some source: the network, the cached JSON when the
     * request fails, or the cached JSON when the cache is still fresh. Only a network reply of
     * status 0 is cached and stores the sync date. A callback with null and false is given only
     * when nothing is cached. No progress dialog is shown.
     */
    public void callWebServiceFetchCheckGeneralSettings(boolean isForceCall, ApiType apiType) {
        if (mSharedPreferenceManager == null)
            mSharedPreferenceManager = new SharedPreferenceManager();

        if (isForceCall) {
            checkGeneralSettingsAPI = true;
        } else if (mSharedPreferenceManager.getPrefCheckGeneralSettingsLastSyncDate().equalsIgnoreCase("")) {
            // fetch the data
            checkGeneralSettingsAPI = true;
        } else {
            String lastDate = mSharedPreferenceManager.getPrefCheckGeneralSettingsLastSyncDate();

            // convert long to date..
            String lastDateInDDMMYY = DateFormat.format("dd/MM/yyyy", new Date(Long.parseLong(lastDate))).toString();
            Logger.i(TAG, "callWebServiceFetchCheckGeneralSettings: checkGeneralSettings >> " + lastDateInDDMMYY);

            checkGeneralSettingsAPI = CommonUtils.compareTwoDateBetweenDayCount(
                    "dd/MM/yyyy",
                    lastDateInDDMMYY,
                    1,
                    "00:00",
                    true);
            // if time difference is greater than days then call the api
        }

        if (checkGeneralSettingsAPI) {
            HashMap<String, String> map = new HashMap<>();
            // checkvrsn is always 1 and os always android. The two version values become strings
            // by concatenation, so a null version name arrives as the text null.
            map.put("checkvrsn", "1");
            map.put("device_name", CommonUtils.getDeviceNameAndModel());
            map.put("os", "android");
            map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            map.put("institute_id", CommonUtils.GetData.getInstituteId());
            map.put("department_id", CommonUtils.GetData.getDepartmentId());
            // Each value is sent as a string, as the map type requires, whatever type the
            // CommonUtils getter returns.
            map.put("app_version", CommonUtils.getAppVersionName() + "");
            map.put("app_version_code", CommonUtils.getVersionCode() + "");

            ApiController.getAPIInterface().getCheckGeneralSettings(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<CheckGeneralSettingsModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<CheckGeneralSettingsModel> checkGeneralSettingsModelResponse) {
                            CheckGeneralSettingsModel checkGeneralSettingsModel = checkGeneralSettingsModelResponse.body();

                            if (checkGeneralSettingsModel != null) {
                                // call to shared preference
                                String response = new Gson().toJson(checkGeneralSettingsModel);
                                // A status-0 response is cached before the listener runs. This
                                // way the onError and not-stale branches can rebuild the same
                                // model later through Gson.
                                if (checkGeneralSettingsModel.getStatus() == 0)
                                    mSharedPreferenceManager.setPrefCheckGeneralSettingsResponse(response);

                                // The sync time also needs status 0. A non-zero reply leaves both
                                // the cache and the sync time unchanged, so the next call checks
                                // freshness again.
                                if (checkGeneralSettingsAPI && checkGeneralSettingsModel.getStatus() == 0)
                                    mSharedPreferenceManager.setPrefCheckGeneralSettingsLastSyncDate(String.valueOf(Calendar.getInstance().getTimeInMillis()));

                                Logger.i(TAG, "onNext: " + checkGeneralSettingsModel.toString());

                                // Success true and an empty message are sent for any non-null body
                                // whatever its status, so the status is only visible inside the
                                // model.
                                if (onResponseListner != null)
                                    onResponseListner.onResponse((T) checkGeneralSettingsModel, apiType, true, "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("onError: ", "" + e.getMessage());
                            // apiResultFailureProcedure runs first. Then any cached copy is
                            // rebuilt and reported as success with an empty message, so the
                            // listener cannot tell this from a network reply.
                            CommonUtils.apiResultFailureProcedure(e);

                            // Both null and empty stored strings count as no cache. In that case
                            // the listener gets null and false.
                            if (mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse() != null &&
                                    !mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse().equalsIgnoreCase("")) {
                                String checkGeneralSttingsModelCached = mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse();
                                CheckGeneralSettingsModel checkGeneralSettingsModel = new Gson().fromJson(checkGeneralSttingsModelCached, CheckGeneralSettingsModel.class);

                                if (onResponseListner != null)
                                    onResponseListner.onResponse((T) checkGeneralSettingsModel, apiType, true, "");
                            } else {
                                if (onResponseListner != null)
                                    onResponseListner.onResponse(null, apiType, false, "");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Fresh cache: the answer comes synchronously, on the caller's thread, from the cached
            // JSON rather than the network.
            if (mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse() != null &&
                    !mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse().equalsIgnoreCase("")) {
                String cachedCheckGeneralSettingsModelString = mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse();
                CheckGeneralSettingsModel checkGeneralSettingsModel = new Gson().fromJson(cachedCheckGeneralSettingsModelString, CheckGeneralSettingsModel.class);

                if (onResponseListner != null)
                    onResponseListner.onResponse((T) checkGeneralSettingsModel, apiType, true, "");
            } else {
                if (onResponseListner != null)
                    onResponseListner.onResponse(null, apiType, false, "");
            }

        }
    }


    /**
     * Fetches user details for the given institute id with the stored user id. It has no freshness
     * check or token retry, and any non-null body is passed as success whatever its status.
     */
    public void callWebServiceGetUserDetails(String institute_id, ApiType apiTypes) {
        // The dialog stays up while the listener handles the details and is closed in onComplete,
        // which Retrofit's RxJava adapter sends after onNext, or in onError.
        showProgressDialog();
        HashMap<String, String> getMapData = new HashMap<>();
        getMapData.put("user_id", CommonUtils.GetData.getUserId());
        getMapData.put("institute_id", institute_id);

        // 1. Call the api.
        ApiController.getAPIInterface().GetUserDetails(getMapData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AuthenticationLoginDataModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AuthenticationLoginDataModel> authenticationLoginDataModelResponse) {
                        AuthenticationLoginDataModel authenticationLoginDataModel = authenticationLoginDataModelResponse.body();
                        if (authenticationLoginDataModel != null) {
                            Logger.i(TAG, "onNext: " + authenticationLoginDataModel.toString());
                            if (onResponseListner != null)
                                onResponseListner.onResponse((T) authenticationLoginDataModel, apiTypes, true, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError: ", "" + e.getMessage());
                        hideProgressDialog();
                        // The dialog is hidden before apiResultFailureProcedure runs, and the
                        // listener is called last with the throwable's message.
                        CommonUtils.apiResultFailureProcedure(e);
                        if (onResponseListner != null)
                            onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog after a reply, whether or not its body was null.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Requests a new token using the stored token and the given institute user, year and
     * department ids. Success here is status 1, not 0 as for the other endpoints. Only on success
     * is the new token stored under user_authorization_token and
     * MyApplication.clearRetrofitConfiguration called, both before the listener is told.
     */
    public void callJwtRefreshTokenObservable(String institute_user_id, String year_id, String department_id, ApiType apiTypes) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Concatenating "" turns a null stored token into the text null rather than a null map
        // value.
        map.put("token", CommonUtils.GetData.getUserToken() + "");
        map.put("institute_user_id", institute_user_id);
        map.put("year_id", year_id);
        map.put("department_id", department_id);

        // 1. Call the api.
        ApiController.getAPIInterface().getJwtRefreshTokenObservable(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JwtRefreshTokenModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<JwtRefreshTokenModel> jwtRefreshTokenModelResponse) {
                        JwtRefreshTokenModel jwtRefreshTokenModel = jwtRefreshTokenModelResponse.body();
                        if (jwtRefreshTokenModel != null) {
                            Logger.i(TAG, "onNext: " + jwtRefreshTokenModel.toString());

                            // 2. On success...
                            if (jwtRefreshTokenModel.getStatus() == 1) {
                                // update the jwt user authorization token cached.
                                SharedPreferenceUtil.putValue("user_authorization_token", jwtRefreshTokenModel.getData().getNew_token());
                                // save() persists the new token before the Retrofit configuration
                                // is cleared, so the stored value has already changed when that
                                // call runs.
                                SharedPreferenceUtil.save();

                                // This runs only on status 1, after the token is saved and before
                                // the listener is called.
                                MyApplication.clearRetrofitConfiguration();
                                if (onResponseListner != null)
                                    onResponseListner.onResponse((T) jwtRefreshTokenModel, apiTypes, true, "");
                            } else {
                                // Any other status passes the model with false and an empty
                                // message and leaves the stored token as it was.
                                if (onResponseListner != null)
                                    onResponseListner.onResponse((T) jwtRefreshTokenModel, apiTypes, false, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError: ", "" + e.getMessage());
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(e);
                        if (onResponseListner != null)
                            onResponseListner.onResponse(null, apiTypes, false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // As with user details, the dialog closes here after onNext, so it is
                        // still showing while the listener runs.
                        hideProgressDialog();
                    }
                });
    }


}
