/*
 * A bottom sheet picker that shows ClassDepartmentModel rows, narrows them by the search text, and
 * reports a marked row only when Apply is tapped. open keeps the caller's full list in
 * arrayOpenList and marks the row whose id matches. filter refills arrayShownList, the adapter's
 * backing list, from that full list. openChoice reuses the same sheet for the class wise / faculty
 * wise choice by hiding the list and Apply. load fetches a list with Retrofit, refills the
 * caller's list in place, and runs itself again after a token refresh.
 */
package com.dordazo.timetable.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The department / class / faculty picker sheet of the timetable, the lesson diary and the lesson
 * summary: a bottom sheet with a searchable list (a tapped row is only marked; Apply hands it on)
 * or the class wise / faculty wise choice, and the fetch of such a list.
 */
public class ClassDepartmentSheet {

    public interface OnPicked {
        void onPicked(ClassDepartmentModel.DataBean bean);
    }

    public interface Fetch {
        Call<ClassDepartmentModel> call();
    }

    public interface OnLoaded {
        void onLoaded(ArrayList<ClassDepartmentModel.DataBean> list);
    }

    private final ParentAppCompatActivity mActivity;
    private final BottomSheetBehavior<View> mBehavior;
    private final TextView txtTitle, txtApply;
    private final EditText etSearch;
    private final View listContainer, choiceContainer;
    /**
     * The adapter was built over this instance, so filter clears and refills it in place and never
     * replaces it.
     */
    private final ArrayList<ClassDepartmentModel.DataBean> arrayShownList = new ArrayList<>();
    private CustomClassDepartmentSelectionAdapter<ClassDepartmentModel.DataBean> mAdapter;
    /**
     * This is the caller's own list, assigned in open without a copy, so filter reads whatever the
     * caller holds at that moment.
     */
    private List<ClassDepartmentModel.DataBean> arrayOpenList = new ArrayList<>();
    /**
     * The binder compares rows with this by identity, so it must be an element of arrayOpenList.
     * It is null until an id matches in open or a row is tapped.
     */
    private ClassDepartmentModel.DataBean mPicked;
    private OnPicked mOnPicked;

    public ClassDepartmentSheet(ParentAppCompatActivity activity, View sheet, View viewBlur, TextView title, TextView apply,
                                EditText search, RecyclerView list, View listContainer, View choiceContainer) {
        mActivity = activity;
        txtTitle = title;
        txtApply = apply;
        etSearch = search;
        this.listContainer = listContainer;
        this.choiceContainer = choiceContainer;
        mBehavior = BottomSheetBehavior.from(sheet);
        // With a peek height of 0, the collapsed state hides the sheet entirely until open or
        // openChoice expands it.
        mBehavior.setPeekHeight(0);
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The dim overlay is hidden only once the sheet is fully collapsed, and the
                // keyboard that the search field may have raised is closed here too.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBlur.setVisibility(View.GONE);
                    activity.hideSoftKeyboard();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The overlay fades with the slide, for example to alpha 0.5 at half open. Any
                // slide makes it visible again.
                viewBlur.setVisibility(View.VISIBLE);
                viewBlur.setAlpha(slideOffset);
            }
        });
        viewBlur.setOnClickListener(v -> collapse());

        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CustomClassDepartmentSelectionAdapter<>(activity, arrayShownList, (holder, bean, i) -> {
            // This is a reference comparison: a row with the same content that is a different
            // object is not marked.
            boolean selected = bean == mPicked;
            holder.txtElementName.setTextColor(selected ? ContextCompat.getColor(activity, R.color.primaryBlue) : Color.parseColor("#000000"));
            holder.txtElementName.setAlpha(selected ? 1.0f : 0.54f);
            holder.view.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            holder.txtElementName.setText(bean.getName());
            holder.txtElementName.setOnClickListener(view -> {
                // A tap only marks the row. Rebinding every row clears the mark on the row picked
                // before.
                mPicked = bean;
                mAdapter.notifyDataSetChanged();
            });
        });
        list.setAdapter(mAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        apply.setOnClickListener(v -> {
            if (mPicked != null) {
                // mOnPicked is set by open. When nothing is marked, Apply only collapses the
                // sheet.
                mOnPicked.onPicked(mPicked);
            }
            collapse();
        });
    }

    private void filter(String text) {
        arrayShownList.clear();
        for (ClassDepartmentModel.DataBean bean : arrayOpenList) {
            // A name matches when it contains the search text, case-insensitively, with the search
            // text trimmed but the name not. For example, " mat" matches "Mathematics". Rows with
            // a null name are never shown, and empty text shows every other row.
            if (bean.getName() != null && bean.getName().toLowerCase().contains(text.toLowerCase().trim())) {
                arrayShownList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Opens the list with the row of selectedId marked; Apply hands the marked row to onPicked. */
    public void open(List<ClassDepartmentModel.DataBean> list, String title, String selectedId, OnPicked onPicked) {
        arrayOpenList = list;
        mOnPicked = onPicked;
        // The mark is reset so that one from an earlier open does not carry over. If several ids
        // match, the loop keeps the last one, and a null selectedId marks nothing.
        mPicked = null;
        for (ClassDepartmentModel.DataBean bean : list) {
            if (String.valueOf(bean.getId()).equalsIgnoreCase(selectedId)) {
                mPicked = bean;
            }
        }
        txtTitle.setText(title);
        // Clearing the field runs filter only if the text actually changed. The explicit call
        // below refills the list when the field was already empty.
        etSearch.setText("");
        filter("");
        txtApply.setVisibility(View.VISIBLE);
        choiceContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Shows the class wise / faculty wise choice in the sheet in place of the list. */
    public void openChoice() {
        txtApply.setVisibility(View.GONE);
        txtTitle.setText(mActivity.getString(R.string.selection));
        choiceContainer.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapse() {
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** Collapses the sheet when it is open; false when it was closed already. */
    public boolean close() {
        // A collapsed sheet is left alone and reported as false. In any other state, expanded or
        // moving, it is collapsed and true is returned.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            return false;
        }
        collapse();
        return true;
    }

    /**
     * Fetches a list into the given one and hands it on. An expired token is renewed and the fetch
     * repeated; another failing status shows the server's message.
     */
    public void load(Fetch fetch, ArrayList<ClassDepartmentModel.DataBean> into, OnLoaded onLoaded) {
        // Without a network connection, nothing is fetched and onLoaded is never called.
        if (!CommonUtil.isInternetAvailabel(mActivity))
            return;
        mActivity.showProgressDialog();
        fetch.call().enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                mActivity.hideProgressDialog();
                // A missing body, as on an HTTP error, only hides the progress dialog and shows no
                // message.
                if (response.body() == null) {
                    return;
                }
                ClassDepartmentModel model = response.body();
                if (model.getStatus() == 0) {
                    // The caller's list is refilled in place, so views built on it see the new
                    // rows. Null data leaves it empty, and onLoaded is still called.
                    into.clear();
                    if (model.getData() != null) {
                        into.addAll(model.getData());
                    }
                    onLoaded.onLoaded(into);
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // The retry calls fetch.call() again to get a new Call, because a Retrofit
                    // Call can run only once.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> load(fetch, into, onLoaded), model.getStatus());
                } else {
                    Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                mActivity.hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
