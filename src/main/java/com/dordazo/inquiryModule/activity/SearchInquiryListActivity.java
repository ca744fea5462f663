/*
 * Lets the user search inquiries by one of four categories picked from a popup menu, sending the
 * typed text and the chosen category to the server through Retrofit and listing the results in a
 * RecyclerView. The popup sets mCategoryType, which callWebServiceSearchInquiry later turns into
 * the category parameter. The keyboard's search action starts a request, and emptying the field
 * clears the list. mSearchInquiryModelsList is shared with the adapter and is always changed in
 * place, then the adapter is notified. The launching intent must carry extras holding an int
 * "yearId".
 */
package com.dordazo.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.inquiryModule.adapter.SearchInquiryListAdapter;
import com.dordazo.model.SearchInquiryListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request opens a progress dialog, and every response or failure path closes it again.
 */
public class SearchInquiryListActivity extends ParentAppCompatActivity {

    @BindView(R.id.recyclerViewInquiryList)
    RecyclerView mRecyclerViewInquiry;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgCancle)
    ImageView imgCancle;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    private SearchInquiryListAdapter mSearchInquiryListAdapter;
    /**
     * Holds 1 for student name, 2 for student mobile and 3 for inquiry number; 4 and any other
     * value are sent as parent mobile. It starts at 1 in initialization.
     */
    private int mCategoryType;
    /**
     * Set to 1 when the last search action had text and 0 when it was empty; the cancel icon reads
     * it to decide whether the field must be cleared.
     */
    private int isEditTextFill = 0;
    private Activity mActivity;
    private Context mContext;
    private String searchText = "";
    /**
     * This instance is handed to the adapter, so it is only cleared and refilled, never replaced;
     * a new list would leave the adapter showing the old one.
     */
    private ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> mSearchInquiryModelsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inquiry_list);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.inquiry_search_list));
        getSupportActionBar().setElevation(0);
        // Forces the keyboard open because the screen starts on the search field.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initialization();
    }

    private void initialization() {
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        // The cancel icon stays hidden until a search with text is submitted.
        imgCancle.setVisibility(View.GONE);
        mCategoryType = 1;
        // The inline bar is hidden; requests show progress through showProgressDialog instead.
        showProgressBar(false);
        performSearch();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(SearchInquiryListActivity.this);
        mSearchInquiryListAdapter = new SearchInquiryListAdapter(SearchInquiryListActivity.this, mSearchInquiryModelsList);
        mRecyclerViewInquiry.setLayoutManager(mLinearLayoutManager);
        mRecyclerViewInquiry.setAdapter(mSearchInquiryListAdapter);
    }

    private void performSearch() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptying the field reacts here; typing does not search, because searching
                // waits for the keyboard's search action.
                if (s.length() == 0) {
                    mSearchInquiryModelsList.clear();
                    mSearchInquiryListAdapter.notifyDataSetChanged();
                    imgCancle.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed with true; other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch.getText().length() == 0) {
                        isEditTextFill = 0;
                        mSearchInquiryModelsList.clear();
                        mSearchInquiryListAdapter.notifyDataSetChanged();
                        imgCancle.setVisibility(View.GONE);
                    } else {
                        isEditTextFill = 1;
                        imgCancle.setVisibility(View.VISIBLE);
                    }
                    if (edtSearch.getText().length() == 0) {
                        mSearchInquiryModelsList.clear();
                        mSearchInquiryListAdapter.notifyDataSetChanged();
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                    } else {
                        // The submitted text is kept in searchText and passed on; the dialog
                        // opened here is closed in onResponse or onFailure.
                        searchText = edtSearch.getText().toString();
                        showProgressDialog();
                        mRecyclerViewInquiry.setVisibility(View.VISIBLE);
                        callWebServiceSearchInquiry(searchText);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.imgCancle, R.id.cardCategory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardCategory:
                showPopup(cardCategory);
                break;
            case R.id.imgCancle:
                // When the last search was empty, the field is already empty, so only the views
                // are hidden. Otherwise setText("") also fires onTextChanged with length 0, which
                // clears the list.
                if (isEditTextFill == 0) {
                    imgCancle.setVisibility(View.GONE);
                    mRecyclerViewInquiry.setVisibility(View.GONE);
                } else {
                    edtSearch.setText("");
                    imgCancle.setVisibility(View.GONE);
                    mRecyclerViewInquiry.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showProgressBar(boolean isShow) {
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showPopup(View v) {
        // The popup is anchored to the category card. Its item listener is attached right after
        // show(), before any item can be tapped.
        PopupMenu popup = new PopupMenu(mContext, v);
        popup.getMenuInflater().inflate(R.menu.menu_search_inquiry_list, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Each item empties the field, hides the results, and picks an input type: text
                // for a name, numbers for the other three. For example, the inquiry_no item stores
                // 3, which callWebServiceSearchInquiry maps to "inquiry_no".
                switch (item.getItemId()) {
                    case R.id.student_name:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        // Clearing the text fires onTextChanged with empty input, which also
                        // empties the list and hides the cancel icon.
                        edtSearch.setText("");
                        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                        mCategoryType = 1;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.student_mobile:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mCategoryType = 2;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.inquiry_no:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mCategoryType = 3;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.parent_number:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mCategoryType = 4;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                }
                // Ids not listed above are still reported as handled.
                return true;
            }
        });
    }

    /**
     * Every branch hides the no-data label, so a message from an earlier empty result does not
     * linger while a new search runs.
     */
    void callWebServiceSearchInquiry(final String mSearchText) {
        String category = "";
        if (mCategoryType == 1) {
            category = "student_name";
            txtNoDataAvailable.setVisibility(View.GONE);
        } else if (mCategoryType == 2) {
            category = "student_mobile";
            txtNoDataAvailable.setVisibility(View.GONE);
        } else if (mCategoryType == 3) {
            category = "inquiry_no";
            txtNoDataAvailable.setVisibility(View.GONE);
        } else {
            category = "parent_mobile";
            txtNoDataAvailable.setVisibility(View.GONE);
        }

        // The arguments are the institute id, the yearId extra as a string, the user id, the text
        // and the category. Bundle.getInt gives 0 when "yearId" is absent.
        ApiController.getAPIInterface().getSearchInquiryList(CommonUtils.GetData.getInstituteId(), String.valueOf(getIntent().getExtras()
                .getInt("yearId")), CommonUtils.GetData.getUserId(), mSearchText, category).enqueue(new Callback<SearchInquiryListModel>() {
            @Override
            public void onResponse(Call<SearchInquiryListModel> call, Response<SearchInquiryListModel> response) {
                hideProgressDialog();
                // A null body, such as from an unsuccessful HTTP response, leaves the list
                // unchanged; the dialog is already closed.
                if (response.body() == null) {
                    return;
                } else {
                    SearchInquiryListModel mSearchList = response.body();
                    // Status 0 is treated as success. A non-empty detail list replaces the rows,
                    // and an empty one shows the no-data label.
                    if (mSearchList.getStatus() == 0) {
                        if (mSearchList.getData().getInquiry_detail() != null) {
                            if (mSearchList.getData().getInquiry_detail().size() > 0) {
                                mSearchInquiryModelsList.clear();
                                mSearchInquiryModelsList.addAll(mSearchList.getData().getInquiry_detail());
                                mSearchInquiryListAdapter.notifyDataSetChanged();
                                hideProgressDialog();
                            } else {
                                mSearchInquiryModelsList.clear();
                                txtNoDataAvailable.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (Constant.checkJwtTokenStatus(mSearchList.getStatus())) {
                        // For a status that checkJwtTokenStatus accepts, a fresh token is fetched
                        // and the lambda then repeats the search with the same text. The category
                        // is read from mCategoryType again at retry time.
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSearchInquiry(mSearchText), mSearchList.getStatus());
                    }

                }
                // This runs for every non-null body, including statuses that are neither success
                // nor token errors.
                mSearchInquiryListAdapter.notifyDataSetChanged();
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<SearchInquiryListModel> call, Throwable t) {
                // A network failure only closes the dialog; the list and the label keep their
                // previous state.
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard that onCreate forced visible, after the activity has begun finishing.
        CommonUtils.hideSoftKeyboard(mActivity);
    }
}
