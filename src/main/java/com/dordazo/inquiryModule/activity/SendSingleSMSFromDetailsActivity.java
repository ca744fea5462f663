package com.dordazo.inquiryModule.activity;

import android.os.Bundle;
import android.widget.Button;

import com.dordazo.R;

import com.dordazo.model.InquiryDetails;
import com.dordazo.model.InquiryListModel;

/**
 * Texts one inquiry from its details screen: the same form as SendSMSInInquiryActivity, fed from
 * the details ("sendSms") and the inquiry's random number ("randomNo") instead of a list row.
 * Its layout differs only in the submit view, a Button here.
 */
public class SendSingleSMSFromDetailsActivity extends SendSMSInInquiryActivity {

    Button btnInquirySmsSubmit;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID == R.layout.activity_inquiry_single_sms ? R.layout.activity_inquiry_details_sms : layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InquiryDetails details = getIntent().getParcelableExtra("sendSms");
        InquiryListModel.InquiryBean audience = new InquiryListModel.InquiryBean();
        if (details != null && details.getData() != null) {
            audience.setStudent_name(details.getData().getStudent_name());
            audience.setParent_name(details.getData().getParent_name());
            audience.setStudent_mobile_no(details.getData().getStudent_number());
            audience.setParent_mobile_no(details.getData().getParent_number());
        }
        audience.setRandom_number(getIntent().getStringExtra("randomNo"));
        getIntent().putExtra("audience", audience);
        super.onCreate(savedInstanceState);
    }
}
