/*
 * Shows one floor's rooms in a RecyclerView, using a Data object passed as JSON in the fragment
 * arguments, and loads a room's occupants when its row is tapped. onCreateView inflates the
 * layout, parses the "dataBundle" argument with Gson and finds the list and empty views.
 * onViewCreated then calls initView, which needs all of these to be set. A tap posts the room id
 * to the server, stores the returned data on that room and refreshes its row. A token status
 * instead hands the JWT manager a retry of the same call.
 */
package com.dordazo.hostel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.hostel.adapter.HostelRoomAdapter;
import com.dordazo.hostel.adapter.adapterInterface.HostelRoomItemClickListener;
import com.dordazo.hostel.model.FloorListWithRoomDataFile;
import com.dordazo.hostel.model.HostelUserDirectorySearch;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemoFragment extends ParentFragment {

    private static final String TAG = DemoFragment.class.getSimpleName();
    public JWTAuthorizationManager mJwtAuthorizationManager;
    View fragmentHostelFloorListWithRoomBinding;
    /**
     * This is filled in onCreateView from the "dataBundle" argument, and both initView and the
     * response handler read it, so the fragment needs that argument.
     */
    FloorListWithRoomDataFile.Data dataBundle = null;

    ArrayList<FloorListWithRoomDataFile.RoomData> roomData;
    private ArrayList<FloorListWithRoomDataFile.RoomData> hostelDataArrayList = new ArrayList<>();
    private HostelRoomAdapter hostelRoomAdapter;
    private Call<HostelUserDirectorySearch> hostelUserDirectorySearchObservable = null;

    RecyclerView rvRoomList;
    RelativeLayout rlEmptyView;


    /**
     * The bundle should carry the room data as a JSON string under "dataBundle", which
     * onCreateView parses.
     */
    public static DemoFragment newInstance(Bundle bundle) {
        DemoFragment mFragment = new DemoFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentHostelFloorListWithRoomBinding = inflater.inflate(R.layout.fragment_hostel_floor_list_with_room, container, false);

        mJwtAuthorizationManager = new JWTAuthorizationManager();

        if (getArguments() != null) {
            dataBundle = new Gson().fromJson(getArguments().getString("dataBundle"), FloorListWithRoomDataFile.Data.class);
        }

        rvRoomList = fragmentHostelFloorListWithRoomBinding.findViewById(R.id.rvRoomList);
        rlEmptyView = fragmentHostelFloorListWithRoomBinding.findViewById(R.id.rlEmptyView);

        return fragmentHostelFloorListWithRoomBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        if (dataBundle.getRoom_data() != null) {
            Logger.i(TAG, "onCreateView: dataBundle : " + dataBundle.getRoom_data().toString());
            // addAll copies references, so this new list and dataBundle's room list hold the same
            // RoomData objects in the same order. That is why the response handler can update
            // dataBundle's entry and then refresh the adapter's row.
            hostelDataArrayList = new ArrayList<>();
            hostelDataArrayList.addAll(dataBundle.getRoom_data());
            hostelRoomAdapter = new HostelRoomAdapter(getActivity(), hostelDataArrayList, new HostelRoomItemClickListener() {
                @Override
                public void onItemClick(FloorListWithRoomDataFile.RoomData customData, int position) {
                    callUserDataByRoom(customData.getRoom_id(), position);
                }
            });
            rvRoomList.setNestedScrollingEnabled(true);
            rvRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRoomList.setAdapter(hostelRoomAdapter);
        } else {
            // Without room data the list gets an empty adapter whose clicks do nothing, so
            // callUserDataByRoom is never reached and hostelRoomAdapter stays unset on this path.
            hostelDataArrayList = new ArrayList<>();
            rvRoomList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRoomList.setAdapter(new HostelRoomAdapter(getActivity(), hostelDataArrayList, new HostelRoomItemClickListener() {
                @Override
                public void onItemClick(FloorListWithRoomDataFile.RoomData customData, int position) {

                }
            }));
        }
        // The empty view shows whenever no rooms were loaded, including the null branch above.
        if (hostelDataArrayList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }

    }

    private void callUserDataByRoom(int room_id, int position) {
        if (!CommonUtil.isInternetAvailabel(getContext())) {
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        // The id is sent as a string under key room_id, so room 12 becomes "12".
        param.put("room_id", "" + room_id);
        Logger.i(TAG, "@@@Parameter : " + param);

        // Each tap replaces the stored call with a new one, so the field holds only the most
        // recent request.
        hostelUserDirectorySearchObservable = ApiController.getAPIInterface().callUserDataByRoom(param);
        hostelUserDirectorySearchObservable.enqueue(new Callback<HostelUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelUserDirectorySearch> call, Response<HostelUserDirectorySearch> response) {
                // In Retrofit a null body comes, for example, from a non-success HTTP code, and it
                // ends handling here with no message.
                if (response.body() == null) {
                    return;
                }
                HostelUserDirectorySearch hostelUserDirectorySearch = response.body();
                Logger.i(TAG, "onResponse: " + hostelUserDirectorySearch);

                if (hostelUserDirectorySearch != null) {
                    if (hostelUserDirectorySearch.getStatus() == 1) {
                        // position indexes dataBundle's room list, which lines up with the
                        // adapter's list because both share the same elements. notifyItemChanged
                        // then redraws only that row.
                        dataBundle.getRoom_data().get(position).setData(hostelUserDirectorySearch.getData());
                        hostelRoomAdapter.notifyItemChanged(position);
                        // An empty result is still stored on the room before the toast is shown.
                        if (hostelUserDirectorySearch.getData().size() <= 0) {
                            CommonUtils.showToast("In this room student is not available");
                        }

                    } else {
                        // For a token status the JWT manager gets the status and a lambda that
                        // repeats this call with the same room id and position. Any other failure
                        // status shows the server's message.
                        if (Constant.checkJwtTokenStatus(hostelUserDirectorySearch.getStatus())) {
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callUserDataByRoom(room_id, position), hostelUserDirectorySearch.getStatus());
                        } else {
                            CommonUtils.showToast(hostelUserDirectorySearch.getMessage());
                        }
                    }
                }
            }

            // Network failures are logged and reported to the user.
            @Override
            public void onFailure(Call<HostelUserDirectorySearch> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
