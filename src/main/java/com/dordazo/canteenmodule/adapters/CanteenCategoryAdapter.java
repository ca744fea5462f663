/*
 * Shows the canteen menu as one row per category, each with a heading and its own two-column grid
 * of foods. Every time a row is bound, it builds a new CanteenFoodItemAdapter from that category's
 * food list. That adapter gets the same click listener and view-mode int, so item taps from any
 * category reach one FoodItemClickListener. The constructor stores the caller's list without
 * copying it.
 */
package com.dordazo.canteenmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.canteenmodule.callbacks.FoodItemClickListener;
import com.dordazo.model.CanteenMenuListModel;

import java.util.List;

public class CanteenCategoryAdapter extends RecyclerView.Adapter<CanteenCategoryAdapter.CategoryHolder> {

    private List<CanteenMenuListModel.DataBean.CategoryBean> mCategoryList;
    private Context mContext;
    private FoodItemClickListener mFoodItemClickListener;
    /**
     * Not read here; it is forwarded unchanged to each item adapter, where 1 selects the name-only
     * layout and any other value the image card.
     */
    private int mCanteenFoodNameView;

    public CanteenCategoryAdapter(Context mContext, List<CanteenMenuListModel.DataBean.CategoryBean> mCategoryList, FoodItemClickListener mFoodItemClickListener, int mCanteenFoodNameView) {
        this.mContext = mContext;
        this.mCategoryList = mCategoryList;
        this.mFoodItemClickListener = mFoodItemClickListener;
        this.mCanteenFoodNameView = mCanteenFoodNameView;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_food, parent, false);
        return new CategoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CanteenMenuListModel.DataBean.CategoryBean canteenCategoryModel = mCategoryList.get(position);
        holder.txtCategoty.setText(canteenCategoryModel.getCategory_name());
        // A fresh layout manager and adapter are set on each bind because a recycled holder still
        // shows its previous category. For example, a row reused from position 0 for position 3 is
        // refilled with position 3's foods.
        holder.rvCanteenFoodList.setLayoutManager(new GridLayoutManager(mContext, 2));
        CanteenFoodItemAdapter foodItemAdapter = new CanteenFoodItemAdapter(mContext, canteenCategoryModel.getFood_data(), mFoodItemClickListener, mCanteenFoodNameView);
        holder.rvCanteenFoodList.setAdapter(foodItemAdapter);
        // With nested scrolling off, the inner grid does not scroll on its own and the outer list
        // handles the scrolling.
        holder.rvCanteenFoodList.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCategoty)
        TextView txtCategoty;
        @BindView(R.id.rvCanteenFoodList)
        RecyclerView rvCanteenFoodList;

        public CategoryHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the two annotated fields through the matching binding class,
            // which throws if either id is absent from canteen_adapter_food.
            ButterKnife.bind(this, itemView);
        }
    }
}
