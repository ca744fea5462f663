/*
 * Loads the institute's voice templates from the Retrofit API into an adapter that starts empty,
 * filters that adapter as the search text changes, and plays rows through one VoicePlayer shared
 * with the adapter. Loading the list is the central step: it runs on create, after a successful
 * delete, and when the add screen returns RESULT_OK. Both web calls do nothing when there is no
 * connection. Otherwise they show a progress dialog until the reply arrives. On a token status
 * they ask mJwtAuthorizationManager for a fresh token and then run again with the same arguments.
 */
package com.dordazo.voiceMessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.SendVoiceMessage;
import com.dordazo.model.VoiceMessageListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.voiceMessage.adapter.CustomVoiceMessageListAdapter;
import com.dordazo.voiceMessage.adapter.voiceinterface.VoiceListener;
import com.dordazo.voiceMessage.player.VoicePlayer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the institute's voice templates. A tap returns the template as JSON in "voiceData" to the
 * caller (SendVoiceMessageActivity, request 999); a long tap offers to delete it; the add button
 * opens AddVoiceMessgaeActivity and the list reloads when a template was added.
 */
public class VoiceMessageListActivity extends ParentAppCompatActivity implements VoiceListener {

    /**
     * Tells onActivityResult which result came from the add screen; results with any other request
     * code do not reload the list.
     */
    private static final int REQUEST_ADD_VOICE = 1001;

    private RecyclerView rvVoiceMessageList;
    private TextView tvNoVoiceMessage;
    private CustomVoiceMessageListAdapter mAdapter;
    /**
     * This is the same instance handed to the adapter, so calling stop here also halts whatever
     * the rows are playing.
     */
    private VoicePlayer voicePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_message_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.chooseVoiceMessage));

        rvVoiceMessageList = findViewById(R.id.rvVoiceMessageList);
        tvNoVoiceMessage = findViewById(R.id.tvNoVoiceMessage);
        EditText etSearchVoice = findViewById(R.id.etSearchVoice);
        FloatingActionButton fabAddVoice = findViewById(R.id.fabAddVoice);

        voicePlayer = new VoicePlayer(mActivity);
        mAdapter = new CustomVoiceMessageListAdapter(mContext, new ArrayList<>());
        mAdapter.setVoicePlayer(voicePlayer);
        mAdapter.setVoiceListener(this);
        rvVoiceMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        rvVoiceMessageList.setAdapter(mAdapter);

        etSearchVoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters by the whole current text on every change, not only by the characters
                // just typed.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The add screen's answer comes back through onActivityResult with REQUEST_ADD_VOICE.
        fabAddVoice.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, AddVoiceMessgaeActivity.class), REQUEST_ADD_VOICE));

        callWebServiceVoiceMessageList();
    }

    /**
     * On status 1 the server list replaces the adapter's data. A token status refreshes the token
     * and repeats the load. Any other status clears the list and shows the server's message. A
     * null body only closes the dialog.
     */
    private void callWebServiceVoiceMessageList() {
        // Offline, no request is made and no dialog is shown, so the list keeps whatever it showed
        // before.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getVoiceMessageList(CommonUtils.GetData.getInstituteId()).enqueue(new Callback<VoiceMessageListModel>() {
            @Override
            public void onResponse(Call<VoiceMessageListModel> call, Response<VoiceMessageListModel> response) {
                hideProgressDialog();
                VoiceMessageListModel voiceMessageListModel = response.body();
                if (voiceMessageListModel == null) {
                    return;
                }
                if (voiceMessageListModel.getStatus() == 1) {
                    ArrayList<VoiceMessageListModel.DataBean> voiceList = new ArrayList<>();
                    // Null data counts as an empty list, so the empty label appears instead of a
                    // crash.
                    if (voiceMessageListModel.getData() != null) {
                        voiceList.addAll(voiceMessageListModel.getData());
                    }
                    mAdapter.setAllVoiceData(voiceList);
                    // For example, a reply with zero templates shows the label, and one template
                    // or more hides it.
                    tvNoVoiceMessage.setVisibility(voiceList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (Constant.checkJwtTokenStatus(voiceMessageListModel.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceVoiceMessageList(), voiceMessageListModel.getStatus());
                } else {
                    // Clears the list so that templates from an earlier load do not stay on screen
                    // beside the error message.
                    mAdapter.setAllVoiceData(new ArrayList<>());
                    tvNoVoiceMessage.setVisibility(View.VISIBLE);
                    CommonUtils.showToast(voiceMessageListModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<VoiceMessageListModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Deletes the template by its id and, on status 1, reloads the list from the server rather
     * than removing the row locally.
     */
    private void callWebServiceDeleteVoiceMessage(VoiceMessageListModel.DataBean dataBean) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().deleteVoiceMessage(CommonUtils.GetData.getInstituteId(), String.valueOf(dataBean.getId())).enqueue(new Callback<SendVoiceMessage>() {
            @Override
            public void onResponse(Call<SendVoiceMessage> call, Response<SendVoiceMessage> response) {
                hideProgressDialog();
                SendVoiceMessage sendVoiceMessage = response.body();
                if (sendVoiceMessage == null) {
                    return;
                }
                if (sendVoiceMessage.getStatus() == 1) {
                    // After the reload is started, execution falls through, so the server's
                    // message is also shown as a toast on success.
                    callWebServiceVoiceMessageList();
                } else if (Constant.checkJwtTokenStatus(sendVoiceMessage.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceDeleteVoiceMessage(dataBean), sendVoiceMessage.getStatus());
                    // Returning here skips the toast for a token status; the retry receives the
                    // same dataBean.
                    return;
                }
                // Reached on success and on every status that is not a token status.
                CommonUtils.showToast(sendVoiceMessage.getMsg());
            }

            @Override
            public void onFailure(Call<SendVoiceMessage> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's getVoiceList, so that list must be the one whose rows
        // were tapped.
        VoiceMessageListModel.DataBean dataBean = mAdapter.getVoiceList().get(position);
        // Stops any preview before the screen finishes, so no sound continues after the pick.
        voicePlayer.stop();
        Intent intent = new Intent();
        // The whole DataBean is sent as Gson JSON, so the caller can rebuild it with Gson.
        intent.putExtra("voiceData", new Gson().toJson(dataBean));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemLongClick(int position) {
        // The bean is taken before the dialog opens, so OK deletes the row that was pressed even
        // if the list is filtered or reloaded while the dialog is open.
        VoiceMessageListModel.DataBean dataBean = mAdapter.getVoiceList().get(position);
        new AlertDialog.Builder(mActivity)
                .setMessage(getString(R.string.deleteVoiceMessageConfirm))
                .setPositiveButton(R.string.ok, (dialog, which) -> callWebServiceDeleteVoiceMessage(dataBean))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen leaves the list as it is; only RESULT_OK triggers a reload.
        if (requestCode == REQUEST_ADD_VOICE && resultCode == RESULT_OK) {
            callWebServiceVoiceMessageList();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the screen leaves view, not only when the user picks a template.
        voicePlayer.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back, which sets no result, so the caller receives
            // RESULT_CANCELED.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
