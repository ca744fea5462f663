/*
 * Shows the user's classrooms as a list of cards and lets the user filter, search and open them.
 * Online, getClassList posts to the class-rooms endpoint, saves the reply to the local database
 * and preferences, and fillClassAll appends its default, created and joined class arrays to the
 * shared mClassList. Offline, onCreateView builds that list from stored default and created
 * classes instead. CustomListadapter is created once, then refreshed through updateDate; it can
 * mix null ad slots between cards and filters rows by classroom name. A search dialog fills its
 * city suggestions and keyword tokens from further requests through GetCityName and getKeyword.
 */
package com.dordazo.classroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.CreatedClassObj;
import com.dordazo.DataUtils.DefaultClassObj;
import com.dordazo.DataUtils.RightsResponseObj;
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
import com.dordazo.classroom.model.Keyword;
import com.dordazo.classroom.model.YouTabStatus;
import com.dordazo.classroom.service.Contactfetch;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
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
 * Fragment For the class list tab
 */
@SuppressWarnings("unchecked")
public class MyClassRoomListTab extends ParentFragment {

	/**
	 * Log tag for every Logger call in this fragment, including the nested adapter's click
	 * handler.
	 */
	private static final String TAG = MyClassRoomListTab.class.getSimpleName();
	/**
	 * City records parsed by GetCityName; cleared only when a reply carries a "cat" array, so a
	 * reply without one leaves the previous cities in place.
	 */
	private List<CityData> mResultList = new ArrayList<>();
	/**
	 * Static, so each time onCreateView runs it points this field at the newest instance's list
	 * view; setData and fillClassAll attach adapters to whatever view it holds at that moment.
	 */
	public static ListView mLvCommon;
	SwipeRefreshLayout mSwipeRefreshLayout;
	private ProgressBar mPbLoading;
	View mView;
	boolean IsDoneLoading;
	/**
	 * Rows collected for the adapter. Fetch paths assign a new list before filling it, so the list
	 * an existing adapter already holds is not changed until updateDate is called.
	 */
	public ArrayList<YouTabStatus> mClassList = new ArrayList<>();
	/**
	 * mUserId comes from the "user112" preference and is compared with each row's getUserId to
	 * show the admin icon; mUser_id comes from MyCC_Login and is sent as the user_id request
	 * parameter.
	 */
	private String mUserId, mUser_id;
	private int CONTACTREQUEST = 889;
	private Context mContext;
	private TextView lblNoData;
	public CustomListadapter customListadapter;
	/**
	 * Keyword suggestions gathered from getKeyword replies, de-duplicated ignoring case; nothing
	 * in this class clears it, so suggestions build up while the fragment lives.
	 */
	ArrayList<Keyword> mList = new ArrayList<>();
	/**
	 * True while the dialog's city field holds text; set by the city field watcher and reset by
	 * the clear icon.
	 */
	private Boolean cancel = false;
	AutoCompleteTextView mClassCityAuto_Suggestion;
	ArrayAdapter<Keyword> adapter;
	ContactsCompletionView completionView;
	FloatingActionButton mFabCreateClass;
	String is_admin, class_create;
	ImageView ivClear_search_class_room;
	// City names offered by the search dialog's autocomplete field
	private ArrayAdapter dataAdapter = null;
	/**
	 * Backing list of dataAdapter; GetCityName changes it in place, so the adapter sees new names
	 * without being recreated.
	 */
	private List<String> city_search = new ArrayList<>();
	/**
	 * Sent as department_id; starts from the stored department id and is replaced by
	 * setDepartmentId before a reload.
	 */
	private String departmentId;
	private EditText etSearch;
	JSONObject classListResponse;
	/**
	 * Eight dashboard drawable ids, added in a fixed order in onCreateView.
	 */
	ArrayList<Integer> itemsimg = new ArrayList<>();
	Random r1 = new Random();
	/**
	 * Filled only on the offline path of onCreateView, from the database rows for the stored
	 * institute id.
	 */
	List<DefaultClassObj> defaultClassObjs;
	List<CreatedClassObj> createdClassObjs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

		// The view is not attached to the container here; the fragment manager attaches the
		// returned view.
		View view = inflater.inflate(R.layout.you_tab_listview, container, false);
		mView = view;

		mContext = getActivity();
		IsDoneLoading = true; // guards against overlapping reloads

		mPbLoading = view.findViewById(R.id.pbLoading);
		mLvCommon = mView.findViewById(R.id.list_youtab);
		lblNoData = mView.findViewById(R.id.lblNoData);
		lblNoData.setVisibility(View.GONE);
		// The department is stored as an int, so when nothing is stored the id sent to the server
		// is the string "0".
		departmentId = String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0));

		final ImageView ivSearch = mView.findViewById(R.id.ivSearch);
		etSearch = mView.findViewById(R.id.etSearch);
		ImageView iv_search_close = mView.findViewById(R.id.iv_search_close);

		CommonUtil.eventCall("Class page");

		// Read once per view creation; getParams in getClassList reads this field each time a
		// request is built.
		mUser_id = new MyCC_Login(mContext).getUserId();

		// ================================================================//
		// Adapter for the city suggestions shown in the search dialog
		dataAdapter = new ArrayAdapter<>(mContext, R.layout.row_list_city, city_search);
		itemsimg.add(R.drawable.ic_dashboard1);
		itemsimg.add(R.drawable.ic_dashboard2);
		itemsimg.add(R.drawable.ic_dashboard3);
		itemsimg.add(R.drawable.ic_dashboard4);
		itemsimg.add(R.drawable.ic_dashboard5);
		itemsimg.add(R.drawable.ic_dashboard6);
		itemsimg.add(R.drawable.ic_dashboard7);
		itemsimg.add(R.drawable.ic_dashboard8);
		// ================================================================//

		mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_you_tab);
		// The four colours cycle in the pull-to-refresh spinner.
		mSwipeRefreshLayout.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A new list is assigned even when no fetch starts, but the adapter keeps the list
				// it was given, so the rows on screen stay the same.
				mClassList = new ArrayList<>();
				// IsDoneLoading stops a second swipe from starting a fetch while one is in flight.
				// It is set back to true in both the success and the error listener.
				if (Utility.isInternetAvailabel(getActivity()) && IsDoneLoading) {
					IsDoneLoading = false;
					reloadData();
				} else {
					mSwipeRefreshLayout.setRefreshing(false);
				}

			}
		});

		// Each keystroke refilters the list by classroom name; before the adapter exists, typing
		// has no effect.
		etSearch.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s != null && customListadapter != null)
					customListadapter.getFilter().filter(s);
			}
		});

		ivSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// A new dialog, with new listeners and a new keyword adapter, is built on every
				// tap of the search icon.
				final Dialog dialog = new Dialog(mContext);
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.search_classroom_activity);
				final EditText et_search_ClassRoom = dialog.findViewById(R.id.et_search_ClassRoom);

				// Text typed in the dialog's name field filters the same list adapter as the main
				// search box.
				et_search_ClassRoom.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable s) {
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if (customListadapter != null)
							customListadapter.getFilter().filter(s);
					}
				});

				et_search_ClassRoom.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable s) {

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});

				mClassCityAuto_Suggestion = dialog.findViewById(R.id.popup_search_classroom_city_name);
				ivClear_search_class_room = dialog.findViewById(R.id.ivClear_search_class_room);

				// The keyword adapter wraps mList, so keywords added by getKeyword appear after
				// notifyDataSetChanged. keepObject keeps a keyword when its name starts with the
				// typed text, ignoring case: typing "Phy" keeps "physics" but not "biophysics".
				adapter = new FilteredArrayAdapter<Keyword>(mContext, R.layout.person_layout, mList) {

					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						if (convertView == null) {
							LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							convertView = l.inflate(R.layout.person_layout, parent, false);
						}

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

				// Tokens picked here are joined into the keyword string when the search button is
				// pressed.
				completionView = dialog.findViewById(R.id.popup_post_class_search_keyword);
				completionView.setTokenListener(new TokenCompleteTextView.TokenListener() {
					@Override
					public void onTokenAdded(Object obj) {
						updateTokenConfirmation();
					}

					@Override
					public void onTokenRemoved(Object obj) {
						updateTokenConfirmation();
					}
				});
				completionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
				// Threshold 0 lets suggestions show before any character is typed.
				completionView.setThreshold(0);
				completionView.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					}

					@Override
					public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
						// Only the text after the last comma is searched: "math, phy" gives "
						// phy". For "math," the piece after the comma is empty, its length is 0
						// and no request is sent.
						String tag = completionView.getText().toString().trim();
						if (tag.contains(",")) {
							tag = tag.substring(tag.lastIndexOf(",") + 1);
						}

						// All spaces are removed for the request, so "lin alg" is sent as
						// "linalg"; the length check above uses the unstripped piece.
						String searchTag = tag.trim().replaceAll(" ", "");
						if (tag.length() > 0 && Utility.isOnline(mContext)) {
							getKeyword(searchTag);
						}

					}

					@Override
					public void afterTextChanged(Editable editable) {

					}
				});

				final Button button = (Button) dialog.findViewById(R.id.btn_search_classroom);

				cancel = false;
				if (!cancel) {
					// The clear icon empties the city field and hides itself; the city field
					// watcher added in GetCityName shows it again once text is typed.
					ivClear_search_class_room.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mClassCityAuto_Suggestion.setText("");
							ivClear_search_class_room.setVisibility(View.GONE);
							cancel = false;
						}
					});
				}

				// Threshold 0 lets city suggestions show before any character is typed.
				mClassCityAuto_Suggestion.setThreshold(0);

				// The city list is requested each time the dialog opens. GetCityName replaces
				// mResultList with each reply, so city_search holds each name once.
				String url_city = RestApi.getCityName().toString();
				GetCityName(url_city);

				// The adapter is attached before the city reply arrives; GetCityName later fills
				// city_search in place.
				mClassCityAuto_Suggestion.setAdapter(dataAdapter);

				button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// indexOf needs an exact, case-sensitive match and returns -1 otherwise,
						// so after adding 1 the value 0 means no known city. For example, the
						// third city in the list gives index 2 and becomes 3.
						String str = mClassCityAuto_Suggestion.getText().toString();
						int city_search_index = city_search.indexOf(str);
						city_search_index = city_search_index + 1;

						String keyword = "";
						// Tokens are joined with commas in the order they appear: tokens "math"
						// and "physics" give "math,physics".
						for (Object obj : completionView.getObjects()) {
							if (keyword.equalsIgnoreCase("")) {
								keyword = obj.toString();
							} else {
								keyword = keyword + "," + obj.toString();
							}

						}

						if (Utility.isOnline(mContext)) {

							// The search goes ahead when at least one of three is given: name
							// text, a keyword, or a city from the list; otherwise the user is
							// asked to enter details.
							if (Utility.isNotNull(et_search_ClassRoom.getText().toString()) || ((Utility.isNotNull(keyword) || city_search_index > 0))) {

								String url_SearchClassRoom = RestApi.getSearchClassRoomList().toString();
								dialog.dismiss();
							} else {
								new AlertDialog.Builder(mContext).setMessage("Enter Details First").setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
							}
						} else {
							// With no connection the list is hidden and a toast is shown; the
							// dialog stays open.
							mLvCommon.setVisibility(View.GONE);
							Toast.makeText(getActivity(), "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
						}
					}
				});

				dialog.show();

			}
		});

		iv_search_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				iv_search_close.setVisibility(View.GONE);
			}
		});

		// Both flags are read from session preferences with "0" as the default.
		is_admin = StdSessionManager.getPreference(getActivity(), "isadmin", "0");
		class_create = StdSessionManager.getPreference(getActivity(), "class_create", "0");

		mFabCreateClass = view.findViewById(R.id.btnCreate_New_class);
		if (SharedPreferenceUtil.getString("class_create", "0").equalsIgnoreCase("1")) {
			mFabCreateClass.setVisibility(View.GONE);
		} else
			mFabCreateClass.setVisibility(View.GONE);
		// A tap goes through createClass, which checks the class_create preference again before
		// opening the create screen.
		mFabCreateClass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createClass();
			}
		});

		// Compared in getView with each row's user id to decide whether the admin icon shows.
		mUserId = SharedPreferenceUtil.getString("user112", "");
		// Offline: build the list from the locally stored classes
		if (!Utility.isInternetAvailabel(getActivity())) {
			DatabaseUtils databaseUtils = new DatabaseUtils();
			// Both lookups use the stored institute id; default classes are added first, then
			// created classes, matching the online order in fillClassAll.
			defaultClassObjs = databaseUtils.getDefaultClassObj(SharedPreferenceUtil.getString("institute_id", ""));
			createdClassObjs = databaseUtils.getCreatedClassObj(SharedPreferenceUtil.getString("institute_id", ""));
			mClassList = new ArrayList<>();

			for (int i = 0; i < defaultClassObjs.size(); i++) {
				YouTabStatus ol = new YouTabStatus();
				// The class id goes into the row's userId field; the row click handler later reads
				// getUserId() as the class_id it passes on.
				ol.setUserId(defaultClassObjs.get(i).getClass_id() + "");
				ol.setClassroomName(defaultClassObjs.get(i).getClass_name());
				ol.setFreeMaterial(defaultClassObjs.get(i).getFree_materials());
				ol.setPaidMaterial(defaultClassObjs.get(i).getPaid_materials());
				ol.setDescription(defaultClassObjs.get(i).getDescription());
				ol.setStudentjoinedNo(defaultClassObjs.get(i).getMembers());
				ol.setIsAdmin(defaultClassObjs.get(i).is_admin());
				ol.setIsPremium(defaultClassObjs.get(i).is_premium());
				ol.setProfile_pic(defaultClassObjs.get(i).getProfile_pic());
				// No creator name is stored offline, so the name field is set blank.
				ol.setByUserName("");
				mClassList.add(ol);
			}
			for (int i = 0; i < createdClassObjs.size(); i++) {
				YouTabStatus ol = new YouTabStatus();
				ol.setByUserName("");
				ol.setUserId(createdClassObjs.get(i).getClass_id() + "");
				ol.setClassroomName(createdClassObjs.get(i).getClass_name());
				ol.setFreeMaterial(createdClassObjs.get(i).getFree_materials());
				ol.setPaidMaterial(createdClassObjs.get(i).getPaid_materials());
				ol.setDescription(createdClassObjs.get(i).getDescription());
				ol.setStudentjoinedNo(createdClassObjs.get(i).getMembers());
				ol.setIsAdmin(createdClassObjs.get(i).is_admin());
				ol.setIsPremium(createdClassObjs.get(i).is_premium());
				ol.setProfile_pic(createdClassObjs.get(i).getProfile_pic());
				mClassList.add(ol);
			}

			// With no stored classes no adapter is set or updated, so an empty list shows neither
			// rows nor the no-data label.
			if (mClassList.size() > 0) {
				if (customListadapter == null) {
					customListadapter = new CustomListadapter(mContext, mClassList, getActivity());
					mLvCommon.setAdapter(customListadapter);
				} else {
					customListadapter.updateDate(mClassList);
				}
			}
			// The spinner is hidden whether or not rows were found.
			mPbLoading.setVisibility(View.GONE);

		}

		return view;
	}

	private void contactFetch() {
		// The service is started only when the local contacts table is empty and the service is
		// not already running, so repeat calls start it at most once while it runs.
		DatabaseHandler db = new DatabaseHandler(mContext);
		int count = db.getContactsCount();

		if (count <= 0 && (!Utility.isServiceRunning(Contactfetch.class, mContext))) {
			// Starting service to fetch contact list from device.
			mContext.startService(new Intent(mContext, Contactfetch.class));
		}
	}

	// ===========================Create Class==============================

	private void createClass() {
		// Creating a class needs the class_create preference to equal "1". The create screen is
		// started through the activity with request code 555, so its result goes to the activity's
		// onActivityResult and not to this fragment's.
		if (SharedPreferenceUtil.getString("class_create", "0").equalsIgnoreCase("1")) {
			Intent i = new Intent(getActivity(), CreateClassRoomActivity.class);
			getActivity().startActivityForResult(i, 555);
		} else {
			new AlertDialog.Builder(mContext).setMessage("You can't create class room as you have no permission to create classroom.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	/*
	 * Reloads the class list from the server when online; offline it only resets the search and refresh state.
	 */
	public void reloadData() {
		// Online, the list is fetched with IsFirstCall false, so getClassList does not show the
		// progress bar itself; callers that want it, such as setDepartmentId, show it first.
		if (Utility.isInternetAvailabel(getActivity())) {
			getClassList(false, departmentId);
		} else {
			// Offline, state is reset only when a previous reply is stored under "myClass"; the
			// adapter keeps showing the rows it already has.
			if (SharedPreferenceUtil.contains("myClass")) {
				mPbLoading.setVisibility(View.GONE);
				etSearch.setText("");
				mClassList = new ArrayList<>();
				if (mSwipeRefreshLayout.isRefreshing())
					mSwipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	/**
	 * Fetch class list using web service call.
	 */
	private void getClassList(final boolean IsFirstCall, final String departmentId) {
		// The centre progress bar is shown only for a first call; on refreshes the swipe spinner
		// is stopped right away, before the request is sent.
		if (!mPbLoading.isShown() && IsFirstCall) {
			mPbLoading.setVisibility(View.VISIBLE);
		}
		if (mSwipeRefreshLayout.isRefreshing())
			mSwipeRefreshLayout.setRefreshing(false);
		// Clearing the search box fires its watcher with empty text, so the adapter shows its full
		// list again.
		etSearch.setText("");
		// fillClassAll appends to mClassList, so a new list is needed here to stop rows from the
		// last load being repeated.
		mClassList = new ArrayList<>();
		String strUrl = "https://school-portal.example/api/v2/get_class_rooms";
		StringRequest strReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// Reset first so a new swipe can start a fetch even if parsing below fails.
				IsDoneLoading = true;
				Logger.e(TAG, "ClassRoomsList Response: " + response);
				mPbLoading.setVisibility(View.GONE);
				if (mSwipeRefreshLayout.isRefreshing())
					mSwipeRefreshLayout.setRefreshing(false);

				if (Utility.isNotNull(response)) {
					try {
						classListResponse = new JSONObject(response);

						// optInt returns 0 when "status" is missing, so a reply without a status
						// is handled as a success.
						final int status = classListResponse.optInt("status");

						if (status == 0) {
							DatabaseUtils databaseUtils = new DatabaseUtils();
							// The reply is stored in both the database and the "myClass"
							// preference; reloadData's offline branch checks that key.
							databaseUtils.storeDefaultClassData(response);
							SharedPreferenceUtil.putValue("myClass", response);
							SharedPreferenceUtil.save();
							fillClassAll(response);
						} else {
							// Any other status is acted on only when it is a token status: the
							// token is fetched again and the same request is repeated with the
							// same arguments. Other statuses leave the list as it was.
							if (Constant.checkJwtTokenStatus(status)) {
								// Refresh the token, then retry the same request
								JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
								jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> getClassList(IsFirstCall, departmentId), status);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Logger.e(TAG, "onResponse: NULL");
					// An empty reply shows a toast and leaves the list as it was.
					Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error only the loading state is reset; the request is not repeated.
				IsDoneLoading = true;
				mPbLoading.setVisibility(View.GONE);
				if (mSwipeRefreshLayout.isRefreshing())
					mSwipeRefreshLayout.setRefreshing(false);
			}
		}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("user_id", mUser_id);
				params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
				params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
				params.put("department_id", departmentId);

				// Role "4" also sends the stored userId1 value as stud_id.
				if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
					params.put("stud_id", SharedPreferenceUtil.getString("userId1", ""));
				}

				Logger.e(TAG, "https://school-portal.example/api/v2/get_class_rooms | getParams: " + params);
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
				return headers;
			}
		};

		// Volley policy: 20-second timeout, no retries, backoff multiplier 1.
		strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
		MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");
	}

	/**
	 * Rows are appended to mClassList without clearing it, so callers must reset the list first,
	 * as getClassList does. Order is default, created, then joined classes.
	 */
	public void fillClassAll(String response) {
		lblNoData.setVisibility(View.GONE);
		try {
			classListResponse = new JSONObject(response);
			JSONArray DEFAULT_CLASS = classListResponse.optJSONArray("default_class");
			boolean isDepartmentBlank = false;
			if (DEFAULT_CLASS != null && DEFAULT_CLASS.length() > 0) {

				for (int i = 0; i < DEFAULT_CLASS.length(); i++) {

					YouTabStatus category = new YouTabStatus(DEFAULT_CLASS.getJSONObject(i));
					mClassList.add(category);
				}
			} else {
				isDepartmentBlank = true;
			}

			JSONArray VIEW_CLASS_RECENT = classListResponse.optJSONArray("created_class");
			((ClassRoomFragment) getParentFragment()).updateClassCount(0, VIEW_CLASS_RECENT == null ? 0 : VIEW_CLASS_RECENT.length());
			if (VIEW_CLASS_RECENT != null && VIEW_CLASS_RECENT.length() > 0) {
				for (int i = 0; i < VIEW_CLASS_RECENT.length(); i++) {

					YouTabStatus category = new YouTabStatus(VIEW_CLASS_RECENT.getJSONObject(i));
					mClassList.add(category);

				}
			} else if (isDepartmentBlank) {
				mClassList.clear();
				customListadapter = new CustomListadapter(mContext, mClassList, getActivity());
				mLvCommon.setAdapter(customListadapter);
				lblNoData.setVisibility(View.VISIBLE);
				lblNoData.setText("No class is added to this department, please select other department");
			}
			JSONArray VIEW_CLASS = classListResponse.optJSONArray("joined_class");
			if (VIEW_CLASS != null && VIEW_CLASS.length() > 0) {
				for (int i = 0; i < VIEW_CLASS.length(); i++) {

					YouTabStatus category = new YouTabStatus(VIEW_CLASS.getJSONObject(i));
					mClassList.add(category);

				}
			}
			// When all three arrays are empty (and default classes were not), the adapter keeps
			// its previous rows.
			if (mClassList.size() > 0) {
				if (customListadapter == null) {
					customListadapter = new CustomListadapter(mContext, mClassList, getActivity());
					mLvCommon.setAdapter(customListadapter);
				} else {
					customListadapter.updateDate(mClassList);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Loads the city names used as suggestions in the search dialog.
	 */
	public void GetCityName(String city_url) {

		// The request sends no parameters, only the content-type and bearer headers.
		String strUrl = city_url;
		StringRequest strReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {

			public void onResponse(String response) {

				if (Utility.isNotNull(response)) {

					try {
						JSONObject jsonObject = new JSONObject(response);

						JSONArray dataArray = jsonObject.optJSONArray("cat");

						if (dataArray != null) {
							mResultList.clear();
							for (int i = 0; i < dataArray.length(); i++) {
								CityData category = new CityData(dataArray.getJSONObject(i));
								mResultList.add(category);
							}
						}
						// city_search is always rebuilt from mResultList, so a reply without "cat"
						// puts the previous city names back.
						city_search.clear();
						if (mResultList.size() > 0) {
							for (int i = 0; i < mResultList.size(); i++) {
								city_search.add(mResultList.get(i).getKeyword_name());
							}
						}

						// The watcher goes on the city field of the dialog open at the time of the
						// reply. Each keystroke refilters the city names and shows the clear icon
						// only while the field has text.
						mClassCityAuto_Suggestion.addTextChangedListener(new TextWatcher() {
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
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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

			// Errors are ignored; the city list keeps what it had.
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();

				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
				return headers;
			}
		};

		strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
		MyApplication.getInstance().addToRequestQueue(strReq, "view_city");
	}

	private void getKeyword(final String tag) {
		// The tag is put into the GET URL, and each text change in the token field sends one
		// request.
		String strUrl = RestApi.getKeywords(tag).toString();
		StringRequest strReq = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				if (Utility.isNotNull(response)) {

					try {
						JSONObject jsonObject = new JSONObject(response);

						int status = jsonObject.optInt("status");

						if (status == 0) {
							JSONArray jsonArray = jsonObject.optJSONArray("info");

							if (jsonArray != null && jsonArray.length() > 0) {

								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject object = jsonArray.optJSONObject(i);

									String keyword = object.optString("keyword");
									boolean isAdded = false;
									// A linear, case-insensitive scan skips duplicates: with
									// "Math" already listed, a reply holding "MATH" adds nothing.
									for (int k = 0; k < mList.size(); k++) {

										if (mList.get(k).getKeywordName().equalsIgnoreCase(keyword)) {
											isAdded = true;
											break;
										}

									}
									if (!isAdded)
										mList.add(new Keyword(keyword));
								}
							}
							// adapter is null until the search dialog has opened once; after that
							// the token field gets the adapter again so new keywords show.
							if (adapter != null) {
								adapter.notifyDataSetChanged();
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
				Map<String, String> params = new HashMap<>();
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
				return headers;
			}
		};

		// Same policy as the other requests: 20-second timeout, no retries.
		strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
		MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");
	}

	private void updateTokenConfirmation() {
		// Runs after each token add or remove and lists the current tokens, one per line.
		StringBuilder sb = new StringBuilder("Current tokens:\n");
		for (Object token : completionView.getObjects()) {
			sb.append(token.toString());
			sb.append("\n");
		}
	}

	/**
	 * Shows mClassRows, where a null entry is an ad slot, and filters from mUnfilteredClasses. The
	 * constructor and updateDate choose between the raw list and the list with ad slots using the
	 * same rule.
	 */
	public class CustomListadapter extends BaseAdapter implements Filterable {

		private ArrayList<YouTabStatus> mClassRows, mUnfilteredClasses;
		private LayoutInflater mInflater;
		ValueFilter valueFilter = new ValueFilter();
		Context context;
		Animation animation;

		RelativeLayout nativeAdContainer;

		private Handler handler;
		Activity activity;

		public CustomListadapter(Context context, ArrayList<YouTabStatus> classes, Activity activity) {
			this.context = context;
			// Ad slots are added only when the rights record has Ad_classroom_list "0" and there
			// is a connection; with no rights record the list is shown as given.
			RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
			if (rightsResponseObj != null) {
				if (rightsResponseObj.getAd_classroom_list().equalsIgnoreCase("0") && com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(context)) {
					mClassRows = updateList(classes);
				} else {
					mClassRows = classes;
				}
			} else {
				mClassRows = classes;
			}

			handler = new Handler();
			mInflater = LayoutInflater.from(context);
			// In the constructor the filter source is set to the displayed list, so here it holds
			// ad slots whenever updateList added them.
			mUnfilteredClasses = mClassRows;
			this.activity = activity;
		}

		@Override
		public Filter getFilter() {
			return valueFilter;
		}

		public void updateDate(ArrayList<YouTabStatus> mClassList) {
			RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
			if (rightsResponseObj != null) {
				if (rightsResponseObj.getAd_classroom_list().equalsIgnoreCase("0") && com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(activity)) {
					mClassRows = updateList(mClassList);
				} else {
					mClassRows = mClassList;
				}
			} else {
				mClassRows = mClassList;
			}

			// The filter source is the raw list, while mClassRows may hold the same entries
			// with ad slots mixed in. Keep both assignments whenever this update path changes.
			mUnfilteredClasses = mClassList;
			notifyDataSetChanged();
		}

		public int getCount() {
			// A null list counts as empty, so an adapter without rows shows nothing instead of
			// throwing.
			return mClassRows == null ? 0 : mClassRows.size();
		}

		public Object getItem(int position) {
			return mClassRows.get(position);
		}

		public long getItemId(int position) {
			// Ids are positions, so they change when filtering reorders rows.
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				// Rows are inflated without a parent, so the root layout parameters in the row
				// layout are not applied.
				mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.element_my_class_list, null);

				holder = new ViewHolder();
				holder.fl_main_content_layout = convertView.findViewById(R.id.fl_main_content_layout);
				holder.ll_main_ad_layout = convertView.findViewById(R.id.ll_advertise_main_layout);
				holder.rl_container_layout = convertView.findViewById(R.id.rl_advertise_container_ayout);
				holder.ll_classroom_list = (LinearLayout) convertView.findViewById(R.id.ll_classroom_list);
				holder.youCardListInvite = (LinearLayout) convertView.findViewById(R.id.youCardListInvite);
				holder.civUser = (CircleImageView) convertView.findViewById(R.id.civ);
				holder.tvClassRoomName = (TextView) convertView.findViewById(R.id.tvClassRoomName);
				holder.tvClassRoomMember = (TextView) convertView.findViewById(R.id.tvClassRoomMember);
				holder.tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
				holder.tvUserLocation = (TextView) convertView.findViewById(R.id.tvUserLocation);
				holder.free_material_no = (TextView) convertView.findViewById(R.id.tvFreeMaterials);
				holder.paid_material_no = (TextView) convertView.findViewById(R.id.tvPaidMaterials);
				holder.tvTestMaterial = (TextView) convertView.findViewById(R.id.tvTestMaterial);
				holder.rippleView = convertView.findViewById(R.id.rippleView);
				holder.tvStudentJoined = (TextView) convertView.findViewById(R.id.tvStudentJoined);
				holder.btn_invite_class = (LinearLayout) convertView.findViewById(R.id.btn_invite_class);
				holder.you_tab_image_admin = (ImageView) convertView.findViewById(R.id.you_tab_image_admin);
				holder.viewClassList = convertView.findViewById(R.id.viewClassList);
				holder.iv_class_dash = (ImageView) convertView.findViewById(R.id.iv_class_dash);
				holder.iv_class_dash.getBackground();
				// The rights object is null-checked here as in the constructor and updateDate.
				// This runs only when a row view is first inflated, so
				// the strip visibility is decided once per recycled view.
				RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
				if (rightsResponseObj != null && rightsResponseObj.getIs_class_strip().equalsIgnoreCase("0")) {
					holder.youCardListInvite.setVisibility(View.GONE);
				}

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// With class_ui_flag "1", each card gets a border colour by position and its text
			// turns white. Nothing here resets these colours when the flag is not "1".
			if (SharedPreferenceUtil.getString("class_ui_flag", "0").equalsIgnoreCase("1")) {
				holder.ll_classroom_list.setBackgroundColor(ContextCompat.getColor(context, getClolorForClassBorder(position)));
				holder.tvClassRoomName.setTextColor(ContextCompat.getColor(context, R.color.white));
				holder.tvClassRoomMember.setTextColor(ContextCompat.getColor(context, R.color.white));
				holder.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.white));
				holder.tvUserLocation.setTextColor(ContextCompat.getColor(context, R.color.white));
			}
			// A null entry marks an ad slot
			if (mClassRows.get(position) != null) {
				holder.ll_main_ad_layout.setVisibility(View.GONE);
				holder.fl_main_content_layout.setVisibility(View.VISIBLE);

				holder.tvClassRoomName.setText("" + mClassRows.get(position).getClassroomName());
				// The word depends on the exact string "1": "1 member", while "12 members" and "0
				// members" use the plural.
				String classMember = mClassRows.get(position).getStudentjoinedNo().equalsIgnoreCase("1") ? " member" : " members";
				holder.tvClassRoomMember.setText("" + mClassRows.get(position).getStudentjoinedNo() + classMember);
				holder.tvUserName.setText("" + mClassRows.get(position).getByUserName());
				holder.tvUserLocation.setText("" + mClassRows.get(position).getCityName());
				holder.free_material_no.setText("" + mClassRows.get(position).getFreeMaterial());
				holder.tvTestMaterial.setText(mClassRows.get(position).getTests());
				holder.paid_material_no.setText("" + mClassRows.get(position).getPaidMaterial());
				holder.tvStudentJoined.setText("" + mClassRows.get(position).getStudentjoinedNo());
				// The admin icon shows when the row's user id equals the stored "user112" value.
				if (mClassRows.get(position).getUserId().equalsIgnoreCase(mUserId)) {
					holder.you_tab_image_admin.setVisibility(View.VISIBLE);
				} else {
					holder.you_tab_image_admin.setVisibility(View.GONE);
				}

				// The image load is skipped when the profile picture string is empty, and the
				// default image is shown instead.
				if (!mClassRows.get(position).getProfile_pic().equals("")) {
					Picasso.with(mContext).load(mClassRows.get(position).getProfile_pic()).fit().placeholder(mContext.getResources().getDrawable(R.drawable.ic_user_class)).into(holder.civUser);
				} else {
					Picasso.with(mContext).cancelRequest(holder.civUser);
					holder.civUser.setImageResource(R.drawable.ic_user_class);
				}

				// The handler reads mClassRows at tap time, so after a filter the position refers
				// to the list on screen then.
				holder.fl_main_content_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {

							String user_id = mClassRows.get(position).getUserId();
							Logger.e(TAG, "onClick: User_Id : " + mClassRows.get(position).getUserId());

							Bundle bundle = new Bundle();
							bundle.putString("class_id", user_id);
							bundle.putString("class_name", mClassRows.get(position).getClassroomName());

							// Class details are written to preferences in two saved batches before
							// the detail screen opens; screens opened later can read them from
							// there.
							SharedPreferenceUtil.putValue("class_id", user_id);
							SharedPreferenceUtil.putValue("is_member", true);
							SharedPreferenceUtil.putValue("total_student1", mClassRows.get(position).getStudentjoinedNo());
							SharedPreferenceUtil.putValue("is_admin", mClassRows.get(position).isAdmin());
							SharedPreferenceUtil.putValue("is_premium", mClassRows.get(position).isPremium());
							SharedPreferenceUtil.putValue("discussion111", mClassRows.get(position).getDiscussion());
							SharedPreferenceUtil.putValue("material111", mClassRows.get(position).getMaterial());
							SharedPreferenceUtil.putValue("test111", mClassRows.get(position).getTest());
							SharedPreferenceUtil.putValue("is_default", mClassRows.get(position).getIsDefault());
							SharedPreferenceUtil.save();
							String class_keyword = mClassRows.get(position).getKeyword();
							SharedPreferenceUtil.putValue("class_type", mClassRows.get(position).getClassType());
							SharedPreferenceUtil.putValue("class_room_name", mClassRows.get(position).getClassroomName());
							SharedPreferenceUtil.putValue("class_keywords111", class_keyword);
							SharedPreferenceUtil.putValue("class_desc", mClassRows.get(position).getDescription());
							SharedPreferenceUtil.save();

							Intent i = new Intent(mContext, ClassRoomDetaiilActivity.class);
							i.putExtra("class_id", user_id);
							i.putExtra("class_name", mClassRows.get(position).getClassroomName());
							i.putExtra("class_coverphoto", mClassRows.get(position).getProfile_pic());
							i.putExtra("class_desc", mClassRows.get(position).getDescription());
							i.putExtra("class_type", mClassRows.get(position).getClassType());
							i.putExtra("class_keywords", class_keyword);
							i.putExtra("class_cityid", mClassRows.get(position).getCityId());
							i.putExtra("class_countryid", mClassRows.get(position).getCountryId());
							// A member count that is not a number throws NumberFormatException,
							// which the catch below prints, so nothing opens, though the
							// preferences above are already saved.
							i.putExtra("members", Integer.parseInt(mClassRows.get(position).getStudentjoinedNo()));
							i.putExtra("type", mClassRows.get(position).getType());
							i.putExtra("canCreateTopic", mClassRows.get(position).getDiscussion());
							i.putExtra("canDisplayMaterial", mClassRows.get(position).isCanDisplayMaterial());
							// Started from this fragment with request code 1, so the result comes
							// back to this fragment.
							startActivityForResult(i, 1);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				// Creator id, name and picture are taken when the row is bound and kept in the
				// listeners below.
				final String mCreate_user_id = mClassRows.get(position).getUser_id();
				final String created_user_name = mClassRows.get(position).getByUserName();
				final String ProfilePicPath = mClassRows.get(position).getProfile_pic();

				holder.tvUserName.setText("" + created_user_name);
				holder.civUser.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						CommonUtil.eventCall("profile pic view");
						final Dialog dialog = new Dialog(mContext);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_profile_full_image);
						// The status is read when the avatar is tapped, not when the row is bound.
						final String mCreate_user_status = mClassRows.get(position).getUserStatus();

						final ImageView iv_full_profile_img_dialog = dialog.findViewById(R.id.iv_full_profile_img_dialog);
						TextView tvdialogProfileUsername = dialog.findViewById(R.id.tvdialogProfileUsername);
						final TextView tvStudentStatus_dialog = dialog.findViewById(R.id.tvStudentStatus_dialog);
						final ImageView iv_dialog_view_profile_img = dialog.findViewById(R.id.iv_dialog_view_profile_img);
						tvdialogProfileUsername.setText(created_user_name);

						Picasso.with(mContext).load(ProfilePicPath).fit().placeholder(mContext.getResources().getDrawable(R.drawable.ic_user_class)).into(iv_full_profile_img_dialog);

						tvStudentStatus_dialog.setText(mCreate_user_status);

						iv_full_profile_img_dialog.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String create_user_name = mClassRows.get(position).getByUserName();

								Intent intent = new Intent(mContext, FullProfilePic.class);
								intent.putExtra("profile_pic_path", ProfilePicPath);
								intent.putExtra("create_user_name", create_user_name);
								startActivity(intent);
							}
						});

						iv_dialog_view_profile_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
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
				// The invite shares plain text through the system chooser, naming the row's
				// classroom.
				holder.btn_invite_class.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("text/plain");
						// Add data to the intent, the receiving app will decide
						// what to do with it.
						share.putExtra(Intent.EXTRA_TEXT, "hi! I am inviting you to Join My ClassRoom " + mClassRows.get(position).getClassroomName() + " On My CC App.");
						startActivity(Intent.createChooser(share, "Share via"));
					}
				});
			} else {
				// Ad slot: the card is hidden, the ad container shown, and a native ad loaded with
				// the placement id from resources.
				nativeAdContainer = convertView.findViewById(R.id.rl_advertise_container_ayout);
				holder.ll_main_ad_layout.setVisibility(View.VISIBLE);
				holder.fl_main_content_layout.setVisibility(View.GONE);
				nativeAdContainer.setVisibility(View.VISIBLE);
				CommonUtil.showNativeAd(nativeAdContainer, activity, null, getString(R.string.classroom_card_list_placement_id));
			}

			return convertView;
		}

		// Inserts null ad placeholders between the class cards
		private ArrayList<YouTabStatus> updateList(ArrayList<YouTabStatus> classes) {
			ArrayList<YouTabStatus> listDatas = new ArrayList<>();
			int cardPerAdCount = 3;
			if (classes != null) {
				if (classes.size() < (cardPerAdCount + 1)) {
					for (int i = 0; i < classes.size() + 1; i++) {
						if (i < classes.size()) {
							listDatas.add(classes.get(i));
						} else {
							listDatas.add(null);
						}
					}
				} else {
					int size = classes.size();
					int f = CommonUtil.calculateSize(size, cardPerAdCount + 1);
					int nIndex = 0;
					for (int i = 0; i < f; i++) {
						if (i % (cardPerAdCount + 1) == 0 && i != 0) {
							listDatas.add(null);
						} else {
							int s = size;
							if (nIndex < s) {
								listDatas.add(classes.get(nIndex));
								nIndex++;
							}
						}
					}
				}
			}
			return listDatas;
		}

		/**
		 * Cached child views of one inflated row, stored as the row's tag so recycled rows skip
		 * findViewById.
		 */
		class ViewHolder {
			LinearLayout ll_main_ad_layout;
			CircleImageView civUser;
			TextView free_material_no, paid_material_no;
			TextView tvClassRoomName, tvClassRoomMember, tvUserName, tvUserLocation, tvStudentJoined, tvTestMaterial;
			ImageView you_tab_image_admin, iv_class_dash;
			LinearLayout btn_invite_class, ll_classroom_list,youCardListInvite;
			View rippleView, viewClassList;
			CardView fl_main_content_layout;
			RelativeLayout rl_container_layout;
		}

		/**
		 * Four colours cycle by position: position 6 gives 6 % 4 = 2, the note colour.
		 */
		private int getClolorForClassBorder(int position) {
			switch (position % 4) {
			case 0:
				return R.color.event;
			case 1:
				return R.color.homework;
			case 2:
				return R.color.note;
			default:
				return R.color.result;
			}
		}

		private class ValueFilter extends Filter {

			// Invoked in a worker thread to filter the data according to the constraint.
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();

				// Filtering always starts from mUnfilteredClasses, which holds the list without ad
				// placeholders, so a search result never contains ad slots. The null check on each
				// entry still keeps this loop from failing if a null ever reaches this list.
				ArrayList<YouTabStatus> tempFilterList = mUnfilteredClasses;
				// Matching is a case-insensitive substring test by upper-casing both sides: "mat"
				// matches "Mathematics".
				if (constraint != null && constraint.length() > 0) {
					ArrayList<YouTabStatus> filterListInternal = new ArrayList<>();

					for (int i = 0; i < tempFilterList.size(); i++) {
						if (tempFilterList != null && tempFilterList.get(i) != null && tempFilterList.get(i).getClassroomName().toUpperCase().contains(constraint.toString().toUpperCase())) {
							filterListInternal.add(tempFilterList.get(i));
						}
					}

					results.count = filterListInternal.size();
					results.values = filterListInternal;
				} else {
					// An empty or null query returns the source list itself, not a copy, so the
					// screen shows that same list again.
					results.count = tempFilterList.size();
					results.values = tempFilterList;
				}
				return results;
			}

			// Invoked in the UI thread to publish the filtering results in the user interface.
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The displayed list is replaced by the filter result while mUnfilteredClasses is
				// left as it is, so later queries always filter the full list and never narrow an
				// earlier result.
				mClassRows = (ArrayList<YouTabStatus>) results.values;
				notifyDataSetChanged();
			}
		}
	}

	// ================================================================//
	@Override
	public void onResume() {
		// Each resume clears the search, which resets the filter, and reloads the list without
		// checking IsDoneLoading.
		etSearch.setText("");
		reloadData();
		super.onResume();

	}

	public void takeToClassDetail(String class_id, String class_name) {
		// ClassRoomFragment is found by tag through the parent's fragment manager; the pager is
		// moved to tab 1 and the fragment at that position is reloaded before the detail screen
		// opens.
		ViewPager mViewPager = ((ClassRoomFragment) getParentFragment().getFragmentManager().findFragmentByTag(ClassRoomFragment.class.getSimpleName())).mViewPager;
		if (mViewPager != null) {
			mViewPager.setCurrentItem(1);
			ClassRoomTabsAdapter adapter = (ClassRoomTabsAdapter) mViewPager.getAdapter();
			MyClassRoomListTab myClassRoomTab = (MyClassRoomListTab) adapter.getItem(1);
			if (myClassRoomTab != null) {
				myClassRoomTab.reloadData();
			}
		}
		// An empty argument (ClassRoomFragment passes "") is replaced by the stored class_id or
		// class_name, with "17" used when no class_id is stored.
		if (Utility.isNull(class_id))
			class_id = SharedPreferenceUtil.getString("class_id", "17");
		if (Utility.isNull(class_name))
			class_name = SharedPreferenceUtil.getString("class_name", "");
		Intent i = new Intent(mContext, ClassRoomDetaiilActivity.class);
		i.putExtra("class_id", class_id);
		i.putExtra("class_name", class_name);
		// "from" is 1 here, marking this entry point for the detail screen.
		i.putExtra("from", 1);
		startActivityForResult(i, 1);
	}

	public void setData(JSONArray jsonArray) {
		// Each JSON object is appended to mClassList; an object that fails to parse is skipped and
		// the rest still load.
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				mClassList.add(new YouTabStatus(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The adapter is created or updated inside the loop, once for each element, so an
			// array of n classes calls updateDate up to n - 1 times.
			if (mClassList.size() > 0) {
				if (customListadapter == null) {
					customListadapter = new CustomListadapter(mContext, mClassList, getActivity());
					mLvCommon.setAdapter(customListadapter);
				} else {
					customListadapter.updateDate(mClassList);
				}
			}
		}
	}

	/**
	 * Set selected department id and reload the class list.
	 */
	public void setDepartmentId(final String dId) {
		// The progress bar is shown here because reloadData requests with IsFirstCall false; the
		// success and error listeners hide it, and offline reloadData hides it only when a
		// "myClass" reply is stored.
		if (!mPbLoading.isShown()) {
			mPbLoading.setVisibility(View.VISIBLE);
		}
		departmentId = dId;
		reloadData();
	}

}
