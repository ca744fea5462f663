/*
 * Lists event templates in a RecyclerView and lets the user pick one or, on permitted rows, open a
 * popup to edit or delete it; every action is passed to the OnTemplateClick callback. Rows are
 * drawn from filteredList, while arrayList holds the full set. CustomFilter rebuilds filteredList
 * from arrayList with a case-insensitive match on title or description, then refreshes the adapter
 * and passes the match count to TemplateListingActivity.updateView. Delete goes through a
 * confirmation dialog before the callback runs.
 */
package com.dordazo.calenderModule.templetModule;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.model.TemplateList.EventsBean;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;

public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    /**
     * The full list that the filter searches.
     */
    private ArrayList<EventsBean> arrayList = new ArrayList<>();
    /**
     * The rows that are actually bound and counted. It comes from the caller, and the filter
     * clears and refills this same list object in place.
     */
    private ArrayList<EventsBean> filteredList = new ArrayList<>();
    private CustomFilter mFilter;
    private OnTemplateClick callback;
    /**
     * Holds the edit/delete popup, so that a second tap on the more icon while it is showing
     * dismisses it.
     */
    private PopupWindow pWindow;
    /**
     * When true, every row shows the more icon. Otherwise only rows whose user_id equals the
     * stored user id show it.
     */
    private boolean canEditDeleteTemplate = false;

    public TemplateListAdapter(ArrayList<EventsBean> arrayList, ArrayList<EventsBean> mArrayList, boolean editDelete,
                               Context mContext, OnTemplateClick callBack) {
        this.arrayList = arrayList;
        this.filteredList = mArrayList;
        this.mContext = mContext;
        this.callback = callBack;
        this.canEditDeleteTemplate = editDelete;
        mFilter = new TemplateListAdapter.CustomFilter(TemplateListAdapter.this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.single_template_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Rows are read from filteredList, so positions follow the current filter result and not
        // arrayList.
        holder.txtDescription.setText(filteredList.get(position).getDescription());
        holder.txtTitle.setText(filteredList.get(position).getTitle());
        holder.linearTemplateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSelectedTemplate(filteredList.get(position));
            }
        });

        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpEditDeleteSpam(filteredList.get(position), holder.imgMore);
            }
        });
        // Both branches set the visibility because recycled holders keep the previous row's state.
        // Using GONE for rows the user doesn't own also removes the icon's space.
        if (canEditDeleteTemplate) {
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            if (filteredList.get(position).getUser_id() == Integer.parseInt(SharedPreferenceUtil.getString("user112", ""))) {
                holder.imgMore.setVisibility(View.VISIBLE);
            } else {
                holder.imgMore.setVisibility(View.GONE);
            }
        }


        getItemCount();
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDescription;
        ImageView imgMore;
        LinearLayout linearTemplateContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtExampleTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtExampleDescription);
            imgMore = (ImageView) itemView.findViewById(R.id.imgMore);
            linearTemplateContainer = (LinearLayout) itemView.findViewById(R.id.linearTemplateContainer);

        }
    }

    public class CustomFilter extends Filter {
        private TemplateListAdapter mAdapter;

        private CustomFilter(TemplateListAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;

        }

        /**
         * An empty query puts every item back. Otherwise the query is lowercased and trimmed, and
         * an item stays when its lowercased title or description contains it; for example, "Exam"
         * matches the title "Mid-term exam".
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            final ArrayList<EventsBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            if (charSequence.length() == 0) {
                matches.addAll(arrayList);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                for (final EventsBean mWords : arrayList) {
                    if (mWords.getTitle().toLowerCase().contains(filterPattern) ||
                            mWords.getDescription().toLowerCase().contains(filterPattern)) {
                        matches.add(mWords);
                    }
                }
            }
            System.out.println("Count Number " + matches.size());
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Tells the adapter that filteredList was rebuilt and reports the match count to
            // TemplateListingActivity, for example 0 when nothing matched.
            filteredList.clear();
            filteredList.addAll((ArrayList<EventsBean>) filterResults.values);
            mAdapter.notifyDataSetChanged();
            TemplateListingActivity.updateView(filterResults.count);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    /**
     * Inflates the edit/delete menu. If a popup is already showing, this tap only dismisses it;
     * otherwise a new popup opens below the more icon.
     */
    public void popUpEditDeleteSpam(EventsBean eventBean, ImageView ivMore) {
        LayoutInflater layoutInflater
                = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Making the popup focusable and outside-touchable lets a tap elsewhere or the back
            // key close it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(ivMore);
        }

        TextView tvEdit = (TextView) popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvWatchList = (TextView) popupView.findViewById(R.id.tvElementDiscussionWatchList);
        // The shared menu layout also has a watch-list entry, which is hidden for templates.
        tvWatchList.setVisibility(View.GONE);
        tvEdit.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.VISIBLE);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the callback runs, so it doesn't stay over whatever
                // the edit action opens.
                pWindow.dismiss();
                callback.onEditTemplate(eventBean);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete asks for confirmation first. Only the positive button calls
                // onDeleteTemplate, and cancel just closes the dialog.
                pWindow.dismiss();
                new AlertDialog.Builder(mContext)

                        .setTitle(mContext.getString(R.string.deleteTemplateTitle))
                        .setMessage(mContext.getString(R.string.deleteTemplateMessage))


                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(mContext.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation
                                dialog.dismiss();
                                callback.onDeleteTemplate(eventBean);
                            }
                        })

                        .setNegativeButton(mContext.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });


    }

    /**
     * Implemented by the host screen. The adapter only reports the chosen EventsBean and does no
     * selection, edit or delete work itself.
     */
    public interface OnTemplateClick {
        void onDeleteTemplate(EventsBean eventsBean);

        void onEditTemplate(EventsBean eventsBean);

        void onSelectedTemplate(EventsBean eventsBean);
    }
}
