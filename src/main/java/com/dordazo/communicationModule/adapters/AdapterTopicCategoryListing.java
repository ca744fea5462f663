/*
 * Lists chat topic categories as tappable rows and hands the tapped category to a listener given
 * at construction. Each row shows the category name, and tapping its container reports the list
 * entry at that row's position. The list is held by reference and must not be null, since the item
 * count reads its size directly.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.ChatTopicCategory;

import java.util.ArrayList;

public class AdapterTopicCategoryListing extends RecyclerView.Adapter<AdapterTopicCategoryListing.InboxTopicUserViewHolder> {


    private Context mContext;
    private OnCategorySelection mTopicCategoryData;
    private ArrayList<ChatTopicCategory.DataBean> arrayList;


    public AdapterTopicCategoryListing(Context context, ArrayList<ChatTopicCategory.DataBean> arrayList, OnCategorySelection mTopicCategoryData) {
        this.arrayList = arrayList;
        this.mContext = context;
        this.mTopicCategoryData = mTopicCategoryData;

    }

    @NonNull
    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's stored context and not attached, because RecyclerView
        // attaches row views itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.single_topic_category_item, parent, false);
        return new InboxTopicUserViewHolder(mView);


    }

    @Override
    public void onBindViewHolder(@NonNull InboxTopicUserViewHolder holder, int position) {

        holder.txtTopicCategory.setText(arrayList.get(position).getCategory_name());
        // The lambda keeps the position this row was bound with and looks the entry up in the list
        // when tapped; a fresh listener is set on each bind, so recycled rows report their new
        // category.
        holder.llMainContainer.setOnClickListener(v -> mTopicCategoryData.onTopicCategorySelected(arrayList.get(position)));


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnCategorySelection {
        void onTopicCategorySelected(ChatTopicCategory.DataBean mDataBean);

    }

    class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTopicCategory)
        TextView txtTopicCategory;
        @BindView(R.id.llMainContainer)
        LinearLayout llMainContainer;

        InboxTopicUserViewHolder(@NonNull View mView) {
            super(mView);
            ButterKnife.bind(this, mView);
        }
    }
}
