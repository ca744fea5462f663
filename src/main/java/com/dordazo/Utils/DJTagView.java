/*
 * A FrameLayout that turns text typed into its EditText into a row of removable chips. Setup reads
 * the XML attributes, inflates a layout holding the EditText and a ChipGroup, and registers the
 * view as the field's own TextWatcher. When the text ends with a space, afterTextChanged strips
 * commas, trims it, appends it to tagList if new, rebuilds every chip and clears the field.
 * Tapping a chip's close icon removes that string from tagList and removes the chip's view, and
 * getValue returns the same live list.
 */
package com.dordazo.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dordazo.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DJTagView extends FrameLayout implements TextWatcher {


    private static final String TAG = "TagEditText";
    private EditText editText;

    private String separator = " ";
    private String comma = ",";

    private View rootView;

    /**
     * Holds the tags in the order they were entered. getValue hands out this same object, so
     * callers see later additions and removals.
     */
    private List<String> tagList = new ArrayList<>();

    /**
     * Zero means no background was set. A color attribute that resolves to 0 (fully transparent)
     * therefore leaves the layout's default background in place.
     */
    private int edtBackground = 0;
    private int tagBackground = 0;
    private ChipGroup chipGroup;

    /**
     * Used as the DigitsKeyListener filter, so only these characters can be typed. With the
     * default set a comma can never be entered.
     */
    private String edtAllowCharacters = "0123456789 ";

    private TextWatcher textWatcher;


    public DJTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DJTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DJTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Attributes are read before the layout is inflated because edtBackground is only applied once
     * the EditText has been found. The TypedArray is recycled as soon as reading is done.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.DJTagView
        );

        String allowCharacters = typedArray.getString(R.styleable.DJTagView_edtt_AllowCharacter);
        if (allowCharacters != null)
            edtAllowCharacters = allowCharacters;
        tagBackground = typedArray.getColor(R.styleable.DJTagView_tag_backGround, 0);


        if (typedArray.hasValue(R.styleable.DJTagView_edtt_backGround)) {
            int bgColor = typedArray.getColor(
                    R.styleable.DJTagView_edtt_backGround,
                    0
            );
            setEdtBackground(bgColor);
        }

        typedArray.recycle();

        // Inflating with this view as the root attaches the layout's children to the FrameLayout
        // itself.
        rootView = inflate(getContext(), R.layout.custom_tag_view, this);
        editText = rootView.findViewById(R.id.tagEditTextAbsentNo);
        chipGroup = rootView.findViewById(R.id.tag_group);

        tagList.clear();

        if (edtBackground != 0)
            editText.setBackgroundColor(edtBackground);

        editText.setMovementMethod(LinkMovementMethod.getInstance());
        editText.setInputType(InputType.TYPE_CLASS_PHONE);

        editText.setKeyListener(DigitsKeyListener.getInstance(edtAllowCharacters));

        // This listener is what drives tag creation through afterTextChanged below.
        editText.addTextChangedListener(this);

        // setTextCursorDrawable is only available from API level 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            editText.setTextCursorDrawable(R.drawable.searchview_cursor_blue);
        }

        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                editText.requestFocus();

            }
        });

        try {
            // Sets the cursor drawable through the hidden field for older API levels
            Field fCursorDrawableRes =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            fCursorDrawableRes.set(editText, R.drawable.searchview_cursor_blue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Returning false lets the touch continue to the EditText's normal handling, such as
        // placing the cursor.
        editText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    Field fCursorDrawableRes =
                            TextView.class.getDeclaredField("mCursorDrawableRes");
                    fCursorDrawableRes.setAccessible(true);
                    fCursorDrawableRes.set(editText, R.drawable.searchview_cursor_blue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                v.requestFocus();
                editText.setCursorVisible(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        editText.clearFocus();
    }

    private void setEdtBackground(int bgColor) {
        edtBackground = bgColor;
    }

    /**
     * Clears the ChipGroup and rebuilds one chip per entry, so it must run after every change to
     * tagList made outside a chip's own close handler.
     */
    private void setCustomTag() {
        Logger.i(TAG, "setTag: " + tagList.toString());
        chipGroup.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            String tagName = tagList.get(i);

            Chip chip = new Chip(new ContextThemeWrapper(getContext(), R.style.ChipStyle));

            // Converts 5 dp to pixels for the current display. For example, a density of 2.0 gives
            // 10 px, and any fraction is truncated by the cast.
            int valuePx5 = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    rootView.getContext().getResources().getDisplayMetrics()
            );

            chip.setPadding(valuePx5, valuePx5, valuePx5, valuePx5);

            chip.setText(tagName);
            chip.setCloseIconResource(R.drawable.ic_action_navigation_close);
            chip.setCloseIconEnabled(true);
            // The listener captures this chip's tagName and view. remove drops the first equal
            // string from tagList without rebuilding the other chips.
            chip.setOnCloseIconClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagList.remove(tagName);
                    chipGroup.removeView(chip);
                }
            });
            chipGroup.addView(chip);
        }
    }

    public List<String> getValue() {
        return tagList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty text returns at once. This includes the re-entrant calls caused by the setText("")
        // lines further down.
        if (!(s.toString().length() > 0)) {
            return;
        }

        String memo = String.valueOf(s);

        if (memo.trim().equalsIgnoreCase("")) {
            return;
        }

        // Only a trailing space commits a tag. A text ending only in a comma is ignored here.
        if (!memo.endsWith(this.separator)) {
            return;
        } else {
            // If the trimmed text is already a tag, the method returns and the typed text stays in
            // the field.
            if (tagList.contains(memo.trim()))
                return;

        }


        if (memo.endsWith(separator) || memo.endsWith(comma)) {

            // Catches text such as " 12 ", which has a leading space but is not blank. The field
            // is cleared and a toast explains the rejection.
            if (memo.startsWith(separator) || memo.startsWith(comma)) {
                editText.setText("");
                Toast.makeText(getContext(), "Start with space and comma not valid.", Toast.LENGTH_LONG).show();

                return;
            }


            if (!tagList.contains(memo.trim())) {
                // Commas are removed before trimming, so the stored value can differ from the
                // string checked by contains. For example, "1,2 " is checked as "1,2" but stored
                // as "12".
                tagList.add(memo.replaceAll(",", "").trim());
                setCustomTag();
                // Clears the input for the next tag, which re-enters afterTextChanged with empty
                // text.
                editText.setText("");
            } else {
                editText.setText("");
                Toast.makeText(getContext(), "This Roll Number already added", Toast.LENGTH_LONG).show();
                Toast.makeText(getContext(), "This roll number already added.", Toast.LENGTH_LONG).show();
            }
        }
    }


}
