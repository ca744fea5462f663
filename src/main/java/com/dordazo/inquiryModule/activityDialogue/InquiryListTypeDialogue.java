/*
 * Shows a dialog of six fixed inquiry types as checkable rows, starting from a selection passed in
 * by the caller. When Done is pressed, it reports the final selection through the listener. The
 * dialog keeps its own copy of the selection. Row taps add or remove one type and keep the
 * select-all box in step, while the select-all box replaces the whole selection and redraws the
 * rows. Cancel closes the dialog without calling the listener.
 */
package com.dordazo.inquiryModule.activityDialogue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordazo.R;
import com.dordazo.inquiryModule.adapter.AdapterInquiryTypeList;
import com.dordazo.inquiryModule.listner.OnInquirySmsClickListener;
import com.dordazo.model.InquiryTypeListModel;

import java.util.ArrayList;
import java.util.List;

public class InquiryListTypeDialogue extends AppCompatDialog {
    @BindView(R.id.lvInquiry) RecyclerView lvInquiry;
    @BindView(R.id.cbSelectAll) CheckBox cbSelectAll;
    @BindView(R.id.txtSelectAllInquiry) TextView txtSelectAllInquiry;
    @BindView(R.id.btn_cancel) AppCompatButton btnCancel;
    @BindView(R.id.btn_done) AppCompatButton btnDone;
    private AdapterInquiryTypeList mAdapterInquiryTypeList ;
    private Activity mContext ;
    /**
     * Filled with the fixed type entries by initFillInquiryTypeList() before the adapter is
     * created.
     */
    private List<InquiryTypeListModel> mInquiryTypeList = new ArrayList<>();
    /**
     * Holds the types checked at any moment; row checks use contains(), so matching depends on
     * InquiryTypeListModel's equals, because the caller's entries are different instances from the
     * ones built here.
     */
    private List<InquiryTypeListModel> mSelectedInquiryTypeList = new ArrayList<>();
    private static final String TAG = InquiryListTypeDialogue.class.getSimpleName() ;
    private OnInquirySmsClickListener onInquirySmsClickListener ;
    public InquiryListTypeDialogue(Activity context, List<InquiryTypeListModel> selectedInquiryType ,OnInquirySmsClickListener onInquirySmsClickListener) {
        super(context);
        this.mContext = context ;
        this.onInquirySmsClickListener = onInquirySmsClickListener ;
        // Copies the caller's entries into this dialog's own list, so ticking rows does not change
        // the caller's list.
        mSelectedInquiryTypeList.clear();
        mSelectedInquiryTypeList.addAll(selectedInquiryType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.inquiry_sms_recyclerview_dialoague);
        // Set after the content so the dialog spans the screen width and fits its height to the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Initialization();
    }

    private void Initialization() {
        // Binding must happen first, because the setup below uses lvInquiry and cbSelectAll.
        ButterKnife.bind(this);
        initRecyclerViewInquiryTpe();

    }

    private void initRecyclerViewInquiryTpe() {
        initFillInquiryTypeList();
        mAdapterInquiryTypeList = new AdapterInquiryTypeList<>(mContext, mInquiryTypeList, new AdapterInquiryTypeList.ViewHolderBinder<InquiryTypeListModel>() {
            @Override
            public void bind(AdapterInquiryTypeList.ViewHolder<InquiryTypeListModel> viewHolder, final InquiryTypeListModel item, int position) {



                viewHolder.cbType.setText(item.getInquiryTypeName());
                // Rows are recycled, so every bind sets the checked state from the selection list
                // instead of leaving the state from a previous item.
                viewHolder.cbType.setChecked(mSelectedInquiryTypeList.contains(item));
                viewHolder.cbType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row view must be a CheckedTextView, which does not toggle itself on
                        // click, so it is toggled here before its new state is read.
                        CheckedTextView checkedTextView = (CheckedTextView)v;
                        checkedTextView.toggle();
                        if(checkedTextView.isChecked()){
                            // This guard keeps the selection free of duplicates, which the size
                            // comparison below relies on.
                            if(!mSelectedInquiryTypeList.contains(item)){
                                mSelectedInquiryTypeList.add(item);
                            }
                        }else {
                            mSelectedInquiryTypeList.remove(item); //will remove the item from Arraylist
                        }
                        // With six types, checking the sixth gives 6 == 6 and ticks select-all;
                        // unchecking any row drops the size to 5 and unticks it.
                        cbSelectAll.setChecked(mSelectedInquiryTypeList.size() == mInquiryTypeList.size());;
                    }
                });



            }
        });
        lvInquiry.setAdapter(mAdapterInquiryTypeList);
        lvInquiry.setItemAnimator(new DefaultItemAnimator());


        // The starting state follows the passed-in selection: six entries tick the box, and an
        // empty selection leaves it unticked.
        cbSelectAll.setChecked(mSelectedInquiryTypeList.size() == mInquiryTypeList.size());;
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first makes this a replace, not a merge: checked gives all six types in
                // list order, unchecked gives an empty selection.
                mSelectedInquiryTypeList.clear();
                if(cbSelectAll.isChecked()){
                    mSelectedInquiryTypeList.addAll(mInquiryTypeList);

                }
                // Redraws every row so each checkbox picks up the new selection in bind().
                mAdapterInquiryTypeList.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears first so the list holds exactly these six entries, with ids 1 to 6.
     */
    private void initFillInquiryTypeList() {
        mInquiryTypeList.clear();
        mInquiryTypeList.add(new InquiryTypeListModel(1,"Inquiry"));
        mInquiryTypeList.add(new InquiryTypeListModel(2,"Interested"));
        mInquiryTypeList.add(new InquiryTypeListModel(3,"Confirmation"));
        mInquiryTypeList.add(new InquiryTypeListModel(4,"Rejected"));
        mInquiryTypeList.add(new InquiryTypeListModel(5,"ShortListed"));
        mInquiryTypeList.add(new InquiryTypeListModel(6,"Admission"));
    }


    @OnClick({R.id.btn_cancel, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_done:
                // Passes this dialog's own selection list, in the order the rows were ticked, and
                // then closes the dialog.
                onInquirySmsClickListener.onInquirySmsClick(mSelectedInquiryTypeList);
                dismiss();
                break;
        }
    }
}
