/*
 * Composes a bulk SMS for inquiries and submits it to the server. The user types a message or
 * takes one from a template screen, picks a from date and a to date, chooses inquiry types in a
 * dialog, ticks the student and parent audiences, and can schedule a publish date and time. Each
 * picker puts a readable string in its field and a server-format value in a matching selected
 * field. Those values, the selected type list and the audience list are the shared state that
 * validation and the request both read. Submitting runs the checks in a fixed order and, when all
 * pass, sends one request. The request either closes the screen with RESULT_OK or, on a token
 * status, refreshes the token and sends again.
 */
package com.dordazo.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.activityDialogue.InquiryListTypeDialogue;
import com.dordazo.inquiryModule.adapter.SelectTypeAdapter;
import com.dordazo.inquiryModule.listner.OnInquirySmsClickListener;
import com.dordazo.model.BulkSmsPublishModel;
import com.dordazo.model.InquiryTypeListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses mActivity, mContext, showProgressDialog and hideProgressDialog from
 * ParentAppCompatActivity, so those must be ready before any listener here runs.
 */
public class SendSMSInBulkActivity extends ParentAppCompatActivity {


    private static final String TAG = SendSMSInBulkActivity.class.getSimpleName();
    /**
     * Intent extra key under which the template screen returns the chosen message text;
     * onActivityResult reads it.
     */
    public static final String MESSAGE = "message";
    @BindView(R.id.cbStudent)
    AppCompatCheckBox cbStudent;
    @BindView(R.id.cbParent)
    AppCompatCheckBox cbParent;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.txtChooseTemplate)
    TextView txtChooseTemplate;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edtMessageEdit)
    AppCompatEditText edtMessageEdit;
    @BindView(R.id.llAudienceContainer)
    LinearLayout llAudienceContainer;
    @BindView(R.id.rbPublishLaterYes)
    RadioButton rbPublishLaterYes;
    @BindView(R.id.rbPublishLaterNo)
    RadioButton rbPublishLaterNo;
    @BindView(R.id.llPublishLater)
    LinearLayout llPublishLater;
    @BindView(R.id.lytChooseType)
    LinearLayout lytChooseType;
    @BindView(R.id.txtHide)
    TextView txtHide;
    @BindView(R.id.rvSelectInquiryType)
    RecyclerView rvSelectInquiryType;
    @BindView(R.id.llInquiryType)
    LinearLayout llInquiryType;
    private InquiryListTypeDialogue inquiryTypeDialogue;
    @BindView(R.id.btnInquirySmsSubmit)
    Button btnInquirySmsSubmit;
    @BindView(R.id.edtSmsFromDate)
    EditText edtSmsFromDate;
    @BindView(R.id.edtSmsToDate)
    EditText edtSmsToDate;
    @BindView(R.id.edtSmsPublishDate)
    EditText edtSmsPublishDate;
    @BindView(R.id.edtSmsPublishTime)
    EditText edtSmsPublishTime;
    @BindView(R.id.llPublishRadioGroup)
    LinearLayout llPublishRadioGroup;
    @BindView(R.id.llSendMsgToRole)
    LinearLayout llSendMsgToRole;
    @BindView(R.id.cardTextMessage)
    CardView cardTextMessage;
    @BindView(R.id.remarkFromDateCard)
    LinearLayout remarkFromDateCard;
    @BindView(R.id.remarkToDateCard)
    LinearLayout remarkToDateCard;
    @BindView(R.id.llMainContainer)
    LinearLayout llMainContainer;
    /**
     * Each picker dialog is built again every time it opens, so these fields only hold the most
     * recently shown dialog.
     */
    private DatePickerDialog fromDatePickerDialog,toDatePickerDialog,publishDateDialog;

    /**
     * Formats picked dates as yyyy-MM-dd in Locale.US, so the values sent to the server use ASCII
     * digits whatever the device locale. The visible fields use the separate dd MMM yyyy pattern.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private Calendar fromDate,toDate,datePublishon;
    private int flag = 2;
    /**
     * Server-format picker values. An empty string means "not chosen", and validation checks
     * these, not the visible text. The publish time is kept as hour:minute with no zero padding.
     */
    private String selectedFromDate = "", selectedToDate = "", selectedPublishDate = "", selectedPublishTime = "";
    /**
     * Passed to the type dialog as its current selection and refilled by the dialog callback;
     * getSlectedInquiryTypes reads the ids from it.
     */
    private List<InquiryTypeListModel> selectedInquiryType = new ArrayList<>();
    /**
     * Holds "student" and/or "parent", in the order the boxes were ticked, each at most once.
     */
    private List<String> selectedAudience = new ArrayList<>();
    private int mSecond, mHour, mMinute, mDay;
    /**
     * Static, so every instance shares it, and it keeps its last value (0 until set) across
     * launches. Call setYearId before a submit, because every request sends it.
     */
    public static int yearId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_sms);
        // Views must be bound before initialization, since every init method uses the bound views
        // at once.
        ButterKnife.bind(this);

        initialization();
    }

    /**
     * Only sets up listeners. Nothing is loaded from the server here, and the message, dates and
     * type selection all start empty.
     */
    private void initialization() {
        ButterKnife.bind(mActivity);
        initToolbar();
        initMessage();
        selectDate();
        initInquiryType();
        initAudience();
        initPublishLater();
        initSubmitInquiry();
        lytChooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInquiryTypeDialogue();
            }
        });
    }

    private void selectDate() {
        // Both focus and click open the picker, because the first tap on an unfocused field gives
        // it focus instead of a click.
        edtSmsFromDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    // Both stored values are cleared before the picker opens. If the user cancels,
                    // they stay empty and validation blocks submission until a from date and a to
                    // date are picked again.
                    selectedFromDate = "";
                    selectedToDate = "";
                    showFromDatePicker();
                }
            }
        });

        edtSmsFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                selectedFromDate = "";
                selectedToDate = "";
                // The click path also blanks the to-date text, so the visible field matches the
                // cleared stored value.
                edtSmsToDate.setText("");
                showFromDatePicker();

            }
        });

        edtSmsToDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    selectedToDate = "";
                    // Clearing the text first makes showToDatePicker open at today's date instead
                    // of at the previous choice.
                    edtSmsToDate.setText("");
                    showToDatePicker();
                }
            }
        });

        edtSmsToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                // The click path keeps the text, so the picker opens at the date already shown.
                selectedToDate = "";
                showToDatePicker();

            }
        });
    }

    private void initToolbar() {
        // Needs a theme that supplies an action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_bulk_sms));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through the same quit confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit asks for confirmation first. Only the Yes button finishes, returning
     * RESULT_CANCELED so the caller knows nothing was sent.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    private void initMessage() {
        // Adds the underline flag to the existing paint flags, so the label looks like a link and
        // keeps its other styling.
        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        edtMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Up to 158 characters it shows the count typed, e.g. 40 shows "40 / 1". From 159
                // it shows the characters left in the current 160-char segment and the segment
                // number: 159 gives "1 / 1", 200 gives 120 and 2, so "120 / 2", and 320 gives "0
                // / 2".
                txtWordCount.setText(CommonUtils.getSmsCounterText(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The template screen opens for a result with request code 9001, which onActivityResult
        // matches.
        txtChooseTemplate.setOnClickListener(view -> showTemplateMethod());
    }

    private void showTemplateMethod() {
        Intent i = new Intent(this, InquiryTemplateListActivity.class);
        startActivityForResult(i,9001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the template request is handled. The chosen text replaces anything already typed,
        // and the text watcher then updates the counter. data is read without a null check when
        // the result is RESULT_OK.
        if (requestCode == 9001) {
            if (resultCode == RESULT_OK) {
                edtMessageEdit.setText(data.getStringExtra(MESSAGE));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*--------- Inquiry From Date --------*/
    private void initInquiryBulkSMSFromDate() {
        edtSmsFromDate.setInputType(InputType.TYPE_NULL);
        edtSmsFromDate.clearFocus();
        fromDate = Calendar.getInstance();
        selectedFromDate = dateFormatter.format(fromDate.getTime());
        final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            String reformattedStr = outputFormat.format(inputFormat.parse(selectedFromDate));
            edtSmsFromDate.setText(reformattedStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds the picker from the field's current text, which must have the "dd MMM yyyy" shape that
     * onDateSet writes. Splitting on spaces gives the day, the month abbreviation and the year.
     * The month is parsed with the default-locale "MMM" pattern; if that fails it stays 0. Day and
     * year go through Integer.parseInt outside the try, so text of any other shape throws.
     */
    private void showFromDatePicker() {
        Calendar c = Calendar.getInstance();
        if (!edtSmsFromDate.getText().toString().isEmpty()) {
            String[] str = edtSmsFromDate.getText().toString().split(" ");
            Calendar calendar = null;
            int monthNumber = 0;
            try {
                calendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("MMM").parse(str[1]);
                calendar.setTime(date);
                monthNumber = calendar.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.set(Integer.parseInt(str[2]), monthNumber, Integer.parseInt(str[0]));
        }
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass straight through.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                // The stored value is yyyy-MM-dd for the request. It is then parsed again and
                // formatted as dd MMM yyyy for display, the form that showFromDatePicker later
                // splits.
                selectedFromDate = dateFormatter.format(fromDate.getTime());
                final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                final SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                try {
                    String reformattedStr = outputFormat.format(inputFormat.parse(selectedFromDate));
                    edtSmsFromDate.setText(reformattedStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.show();
    }


    /*--------- Inquiry to Date --------*/
    private void initInquiryBulkSMSToDate() {
        edtSmsToDate.setInputType(InputType.TYPE_NULL);
        edtSmsToDate.clearFocus();
        Calendar newCalendar = Calendar.getInstance();
        selectedToDate = dateFormatter.format(newCalendar.getTime());
        final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            String reformattedStr = outputFormat.format(inputFormat.parse(selectedToDate));
            edtSmsToDate.setText(reformattedStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showFromDatePicker, but for the to-date field, toDate and selectedToDate.
     */
    private void showToDatePicker() {
        Calendar c = Calendar.getInstance();
        if (!edtSmsToDate.getText().toString().isEmpty()) {
            String[] str = edtSmsToDate.getText().toString().split(" ");
            Calendar calendar = null;
            int monthNumber = 0;
            try {
                calendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("MMM").parse(str[1]);
                calendar.setTime(date);
                monthNumber = calendar.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.set(Integer.parseInt(str[2]), monthNumber, Integer.parseInt(str[0]));
        }
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toDate = newDate;
                selectedToDate = dateFormatter.format(toDate.getTime());
                final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                final SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                try {
                    String reformattedStr = outputFormat.format(inputFormat.parse(selectedToDate));
                    edtSmsToDate.setText(reformattedStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog.show();
    }

    private void initInquiryType() {
        // The inquiry-type row and the choose-type layout both open the same dialog.
        llInquiryType.setOnClickListener(view -> showInquiryTypeDialogue());
    }

    private void showInquiryTypeDialogue() {
        // The dialog gets the live selectedInquiryType list as its current selection. The callback
        // copies the new selection into that same list object (clear, then addAll), so later reads
        // always see the latest choice.
        inquiryTypeDialogue = new InquiryListTypeDialogue(this, selectedInquiryType, new OnInquirySmsClickListener() {
            @Override
            public void onInquirySmsClick(List<InquiryTypeListModel> mSelectedInquiryTypeList) {

                final List<String> typeList = new ArrayList<>();
                selectedInquiryType.clear();
                selectedInquiryType.addAll(mSelectedInquiryTypeList);
                // Type names drive the chips on screen; getSlectedInquiryTypes later reads the ids
                // from the same list.
                for (InquiryTypeListModel inquiryType : selectedInquiryType) {
                    typeList.add(inquiryType.getInquiryTypeName());
                }
                String CodeList_String = typeList.toString();
                Logger.d("### typeList :- ", CodeList_String);

                String removedWhiteSpace = CommonUtils.removeWhiteSpace(CodeList_String.replace("[", "").replace("]", ""));
                // The placeholder shows only when the dialog came back with no type selected.
                if (typeList.size() > 0) {
                    txtHide.setVisibility(View.GONE);
                } else {
                    txtHide.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager are made on every confirmation, so the chip
                // list is rebuilt from the latest selection instead of being updated in place.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());

                SelectTypeAdapter selectTypeAdapter = new SelectTypeAdapter(typeList, new SelectTypeAdapter.CheckSelectTypeInterface() {
                    @Override
                    public void onCheckType(List<String> typeList) {
                        // A removed chip leaves the selection that is sent and that the dialog ticks.
                        for (java.util.Iterator<InquiryTypeListModel> it = selectedInquiryType.iterator(); it.hasNext(); ) {
                            if (!typeList.contains(it.next().getInquiryTypeName())) it.remove();
                        }
                        if (typeList.size() > 0) {
                            Logger.d("### have", String.valueOf(typeList.size()));
                        } else {
                            Logger.d("### Not have", String.valueOf(typeList.size()));
                            txtHide.setText(R.string.Select_Type);
                            txtHide.setVisibility(View.VISIBLE);
                        }
                    }
                });
                rvSelectInquiryType.setAdapter(selectTypeAdapter);
                rvSelectInquiryType.setLayoutManager(flexboxLayoutManager);
                selectTypeAdapter.notifyDataSetChanged();
            }
        });
        inquiryTypeDialogue.show();
    }

    /**
     * Builds a comma-separated id list. The HashSet drops repeated ids and has no fixed order: ids
     * 3, 7, 3 give "[3, 7]", then "3,7" (or "7,3"). An empty selection gives "", which
     * checkValidationMethod treats as no type chosen.
     */
    private String getSlectedInquiryTypes() {
        Set<String> typeList = new HashSet<String>();
        for (InquiryTypeListModel inquiryType : selectedInquiryType) {
            typeList.add(inquiryType.getInquiryTypeId() + "");
        }
        String CodeList_String = typeList.toString();

        String removedWhiteSpace = CodeList_String.replace("[", "").replace("]", "").replace(" ", "");

        return removedWhiteSpace;
    }

    private void initAudience() {

        // Starts with no audience. The check boxes only change it through the listeners below, and
        // the contains checks keep each word at most once.
        selectedAudience.clear();

        cbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedAudience.contains("student")) {
                        selectedAudience.add("student");
                    }
                } else {
                    if (selectedAudience.contains("student")) {
                        selectedAudience.remove("student");
                    }
                }
            }
        });

        cbParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedAudience.contains("parent")) {
                        selectedAudience.add("parent");
                    }
                } else {
                    if (selectedAudience.contains("parent")) {
                        selectedAudience.remove("parent");
                    }
                }
            }
        });

    }

    /**
     * Flattens the list into a comma list with no spaces: parent ticked, then student, gives
     * "parent,student"; nothing ticked gives "".
     */
    public String getSelectedAudience() {
        return selectedAudience.toString().replace("[", "").replace("]", "").replace(" ", "");
    }

    private void initPublishLater() {
        // Unticking "yes" clears both the publish fields and their stored values, so a hidden
        // publish date or time is never sent.
        rbPublishLaterYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llPublishLater.setVisibility(View.VISIBLE);
            } else {
                edtSmsPublishDate.setText("");
                edtSmsPublishTime.setText("");
                selectedPublishTime = "";
                selectedPublishDate = "";
                llPublishLater.setVisibility(View.GONE);
            }
        });

        // TYPE_NULL keeps the keyboard from editing the field, so its text only ever comes from
        // the picker.
        edtSmsPublishDate.setInputType(InputType.TYPE_NULL);
        edtSmsPublishDate.clearFocus();
        edtSmsPublishDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    smsPublishDateMethod();
                }
            }
        });

        edtSmsPublishDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                // Clearing the text makes the picker open at today. selectedPublishDate keeps its
                // old value until a new date is set.
                edtSmsPublishDate.setText("");
                smsPublishDateMethod();
            }
        });

        edtSmsPublishTime.setInputType(InputType.TYPE_NULL);
        edtSmsPublishTime.clearFocus();
        edtSmsPublishTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtSmsPublishTime.setText("");
                    publishTimePicker();
                }
            }
        });

        edtSmsPublishTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtSmsPublishTime.setText("");
                publishTimePicker();
            }
        });

    }

    /**
     * Seeds the picker from the field text the same way showFromDatePicker does and stores the
     * result in datePublishon and selectedPublishDate.
     */
    private void smsPublishDateMethod() {
        Calendar c = Calendar.getInstance();
        if (!edtSmsPublishDate.getText().toString().isEmpty()) {
            String[] str = edtSmsPublishDate.getText().toString().split(" ");
            Calendar calendar = null;
            int monthNumber = 0;
            try {
                calendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("MMM").parse(str[1]);
                calendar.setTime(date);
                monthNumber = calendar.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.set(Integer.parseInt(str[2]), monthNumber, Integer.parseInt(str[0]));
        }
        publishDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                datePublishon = newDate;
                selectedPublishDate = dateFormatter.format(datePublishon.getTime());
                final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                final SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                try {
                    String reformattedStr = outputFormat.format(inputFormat.parse(selectedPublishDate));
                    edtSmsPublishDate.setText(reformattedStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Disable previous dates

        publishDateDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        // The minimum date is set before showing, so earlier days cannot be picked.
        publishDateDialog.show();
    }

    private void publishTimePicker() {
        final Calendar c = Calendar.getInstance();
        // The time picker opens at the current hour and minute, in 12-hour mode because of the
        // false flag.
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mSecond = c.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            try {
                // Hour 21 and minute 5 give "21:5". HH:mm parses that, and the field shows "09:05
                // PM" with the locale's AM/PM marker, while the stored value stays "21:5".
                String _24HourTime = hourOfDay + ":" + minute;
                SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
                Date _24HourDt = _24HourSDF.parse(_24HourTime);
                selectedPublishTime = hourOfDay + ":" + minute;
                edtSmsPublishTime.setText("" + _12HourSDF.format(_24HourDt));
                System.out.println(_12HourSDF.format(_24HourDt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, mHour, mMinute, false);

        timePickerDialog.show();
    }

    private void initSubmitInquiry() {
        btnInquirySmsSubmit.setOnClickListener(v -> checkValidationMethod());
    }

    /**
     * The checks run in order, and only the first failure is reported, as a Toast or as an error
     * on the field. Publish date and time are only required when "later" is chosen.
     */
    private void checkValidationMethod() {

        if (edtMessageEdit.getText().toString().isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else if (selectedFromDate.isEmpty()) {
            edtSmsFromDate.setError(getString(R.string.please_select_from_date));
        } else if (selectedToDate.isEmpty()) {
            edtSmsToDate.setError(getString(R.string.please_select_to_date));
        } else if (getSlectedInquiryTypes().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_select_inquiry_type), Toast.LENGTH_SHORT).show();
        } else if (getSelectedAudience().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_select_audience), Toast.LENGTH_SHORT).show();
        } else if (rbPublishLaterYes.isChecked()) {
            if (selectedPublishDate.isEmpty()) {
                edtSmsPublishDate.setError(getResources().getString(R.string.plz_select_publish_date));
            } else if (selectedPublishTime.isEmpty()) {
                edtSmsPublishTime.setError(getResources().getString(R.string.plz_select_publish_time));
            } else {
                callWebServiceSendBulkSms();
            }
        } else {
            callWebServiceSendBulkSms();
        }
    }

    private void callWebServiceSendBulkSms() {

        // With no connection it returns before showing progress or sending anything.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Logger.d(TAG, "callWebServiceSendBulkSms: audi === " + getSelectedAudience());
        Logger.d(TAG, "callWebServiceSendBulkSms: inquiryType === " + getSlectedInquiryTypes());
        // Dates go as yyyy-MM-dd, audience and types as comma lists, and the publish flag as "0"
        // when scheduled for later and "1" otherwise. Publish date and time are empty strings when
        // not scheduled. Each argument is read fresh, so a resend uses the current screen state.
        ApiController.getAPIInterface().getInquirySendBulkSMS(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId(), yearId, selectedFromDate, selectedToDate, getSelectedAudience(), rbPublishLaterYes.isChecked() ? "0" : "1", edtMessageEdit.getText().toString(), getSlectedInquiryTypes(), selectedPublishDate, selectedPublishTime).enqueue(new Callback<BulkSmsPublishModel>() {
            @Override
            public void onResponse(Call<BulkSmsPublishModel> call, Response<BulkSmsPublishModel> response) {
                hideProgressDialog();
                // With no body the method only hides the progress; the user stays on the screen
                // with the form unchanged.
                if (response == null || response.body() == null) {
                    return;
                }
                BulkSmsPublishModel bean = response.body();
                Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                // Status 0 is success: the caller gets RESULT_OK and the screen closes. Any other
                // status keeps the screen open after the server message is shown.
                if (bean.getStatus() == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else if (Constant.checkJwtTokenStatus(bean.getStatus())) {
                    // For a token status the token is fetched again, then this method runs again
                    // as the callback, rebuilding the whole request from the current fields.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceSendBulkSms(), bean.getStatus());
                }
            }

            @Override
            public void onFailure(Call<BulkSmsPublishModel> call, Throwable t) {
                // Covers network and conversion failures. The progress is hidden and a generic
                // message is shown, and the form stays as it was so the user can submit again.
                hideProgressDialog();
                CommonUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Sets the shared static year id that every request sends.
     */
    public static void setYearId(int data) {
        yearId = data;
    }
}
