/*
 * Shows an editable list of overtime timing rows, each with a from time, to time, total hours,
 * reason and description. Every edit is written straight into the list given to the constructor,
 * which getLatestArrayList hands back. onBindViewHolder delegates to the holder's bindView, which
 * fills the row from its model and wires its taps: time fields open a wheel time picker, the
 * reason field opens a bottom sheet of reasons, and remove deletes the row. Picker and sheet
 * callbacks update the model at the row's position and then redraw that row. Picking a from time
 * clears the to time and total, so the to time has to be picked afterwards.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.model.AddOverTimeTimingsModel;
import com.dordazo.model.OnDutyDataModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CustomAddTimingsAdapter extends RecyclerView.Adapter<CustomAddTimingsAdapter.CustomViewHolder> {

    /**
     * Declared as an inner, non-static class so it can read the adapter's list, listener and
     * dialog methods directly.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewStarter)
        View viewStarter;
        @BindView(R.id.txtFromTime)
        TextView txtFromTime;
        @BindView(R.id.txtToTime)
        TextView txtToTime;
        @BindView(R.id.txtTotalHoursData)
        TextView txtTotalHoursData;
        @BindView(R.id.linearTiming)
        LinearLayout linearTiming;
        @BindView(R.id.txtSelectReason)
        TextView txtSelectReason;
        @BindView(R.id.linearReason)
        LinearLayout linearReason;
        @BindView(R.id.etDescription)
        EditText etDescription;
        @BindView(R.id.llDescription)
        LinearLayout llDescription;
        @BindView(R.id.fmMainContainer)
        FrameLayout fmMainContainer;
        @BindView(R.id.txtRemove)
        TextView txtRemove;
        /**
         * Remembers the watcher attached to etDescription so the next bind of this recycled view
         * can detach it first.
         */
        private TextWatcher descriptionWatcher;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets text and every listener on each call, because a recycled holder still carries
         * whatever the previous row set.
         */
        public void bindView(int position) {
            AddOverTimeTimingsModel model = arrayListTimings.get(position);

            // Remove is hidden only when the list holds exactly one row, so at least one timing
            // row always stays; with two rows, both rows show it.
            if (position == 0 && arrayListTimings.size() == 1) {
                txtRemove.setVisibility(View.GONE);
            } else {
                txtRemove.setVisibility(View.VISIBLE);
            }

            // Hands the whole model to classListener; until setCommonListener is called, row taps
            // do nothing.
            itemView.setOnClickListener(v -> {
                if (classListener != null) {
                    classListener.onItemClick(model);
                }
            });

            txtFromTime.setText(model.getFrom_time());
            txtToTime.setText(model.getTo_time());
            txtTotalHoursData.setText(model.getOvertime_total_time());
            txtSelectReason.setText(model.getReason());

            txtSelectReason.setOnClickListener(v -> displayReasonBottomSheetDialog(position));
            txtFromTime.setOnClickListener(v -> displayTimeChooserDialog(true, position));
            txtToTime.setOnClickListener(v -> displayTimeChooserDialog(false, position));
            // Deletes by the position captured at bind time, then redraws the whole list so the
            // remaining rows rebind with their new positions.
            txtRemove.setOnClickListener(v -> {
                arrayListTimings.remove(position);
                notifyDataSetChanged();
            });

            // The previous watcher is removed before the row's text is shown, so a recycled view
            // writes only to the row it is currently bound to.
            if (descriptionWatcher != null) {
                etDescription.removeTextChangedListener(descriptionWatcher);
            }
            // Runs while no watcher is attached, so loading the stored description does not write
            // it back into the model.
            etDescription.setText(model.getDescription());
            descriptionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Writes to the model bound to this view on every keystroke.
                    model.setDescription(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            etDescription.addTextChangedListener(descriptionWatcher);


        }
    }

    /**
     * Held by reference, not copied, so picks, description edits and removals all change the
     * caller's list.
     */
    private ArrayList<AddOverTimeTimingsModel> arrayListTimings;
    private Context mContext;
    private CommonListener classListener;
    /**
     * Reason choices offered in the bottom sheet; the field is package-private.
     */
    ArrayList<OnDutyDataModel.DataBean.ReasonMasterBean> arrayReasonList;

    public CustomAddTimingsAdapter(Context mContext, ArrayList<AddOverTimeTimingsModel> arrayListTimings, ArrayList<OnDutyDataModel.DataBean.ReasonMasterBean> arrayReasonList) {
        this.arrayListTimings = arrayListTimings;
        this.arrayReasonList = arrayReasonList;
        this.mContext = mContext;
    }

    public void setCommonListener(CommonListener listener) {
        this.classListener = listener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_add_time_overtime, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return arrayListTimings.size();
    }


    /**
     * Returns the same list instance the adapter edits, not a snapshot.
     */
    public ArrayList<AddOverTimeTimingsModel> getLatestArrayList() {
        return arrayListTimings;
    }


    /**
     * Opens an hours-and-minutes picker for the from time (flgFromTime true) or the to time of the
     * row at position. For a to time, the row's stored start millis becomes both the picker's
     * starting value and its lower bound, so the to time cannot precede the from time. For a from
     * time, previousTime stays 0 and the lower bound is epoch zero. The upper bound is always the
     * current moment.
     */
    private void displayTimeChooserDialog(boolean flgFromTime, int position) {
        long previousTime = 0;
        if (!flgFromTime) {
            // An empty from time string means no start has been chosen; a toast asks for it and no
            // dialog opens.
            if (arrayListTimings.get(position).getFrom_time().length() == 0) {
                CommonUtils.showToast("Please select start time first!");
                return;
            }
            previousTime = arrayListTimings.get(position).getStartTimeInMilliSecond();
        }

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(millseconds);

                    // Two renderings of the same instant: 12-hour with AM/PM for display, e.g.
                    // 14:05 becomes "02:05 PM", and 24-hour "14:05" kept for the difference
                    // calculation.
                    String time = new SimpleDateFormat("hh:mm a").format(c.getTime());
                    String timeFormat = new SimpleDateFormat("HH:mm").format(c.getTime());

                    if (flgFromTime) {
                        arrayListTimings.get(position).setFrom_time(time);
                        arrayListTimings.get(position).setFrom_time_format(timeFormat);
                        arrayListTimings.get(position).setStartTimeInMilliSecond(millseconds);

                        // On changing from hour. reset to hour
                        arrayListTimings.get(position).setTo_time("");
                        arrayListTimings.get(position).setTo_time_format("");
                        arrayListTimings.get(position).setOvertime_total_time("");
                    } else {
                        arrayListTimings.get(position).setTo_time(time);
                        arrayListTimings.get(position).setTo_time_format(timeFormat);
                        arrayListTimings.get(position).setToTimeInMilliSecond(millseconds);

                        // The total comes from CommonUtils.getTimeDifference on the two 24-hour
                        // strings, not from the stored millisecond values.
                        arrayListTimings.get(position).setOvertime_total_time(CommonUtils.getTimeDifference(arrayListTimings.get(position).getFrom_time_format(), arrayListTimings.get(position).getTo_time_format()));
                    }

                    // Only this row redraws, and bindView then shows the updated text.
                    notifyItemChanged(position);
                })
                .setCancelStringId(MyApplication.getAppContext().getString(R.string.cancel))
                .setSureStringId(MyApplication.getAppContext().getString(R.string.ok))
                .setTitleStringId(MyApplication.getAppContext().getString(R.string.select_time))
                .setYearText(" Y")
                .setMonthText(" M")
                .setDayText(" D")
                .setHourText(" H")
                .setMinuteText(" M")
                .setCyclic(true)
                .setType(Type.HOURS_MINS)
                .setCurrentMillseconds(previousTime)
                .setThemeColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(previousTime)
                .build();
        // The cast requires mContext to be a ParentAppCompatActivity; built with any other
        // Context, this throws ClassCastException.
        mDialogAll.show(((ParentAppCompatActivity) mContext).getSupportFragmentManager(), "all");
    }

    /**
     * Shows arrayReasonList in a bottom sheet with the row's current reason id passed along, and
     * stores the picked reason's name and id on the row at position.
     */
    private void displayReasonBottomSheetDialog(final int position) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        View sheetView = LayoutInflater.from(mContext).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);

        TextView tvBottomSheetTitle = sheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = sheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(mContext.getString(R.string.selectReason));
        CustomReasonAdapter mCustomReasonAdapter;
        // A null reason id and an empty one are both passed to CustomReasonAdapter as "".
        if (arrayListTimings.get(position).getReasonID() != null && !arrayListTimings.get(position).getReasonID().equalsIgnoreCase("")) {
            mCustomReasonAdapter = new CustomReasonAdapter(arrayReasonList, arrayListTimings.get(position).getReasonID());
        } else {
            mCustomReasonAdapter = new CustomReasonAdapter(arrayReasonList, "");
        }


        mCustomReasonAdapter.setCommonListener(genericModel -> {
            // Only a ReasonMasterBean updates the row; any other object still redraws the row and
            // closes the sheet.
            if (genericModel instanceof OnDutyDataModel.DataBean.ReasonMasterBean) {
                arrayListTimings.get(position).setReason(((OnDutyDataModel.DataBean.ReasonMasterBean) genericModel).getReason_name());
                // Appending "" stores the id as a string, e.g. id 7 becomes "7", which is what the
                // check above compares against.
                arrayListTimings.get(position).setReasonID(((OnDutyDataModel.DataBean.ReasonMasterBean) genericModel).getReason_id() + "");
            }

            notifyItemChanged(position);
            mBottomSheetDialog.dismiss();
        });

        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mContext));
        rvBottomSheetList.setAdapter(mCustomReasonAdapter);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

}
