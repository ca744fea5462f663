package com.dordazo.Utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.InstituteYears;
import com.dordazo.R;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;
import com.mpt.storage.SharedPreferenceUtil;

/**
 * Switches the signed-in user to another institute they belong to, for example when a
 * notification from that institute is opened. The steps run one after the other: the institute
 * list is fetched (so the target's membership is in the database), the user's id and role in the
 * target become current, the JWT is refreshed for that membership, and the target's rights are
 * fetched. The subclass hears the outcome in changeInstituteStatus; on success
 * DatabaseUtils.getCurrentInstitute and getCurrentRights already return the new institute.
 */
public abstract class ChangeInstitute implements OnResponseListener<Object> {

    private static final String TAG = ChangeInstitute.class.getSimpleName();

    private Activity activity;
    private String instituteId;
    private WebServices<Object> webServices;

    /**
     * The preferences the switch overwrites, put back when it fails.
     */
    private String oldInstituteId, oldInstituteName, oldInstituteUserId, oldRole;

    /**
     * Starts the switch. The outcome arrives later, on the main thread, in changeInstituteStatus.
     *
     * @param instName    name of the institute to switch to
     * @param instId      its institute_id
     * @param isForceCall "1" fetches the institute list even when it was synced recently
     * @param extra1      unused; every caller passes null
     * @param extra2      unused; every caller passes null
     */
    public void changeInstitute(Activity activity, String instName, String instId, String isForceCall, Object extra1, Object extra2) {
        this.activity = activity;
        this.instituteId = instId;

        if (!CommonUtil.isInternetAvailabel(activity)) {
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
            changeInstituteStatus(false, activity.getString(R.string.no_internet));
            return;
        }

        oldInstituteId = SharedPreferenceUtil.getString("institute_id", "");
        oldInstituteName = SharedPreferenceUtil.getString("institute_name", "");
        oldInstituteUserId = SharedPreferenceUtil.getString("institute_user_id", "");
        oldRole = SharedPreferenceUtil.getString("role", "");

        SharedPreferenceUtil.putValue("institute_id", instId);
        SharedPreferenceUtil.putValue("institute_name", instName);
        SharedPreferenceUtil.save();
        Logger.i(TAG, "changeInstitute: " + oldInstituteId + " -> " + instId);

        webServices = new WebServices<>(activity, this);
        webServices.callInstituteData("1".equals(isForceCall), WebServices.ApiType.api_force_multi_institute_base);
    }

    /**
     * @param isInstituteChanged true when the switch is complete
     * @param roleId             on success the user's role id in the new institute, else the reason
     *                           it failed
     */
    protected abstract void changeInstituteStatus(boolean isInstituteChanged, String roleId);

    @Override
    public void onResponse(Object response, WebServices.ApiType apiType, boolean isSuccess, String message) {
        switch (apiType) {
            case api_force_multi_institute_base:
                // A null reply with no message means the list was synced recently and was not
                // fetched; the stored list is used.
                if (!isSuccess && !(response == null && TextUtils.isEmpty(message))) {
                    failed(message);
                    return;
                }
                InstituteResponseObj institute = new DatabaseUtils().getInstituteObject(instituteId);
                if (institute == null) {
                    failed(activity.getString(R.string.institute_data_not_found));
                    return;
                }
                SharedPreferenceUtil.putValue("institute_user_id", institute.getInstitute_user_id());
                SharedPreferenceUtil.putValue("role", institute.getRole_id());
                SharedPreferenceUtil.save();

                // The token is issued for the first year and its first department, the ones the
                // callers select after the switch.
                InstituteYears year = institute.getYears().isEmpty() ? null : institute.getYears().get(0);
                if (year == null || year.getDepartments().isEmpty()) {
                    failed(activity.getString(R.string.institute_data_not_found));
                    return;
                }
                webServices.callJwtRefreshTokenObservable(institute.getInstitute_user_id(),
                        String.valueOf(year.getId()),
                        String.valueOf(year.getDepartments().get(0).getId()),
                        WebServices.ApiType.jwt_refresh_token);
                break;
            case jwt_refresh_token:
                if (!isSuccess) {
                    failed(message);
                    return;
                }
                webServices.callInstituteRights(true, WebServices.ApiType.api_institute_rights_base);
                break;
            case api_institute_rights_base:
                if (!isSuccess) {
                    failed(message);
                    return;
                }
                changeInstituteStatus(true, SharedPreferenceUtil.getString("role", ""));
                break;
            default:
                break;
        }
    }

    /**
     * Puts the previous institute back, tells the user why, and reports the failure.
     */
    private void failed(String message) {
        SharedPreferenceUtil.putValue("institute_id", oldInstituteId);
        SharedPreferenceUtil.putValue("institute_name", oldInstituteName);
        SharedPreferenceUtil.putValue("institute_user_id", oldInstituteUserId);
        SharedPreferenceUtil.putValue("role", oldRole);
        SharedPreferenceUtil.save();

        String reason = TextUtils.isEmpty(message) ? activity.getString(R.string.something_went_wrong_) : message;
        Logger.e(TAG, "changeInstitute failed: " + reason);
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        changeInstituteStatus(false, reason);
    }
}
