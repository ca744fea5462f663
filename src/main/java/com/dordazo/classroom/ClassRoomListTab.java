/*
 * Shows a paged, searchable list of class rooms fetched from the server with Volley, and lets the
 * user open a class, join a free one or pay for a paid one. Responses are cached in shared
 * preferences so the list can be shown offline. onCreateView wires the views, the search dialog,
 * swipe-to-refresh and the scroll relay to the parent ClassRoomFragment, then loads the first page
 * through getClassList. getClassList and getClassListAdd send their responses to fillClassList,
 * which appends rows to mClassList and sets or notifies the CustomListadapter; drawing the last
 * row asks for the next page. Paid joins pass through a payment activity whose result reaches
 * onActivityResult, which then calls joinNow.
 */
package com.dordazo.classroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activityViews.ProfileActivity;
import com.dordazo.classroom.adapter.ClassRoomTabsAdapter;
import com.dordazo.classroom.db.DatabaseHandler;
import com.dordazo.classroom.model.CityData;
import com.dordazo.classroom.model.ClassStatus;
import com.dordazo.classroom.model.Keyword;
import com.dordazo.classroom.service.Contactfetch;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.MultiAutocomplete.ChipsAdapter;
import com.dordazo.common.StdSessionManager;
import com.dordazo.common.Utility;
import com.dordazo.common.fab.FloatingActionButton;
import com.dordazo.common.tokenmaterial.FilteredArrayAdapter;
import com.dordazo.common.tokenautocomplete.TokenCompleteTextView;
import com.dordazo.common.widget.ContactsCompletionView;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a ClassRoomFragment, because the scroll listener and fillClassList cast
 * getParentFragment() to that type and call it directly.
 */
public class ClassRoomListTab extends ParentFragment {
    private static final String TAG = "ClassRoomListTab";
    /**
     * Request code for the payment screen; onActivityResult matches it, and a successful payment
     * there leads to a paid join through joinNow. It must differ from 1, used for the detail
     * screen, and from CONTACTREQUEST.
     */
    public static final int PAYMENT_REQUEST_CODE = 534;
    /**
     * Request code that onActivityResult matches to switch the parent pager to its first page and
     * reload the MyClassRoomListTab at pager index 1.
     */
    private int CONTACTREQUEST = 888;
    public ListView mLvCommon;
    private Context mContext;
    private FloatingActionButton mFabCreateClass;
    private View mView;
    private String mUser_id;
    private TextView mTvTotalClassCount, tvText;
    private ProgressBar mPbLoading;
    /**
     * Rows of the main list. fillClassList appends to it, and the adapter built in fillClassList
     * holds this same list object, so notifyDataSetChanged shows appended rows. Its size is also
     * the offset of the next page and the suffix of that page's cache key. onRefresh and joinNow
     * replace it with a new list, and getClassList clears it.
     */
    private ArrayList<ClassStatus> mClassList = new ArrayList<>();
    /**
     * Results of the search dialog. getSearchClassList clears it before each search and shows it
     * through its own adapter, which is not stored in customListadapter.
     */
    private ArrayList<ClassStatus> mSearchClassList = new ArrayList<>();
    private ImageView iv_search_class_close;
    private TextView tvNoResponse;
    private String is_admin;
    private String class_create;
    private JSONObject jsonObject;
    public ChipsAdapter mChipsAdapter;
    private ContactsCompletionView completionView;
    private ArrayAdapter<Keyword> adapter;
    private AutoCompleteTextView mClassCityAuto_Suggestion;
    private ImageView ivClear_search_class_room;
    /**
     * Keyword suggestions gathered by getKeyword across calls, without case-insensitive
     * duplicates; the keyword adapter of the search dialog shows them.
     */
    private ArrayList<Keyword> mList = new ArrayList<>();
    /**
     * City rows parsed by GetCityName; city_search holds their names in the same order.
     */
    private List<CityData> mResultList = new ArrayList<>();
    /**
     * City names shown in the city field of the search dialog. The position of a name here plus
     * one is sent as the city id: the third name has index 2 and gives id 3.
     */
    private List<String> city_search = new ArrayList<String>();
    /**
     * True while the city field holds text and false when it is empty; the city text watcher and
     * the clear icon set it.
     */
    private Boolean cancel = false;
    /**
     * Search inputs captured when the search button is pressed and read later in getParams of
     * getSearchClassList, when the request is sent.
     */
    private String st_search_class_room, st_search_keyword;
    private int in_sp_city_id;
    private ArrayAdapter dataAdapter = null;
    boolean isFabToCenter = false;
    /**
     * True while a page request is running. It starts true so no next page is asked for before the
     * first fillClassList sets it to false.
     */
    private boolean mIsMoreDataLoading = true;
    /**
     * Set by fillClassList when a page comes back empty, which stops further page requests;
     * getClassList resets it when the first page is loaded again.
     */
    private boolean mFinishMoreLoading = false;
    /**
     * Page size sent as limit. The next page uses mClassList.size() as offset, so after one full
     * page of 10 the second request asks for offset 10.
     */
    private int mlimit = 10;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;
    /**
     * Placeholder view that getView hides whenever it draws a row other than the last one.
     */
    private View dummyView;

    /**
     * Dialog shown by openDialogForPaidClass, kept so the pay button can dismiss it.
     */
    private AlertDialog alertDialog;
    private Boolean flag = false;
    /**
     * Card background drawables for getRandomCard, filled in onCreateView; getRandomCard picks
     * among the first eight.
     */
    private ArrayList<Integer> itemsimg = new ArrayList<Integer>();
    private Animation anim_to_bottom;
    /**
     * Value of total_class from the last fillClassList. onCreateView and the detail-screen result
     * use it to decide whether the list is visible.
     */
    private int count;
    /**
     * Random source for the card backgrounds chosen by getRandomCard.
     */
    private Random r1 = new Random();
    /**
     * Adapter of the main list. Only a non-paginated fill sets it; paginated fills notify it, and
     * the search field filters through it.
     */
    private CustomListadapter customListadapter;

    public ClassRoomListTab() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.classroom_listview, container, false);
        mContext = getActivity();
        // The user id is read once per view creation and sent with every list and search request.
        mUser_id = SharedPreferenceUtil.getString("user112", "");
        mChipsAdapter = new ChipsAdapter(mContext);
        // The city adapter wraps city_search, which GetCityName fills each time the search dialog
        // opens.
        dataAdapter = new ArrayAdapter(mContext, R.layout.row_list_city, city_search);
        CommonUtil.eventCall("Other class TAB");

        mPbLoading = (ProgressBar) mView.findViewById(R.id.pbLoading);
        mLvCommon = (ListView) mView.findViewById(R.id.list_classroom);
        tvNoResponse = (TextView) mView.findViewById(R.id.tvNoResponse);
        mTvTotalClassCount = (TextView) mView.findViewById(R.id.tvTotalClassCount);
        tvText = (TextView) mView.findViewById(R.id.tvText);

        // getRandomCard draws with nextInt(8), so at least eight drawables must be added here.
        itemsimg.add(R.drawable.ic_dashboard1);
        itemsimg.add(R.drawable.ic_dashboard2);
        itemsimg.add(R.drawable.ic_dashboard3);
        itemsimg.add(R.drawable.ic_dashboard4);
        itemsimg.add(R.drawable.ic_dashboard5);
        itemsimg.add(R.drawable.ic_dashboard6);
        itemsimg.add(R.drawable.ic_dashboard7);
        itemsimg.add(R.drawable.ic_dashboard8);

        dummyView = mView.findViewById(R.id.dummyView);
        iv_search_class_close = (ImageView) mView.findViewById(R.id.iv_search_class_close);
        ImageView iv_serach_class = mView.findViewById(R.id.ivSearchClass);
        // count is still 0 on the first creation, so the list starts invisible until
        // fillClassList makes it visible.
        if (count > 0) {
            mLvCommon.setVisibility(View.VISIBLE);
        } else {
            mLvCommon.setVisibility(View.INVISIBLE);
        }
        // Each tap builds a new dialog with its own views; the fields mClassCityAuto_Suggestion,
        // ivClear_search_class_room and completionView then point at the views of the latest
        // dialog.
        iv_serach_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext);
                // The window width is set to match the parent so the search form spans the screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.search_classroom_activity);
                // The name field does two jobs: each change filters the list on screen, and its
                // text is also sent as the name criterion when the search button is pressed.
                final EditText et_search_ClassRoom = dialog.findViewById(R.id.et_search_ClassRoom);

                et_search_ClassRoom.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The filter needs customListadapter, which is set only after a
                        // non-paginated fill. Typing before the first load finishes is ignored.
                        if (customListadapter != null) {
                            customListadapter.getFilter().filter(s);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }

                });
                mClassCityAuto_Suggestion = (AutoCompleteTextView) dialog.findViewById(R.id.popup_search_classroom_city_name);
                ivClear_search_class_room = (ImageView) dialog.findViewById(R.id.ivClear_search_class_room);

                // Keyword suggestions backed by mList. keepObject keeps a keyword only if it
                // starts with the typed text, ignoring case: "ma" keeps "Maths" but not "Algebra
                // Math".
                adapter = new FilteredArrayAdapter<Keyword>(mContext, R.layout.person_layout, mList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            convertView = l.inflate(R.layout.person_layout, parent, false);
                        }

                        // A recycled row view is reused, so only the text of the keyword is set
                        // for each position.
                        Keyword p = getItem(position);
                        ((TextView) convertView.findViewById(R.id.email)).setText(p.getKeywordName());

                        return convertView;
                    }

                    @Override
                    protected boolean keepObject(Keyword obj, String mask) {
                        mask = mask.toLowerCase();
                        return obj.getKeywordName().toLowerCase().startsWith(mask);
                    }
                };

                completionView = (ContactsCompletionView) dialog.findViewById(R.id.popup_post_class_search_keyword);
                // Adding or removing a chip both call updateTokenConfirmation.
                completionView.setTokenListener(new TokenCompleteTextView.TokenListener() {
                    @Override
                    public void onTokenAdded(Object token) {
                        updateTokenConfirmation();
                    }

                    @Override
                    public void onTokenRemoved(Object token) {
                        updateTokenConfirmation();
                    }
                });
                completionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
                // AutoCompleteTextView treats a threshold below 1 as 1, so one typed character is
                // enough to show suggestions.
                completionView.setThreshold(0);

                completionView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only the text after the last comma is the term being typed. "Maths, Phy
                        // sics" gives " Phy sics", and the constraint with spaces removed is
                        // "Physics". "Maths, " trims to "Maths," and gives an empty term, so no
                        // request is sent.
                        String filter = completionView.getText().toString().trim();
                        if (filter.contains(",")) {
                            filter = filter.substring(filter.lastIndexOf(",") + 1);
                        }
                        String constraint = filter.trim().replaceAll(" ", "");

                        if (filter.length() > 0) {
                            if (Utility.isOnline(mContext)) {
                                // Each change with a non-empty term sends one keyword request
                                // while online; the answers add new keywords to mList.
                                getKeyword(constraint);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                Button button = (Button) dialog.findViewById(R.id.btn_search_classroom);
                // Each new dialog starts with cancel false, so its clear listener is attached.
                cancel = false;
                if (!cancel) {
                    // The clear icon empties the city field and hides itself; the city text
                    // watcher, when attached, reacts to the emptied text too.
                    ivClear_search_class_room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mClassCityAuto_Suggestion.setText("");
                            ivClear_search_class_room.setVisibility(View.GONE);
                            cancel = false;
                        }
                    });

                }

                mClassCityAuto_Suggestion.setThreshold(0);
                // City names are fetched again each time the dialog opens; a successful response
                // also attaches the city text watcher to this dialog's field.
                String url = RestApi.getCityName().toString();
                GetCityName(url);
                // The same dataAdapter object is set on the city field of every dialog.
                mClassCityAuto_Suggestion.setAdapter(dataAdapter);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The inputs go to fields because getSearchClassList reads them only when
                        // the request builds its parameters.
                        st_search_class_room = et_search_ClassRoom.getText().toString();
                        String sp_city_id = mClassCityAuto_Suggestion.getText().toString();
                        // A typed name that is not in city_search gives indexOf -1 and so city id
                        // 0, which the search then leaves out; "Pune" at index 4 gives id 5.
                        int c_id = city_search.indexOf(sp_city_id);
                        in_sp_city_id = c_id + 1;

                        String tempstr = "";
                        // The chips are joined with commas in order: chips "Maths" and "Physics"
                        // give "Maths,Physics"; no chips give an empty string.
                        for (Object obj : completionView.getObjects()) {
                            if (tempstr.equalsIgnoreCase("")) {
                                tempstr = obj.toString();
                            } else {
                                tempstr = tempstr + "," + obj.toString();
                            }
                        }
                        st_search_keyword = tempstr;

                        if (Utility.isOnline(mContext)) {
                            // A search needs a name, a keyword string or a known city; without any
                            // of them a prompt appears and the dialog stays open.
                            if (Utility.isNotNull(st_search_class_room) || Utility.isNotNull(st_search_keyword) || (in_sp_city_id > 0)) {
                                String searchClassUrl = RestApi.getSearchClassRoomList().toString();
                                getSearchClassList(searchClassUrl);
                                // The dialog closes only after the search request has been queued.
                                dialog.dismiss();
                            } else {
                                new AlertDialog.Builder(mContext).setMessage("Enter Details First")
                                        .setPositiveButton(
                                                getString(R.string.ok),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(final DialogInterface dilog, int which) {
                                                        dilog.dismiss();
                                                    }
                                                }).show();
                            }
                        } else {
                            // Offline, the list is hidden behind a message and the dialog stays
                            // open.
                            mLvCommon.setVisibility(View.GONE);
                            tvNoResponse.setVisibility(View.VISIBLE);
                            tvNoResponse.setText("NO INTERNET CONNECTION");
                        }

                    }
                });


                dialog.show();
            }
        });

        iv_search_class_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon, shown after a search answer, hides itself and reloads the first
                // page; IsFirstTime false means the progress bar is not forced on.
                iv_search_class_close.setVisibility(View.GONE);
                String url = "https://universal.school-portal.example/api/v2/view_class";
                getClassList(url, false, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.popup_red,
                R.color.popup_yellowGreen, R.color.popup_orange,
                R.color.popup_sky);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A new list leaves the old rows on screen, because the adapter still holds the
                // old list until the fill builds a new adapter.
                mClassList = new ArrayList<>();
                String url = "https://universal.school-portal.example/api/v2/view_class";
                getClassList(url, false, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);
            }
        });

        // Fill-after keeps the final position of the animation; at its end isFabToCenter is reset
        // to false.
        anim_to_bottom = AnimationUtils.loadAnimation(mContext, R.anim.move_to_bottom);
        anim_to_bottom.setInterpolator(new AccelerateDecelerateInterpolator());
        anim_to_bottom.setFillAfter(true);
        anim_to_bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isFabToCenter = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        final Animation anim_to_center = AnimationUtils.loadAnimation(mContext, R.anim.move_to_center);
        anim_to_center.setInterpolator(new AccelerateDecelerateInterpolator());
        anim_to_center.setFillAfter(true);
        anim_to_center.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // These two values come from StdSessionManager, while the button visibility below and
        // createClass read class_create from SharedPreferenceUtil.
        is_admin = StdSessionManager.getPreference(getActivity(), "isadmin", "0");
        class_create = StdSessionManager.getPreference(getActivity(), "class_create", "0");
        mFabCreateClass = (FloatingActionButton) mView.findViewById(R.id.btnStartNewDiscussion);
        if (SharedPreferenceUtil.getString("class_create", "0").equalsIgnoreCase("1")) {
            mFabCreateClass.setVisibility(View.GONE);

        } else {
            mFabCreateClass.setVisibility(View.GONE);

        }


        mLvCommon.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Every scroll event is forwarded with its positions to the parent fragment.
                ClassRoomFragment fragment = (ClassRoomFragment) getParentFragment();
                fragment.ParentFrgmentCalled(listView, firstVisibleItem, visibleItemCount,
                        totalItemCount);
            }
        });
        mFabCreateClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClass();
            }
        });

        String url = "https://universal.school-portal.example/api/v2/view_class";
        // The first load passes IsFirstTime true so the progress bar shows; the department id
        // comes from the stored selected_dept_id, 0 if none.
        getClassList(url, true, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);

        return mView;
    }

    private void createClass() {
        // Creating is allowed only when the stored class_create is "1". The screen is started from
        // the host activity with request code 1, so its result reaches the activity's
        // onActivityResult.
        if (SharedPreferenceUtil.getString("class_create", "0").equalsIgnoreCase("1")) {
            Intent createClass = new Intent(getActivity(), CreateClassRoomActivity.class);
            getActivity().startActivityForResult(createClass, 1);
        } else {
            new AlertDialog.Builder(mContext).setMessage("You can't create class room as you have no permission to create classroom.")
                    .setPositiveButton(
                            getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dilog, int which) {
                                    dilog.dismiss();
                                }
                            }).show();
        }
    }

    /**
     * Starts the Contactfetch service only when the local contacts table is empty and the service
     * is not already running.
     */
    private void contactFetch() {
        int count = new DatabaseHandler(mContext).getContactsCount();
        if (count <= 0) {
            if (!Utility.isServiceRunning(Contactfetch.class, mContext)) {
                Intent i = new Intent(mContext,
                        Contactfetch.class);
                mContext.startService(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // To display list of city name in auto complete.
    private void GetCityName(String city_url) {

        // Posts with no body parameters and reads the "cat" array of the answer as CityData rows.
        StringRequest city_request = new StringRequest(Request.Method.POST, city_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (Utility.isNotNull(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // When the answer has no "cat" array, mResultList keeps its previous rows
                        // and city_search is rebuilt from them.
                        JSONArray jArraycity = jsonObject.optJSONArray("cat");
                        if (jArraycity != null) {
                            mResultList.clear();
                            for (int i = 0; i < jArraycity.length(); i++) {

                                // Each fetch replaces the cities held in mResultList.
                                mResultList.add(new CityData(jArraycity.getJSONObject(i)));
                            }
                        }

                        // city_search is rebuilt from mResultList, so its order always follows the
                        // parsed rows and the index mapping to city ids holds.
                        city_search.clear();
                        if (mResultList.size() > 0) {
                            for (int i = 0; i < mResultList.size(); i++) {
                                city_search.add(mResultList.get(i).getKeyword_name());
                            }
                        }

                        // The watcher filters the city names on each change and shows the clear
                        // icon while text is present, setting cancel to match.
                        mClassCityAuto_Suggestion.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                dataAdapter.getFilter().filter(s.toString());

                                if (s.length() > 0) {
                                    ivClear_search_class_room.setVisibility(View.VISIBLE);
                                    cancel = true;
                                } else {
                                    ivClear_search_class_room.setVisibility(View.GONE);
                                    cancel = false;
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return params;
            }
        };

        // A 20 second timeout with 0 retries means a single attempt; a failure is silently ignored
        // and leaves the previous city names.
        city_request.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(city_request, "view_city");
    }

    /**
     * Loads the first page of class rooms, or the cached response when offline.
     */
    public void getClassList(String url, final boolean IsFirstTime, final String departmentId, final boolean isPaginationOn) {
        //called only one time for first time , when no record is displayed prior and on the first time only view will be shown
        if (IsFirstTime && !mPbLoading.isShown()) {
            mPbLoading.setVisibility(View.VISIBLE);
        }

        // A new first page resets the end-of-list flag so paging can resume after an earlier empty
        // page.
        mFinishMoreLoading = false;
        // Offline, the last saved first-page answer under "allClass2" is shown instead; it is
        // written by each successful online load below.
        if (!Utility.isInternetAvailabel(getActivity())) {
            // If no cached response exists, the progress bar and the refresh spinner are reset.
            if (SharedPreferenceUtil.contains("allClass2")) {
                String recentAllClassResponse = SharedPreferenceUtil.getString("allClass2", "");
                // The cached rows replace the current ones, since fillClassList only appends.
                mClassList.clear();
                fillClassList(recentAllClassResponse, isPaginationOn);
            } else {
                mPbLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            flag = true;
            // Cleared before sending so the answer's rows are not appended after old ones.
            mClassList.clear();
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Logger.e(TAG, "onResponse: " + response);
                    if (Utility.isNotNull(response)) {
                        // Every non-empty first-page answer overwrites the cache before it is
                        // parsed.
                        SharedPreferenceUtil.putValue("allClass2", response.toString());
                        SharedPreferenceUtil.save();
                        fillClassList(response, isPaginationOn);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the refresh spinner and the progress bar are reset; the rows
                    // on screen stay as they were.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false); // Disables the refresh icon
                    }
                    if (mPbLoading.isShown()) {
                        mPbLoading.setVisibility(View.GONE);
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The first page always starts at offset 0: with mlimit 10 it asks for rows 0
                    // to 9.
                    params.put("limit", mlimit + "");
                    params.put("offset", "0");
                    params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                    params.put("user_id", mUser_id);
                    params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                    // The department comes from the caller here, while getClassListAdd reads
                    // selected_dept_id itself.
                    params.put("department_id", departmentId);
                    Logger.e(TAG, "url:" + url + " | Params: " + params);

                    return params;
                }

                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                    return headers;
                }

            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
        }


    }

    /**
     * Loads the next page of class rooms, or the cached page when offline.
     */
    private void getClassListAdd(String url, final boolean isPaginationOn) {
        // Offline, the page is read from the cache key made from "allClass1" and the current row
        // count: with 10 rows the key is "allClass110", the key saved when that page was fetched
        // online. No cache entry means nothing happens and paging stays open.
        if (!Utility.isInternetAvailabel(mContext)) {
            if (SharedPreferenceUtil.contains("allClass1" + mClassList.size())) {
                String recentAllClassResponse = SharedPreferenceUtil.getString("allClass1" + mClassList.size(), "");
                flag = true;
                // Set true before filling; fillClassList sets it back to false.
                mIsMoreDataLoading = true;
                fillClassList(recentAllClassResponse, isPaginationOn);
            }
        } else {
            flag = true;
            // Marks the request as running so drawing the last row again does not send a second
            // request.
            mIsMoreDataLoading = true;

            if (!mPbLoading.isShown()) {
                mPbLoading.setVisibility(View.VISIBLE);
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (mPbLoading.isShown()) {
                        mPbLoading.setVisibility(View.GONE);
                    }
                    Logger.e(TAG, "onResponse: " + response);
                    if (Utility.isNotNull(response)) {
                        // The key uses the row count before the fill appends, which equals the
                        // offset sent, so the offline path finds the same page.
                        SharedPreferenceUtil.putValue("allClass1" + mClassList.size(), response.toString());
                        SharedPreferenceUtil.save();
                        fillClassList(response, isPaginationOn);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mPbLoading.isShown()) {
                        mPbLoading.setVisibility(View.GONE);
                    }
                    Logger.e(TAG, "onErrorResponse: " + error.getMessage());
                    // The flag is reset on failure so drawing the last row again retries the page.
                    mIsMoreDataLoading = false;
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("limit", mlimit + "");
                    // The offset is the number of rows already held: after 20 rows the request
                    // asks for offset 20.
                    params.put("offset", mClassList.size() + "");
                    params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                    params.put("user_id", mUser_id);
                    params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                    params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
                    Logger.e(TAG, "url: " + url + " | params:" + params);
                    return params;
                }

                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                    return headers;
                }

            };
            // Adding request to request queue
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
        }
    }

    /**
     * BaseAdapter for class rows with a name filter. mClassRows is the list shown and
     * mAllStatusList the full list the filter searches; getView renders each row, wires its
     * buttons and triggers the next page at the last row.
     */
    public class CustomListadapter extends BaseAdapter implements Filterable {
        Context context;
        private LayoutInflater mInflater;
        private ArrayList<ClassStatus> mClassRows;
        private ArrayList<ClassStatus> mAllStatusList;
        private AlphaAnimation animation;

        public CustomListadapter(Context context, ArrayList<ClassStatus> classes) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            // Both fields refer to the list passed in, so rows appended to mClassList appear here
            // after a notify.
            mClassRows = classes;
            mAllStatusList = classes;
            getFilter();
        }

        @Override
        public int getCount() {
            return mClassRows.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the class room name, not the ClassStatus row.
            return mClassRows.get(position).getClassroomName();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row view gets its holder, the rights-based hiding and a random background
            // once; recycled views keep these settings.
            if (convertView == null) {
                mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.classroom_card_list, null);
                holder = new ViewHolder();
                holder.ll_classroom_list = (LinearLayout) convertView.findViewById(R.id.ll_classroom_list);

                holder.civUser = (CircleImageView) convertView.findViewById(R.id.civUser);
                holder.tvClassRoomName = (TextView) convertView.findViewById(R.id.tvClassRoomName);
                holder.tvClassRoomMember = (TextView) convertView.findViewById(R.id.tvClassRoomMember);
                holder.tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
                holder.tvUserLocation = (TextView) convertView.findViewById(R.id.tvUserLocation);
                holder.tvTestMaterial = (TextView) convertView.findViewById(R.id.tvTestMaterial);
                holder.free_material_no = (TextView) convertView.findViewById(R.id.tvFreeMaterials);
                holder.paid_material_no = (TextView) convertView.findViewById(R.id.tvPaidMaterials);
                holder.tvStudentJoined = (TextView) convertView.findViewById(R.id.tvStudentJoined);
                holder.btn_invite_class = (LinearLayout) convertView.findViewById(R.id.btn_invite_class);
                holder.llMessageList = (LinearLayout) convertView.findViewById(R.id.llMessageList);
                holder.vClassRoomCardList = convertView.findViewById(R.id.vClassRoomCardList);
                holder.btnJoinNoClass = (LinearLayout) convertView.findViewById(R.id.btn_join_class);
                holder.iv_class_dash = (ImageView) convertView.findViewById(R.id.iv_class_dash);

                DatabaseUtils databaseUtils = new DatabaseUtils();
                // When the current rights have is_class_strip "0", the message strip, the invite
                // button and the divider are hidden. This is done only when the view is inflated.
                if (databaseUtils.getCurrentRights() != null && databaseUtils.getCurrentRights().getIs_class_strip().equalsIgnoreCase("0")) {
                    holder.llMessageList.setVisibility(View.GONE);
                    holder.btn_invite_class.setVisibility(View.GONE);
                    holder.vClassRoomCardList.setVisibility(View.GONE);
                }
                // A fresh view gets a random card image only when it has no background yet.
                if (holder.iv_class_dash.getBackground() == null) {
                    holder.iv_class_dash.setBackgroundDrawable(getResources().getDrawable(getRandomCard()));
                }

                convertView.setTag(holder);
            } else {
                // A recycled view has its texts set and gets a new random card image on each bind,
                // so a row's image can change while scrolling.
                holder = (ViewHolder) convertView.getTag();
                holder.tvClassRoomName.setText(mClassRows.get(position).getClassroomName());
                holder.tvClassRoomName.setTag(mClassRows.get(position).getClassId());
                holder.tvUserLocation.setText(mClassRows.get(position).getCityName());
                holder.tvUserName.setText(mClassRows.get(position).getByUserName());
                holder.iv_class_dash.setBackgroundDrawable(getResources().getDrawable(getRandomCard()));
            }
            // Drawing the last row asks for the next page; UpdateClassRoomList decides whether a
            // request is allowed.
            if (position + 1 == mClassRows.size()) {
                UpdateClassRoomList(position);
            }

            // With class_ui_flag "1", each row gets one of four border drawables in turn and a 10
            // pixel bottom margin.
            if (SharedPreferenceUtil.getString("class_ui_flag", "0").equalsIgnoreCase("1")) {
                holder.ll_classroom_list.setBackgroundResource(getClolorForClassBorder(position));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                // Add margin bottom of all ClassList which is in ListView.
                holder.ll_classroom_list.setLayoutParams(params);
            }


            String classId = mClassRows.get(position).getClassId();
            final String mCreate_user_id = mClassRows.get(position).getmCreateUser_id();
            final String created_user_name = mClassRows.get(position).getByUserName();
            holder.tvUserName.setText("" + created_user_name);
            final String mUserStatus = mClassRows.get(position).getmUserStatus();
            holder.tvClassRoomName.setText(mClassRows.get(position).getClassroomName());
            String members_status = " members";
            // Exactly "1" joined student gives "1 member"; any other value, such as "5", gives "5
            // members".
            if (mClassRows.get(position).getStudentJoinedNo().equalsIgnoreCase("1")) {
                members_status = " member";
            }
            holder.tvClassRoomMember.setText(mClassRows.get(position).getStudentJoinedNo() + members_status);
            holder.tvUserName.setText("" + mClassRows.get(position).getByUserName());
            holder.tvUserLocation.setText("" + mClassRows.get(position).getCityName());
            holder.tvTestMaterial.setText(mClassRows.get(position).getmTestMaterial());
            holder.free_material_no.setText(mClassRows.get(position).getFreeMaterial());
            holder.paid_material_no.setText(mClassRows.get(position).getPaidMaterial());
            holder.tvStudentJoined.setText(mClassRows.get(position).getStudentJoinedNo());

            try {
                // An empty path shows the default image. A null path
                // throws here and is caught below, which also skips the click listeners set later
                // in this block.
                if (!mClassRows.get(position).getProfilePic().equalsIgnoreCase("")) {
                    Picasso.with(mContext)
                            .load(mClassRows.get(position).getProfilePic())
                            .fit()
                            .placeholder(mContext.getResources().getDrawable(R.drawable.ic_user_class))
                            .into(holder.civUser);
                }

                String ProfilePicPath = mClassRows.get(position).getProfilePic();
                if (!ProfilePicPath.equalsIgnoreCase("")) {
                    Picasso.with(mContext)
                            .load(ProfilePicPath).fit()
                            .placeholder(mContext.getResources().getDrawable(R.drawable.ic_user_class))
                            .into(holder.civUser);
                } else {
                    Picasso.with(mContext).cancelRequest(holder.civUser);
                    holder.civUser.setImageResource(R.drawable.ic_user_class);
                }
                // Tapping the avatar opens a dialog with the creator's name, status and image,
                // from which the full image or the profile can be opened.
                holder.civUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_profile_full_image);
                        CommonUtil.eventCall("profile pic view");
                        ImageView iv_full_profile_pic_dialog = (ImageView) dialog.findViewById(R.id.iv_full_profile_img_dialog);
                        TextView tvDialogProfileUsername = (TextView) dialog.findViewById(R.id.tvdialogProfileUsername);
                        TextView tvStudentStatusDialog = (TextView) dialog.findViewById(R.id.tvStudentStatus_dialog);
                        ImageView ivDialogViewProfileImg = (ImageView) dialog.findViewById(R.id.iv_dialog_view_profile_img);

                        tvDialogProfileUsername.setText(created_user_name);

                        if (!ProfilePicPath.equalsIgnoreCase("")) {
                            Picasso.with(mContext)
                                    .load(ProfilePicPath).fit()
                                    .placeholder(mContext.getResources().getDrawable(R.drawable.ic_user_class))
                                    .into(iv_full_profile_pic_dialog);
                        }

                        tvStudentStatusDialog.setText(mUserStatus);

                        iv_full_profile_pic_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the full-size image screen with the same path and creator
                                // name.
                                Intent full_profile_pic_intent = new Intent(mContext, FullProfilePic.class);
                                full_profile_pic_intent.putExtra("profile_pic_path", ProfilePicPath);
                                full_profile_pic_intent.putExtra("create_user_name", created_user_name);
                                startActivity(full_profile_pic_intent);

                                dialog.dismiss();
                            }
                        });


                        ivDialogViewProfileImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the creator's profile; the id is passed as a string and
                                // "from" as 1.
                                Intent intent = new Intent(mContext, ProfileActivity.class);
                                intent.putExtra("create_user_id", "" + mCreate_user_id);
                                intent.putExtra("create_user_name", created_user_name);
                                intent.putExtra("from", 1);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });


                        dialog.show();
                    }
                });

                // Tapping a row stores the class id, membership, student count and the discussion,
                // material and test values in preferences, then opens the detail screen with the
                // class data as extras.
                holder.ll_classroom_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row fades from half opacity over 2.5 seconds as tap feedback.
                        animation = new AlphaAnimation(0.5f, 1.2f);
                        animation.setDuration(2500); // animation duration in milliseconds
                        v.startAnimation(animation);
                        String class_id = mClassRows.get(position).getClassId();
                        Bundle bundle = new Bundle();
                        bundle.putString("class_id", class_id);
                        bundle.putString("class_name", mClassRows.get(position).getClassroomName());
                        SharedPreferenceUtil.putValue("class_id", class_id);
                        if (!mClassRows.get(position).isJoined()) {
                            SharedPreferenceUtil.putValue("is_member", false);
                        } else {
                            SharedPreferenceUtil.putValue("is_member", true);
                        }
                        SharedPreferenceUtil.putValue("is_admin", false);
                        SharedPreferenceUtil.putValue("total_student1", mClassRows.get(position).getStudentJoinedNo());
                        SharedPreferenceUtil.putValue("discussion111", mClassRows.get(position).getDiscussion());
                        SharedPreferenceUtil.putValue("material111", mClassRows.get(position).getMaterial());
                        SharedPreferenceUtil.putValue("test111", mClassRows.get(position).getTest());
                        SharedPreferenceUtil.save();
                        Intent classListIntent = new Intent(mContext, ClassRoomDetaiilActivity.class);
                        classListIntent.putExtra("class_id", class_id);
                        classListIntent.putExtra("class_name", mClassRows.get(position).getClassroomName());
                        classListIntent.putExtra("class_coverphoto", mClassRows.get(position).getClass_image());
                        classListIntent.putExtra("class_desc", mClassRows.get(position).getClass_desc());
                        classListIntent.putStringArrayListExtra("class_keywords", mClassRows.get(position).getKeywords());
                        classListIntent.putExtra("members", mClassRows.get(position).getStudentJoinedNo());
                        classListIntent.putExtra("canDisplayDiscussion", true);
                        classListIntent.putExtra("canCreateTopic", mClassRows.get(position).getDiscussion());
                        startActivity(classListIntent);
                    }
                });

                holder.btn_invite_class.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite shares a plain-text message with the class name through the
                        // system chooser.
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, "hi! I am inviting you to Join My ClassRoom " + mClassRows.get(position).getClassroomName() + " On My CC App.");
                        startActivity(Intent.createChooser(intent, "Share via"));
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The join button appears only for classes the user has not joined.
            if (mClassRows.get(position).isJoined()) {
                holder.btnJoinNoClass.setVisibility(View.GONE);
            } else {
                holder.btnJoinNoClass.setVisibility(View.VISIBLE);
            }

            holder.btnJoinNoClass.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Class type 2 goes through payment, but only when is_capacity is exactly
                    // "true"; any other value shows the capacity message.
                    if (mClassRows.get(position).getmClassType() == 2) { // paid class
                        if (mClassRows.get(position).getIs_capacity().equals("true")) {
                            openDialogForPaidClass(mClassRows.get(position), mClassRows.get(position).getMembers());
                        } else {
                            Toast.makeText(getActivity(), "Classroom capacity reached", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Every other class type is joined through the free-join confirmation.
                        openDialogForFreeClass(mClassRows.get(position).getClassId(), mClassRows.get(position).getClassroomName(), mClassRows.get(position).getMembers());
                    }
                }
            });


            // The placeholder stays visible only while the last row is the one being drawn.
            if (position != mClassRows.size() - 1) {
                dummyView.setVisibility(View.GONE);
            }
            return convertView;

        }

        /**
         * Replaces both the shown and the full list, which also drops any active filter.
         */
        public void updateAdapter(ArrayList<ClassStatus> templist) {
            mClassRows = templist;
            mAllStatusList = templist;
            notifyDataSetChanged();
        }

        /**
         * The border cycles over four drawables by position: position 5 gives 5 % 4 = 1, the
         * homework border, and position 7 gives 3, the result border.
         */
        private int getClolorForClassBorder(int pos) {
            int color = 0;
            int index = pos % 4;
            switch (index) {
                case 0:
                    color = R.drawable.border_event;
                    break;
                case 1:
                    color = R.drawable.border_homework;
                    break;
                case 2:
                    color = R.drawable.border_note;
                    break;
                default:
                    color = R.drawable.border_result;
                    break;
            }
            return color;
        }

        private void UpdateClassRoomList(int position) {
            int item = position + 1;
            // A page is requested only for the last row, when no request is running and the last
            // page was not empty.
            if ((item == mClassRows.size()) && !mIsMoreDataLoading && !mFinishMoreLoading) {
                String url = "https://universal.school-portal.example/api/v2/view_class";
                // Pagination true makes fillClassList notify the existing adapter instead of
                // building a new one.
                getClassListAdd(url, true);
            }
        }


        class ViewHolder {
            CircleImageView civUser;
            TextView paid_material_no;
            ImageView you_tab_image_admin, iv_class_dash;
            LinearLayout btn_invite_class, btnJoinNoClass, llMessageList, ll_classroom_list;
            TextView free_material_no, tvStudentJoined, tvTestMaterial;
            TextView tvUserName, tvUserLocation, tvClassRoomName, tvClassRoomMember;
            View vClassRoomCardList;

        }

        ValueFilter valueFilter = new ValueFilter();

        /**
         * Keeps rows whose class room name contains the typed text, ignoring case: "phy" keeps
         * "Applied Physics". An empty or null text gives back the full list.
         */
        private class ValueFilter extends android.widget.Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // We implement here the filter logic
                if (constraint == null || constraint.length() <= 0) {
                    // No filter implemented we return all the list
                    results.values = mAllStatusList;
                    results.count = mAllStatusList.size();
                } else {
                    // We perform filtering operation
                    List<ClassStatus> nElements = new ArrayList<ClassStatus>();
                    // Each filter searches the full list, so deleting characters widens the result
                    // again.
                    for (int i = 0; i < mAllStatusList.size(); i++) {
                        if (mAllStatusList.get(i).getClassroomName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            // Matching items are kept as they are, with all their fields.
                            nElements.add(mAllStatusList.get(i));
                        }
                    }

                    results.values = nElements;
                    results.count = nElements.size();

                }
                return results;
            }


            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filtering replaces the shown list; each filter starts again from the full list.
                mClassRows = (ArrayList<ClassStatus>) results.values;
                notifyDataSetChanged();

            }
        }

        @Override
        public Filter getFilter() {
            if (valueFilter == null) {
                valueFilter = new ValueFilter();
            }
            return valueFilter;
        }
    }

    /**
     * Asks for confirmation; OK joins with is_paid 0 and empty payment fields.
     */
    private void openDialogForFreeClass(final String classId, final String classRoomName, final int members) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        String message = getString(R.string.classJoinMessage);
        String title = getString(R.string.classJoinTitle);
        alert.setTitle(title);
        alert.setMessage(message);

        alert.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String join_now_url = "https://universal.school-portal.example/api/v2/class_room_join";
                // Free joins send 0 as the paid flag and empty amount, duration and payment key.
                joinNow(join_now_url, classId, classRoomName, 0, "", "", "", "", "", members);
                dialog.dismiss();
            }
        });

        alert.setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    /**
     * Shows the price and duration of a paid class. The pay button, when online, closes the dialog
     * and starts the payment.
     */
    private void openDialogForPaidClass(final ClassStatus mClassObj, final int members) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView;
        TextView tvClassRoomName, tvClassDescription, tvClassRoomPrice, tvClassRoomDuration;
        dialogView = inflater.inflate(R.layout.dialog_paid_class, null, false);

        AlertDialog.Builder alertBuilderSetpasscode = new AlertDialog.Builder(mContext);

        tvClassRoomName = dialogView.findViewById(R.id.tvClassName);
        tvClassDescription = dialogView.findViewById(R.id.tvClassDescription);
        tvClassRoomPrice = dialogView.findViewById(R.id.tvClassRoomPrice);
        tvClassRoomDuration = dialogView.findViewById(R.id.tvClassRoomDuration);

        tvClassRoomName.setText(mClassObj.getClassroomName());

        if (mClassObj.getClass_desc() != null && !mClassObj.getClass_desc().trim().equalsIgnoreCase("")) {
            tvClassDescription.setText(mClassObj.getClass_desc());
        }
        // The duration text joins non-zero parts: year 1, month 2, day 0 gives "1 year  , 2 months
        // duration ". All three at 0 give an empty text.
        String openStayedString = "";
        if (mClassObj.getYear() != 0) {
            openStayedString = mClassObj.getYear() + (mClassObj.getYear() > 1 ? " years " : " year ");
        }
        if (mClassObj.getMonth() != 0) {
            if (!openStayedString.trim().equalsIgnoreCase("")) {
                openStayedString = openStayedString + " , ";
            }
            openStayedString = openStayedString + (mClassObj.getMonth() + (mClassObj.getMonth() > 1 ? " months " : " month "));
        }
        if (mClassObj.getDay() != 0) {
            if (!openStayedString.trim().equalsIgnoreCase("")) {
                openStayedString = openStayedString + " , ";
            }
            openStayedString = openStayedString + (mClassObj.getDay() + (mClassObj.getDay() > 1 ? " days " : " day "));
        }
        if (!openStayedString.trim().equalsIgnoreCase("")) {
            openStayedString = openStayedString + "duration ";
        }

        // The price is shown with a " Rs." suffix, e.g. amount 500 gives "500 Rs.".
        tvClassRoomPrice.setText(mClassObj.getAmount() + " Rs.");
        tvClassRoomDuration.setText(openStayedString);

        dialogView.findViewById(R.id.tvPayClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isInternetAvailabel(getActivity())) {
                    // alertDialog holds this dialog because show() below stores it before any
                    // click can happen.
                    alertDialog.dismiss();
                    // The payment's answer comes back to onActivityResult with the class details.
                    startActivityForResult(new Intent(mContext, billing.PaymentActivity.class)
                            .putExtra("classId", mClassObj.getClassId()).putExtra("className", mClassObj.getClassroomName())
                            .putExtra("amount", String.valueOf(mClassObj.getAmount())).putExtra("year", String.valueOf(mClassObj.getYear()))
                            .putExtra("month", String.valueOf(mClassObj.getMonth())).putExtra("day", String.valueOf(mClassObj.getDay()))
                            .putExtra("members", members), PAYMENT_REQUEST_CODE);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertBuilderSetpasscode.setView(dialogView);
        alertBuilderSetpasscode.create();

        // The shown dialog is stored so the pay button can close it.
        alertDialog = alertBuilderSetpasscode.show();
    }

    /**
     * Parses a class-list answer. Status 0 appends the rows of info.data and sets or notifies the
     * adapter; an empty page ends paging. Other statuses either refresh the token or, for 101,
     * show "No record". Network and cached answers both come here.
     */
    public void fillClassList(String response, boolean isPaginationOn) {
        mPbLoading.setVisibility(View.GONE);
        tvNoResponse.setVisibility(View.GONE);
        mLvCommon.setVisibility(View.VISIBLE);
        // Loading is marked finished first so the next page can be requested even if parsing
        // fails.
        mIsMoreDataLoading = false;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.optInt("status");
            int total_class = jsonObject.optInt("total_class");
            JSONObject info = jsonObject.optJSONObject("info");
            // count takes total_class for every status, and 0 when the field is absent.
            count = total_class;
            if (status == 0) {
                mTvTotalClassCount.setVisibility(View.VISIBLE);
                try {
                    JSONArray jsonArray = info != null ? info.optJSONArray("data") : null;
                    // A response without "info" or "data" is treated like an empty page.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        if (jsonArray != null) {
                            // For total_class 25 this shows the text "25" in quotes followed by
                            // Class Rooms Available.
                            mTvTotalClassCount.setText("\"" + jsonObject.optInt("total_class") + "\" Class Rooms Available");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                // Rows are appended, never replaced, so the caller must clear or
                                // replace mClassList first. getClassList clears it before a
                                // network load and before reading the offline cache.
                                mClassList.add(new ClassStatus(jsonArray.getJSONObject(i)));
                                // In the non-paginated case a new adapter is built for each row;
                                // all of them share mClassList, so the one left after the loop
                                // shows every row.
                                if (isPaginationOn) {
                                    customListadapter.notifyDataSetChanged();
                                } else {
                                    // The adapter kept in customListadapter is the one set on the
                                    // list, so later notifies and filters reach the list view.
                                    customListadapter = new CustomListadapter(mContext, mClassList);
                                    mLvCommon.setAdapter(customListadapter);
                                }

                            }

                        }
                    } else {
                        // An empty page marks the end of the list. After this, UpdateClassRoomList
                        // stops asking for more pages until the first page is loaded again.
                        mFinishMoreLoading = true;
                    }
                    mPbLoading.setVisibility(View.GONE);
                    ((ClassRoomFragment) getParentFragment()).updateClassCount(1, mClassList.size());
                    // The empty-state text shows only when no rows are held.
                    if (mClassList.size() > 0) {
                        tvText.setVisibility(View.GONE);
                    } else {
                        Logger.e(TAG, "fillClassList: Visible");
                        tvText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Token statuses, as Constant.checkJwtTokenStatus decides, start a token refresh
                // with an empty callback, so the list is not reloaded afterwards.
                if (Constant.checkJwtTokenStatus(status)) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                    }, status);
                } else {
                    // Only status 101 shows "No record"; any other status leaves the screen as it
                    // is.
                    if (status != 1 && status == 101) {
                        tvNoResponse.setVisibility(View.VISIBLE);
                        tvNoResponse.setText("No record");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the search criteria and shows the matches in a new adapter; a status 101 answer shows
     * the server message instead.
     */
    private void getSearchClassList(String url) {
        mPbLoading.setVisibility(View.VISIBLE);
        tvNoResponse.setVisibility(View.GONE);
        mTvTotalClassCount.setVisibility(View.GONE);
        mSearchClassList.clear();

        StringRequest class_request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mPbLoading.setVisibility(View.GONE);
                if (Utility.isNotNull(response)) {

                    // The close icon appears on any non-empty answer, so the user can return to
                    // the normal list.
                    iv_search_class_close.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");

                        if (status == 0) {
                            mLvCommon.setVisibility(View.VISIBLE);
                            tvNoResponse.setVisibility(View.GONE);
                            try {

                                JSONArray jsarray = jsonObject.optJSONArray("info");
                                if (jsarray != null) {
                                    for (int j = 0; j < jsarray.length(); j++) {
                                        mSearchClassList.add(new ClassStatus(jsarray.getJSONObject(j)));
                                    }

                                }

                                mPbLoading.setVisibility(View.GONE);
                                // With no matches the adapter on the list is left unchanged, so
                                // the previous rows stay visible.
                                if (mSearchClassList.size() > 0) {
                                    mLvCommon.setAdapter(new CustomListadapter(mContext, mSearchClassList));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (status == 101) {
                            // The list is hidden and the message from the answer's "msg" field is
                            // shown.
                            mLvCommon.setVisibility(View.INVISIBLE);
                            tvNoResponse.setVisibility(View.VISIBLE);
                            tvNoResponse.setText(jsonObject.optString("msg"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mPbLoading.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Only the criteria that were given are sent, together with the user id.
                if (Utility.isNotNull(st_search_class_room)) {
                    params.put("name", st_search_class_room);
                }
                if (Utility.isNotNull(st_search_keyword)) {
                    params.put("keyword", st_search_keyword);
                }
                if (in_sp_city_id > 0) {
                    params.put("city", "" + in_sp_city_id);
                }
                params.put("user_id", mUser_id);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return params;
            }
        };
        class_request.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(class_request, "json_news_req");

    }

    /**
     * Posts a class join. isFree is sent as is_paid: 0 from the free dialog, 1 after payment. On
     * success it stores membership, opens the detail screen with request code 1 and reloads the
     * list; token statuses refresh the token and then run the same join again.
     */
    private void joinNow(String url, final String classRoomId, final String classRoomName, final int isFree, final String payment_key, final String amount, final String year, final String month, final String day, final int members) {
        // The list is replaced now; the reload after success or failure fills it again.
        mClassList = new ArrayList<>();
        mPbLoading.setVisibility(View.VISIBLE);
        StringRequest mRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mPbLoading.setVisibility(View.GONE);
                if (Utility.isNotNull(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The last join answer is also kept in the jsonObject field.
                        ClassRoomListTab.this.jsonObject = jsonObject;
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");

                        if (status == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("class_id", classRoomId);
                            bundle.putString("class_name", classRoomName);
                            bundle.putInt("from", 1);

                            SharedPreferenceUtil.putValue("class_id", classRoomId);
                            SharedPreferenceUtil.putValue("is_member", true); //boolean
                            SharedPreferenceUtil.putValue("is_admin", false);
                            SharedPreferenceUtil.save();
                            Intent classListIntent = new Intent(mContext, ClassRoomDetaiilActivity.class);
                            classListIntent.putExtra("class_id", classRoomId);
                            classListIntent.putExtra("class_name", classRoomName);
                            classListIntent.putExtra("members", members);
                            classListIntent.putExtra("from", 1);

                            // Request code 1 makes onActivityResult reload the list when the
                            // detail screen returns.
                            startActivityForResult(classListIntent, 1);

                            customListadapter.notifyDataSetChanged();
                            String url = "https://universal.school-portal.example/api/v2/view_class";
                            getClassList(url, true, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);

                            Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
                        } else if (Constant.checkJwtTokenStatus(status)) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            // After the token refresh the same join is sent again with the same
                            // arguments.
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                    () -> joinNow(url, classRoomId, classRoomName, isFree, payment_key, amount, year, month, day, members),
                                    status);

                        } else if (status == 1) {
                            Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
                        } else if (status == 101) {
                            Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure a message is shown and the first page is reloaded without forcing the
                // progress bar.
                mPbLoading.setVisibility(View.GONE);
                Toast.makeText(mContext, "Could not join the class. Please try again.", Toast.LENGTH_LONG).show();
                String url = "https://universal.school-portal.example/api/v2/view_class";
                getClassList(url, false, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
                params.put("classroom_id", classRoomId);
                params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
                // The paid flag takes the isFree argument as it is.
                params.put("is_paid", "" + isFree);
                params.put("amount", amount);
                params.put("year", year);
                params.put("month", month);
                params.put("day", day);
                params.put("payment_key", payment_key);
                return params;

            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return params;
            }
        };
        mRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(mRequest, "join_now");
    }

    /**
     * nextInt(8) returns 0 to 7, so one of the first eight card drawables is picked with equal
     * chance.
     */
    public int getRandomCard() {
        return itemsimg.get(r1.nextInt(8));
    }

    /**
     * Builds a text listing the chips one per line, such as "Current tokens:" then "Maths" and
     * "Physics".
     */
    private void updateTokenConfirmation() {
        StringBuilder sb = new StringBuilder("Current tokens:\n");
        for (Object token : completionView.getObjects()) {
            sb.append(token.toString());
            sb.append("\n");
        }
    }

    /**
     * Gets keyword matches for the typed term with a GET request and adds new ones to mList; then
     * the keyword adapter is notified and set on the keyword field again.
     */
    private void getKeyword(final String constraint) {
        String url = RestApi.getKeywords(constraint).toString();
        StringRequest getKeywordReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (Utility.isNotNull(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        if (status == 0) {
                            JSONArray keywordArray = jsonObject.optJSONArray("info");
                            if (keywordArray != null && keywordArray.length() > 0) {
                                for (int i = 0; i < keywordArray.length(); i++) {
                                    String temp = keywordArray.optJSONObject(i).optString("keyword");
                                    boolean isAlreadyPresent = false;
                                    for (int j = 0; j < mList.size(); j++) {
                                        // A keyword already in mList, ignoring case, is skipped:
                                        // "maths" is not added when "Maths" is present.
                                        if (mList.get(j).getKeywordName().equalsIgnoreCase(temp)) {
                                            isAlreadyPresent = true;
                                            break;
                                        }
                                    }
                                    if (!isAlreadyPresent) {
                                        Keyword p = new Keyword(temp);
                                        mList.add(p);
                                    }
                                }
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                // The adapter is set on the keyword field after each answer so the
                                // new suggestions are offered.
                                completionView.setAdapter(adapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                return map;
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return params;
            }
        };
        int MY_SOCKET_TIMEOUT_MS = 20000;
        getKeywordReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(getKeywordReq, "json_news_req");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results with RESULT_OK are handled; cancelled screens are passed straight to the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PAYMENT_REQUEST_CODE) {
                // The payment answer is read as JSON; a response_code of "0" is treated as
                // success.
                String jsonsearch = data.getStringExtra("PaymentResponse");

                try {
                    JSONObject jsonObject = new JSONObject(jsonsearch);
                    AlertDialog.Builder dialogBox = new AlertDialog.Builder(mContext);
                    dialogBox.setTitle("Payment Status");
                    dialogBox.setCancelable(false);

                    if (jsonObject.optString("response_code").equals("0")) {
                        Toast.makeText(getActivity(), "payment successful", Toast.LENGTH_LONG).show();
                        String join_now_url = "https://universal.school-portal.example/api/v2/class_room_join";
                        // A paid join sends is_paid 1 and the whole payment answer as payment key;
                        // the class details come from the extras of the result intent.
                        joinNow(join_now_url, data.getStringExtra("classId"), data.getStringExtra("className"), 1, jsonsearch.toString(), data.getStringExtra("amount"), data.getStringExtra("year"), data.getStringExtra("month"), data.getStringExtra("day"), data.getIntExtra("members", 0));
                    } else {

                        Toast.makeText(getActivity(), "payment fail", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(requestCode == 1){

                // count holds total_class from the last fill; with 0 the list is hidden before the
                // reload.
                if(count<1){
                    mLvCommon.setVisibility(View.GONE);
                }else {
                    mLvCommon.setVisibility(View.VISIBLE);
                }

                String url = "https://universal.school-portal.example/api/v2/view_class";
                getClassList(url, true, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);
            } else if (requestCode == CONTACTREQUEST) {
                // The parent ClassRoomFragment is found by its simple class name as tag; the pager
                // moves to its first page and the tab at index 1 is reloaded.
                ClassRoomFragment classRoomFragment = (ClassRoomFragment) (getParentFragment()).getFragmentManager().findFragmentByTag(ClassRoomFragment.class.getSimpleName());
                ViewPager mViewPager = classRoomFragment.mViewPager;
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                    ClassRoomTabsAdapter dashboardPagerAdapter = (ClassRoomTabsAdapter) mViewPager.getAdapter();
                    MyClassRoomListTab myClassRoomListTab = (MyClassRoomListTab) dashboardPagerAdapter.getItem(1);
                    if (myClassRoomListTab != null) {
                        myClassRoomListTab.reloadData();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Moves the parent pager to its second page, reloads the MyClassRoomListTab there, and opens
     * the detail screen for the given or stored class with request code 1.
     */
    public void takeToClassDetail(String strClassId, String className) {
        ClassRoomFragment classRoomFragment = (ClassRoomFragment) (getParentFragment()).getFragmentManager().findFragmentByTag(ClassRoomFragment.class.getSimpleName());
        ViewPager mViewPager = classRoomFragment.mViewPager;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(1);
            ClassRoomTabsAdapter dashboardPagerAdapter = (ClassRoomTabsAdapter) mViewPager.getAdapter();
            MyClassRoomListTab myClassRoomListTab = (MyClassRoomListTab) dashboardPagerAdapter.getItem(1);
            if (myClassRoomListTab != null) {
                myClassRoomListTab.reloadData();
            }
        }

        // An empty argument (ClassRoomFragment passes "") is replaced by the stored class id or
        // name, with class id "17" used when no class id is stored.
        String classId = Utility.isNull(strClassId) ? SharedPreferenceUtil.getString("class_id", "17") : strClassId;
        String className1 = Utility.isNull(className) ? SharedPreferenceUtil.getString("class_name", "") : className;
        Intent classListIntent = new Intent(mContext, ClassRoomDetaiilActivity.class);
        classListIntent.putExtra("class_id", classId);
        classListIntent.putExtra("class_name", className1);
        classListIntent.putExtra("from", 1);
        startActivityForResult(classListIntent, 1);
    }

}
