/*
 * Connects SearchUserProfileActivity's view fields to views looked up by id under a root view, and
 * sends clicks from five of those views to onViewClicked. Each clickable view is also kept in its
 * own field so that unbind can detach its listener after clearing the activity's fields.
 */
package com.dordazo.userDirectoryModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class SearchUserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private SearchUserProfileActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View imgCancleClickedView;

    private View imgQRCodeClickedView;

    private View cardCategoryClickedView;

    private View qrCardClickedView;

    private View cardViewUserSummeryClickedView;

    public SearchUserProfileActivity_ViewBinding(SearchUserProfileActivity target) {
        // Uses the window's decor view as the search root, so it needs the layout already set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SearchUserProfileActivity_ViewBinding(final SearchUserProfileActivity target, View source) {
        this.target = target;

        // The Required lookups throw when the id is missing or the view has another type, so a
        // layout change fails here rather than later.
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler. The message names both so that a
        // failure points at each use.
        view = Utils.findRequiredView(source, R.id.imgCancle, "field 'imgCancle' and method 'onViewClicked'");
        target.imgCancle = Utils.castView(view, R.id.imgCancle, "field 'imgCancle'", ImageView.class);
        imgCancleClickedView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap
        // triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode' and method 'onViewClicked'");
        target.imgQRCode = Utils.castView(view, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
        imgQRCodeClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field is bound but never given a listener, so it is not kept for unbind.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cardCategory, "field 'cardCategory' and method 'onViewClicked'");
        target.cardCategory = Utils.castView(view, R.id.cardCategory, "field 'cardCategory'", CardView.class);
        cardCategoryClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qrCard, "field 'qrCard' and method 'onViewClicked'");
        target.qrCard = Utils.castView(view, R.id.qrCard, "field 'qrCard'", CardView.class);
        qrCardClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
        target.txtOr = Utils.findRequiredViewAsType(source, R.id.txtOr, "field 'txtOr'", TextView.class);
        target.cardViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.cardViewBottomSheet, "field 'cardViewBottomSheet'", CardView.class);
        target.linearRecyclerView = Utils.findRequiredViewAsType(source,  R.id.linearRecyclerView, "field 'linearRecyclerView'", LinearLayout.class);
        // viewBlur is declared as a plain View, so it is assigned without a type cast.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtUserSummery = Utils.findRequiredViewAsType(source, R.id.txtUserSummery, "field 'txtUserSummery'", TextView.class);
        target.ll_viewUsersSummery = Utils.findRequiredViewAsType(source, R.id.ll_viewUsersSummery, "field 'll_viewUsersSummery'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cardViewUserSummery, "field 'cardViewUserSummery' and method 'onViewClicked'");
        target.cardViewUserSummery = Utils.castView(view, R.id.cardViewUserSummery, "field 'cardViewUserSummery'", CardView.class);
        cardViewUserSummeryClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchUserProfileActivity target = this.target;
        // Calling unbind twice throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.txtCategory = null;
        target.edtSearch = null;
        target.progressBar = null;
        target.rvSearchResult = null;
        target.imgCancle = null;
        target.imgQRCode = null;
        target.mainContainer = null;
        target.cardCategory = null;
        target.qrCard = null;
        target.txtNoDataAvailable = null;
        target.txtOr = null;
        target.cardViewBottomSheet = null;
        target.linearRecyclerView = null;
        target.viewBlur = null;
        target.txtUserSummery = null;
        target.ll_viewUsersSummery = null;
        target.cardViewUserSummery = null;

        // Removing the listeners stops the views from calling onViewClicked on the activity after
        // unbinding.
        imgCancleClickedView.setOnClickListener(null);
        imgCancleClickedView = null;
        imgQRCodeClickedView.setOnClickListener(null);
        imgQRCodeClickedView = null;
        cardCategoryClickedView.setOnClickListener(null);
        cardCategoryClickedView = null;
        qrCardClickedView.setOnClickListener(null);
        qrCardClickedView = null;
        cardViewUserSummeryClickedView.setOnClickListener(null);
        cardViewUserSummeryClickedView = null;
    }
}
