/*
 * Shows the menu for one canteen and date as an expandable list with sections. Tapping a food item
 * opens a bottom sheet with its picture, name, price and description. onCreate needs both the
 * CANTEEN_ID and SELECTED_DATE extras before it binds views, builds the adapter and requests the
 * menu. The request fills the list the adapter already holds, and a token refresh retries it with
 * the same arguments. The BottomSheetBehavior state drives the background tint and the back
 * button: a visible sheet is hidden first, and only a hidden sheet lets back leave the screen.
 */
package com.dordazo.canteenmodule.Activities;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.canteenmodule.adapters.CanteenTimeSlotAdapter;
import com.dordazo.canteenmodule.callbacks.FoodItemClickListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;
import com.dordazo.model.CanteenMenuListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CanteenFoodListActivity extends ParentAppCompatActivity {

    private static final String TAG = CanteenFoodListActivity.class.getName();

    @BindView(R.id.rvFoodNameList)
    RecyclerView rvFoodNameList;

    //Bottom Sheet Dialog Code
    @BindView(R.id.dummyLine)
    LinearLayout dummyLine;
    @BindView(R.id.txtFoodDescription)
    TextView txtFoodDescription;
    @BindView(R.id.txtFoodPrice)
    TextView txtFoodPrice;
    @BindView(R.id.txtFoodName)
    TextView txtFoodName;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.imgFood)
    ImageView imgFood;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    /**
     * Controls the sheet bound to bottom_sheet; its state decides what a tap and the back button
     * do.
     */
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mBottomSheetDialog;

    private String mCanteenID;
    private String mSelectedDate;
    private CanteenMenuListModel mCanteenMenuListModel;
    /**
     * The adapter holds this same list instance, so the list must be changed in place with clear
     * and addAll and never reassigned.
     */
    private List<CanteenMenuListModel.DataBean> mCanteenMenuList = new ArrayList<>();
    private CanteenTimeSlotAdapter mCanteenTimeSlotAdapter;
    /**
     * Passed to the adapter constructor; it is 1 while the screen is open and is set to 0 just
     * before leaving.
     */
    private int canteenFoodNameView = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_food_list);

        // Both extras are required; without them initialization is skipped, so no views are bound
        // and no request is sent.
        if (getIntent().hasExtra("CANTEEN_ID") &&
                (getIntent().hasExtra("SELECTED_DATE"))) {
            mCanteenID = getIntent().getExtras().getString("CANTEEN_ID");
            mSelectedDate = getIntent().getExtras().getString("SELECTED_DATE");
            initialization();
        } else {
            Toast.makeText(mContext, "No Food List", Toast.LENGTH_SHORT).show();
        }


    }

    private void initialization() {
        // Binding must happen first, because every step below uses the bound views.
        ButterKnife.bind(this);
        // Set before initRecylerView so that the adapter receives 1.
        canteenFoodNameView = 1;
        initToolbar();
        initRecylerView();
        // The response arrives later on the main thread, after mBehavior is set below, and fills
        // the adapter created just above.
        callWebserviceCanteenMenuList(mCanteenID, mSelectedDate);

        mBehavior = BottomSheetBehavior.from(bottomSheet);

        // The sheet starts hidden until a food item is picked.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        rvFoodNameList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the list toggles the sheet and the tint: a hidden sheet expands with a
                // dark overlay, and any other state is hidden with a clear background.
                if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });


    }

    private void initToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.food_list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so an open sheet is closed before the
            // screen is left.
            case android.R.id.home:
                canteenFoodNameView = 0;
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        // Back leaves the screen only when the sheet is hidden; otherwise it hides the sheet and
        // clears the tint.
        if (mBehavior == null || mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            canteenFoodNameView = 0;
            super.onBackPressed();
        } else {

            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private void initRecylerView() {

        rvFoodNameList.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter receives the shared list, a food click listener, a header click listener and
        // the view mode flag.
        mCanteenTimeSlotAdapter = new CanteenTimeSlotAdapter(this, mCanteenMenuList, new FoodItemClickListener() {


            @Override
            public void onFoodItemClick(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean canteenFoodItemModel) {
                // Fills the sheet first and then toggles it. From hidden, the sheet opens on the
                // new item. If it was showing, showBottomSheetDialog has already moved it out of
                // expanded, so it is hidden.
                showBottomSheetDialog(canteenFoodItemModel);

                if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

            }
        }, new OnItemClickListener() {
            @Override
            public void onSubheaderClicked(int headerPosition) {
                // getSectionIndex turns the adapter position of the clicked header into its
                // section index; that section collapses if it is expanded and expands if not.
                if (mCanteenTimeSlotAdapter.isSectionExpanded(mCanteenTimeSlotAdapter.getSectionIndex(headerPosition))) {
                    mCanteenTimeSlotAdapter.collapseSection(mCanteenTimeSlotAdapter.getSectionIndex(headerPosition));
                } else {
                    mCanteenTimeSlotAdapter.expandSection(mCanteenTimeSlotAdapter.getSectionIndex(headerPosition));
                }
            }
        }, canteenFoodNameView);

        rvFoodNameList.setAdapter(mCanteenTimeSlotAdapter);
        rvFoodNameList.setNestedScrollingEnabled(false);
    }

    private void showBottomSheetDialog(final CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean canteenFoodItemModel) {

        // An expanded sheet drops to collapsed before its content changes.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        mBehavior.setPeekHeight(CardView.LayoutParams.MATCH_PARENT);
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));

        // Picasso loads the picture from the item's path asynchronously into imgFood.
        Picasso.with(mContext).load(canteenFoodItemModel.getPath()).into(imgFood);

        txtFoodName.setText(canteenFoodItemModel.getFood_name());
        txtFoodPrice.setText(canteenFoodItemModel.getFood_price());

        txtFoodDescription.setText(canteenFoodItemModel.getFood_description());

        // An empty description hides both the description and dummyLine, so no empty gap is left
        // in the sheet.
        if (canteenFoodItemModel.getFood_description().isEmpty()) {
            txtFoodDescription.setVisibility(View.GONE);
            dummyLine.setVisibility(View.GONE);
        } else {
            txtFoodDescription.setVisibility(View.VISIBLE);
            dummyLine.setVisibility(View.VISIBLE);
        }


        // Tapping the picture closes the sheet and clears the tint.
        imgFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // The callback is replaced on each call and keeps the tint in step with drags and swipes:
        // expanded or collapsed darkens the background, and hidden clears it.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {

                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    //Call Web Service To Get Canteen Menu List
    private void callWebserviceCanteenMenuList(final String canteenId, final String mSelectedDate) {
        // Without a connection the method returns before the progress dialog appears, so nothing
        // has to be hidden.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        String month = "";

        //Using Date Parser get month from date format "yyyy-mm-dd"
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // The API needs the month as a separate value; a selected date in March gives "03". If
            // parsing fails, month keeps its initial value and the request is still sent.
            month = (String) DateFormat.format("MM", date.parse(mSelectedDate)); //two-digit month number

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Sends the institute id, canteen id, selected date, an empty fourth argument and the
        // month.
        ApiController.getAPIInterface()
                .getCanteenMenuListing(CommonUtils.GetData.getInstituteId(), canteenId, mSelectedDate, "", month)

                .enqueue(new Callback<CanteenMenuListModel>() {
                    @Override
                    public void onResponse(Call<CanteenMenuListModel> call, Response<CanteenMenuListModel> response) {

                        //Hide progress dialog
                        hideProgressDialog();

                        // The dialog is already hidden at this point, so an empty response leaves
                        // the list unchanged with no spinner left on screen.
                        if (response == null || response.body() == null) {
                            return;
                        }

                        mCanteenMenuListModel = response.body();

                        // Status 0 means success: non-empty data replaces the list in place and
                        // notifies the adapter, while empty data clears the list and shows the
                        // no-food message.
                        if (mCanteenMenuListModel.getStatus() == 0) {

                            if (mCanteenMenuListModel.getData().size() > 0) {
                                mCanteenMenuList.clear();
                                mCanteenMenuList.addAll(mCanteenMenuListModel.getData());
                                mCanteenTimeSlotAdapter.notifyDataChanged();
                            } else {
                                mCanteenMenuList.clear();
                                mCanteenTimeSlotAdapter.notifyDataChanged();
                                CommonUtils.showToast(getResources().getString(R.string.no_food_found));
                            }
                        } else if (Constant.checkJwtTokenStatus(mCanteenMenuListModel.getStatus())) {
                            // When Constant.checkJwtTokenStatus accepts the status, a new token is
                            // fetched and the same request runs again with the same canteen and
                            // date. Any other status shows the server's message.
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceCanteenMenuList(canteenId, mSelectedDate), mCanteenMenuListModel.getStatus());
                        } else {
                            CommonUtils.showToast(mCanteenMenuListModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CanteenMenuListModel> call, Throwable t) {
                        //Hide progress dialog
                        hideProgressDialog();

                        // Network and parsing failures go to the shared failure handler after the
                        // dialog has closed.
                        CommonUtils.apiResultFailureProcedure(t);

                    }
                });


    }


}
