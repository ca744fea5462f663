/*
 * Looks up SearchInquiryListActivity's view fields by id in a root view, casts each one to its
 * declared type, and routes clicks on the cancel icon and the category card to onViewClicked.
 * unbind reverses all of it: it nulls the fields and detaches the two listeners, which is why
 * those clickable views are kept here.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class SearchInquiryListActivity_ViewBinding implements Unbinder {
    private SearchInquiryListActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View imgCancleView;
    private View cardCategoryView;

    public SearchInquiryListActivity_ViewBinding(SearchInquiryListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SearchInquiryListActivity_ViewBinding(final SearchInquiryListActivity target, View source) {
        this.target = target;

        target.mRecyclerViewInquiry = Utils.findRequiredViewAsType(source, R.id.recyclerViewInquiryList, "field 'mRecyclerViewInquiry'", RecyclerView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // A required lookup fails at bind time if the layout lacks this id. The description names
        // both the field and the method for that error.
        View view = Utils.findRequiredView(source, R.id.imgCancle, "field 'imgCancle' and method 'onViewClicked'");
        target.imgCancle = Utils.castView(view, R.id.imgCancle, "field 'imgCancle'", ImageView.class);
        imgCancleView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardCategory, "field 'cardCategory' and method 'onViewClicked'");
        target.cardCategory = Utils.castView(view, R.id.cardCategory, "field 'cardCategory'", CardView.class);
        cardCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchInquiryListActivity target = this.target;
        // unbind works only once; a second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewInquiry = null;
        target.txtCategory = null;
        target.edtSearch = null;
        target.progressBar = null;
        target.imgCancle = null;
        target.cardCategory = null;
        target.txtNoDataAvailable = null;

        // Listeners are removed so the views no longer reach the activity through these anonymous
        // classes.
        imgCancleView.setOnClickListener(null);
        imgCancleView = null;
        cardCategoryView.setOnClickListener(null);
        cardCategoryView = null;
    }
}
