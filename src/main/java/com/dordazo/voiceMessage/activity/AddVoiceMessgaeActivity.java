package com.dordazo.voiceMessage.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.Utils.LockableScrollView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AddVoiceNoteModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.utils.FileOperation;
import com.dordazo.voiceMessage.RecorderVisualizerView;
import com.dordazo.voiceMessage.player.VoicePlayer;
import com.dordazo.voiceMessage.player.playerinterface.OnPlayerEventListener;
import com.dordazo.voiceMessage.uiview.FillSeekBar;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records a voice template: a tap on the microphone starts recording (chronometer and amplitude
 * view run), a second tap stops it and shows the recording with play and delete. Add sends the
 * title, the active flag and the file to create_voice_call_template and returns RESULT_OK.
 */
public class AddVoiceMessgaeActivity extends ParentAppCompatActivity implements OnPlayerEventListener {

    private static final int REQUEST_RECORD_AUDIO = 3001;
    private static final int MAX_TITLE_LENGTH = 100;

    @BindView(R.id.etVoiceMessgeTitle)
    AppCompatEditText etVoiceMessageTitle;
    @BindView(R.id.time)
    Chronometer mTime;
    @BindView(R.id.start_record)
    ImageView startRecord;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.cardTextAnnouncement)
    CardView cardTextAnnouncement;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;
    @BindView(R.id.radioActive)
    RadioButton radioActive;
    @BindView(R.id.radioInactive)
    RadioButton radioInactive;
    @BindView(R.id.cardViewVoiceNoteActiveStatus)
    CardView cardViewVoiceNoteActiveStatus;
    @BindView(R.id.btnAddVoiceNote)
    Button btnAddVoiceNote;
    @BindView(R.id.cardAddVoiceNote)
    CardView cardAddVoiceNote;
    @BindView(R.id.radioGroupActivation)
    RadioGroup radioGroupActivation;
    @BindView(R.id.visualizer)
    RecorderVisualizerView visualizerView;
    @BindView(R.id.selectedVoice)
    RelativeLayout selectedVoice;
    @BindView(R.id.fmCaptureVoiceContainer)
    FrameLayout fmCaptureVoiceContainer;
    @BindView(R.id.tvVoiceTitle)
    TextView tvVoiceTitle;
    @BindView(R.id.tvTotalDuration)
    TextView tvTotalDuration;
    @BindView(R.id.tvCurrentDuration)
    TextView tvCurrentDuration;
    @BindView(R.id.ivVoicePlay)
    ImageView ivVoicePlay;
    @BindView(R.id.seekbarVoice)
    FillSeekBar seekbarVoice;
    @BindView(R.id.ivDeleteVoice)
    ImageView ivDeleteVoice;

    private MediaRecorder mediaRecorder;
    private boolean isRecording = false;
    private File recordedFile;
    private VoicePlayer voicePlayer;
    private final Handler amplitudeHandler = new Handler();
    private final Runnable amplitudeUpdater = new Runnable() {
        @Override
        public void run() {
            if (isRecording && mediaRecorder != null) {
                visualizerView.addAmplitude(mediaRecorder.getMaxAmplitude());
                amplitudeHandler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voice_messgae);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.addVoiceNote));

        voicePlayer = new VoicePlayer(mActivity);
        voicePlayer.setPlayer(this);
        selectedVoice.setVisibility(View.GONE);
        txtWordCount.setText("0/" + MAX_TITLE_LENGTH);
        etVoiceMessageTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtWordCount.setText(s.length() + "/" + MAX_TITLE_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        startRecord.setOnClickListener(v -> {
            if (isRecording) {
                stopRecording();
            } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            } else {
                startRecording();
            }
        });
        ivVoicePlay.setOnClickListener(v -> {
            if ("2".equals(ivVoicePlay.getTag())) {
                voicePlayer.stop();
                onPlayerComplete();
            } else {
                voicePlayer.stop();
                voicePlayer.init(recordedFile.getAbsolutePath(), 0);
                voicePlayer.play();
            }
        });
        ivDeleteVoice.setOnClickListener(v -> deleteRecording());
        btnAddVoiceNote.setOnClickListener(v -> {
            if (etVoiceMessageTitle.getText().toString().trim().length() == 0) {
                CommonUtils.showToast(getString(R.string.pleaseAddTitle));
            } else if (recordedFile == null || !recordedFile.exists()) {
                CommonUtils.showToast(getString(R.string.pleaseRecordVoice));
            } else {
                callWebServiceAddVoiceNote();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    private void startRecording() {
        deleteRecording();
        recordedFile = new File(FileOperation.getInstance().getVoicePath(mContext), "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordedFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            CommonUtils.showSomethingWentWrongToast();
            return;
        }
        isRecording = true;
        scrollview.setScrollingEnabled(false);
        visualizerView.clear();
        mTime.setBase(SystemClock.elapsedRealtime());
        mTime.start();
        startRecord.setImageResource(R.drawable.ic_voice_pause);
        amplitudeHandler.post(amplitudeUpdater);
    }

    private void stopRecording() {
        isRecording = false;
        amplitudeHandler.removeCallbacks(amplitudeUpdater);
        mTime.stop();
        scrollview.setScrollingEnabled(true);
        startRecord.setImageResource(R.drawable.ic_voice_play);
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            deleteRecording();
            return;
        }
        releaseRecorder();
        showRecording();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void showRecording() {
        selectedVoice.setVisibility(View.VISIBLE);
        tvVoiceTitle.setText(recordedFile.getName());
        tvCurrentDuration.setText("00:00");
        voicePlayer.init(recordedFile.getAbsolutePath(), 0);
        int duration = voicePlayer.getDuration();
        tvTotalDuration.setText(VoicePlayer.convertMillieToHMmSs(duration));
        seekbarVoice.setMaxVal(duration);
        seekbarVoice.setProgress(0L);
        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("1");
    }

    private void deleteRecording() {
        voicePlayer.stop();
        if (recordedFile != null && recordedFile.exists()) {
            recordedFile.delete();
        }
        recordedFile = null;
        selectedVoice.setVisibility(View.GONE);
    }

    private void callWebServiceAddVoiceNote() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, RequestBody> fieldsMap = new HashMap<>();
        fieldsMap.put("institute_id", RequestBody.create(MediaType.parse("text/plain"), CommonUtils.GetData.getInstituteId()));
        fieldsMap.put("institute_user_id", RequestBody.create(MediaType.parse("text/plain"), CommonUtils.GetData.getInstituteUserId()));
        fieldsMap.put("announcement_name", RequestBody.create(MediaType.parse("text/plain"), etVoiceMessageTitle.getText().toString().trim()));
        fieldsMap.put("is_active", RequestBody.create(MediaType.parse("text/plain"), radioInactive.isChecked() ? "0" : "1"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("voice_file", recordedFile.getName(),
                RequestBody.create(MediaType.parse("audio/mp4"), recordedFile));

        ApiController.getAPIInterface().addVoiceNoteToServer(fieldsMap, part).enqueue(new Callback<AddVoiceNoteModel>() {
            @Override
            public void onResponse(Call<AddVoiceNoteModel> call, Response<AddVoiceNoteModel> response) {
                hideProgressDialog();
                AddVoiceNoteModel addVoiceNoteModel = response.body();
                if (addVoiceNoteModel == null) {
                    return;
                }
                if (addVoiceNoteModel.getStatus() == 1) {
                    CommonUtils.showToast(addVoiceNoteModel.getMsg());
                    setResult(RESULT_OK);
                    finish();
                } else if (Constant.checkJwtTokenStatus(addVoiceNoteModel.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceAddVoiceNote(), addVoiceNoteModel.getStatus());
                } else {
                    CommonUtils.showToast(addVoiceNoteModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AddVoiceNoteModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    @Override
    public void onPlayerComplete() {
        seekbarVoice.setProgress(0L);
        tvCurrentDuration.setText("00:00");
        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("1");
    }

    @Override
    public void onPlayerStart(String title, int duration) {
        ivVoicePlay.setImageResource(R.drawable.ic_voice_pause);
        ivVoicePlay.setTag("2");
    }

    @Override
    public void onProgressUpdate(int current, int position) {
        seekbarVoice.setProgress(current);
        tvCurrentDuration.setText(VoicePlayer.convertMillieToHMmSs(current));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isRecording) {
            stopRecording();
        }
        voicePlayer.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
