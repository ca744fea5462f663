/*
 * Lists the foods of one menu category in one of two forms, chosen by an int passed to the
 * constructor. With 1, each row is a tappable name; with any other value, each row is a card with
 * name, price and an image loaded by Picasso. The same int drives onCreateViewHolder, the
 * FoodItemHolder lookups and onBindViewHolder, so bind touches exactly the views the holder looked
 * up. Taps report the tapped FoodDataBean to the FoodItemClickListener supplied by the caller.
 */
package com.dordazo.canteenmodule.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dordazo.R;
import com.dordazo.canteenmodule.callbacks.FoodItemClickListener;
import com.dordazo.model.CanteenMenuListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CanteenFoodItemAdapter extends RecyclerView.Adapter<CanteenFoodItemAdapter.FoodItemHolder> {

    private List<CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean> mFoodItemList;
    private Context mContext;
    private FoodItemClickListener mFoodItemClickListener;
    /**
     * 1 means name-list mode and any other value means card mode. It is fixed for the adapter's
     * life and never varies by position, so viewType is not consulted.
     */
    private int mCanteenFoodNameView;

    public CanteenFoodItemAdapter(Context mContext, List<CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean> mFoodItemList, FoodItemClickListener mFoodItemClickListener, int mCanteenFoodNameView) {
        this.mContext = mContext;
        this.mFoodItemList = mFoodItemList;
        this.mFoodItemClickListener = mFoodItemClickListener;
        this.mCanteenFoodNameView = mCanteenFoodNameView;
    }

    @Override
    public FoodItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        if (mCanteenFoodNameView == 1) {
            // The layout is chosen here and must contain the ids that FoodItemHolder looks up for
            // the same mode.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_food_list, parent, false);

        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_food_item, parent, false);

        }
        return new FoodItemHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final FoodItemHolder holder, int position) {
        // Declared final so the anonymous listeners can capture it. Each bind installs new
        // listeners, replacing those left by the holder's previous position.
        final CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean canteenFoodItemModel = mFoodItemList.get(position);

        if (mCanteenFoodNameView == 1) {
            // In list mode only the name is shown, and tapping the text reports the item with no
            // path check.
            holder.txtFoodNameFormList.setText(canteenFoodItemModel.getFood_name());

            holder.txtFoodNameFormList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFoodItemClickListener.onFoodItemClick(canteenFoodItemModel);
                }
            });

        } else {
            holder.txtFoodName.setText(canteenFoodItemModel.getFood_name());
            holder.txtPrice.setText(canteenFoodItemModel.getFood_price());

            // When the path is empty, the bundled sandwich drawable is loaded instead of a URL,
            // and a short toast appears each time such a row is bound.
            if (canteenFoodItemModel.getPath().equalsIgnoreCase("")) {
                Picasso.with(mContext)
                        .load(R.drawable.sandwich)
                        .placeholder(R.drawable.sandwich)
                        .error(R.drawable.sandwich)
                        .into(holder.imgFood);
                Toast.makeText(mContext, "No Image Path", Toast.LENGTH_SHORT).show();
            } else {
                // The sandwich drawable is shown while the URL loads and if loading fails, so the
                // card always gets some image.
                Picasso.with(mContext)
                        .load(canteenFoodItemModel.getPath())
                        .placeholder(R.drawable.sandwich)
                        .error(R.drawable.sandwich)
                        .into(holder.imgFood);
            }


            holder.imgFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setElevation exists only from API 21, so older devices skip the visual lift
                    // but still handle the tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.cardFoodItem.setElevation(8.0f);
                    }

                    // An image tap on a food without a path is not forwarded to the listener; only
                    // the toast shows.
                    if (canteenFoodItemModel.getPath().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "No Image Path", Toast.LENGTH_SHORT).show();

                    } else {
                        mFoodItemClickListener.onFoodItemClick(canteenFoodItemModel);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mFoodItemList == null ? 0 : mFoodItemList.size();
    }

    public class FoodItemHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor never calls ButterKnife.bind, so this annotation does not fill the
         * field; the findViewById calls below do.
         */
        @BindView(R.id.txtFoodNameFormList)
        TextView txtFoodNameFormList;

        TextView txtFoodName;
        TextView txtPrice;
        CardView cardFoodItem;
        ImageView imgFood;

        public FoodItemHolder(View itemView) {
            super(itemView);

            // The holder reads the outer adapter's flag, which requires it to be an inner class.
            // In list mode only the name field is set and the card fields stay null; in card mode
            // it is the reverse.
            if (mCanteenFoodNameView == 1) {
                txtFoodNameFormList = itemView.findViewById(R.id.txtFoodNameFormList);

            } else {
                imgFood = itemView.findViewById(R.id.imgFood);
                txtFoodName = itemView.findViewById(R.id.txtFoodName);
                txtPrice = itemView.findViewById(R.id.txtPrice);
                // cardFoodItem is kept only so the image tap can raise the card's elevation.
                cardFoodItem = itemView.findViewById(R.id.cardFoodItem);
            }

        }

    }
}
