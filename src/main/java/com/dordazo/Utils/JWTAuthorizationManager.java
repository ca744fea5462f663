/*
 * Refreshes the stored JWT through a Retrofit call, or forces a logout, depending on a status code
 * the caller passes in. The two-argument entry point dispatches on that status: the invalid-token
 * value starts the refresh request, and the refresh-token value logs the user out. A successful
 * refresh saves the new token in shared preferences, clears the Retrofit configuration and then
 * invokes the caller's OnTokenRefreshCallback. No failure path calls it back.
 */
package com.dordazo.Utils;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.JwtRefreshTokenModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JWTAuthorizationManager {

    private static final String TAG = "JWTAuthorizationManager";
    private OnTokenRefreshCallback mOnTokenRefreshCallback;

    /**
     * Only records the callback. It sends no request.
     */
    public void callWebServiceToFetchLatestToken(JWTAuthorizationManager.OnTokenRefreshCallback callback) {
        this.mOnTokenRefreshCallback = callback;
    }

    /**
     * Any status other than the two matched values is ignored once the callback is stored.
     */
    public void callWebServiceToFetchLatestToken(JWTAuthorizationManager.OnTokenRefreshCallback callback, int status) {
        this.mOnTokenRefreshCallback = callback;
        if (status == Constant.JWT_TOKEN_STATUS.INVALID_TOKEN_STATUS_ENUM.getValue())
            callWebServiceGetJwtRefreshToken(mOnTokenRefreshCallback);
        else if (status == Constant.JWT_TOKEN_STATUS.REFRESH_TOKEN_STATUS_ENUM.getValue())
            CommonUtils.forceLogout("Your session has timeout for security reasons. Kindly login it again.");
    }

    /**
     * synchronized covers only building and enqueuing the request, since the response arrives
     * later. Without internet the method returns silently and the callback is never invoked.
     */
    private synchronized void callWebServiceGetJwtRefreshToken(JWTAuthorizationManager.OnTokenRefreshCallback callback) {
        if (!CommonUtil.isInternetAvailabel(MyApplication.getInstance().getActivityContext()))
            return;

        HashMap<String, String> params = new HashMap<>();
        // The string concatenation turns a null token into the text "null" rather than failing.
        params.put("token", "" + CommonUtils.GetData.getUserToken());
        Logger.i(TAG, "callWebServiceGetJwtRefreshToken: " + params.toString());

        // Sent through the API interface obtained without a token.
        Call<JwtRefreshTokenModel> call = ApiController.getAPIInterfaceWithoutToken().getJwtRefreshToken(params);
        call.enqueue(new Callback<JwtRefreshTokenModel>() {
            @Override
            public void onResponse(Call<JwtRefreshTokenModel> call, Response<JwtRefreshTokenModel> response) {
                JwtRefreshTokenModel model = response.body();

                // An empty body shows the generic error message and does not call back.
                if (model == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }

                // Status 1 means success. The new token is written and saved before the Retrofit
                // configuration is cleared, so the callback runs with the token already stored.
                if (model.getStatus() == 1) {
                    SharedPreferenceUtil.putValue("user_authorization_token", model.getData().getNew_token());
                    SharedPreferenceUtil.save();

                    MyApplication.clearRetrofitConfiguration();

                    if (callback != null) callback.onSuccess();
                } else if (model.getStatus() == Constant.JWT_TOKEN_STATUS.REFRESH_TOKEN_STATUS_ENUM.getValue())
                    CommonUtils.forceLogout("Your session has timeout for security reasons. Kindly login it again.");
                else
                    CommonUtils.showSomethingWentWrongToast();
            }

            @Override
            public void onFailure(Call<JwtRefreshTokenModel> call, Throwable t) {
                // Network or conversion failures go to the shared failure handler, and the
                // callback is not invoked.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    public interface OnTokenRefreshCallback {
        void onSuccess();
    }
}
