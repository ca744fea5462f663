/*
 * Shows one inquiry's details and notes, and lets the user add notes, send an SMS, transfer the
 * inquiry or call its student or parent number. Arguments supply the inquiry id and the canCreate
 * flag; after the view is created the fragment fetches the inquiry details once, and it fetches
 * the notes list on every resume through Retrofit. The details response is kept in
 * mInquiryDetails, and the SMS, "more details" and call actions all read from that field.
 * Transfers go popup menu, then confirmation dialog, then the base class's transfer request. Calls
 * go permission check, then bottom sheet, then dialer. When either fetch returns a token status, a
 * fresh token is requested and the same fetch runs again.
 */
package com.dordazo.inquiryModule.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.materialstore.MaterialImageActivity;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.activity.AddNoteInInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryAllFieldsDetailsActivity;
import com.dordazo.inquiryModule.activity.SendSingleSMSFromDetailsActivity;
import com.dordazo.inquiryModule.adapter.NotesListAdapter;
import com.dordazo.model.InquiryDetails;
import com.dordazo.model.InquiryNotesListing;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits the progress dialog, the inquiry-type labels and the transfer request from
 * InquiryListBaseFragment, and handles its own view clicks in onClick.
 */
public class InquiryDetailsFragment extends InquiryListBaseFragment implements View.OnClickListener {
    /**
     * Tag passed to Logger for the call-permission trace messages.
     */
    private String TAG = InquiryDetailsFragment.class.getSimpleName();

    /**
     * Read from the "data" argument and sent as a string with both fetches, with the add-note
     * screen and with the transfer request.
     */
    private int inquiryId;
    private LinearLayout linearDynamicDataParent, linearConfirmAdmissionContainer;
    private TextView txtCreatedBy, txtDateCreated, txtStudentName, txtAssignedTo, txtNoNotesFound, txtShowMoreDetails, txtStudentNumber;
    private ImageView imgInquiryTransfer, imgInquiryCall, imgInquiryAddFollowups, imgInquirySendSms;
    private RecyclerView recycleViewNoteListing;
    private FloatingActionButton fabAddNote;
    private NotesListAdapter notesListAdapter;
    /**
     * The adapter is built on this list instance, so responses refill it in place rather than
     * replacing the reference; a new list would leave the adapter showing stale rows.
     */
    private ArrayList<InquiryNotesListing.InquiryNotesBean> arrayNotes = new ArrayList<>();
    private ProgressBar progressBar;
    /**
     * Gates the SMS action; when false, a toast is shown instead of opening the SMS screen.
     */
    private boolean canCreate;
    /**
     * Stays null until the details response arrives, and it is stored even when the status is not
     * 1. For that reason every reader also checks getData() for null.
     */
    private InquiryDetails mInquiryDetails;

    /**
     * Request code for CALL_PHONE, matched again in onRequestPermissionsResult so that other
     * permission results are ignored.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;
    private Activity mActivity;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set when the fragment is created. With standard Bundle
        // defaults, a missing "data" gives inquiry id 0 and a missing "canCreate" gives false.
        inquiryId = getArguments().getInt("data");
        canCreate = getArguments().getBoolean("canCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View lookups need the inflated layout, so setup runs here and not in onCreate.
        initialization(view);
    }

    private void initialization(View view) {
        // Both fields hold the same host activity and stay null until the view exists; the network
        // callbacks and click handlers rely on them being set here.
        mActivity = getActivity();
        mContext = getActivity();

        linearDynamicDataParent = view.findViewById(R.id.linearDynamicDataParent);
        linearConfirmAdmissionContainer = view.findViewById(R.id.linearConfirmAdmissionContainer);
        fabAddNote = view.findViewById(R.id.fabAddNote);

        txtCreatedBy = view.findViewById(R.id.txtCreatedBy);
        txtDateCreated = view.findViewById(R.id.txtDateCreated);
        txtStudentName = view.findViewById(R.id.txtStudentName);
        txtStudentNumber = view.findViewById(R.id.txtStudentNumber);
        txtAssignedTo = view.findViewById(R.id.txtAssignedTo);
        txtNoNotesFound = view.findViewById(R.id.txtNoNotesFound);
        txtShowMoreDetails = view.findViewById(R.id.txtShowMoreDetails);
        // Keeps the existing paint flags and adds an underline so the text reads as a link.
        txtShowMoreDetails.setPaintFlags(txtShowMoreDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        recycleViewNoteListing = view.findViewById(R.id.rvNotesList);
        // The list uses a vertical linear layout, and the adapter shares arrayNotes, which starts
        // empty until the notes response fills it.
        recycleViewNoteListing.setLayoutManager(new LinearLayoutManager(mContext));
        notesListAdapter = new NotesListAdapter(mContext, arrayNotes);
        recycleViewNoteListing.setAdapter(notesListAdapter);

        imgInquiryTransfer = view.findViewById(R.id.imgInquiryTransfer);
        imgInquiryCall = view.findViewById(R.id.imgInquiryCall);
        imgInquiryAddFollowups = view.findViewById(R.id.imgInquiryAddFollowups);
        imgInquirySendSms = view.findViewById(R.id.imgInquirySendSms);

        progressBar = view.findViewById(R.id.progressBar);

        // Hides the notes list behind the progress bar until the notes response comes back and
        // toggles them again.
        showProgressBar(true);

        fabAddNote.setOnClickListener(this);
        imgInquiryTransfer.setOnClickListener(this);
        imgInquiryCall.setOnClickListener(this);
        imgInquiryAddFollowups.setOnClickListener(this);
        imgInquirySendSms.setOnClickListener(this);
        txtShowMoreDetails.setOnClickListener(this);

        // Details are fetched once per view creation. The notes request comes from onResume, which
        // runs after this, so both requests are in flight on first display.
        callWebServiceInquiryDetails();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fabAddNote:
                // The note is written in a separate activity. When the user returns, onResume
                // fetches the notes again, so the new note shows without extra wiring.
                intent = new Intent(mActivity, AddNoteInInquiryActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                startActivity(intent);
                break;
            case R.id.imgInquiryTransfer:
                showTransferPopupMenu(imgInquiryTransfer);
                break;
            case R.id.imgInquiryCall:
                getCallPermission();
                break;
            case R.id.imgInquiryAddFollowups:
                break;
            case R.id.imgInquirySendSms:
                // mInquiryDetails is only set once the details call returns; a tap before the
                // details have loaded does nothing.
                if (canCreate) {
                    if (mInquiryDetails == null || mInquiryDetails.getData() == null)
                        break;
                    intent = new Intent(mActivity, SendSingleSMSFromDetailsActivity.class);
                    // The whole response object travels as an extra, so the receiving screen gets
                    // the same data this fragment shows, plus the random number as its own extra.
                    intent.putExtra("sendSms", mInquiryDetails);
                    intent.putExtra("randomNo", mInquiryDetails.getData().getRandom_number());
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.notAuthorisedToSendSMS), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtShowMoreDetails:
                // Until the details response has data there is nothing to show, so the tap is
                // ignored.
                if (mInquiryDetails == null || mInquiryDetails.getData() == null)
                    break;
                intent = new Intent(mActivity, InquiryAllFieldsDetailsActivity.class);
                intent.putExtra("inquiryDetails", mInquiryDetails);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including first display and return from the add-note screen, so
        // the list always reflects the server after navigation.
        callWebServiceFetchNotesListing();// for notes listing
    }

    /**
     * The progress bar and the notes list are always set to opposite visibility, so exactly one of
     * them shows after each call.
     */
    private void showProgressBar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            recycleViewNoteListing.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recycleViewNoteListing.setVisibility(View.VISIBLE);
        }
    }


    private void callWebServiceFetchNotesListing() {
        // Without a connection the request is skipped silently, and the list and progress state
        // stay as they were.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressBar(true);
        Call<InquiryNotesListing> call = ApiController.getAPIInterface().getInquiryNoteDetails(CommonUtils.GetData.getUserIdAsParentCondition(), CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getDepartmentId(), CommonUtils.GetData.getYearId(), String.valueOf(inquiryId));
        call.enqueue(new Callback<InquiryNotesListing>() {
            @Override
            public void onResponse(Call<InquiryNotesListing> call, Response<InquiryNotesListing> response) {
                // Hidden before any early return, so every response path clears the spinner.
                showProgressBar(false);
                if (response == null)
                    return;
                InquiryNotesListing arrayInquiryNotes = response.body();

                if (arrayInquiryNotes == null)
                    return;

                if (arrayInquiryNotes.getStatus() == 1) {
                    // With status 1 the notes array is read without a null check, so the server
                    // must send an array, even an empty one.
                    if (arrayInquiryNotes.getInquiry_notes().size() > 0) {
                        // Clearing and refilling the shared list, then notifying, replaces all
                        // rows; a second response never appends duplicates.
                        arrayNotes.clear();
                        arrayNotes.addAll(arrayInquiryNotes.getInquiry_notes());
                        notesListAdapter.notifyDataSetChanged();

                        recycleViewNoteListing.setVisibility(View.VISIBLE);
                        txtNoNotesFound.setVisibility(View.GONE);
                    } else {
                        // With status 1 and zero notes, the recycler is hidden and the "no notes"
                        // text is shown; arrayNotes keeps its previous entries but they are not
                        // visible.
                        recycleViewNoteListing.setVisibility(View.GONE);
                        txtNoNotesFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    // check for new token availability
                    if (Constant.checkJwtTokenStatus(arrayInquiryNotes.getStatus())) {
                        JWTAuthorizationManager authManager = new JWTAuthorizationManager();
                        authManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchNotesListing(), arrayInquiryNotes.getStatus());
                    } else {
                        recycleViewNoteListing.setVisibility(View.GONE);
                        txtNoNotesFound.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<InquiryNotesListing> call, Throwable t) {
                // Transport failures hide the spinner and hand the throwable to the shared failure
                // handler; the list keeps its last content.
                showProgressBar(false);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceInquiryDetails() {
        // Offline, neither the progress dialog nor the request starts, so the header fields stay
        // blank.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        // showProgressDialog and hideProgressDialog come from the base class; both callbacks hide
        // the dialog first, so it never stays open after a reply.
        showProgressDialog();
        Call<InquiryDetails> call = ApiController.getAPIInterface().getInquiryDetails(CommonUtils.GetData.getUserIdAsParentCondition(), CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getDepartmentId(), CommonUtils.GetData.getYearId(), String.valueOf(inquiryId));
        call.enqueue(new Callback<InquiryDetails>() {
            @Override
            public void onResponse(Call<InquiryDetails> call, Response<InquiryDetails> response) {
                hideProgressDialog();
                if (response == null)
                    return;
                // Assigned before the status check, so a failed status still replaces any earlier
                // details in the field.
                mInquiryDetails = response.body();

                if (mInquiryDetails == null)
                    return;

                if (mInquiryDetails.getStatus() == 1) {
                    setData(mInquiryDetails.getData());
                } else {
                    // check for new token availability
                    if (Constant.checkJwtTokenStatus(mInquiryDetails.getStatus())) {
                        JWTAuthorizationManager authManager = new JWTAuthorizationManager();
                        // The retry re-enters this method, which shows the progress dialog again
                        // and issues a fresh details request.
                        authManager.callWebServiceToFetchLatestToken(() -> callWebServiceInquiryDetails(), mInquiryDetails.getStatus());

                    } else {
                        // For non-token failures the server's message is shown as a toast and no
                        // fields are filled.
                        Toast.makeText(mActivity, mInquiryDetails.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<InquiryDetails> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Fills the fixed header fields from the data bean, then rebuilds one key/value row per
     * dynamic field under linearDynamicDataParent.
     */
    private void setData(final InquiryDetails.DataBean dataBean) {
        txtDateCreated.setText(dataBean.getCreated_at());
        txtCreatedBy.setText(dataBean.getCreated_by_name());
        txtStudentName.setText(dataBean.getStudent_name());
        txtStudentNumber.setText(dataBean.getStudent_number());
        // The label is a literal prefix; for example, an assigned_to of "Admin" displays as
        // "Assigned To : Admin".
        txtAssignedTo.setText("Assigned To : " + dataBean.getAssigned_to());

        // Inquiry type 6 hides the transfer icon and shows the confirm-admission container; every
        // other type shows the icon and hides the container.
        if (dataBean.getInquiry_type() == 6) {
            imgInquiryTransfer.setVisibility(View.GONE);
            linearConfirmAdmissionContainer.setVisibility(View.VISIBLE);
        } else {
            imgInquiryTransfer.setVisibility(View.VISIBLE);
            linearConfirmAdmissionContainer.setVisibility(View.GONE);
        }

        // Old rows are removed first, so a second call (for example after a token retry) rebuilds
        // the list instead of duplicating it.
        linearDynamicDataParent.removeAllViews();
        for (int i = 0; i < dataBean.getInquiry_detail().size(); i++) {

            // Final copy of the loop index so the click listener below can read the same entry
            // later.
            final int arrayPosition = i;
            LinearLayout linearParent = new LinearLayout(mContext);
            linearParent.setOrientation(LinearLayout.HORIZONTAL);
            // Key and value share these params: both MATCH_PARENT with weight 1. In a 1000 px row,
            // each child measures 1000, the 1000 px overflow is split equally, and each ends up
            // 500 px, half the row.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // setMargins and setPadding take raw pixels, so spacing varies with screen density.
            param.setMargins(0, 5, 0, 5);

            TextView txtKey = new TextView(mContext);
            txtKey.setTextSize(18f);
            txtKey.setPadding(0, 10, 0, 10);
            txtKey.setTextColor(mContext.getResources().getColor(R.color.primaryDark));
            // The field name becomes the left-hand label; the value view beside it is filled
            // according to the field type.
            txtKey.setText(dataBean.getInquiry_detail().get(i).getField_name());
            txtKey.setLayoutParams(param);
            CommonUtils.setTextViewCustomFont(txtKey);


            TextView txtValue = new TextView(mContext);
            txtValue.setPadding(0, 10, 0, 10);
            txtValue.setTextSize(18f);
            txtValue.setLayoutParams(param);
            CommonUtils.setTextViewCustomFont(txtValue);


            // Field types 5 and 6 hold a file URL in field_value and get a clickable "view" link.
            // Every other type shows field_value as plain text.
            if (dataBean.getInquiry_detail().get(i).getField_type() == 5 || dataBean.getInquiry_detail().get(i).getField_type() == 6) {
                String filePath = dataBean.getInquiry_detail().get(i).getField_value();
                // The file name is guessed from the URL once and reused both by the viewer screen
                // and for the download destination path.
                String fileName = URLUtil.guessFileName(filePath, null, null);
                if (filePath.length() > 0) {
                    txtValue.setText(mContext.getString(R.string.view));
                    txtValue.setTextColor(mContext.getResources().getColor(R.color.primaryDark));
                    txtValue.setPaintFlags(txtValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else txtValue.setText(" - ");

                txtValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 5 opens the path and name in MaterialImageActivity. Type 6
                        // downloads the file into the inquiry folder from CommonUtil.
                        if (dataBean.getInquiry_detail().get(arrayPosition).getField_type() == 5) {
                            Intent intent = new Intent(mActivity, MaterialImageActivity.class);
                            intent.putExtra("filePath", filePath);
                            intent.putExtra("fileName", fileName);
                            startActivity(intent);
                        } else {
                            // Destination is the inquiry folder path joined with the guessed file
                            // name, so a later download of the same URL targets the same file.
                            String floder_path = com.dordazo.classroom.utill.CommonUtil.getInquiryPath(mContext) + fileName;
                            CommonUtils.downloadFile(filePath, fileName, floder_path);
                        }
                    }
                });

            } else
                txtValue.setText(dataBean.getInquiry_detail().get(i).getField_value());

            // Label first, then value, giving a two-column row.
            linearParent.addView(txtKey);
            linearParent.addView(txtValue);

            linearDynamicDataParent.addView(linearParent);
        }
    }


    private void downloadOrOpenFiles(final String fileUrl, final String fileName) {
        String path = com.dordazo.classroom.utill.CommonUtil.getInquiryPath(mContext);
        File folder = new File(path);
        File file = new File(com.dordazo.classroom.utill.CommonUtil.getInquiryPath(mContext), fileName);

        if (file.exists()) {
            String type = "";
            String extension = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
            if (extension.contains(".")) {
                try {
                    String[] spiltFieldName = extension.split("\\.");

                    type = "application/*";
                    if (spiltFieldName.length > 0) {
                        extension = spiltFieldName[spiltFieldName.length - 1];

                        if (extension.equals("doc")) {
                            type = "application/msword";
                        } else if (extension.equals("docx")) {
                            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        } else if (extension.equals("ppt") || extension.equals("pptx")) {
                            type = "application/vnd.ms-powerpoint";
                        } else if (extension.equals("pdf")) {
                            type = "application/pdf";
                        } else if (extension.equals("xls")) {
                            type = "application/vnd.ms-excel";
                        } else if (extension.equals("rtf")) {
                            type = "application/rtf";
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    type = "";
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                }


                Intent intentJoinUrl = new Intent();
                intentJoinUrl.setAction(Intent.ACTION_VIEW);
                Uri fileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fileUri = FileProvider.getUriForFile(
                            (getActivity()),
                            getActivity().getPackageName() + ".provider",
                            file);
                } else {
                    fileUri = Uri.fromFile(file);
                }


                intentJoinUrl.setDataAndType(fileUri, type);

                intentJoinUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intentJoinUrl, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    getActivity().grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }


                try {
                    mContext.startActivity(intentJoinUrl);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                }

            }


        } else {
            if (!(fileUrl.contains("http://") || fileUrl.contains("https://") || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://"))) {

                Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();

            } else if (Utility.isOnline(mContext)) {
                DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), fileUrl, Environment.getExternalStorageDirectory().getParent() + com.dordazo.classroom.utill.CommonUtil.setInquiryPath(mContext) + fileName, new DownloadFileUtility.OnDownloadFileListener() {
                    @Override
                    public void onSuccess(File file) {
                        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                        downloadOrOpenFiles(fileUrl, fileName);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * The popup is anchored to the transfer icon. The listener turns each menu item into a target
     * type code and asks for confirmation before transferring.
     */
    private void showTransferPopupMenu(View view) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_transfer_action, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }

    /**
     * @param inquiryType target values
     *                    interested           = 2;
     *                    confirmation         = 3;
     *                    rejected             = 4;
     *                    confirm_admission    = 5;
     */
    private void showTransferInquiryDialog(final int inquiryType) {

        // The dialog message names the target through the base class's getInquiryTypeInString,
        // using the code chosen in the popup.
        String message = getString(R.string.transfer_message) + " " + getInquiryTypeInString(inquiryType) + " ?";
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(getString(R.string.transfer_to));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(getString(R.string.transfer), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The transfer request starts only from the positive button; cancel just dismisses
                // the dialog.
                initiateTransferAPI(inquiryType);
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void initiateTransferAPI(int inquiryType) {

        // Delegates to the base class's transfer request with this inquiry's id and the chosen
        // target type.
        callWebServiceTransferInquiry(inquiryId, inquiryType, new OnInquiryTransferAPIResult() {
            @Override
            public void onResponse(int statusCode, String msg) {
            }
        });

    }

    /**
     * PopupMenu item click listener
     */
    private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Each handled item returns true to consume the click. Any other id falls through and
            // returns false.
            switch (menuItem.getItemId()) {
                /***
                 * interested            = 2;
                 * confirmation          = 3;
                 * rejected              = 4;
                 * confirm_admission     = 5;
                 * ******/
                case R.id.action_interested:
                    showTransferInquiryDialog(2);
                    return true;
                case R.id.action_confirmation:
                    showTransferInquiryDialog(3);
                    return true;
                case R.id.action_rejected:
                    showTransferInquiryDialog(4);
                    return true;
                case R.id.action_admissions:
                    showTransferInquiryDialog(5);
                    return true;
                default:
            }
            return false;
        }
    }

    /**
     * If CALL_PHONE is already granted, the number sheet opens at once. Otherwise the permission
     * is requested with CALL_PHONE_PERMISSION_FRAGMENT, and the sheet opens from
     * onRequestPermissionsResult once the user grants it.
     */
    public void getCallPermission(){
        Logger.e(TAG,"getCallPermission: ");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                ActivityCompat.requestPermissions((getActivity()),
                        new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);

            } else {

                ActivityCompat.requestPermissions((getActivity()),
                        new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            }
        } else {
            Logger.e(TAG,"permission already granted");
            displayInquiryCallNo();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Results for other request codes are ignored.
       if(requestCode == CALL_PHONE_PERMISSION_FRAGMENT)
       {
           // grantResults can be empty when the request is interrupted, so the length check comes
           // before reading the first entry.
           if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
           {
               Logger.e(TAG,"permission granted");
               displayInquiryCallNo();
           }else {
               // On denial, only a toast appears; the user must tap the call icon again to be
               // asked again.
               Toast.makeText((getActivity()),"Permission denied!",Toast.LENGTH_SHORT).show();
           }
       }
    }

    private void displayInquiryCallNo(){
        // The sheet is built fresh on each tap, so it always shows the numbers from the latest
        // details response.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet,null);
        TextView student_no_view = view.findViewById(R.id.tv_student_no);
        TextView parent_no_view = view.findViewById(R.id.tv_parent_no);
        TextView empty_view = view.findViewById(R.id.tv_empty_view);

        // A number counts only if it is non-null and non-empty. Each present number shows its row
        // and hides the empty view. For example, a student number with an empty parent number
        // shows only the student row.
        if (mInquiryDetails != null && mInquiryDetails.getData() != null) {
            if ((mInquiryDetails.getData().getStudent_number()!=null && !mInquiryDetails.getData().getStudent_number().equalsIgnoreCase("")) ||
                    (mInquiryDetails.getData().getParent_number()!=null && !mInquiryDetails.getData().getParent_number().equalsIgnoreCase(""))) {

                if (mInquiryDetails.getData().getStudent_number()!=null && !mInquiryDetails.getData().getStudent_number().equalsIgnoreCase("")) {
                    student_no_view.setText("Student : " + mInquiryDetails.getData().getStudent_number());
                    student_no_view.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }
                if (mInquiryDetails.getData().getParent_number()!=null && !mInquiryDetails.getData().getParent_number().equalsIgnoreCase("")) {
                    parent_no_view.setText("Parent : " + mInquiryDetails.getData().getParent_number());
                    parent_no_view.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }


            }else{
                // Neither number present: both rows are hidden and only the empty message shows.
                student_no_view.setVisibility(View.GONE);
                parent_no_view.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }
        }else{
            // Details not loaded yet: same empty state as having no numbers.
            student_no_view.setVisibility(View.GONE);
            parent_no_view.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }

        // The listeners read the number from mInquiryDetails at tap time, so the value dialled is
        // the current field value and not a copy taken when the sheet was built.
        student_no_view.setOnClickListener(v -> makeACall(mInquiryDetails.getData().getStudent_number()));
        parent_no_view.setOnClickListener(v -> makeACall(mInquiryDetails.getData().getParent_number()));

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
    private void makeACall(String number){
        // ACTION_CALL places the call without the dialer confirmation step and requires
        // CALL_PHONE. The permission flow in getCallPermission is what leads to this point.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }


}
