/*
 * Builds a drop-down popup menu from a list of titled rows. The Builder collects items, colours,
 * corner radius, shadow, animation and listeners, and build passes them to the private
 * constructor. The constructor makes one TextView per item inside a vertical rounded card and
 * wraps the card in a focusable PopupWindow. A row tap calls the click listener with the item's
 * index in adding order, and the menu stays open until it is dismissed or touched outside.
 * setSelectedPosition bolds one row by index, using the kept list of rows.
 */
package com.dordazo.holidayCalendarModule.popupMenuUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small drop-down menu of PowerMenuItems in a rounded card, shown under an anchor view. A tap on
 * a row reports its position and item to the listener; the menu stays open until dismissed.
 */
public class PowerMenu {
    private final Context context;
    private final List<PowerMenuItem> items;
    private final PopupWindow popupWindow;
    /**
     * Row views in item order, so index i here is the same position that the click listener and
     * setSelectedPosition use.
     */
    private final List<TextView> rows = new ArrayList<>();
    private final int textColor;
    /**
     * -1 means no row is marked; only setSelectedPosition changes it, so a tap alone marks
     * nothing.
     */
    private int selectedPosition = -1;

    private PowerMenu(Builder builder) {
        this.context = builder.context;
        this.items = builder.items;
        this.textColor = builder.textColor;

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.menuColor);
        background.setCornerRadius(builder.menuRadius);
        list.setBackground(background);
        list.setElevation(builder.menuShadow);

        // 12 dp in pixels for this screen; the end padding is doubled to 24 dp.
        int padding = dp(12);
        for (int i = 0; i < items.size(); i++) {
            // The click lambda needs an effectively final copy of i, so each row keeps its own
            // index.
            final int position = i;
            final PowerMenuItem item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            // An icon of 0 means none, so no drawable and no gap are set.
            if (item.getIconRes() != 0) {
                // The relative start slot follows the layout direction, so the icon moves to the
                // right in right-to-left layouts.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
                row.setCompoundDrawablePadding(padding);
            }
            row.setOnClickListener(v -> {
                // The listener is read from the builder when the tap happens, not when the menu is
                // built.
                if (builder.onMenuItemClickListener != null) {
                    builder.onMenuItemClickListener.onItemClick(position, item);
                }
            });
            rows.add(row);
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The last argument makes the popup focusable; with setOutsideTouchable(true), a touch
        // outside the menu closes it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(builder.menuShadow);
        // A null or other animation keeps the window's default animation.
        if (builder.animation == MenuAnimation.FADE) {
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        if (builder.onDismissedListener != null) {
            // Adapts the popup's own dismiss callback, so the listener fires however the popup
            // closes.
            popupWindow.setOnDismissListener(builder.onDismissedListener::onDismissed);
        }
    }

    /**
     * Scales by display density and truncates; for example, 12 dp at density 2.0 gives 24 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * Marks the row at position as the chosen one (bold); the others go back to normal.
     */
    public void setSelectedPosition(int position) {
        // A position outside 0 to size-1, such as -1, leaves every row normal.
        selectedPosition = position;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setTypeface(null, i == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class Builder {
        private final Context context;
        private final List<PowerMenuItem> items = new ArrayList<>();
        /**
         * Null unless set, which means the fade animation is not used.
         */
        private MenuAnimation animation;
        /**
         * Corner radius in pixels for the card background; the default 0 gives square corners.
         */
        private float menuRadius;
        /**
         * Elevation in pixels, applied to both the card and the popup; the default is 0.
         */
        private float menuShadow;
        private int textColor = Color.BLACK;
        private int menuColor = Color.WHITE;
        private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener;
        private OnDismissedListener onDismissedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(PowerMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder setMenuRadius(float menuRadius) {
            this.menuRadius = menuRadius;
            return this;
        }

        public Builder setMenuShadow(float menuShadow) {
            this.menuShadow = menuShadow;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setMenuColor(int menuColor) {
            this.menuColor = menuColor;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener) {
            this.onMenuItemClickListener = onMenuItemClickListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissedListener onDismissedListener) {
            this.onDismissedListener = onDismissedListener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
