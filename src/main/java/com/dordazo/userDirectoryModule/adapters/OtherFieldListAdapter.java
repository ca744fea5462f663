/*
 * Binds each custom profile field to a recycled row. The holder looks up the name and value text
 * views once, and each bind chooses between plain text and a tappable file link. The adapter keeps
 * the caller's list and listener by reference and never changes the list itself.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.UserProfile;

import java.util.List;

/**
 * Shows a user's custom profile fields as name/value pairs. A file field (type 5 or 6, as in the
 * inquiry fields) shows an underlined link; a tap hands its path and type to the listener.
 */
public class OtherFieldListAdapter extends RecyclerView.Adapter<OtherFieldListAdapter.FieldsViewHolder> {

    /**
     * Gets the field's raw value as the path and its type string as given, so the handler can tell
     * type 5 from type 6.
     */
    public interface OnFileClickListener {
        void onFileClicked(String filePath, String fileType);
    }

    private Context mContext;
    private List<UserProfile.CustomFieldBean> mList;
    private OnFileClickListener mOnFileClickListener;

    public OtherFieldListAdapter(Context context, List<UserProfile.CustomFieldBean> list, OnFileClickListener onFileClickListener) {
        mContext = context;
        mList = list;
        mOnFileClickListener = onFileClickListener;
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, int position) {
        // The click lambda below captures this, so it must be final. Each bind installs a new
        // listener tied to the field the row shows now.
        final UserProfile.CustomFieldBean field = mList.get(position);
        holder.txtFieldName.setText(field.getName());
        // A file field whose value is null or empty falls to the plain branch and shows that empty
        // value with no link.
        if (isFileField(field) && field.getValue() != null && !field.getValue().isEmpty()) {
            holder.txtFieldValue.setText(R.string.view_file);
            holder.txtFieldValue.setPaintFlags(holder.txtFieldValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.txtFieldValue.setOnClickListener(v -> mOnFileClickListener.onFileClicked(field.getValue(), field.getType()));
        } else {
            // Rows are recycled, so this branch removes the underline and click listener a former
            // file row may have set. Without it, a text row could open another field's file.
            holder.txtFieldValue.setText(field.getValue());
            holder.txtFieldValue.setPaintFlags(holder.txtFieldValue.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.txtFieldValue.setOnClickListener(null);
        }
    }

    private boolean isFileField(UserProfile.CustomFieldBean field) {
        // Types are compared as strings from the constant side, so a null type just counts as not
        // a file.
        return "5".equals(field.getType()) || "6".equals(field.getType());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class FieldsViewHolder extends RecyclerView.ViewHolder {
        TextView txtFieldName;
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            super(itemView);
            txtFieldName = itemView.findViewById(R.id.txtFieldName);
            txtFieldValue = itemView.findViewById(R.id.txtFieldValue);
        }
    }
}
