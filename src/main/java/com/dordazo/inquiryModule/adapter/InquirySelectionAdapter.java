/*
 * Shows one of four selectable lists (institutes, years, standards or inquiry form types) and
 * highlights the row whose id or key matches a stored selected value. The constructor fixes the
 * list kind for good. The caller fills the matching list through its get...Data method, which also
 * sets the selection and redraws. Binding, counting and click handling all branch on the same
 * isFor value, so only the list for that kind is ever read. A tap stores the tapped row's id or
 * key as the new selection, hands the item and its position to that kind's listener, and redraws
 * so the highlight moves.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.databinding.LayoutSelectionListItemBinding;
import com.dordazo.model.InquiryFilterDataModel;
import com.dordazo.model.InquiryFilterDataModel.InstituteDetailsBean;
import com.dordazo.model.InquiryFilterDataModel.StandardsBean;
import com.dordazo.model.InquiryFilterDataModel.YearsBean;

import java.util.ArrayList;

public class InquirySelectionAdapter extends RecyclerView.Adapter<InquirySelectionAdapter.ViewHolder> {
    private Context context;
    /**
     * Set only by the constructor. getItemCount, bind and the click handler all branch on it, and
     * any value outside 0 to 3 makes getItemCount return 0.
     */
    private int isFor = -1;//0:institute type,1: year type,2:standard type,3:inquiry type
    private ArrayList<InstituteDetailsBean> instituteList = new ArrayList<>();
    private ArrayList<StandardsBean> standardList = new ArrayList<>();
    private ArrayList<YearsBean> yearList = new ArrayList<>();
    private ArrayList<InquiryFilterDataModel.InquiryFormType> inquiryFormType = new ArrayList<>();

    /**
     * Kept as a string so one field can be compared with integer ids and inquiry keys alike. Rows
     * compare String.valueOf of their id or key with it, ignoring case.
     */
    private String selectedValue = "";
    /**
     * Only the listener for the current isFor is ever invoked; the other three are never touched
     * in that mode.
     */
    private final PassData<InstituteDetailsBean> mInstituteListener;
    private final PassData<YearsBean> mYearListener;
    private final PassData<StandardsBean> mStandardListener;
    private final PassData<InquiryFilterDataModel.InquiryFormType> mInquiryTypeListener;

    /**
     * Despite the get prefix, this replaces the institute list with the caller's list, keeping the
     * reference rather than copying it, sets the selection and redraws all rows. The data only
     * appears when isFor is 0.
     */
    public void getInstituteData(ArrayList<InstituteDetailsBean> list, String selectedValue) {
        this.instituteList = list;
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    /**
     * Same contract as getInstituteData, for isFor 1.
     */
    public void getYearData(ArrayList<YearsBean> list, String selectedValue) {
        this.yearList = list;
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    /**
     * Same contract as getInstituteData, for isFor 2.
     */
    public void getStandardData(ArrayList<StandardsBean> list, String selectedValue) {
        this.standardList = list;
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    /**
     * Same contract as getInstituteData, for isFor 3; selection is matched against each item's
     * key.
     */
    public void getInquiryTypeData(ArrayList<InquiryFilterDataModel.InquiryFormType> list, String selectedValue) {
        this.inquiryFormType = list;
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    /**
     * All lists start empty, so no rows appear until the setter for this isFor is called.
     */
    public InquirySelectionAdapter(int isFor, PassData<InstituteDetailsBean> mInstituteListener,
                                   PassData<YearsBean> mYearListener, PassData<StandardsBean> mStandardListener, PassData<InquiryFilterDataModel.InquiryFormType> mInquiryTypeListener) {
        this.isFor = isFor;
        this.mInstituteListener = mInstituteListener;
        this.mYearListener = mYearListener;
        this.mStandardListener = mStandardListener;
        this.mInquiryTypeListener = mInquiryTypeListener;
    }

    /**
     * Receives the tapped item and its adapter position at the moment of the tap.
     */
    public interface PassData<T> {
        void passData(T data, int itemPos);
    }

    @NonNull
    @Override
    public InquirySelectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // bind needs a context to resolve the highlight colours, and RecyclerView always creates a
        // holder before binding one, so the field is set in time.
        context = parent.getContext();
        LayoutSelectionListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_selection_list_item,
                parent, false);
        return new ViewHolder(mBinding);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LayoutSelectionListItemBinding mBinding;

        public ViewHolder(LayoutSelectionListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Looks items up by the current adapter position rather than an index captured earlier.
         * Colour is set first: primaryDark on a match, light_gray otherwise. Example: with
         * selectedValue "12" and a year whose getId gives 12, String.valueOf yields "12", so that
         * row is drawn in primaryDark.
         */
        void bind() {
            if (isFor == 0) {
                if (selectedValue.equalsIgnoreCase(String.valueOf(instituteList.get(getAdapterPosition()).getInstitute_id())))
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.primaryDark));
                else
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            } else if (isFor == 1) {
                if (selectedValue.equalsIgnoreCase(String.valueOf(yearList.get(getAdapterPosition()).getId())))
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.primaryDark));
                else
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            } else if (isFor == 2) {
                if (selectedValue.equalsIgnoreCase(String.valueOf(standardList.get(getAdapterPosition()).getId())))
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.primaryDark));
                else
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            } else if (isFor == 3) {
                if (selectedValue.equalsIgnoreCase("" + inquiryFormType.get(getAdapterPosition()).getKey()))
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.primaryDark));
                else
                    mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            } else
                mBinding.tvTitleSelect.setTextColor(ContextCompat.getColor(context, R.color.light_gray));

            // Institutes, years and standards show getName, but inquiry types show getValue, while
            // their getKey is what the selection is matched against.
            switch (isFor) {
                case 0:
                    mBinding.tvTitleSelect.setText(instituteList.get(getAdapterPosition()).getName());
                    break;
                case 1:
                    mBinding.tvTitleSelect.setText(yearList.get(getAdapterPosition()).getName());
                    break;
                case 2:
                    mBinding.tvTitleSelect.setText(standardList.get(getAdapterPosition()).getName());
                    break;
                case 3:
                    mBinding.tvTitleSelect.setText(inquiryFormType.get(getAdapterPosition()).getValue());
                    break;
                default:
                    mBinding.tvTitleSelect.setText("");
                    break;
            }

            // Each bind replaces the row's previous listener. The position is read again at click
            // time, not taken from this bind.
            itemView.setOnClickListener(view -> {
                // A row that is being removed or is not yet laid out reports NO_POSITION (-1), and
                // the list lookups below would then throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                if (isFor == 0) {
                    // The selection is updated here, so the highlight moves without the caller
                    // calling a setter again.
                    selectedValue = "" + instituteList.get(getAdapterPosition()).getInstitute_id();
                    mInstituteListener.passData(instituteList.get(getAdapterPosition()), getAdapterPosition());
                } else if (isFor == 1) {
                    selectedValue = "" + yearList.get(getAdapterPosition()).getId();
                    mYearListener.passData(yearList.get(getAdapterPosition()), getAdapterPosition());
                } else if (isFor == 2) {
                    selectedValue = "" + standardList.get(getAdapterPosition()).getId();
                    mStandardListener.passData(standardList.get(getAdapterPosition()), getAdapterPosition());
                } else if (isFor == 3) {
                    selectedValue = "" + inquiryFormType.get(getAdapterPosition()).getKey();
                    mInquiryTypeListener.passData(inquiryFormType.get(getAdapterPosition()), getAdapterPosition());
                } else {
                    // With an unknown isFor, a tap only clears the selection and calls no
                    // listener.
                    selectedValue = "";
                }
                // Redraws every row, so the previously highlighted row turns light_gray and the
                // tapped one turns primaryDark.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // Only the list for the current isFor is counted; the other lists may hold data but are
        // never shown.
        if (isFor == 0)
            return instituteList.size();
        else if (isFor == 1)
            return yearList.size();
        else if (isFor == 2)
            return standardList.size();
        else if (isFor == 3)
            return inquiryFormType.size();
        else
            return 0;
    }
}
