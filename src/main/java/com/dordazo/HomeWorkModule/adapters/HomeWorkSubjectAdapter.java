/*
 * Fills a RecyclerView with one homework card per subject item, taken from a list the caller owns
 * and keeps sharing. Each bind writes the subject, description and given-by text, caps description
 * typing, and shows or hides the edit, attach, save, report and status controls. Which controls
 * appear depends on the isAddHomeWorkOpen mode and the user's role id. Clicks go back to the host
 * through three callback interfaces; save and attach first copy the typed description into the
 * shared item. The report click starts a student-list screen using values from setMethod and
 * setData, so both must be called before it can be clicked.
 */
package com.dordazo.HomeWorkModule.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.HomeWorkModule.Utils.ItemAnimation;
import com.dordazo.HomeWorkModule.activities.AddHomeWorkActivity;
import com.dordazo.HomeWorkModule.activities.HomeWorkStudentListActivity;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.model.HomeWorkSubjectCardModel.DataBean;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSubjectAdapter extends RecyclerView.Adapter<HomeWorkSubjectAdapter.SubjectCardHolder> {

    private final String TAG = HomeWorkSubjectAdapter.class.getSimpleName();

    /**
     * The caller's own list, also returned by getArrayData; save and attach clicks change the
     * description of its items in place.
     */
    private List<DataBean> mHomeWorkCardList;
    private List<String> mArrayListFile;
    private Activity mContext;
    private OfflineDepartmentResponse mOfflineAudienceResponse;
    /**
     * attechmentClick holds the flag passed to onSubjectSelected: 1 from the attach icon, or the
     * isAddHomeWorkOpen value from an attachment tap. mSelectedClassId stays 0 until setData is
     * called.
     */
    private int mSelectedClassId, attechmentClick = 1, animation_type = 0, haveHomeWork = 0;
    /**
     * isAddHomeWorkOpen set to 1 selects edit mode; any other value binds the cards read-only.
     */
    private int lastPosition = -1, isAddHomeWorkOpen;
    private boolean on_attach = true;
    /**
     * mSelectedDate stays null until setData is called.
     */
    private String mSelectedDate, mYear;
    private OnSubjectSelection mOnSubjectSelection;
    private RealmResults<OfflineUserResponse> offlineUserResponses;
    private OnClickListener onClickListener;
    private OnSubjectSave mOnSubjectSave;

    /**
     * The card and file lists are stored by reference, so later changes to them show on the next
     * bind; mArrayListFile goes to every card's attachment adapter.
     */
    public HomeWorkSubjectAdapter(OnClickListener onRecyclerViewClick, String studentId, Activity context,
                                  List<OfflineDepartmentResponse> homeWorkCardList,
                                  int isAddHomeWorkOpen, String pyYears,
                                  List<DataBean> cardsModelList,
                                  List<String> arrayListFile,
                                  int animation_type,
                                  OnSubjectSelection onSubjectSelection,
                                  OnSubjectSave onSubjectSave) {
        this.mContext = context;
        this.mHomeWorkCardList = cardsModelList;
        this.animation_type = animation_type;
        this.mOnSubjectSelection = onSubjectSelection;
        this.mOnSubjectSave = onSubjectSave;
        this.isAddHomeWorkOpen = isAddHomeWorkOpen;
        this.mArrayListFile = arrayListFile;
        this.mYear = pyYears;
        this.onClickListener = onRecyclerViewClick;
    }

    /**
     * Stores the department whose name and id go into the report screen's extras; it must be set
     * before any report icon is clicked.
     */
    public void setMethod(OfflineDepartmentResponse offlineAudienceResponsess) {
        this.mOfflineAudienceResponse = offlineAudienceResponsess;
    }

    @NonNull
    @Override
    public SubjectCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_homework, parent, false);
        SubjectCardHolder viewHolder = new SubjectCardHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectCardHolder holder, final int finalPosition) {


        // finalPosition is captured by every listener set below, so those listeners stay correct
        // only while the holder is re-bound after items move.
        DataBean itemData = mHomeWorkCardList.get(finalPosition);

        holder.txtSubjectName.setText(itemData.getSubject_name());

        holder.edtHWDescription.setFilters(new InputFilter[0]);
        // The text is set while no filter is active, so the whole stored description appears. The
        // limit added below only caps later typing: a 120-character description under a limit of
        // 100 shows in full, but nothing more can be typed.
        holder.edtHWDescription.setText(itemData.getDescription());

        // An empty given-by value shows "-" instead of a blank label.
        if (itemData.getHomework_given_by().equalsIgnoreCase("")) {

            holder.txtGivenByData.setText("-");
        } else {
            holder.txtGivenByData.setText(itemData.getHomework_given_by());

        }
        // A limit of 0 means no length filter is set. Any filter from the card a recycled holder
        // showed before is cleared before the text is set.
        if (mHomeWorkCardList.get(finalPosition).getDescription_limit() != 0)
            holder.edtHWDescription.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(mHomeWorkCardList.get(finalPosition).getDescription_limit())
            });

        holder.edtHWDescription.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // The description is validated after it is copied into the item. Empty text with no media
        // gets the first message. Blank text gets the second message, even when media is attached:
        // "" with two media items fails the first test but passes the trim check. Only non-blank
        // text reaches onSubjectSaved.
        holder.txtHomeworkSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mHomeWorkCardList.get(finalPosition).setDescription(holder.edtHWDescription.getEditableText().toString());

                if (mHomeWorkCardList.get(finalPosition).getDescription().length() == 0 && mHomeWorkCardList.get(finalPosition).getMedia().size() == 0) {

                    Toast.makeText(mContext, "Please add homework description or media files", Toast.LENGTH_SHORT).show();
                } else if (mHomeWorkCardList.get(finalPosition).getDescription().trim().length() == 0) {

                    Toast.makeText(mContext, "Please add homework description.", Toast.LENGTH_SHORT).show();
                } else {

                    mOnSubjectSave.onSubjectSaved(mHomeWorkCardList.get(finalPosition));

                }

            }
        });

        // The typed text is stored first, so the host sees the current description when it handles
        // the attach request.
        holder.imgAttechment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeWorkCardList.get(finalPosition).setDescription(holder.edtHWDescription.getEditableText().toString());
                attechmentClick = 1;
                mOnSubjectSelection.onSubjectSelected(mHomeWorkCardList.get(finalPosition), attechmentClick, finalPosition);
            }
        });


        // Re-enables the description even in a card bound read-only, and focuses it for typing.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.edtHWDescription.setEnabled(true);
                holder.edtHWDescription.requestFocus();
            }
        });



        // The editor was just filled from the item, so this tests the stored description. When it
        // is empty, the icon is still hidden, because every role branch below sets imgReport's
        // visibility again.
        if (!holder.edtHWDescription.getEditableText().toString().equals("")) {

            holder.imgReport.setVisibility(View.VISIBLE);
            holder.imgReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The extras combine the item with the class id and date from setData and the
                    // department from setMethod; a null department here fails the click.
                    Logger.d(TAG, "###  onClick(), called ClassId" + mSelectedClassId);
                    Intent intent = new Intent(mContext, HomeWorkStudentListActivity.class);
                    intent.putExtra("subjectName", mHomeWorkCardList.get(finalPosition).getSubject_name());
                    intent.putExtra("subjectId", mHomeWorkCardList.get(finalPosition).getSubject_id());
                    intent.putExtra("homeWorkGiveBy", mHomeWorkCardList.get(finalPosition).getHomework_given_by());
                    intent.putExtra("departmentName", mOfflineAudienceResponse.getName());
                    intent.putExtra("departmentid", mOfflineAudienceResponse.getId());
                    intent.putExtra("classId", mSelectedClassId);
                    intent.putExtra("homeWorkId", mHomeWorkCardList.get(finalPosition).getHomework_id());
                    intent.putExtra("year", mYear);
                    intent.putExtra("date", mSelectedDate);
                    // The result is delivered to the hosting Activity.
                    mContext.startActivityForResult(intent, AddHomeWorkActivity.REQUEST_STUDENT_LIST);
                }
            });

        }

        // The media items are copied, so the attachment adapter gets its own list rather than the
        // item's.
        final List mainHomeworkMediaArray = new ArrayList<>();
        mainHomeworkMediaArray.addAll(itemData.getMedia());
        // The container shows only when the item has media; for other roles, a card with a
        // description forces it visible further down.
        if (itemData.getMedia().size() == 0) {
            holder.linearMediaContainer.setVisibility(View.GONE);
        } else {
            holder.linearMediaContainer.setVisibility(View.VISIBLE);
        }
        // Attachments are laid out in two columns.
        holder.rvAttechmentName.setLayoutManager(new GridLayoutManager(mContext, 2));
        Logger.d("", "==onBindViewHolder ---- : " + mainHomeworkMediaArray.size() + " --==--" + mArrayListFile.size());
        // A new attachment adapter is built on every bind. A tap inside it sends isAddHomeWorkOpen
        // as the flag, so the host can tell edit mode from read-only.
        HomworkAttachmentAdpter adpter = new HomworkAttachmentAdpter(mContext, mainHomeworkMediaArray, mArrayListFile, new HomworkAttachmentAdpter.OnSubjectItemSelection() {
            @Override
            public void onSubjectItemSelection() {
                attechmentClick = isAddHomeWorkOpen;
                mOnSubjectSelection.onSubjectSelected(mHomeWorkCardList.get(finalPosition), attechmentClick, finalPosition);
            }
        });
        holder.rvAttechmentName.setAdapter(adpter);


        // Edit mode shows the attach, edit and save controls and enables the description.
        // Read-only mode hides them, disables the field, and shows the "no homework" hint when the
        // item has neither description nor media.
        if (isAddHomeWorkOpen == 1) {
            holder.rvAttechmentName.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgAttechment.setVisibility(View.VISIBLE);
            holder.edtHWDescription.setEnabled(true);
            holder.txtHomeworkSave.setVisibility(View.VISIBLE);

        } else {
            holder.rvAttechmentName.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.txtHomeworkSave.setVisibility(View.GONE);
            holder.imgAttechment.setVisibility(View.GONE);
            holder.edtHWDescription.setEnabled(false);
            if (mHomeWorkCardList.get(finalPosition).getDescription().length() == 0 && mHomeWorkCardList.get(finalPosition).getMedia().size() == 0) {
                holder.edtHWDescription.setHint(mContext.getString(R.string.noHomeWorkFound));

            }

        }
        // Roles "3" and "4" only view the homework and its status
        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {

            holder.linearGivenByContainer.setVisibility(View.GONE);
            holder.imgAttechment.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.txtHomeworkSave.setVisibility(View.GONE);
            holder.imgReport.setVisibility(View.GONE);
            // Maps the status code to a background and a label: "0" completed, "" no status yet,
            // "1" partial, "2" not completed, "3" pending. Any other code leaves the status view
            // as it is.
            switch (mHomeWorkCardList.get(finalPosition).getHomework_status()){
                case "0":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_green_color);
                    holder.txtHomeWorkStatus.setText(R.string.completed);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_white_color);
                    holder.txtHomeWorkStatus.setText(R.string.no_status_yet);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#296da7"));
                    break;
                case "1":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_yellow_color);
                    holder.txtHomeWorkStatus.setText(R.string.partial_completed);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "2":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_red_color);
                    holder.txtHomeWorkStatus.setText(R.string.not_completed);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "3":
                    holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                    holder.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_orange_color);
                    holder.txtHomeWorkStatus.setText(R.string.pending);
                    holder.txtHomeWorkStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                default:
                    break;

            }

            // A card with a description gets the note border and shows its given-by and status
            // rows. A card without one gets the other border and hides every control and the
            // status row.
            if (!holder.edtHWDescription.getText().toString().isEmpty()) {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_note));
                holder.linearGivenByContainer.setVisibility(View.VISIBLE);
                holder.lytHomeWorkContainer.setVisibility(View.VISIBLE);

            } else {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_nope));
                holder.imgAttechment.setVisibility(View.GONE);
                holder.imgEdit.setVisibility(View.GONE);
                holder.txtHomeworkSave.setVisibility(View.GONE);
                holder.imgReport.setVisibility(View.GONE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
                holder.lytHomeWorkContainer.setVisibility(View.GONE);

            }

        } else {
            // For the other roles, the edit, attach and save controls are shown here only when
            // isAddHomeWorkOpen is 1.
            if (!holder.edtHWDescription.getText().toString().isEmpty()) {

                // The report icon shows whenever a description exists, given-by stays hidden, and
                // the media container is forced visible even for an item with no media.
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_note));
                holder.imgAttechment.setVisibility(isAddHomeWorkOpen == 1 ? View.VISIBLE : View.GONE);
                holder.imgEdit.setVisibility(isAddHomeWorkOpen == 1 ? View.VISIBLE : View.GONE);
                holder.txtHomeworkSave.setVisibility(isAddHomeWorkOpen == 1 ? View.VISIBLE : View.GONE);
                holder.imgReport.setVisibility(View.VISIBLE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
                holder.linearMediaContainer.setVisibility(View.VISIBLE);

            } else {
                holder.cardHomeWork.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_nope));
                holder.imgAttechment.setVisibility(isAddHomeWorkOpen == 1 ? View.VISIBLE : View.GONE);
                holder.imgEdit.setVisibility(isAddHomeWorkOpen == 1 ? View.VISIBLE : View.GONE);
                holder.txtHomeworkSave.setVisibility(isAddHomeWorkOpen == 1 ? View.VISIBLE : View.GONE);
                holder.imgReport.setVisibility(View.GONE);
                holder.linearGivenByContainer.setVisibility(View.GONE);
            }
        }

        // Hands the host the border layout and the position captured at bind time.
        holder.lytBgBorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.viewOnClick(holder.lytBgBorder, finalPosition);
            }
        });
    }


    /**
     * Returns the live list, not a copy, including any descriptions written by save or attach
     * clicks.
     */
    public List<DataBean> getArrayData() {
        return mHomeWorkCardList;
    }

    @Override
    public int getItemCount() {
        return mHomeWorkCardList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animation_type);
            lastPosition = position;
        }
    }

    /**
     * ButterKnife fills the fields below from R.id lookups when the holder is constructed.
     */
    public class SubjectCardHolder extends RecyclerView.ViewHolder {
        /**
         * Ids come from R.id. The matching views must exist in card_homework, or binding fails
         * when the holder is created.
         */
        @BindView(R.id.txtSubjectName)
        TextView txtSubjectName;
        @BindView(R.id.rvAttechmentName)
        RecyclerView rvAttechmentName;
        @BindView(R.id.card_HomeWork)
        CardView cardHomeWork;
        @BindView(R.id.edtHWDescription)
        AppCompatEditText edtHWDescription;
        @BindView(R.id.imgAttechment)
        ImageView imgAttechment;
        @BindView(R.id.imgEdit)
        ImageView imgEdit;
        @BindView(R.id.imgDone)
        ImageView imgDone;
        @BindView(R.id.txtHomeworkSave)
        TextView txtHomeworkSave;
        @BindView(R.id.txtGivenByData)
        TextView txtGivenByData;
        @BindView(R.id.linearGivenByContainer)
        LinearLayout linearGivenByContainer;
        @BindView(R.id.linearMediaContainer)
        LinearLayout linearMediaContainer;
        @BindView(R.id.lytHomeWorkContainer)
        LinearLayout lytHomeWorkContainer;
        @BindView(R.id.imgReport)
        ImageView imgReport;
        @BindView(R.id.lytBgBorder)
        LinearLayout lytBgBorder;
        @BindView(R.id.viewBottom)
        View viewBottom;
        @BindView(R.id.txtHomeWorkStatus)
        TextView txtHomeWorkStatus;

        public SubjectCardHolder(@NonNull View itemView) {
            super(itemView);
            // Must run after super so itemView is set; it fills every @BindView field from that
            // view.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives an item only after its description passes the save checks.
     */
    public interface OnSubjectSave {

        void onSubjectSaved(DataBean homeWorkDetailsList);

    }

    public interface OnSubjectSelection {
        /**
         * isAddAttechment is 1 from the attach icon or isAddHomeWorkOpen from an attachment tap;
         * position is the one captured at bind time.
         */
        void onSubjectSelected(DataBean cardsModel, int isAddAttechment, int position);

    }

    /**
     * Called when a card's border layout is tapped, with that layout and the card's position.
     */
    public interface OnClickListener {
        void viewOnClick(LinearLayout selectContainer, int pos);

    }


    /**
     * Stores the class id and date used only in the report screen's extras; it does not re-bind
     * the cards, so call it before any report click.
     */
    public void setData(int selectedClassId, String selectedDate) {
        mSelectedClassId = selectedClassId;
        mSelectedDate = selectedDate;
        Logger.d(TAG, "### setData(), selectedDate " + selectedDate);
        Logger.d(TAG, "### setData(), called ClassId" + mSelectedClassId);

    }


}
