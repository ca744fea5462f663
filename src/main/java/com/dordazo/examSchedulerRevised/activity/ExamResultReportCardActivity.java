/*
 * Shows a report-card page for the signed-in institute user inside a WebView, and hands any file
 * the page offers for download to the system DownloadManager. On create, the page address is taken
 * from a "url" intent extra or built from session values and a generated token, and the page loads
 * at once if the device is online. Page start, page finish and main-frame errors switch a shared
 * progress bar, the WebView and a no-internet image and message between states. After that load
 * has started, a separate API call fetches a report URL into webUrl; when the status calls for it,
 * the JWT is refreshed and the call repeats.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.ExamResultReportCardModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultReportCardActivity extends ParentAppCompatActivity {
    private String TAG = "TakeFeesActivity";

    private WebView webViewExamResultReport;
    private ProgressBar progressBarPayFees;
    private ImageView imgNoInternet;
    private TextView txtNoInternetMassage;
    /**
     * Set in initializationOfObjects before the first load, and later replaced by the data string
     * of a successful report-card API response.
     */
    private String webUrl;
    private float m_downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.result_and_report_card);
        setContentView(R.layout.activity_exam_result_report_card);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The WebView load starts inside initializationOfObjects, so it runs before the API call.
        // When offline, that call then finishes the activity right after the offline views were
        // shown.
        initializationOfObjects();
        callWebserviceExamResultUrl();
    }

    private void initializationOfObjects() {
        webViewExamResultReport = findViewById(R.id.webViewExamResultReport);
        progressBarPayFees = findViewById(R.id.progressBarLibrary);
        progressBarPayFees.setVisibility(View.GONE);
        imgNoInternet = findViewById(R.id.imgNoInternet);
        txtNoInternetMassage = findViewById(R.id.txtNoInternetMassage);
        txtNoInternetMassage.setVisibility(View.GONE);
        imgNoInternet.setVisibility(View.GONE);

        // An explicit URL from the caller wins. Otherwise the query is built from session data, so
        // the session must already hold the class list and the ids.
        if (getIntent().hasExtra("url")) {
            webUrl = getIntent().getStringExtra("url");
        } else {
            List<Integer> classroomList = new ArrayList<>();
            ArrayList<Integer> standardIdList = new ArrayList<>();
            // Classroom ids and standard ids are collected in the same order, one pair per class.
            // An empty class list turns "[]" into empty standard_ids and classroom_ids values.
            for (OfflineClassroomResponse offlineClassroomResponse : CommonUtils.GetData.getClassList()) {
                classroomList.add(offlineClassroomResponse.getId());
                standardIdList.add(offlineClassroomResponse.getStandard_id());
            }

            // List.toString gives text such as "[12, 15]". Stripping the brackets leaves "12, 15",
            // which then goes through removeWhiteSpace to become the query value.
            String classroomIds = CommonUtils.removeWhiteSpace(classroomList.toString().trim().replace("[", "").replace("]", ""));
            String standardIds = CommonUtils.removeWhiteSpace(standardIdList.toString().trim().replace("[", "").replace("]", ""));

            // Each value is appended as is, so APIClass.EXAM_RESULT_REPORT must already end where
            // the first query parameter can follow.
            webUrl = APIClass.EXAM_RESULT_REPORT +
                    "institute_id=" + CommonUtils.GetData.getInstituteId() + "&"
                    + "institute_user_id=" + CommonUtils.GetData.getInstituteUserIdAsParentCondition() + "&"
                    + "standard_ids=" + standardIds + "&"
                    + "classroom_ids=" + classroomIds + "&"
                    + "year_id=" + CommonUtils.GetData.getYearId() + "&"
                    + "department_id=" + CommonUtils.GetData.getDepartmentId() + "&"
                    + "token=" + CommonUtils.generateToken();
        }

        // The token is masked so it does not end up in the log
        Logger.e(TAG, "initializationOfObjects: webUrl: " + String.valueOf(webUrl).replaceAll("token=[^&]*", "token=***"));

        // The WebView must be configured before renderPost, so the clients, the download listener
        // and the JavaScript setting apply to the first load.
        initWebView();
        renderPost(webUrl);
    }

    private void initWebView() {
        webViewExamResultReport.setWebChromeClient(new MyWebChromeClient(mContext));
        // Exposes an AjaxHandler to page scripts under the name ajaxHandler, which is the name the
        // scripts injected in onPageFinished call.
        webViewExamResultReport.addJavascriptInterface(new AjaxHandler(mContext), "ajaxHandler");

        webViewExamResultReport.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, final String url) {
                super.onPageFinished(webView, url);
                progressBarPayFees.setVisibility(View.GONE);
                //Hooks the page's jQuery ajax events to the ajaxHandler interface.
                webView.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
                // Both scripts assume the page defines jQuery as $. They are injected after every
                // finished page, including later navigations.
                webView.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the spinner for every navigation, including redirects and followed links.
                // onPageFinished or a main-frame error hides it again.
                progressBarPayFees.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Any failed resource, not just the main page, lands here; only a failed main page
                // hides the WebView and shows the error state.
                if (request.isForMainFrame()) {
                    webViewExamResultReport.setVisibility(View.GONE);
                    progressBarPayFees.setVisibility(View.GONE);
                    imgNoInternet.setVisibility(View.VISIBLE);
                    txtNoInternetMassage.setText(R.string.errorMessage);
                    txtNoInternetMassage.setVisibility(View.VISIBLE);
                }
                // Logged for every failed resource, whether or not the error state was shown.
                Logger.e(TAG, "onReceivedError of Add_User request: " + request);
                Logger.e(TAG, "onReceivedError of Add_User error: " + error);
            }


        });

        // Downloads started by the page go to DownloadManager rather than into the WebView. They
        // continue outside the activity and are saved in the public Downloads folder.
        webViewExamResultReport.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDispositionHeader, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);

                // The WebView's cookies for that URL, together with its user agent, are copied
                // onto the request so the server sees the same session as the page.
                String cookies = CookieManager.getInstance().getCookie(url);

                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                // The same guessed file name is used for the notification title and for the saved
                // file. It is derived from the URL, the Content-Disposition header and the MIME
                // type.
                request.setTitle(URLUtil.guessFileName(url, contentDispositionHeader, mimetype));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDispositionHeader, mimetype));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(mContext, "Downloading File", Toast.LENGTH_SHORT).show();
            }

        });

        // JavaScript must stay enabled for the injected ajax hooks and the AjaxHandler bridge to
        // run.
        WebSettings webSettings = webViewExamResultReport.getSettings();

        webSettings.setSupportZoom(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        // File URLs may not read other file URLs or any other origin, while plain file and content
        // access stay allowed.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(true);
    }

    private void renderPost(String url) {
        // Only the main page load is gated on connectivity. When offline, the message view keeps
        // whatever text the layout gives it, because no text is set here.
        if (Utility.isInternetAvailabel(mContext)) {
            webViewExamResultReport.loadUrl(url);
        } else {
            webViewExamResultReport.setVisibility(View.GONE);
            progressBarPayFees.setVisibility(View.GONE);
            imgNoInternet.setVisibility(View.VISIBLE);
            txtNoInternetMassage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so only Home triggers an action and any other item is
        // consumed without effect.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Holds a context but overrides no callbacks, so every Chrome-side event uses the
     * WebChromeClient defaults.
     */
    private class MyWebChromeClient extends WebChromeClient {
        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }
    }

    /**
     * Its methods are reached from page JavaScript through the ajaxHandler bridge. Each one logs
     * and shows a short toast using the context given at construction.
     */
    public class AjaxHandler {

        private static final String TAG = "AjaxHandler";
        private final Context context;

        public AjaxHandler(Context context) {
            this.context = context;
        }

        //Meant to be called from the page's jQuery ajax hooks.
        public void ajaxBegin() {
            Logger.e(TAG, "AJAX Begin");
            Toast.makeText(context, "AJAX Begin", Toast.LENGTH_SHORT).show();
        }

        public void ajaxDone() {
            Logger.e(TAG, "AJAX Done");
            Toast.makeText(context, "AJAX Done", Toast.LENGTH_SHORT).show();
        }
    }

    private void callWebserviceExamResultUrl() {
        // Offline, the activity closes immediately, even though the WebView may already be showing
        // the offline state.
        if (!CommonUtil.isInternetAvailabel(mContext))
            finish();
        else {
            showProgressDialog();
            Call<ExamResultReportCardModel> call = ApiController.getAPIInterface().getExamResultReportCardResponse(
                    CommonUtils.GetData.getInstituteId(),
                    CommonUtils.GetData.getInstituteUserId(),
                    CommonUtils.GetData.getRoleIdAsParentCondition(),
                    CommonUtils.GetData.getYearId()
            );

            call.enqueue(new Callback<ExamResultReportCardModel>() {
                @Override
                public void onResponse(Call<ExamResultReportCardModel> call, Response<ExamResultReportCardModel> response) {
                    hideProgressDialog();

                    // A null response or empty body is treated as no data and closes the screen
                    // after the dialog is hidden.
                    if (response == null || response.body() == null) {
                        CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                        finish();
                    } else {
                        ExamResultReportCardModel examResultReportCardModel = response.body();

                        // If checkJwtTokenStatus flags the status, the token manager fetches a new
                        // token and gets a callback that repeats this whole request. Otherwise the
                        // response data replaces webUrl.
                        if (Constant.checkJwtTokenStatus(examResultReportCardModel.getStatus()))
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceExamResultUrl(), examResultReportCardModel.getStatus());
                        else
                            webUrl = examResultReportCardModel.getData();
                    }
                }

                @Override
                public void onFailure(Call<ExamResultReportCardModel> call, Throwable t) {
                    // Unlike an empty body, a network or conversion failure keeps the screen open.
                    // apiResultFailureProcedure receives the throwable after the toast is shown.
                    hideProgressDialog();
                    CommonUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                    CommonUtils.apiResultFailureProcedure(t);
                }
            });
        }
    }
}
