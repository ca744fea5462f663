package com.dordazo.inquiryModule.listner;

import com.dordazo.model.InquiryTypeListModel;

import java.util.List;

/**
 * The inquiry statuses picked in the bulk SMS type dialog.
 */
public interface OnInquirySmsClickListener {
    void onInquirySmsClick(List<InquiryTypeListModel> mSelectedInquiryTypeList);
}
