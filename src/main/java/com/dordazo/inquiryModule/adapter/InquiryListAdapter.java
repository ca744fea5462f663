/*
 * Shows inquiry rows in a RecyclerView from filteredList and reports each row tap to an
 * OnRecyclerRowClickListener with a text label and a numeric action code. CustomFilter rebuilds
 * filteredList from inquiryListModelList by matching name prefixes. Both lists come from the
 * constructor and are kept by reference, so the filter's in-place refill is visible to whoever
 * passed filteredList in. For type 5 inquiries, a tap requests the class and subject list through
 * ApiController. A good response opens ConfirmAdmissionDialogue; a token status refreshes the
 * token through JWTAuthorizationManager and repeats the request first.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.ChangeColor;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.Utils;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.inquiryModule.activityDialogue.ConfirmAdmissionDialogue;
import com.dordazo.inquiryModule.fragment.InquiryListTabFragment;
import com.dordazo.inquiryModule.listner.OnRecyclerRowClickListener;
import com.dordazo.model.InquiryClassSubjectListModel;
import com.dordazo.model.InquiryListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.InquiryRowHolder> implements Filterable {

    private static final String TAG = "InquiryListAdapter";
    /**
     * Base list the filter reads from; the constructor replaces the initial empty list with the
     * caller's list.
     */
    private ArrayList<InquiryListModel.InquiryBean> inquiryListModelList = new ArrayList<>();
    /**
     * Rows are bound and counted from this list, and positions passed to ItemClick index into it.
     * The filter clears and refills this same object rather than assigning a new one.
     */
    private ArrayList<InquiryListModel.InquiryBean> filteredList = new ArrayList<>();
    private Context context;
    private OnRecyclerRowClickListener listener;
    private InquiryClassSubjectListModel mClassRoomListModel;
    private ArrayList<InquiryClassSubjectListModel> mAllClassesListData = new ArrayList<>();
    private AdapterCompanyList mAdapterClassList;
    private CustomFilter mFilter;
    ConfirmAdmissionDialogue confirmAdmissionDialogue;
    MyDialogCloseListener myDialogCloseListener;
    int pos;
    /**
     * Handed to every ConfirmAdmissionDialogue built in the response handler.
     */
    InquiryListTabFragment.OnRefreshListFromConfirm onRefreshListFromConfirm;


    /**
     * Both lists are stored as references. Passing the same object for both arguments would make
     * publishResults clear the list it is about to copy from.
     */
    public InquiryListAdapter(Context context, ArrayList<InquiryListModel.InquiryBean> inquiryListModelList, ArrayList<InquiryListModel.InquiryBean> filteredList, OnRecyclerRowClickListener listener, InquiryListTabFragment.OnRefreshListFromConfirm onRefreshListFromConfirm) {
        this.context = context;
        this.inquiryListModelList = inquiryListModelList;
        this.filteredList = filteredList;
        this.listener = listener;
        this.onRefreshListFromConfirm = onRefreshListFromConfirm;

        // One filter instance is created per adapter and returned by every getFilter call.
        mFilter = new CustomFilter(InquiryListAdapter.this);
    }

    /**
     * Returns the live bound list, not a snapshot, so a position received from ItemClick can be
     * looked up here after filtering.
     */
    public ArrayList<InquiryListModel.InquiryBean> getInquiryFilteredList() {
        return filteredList;
    }

    @NonNull
    @Override
    public InquiryRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false lets the parent supply layout params while RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.inquiry_list_row_holder, parent, false);
        return new InquiryRowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryRowHolder holder, int position) {
        this.pos = position;

        holder.txtStudentName.setText(filteredList.get(position).getStudent_name());
        holder.txtStudentNumber.setText(filteredList.get(position).getStudent_mobile_no());
        holder.txtCreatedBy.setText(filteredList.get(position).getCreated_by_name());
        holder.txtDateCreated.setText(filteredList.get(position).getCreated_at());
        // The number shown is the position in the current filtered list, not a stored id. With a
        // filter that leaves three rows, the third visible row shows 3 whatever its place in the
        // full list.
        holder.txtInquiryCount.setText(String.valueOf(position + 1));
        // The can_delete value is stored as the row view's tag. That view is the one passed with
        // the Single Press action.
        holder.linearParent.setTag(filteredList.get(position).getCan_delete());

        // Click listeners are set again on every bind and capture this bind's position. Actions
        // map to codes: Add To Schedule 1, Call 2, Send SMS 3, Transfer To 4, Single Press 5,
        // Extra Action 6.
        holder.imgAddToSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preventDoubleClick is applied to both the tapped icon and the whole row
                // container before the listener runs.
                Utils.preventDoubleClick(holder.imgAddToSchedule);
                Utils.preventDoubleClick(holder.linearParent);
                listener.ItemClick(position, "Add To Schedule", holder.imgAddToSchedule, 1);


            }
        });
        holder.imgCall.setOnClickListener(view -> {
            Utils.preventDoubleClick(holder.imgCall);
            Utils.preventDoubleClick(holder.linearParent);

            listener.ItemClick(position, "Call", holder.imgCall, 2);

        });

        holder.imgSendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(holder.imgSendSMS);
                Utils.preventDoubleClick(holder.linearParent);

                listener.ItemClick(position, "Send SMS", holder.imgSendSMS, 3);

            }
        });


        holder.imgTransferTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(holder.imgTransferTo);
                Utils.preventDoubleClick(holder.linearParent);

                listener.ItemClick(position, "Transfer To", holder.imgTransferTo, 4);

            }
        });

        holder.linearParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(holder.linearParent);
                listener.ItemClick(position, "Single Press", holder.linearParent, 5);

            }
        });

        // The extra action icon is hidden when assign, edit and delete are all 0. It is also
        // hidden for type 6 even when a permission is set: can_edit 1 with type 6 still hides it.
        if (filteredList.get(position).getCan_assign() == 0 && filteredList.get(position).getCan_edit() == 0 && filteredList.get(position).getCan_delete() == 0) {
            holder.imgExtraAction.setVisibility(View.GONE);
        } else {
            if (filteredList.get(position).getInquiry_type() == 6) {
                holder.imgExtraAction.setVisibility(View.GONE);
            } else {
                holder.imgExtraAction.setVisibility(View.VISIBLE);

            }

        }


        // Unlike the other action buttons, this one calls the listener without preventDoubleClick.
        holder.imgExtraAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.ItemClick(position, "Extra Action", holder.imgExtraAction, 6);

            }
        });

        // For type 6, the confirm-admission container replaces the transfer icon. Every other type
        // shows transfer and hides the container.
        if (filteredList.get(position).getInquiry_type() == 6) {
            holder.linearConfirmAdmissionContainer.setVisibility(View.VISIBLE);
            holder.imgTransferTo.setVisibility(View.GONE);
        } else {
            holder.linearConfirmAdmissionContainer.setVisibility(View.GONE);
            holder.imgTransferTo.setVisibility(View.VISIBLE);

        }


        // Only type 5 shows the tappable confirm-admission control. Types other than 5 and 6 show
        // neither confirm-admission view.
        if (filteredList.get(position).getInquiry_type() == 5) {
            holder.llForConfirmAdmission.setVisibility(View.VISIBLE);

        } else {
            holder.llForConfirmAdmission.setVisibility(View.GONE);

        }


        holder.llForConfirmAdmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position captured at bind time indexes filteredList when the request is
                // made. The inquiry is taken from the list at that moment and kept for the response.
                callWebserviceForClassList(position);

            }
        });

        /*** Payment Type ***/
        if (filteredList.get(position).getPayment_status_id() == 0) {
            // Payment status 0 and any value other than 1 or 2 hide the label. Status 1 shows
            // "Payment Initiated" and 2 shows "Paid".
            holder.txtPaymentTypeOfForm.setVisibility(View.GONE);
        } else if (filteredList.get(position).getPayment_status_id() == 1) {
            holder.txtPaymentTypeOfForm.setVisibility(View.VISIBLE);
            holder.txtPaymentTypeOfForm.setText("Payment Initiated");
        } else if (filteredList.get(position).getPayment_status_id() == 2) {
            holder.txtPaymentTypeOfForm.setVisibility(View.VISIBLE);
            holder.txtPaymentTypeOfForm.setText("Paid");
        } else {
            holder.txtPaymentTypeOfForm.setVisibility(View.GONE);
        }

        // This field is reassigned on every bind. A dialog built later receives whichever instance
        // was assigned last.
        myDialogCloseListener = new MyDialogCloseListener() {
            @Override
            public void handleDialogClose(DialogInterface dialog) {

            }

            @Override
            public void clickDialogClose(Button btn) {

            }
        };

        ChangeColor color = new ChangeColor();

        // The strip colour is derived from the row position, not from the inquiry. The same
        // inquiry can get a different colour after filtering moves it.
        int bgcolor = color.getDarkColorsList(context, position, true);

        holder.lyBgLine.setBackgroundColor(bgcolor);
    }

    /**
     * Resolves the position to its inquiry before any network work. The response handler and any
     * token retry then use that inquiry even if filteredList changes meanwhile.
     */
    private void callWebserviceForClassList(final int pos) {
        callWebserviceForClassList(filteredList.get(pos));
    }

    private void callWebserviceForClassList(final InquiryListModel.InquiryBean bean) {
        // Without a connection the method returns with no request, no dialog and no message.
        if (!CommonUtil.isInternetAvailabel(context)) {

            return;
        }

        // Institute, department and user ids come from CommonUtils.GetData. Year and standard come
        // from the tapped inquiry.
        ApiController.getAPIInterface().
                getInquiryClassSubjectList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getDepartmentId(), bean.getYear_id(), bean.getStandard_id(), CommonUtils.GetData.getInstituteUserId()).
                enqueue(new Callback<InquiryClassSubjectListModel>() {
                    @Override
                    public void onResponse(Call<InquiryClassSubjectListModel> call, Response<InquiryClassSubjectListModel> response) {

                        // A null body ends handling silently; no toast or dialog is shown.
                        if (response.body() == null) {
                            return;
                        }

                        mClassRoomListModel = response.body();
                        mAllClassesListData.clear();
                        // Status 0 only shows the server's message.
                        if (mClassRoomListModel.getStatus() == 0) {
                            CommonUtils.showToast(mClassRoomListModel.getMsg());
                        } else {
                            // Any nonzero status is first checked as a token status. Only a status
                            // that is neither 0 nor a token status opens the dialog.
                            if (Constant.checkJwtTokenStatus(mClassRoomListModel.getStatus())) {
                                // Refresh the token, then retry the request
                                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                // After the token is refreshed, the whole request is repeated for
                                // the same inquiry, so the dialog opens only from the retried
                                // response.
                                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceForClassList(bean), mClassRoomListModel.getStatus());
                            } else {

                                // A new dialog is created per successful response. It gets the
                                // student's name, mobile number, standard, random number and year
                                // from the inquiry before it is shown.
                                confirmAdmissionDialogue = new ConfirmAdmissionDialogue(context, myDialogCloseListener, onRefreshListFromConfirm);
                                confirmAdmissionDialogue.setDataForConfirm(bean.getStudent_name(), bean.getStudent_mobile_no(), bean.getStandard_id(), bean.getRandom_number(), bean.getYear_id());
                                // The window background is set to a transparent drawable before
                                // show.
                                confirmAdmissionDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                confirmAdmissionDialogue.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryClassSubjectListModel> call, Throwable t) {

                        // Network and conversion failures are handed to the shared failure
                        // routine; no dialog is opened.
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }


    @Override
    public int getItemCount() {
        // A null filteredList reports zero rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Looks up the row's child views once per inflated layout so binding only sets values and
     * listeners.
     */
    public class InquiryRowHolder extends RecyclerView.ViewHolder {

        private TextView txtAssignedto, txtStudentName, txtStudentNumber, txtCreatedBy, txtDateCreated, txtInquiryCount;

        private ImageView imgAddToSchedule, imgSendSMS, imgExtraAction, imgCall, imgTransferTo;

        private CardView cardInquiryList;

        private LinearLayout linearParent, linearConfirmAdmissionContainer, llForConfirmAdmission;

        private TextView txtPaymentTypeOfForm;

        private View lyBgLine;


        public InquiryRowHolder(@NonNull View itemView) {
            super(itemView);

            txtStudentName = itemView.findViewById(R.id.txtStudentName);
            txtStudentNumber = itemView.findViewById(R.id.txtStudentNumber);
            txtCreatedBy = itemView.findViewById(R.id.txtCreatedBy);
            txtInquiryCount = itemView.findViewById(R.id.txtInquiryCount);
            txtDateCreated = itemView.findViewById(R.id.txtDateCreated);

            imgAddToSchedule = itemView.findViewById(R.id.imgAddToSchedule);
            imgSendSMS = itemView.findViewById(R.id.imgSendSMS);
            imgExtraAction = itemView.findViewById(R.id.imgExtraAction);
            imgCall = itemView.findViewById(R.id.imgCall);
            imgTransferTo = itemView.findViewById(R.id.imgTransferTo);

            cardInquiryList = itemView.findViewById(R.id.cardInquiryList);
            linearParent = itemView.findViewById(R.id.linearParent);

            linearConfirmAdmissionContainer = itemView.findViewById(R.id.linearConfirmAdmissionContainer);
            llForConfirmAdmission = itemView.findViewById(R.id.llForConfirmAdmission);
            lyBgLine = itemView.findViewById(R.id.lyBgLine);
            txtPaymentTypeOfForm = itemView.findViewById(R.id.txtPaymentTypeOfForm);

        }
    }

    /**
     * Builds the filtered rows in a separate list and copies them into filteredList in
     * publishResults. The adapter is passed in so publishResults can refresh it.
     */
    public class CustomFilter extends Filter {

        /**
         * Kept so publishResults can call notifyDataSetChanged after refilling the list.
         */
        private InquiryListAdapter mAdapter;

        private CustomFilter(InquiryListAdapter adapter) {
            super();
            mAdapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // performFiltering runs on the Filter's background thread, so it fills a new list and
            // leaves filteredList, which the adapter binds from on the main thread, untouched.
            final ArrayList<InquiryListModel.InquiryBean> newList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint restores every row from the base list, in its original order.
            if (constraint.length() == 0) {
                newList.addAll(inquiryListModelList);
            } else {
                // The pattern is lowercased and trimmed, and each field is compared with
                // startsWith. A constraint of " ab " matches a student name "Abel" but not "Gabe".
                final String filterPattern = constraint.toString().toLowerCase().trim();

                for (final InquiryListModel.InquiryBean mWord : inquiryListModelList) {
                    // A bean matching several fields is still added once, because the checks are
                    // joined with OR. Source order is kept.
                    if (mWord.getParent_name().toLowerCase().startsWith(filterPattern) || mWord.getStudent_name().toLowerCase().startsWith(filterPattern) || mWord.getInquiry_type_name().toLowerCase().startsWith(filterPattern)) {
                        newList.add(mWord);
                    }
                }
            }

            System.out.println("Count Number " + newList.size());
            // results.values refers to the new list, which publishResults copies into
            // filteredList on the main thread before telling the adapter to redraw.
            results.values = newList;
            results.count = newList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling in place keeps the list object shared with the caller and
            // with getInquiryFilteredList.
            filteredList.clear();
            filteredList.addAll((ArrayList<InquiryListModel.InquiryBean>) results.values);
            // A full refresh rebinds every row, so the positions captured in click listeners match
            // the new list.
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Callback type given to ConfirmAdmissionDialogue, with one method taking the dialog and one
     * taking a button.
     */
    public interface MyDialogCloseListener {
        void handleDialogClose(DialogInterface dialog);
        void clickDialogClose(Button btn);
    }
}
