package com.dordazo.canteenmodule.callbacks;

import com.dordazo.model.CanteenMenuListModel;

/**
 * Tap on a food item of a canteen menu.
 */
public interface FoodItemClickListener {
    void onFoodItemClick(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean canteenFoodItemModel);
}
