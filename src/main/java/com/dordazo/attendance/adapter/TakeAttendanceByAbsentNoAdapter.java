/*
 * Shows one row per class for attendance, switching between an entry row and a summary row by each
 * class's status. The adapter keeps two lists: allClasses holds every class, and classList holds
 * what is shown, which the filter replaces with the classes whose names match. Entry rows turn
 * roll numbers typed into a field into chips backed by the class's tag list, then after a confirm
 * dialog hand the class and that list to the listener. Summary rows show counts, who filled the
 * attendance and when, and report taps to the same listener.
 */
package com.dordazo.attendance.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.attendance.adapterinterface.TakeByAbsentNoListener;
import com.dordazo.attendance.model.ClasswiseAttendanceModel.ClassWiseDataModel;
import com.dordazo.hostel.viewUi.RoundProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakeAttendanceByAbsentNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = "TakeAttendanceByAbsentNoAdapter";
    /**
     * Rows currently shown and read by position in every bindView; after an empty filter this
     * becomes the very same list object as allClasses.
     */
    private ArrayList<ClassWiseDataModel> classList = new ArrayList<>();
    /**
     * Unfiltered source searched by the filter; the constructor fills both lists as separate
     * copies of its input.
     */
    private ArrayList<ClassWiseDataModel> allClasses = new ArrayList<>();
    private TakeByAbsentNoListener takeByAbsentNoListener;
    private Activity mActivity;

    public TakeAttendanceByAbsentNoAdapter(Activity activity, ArrayList<ClassWiseDataModel> classes) {
        this.mActivity = activity;

        allClasses.clear();
        this.allClasses.addAll(classes);

        this.classList.clear();
        this.classList.addAll(classes);
    }

    /**
     * Appends to the displayed rows and to the unfiltered list, so a later filter finds these rows.
     */
    public void setAllData(ArrayList<ClassWiseDataModel> classes) {
        // Once an empty filter has made both fields refer to one list, adding to classList already
        // adds to allClasses; this check keeps the rows from being added twice.
        if (this.allClasses != this.classList) {
            this.allClasses.addAll(classes);
        }
        this.classList.addAll(classes);
    }

    /**
     * The listener may stay unset; both click paths check it for null before calling it.
     */
    public void setAttendanceModuleListener(TakeByAbsentNoListener takeByAbsentNoListener) {
        this.takeByAbsentNoListener = takeByAbsentNoListener;
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int VIEW_TYPE_TAKE_ATTENDANCE = 0;
    private int VIEW_TYPE_ATTENDANCE = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Status 1 classes get the read-only summary layout; every other view type gets the entry
        // layout.
        if (viewType == VIEW_TYPE_ATTENDANCE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.attendance_show_take_by_absent, parent, false);
            viewHolder = new TakeAttendanceDisplayViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.classwise_take_attendance_by_absent_item, parent, false);
            viewHolder = new TakeAttendanceViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Any status other than 1, such as 0, is treated as attendance not yet taken.
        if (classList.get(position).getStatus() == 1) {
            return VIEW_TYPE_ATTENDANCE;
        }

        return VIEW_TYPE_TAKE_ATTENDANCE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch is on the holder's class; each bindView reads classList at the given position.
        if (holder instanceof TakeAttendanceDisplayViewHolder) {
            ((TakeAttendanceDisplayViewHolder) holder).bindView(position);
        } else if (holder instanceof TakeAttendanceViewHolder) {
            ((TakeAttendanceViewHolder) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The constraint must be non-null, since it is converted with toString.
                String charString = constraint.toString();

                List<ClassWiseDataModel> filteredList = new ArrayList<>();

                // An empty query hands back allClasses itself, not a copy, so after publishing,
                // classList and allClasses are one list.
                if (charString.equalsIgnoreCase("")) {
                    filteredList = allClasses;
                } else {
                    for (ClassWiseDataModel attendanceClassData : allClasses) {

                        // Case-insensitive substring match on the class name, e.g. the query "10a"
                        // keeps "Class 10A" but drops "Class 9".
                        if (attendanceClassData.getClassName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(attendanceClassData);
                        }

                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list wholesale and redraws every row; the cast holds because
                // performFiltering stores either allClasses or a new ArrayList.
                classList = (ArrayList<ClassWiseDataModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Entry row: the class name, a text field for roll numbers, chips for numbers already entered
     * and an upload icon that submits them.
     */
    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQrAttendance)
        TextView tvQrAttendance;
        @BindView(R.id.tagEditTextAbsentNo)
        AppCompatEditText tagEditTextAbsentNo;
        @BindView(R.id.tag_group)
        ChipGroup tagGroup;
        @BindView(R.id.ivUpload)
        ImageView ivUpload;
        private String edtAllowCharacters = ",0123456789 ";
        /**
         * Either a trailing space or a trailing comma marks the end of one roll number in the
         * field.
         */
        private String separator = " ";
        private String comma = ",";

        public TakeAttendanceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            final ClassWiseDataModel classWiseDataModel = classList.get(position);
            Logger.i(TAG, "bindView: [" + position + "]" + classList.get(position).toString());
            tvQrAttendance.setText(classWiseDataModel.getClassName());
            // The row position is stored as the field's tag so the text listener can find its
            // class in classList later.
            tagEditTextAbsentNo.setTag(position);

            // Make sure the class has a tag list so the chips, the typed numbers and the submit
            // call all share one list object.
            if (classList.get(position).getTagList() != null) {
                setCustomTag(tagGroup, classList.get(position).getTagList());
            } else {
                classList.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).setTagList(new ArrayList<String>());
                setCustomTag(tagGroup, classList.get(position).getTagList());
            }

            // The listener commits a number to the tag list once the entry ends with a separator,
            // then clears the field and rebinds the row so the chips are redrawn.
            tagEditTextAbsentNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field with setText fires this callback again with empty text;
                    // this length check makes that second call do nothing.
                    if (tagEditTextAbsentNo.getText().toString().length() > 0) {
                        Logger.i(TAG, "afterTextChanged: " + tagEditTextAbsentNo.getTag().toString());
                        String tagString = String.valueOf(s);
                        if (tagString.endsWith(separator) || tagString.endsWith(comma)) {
                            // Text such as " 12" or "," begins with a separator, so it is
                            // discarded with a warning instead of being stored.
                            if (tagString.startsWith(separator) || tagString.startsWith(comma)) {
                                tagEditTextAbsentNo.setText("");
                                Toast.makeText(itemView.getContext(), "Start with space and comma not valid.", Toast.LENGTH_LONG).show();
                            } else {
                                // Worked example: "12," becomes "12" here, while "12 " keeps its
                                // space until the trim below, so both end up storing "12".
                                if (tagString.endsWith(comma)) {
                                    tagString = tagString.substring(0, tagString.length() - 1);
                                }

                                // The position is re-read from the field's tag on each event
                                // instead of using the bound position, so the change goes to the
                                // row this field was last bound to.
                                if (classList.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList() == null) {
                                    classList.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).setTagList(new ArrayList<String>());
                                    classList.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList().add(tagString.replaceAll(",", "").trim());
                                    tagEditTextAbsentNo.setText("");
                                    // notifyItemChanged rebinds this row, which rebuilds its chips
                                    // from the updated list.
                                    notifyItemChanged(Integer.parseInt(tagEditTextAbsentNo.getTag().toString()));
                                } else if (!getWebsiteName(classList.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList(), tagString.trim())) {
                                    classList.get(Integer.parseInt(tagEditTextAbsentNo.getTag().toString())).getTagList().add(tagString.replaceAll(",", "").trim());
                                    tagEditTextAbsentNo.setText("");
                                    notifyItemChanged(Integer.parseInt(tagEditTextAbsentNo.getTag().toString()));
                                } else {
                                    tagEditTextAbsentNo.setText("");
                                    Toast.makeText(itemView.getContext(), "This roll number already added.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
            });

            // Submission goes through a confirm dialog that back or outside taps cannot dismiss;
            // only OK reaches the listener.
            ivUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
                    alertDialogBuilder.setMessage("Are You Sure Want To Submit Attendance?");
                    alertDialogBuilder.setTitle("Attendance");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            if (takeByAbsentNoListener != null) {
                                // Passes the class captured at bind time together with the tag
                                // list at position, which is the list the chips edit.
                                takeByAbsentNoListener.onItemClick(classWiseDataModel, classList.get(position).getTagList());
                            }
                        }
                    });
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });

                    alertDialogBuilder.create();
                    alertDialogBuilder.show();
                }
            });
        }

        // Returns true if the list already contains the given value.
        public boolean getWebsiteName(List<String> arrayList, String website_name) {
            if (arrayList != null) {
                for (String temp : arrayList) {
                    if (temp.equals(website_name)) {
                        return true;
                    }
                }
            }

            return false;
        }

        private void setCustomTag(ChipGroup chipGroup, final List<String> tagList) {
            // With no list, the chips already in the group are left as they are.
            if (tagList == null) {
                return;
            }

            Logger.i(TAG, "setTag: " + tagList.toString());
            // Cleared first because holders are reused and would otherwise keep chips from a
            // previous row.
            chipGroup.removeAllViews();
            for (int i = 0; i < tagList.size(); i++) {
                final String tagName = tagList.get(i);
                Chip chip = new Chip(new ContextThemeWrapper(itemView.getContext(), R.style.ChipStyle));
                // 5dp converted to pixels for the current screen, e.g. 10px at a density of 2.0.
                int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, itemView.getContext()
                        .getResources().getDisplayMetrics());
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                chip.setText(tagName);
                chip.setCloseIconResource(R.drawable.ic_action_navigation_close);
                chip.setCloseIconEnabled(true);
                // Closing a chip removes its value from the same list the model holds, so a later
                // submit leaves it out; the group view is updated directly without a rebind.
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagList.remove(tagName);
                        chipGroup.removeView(chip);
                    }
                });

                chipGroup.addView(chip);
            }
        }
    }

    /**
     * Summary row for a class whose attendance is already taken: its name, present over total, who
     * filled it, the fill time and a progress ring.
     */
    public class TakeAttendanceDisplayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQrAttendance)
        TextView tvQrAttendance;
        @BindView(R.id.tvTotalAbsentPresent)
        TextView tvTotalAbsentPresent;
        @BindView(R.id.tvFilledBy)
        TextView tvFilledBy;
        @BindView(R.id.tvFilledTime)
        TextView tvFilledTime;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;

        public TakeAttendanceDisplayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            final ClassWiseDataModel classWiseDataModel = classList.get(position);
            tvQrAttendance.setText(classWiseDataModel.getClassName());

            // A missing or empty time shows a dash.
            if (classWiseDataModel.getSub_data().getAttendanceTime() != null && !classWiseDataModel.getSub_data().getAttendanceTime().equalsIgnoreCase("")) {
                // Converts a 24-hour time to 12-hour with a marker, e.g. "14:05:00" shows as
                // "02:05:PM"; unparseable text falls back to a dash.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm:a");

                try {
                    Date dt = sdf.parse(classWiseDataModel.getSub_data().getAttendanceTime());
                    tvFilledTime.setText("Filled Time: " + sdfs.format(dt));
                } catch (ParseException e) {
                    e.printStackTrace();
                    tvFilledTime.setText("Filled Time: " + "-");
                }
            } else {
                tvFilledTime.setText("Filled Time: " + "-");
            }

            // With zero present the ring is hidden; otherwise its maximum counts present plus
            // absent only, e.g. 18 present and 2 absent fills 18 of 20.
            if (classWiseDataModel.getSub_data().getTotalPresent() != 0) {
                roundProgressBar.setVisibility(View.VISIBLE);
                int total = classWiseDataModel.getSub_data().getTotalPresent() + classWiseDataModel.getSub_data().getTotalAbsent();
                roundProgressBar.setMax(total);
                roundProgressBar.setProgress(classWiseDataModel.getSub_data().getTotalPresent());
            } else {
                roundProgressBar.setVisibility(View.GONE);
            }

            tvFilledBy.setText("Filled by: " + classWiseDataModel.getSub_data().getTakenBy());

            // The text total also adds leave, so 18 present, 2 absent and 1 on leave reads
            // "18/21", unlike the ring's 20.
            tvTotalAbsentPresent.setText((classWiseDataModel.getSub_data().getTotalPresent()) + "/" +
                    (classWiseDataModel.getSub_data().getTotalPresent() + classWiseDataModel.getSub_data().getTotalAbsent()
                            + classWiseDataModel.getSub_data().getTotalLeave()));

            // Tapping the row passes the class's info object to the listener so that attendance
            // can be viewed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (takeByAbsentNoListener != null) {
                        takeByAbsentNoListener.onViewAttendance(classWiseDataModel.getInfo());
                    }
                }
            });
        }
    }
}
