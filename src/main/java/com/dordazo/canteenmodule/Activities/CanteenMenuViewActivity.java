/*
 * The canteen menu: the user picks one of the institute's canteens and a day on the calendar, and
 * the day's menu is shown by time slot and category as image cards. Tapping a food picture opens a
 * bottom sheet with its picture, name, price and description; tapping the date opens the day's food
 * list (CanteenFoodListActivity).
 */
package com.dordazo.canteenmodule.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.dordazo.canteenmodule.adapters.CanteenTimeSlotAdapter;
import com.dordazo.canteenmodule.callbacks.FoodItemClickListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;
import com.dordazo.model.CanteenListModel;
import com.dordazo.model.CanteenMenuListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two choices drive the screen: the canteen from the spinner and the date from the calendar. Both
 * end in callWebserviceCanteenMenuList, which needs a canteen id and refills mCanteenMenuList in
 * place for the time-slot adapter.
 */
public class CanteenMenuViewActivity extends ParentAppCompatActivity {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rvFoodTimeSlotList)
    RecyclerView rvFoodTimeSlotList;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    @BindView(R.id.bgLinerLayout)
    LinearLayout bgLinerLayout;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.spCanteenName)
    MaterialSpinner spCanteenName;
    @BindView(R.id.spDate)
    TextView spDate;
    @BindView(R.id.imgFood)
    ImageView imgFood;
    @BindView(R.id.txtFoodName)
    TextView txtFoodName;
    @BindView(R.id.txtFoodPrice)
    TextView txtFoodPrice;
    @BindView(R.id.dummyLine)
    LinearLayout dummyLine;
    @BindView(R.id.txtFoodDescription)
    TextView txtFoodDescription;
    @BindView(R.id.btBack)
    ImageButton btBack;

    /**
     * Controls the food-detail bottom sheet; its state also decides what back does in
     * onBackPressed.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Filled by callWebserviceCanteenList; the spinner's names are built from this list in the
     * same order, so a spinner position indexes straight into it.
     */
    private List<CanteenListModel.DataBean> mCanteenList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so it is changed in place.
     */
    private List<CanteenMenuListModel.DataBean> mCanteenMenuList = new ArrayList<>();
    private CanteenTimeSlotAdapter mCanteenTimeSlotAdapter;
    /**
     * Stays empty until the spinner reports a selection; while it is empty, both the menu request
     * and the date tap return without doing anything.
     */
    private String mCanteenID = "";
    /**
     * The selected day as "yyyy-MM-dd", the form the menu API and CanteenFoodListActivity take.
     */
    private String mSelectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_menu_view);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mBehavior = BottomSheetBehavior.from(bottomSheet);
        // Starting hidden lets back leave the screen at once until a food is tapped.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        rvFoodTimeSlotList.setLayoutManager(new LinearLayoutManager(mContext));
        mCanteenTimeSlotAdapter = new CanteenTimeSlotAdapter(this, mCanteenMenuList, new FoodItemClickListener() {
            @Override
            public void onFoodItemClick(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean canteenFoodItemModel) {
                showFoodSheet(canteenFoodItemModel);
            }
        }, new OnItemClickListener() {
            @Override
            public void onSubheaderClicked(int headerPosition) {
                // headerPosition is a row position in the adapter; getSectionIndex maps it to its
                // section, which is then toggled between expanded and collapsed.
                int section = mCanteenTimeSlotAdapter.getSectionIndex(headerPosition);
                if (mCanteenTimeSlotAdapter.isSectionExpanded(section)) {
                    mCanteenTimeSlotAdapter.collapseSection(section);
                } else {
                    mCanteenTimeSlotAdapter.expandSection(section);
                }
            }
        }, 0);
        rvFoodTimeSlotList.setAdapter(mCanteenTimeSlotAdapter);
        rvFoodTimeSlotList.setNestedScrollingEnabled(false);

        // Today is selected and written to mSelectedDate before any request can run, so the month
        // substring in the menu request always has a full date. No menu is requested yet, because
        // no canteen is chosen.
        CalendarDay today = CalendarDay.today();
        calendarView.setSelectedDate(today);
        setSelectedDate(today);
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // Every date change refetches the menu; before a canteen is chosen, that call returns
            // at once.
            setSelectedDate(date);
            callWebserviceCanteenMenuList();
        });

        spCanteenName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This position is valid for mCanteenList because the spinner's adapter lists its
                // names in the same order.
                mCanteenID = mCanteenList.get(position).getCanteen_id();
                callWebserviceCanteenMenuList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The date opens the day's food as a plain list.
        spDate.setOnClickListener(v -> {
            // Without a chosen canteen, CanteenFoodListActivity would have no id to load, so the
            // tap is ignored.
            if (mCanteenID.isEmpty()) {
                return;
            }
            Intent intent = new Intent(mContext, CanteenFoodListActivity.class);
            intent.putExtra("CANTEEN_ID", mCanteenID);
            intent.putExtra("SELECTED_DATE", mSelectedDate);
            startActivity(intent);
        });

        imgFood.setOnClickListener(v -> hideFoodSheet());
        btBack.setOnClickListener(v -> onBackPressed());

        callWebserviceCanteenList();
    }

    private void setSelectedDate(CalendarDay day) {
        // CalendarDay months count from 1.
        mSelectedDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
        spDate.setText(mSelectedDate);
    }

    private void showFoodSheet(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean food) {
        // Picasso loads the picture in the background and sets it into the sheet's image when it
        // arrives.
        Picasso.with(mContext).load(food.getPath()).into(imgFood);
        txtFoodName.setText(food.getFood_name());
        txtFoodPrice.setText(food.getFood_price());
        txtFoodDescription.setText(food.getFood_description());
        // A null or empty description hides both the description text and dummyLine, so no empty
        // block is shown.
        boolean noDescription = food.getFood_description() == null || food.getFood_description().isEmpty();
        txtFoodDescription.setVisibility(noDescription ? View.GONE : View.VISIBLE);
        dummyLine.setVisibility(noDescription ? View.GONE : View.VISIBLE);

        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The dim background is set when the sheet opens. The callback clears it once the sheet
        // becomes hidden by any route, such as a swipe. Each open sets a new callback, which
        // replaces the one before.
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    private void hideFoodSheet() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The background is cleared here directly as well as in the sheet callback.
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void onBackPressed() {
        // An open sheet is closed first; only a hidden sheet lets back leave the screen.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
        } else {
            hideFoodSheet();
        }
    }

    //Call Web Service To Get The Institute's Canteens
    private void callWebserviceCanteenList() {
        // With no connection the request is skipped silently; the spinner then gets no entries, so
        // no menu is ever requested.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        ApiController.getAPIInterface()
                .getCanteenListing(CommonUtils.GetData.getInstituteId())
                .enqueue(new Callback<CanteenListModel>() {
                    @Override
                    public void onResponse(Call<CanteenListModel> call, Response<CanteenListModel> response) {
                        hideProgressDialog();
                        if (response == null || response.body() == null) {
                            return;
                        }
                        CanteenListModel model = response.body();
                        // Status 0 means success. A status that checkJwtTokenStatus accepts first
                        // fetches a fresh token and then repeats this same request; any other
                        // status shows the server's message.
                        if (model.getStatus() == 0) {
                            mCanteenList.clear();
                            if (model.getData() != null) {
                                mCanteenList.addAll(model.getData());
                            }
                            List<String> names = new ArrayList<>();
                            for (CanteenListModel.DataBean canteen : mCanteenList) {
                                names.add(canteen.getCanteen_name());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.support_simple_spinner_dropdown_item, names);
                            // When the list is not empty, the spinner reports its first position
                            // on its own. That selection is what sets mCanteenID and starts the
                            // first menu request.
                            spCanteenName.setAdapter(adapter);
                            if (mCanteenList.isEmpty()) {
                                CommonUtils.showToast(getResources().getString(R.string.no_canteen_found));
                            }
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceCanteenList(), model.getStatus());
                        } else {
                            CommonUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CanteenListModel> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    //Call Web Service To Get The Menu Of The Selected Canteen And Day
    private void callWebserviceCanteenMenuList() {
        // Returns before the progress dialog, so an early return leaves nothing to hide.
        if (mCanteenID.isEmpty() || !CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        // Characters 5 to 7 of the yyyy-MM-dd form are the month; for a date ending in -03-07 this
        // gives "03".
        String month = mSelectedDate.substring(5, 7);
        ApiController.getAPIInterface()
                .getCanteenMenuListing(CommonUtils.GetData.getInstituteId(), mCanteenID, mSelectedDate, "", month)
                .enqueue(new Callback<CanteenMenuListModel>() {
                    @Override
                    public void onResponse(Call<CanteenMenuListModel> call, Response<CanteenMenuListModel> response) {
                        hideProgressDialog();
                        if (response == null || response.body() == null) {
                            return;
                        }
                        CanteenMenuListModel model = response.body();
                        if (model.getStatus() == 0) {
                            mCanteenMenuList.clear();
                            if (model.getData() != null) {
                                mCanteenMenuList.addAll(model.getData());
                            }
                            // The adapter holds this same list, so the change only needs to be
                            // signalled to it.
                            mCanteenTimeSlotAdapter.notifyDataChanged();
                            if (mCanteenMenuList.isEmpty()) {
                                CommonUtils.showToast(getResources().getString(R.string.no_food_found));
                            }
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceCanteenMenuList(), model.getStatus());
                        } else {
                            CommonUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CanteenMenuListModel> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }
}
