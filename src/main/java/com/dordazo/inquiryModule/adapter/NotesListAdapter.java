/*
 * Shows inquiry notes one per row: the note text, the author's profile name, the creation time
 * after a localized prefix, and an optional follow-up line. Each holder finds its four text views
 * once. Binding reads the note at the given index from the list passed to the constructor.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.InquiryNotesListing.InquiryNotesBean;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.NotesRowHolder> {
    private List<InquiryNotesBean> notesListModels;
    private Context mContext;

    public NotesListAdapter(Context context, List<InquiryNotesBean> notesListModels) {
        this.notesListModels = notesListModels;
        this.mContext = context;
    }

    @Override
    public NotesRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.notes_list_row_holder, viewGroup, false);
        return new NotesRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotesRowHolder notesRowHolder, final int i) {

        // set data
        notesRowHolder.txtNotesDetails.setText(notesListModels.get(i).getNotes());
        // The prefix comes from the application context, not mContext. The row reads the
        // R.string.on text, a space, then created_at.
        notesRowHolder.txtCommentDate.setText(MyApplication.getAppContext().getResources().getString(R.string.on) + " " + notesListModels.get(i).getCreated_at());
        notesRowHolder.txtCommentBy.setText(notesListModels.get(i).getProfile_name());

        // set follow up date info
        if (!notesListModels.get(i).getFollowup_date_time().isEmpty()) {
            notesRowHolder.txtFollowUpDateInfo.setVisibility(View.VISIBLE);
            notesRowHolder.txtFollowUpDateInfo.setText("Follow-up on " + notesListModels.get(i).getFollowup_date_time());
        } else {
            // Visibility is set in both branches because a recycled row keeps the state the
            // previous note left on it.
            notesRowHolder.txtFollowUpDateInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return notesListModels != null ? notesListModels.size() : 0;
    }

    public class NotesRowHolder extends RecyclerView.ViewHolder {
        TextView txtNotesDetails, txtCommentDate, txtCommentBy, txtFollowUpDateInfo;

        public NotesRowHolder(@NonNull View itemView) {
            super(itemView);
            txtNotesDetails = itemView.findViewById(R.id.txtNotesDetails);
            txtCommentDate = itemView.findViewById(R.id.txtCommentDate);
            txtCommentBy = itemView.findViewById(R.id.txtCommentBy);
            txtFollowUpDateInfo = itemView.findViewById(R.id.txtFollowUpDateInfo);
        }
    }
}
