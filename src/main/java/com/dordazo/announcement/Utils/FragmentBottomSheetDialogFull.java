/*
 * Shows a list of users in a bottom sheet dialog that opens fully expanded, with a title and a
 * close icon. The caller supplies the title text, the user list and a load-more listener before
 * the dialog is shown. onCreateDialog inflates the layout, binds the list to a new adapter and
 * wires the scroll, sheet-state and close handlers. When the enclosing scroll view reaches the end
 * of the list, the listener is asked for more data, and the caller can add rows through
 * getAdapterAnnouncementLikeViewList. Swiping the sheet away or tapping the close icon dismisses
 * the fragment.
 */
package com.dordazo.announcement.Utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dordazo.R;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.announcement.adapters.AdapterAnnouncementLikeViewList;
import com.dordazo.model.AnnouncementLikeViewModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentBottomSheetDialogFull extends BottomSheetDialogFragment {

    private ImageView imgClose;
    private TextView txtTitle;
    /**
     * Title text, read only once in onCreateDialog, so later changes don't reach a dialog already
     * shown.
     */
    private String txtViewLike = "";
    private RecyclerView rvAnnoucementLikeView;
    private BottomSheetBehavior mBehavior;
    private LoadMoreListenerFromBottomSheetDialog mLoadMoreListenerFromBottomSheetDialog;
    private NestedScrollView include;
    private LinearLayoutManager layoutManager;
    private int isCallWebServciceFromLoadMore=0;
    private List<AnnouncementLikeViewModel.DataBean.UsersListBean> mUsersListBeans=new ArrayList<>();
    private AdapterAnnouncementLikeViewList mAdapterAnnouncementLikeViewList=new AdapterAnnouncementLikeViewList(getContext(),mUsersListBeans);


    public void setTxtViewLike(String txtViewLike) {
        this.txtViewLike = txtViewLike;
    }

    /**
     * Must be called before the dialog is created: onCreateDialog hands this list to the new
     * adapter, and replacing it afterwards leaves the adapter on the old list.
     */
    public void setUserList(List<AnnouncementLikeViewModel.DataBean.UsersListBean> usersListBeans) {
        this.mUsersListBeans = usersListBeans;
    }

    /**
     * Before onCreateDialog this returns the adapter built with the field; afterwards it returns
     * the one attached to the list, so callers should fetch it once the dialog exists.
     */
    public AdapterAnnouncementLikeViewList getAdapterAnnouncementLikeViewList() {
        return mAdapterAnnouncementLikeViewList;
    }

    public void setLoadMoreListenerFromBottomSheetDialog(LoadMoreListenerFromBottomSheetDialog loadMoreListenerFromBottomSheetDialog) {
        mLoadMoreListenerFromBottomSheetDialog = loadMoreListenerFromBottomSheetDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.bottom_sheet_announcement_like_view_list, null);
        dialog.setContentView(view);

        // The behavior belongs to the sheet container that setContentView wrapped the view in,
        // hence the parent; onStart later uses it to expand the sheet.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // The library picks the collapsed height.
        mBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);



        rvAnnoucementLikeView = (RecyclerView)view.findViewById(R.id.rvAnnoucementLikeView);
        txtTitle=(TextView)view.findViewById(R.id.txtTitle);
        imgClose=(ImageView)view.findViewById(R.id.imgClose);
        include=(NestedScrollView)view.findViewById(R.id.include);

        txtTitle.setText(txtViewLike);

        layoutManager=new LinearLayoutManager(getContext());
        rvAnnoucementLikeView.setLayoutManager(layoutManager);
        rvAnnoucementLikeView.addItemDecoration(new LineItemDecoration(getContext(), LinearLayout.VERTICAL));
        rvAnnoucementLikeView.setHasFixedSize(true);
        // Replaces the field's adapter so it is built with the fragment's context and the list
        // given to setUserList.
        mAdapterAnnouncementLikeViewList = new AdapterAnnouncementLikeViewList(getContext(),mUsersListBeans);
        rvAnnoucementLikeView.setAdapter(mAdapterAnnouncementLikeViewList);

        // The list sits inside a NestedScrollView, so paging is driven by the parent's scroll
        include.setOnScrollChangeListener(new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                loadMore();
            }
        });

        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet down only hides it; dismissing also removes the fragment.
                if (BottomSheetBehavior.STATE_HIDDEN==newState) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return dialog;
    }

    /**
     * Expects a listener set through setLoadMoreListenerFromBottomSheetDialog, since it is called
     * without a null check.
     */
    private void loadMore() {
        mLoadMoreListenerFromBottomSheetDialog.loadMoreListenerFromBottomSheetDialogClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog has set mBehavior, and opens the sheet fully instead of at its
        // peek height each time the fragment starts.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Implemented by the host to fetch the next page when the list is scrolled to its end.
     */
    public interface LoadMoreListenerFromBottomSheetDialog {
        void loadMoreListenerFromBottomSheetDialogClicked();
    }
}
