/*
 * Lets a user send a text message to students and parents of one hostel, narrowed by wing, floor
 * and room. The hostel id from the launching intent drives the wing list and SMS balance requests.
 * Checking wings loads floors, checking floors loads rooms, and checking rooms or recipient boxes
 * asks the server for the matching phone lists and user count. Each upstream change clears the
 * floor, room and recipient state below it, so stale ids are never mixed with a new parent
 * selection. Submitting validates the chain, joins the fetched phones into one string and posts it
 * with the message, then shows a result dialog that closes the screen.
 */
package com.dordazo.hostel.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityHostelSendSmsBinding;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.hostel.model.HostelMultipleFloorListModel;
import com.dordazo.hostel.model.HostelMultipleRoomListModel;
import com.dordazo.hostel.model.HostelSmsBalanceModel;
import com.dordazo.hostel.model.HostelUserCountForModel;
import com.dordazo.hostel.model.HostelWingListDataFile;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state lives in the fields below and is shared by the list adapters, the checkbox
 * listeners and the Retrofit callbacks, all of which run on the main thread.
 */
public class HostelSendSmsActivity extends ParentAppCompatActivity {

    /**
     * Data-binding handle for activity_hostel_send_sms; every view access in this class goes
     * through it, so it must be set before initView runs.
     */
    private ActivityHostelSendSmsBinding binding;
    /**
     * Adapter over mSelectedAllwingList; the class refreshes it by clearing and refilling that
     * list and then notifying, never by handing it a new list.
     */
    private AdapterAnnouncementSelectRole mAdapterAllWingList;
    /**
     * Every wing returned for the hostel, which is what the wing list shows; mSelectedwingList
     * holds the checked subset of these same objects.
     */
    private ArrayList<HostelWingListDataFile.DataBean> mSelectedAllwingList = new ArrayList<>();
    /**
     * Checked wings; membership is tested with contains, so the same bean objects from
     * mSelectedAllwingList must be added here.
     */
    private ArrayList<HostelWingListDataFile.DataBean> mSelectedwingList = new ArrayList<>();
    /**
     * Adapter over mSelectedAllFloorList, rebuilt from the floor response each time the wing
     * selection changes.
     */
    private AdapterAnnouncementSelectRole mAdapterAllFloorList;
    /**
     * All floors for the currently checked wings, replaced on each floor response.
     */
    private ArrayList<HostelMultipleFloorListModel.DataBean> mSelectedAllFloorList = new ArrayList<>();
    /**
     * Checked floors, the source of the floor_id parameter for room and user-count requests.
     */
    private ArrayList<HostelMultipleFloorListModel.DataBean> mSelectedFloorList = new ArrayList<>();
    /**
     * Adapter over mSelectedAllRoomList, refreshed from the room response.
     */
    private AdapterAnnouncementSelectRole mAdapterAllRoomList;
    /**
     * All rooms for the currently checked floors.
     */
    private ArrayList<HostelMultipleRoomListModel.DataBean> mSelectedAllRoomList = new ArrayList<>();
    /**
     * Checked rooms; an empty list blocks submission in checkValidation.
     */
    private ArrayList<HostelMultipleRoomListModel.DataBean> mSelectedRoomList = new ArrayList<>();
    private static final String TAG = "HostelSendSmsActivity";
    /**
     * Student phone entries from the last successful user-count response; read by
     * callCheckUserCount to build the recipient string.
     */
    private ArrayList<HostelUserCountForModel.DataBean.StudentPhoneBean> mSelectedStudentIdlist = new ArrayList<>();
    /**
     * Parent1 phone entries from the last successful user-count response.
     */
    private ArrayList<HostelUserCountForModel.DataBean.Parent1PhoneBean> mSelectedParent1Idlist = new ArrayList<>();
    /**
     * Parent2 phone entries from the last successful user-count response.
     */
    private ArrayList<HostelUserCountForModel.DataBean.Parent2PhoneBean> mSelectedParent2Idlist = new ArrayList<>();
    private ArrayList<HostelWingListDataFile.DataBean> hostelWingListData = new ArrayList<>();
    /**
     * Hostel id read from the intent extras; sent with the wing list, SMS balance and send
     * requests.
     */
    private String hostelId = "";
    /**
     * Sent as the student parameter of the user-count request: 1 when the student box is checked,
     * 0 otherwise.
     */
    private int studentCheckedId = 0;
    /**
     * Sent as parent1 in the user-count request, 1 or 0 like studentCheckedId.
     */
    private int parent1CheckedId = 0;
    /**
     * Sent as parent2 in the user-count request, 1 or 0 like studentCheckedId.
     */
    private int parent2CheckedId = 0;
    String selectedCheckTypeIds = "";
    /**
     * Outcome of the last send request, read by showCustomWarningDialogue: 1 picks the success
     * look, 0 the warning look. It starts at 2 so neither styled branch applies until a send
     * response has set it.
     */
    private int responseOfSendSms = 2;
    static final String KEY_ATTENDANCE_BUNDLE = "data_bundle";

    /**
     * Comma-separated phone numbers built by callCheckUserCount and sent as the data parameter of
     * the send request.
     */
    String strTagIntSelected = "";
    /**
     * Phone strings gathered from the three phone lists before they are joined into
     * strTagIntSelected.
     */
    ArrayList<String> strCheckBox = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_send_sms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sendsms));
        //layout initialization
        initView();
    }

    /**
     * The order matters: the adapters must exist before callwebserviceOfWingList, because its
     * response fills mSelectedAllwingList and notifies mAdapterAllWingList. The hostel id must be
     * read first, because both opening requests send it.
     */
    private void initView() {

        // Throws if the activity was started without extras, because getExtras is dereferenced
        // directly.
        hostelId = getIntent().getExtras().getString("hostelId");

        //initialization of expandble card list
        initWingExapandCard();
        initFloorExpandCard();
        initRoomExpandCard();

        //adapter initialization
        initializationOfWingSelection();
        initializationOfFloorSelection();
        initializationOfRoomSelection();
        //call webservice for wing list
        callwebserviceOfWingList();
        //call for check sms balance
        callwebServiceCheckSmsBalance();

        //word count check
        binding.edtMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows text as "a / b". Below 159 characters it shows characters
                // typed over one segment. From 159 on it shows the characters left in the current
                // 160-char segment, over the segment count. For example, 10 characters gives
                // "10 / 1", 160 gives "0 / 1", and 200 gives 120 and 2, so "120 / 2".
                binding.txtWordCount.setText(CommonUtils.getSmsCounterText(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Submit runs only client-side validation here; the network send happens later, in
        // callCheckUserCount, once a recipient string exists.
        binding.btnSubmitSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();     //call check validation
            }
        });

        // Click listeners are used instead of checked-change listeners, so the reset code
        // elsewhere can call setChecked(false) on these boxes without starting a user-count
        // request. Every real tap refreshes the count with the new flag.
        binding.cbElementSendStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (binding.cbElementSendStudent.isChecked()) {

                    studentCheckedId = 1;
                    callwebserviceuserCount();

                } else {

                    studentCheckedId = 0;
                    callwebserviceuserCount();
                }

            }
        });

        // Same pattern as the student box, driving the parent1 flag.
        binding.cbElementSendParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (binding.cbElementSendParent.isChecked()) {

                    parent1CheckedId = 1;
                    callwebserviceuserCount();

                } else {

                    parent1CheckedId = 0;
                    callwebserviceuserCount();
                }


            }
        });

        // Same pattern as the student box, driving the parent2 flag.
        binding.cbElementSendParent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (binding.cbElementSendParent2.isChecked()) {

                    parent2CheckedId = 1;
                    callwebserviceuserCount();

                } else {

                    parent2CheckedId = 0;
                    callwebserviceuserCount();
                }


            }
        });

    }

    /**
     * Checks run in hierarchy order, wing, floor, room, then message, and only the first failing
     * one shows its toast. Recipients are checked afterwards in callCheckUserCount, because they
     * depend on the last user-count response.
     */
    private void checkValidation() {

        if (selectedWingTypeIds().isEmpty()) {

            Toast.makeText(mContext, R.string.plz_select_atleast_one_wing, Toast.LENGTH_SHORT).show();


        } else if (selectedFloorTypeIds().isEmpty()) {

            Toast.makeText(mContext, R.string.plz_select_atleast_one_floor, Toast.LENGTH_SHORT).show();


        } else if (selectedRoomTypeIds().isEmpty()) {

            Toast.makeText(mContext, R.string.plz_select_atleast_one_room, Toast.LENGTH_SHORT).show();

        } else if (binding.edtMessageEdit.getText().toString().isEmpty()) {

            Toast.makeText(mContext, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else {

            callCheckUserCount();
        }
    }

    /**
     * Turns the cached phone lists into the request string. The output relies on List.toString, so
     * phones 98 and 99 give "[98, 99]", which becomes "98, 99" with a comma and space. If no
     * phones were cached, "[]" strips to an empty string and the role toast is shown instead of
     * sending.
     */
    private void callCheckUserCount() {

        strCheckBox.clear();
        if (mSelectedStudentIdlist.size() > 0) {

            for (int i = 0; i < mSelectedStudentIdlist.size(); i++) {

                strCheckBox.add(String.valueOf(mSelectedStudentIdlist.get(i).getPhone()));
            }

        }


        if (mSelectedParent1Idlist.size() > 0) {

            for (int i = 0; i < mSelectedParent1Idlist.size(); i++) {

                strCheckBox.add(String.valueOf(mSelectedParent1Idlist.get(i).getPhone()));
            }

        }

        if (mSelectedParent2Idlist.size() > 0) {

            for (int i = 0; i < mSelectedParent2Idlist.size(); i++) {

                strCheckBox.add(String.valueOf(mSelectedParent2Idlist.get(i).getPhone()));
            }
        }

        strTagIntSelected = strCheckBox.toString();
        strTagIntSelected = strTagIntSelected.replace("[", "");  //remove the left bracket
        strTagIntSelected = strTagIntSelected.replace("]", "");  //remove the right bracket

        if (strTagIntSelected.isEmpty()) {

            Toast.makeText(mContext, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();

        } else {

            callwebserviceOfSendSms();
        }
    }

    /**
     * Asks the server which phones match the checked wings, floors, rooms and recipient flags.
     * Every tap on a room or recipient box calls it again, so the phone lists always track the
     * latest selection. Without connectivity it returns silently and the lists stay as they were.
     */
    private void callwebserviceuserCount() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("wing_id", selectedWingTypeIds());
        params.put("floor_id", selectedFloorTypeIds());
        params.put("room_id", selectedRoomTypeIds());
        params.put("student", String.valueOf(studentCheckedId));
        params.put("parent1", String.valueOf(parent1CheckedId));
        params.put("parent2", String.valueOf(parent2CheckedId));

        Logger.i(TAG, "params of callwebserviceuserCount: " + params);
        Call<HostelUserCountForModel> call5;
        call5 = ApiController.getAPIInterface().getUserCountOfSmsHostel(params);
        call5.enqueue(new retrofit2.Callback<HostelUserCountForModel>() {
            @Override
            public void onResponse(Call<HostelUserCountForModel> call, Response<HostelUserCountForModel> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                final HostelUserCountForModel dataFile = response.body();

                // Status 1 is success for this endpoint. Each phone list is replaced by the
                // response's entries for it, so an unticked type's list comes back empty.
                if (dataFile.getStatus() == 1) {

                    binding.tvSmsUserCount.setText(String.valueOf(dataFile.getUser_count()));

                    mSelectedStudentIdlist.clear();
                    mSelectedStudentIdlist.addAll(dataFile.getData().getStudent_phone());

                    mSelectedParent1Idlist.clear();
                    mSelectedParent1Idlist.addAll(dataFile.getData().getParent1_phone());

                    mSelectedParent2Idlist.clear();
                    mSelectedParent2Idlist.addAll(dataFile.getData().getParent2_phone());

                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebserviceuserCount(), dataFile.getStatus());
                }
            }

            @Override
            public void onFailure(Call<HostelUserCountForModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    //*******************initialization of wing expandble card************
    private void initWingExapandCard() {

        //setting up of expandble card
        binding.lytExpandWingList.setVisibility(View.GONE);

        binding.btToggleWingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWingSectionText(binding.btToggleWingList);
            }
        });

        binding.txtWingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWingSectionText(binding.btToggleWingList);
            }
        });
    }


    /**
     * toggleArrow rotates the arrow and reports the new direction. When it reports expanded, the
     * list animates open and only then scrolls, because the target's final bottom edge is not
     * known until the expansion has finished.
     */
    private void toggleWingSectionText(View view) {

        boolean show = toggleArrow(view);

        if (show) {

            ViewAnimation.expand(binding.lytExpandWingList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(binding.nsvWingList, binding.lytExpandWingList);
                }
            });

        } else {
            ViewAnimation.collapse(binding.lytExpandWingList);
        }
    }

    //*******************initialization of floor expandble card************
    private void initFloorExpandCard() {

        //setting up of expandble card
        binding.lytExpandFloorList.setVisibility(View.GONE);

        binding.btToggleFloorList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloorSectionText(binding.btToggleFloorList);
            }
        });

        binding.txtFloorList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloorSectionText(binding.btToggleFloorList);
            }
        });
    }

    /**
     * Floor counterpart of toggleWingSectionText, working on the floor section views.
     */
    private void toggleFloorSectionText(View view) {

        boolean show = toggleArrow(view);

        if (show) {

            ViewAnimation.expand(binding.lytExpandFloorList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(binding.nsvFloorList, binding.lytExpandFloorList);
                }
            });

        } else {
            ViewAnimation.collapse(binding.lytExpandFloorList);
        }
    }

    //*******************initialization of room expandble card************
    private void initRoomExpandCard() {

        //setting up of expandble card
        binding.lytExpandRoomList.setVisibility(View.GONE);

        binding.btToggleRoomList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRoomSectionText(binding.btToggleRoomList);
            }
        });

        binding.txtRoomList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRoomSectionText(binding.btToggleRoomList);
            }
        });
    }

    /**
     * Room counterpart of toggleWingSectionText, working on the room section views.
     */
    private void toggleRoomSectionText(View view) {

        boolean show = toggleArrow(view);

        if (show) {

            ViewAnimation.expand(binding.lytExpandRoomList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(binding.nsvRoomList, binding.lytExpandRoomList);
                }
            });

        } else {
            ViewAnimation.collapse(binding.lytExpandRoomList);
        }
    }

    /**
     * The scroll is posted to the view's queue so that it runs after the pending layout pass, when
     * getBottom reflects the expanded content.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * The current rotation acts as the open or closed state: 0 means collapsed, so the arrow turns
     * to 180 and the method returns true (expand). Any other angle turns it back to 0 and returns
     * false.
     */
    public boolean toggleArrow(View view) {

        if (view.getRotation() == 0) {

            view.animate().setDuration(200).rotation(180);
            return true;

        } else {

            view.animate().setDuration(200).rotation(0);
            return false;

        }
    }


    /**
     * Binds each wing row as a checkbox and keeps mSelectedwingList, the select-all box and the
     * summary label in step. It also resets everything downstream, because floors, rooms and phone
     * lists are all derived from the wing selection.
     */
    private void initializationOfWingSelection() {
        mAdapterAllWingList = new AdapterAnnouncementSelectRole<HostelWingListDataFile.DataBean>(mContext, mSelectedAllwingList, new AdapterAnnouncementSelectRole.ViewHolderBinder<HostelWingListDataFile.DataBean>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<HostelWingListDataFile.DataBean> viewHolder, final HostelWingListDataFile.DataBean item, final int position) {

                viewHolder.cb_role.setText(item.getWing_name());
                // The listener is removed before setChecked, because recycled row views still
                // carry the previous item's listener. Without this, binding would fire a change
                // for the wrong wing.
                viewHolder.cb_role.setOnCheckedChangeListener(null);

                if (mSelectedwingList.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);
                }

                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {

                            // The contains guard keeps a wing from being added twice if the
                            // callback fires again for an already checked item.
                            if (!mSelectedwingList.contains(item))
                                mSelectedwingList.add(item);

                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedWingTypeIds());
                            // The new floor list is requested with the updated wing ids, while the
                            // lines below clear the old floors, rooms, recipient flags and phone
                            // lists, so no ids from the previous wing set survive into the next
                            // request.
                            callwebserviceOfFloorList();
                            //reset the floor and room selections
                            binding.txtFloorList.setText(R.string.select_hostel_floor);
                            binding.txtRoomList.setText(R.string.select_hostel_room);
                            binding.cbSelectAllFloor.setChecked(false);
                            binding.cbSelectAllRoom.setChecked(false);
                            studentCheckedId= 0;
                            parent1CheckedId= 0;
                            parent2CheckedId= 0;
                            binding.cbElementSendStudent.setChecked(false);
                            binding.cbElementSendParent.setChecked(false);
                            binding.cbElementSendParent2.setChecked(false);
                            strTagIntSelected ="";
                            strCheckBox.clear();
                            mSelectedParent1Idlist.clear();
                            mSelectedParent2Idlist.clear();
                            mSelectedStudentIdlist.clear();
                            mSelectedAllFloorList.clear();
                            mSelectedAllRoomList.clear();
                            mAdapterAllRoomList.notifyDataSetChanged();
                            mSelectedFloorList.clear();
                            mSelectedRoomList.clear();


                        } else {

                            if (mSelectedwingList.contains(item))
                                mSelectedwingList.remove(item);

                            // Unchecking also hides the send section, which only becomes visible
                            // again once a room is checked.
                            binding.txtSendSms.setVisibility(View.GONE);
                            binding.cardSendSms.setVisibility(View.GONE);
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedWingTypeIds());
                            callwebserviceOfFloorList();
                            //reset the floor and room selections
                            binding.txtFloorList.setText(R.string.select_hostel_floor);
                            binding.txtRoomList.setText(R.string.select_hostel_room);
                            binding.cbSelectAllFloor.setChecked(false);
                            binding.cbSelectAllRoom.setChecked(false);
                            studentCheckedId= 0;
                            parent1CheckedId= 0;
                            parent2CheckedId= 0;
                            binding.cbElementSendStudent.setChecked(false);
                            binding.cbElementSendParent.setChecked(false);
                            binding.cbElementSendParent2.setChecked(false);
                            strTagIntSelected ="";
                            strCheckBox.clear();
                            mSelectedParent1Idlist.clear();
                            mSelectedParent2Idlist.clear();
                            mSelectedStudentIdlist.clear();
                            mSelectedAllFloorList.clear();
                            mSelectedAllRoomList.clear();
                            mAdapterAllRoomList.notifyDataSetChanged();
                            mSelectedFloorList.clear();
                            mSelectedRoomList.clear();


                        }
                        // The select-all box mirrors the row state by comparing counts. With 3
                        // wings loaded, it is ticked only when all 3 are checked. Its click
                        // listener does not fire for this setChecked call.
                        binding.cbSelectAllWing.setChecked(mSelectedwingList.size() == mSelectedAllwingList.size() ? true : false);

                        // The label lists the checked wing names, or falls back to the prompt text
                        // when none are checked.
                        binding.txtWingList.setText(selectedWingTypeNames().isEmpty() ? getResources().getString(R.string.select_hostel_wing) : selectedWingTypeNames());

                    }
                });


            }
        });

        binding.rvSelectWingList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSelectWingList.setAdapter(mAdapterAllWingList);
        binding.rvSelectWingList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllWingList.notifyDataSetChanged();
        binding.rvSelectWingList.setNestedScrollingEnabled(false);



        // Select-all rebuilds the checked list from scratch: tick copies every loaded wing and
        // reloads floors, untick clears all downstream state. notifyDataSetChanged then rebinds
        // every row, and since bind detaches the row listener first, no per-row callbacks fire
        // during the refresh.
        binding.cbSelectAllWing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSelectedwingList.clear();
                if (binding.cbSelectAllWing.isChecked()) {
                    mSelectedwingList.addAll(mSelectedAllwingList);
                    callwebserviceOfFloorList();
                } else {
                    mSelectedAllFloorList.clear();
                    mSelectedAllRoomList.clear();
                    mAdapterAllFloorList.notifyDataSetChanged();
                    mAdapterAllRoomList.notifyDataSetChanged();
                    binding.txtSendSms.setVisibility(View.GONE);
                    binding.cardSendSms.setVisibility(View.GONE);
                    binding.txtFloorList.setText(R.string.select_hostel_floor);
                    binding.txtRoomList.setText(R.string.select_hostel_room);
                    binding.cbSelectAllFloor.setChecked(false);
                    binding.cbSelectAllRoom.setChecked(false);
                    studentCheckedId= 0;
                    parent1CheckedId= 0;
                    parent2CheckedId= 0;
                    binding.cbElementSendStudent.setChecked(false);
                    binding.cbElementSendParent.setChecked(false);
                    binding.cbElementSendParent2.setChecked(false);
                    strTagIntSelected ="";
                    strCheckBox.clear();
                    mSelectedParent1Idlist.clear();
                    mSelectedParent2Idlist.clear();
                    mSelectedStudentIdlist.clear();
                }
                mAdapterAllWingList.notifyDataSetChanged();
                binding.txtWingList.setText(selectedWingTypeNames().isEmpty() ? getResources().getString(R.string.select_hostel_wing) : selectedWingTypeNames());


            }
        });

    }

    /**
     * Binds the floor rows in the same way as the wings. Checking a floor only reloads rooms,
     * while unchecking also clears room and recipient state, because the user's phone lists no
     * longer match the floor set.
     */
    private void initializationOfFloorSelection() {
        mAdapterAllFloorList = new AdapterAnnouncementSelectRole<HostelMultipleFloorListModel.DataBean>(mContext, mSelectedAllFloorList, new AdapterAnnouncementSelectRole.ViewHolderBinder<HostelMultipleFloorListModel.DataBean>() {

            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<HostelMultipleFloorListModel.DataBean> viewHolder, final HostelMultipleFloorListModel.DataBean item, final int position) {

                viewHolder.cb_role.setText(item.getFloor_name());
                // Detached before setChecked for the same recycled-view reason as in the wing
                // rows.
                viewHolder.cb_role.setOnCheckedChangeListener(null);

                if (mSelectedFloorList.contains(item)) {

                    viewHolder.cb_role.setChecked(true);
                } else {

                    viewHolder.cb_role.setChecked(false);
                }


                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {

                            if (!mSelectedFloorList.contains(item))
                                mSelectedFloorList.add(item);

                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedFloorTypeIds());
                            // Room ids depend on the checked floors, so every floor change
                            // re-requests the room list.
                            callwebserviceOfRoomList();

                        } else {

                            if (mSelectedFloorList.contains(item))
                                mSelectedFloorList.remove(item);

                            binding.txtSendSms.setVisibility(View.GONE);
                            binding.cardSendSms.setVisibility(View.GONE);
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedFloorTypeIds());
                            callwebserviceOfRoomList();
                            //reset the room selection
                            binding.txtRoomList.setText(R.string.select_hostel_room);
                            binding.cbSelectAllRoom.setChecked(false);
                            studentCheckedId= 0;
                            parent1CheckedId= 0;
                            parent2CheckedId= 0;
                            binding.cbElementSendStudent.setChecked(false);
                            binding.cbElementSendParent.setChecked(false);
                            binding.cbElementSendParent2.setChecked(false);
                            strTagIntSelected ="";
                            strCheckBox.clear();
                            mSelectedParent1Idlist.clear();
                            mSelectedParent2Idlist.clear();
                            mSelectedStudentIdlist.clear();
                            // Clearing the room options without notifying is safe here, because
                            // the room request above clears or replaces the list again and
                            // notifies when it answers.
                            mSelectedAllRoomList.clear();
                        }

                        // The select-all floor box is ticked only when every loaded floor is
                        // checked.
                        binding.cbSelectAllFloor.setChecked(mSelectedFloorList.size() == mSelectedAllFloorList.size() ? true : false);

                        binding.txtFloorList.setText(selectedFloorTypeNames().isEmpty() ? getResources().getString(R.string.select_hostel_floor) : selectedFloorTypeNames());

                    }
                });

            }
        });

        binding.rvSelectFloorList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSelectFloorList.setAdapter(mAdapterAllFloorList);
        binding.rvSelectFloorList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllFloorList.notifyDataSetChanged();
        binding.rvSelectFloorList.setNestedScrollingEnabled(false);

        // Tick selects all loaded floors and loads their rooms; untick clears rooms and
        // recipients, mirroring the wing select-all.
        binding.cbSelectAllFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSelectedFloorList.clear();
                if (binding.cbSelectAllFloor.isChecked()) {
                    mSelectedFloorList.addAll(mSelectedAllFloorList);
                    callwebserviceOfRoomList();

                } else {
                    mSelectedAllRoomList.clear();
                    mAdapterAllRoomList.notifyDataSetChanged();
                    //reset the room selection
                    binding.txtRoomList.setText(R.string.select_hostel_room);
                    binding.cbSelectAllRoom.setChecked(false);
                    studentCheckedId= 0;
                    parent1CheckedId= 0;
                    parent2CheckedId= 0;
                    binding.cbElementSendStudent.setChecked(false);
                    binding.cbElementSendParent.setChecked(false);
                    binding.cbElementSendParent2.setChecked(false);
                    strTagIntSelected ="";
                    strCheckBox.clear();
                    mSelectedParent1Idlist.clear();
                    mSelectedParent2Idlist.clear();
                    mSelectedStudentIdlist.clear();
                }
                mAdapterAllFloorList.notifyDataSetChanged();
                binding.txtFloorList.setText(selectedFloorTypeNames().isEmpty() ? getResources().getString(R.string.select_hostel_floor) : selectedFloorTypeNames());

            }
        });


    }

    /**
     * Binds room rows. Room changes are the last level of the hierarchy, so they show or hide the
     * send section and refresh the user count, rather than loading further lists.
     */
    private void initializationOfRoomSelection() {
        mAdapterAllRoomList = new AdapterAnnouncementSelectRole<HostelMultipleRoomListModel.DataBean>(mContext, mSelectedAllRoomList, new AdapterAnnouncementSelectRole.ViewHolderBinder<HostelMultipleRoomListModel.DataBean>() {

            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<HostelMultipleRoomListModel.DataBean> viewHolder, final HostelMultipleRoomListModel.DataBean item, final int position) {

                viewHolder.cb_role.setText(item.getRoom_name());
                viewHolder.cb_role.setOnCheckedChangeListener(null);

                if (mSelectedRoomList.contains(item))
                    viewHolder.cb_role.setChecked(true);
                else
                    viewHolder.cb_role.setChecked(false);

                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            if (!mSelectedRoomList.contains(item))
                                mSelectedRoomList.add(item);

                            // A checked room is the point at which sending becomes possible, so
                            // the recipient section and card are shown.
                            binding.txtSendSms.setVisibility(View.VISIBLE);
                            binding.cardSendSms.setVisibility(View.VISIBLE);
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedRoomTypeIds());
                            // The count is refreshed with the recipient flags as they stand, so
                            // boxes ticked before adding a room apply to the new room too.
                            callwebserviceuserCount();    // to call user count according to selected user list

                        } else {

                            if (mSelectedRoomList.contains(item))
                                mSelectedRoomList.remove(item);
                            // Unchecking a room resets the recipient flags and phone lists, and
                            // the count request that follows runs with all flags at 0.
                            studentCheckedId= 0;
                            parent1CheckedId= 0;
                            parent2CheckedId= 0;
                            binding.cbElementSendStudent.setChecked(false);
                            binding.cbElementSendParent.setChecked(false);
                            binding.cbElementSendParent2.setChecked(false);
                            strTagIntSelected ="";
                            strCheckBox.clear();
                            mSelectedParent1Idlist.clear();
                            mSelectedParent2Idlist.clear();
                            mSelectedStudentIdlist.clear();
                            callwebserviceuserCount();    // to call user count according to selected user list
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedRoomTypeIds());
                        }

                        // The select-all room box is ticked only when every loaded room is
                        // checked.
                        binding.cbSelectAllRoom.setChecked(mSelectedRoomList.size() == mSelectedAllRoomList.size() ? true : false);
                        binding.txtRoomList.setText(selectedRoomTypeNames().isEmpty() ? getResources().getString(R.string.select_hostel_room) : selectedRoomTypeNames());
                    }
                });


            }
        });

        binding.rvSelectRoomList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSelectRoomList.setAdapter(mAdapterAllRoomList);
        binding.rvSelectRoomList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllRoomList.notifyDataSetChanged();
        binding.rvSelectRoomList.setNestedScrollingEnabled(false);

        // Tick shows the send section and requests a new user count; untick hides it and resets
        // the recipients.
        binding.cbSelectAllRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSelectedRoomList.clear();
                if (binding.cbSelectAllRoom.isChecked()) {

                    mSelectedRoomList.addAll(mSelectedAllRoomList);
                    callwebserviceuserCount();
                    binding.txtSendSms.setVisibility(View.VISIBLE);
                    binding.cardSendSms.setVisibility(View.VISIBLE);

                } else {
                    binding.txtSendSms.setVisibility(View.GONE);
                    binding.cardSendSms.setVisibility(View.GONE);
                    studentCheckedId= 0;
                    parent1CheckedId= 0;
                    parent2CheckedId= 0;
                    binding.cbElementSendStudent.setChecked(false);
                    binding.cbElementSendParent.setChecked(false);
                    binding.cbElementSendParent2.setChecked(false);
                    strTagIntSelected ="";
                    strCheckBox.clear();
                    mSelectedParent1Idlist.clear();
                    mSelectedParent2Idlist.clear();
                    mSelectedStudentIdlist.clear();
                }

                mAdapterAllRoomList.notifyDataSetChanged();
                binding.txtRoomList.setText(selectedRoomTypeNames().isEmpty() ? getResources().getString(R.string.select_hostel_room) : selectedRoomTypeNames());
            }
        });

    }


    /**
     * First request on the screen. It fills the wing options for the hostel; a non-empty list
     * replaces the old options, while an empty one leaves them unchanged.
     */
    private void callwebserviceOfWingList() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);

        Logger.i(TAG, "params of callwebserviceOfWingList: " + params);
        Call<HostelWingListDataFile> call5;
        call5 = ApiController.getAPIInterface().getHostelWingList(params);
        call5.enqueue(new retrofit2.Callback<HostelWingListDataFile>() {
            @Override
            public void onResponse(Call<HostelWingListDataFile> call, Response<HostelWingListDataFile> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                final HostelWingListDataFile dataFile = response.body();

                if (dataFile.getStatus() == 1) {

                    if (dataFile.getData().size() > 0) {

                        mSelectedAllwingList.clear();
                        mSelectedAllwingList.addAll(dataFile.getData());
                        // The adapter is set again before notifying, so the RecyclerView is
                        // attached to the refreshed list.
                        binding.rvSelectWingList.setAdapter(mAdapterAllWingList);
                        mAdapterAllWingList.notifyDataSetChanged();
                    }

                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebserviceOfWingList(), dataFile.getStatus());
                } else {
                    CommonUtils.showToast(dataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Sends the checked wing ids as one string (for example "3,7") and replaces the floor options
     * with the answer.
     */
    private void callwebserviceOfFloorList() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("wing_id", selectedWingTypeIds());

        Logger.i(TAG, "params of callwebserviceOfFloorList: " + params);
        Call<HostelMultipleFloorListModel> call5;
        call5 = ApiController.getAPIInterface().getHostelMultipleFloorList(params);
        call5.enqueue(new retrofit2.Callback<HostelMultipleFloorListModel>() {
            @Override
            public void onResponse(Call<HostelMultipleFloorListModel> call, Response<HostelMultipleFloorListModel> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                final HostelMultipleFloorListModel dataFile = response.body();

                // This endpoint treats status 0 as the success case, unlike the wing and
                // user-count calls, which check for 1.
                if (dataFile.getStatus() == 0) {

                    if (dataFile.getData().size() > 0) {

                        mSelectedAllFloorList.clear();
                        mSelectedAllFloorList.addAll(dataFile.getData());
                        binding.rvSelectFloorList.setAdapter(mAdapterAllFloorList);
                        mAdapterAllFloorList.notifyDataSetChanged();
                    } else {
                        mSelectedAllFloorList.clear();
                        mAdapterAllFloorList.notifyDataSetChanged();
                    }

                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebserviceOfFloorList(), dataFile.getStatus());
                } else {
                    // Any other status clears both floors and rooms, resets their labels and
                    // select-all boxes, and prompts for a wing.
                    mSelectedAllFloorList.clear();
                    mAdapterAllFloorList.notifyDataSetChanged();
                    binding.txtFloorList.setText(R.string.select_hostel_floor);
                    binding.txtRoomList.setText(R.string.select_hostel_room);
                    Toast.makeText(mContext, R.string.plz_select_atleast_one_wing, Toast.LENGTH_SHORT).show();
                    mSelectedAllRoomList.clear();
                    mAdapterAllRoomList.notifyDataSetChanged();
                    binding.cbSelectAllFloor.setChecked(false);
                    binding.cbSelectAllRoom.setChecked(false);
                }
            }

            @Override
            public void onFailure(Call<HostelMultipleFloorListModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Sends the checked floor ids and replaces the room options with the answer, using the same
     * status rules as the floor request.
     */
    private void callwebserviceOfRoomList() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("floor_id", selectedFloorTypeIds());

        Call<HostelMultipleRoomListModel> call5;
        call5 = ApiController.getAPIInterface().getHostelMultipleRoomList(params);
        call5.enqueue(new retrofit2.Callback<HostelMultipleRoomListModel>() {
            @Override
            public void onResponse(Call<HostelMultipleRoomListModel> call, Response<HostelMultipleRoomListModel> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                final HostelMultipleRoomListModel dataFile = response.body();

                // Status 0 is success here too; an empty list clears the rooms and restores the
                // room prompt.
                if (dataFile.getStatus() == 0) {

                    if (dataFile.getData().size() > 0) {

                        mSelectedAllRoomList.clear();
                        mSelectedAllRoomList.addAll(dataFile.getData());
                        binding.rvSelectRoomList.setAdapter(mAdapterAllRoomList);
                        mAdapterAllRoomList.notifyDataSetChanged();
                    } else {
                        mSelectedAllRoomList.clear();
                        mAdapterAllRoomList.notifyDataSetChanged();
                        binding.txtRoomList.setText(R.string.select_hostel_room);
                    }

                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebserviceOfRoomList(), dataFile.getStatus());
                } else {
                    // On another status, the rooms are cleared and the user is prompted for a
                    // floor.
                    mSelectedAllRoomList.clear();
                    mAdapterAllRoomList.notifyDataSetChanged();
                    binding.txtRoomList.setText(R.string.select_hostel_room);
                    Toast.makeText(mContext, R.string.plz_select_atleast_one_floor, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<HostelMultipleRoomListModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Fetches the hostel's remaining SMS count for display only; nothing in this class checks it
     * before sending.
     */
    private void callwebServiceCheckSmsBalance() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);

        Logger.i(TAG, "params of callwebServiceCheckSmsBalance: " + params);
        Call<HostelSmsBalanceModel> call5;
        call5 = ApiController.getAPIInterface().getHostelSmsBalance(params);
        call5.enqueue(new retrofit2.Callback<HostelSmsBalanceModel>() {
            @Override
            public void onResponse(Call<HostelSmsBalanceModel> call, Response<HostelSmsBalanceModel> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                final HostelSmsBalanceModel dataFile = response.body();

                if (dataFile.getStatus() == 1) {

                    binding.txtUserSmsBalance.setText(String.valueOf(dataFile.getData().getRemaining_sms()));

                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebServiceCheckSmsBalance(), dataFile.getStatus());
                } else {

                    Toast.makeText(mContext, dataFile.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HostelSmsBalanceModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Posts the message and the joined phone string built by callCheckUserCount. Both success and
     * failure end in the result dialog, whose close button finishes the activity.
     */
    private void callwebserviceOfSendSms() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        params.put("msg", String.valueOf(binding.edtMessageEdit.getText()));
        params.put("data", strTagIntSelected);
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        Logger.i(TAG, "params of callwebserviceOfSendSms: " + params);
        Call<GenericAPIResponse> call5;
        call5 = ApiController.getAPIInterface().getSendSmsToHostel(params);
        call5.enqueue(new retrofit2.Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                final GenericAPIResponse dataFile = response.body();

                if (dataFile.getStatus() == 1) {

                    // responseOfSendSms must be set before showCustomWarningDialogue, because the
                    // dialog reads it to choose its colours, icon and title.
                    responseOfSendSms = 1;
                    Toast.makeText(mContext, dataFile.getMsg(), Toast.LENGTH_SHORT).show();
                    showCustomWarningDialogue(response.body().getMsg());

                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebserviceOfSendSms(), dataFile.getStatus());
                } else {
                    responseOfSendSms = 0;
                    showCustomWarningDialogue(response.body().getMsg());

                    Toast.makeText(mContext, dataFile.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Builds the result dialog from the faculty_leave_dialog_warning layout, styled by
     * responseOfSendSms: 1 gives the green success look, 0 the red warning look, and any other
     * value keeps the layout defaults.
     */
    private void showCustomWarningDialogue(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        // Being cancelable, back or an outside tap only dismisses the dialog; only the close
        // button also finishes the activity.
        dialog.setCancelable(true);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // The copied window attributes are applied after show, because the dialog's window only
        // takes the wrap-content size once it has been created.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView t = dialog.findViewById(R.id.title);
        TextView c = dialog.findViewById(R.id.content);
        LinearLayout lytIcon = dialog.findViewById(R.id.iconBG);
        ImageView img = dialog.findViewById(R.id.icon);
        AppCompatButton btn = dialog.findViewById(R.id.bt_close);

        if (responseOfSendSms == 1) {

            lytIcon.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btn.setBackgroundResource(R.drawable.btn_rounded_green);
            img.setImageResource(R.drawable.ic_message);
            t.setText(getResources().getString(R.string.success));

        } else if (responseOfSendSms == 0) {

            lytIcon.setBackgroundColor(getResources().getColor(R.color.red_300));
            btn.setBackgroundResource(R.drawable.btn_rounded_red);
            img.setImageResource(R.drawable.faculty_already_register);
            t.setText(getResources().getString(R.string.hostel_warning_sms));


        }

        c.setText(msg);

        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The checked wing names are joined into one label. Routing them through a HashSet drops
     * duplicate names, and its iteration order is not the list order. Two names "A" and "B" give
     * "[A, B]", which becomes "A, B" before CommonUtils.removeWhiteSpace.
     */
    private String selectedWingTypeNames() {

        HashSet<String> selectedTypeIds = new HashSet<>();

        for (HostelWingListDataFile.DataBean ann : mSelectedwingList) {

            selectedTypeIds.add(String.valueOf(ann.getWing_name()));
        }

        String selectedType = selectedTypeIds.toString();
        selectedType = selectedType.replace("[", "");  //remove the left bracket
        selectedType = selectedType.replace("]", "");  //remove the right bracket
        return CommonUtils.removeWhiteSpace(selectedType);
    }

    /**
     * Same joining as selectedWingTypeNames, over the checked floor names.
     */
    private String selectedFloorTypeNames() {

        HashSet<String> selectedTypeIds = new HashSet<>();

        for (HostelMultipleFloorListModel.DataBean ann : mSelectedFloorList) {

            selectedTypeIds.add(String.valueOf(ann.getFloor_name()));
        }

        String selectedType = selectedTypeIds.toString();
        selectedType = selectedType.replace("[", "");  //remove the left bracket
        selectedType = selectedType.replace("]", "");  //remove the right bracket
        return CommonUtils.removeWhiteSpace(selectedType);
    }

    /**
     * Same joining as selectedWingTypeNames, over the checked room names.
     */
    private String selectedRoomTypeNames() {

        HashSet<String> selectedTypeIds = new HashSet<>();

        for (HostelMultipleRoomListModel.DataBean ann : mSelectedRoomList) {

            selectedTypeIds.add(String.valueOf(ann.getRoom_name()));
        }

        String selectedType = selectedTypeIds.toString();
        selectedType = selectedType.replace("[", "");  //remove the left bracket
        selectedType = selectedType.replace("]", "");  //remove the right bracket
        return CommonUtils.removeWhiteSpace(selectedType);
    }


    /**
     * Builds the wing_id request value from the checked wings' ids. The HashSet removes repeats,
     * and an empty selection turns "[]" into an empty string, which checkValidation treats as
     * "nothing chosen".
     */
    private String selectedWingTypeIds() {

        HashSet<String> selectedTypeIds = new HashSet<>();

        for (HostelWingListDataFile.DataBean ann : mSelectedwingList) {

            selectedTypeIds.add(String.valueOf(ann.getId()));
        }

        String selectedType = selectedTypeIds.toString();
        selectedType = selectedType.replace("[", "");  //remove the left bracket
        selectedType = selectedType.replace("]", "");  //remove the right bracket
        return CommonUtils.removeWhiteSpace(selectedType);
    }

    /**
     * Builds the floor_id request value in the same way from the checked floors.
     */
    private String selectedFloorTypeIds() {

        HashSet<String> selectedTypeIds = new HashSet<>();

        for (HostelMultipleFloorListModel.DataBean ann : mSelectedFloorList) {

            selectedTypeIds.add(String.valueOf(ann.getId()));
        }

        String selectedType = selectedTypeIds.toString();
        selectedType = selectedType.replace("[", "");  //remove the left bracket
        selectedType = selectedType.replace("]", "");  //remove the right bracket
        return CommonUtils.removeWhiteSpace(selectedType);
    }

    /**
     * Builds the room_id request value in the same way from the checked rooms.
     */
    private String selectedRoomTypeIds() {

        HashSet<String> selectedTypeIds = new HashSet<>();

        for (HostelMultipleRoomListModel.DataBean ann : mSelectedRoomList) {

            selectedTypeIds.add(String.valueOf(ann.getId()));
        }

        String selectedType = selectedTypeIds.toString();
        selectedType = selectedType.replace("[", "");  //remove the left bracket
        selectedType = selectedType.replace("]", "");  //remove the right bracket
        return CommonUtils.removeWhiteSpace(selectedType);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            binding.edtMessageEdit.setInputType(InputType.TYPE_NULL);
            binding.edtMessageEdit.clearFocus();
            binding.edtMessageEdit.setShowSoftInputOnFocus(false);
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        //Build custom dialog for asking to quit
        AlertDialog.Builder builder = new AlertDialog.Builder(HostelSendSmsActivity.this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        //Hide soft keyboard
                        CommonUtils.hideSoftKeyboard(mActivity);
                        setResult(RESULT_CANCELED);
                        finish();
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
