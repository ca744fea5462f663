/*
 * Fills a RecyclerView with one card per subject of an exam, showing its name, total and passing
 * marks, exam time and exam date. Each card also has a marks button whose label, elevation,
 * visibility and click action depend on the subject's filled and can-fill flags, the exam's status
 * and the current user's role id. The constructor keeps the subject list and the exam bean, and
 * each bind reads the subject at the bound position. Tapping an enabled button starts
 * ExamScheduleFillMarksActivity with the subject bean and the exam's name and id as extras.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleFillMarksActivity;
import com.dordazo.model.ExamSchedulerDataFromExamIdModel;

import java.util.List;

public class ExamScheduleDetailsSubjectListAdapter extends RecyclerView.Adapter<ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder> {
    /**
     * Subjects shown, one per row; getItemCount returns its size, so the rows follow this list.
     */
    private List<ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean> mSubjectBeanList;
    private Activity mContext;
    /**
     * The exam the subjects belong to; its status is read on every bind, and its name and id on
     * every click that opens the marks screen.
     */
    private ExamSchedulerDataFromExamIdModel.DataBean mDataBean;

    public ExamScheduleDetailsSubjectListAdapter(Activity context, List<ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean> subjectBeanList, ExamSchedulerDataFromExamIdModel.DataBean dataBean) {
        mContext = context;
        mSubjectBeanList = subjectBeanList;
        mDataBean = dataBean;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_schedule_exam_details, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, final int position) {
        holder.txtSubjectName.setText(mSubjectBeanList.get(position).getName());


        //check whether this subject's marks have been filled or not
        if (mSubjectBeanList.get(position).getIs_marks_filled() == 1 || mDataBean.getStatus() == 1){
            //marks already filled
            if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")){
                // Users whose role id is "3" or "4" get no marks button at all, whether or not the
                // marks were filled.
                holder.txtFillMarks.setVisibility(View.GONE);
            } else {
                // The filled case applies when the subject's is_marks_filled flag is 1 or the exam
                // status is 1; the label then reads filled and the button loses its elevation, so
                // it looks flat.
                holder.txtFillMarks.setText(mContext.getResources().getString(R.string.filled));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setElevation exists only from Lollipop on, so older versions keep the
                    // default look.
                    holder.txtFillMarks.setElevation(0);
                }
                //determine whether this person is allowed to fill marks for this subject
                if (mSubjectBeanList.get(position).getCan_fill_marks() == 1) {
                    //this subject is allowed
                    //allow for filling marks
                    holder.txtFillMarks.setVisibility(View.VISIBLE);
                    // When the user may fill this subject, the filled button still opens the marks
                    // screen for it.
                    holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the subject again at the position captured when the
                            // row was bound.
                            Intent intent = new Intent(mContext, ExamScheduleFillMarksActivity.class);
                            intent.putExtra("EXAMSCHEDULE_SUBJECTBEAN", mSubjectBeanList.get(position));
                            intent.putExtra("EXAMSCHEDULE_EXAM_NAME",mDataBean.getName());
                            intent.putExtra("EXAMSCHEDULE_EXAM_ID",mDataBean.getExam_id());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Users who may not fill this subject get a short message instead of the marks
                    // screen.
                    holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "You are not authorized to fill marks to this subject.Please contact your admin.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        } else {
            if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")){
                holder.txtFillMarks.setVisibility(View.GONE);
            } else {
                // Not-filled rows start raised at elevation 4 with the not-filled label; the label
                // changes to fill marks only when the user may fill the subject and the exam
                // status is not 0.
                holder.txtFillMarks.setText(mContext.getResources().getString(R.string.notfilled));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtFillMarks.setElevation(4);
                }
                // A status of 0 leaves the label as "not filled" and clears the listener, so a
                // recycled holder does not keep the previous row's listener.
                if (mSubjectBeanList.get(position).getCan_fill_marks() == 1 && mDataBean.getStatus() != 0) {
                    // For example, can_fill_marks 1 with status 2 shows fill marks and opens the
                    // marks screen on click, while the same subject with status 0 keeps the
                    // not-filled label and does nothing on click.
                    holder.txtFillMarks.setText(mContext.getResources().getString(R.string.fill_marks));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtFillMarks.setElevation(4);
                    }
                    //determine whether this person is allowed to fill marks for this subject

                    if (mSubjectBeanList.get(position).getCan_fill_marks() == 1) {
                        //this subject is allowed
                        //allow for filling marks
                        holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ExamScheduleFillMarksActivity.class);
                                intent.putExtra("EXAMSCHEDULE_SUBJECTBEAN", mSubjectBeanList.get(position));
                                intent.putExtra("EXAMSCHEDULE_EXAM_NAME",mDataBean.getName());
                                intent.putExtra("EXAMSCHEDULE_EXAM_ID",mDataBean.getExam_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // Reached when the user may not fill the subject or the status is 0; only a
                    // non-zero status shows the message, so can_fill_marks 0 with status 0 leaves
                    // the button inert.
                    if (mDataBean.getStatus() != 0) {
                        holder.txtFillMarks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(mContext, "You are not authorized to fill marks to this subject.Please contact your admin.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        holder.txtFillMarks.setOnClickListener(null);
                    }
                }
            }
        }

        // Total and required marks are shown as text; the txtTotal and txtPassing labels are left
        // as the layout sets them.
        holder.txtTotalMarks.setText(String.valueOf(mSubjectBeanList.get(position).getTotal_marks()));
        holder.txtPassingMarks.setText(String.valueOf(mSubjectBeanList.get(position).getRequired_marks()));

        //time setup
        String []mTime = mSubjectBeanList.get(position).getExam_time().split("\\s+");
        // exam_time must hold at least two whitespace-separated tokens, or indexing the split
        // array throws; for example "10:30 AM" splits into "10:30" for txtTime and "AM" for
        // txtTimeMode.
        String timeValue = mTime[0];
        String timeMode = mTime[1];
        holder.txtTime.setText(timeValue);
        holder.txtTimeMode.setText(timeMode);

        //Date Setup
        String []examDate = mSubjectBeanList.get(position).getExam_date().split("\\s+");
        // exam_date must hold at least three whitespace-separated tokens: the first is shown as
        // the day, and the second and third are joined with one space into the month-year label;
        // any further tokens are ignored.
        String dayOfMonth = examDate[0];
        String monthString = examDate[1];
        String year = examDate[2];
        holder.txtDate.setText(dayOfMonth);
        String monthYear = monthString + " " + year;
        holder.txtMonthYear.setText(monthYear);
    }

    @Override
    public int getItemCount() {
        return mSubjectBeanList.size();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor, so each id
     * must exist in the row layout.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubjectName)
        TextView txtSubjectName;
        @BindView(R.id.txtFillMarks)
        TextView txtFillMarks;
        @BindView(R.id.txtTotalMarks)
        TextView txtTotalMarks;
        @BindView(R.id.txtTotal)
        TextView txtTotal;
        @BindView(R.id.txtPassingMarks)
        TextView txtPassingMarks;
        @BindView(R.id.txtPassing)
        TextView txtPassing;
        @BindView(R.id.dummyLine)
        LinearLayout dummyLine;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtTimeMode)
        TextView txtTimeMode;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtMonthYear)
        TextView txtMonthYear;
        @BindView(R.id.examListDataContaineCard)
        CardView examListDataContaineCard;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
