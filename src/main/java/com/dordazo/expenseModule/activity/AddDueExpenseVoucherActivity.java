/*
 * Collects a due expense voucher and posts it to the server. On creation it sets up five
 * collapsible pickers (vendor, company, category, subcategory, institute) and a date field, then
 * fires two requests that fill the vendor and company lists. Tapping a company starts a category
 * request for that company. Tapping a category refills the subcategory and institute lists from
 * that category and preselects the first entry of each. Every pick writes an id into a field, and
 * the submit button checks the picker labels and text fields before sending those ids and the
 * typed values in one request.
 */
package com.dordazo.expenseModule.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.expenseModule.adapter.AddAcountDetailAdapter;
import com.dordazo.expenseModule.adapter.AddExpenseCategoryAdapter;
import com.dordazo.expenseModule.adapter.AddExpenseSubCategoryAdapter;
import com.dordazo.expenseModule.adapter.AddPaymentModeAdapter;
import com.dordazo.model.ExpenseCategoryListModel;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's choices live in id fields rather than being read back from the views, so submit sends
 * whatever the last tap or preselection wrote. The list behind each RecyclerView is only ever
 * cleared and refilled in place, then followed by notifyDataSetChanged; none is reassigned.
 */
public class AddDueExpenseVoucherActivity extends ParentAppCompatActivity {

    private static final String TAG = AddDueExpenseVoucherActivity.class.getCanonicalName();
    /**
     * ButterKnife.bind in onCreate injects these views, so they are null until that call and every
     * init method must run after it.
     */
    @BindView(R.id.txtExpense)
    TextView txtExpense;
    @BindView(R.id.txtExpenseOptional)
    TextView txtExpenseOptional;
    @BindView(R.id.cardExpenseTitle)
    CardView cardExpenseTitle;
    @BindView(R.id.edtExpenseTitle)
    AppCompatEditText edtExpenseTitle;
    @BindView(R.id.cardExpenseDescription)
    CardView cardExpenseDescription;
    @BindView(R.id.edtExpenseDescription)
    AppCompatEditText edtExpenseDescription;
    @BindView(R.id.cardExpenseDate)
    CardView cardExpenseDate;
    @BindView(R.id.edtExpenseDate)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.cardExpenseAmount)
    CardView cardExpenseAmount;
    @BindView(R.id.edtExpenseAmount)
    AppCompatEditText edtExpenseAmount;
    @BindView(R.id.btnSubmitExpense)
    Button btnSubmitExpense;
    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.rvSelectInstituteVendor)
    RecyclerView rvSelectInstituteVendor;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.txtSelectInstituteCompany)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.txtSelectExpenseCategory)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.rvSelectExpenseCategory)
    RecyclerView rvSelectExpenseCategory;
    @BindView(R.id.nestedSvExpenseCategory)
    NestedScrollView nestedSvExpenseCategory;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    @BindView(R.id.cardSelectExpenseCategory)
    CardView cardSelectExpenseCategory;
    @BindView(R.id.txtSelectExpenseSubCategory)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.btnToggleSubCategory)
    ImageView btnToggleSubCategory;
    @BindView(R.id.rvSelectExpenseSubCategory)
    RecyclerView rvSelectExpenseSubCategory;
    @BindView(R.id.nestedSvExpenseSubCategory)
    NestedScrollView nestedSvExpenseSubCategory;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    @BindView(R.id.cardSelectExpenseSubCategory)
    CardView cardSelectExpenseSubCategory;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.txtExpenseTitle)
    TextView txtExpenseTitle;
    @BindView(R.id.txtExpenseDescription)
    TextView txtExpenseDescription;
    @BindView(R.id.txtExpenseDate)
    TextView txtExpenseDate;
    @BindView(R.id.txtExpenseCategory)
    TextView txtExpenseCategory;
    @BindView(R.id.txtExpenseAmount)
    TextView txtExpenseAmount;
    public ExpenseInstituteCompanyDataModel.CompaniesBean mCompanyDataModel;
    @BindView(R.id.txtInstituteVendor)
    TextView txtInstituteVendor;
    @BindView(R.id.txtInstituteCompany)
    TextView txtInstituteCompany;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.llExpenseDate)
    LinearLayout llExpenseDate;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    @BindView(R.id.nestedSvExpenseInstitute)
    NestedScrollView nestedSvExpenseInstitute;
    @BindView(R.id.txtSelectExpenseInstitute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.rvSelectExpenseInstitute)
    RecyclerView rvSelectExpenseInstitute;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.cardSelectExpenseInstitute)
    CardView cardSelectExpenseInstitute;
    // date format

    private Calendar expenseDate;

    /**
     * A new dialog is built each time the picker opens, so this always refers to the most recent
     * instance.
     */
    private DatePickerDialog expenseDatePickerDialogue;

    /**
     * Holds the chosen date as dd-MM-yyyy text and stays empty until the picker returns.
     * Validation checks this field rather than the visible edit text, because tapping the date
     * field clears the text but keeps this value.
     */
    private String selectedExpenseDate = "";
    private String selectedExpenseCategory = "";
    /**
     * The fixed US locale keeps the digits and separators from depending on the device locale.
     * This formatter produces the date string that is sent on submit.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    // API
    private String mCompanyId = "";
    /**
     * Set when the user taps a category and sent on submit.
     */
    private String mCategoryId = "";
    /**
     * On a category tap this takes the id of the category's first subcategory, or "0" when the
     * category has none; a later subcategory tap overwrites it.
     */
    private String mSubCategoryId = "";
    /**
     * Id of the tapped vendor; stays empty until a vendor is chosen.
     */
    private String storedVendor = "";
    /**
     * Filled through String.valueOf from the institute entry's id, either by the category
     * preselection or by an institute tap.
     */
    private String mInstituteId = "";

    /**
     * Adapter for the company list, bound to arrayInstituteCompanyList.
     */
    private AdapterCompanyList mAdapterCompanyList;
    private AdapterCompanyList mAdapterVendorList;
    private AdapterCompanyList mAdapterCategoryList;
    private AdapterCompanyList mAdapterSubCategoryList;
    private AdapterCompanyList mAdapterInstituteList;

    private AddPaymentModeAdapter mAddPaymentModeAdapter;
    private AddAcountDetailAdapter mAddAccountDetailAdapter;

    private AddExpenseCategoryAdapter mAddExpenseCategoryAdapter;

    private AddExpenseSubCategoryAdapter mAddExpenseSubCategoryAdapter;

    /**
     * Companies and vendors come from the same response type, fetched by two separate calls. One
     * call keeps only the companies and the other only the vendors.
     */
    private List<ExpenseInstituteCompanyDataModel.CompaniesBean> arrayInstituteCompanyList = new ArrayList<>();
    private List<ExpenseInstituteCompanyDataModel.VendorsBean> arrayInstituteVendorModeList = new ArrayList<>();

    /**
     * Categories of the selected company. Each entry carries its own subcategory and institute
     * lists, which are copied into the two lists below when that category is tapped.
     */
    private List<ExpenseCategoryListModel.CategoriesBean> arrayCompanyCategories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> arrayCompanySubCategory = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> arrayInstituteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dordazo.R.layout.activity_add_due_expense_voucher);
        // Must follow setContentView so the @BindView fields exist before initialization touches
        // them.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(com.dordazo.R.string.expense_due_voucher));
        initialization();
    }

    /**
     * Sections start collapsed, and all adapters are created before the two network calls. That
     * order matters because the response callbacks call notifyDataSetChanged on those adapters and
     * would find them null otherwise.
     */
    private void initialization() {
        initVendorExpandCard();
        initCompanyExpandCard();
        initCategoryExpandCard();
        initSubCategoryExpandCard();
        initInstituteExpandCard();
        initSelectedVendorRecyclerView();
        initSelectedCompanyRecyclerView();
        initSelectedCategoryRecyclerView();
        initSelectedSubCategoryRecyclerView();
        initSelectedInstituteRecyclerView();
        initExpenseDate();

        // Both calls show the progress dialog, and both go to the same endpoint with the same
        // institute and user ids.
        callWebServiceVendorNameList();

        callWebServiceInstituteCompanyList();
    }

    /**
     * The arrow and the label both toggle the section. Both pass the arrow view, so toggleArrow
     * always reads and rotates the same view whichever one was tapped.
     */
    private void initVendorExpandCard() {
        llExpandInstituteVendor.setVisibility(View.GONE);
        btnToggleInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));

    }

    /**
     * The arrow's rotation decides the direction. At 0 degrees the section expands, and once the
     * animation finishes the nested scroll view scrolls to the section's bottom; at any other
     * angle the section collapses.
     */
    private void toggleExpenseVendor(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    AddDueExpenseVoucherActivity.nestedScrollTo(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    /**
     * Same wiring as the vendor card, but for the company section.
     */
    private void initCompanyExpandCard() {
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(view -> toggleExpenseCompanySection(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(view -> toggleExpenseCompanySection(btnToggleInstituteCompany));
    }

    private void toggleExpenseCompanySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    AddDueExpenseVoucherActivity.nestedScrollTo(nestedSvInstituteCompany, llExpandInstituteCompany);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteCompany);
        }

    }

    private void initCategoryExpandCard() {
        llExpandExpenseCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(view -> toggleExpenseCategorySection(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(view -> toggleExpenseCategorySection(btnToggleCategory));
    }


    private void toggleExpenseCategorySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            // The lambda stands in for ViewAnimation.AnimListener, like the anonymous classes the
            // other sections use.
            ViewAnimation.expand(llExpandExpenseCategory, () -> AddDueExpenseVoucherActivity.nestedScrollTo(nestedSvExpenseCategory, llExpandExpenseCategory));
        } else {
            ViewAnimation.collapse(llExpandExpenseCategory);
        }
    }

    /**
     * The anonymous click listeners here behave like the lambdas used for the vendor, company and
     * category cards.
     */
    private void initSubCategoryExpandCard() {
        llExpandExpenseSubCategory.setVisibility(View.GONE);
        btnToggleSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseSubCategorySection(btnToggleSubCategory);
            }
        });
        txtSelectExpenseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseSubCategorySection(btnToggleSubCategory);
            }
        });
    }

    private void toggleExpenseSubCategorySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandExpenseSubCategory, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    AddDueExpenseVoucherActivity.nestedScrollTo(nestedSvExpenseSubCategory, llExpandExpenseSubCategory);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseSubCategory);
        }
    }

    private void initInstituteExpandCard() {
        llExpandExpenseInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseInstituteSection(btnToggleInstitute);
            }
        });
        txtSelectExpenseInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseInstituteSection(btnToggleInstitute);
            }
        });
    }

    private void toggleExpenseInstituteSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandExpenseInstitute, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    AddDueExpenseVoucherActivity.nestedScrollTo(nestedSvExpenseInstitute, llExpandExpenseInstitute);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseInstitute);
        }
    }

    /**
     * Each vendor row shows its name, and tapping the row records that vendor. The list starts
     * empty and is filled by callWebServiceVendorNameList.
     */
    private void initSelectedVendorRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        mAdapterVendorList = new AdapterCompanyList<ExpenseInstituteCompanyDataModel.VendorsBean>(mContext, arrayInstituteVendorModeList, new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.VendorsBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder, ExpenseInstituteCompanyDataModel.VendorsBean item, int pos) {
                holder.txtTitle.setText(item.getName());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebinds every row, which also reattaches the click listeners with their
                        // current positions.
                        mAdapterVendorList.notifyDataSetChanged();
                        txtSelectInstituteVendor.setText(item.getName());
                        // The id is read from the backing list at the row's bound position, and it
                        // is what storedVendor sends on submit.
                        storedVendor = arrayInstituteVendorModeList.get(pos).getId();

                        // After 300 ms the arrow is clicked programmatically. While the section is
                        // open the arrow sits at 180 degrees, so toggleArrow returns false and the
                        // section collapses.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteVendor.performClick();
                            }
                        }, 300);

                    }
                });

            }
        });
        rvSelectInstituteVendor.setAdapter(mAdapterVendorList);
    }

    private void initSelectedCompanyRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        // Company rows work like vendor rows, but a tap also starts the category request for that
        // company.
        mAdapterCompanyList = new AdapterCompanyList<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext, arrayInstituteCompanyList, new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder, ExpenseInstituteCompanyDataModel.CompaniesBean item, int pos) {
                holder.txtTitle.setText(item.getName());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterCompanyList.notifyDataSetChanged();
                        txtSelectInstituteCompany.setText(item.getName());
                        // Must be assigned before callWebServiceCompanyCategoryList runs, because
                        // that request reads mCompanyId.
                        mCompanyId = arrayInstituteCompanyList.get(pos).getId();
                        callWebServiceCompanyCategoryList();
                        Logger.d(TAG, "onClick Getting Company Id: " + mCompanyId);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstituteCompany.performClick();
                            }
                        }, 300);
                    }
                });

            }
        });
        rvSelectInstituteCompany.setAdapter(mAdapterCompanyList);
    }

    private void initSelectedCategoryRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        // Tapping a category replaces the dependent subcategory and institute lists and preselects
        // their first entries.
        mAdapterCategoryList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean>(mContext, arrayCompanyCategories, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean>() {

            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean> holder, ExpenseCategoryListModel.CategoriesBean item, int pos) {
                holder.txtTitle.setText(item.getName());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtSelectExpenseCategory.setText(item.getName());
                        mCategoryId = arrayCompanyCategories.get(pos).getId();
                        // Clearing before addAll drops any subcategories left over from a
                        // previously tapped category.
                        arrayCompanySubCategory.clear();
                        arrayCompanySubCategory.addAll(arrayCompanyCategories.get(pos).getSubcategory());
                        mAdapterSubCategoryList.notifyDataSetChanged();

                        // The institute list is replaced the same way, from the tapped category's
                        // own institutes.
                        arrayInstituteList.clear();
                        arrayInstituteList.addAll(arrayCompanyCategories.get(pos).getInstitutes());
                        mAdapterInstituteList.notifyDataSetChanged();

                        // Preselect the first sub category and institute of the chosen category
                        if (arrayCompanySubCategory.size() > 0) {
                            txtSelectExpenseSubCategory.setText(arrayCompanySubCategory.get(0).getName());
                            txtSelectExpenseSubCategory.setTag(arrayCompanySubCategory.get(0).getId());
                            mSubCategoryId = arrayCompanySubCategory.get(0).getId();
                        } else {
                            // With no subcategories the label reads N/A and "0" is sent as the
                            // subcategory id. N/A differs from the "Select Expense" prompt, so
                            // validation lets it through.
                            txtSelectExpenseSubCategory.setText("N/A");
                            mSubCategoryId = "0";
                        }

                        // For example, a category whose institutes are X then Y shows X in the
                        // label and stores X's id until the user taps another institute.
                        if (arrayInstituteList.size() > 0) {
                            txtSelectExpenseInstitute.setText(arrayInstituteList.get(0).getName());
                            txtSelectExpenseInstitute.setTag(arrayInstituteList.get(0).getId());
                            mInstituteId = String.valueOf(arrayInstituteList.get(0).getId());
                        } else {
                            txtSelectExpenseInstitute.setText("Select Institute");
                            mInstituteId = "";
                        }


                        Logger.d(TAG, "onClick Getting CategoryId: " + mCategoryId);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleCategory.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvSelectExpenseCategory.setAdapter(mAdapterCategoryList);
    }

    private void initSelectedSubCategoryRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        // Subcategory rows only record the choice; they start no request.
        mAdapterSubCategoryList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>(mContext, arrayCompanySubCategory, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder, ExpenseCategoryListModel.CategoriesBean.SubcategoryBean item, int pos) {
                holder.txtTitle.setText(item.getName());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterSubCategoryList.notifyDataSetChanged();
                        txtSelectExpenseSubCategory.setText(item.getName());
                        // Overwrites the id preselected on the category tap.
                        mSubCategoryId = arrayCompanySubCategory.get(pos).getId();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleSubCategory.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvSelectExpenseSubCategory.setAdapter(mAdapterSubCategoryList);
    }

    private void initSelectedInstituteRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        // Institute rows read from arrayInstituteList, which only a category tap fills.
        mAdapterInstituteList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>(mContext, arrayInstituteList, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, ExpenseCategoryListModel.CategoriesBean.InstitutesBean item, int pos) {
                holder.txtTitle.setText(item.getName());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterInstituteList.notifyDataSetChanged();
                        txtSelectExpenseInstitute.setText(item.getName());
                        // Converts the institute id to a string, as the preselection on a category
                        // tap also does.
                        mInstituteId = String.valueOf(arrayInstituteList.get(pos).getId());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleInstitute.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvSelectExpenseInstitute.setAdapter(mAdapterInstituteList);
    }

    /**
     * TYPE_NULL stops the keyboard from opening for this field. A click on the field, focus on the
     * field, or a click on the surrounding card each clears the text and opens the picker.
     */
    private void initExpenseDate() {
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();

        // Converts selectedExpenseDate from yyyy-MM-dd to dd-MM-yyyy for display. A string the
        // source pattern cannot parse raises ParseException, which is caught and printed, leaving
        // the field's text unchanged.
        DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetDf = new SimpleDateFormat("dd-MM-yyyy");
        String dateStr = selectedExpenseDate;

        try {
            Date date = srcDf.parse(dateStr);
            String convertedDate = targetDf.format(date);
            edtExpenseDate.setText(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        edtExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtExpenseDate.setText("");
                showFromDatePicker();
            }
        });
        edtExpenseDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtExpenseDate.setText("");
                    showFromDatePicker();
                }
            }
        });

        cardExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtExpenseDate.setText("");
                showFromDatePicker();
            }
        });

    }

    /**
     * The dialog opens on today's date every time, not on the last date picked.
     */
    private void showFromDatePicker() {
        Calendar calendar = Calendar.getInstance();
        expenseDatePickerDialogue = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            // The picker's month is zero-based, like Calendar's, so it goes straight into set. For
            // example, month index 2 comes out as 03 in the dd-MM-yyyy string.
            newDate.set(year, month, dayOfMonth);
            expenseDate = newDate;
            // This value feeds both the field's text and the date sent on submit.
            selectedExpenseDate = dateFormatter.format(expenseDate.getTime());


            DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetDf = new SimpleDateFormat("dd-MM-yyyy");
            String dateStr = selectedExpenseDate;

            try {
                Date date = srcDf.parse(dateStr);
                String convertedDate = targetDf.format(date);
                edtExpenseDate.setText(selectedExpenseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        expenseDatePickerDialogue.show();

    }

    /**
     * Without a connection it returns silently and shows no dialog. A null body only hides the
     * dialog. Status 0 is success, a JWT status triggers a token refresh, and any other status
     * toasts the server's message.
     */
    private void callWebServiceVendorNameList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> apiCall = ApiController.getAPIInterface().getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId());
        apiCall.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();

                if (response.body() == null) {
                    return;
                }
                ExpenseInstituteCompanyDataModel model = response.body();

                if (model.getStatus() == 0) {
                    // Appends without clearing, so each successful call adds to whatever the
                    // vendor list already holds.
                    arrayInstituteVendorModeList.addAll(model.getVendors());

                    mAdapterVendorList.notifyDataSetChanged();
                } else {
                    if (Constant.checkJwtTokenStatus(model.getStatus())) {
                        // Passes this method as the callback, so a rerun repeats the internet
                        // check, the progress dialog and the request itself.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceVendorNameList(), model.getStatus());
                    } else {
                        CommonUtils.showToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                // Failures go to the shared handler; this callback changes no state of its own.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceInstituteCompanyList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> apiCall = ApiController.getAPIInterface().getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId());
        apiCall.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                ExpenseInstituteCompanyDataModel model = response.body();

                if (model.getStatus() == 0) {
                    // Like the vendor call, this appends only the companies to the existing list.
                    arrayInstituteCompanyList.addAll(model.getCompanies());

                    mAdapterCompanyList.notifyDataSetChanged();
                } else {
                    if (Constant.checkJwtTokenStatus(model.getStatus())) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceInstituteCompanyList(), model.getStatus());
                    } else {
                        CommonUtils.showToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Uses the mCompanyId written by the company tap. On status 0 it replaces the category list,
     * resets the category and subcategory labels to their prompts, and prefills the subcategory
     * list from the first category.
     */
    private void callWebServiceCompanyCategoryList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseCategoryListModel> apiCall = ApiController.getAPIInterface().getExpenseCategoryList(mCompanyId);
        apiCall.enqueue(new Callback<ExpenseCategoryListModel>() {
            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                ExpenseCategoryListModel model = response.body();
                if (model.getStatus() == 0) {
                    // When the company has no categories, the category list is cleared and the
                    // label shows the prompt again.
                    if (model.getCategories().isEmpty()) {
                        arrayCompanyCategories.clear();
                        mAdapterCategoryList.notifyDataSetChanged();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                    } else {
                        txtSelectExpenseCategory.setText(com.dordazo.R.string.select_expense_category);
                        txtSelectExpenseSubCategory.setText(com.dordazo.R.string.select_expense);
                        arrayCompanyCategories.clear();
                        arrayCompanyCategories.addAll(model.getCategories());
                        mAdapterCategoryList.notifyDataSetChanged();
                    }

                    // For example, categories A (subcategories x and y) and B give a category list
                    // of A and B and a subcategory list of x and y, with both labels on their
                    // prompts until a category is tapped. No categories, or a first category with
                    // no subcategories, empties the subcategory list.
                    if (model.getCategories().isEmpty() || model.getCategories().get(0).getSubcategory().size() == 0) {
                        arrayCompanySubCategory.clear();
                        mAdapterSubCategoryList.notifyDataSetChanged();
                        txtSelectExpenseSubCategory.setText(getResources().getString(R.string.select_expense));
                    } else {
                        arrayCompanySubCategory.clear();
                        arrayCompanySubCategory.addAll(model.getCategories().get(0).getSubcategory());
                        mAdapterSubCategoryList.notifyDataSetChanged();
                    }
                } else {
                    if (Constant.checkJwtTokenStatus(model.getStatus())) {
                        // Same refresh-and-rerun pattern as the other requests, reusing the
                        // current mCompanyId.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCompanyCategoryList(), model.getStatus());
                    } else {
                        CommonUtils.showToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Sends, in order: the institute user id, mInstituteId, storedVendor, title, amount,
     * description, selectedExpenseDate, mCategoryId and mSubCategoryId. Text fields go through
     * String.valueOf exactly as typed. On status 0 it shows the server message and closes the
     * screen with RESULT_OK, so the due list reloads.
     */
    private void callWebServiceSubmitExpense() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<GenericAPIResponse> apiCall = ApiController.getAPIInterface().getStoreDueVouchersList(CommonUtils.GetData.getInstituteUserId(), mInstituteId, storedVendor, String.valueOf(edtExpenseTitle.getText()), String.valueOf(edtExpenseAmount.getText()), String.valueOf(edtExpenseDescription.getText()), selectedExpenseDate, mCategoryId, mSubCategoryId);
        apiCall.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                GenericAPIResponse genericAPIResponse = response.body();
                if (genericAPIResponse == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }


                if (genericAPIResponse.getStatus() == 0) {
                    Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (Constant.checkJwtTokenStatus(genericAPIResponse.getStatus())) {
                        // A token refresh reruns the whole submission with the field values
                        // current at that time.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceSubmitExpense(), genericAPIResponse.getStatus());
                    } else {
                        Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    /**
     * At rotation 0 it animates to 180 and returns true (expand); at any other angle it animates
     * back to 0 and returns false. getRotation reads the live value, so a tap during the 200 ms
     * animation sees an in-between angle and takes the collapse path.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Posted to the scroll view's queue, so it runs on a later UI-thread pass rather than inside
     * the animation callback. The vertical target is the bottom edge of the expanded section.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    @OnClick(R.id.btnSubmitExpense)
    public void onViewClicked() {

        checkValidationMethod();

    }

    /**
     * Checks run from top to bottom and stop at the first failure, showing one toast. Pickers
     * count as chosen once their label text no longer equals the prompt string, so any other text,
     * including N/A, passes.
     */
    private void checkValidationMethod() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(mContext, "please Select Vendor", Toast.LENGTH_SHORT).show();
        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(mContext, "please Select Institute Company", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(mContext, "please Select Expense Category", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(mContext, "please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(mContext, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseDescription.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "please Fill Description", Toast.LENGTH_SHORT).show();
        } else if (selectedExpenseDate.isEmpty()) {
            Toast.makeText(mContext, "plz select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "please Fill Amount", Toast.LENGTH_SHORT).show();
        } else {

            // The request is only enqueued here; its result arrives later in
            // callWebServiceSubmitExpense's callback.
            callWebServiceSubmitExpense();

        }
    }

    /**
     * The toolbar's Up button closes the screen at once, skipping the confirmation the back button
     * shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back asks for confirmation. Yes sets RESULT_CANCELED and finishes the screen; Cancel only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(com.dordazo.R.string.quit_title));
        builder.setMessage(getString(com.dordazo.R.string.quit_msg));
        builder.setPositiveButton(getString(com.dordazo.R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();

            }

        });
        builder.setNegativeButton(getString(com.dordazo.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        builder.show();
    }


}
