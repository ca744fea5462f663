/*
 * Holds one selectable category with an id, a name and a selected flag. The constructor takes the
 * flag as text, and toString serializes the three values into a JSON object string keyed by the
 * NAME, ID and SELECTED constants.
 */
package com.dordazo.discussionModule;

import org.json.JSONObject;

public class Categories {

    /**
     * Key under which toString writes the category name.
     */
    public final static String NAME = "category_list";
    public final static String ID = "category_id";
    public final static String SELECTED = "selected";
    private String cat_text, cat_id;
    boolean selected;

    /**
     * For example, id "3", name "Math" and flag "true" give a JSON string with category_id "3",
     * category_list "Math" and selected true. If a put fails, the exception is printed and the
     * partly filled object is returned.
     */
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(ID, getCategoryId());
            json.put(NAME, getCategoryName());
            json.put(SELECTED, isSelected());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json.toString();
    }

    public Categories(String id, String category, String selected) {
        setCategoryId(id);
        setCategoryName(category);
        // Only the exact lowercase string "true" selects; "True" or "1" give false, and a null
        // argument throws NullPointerException.
        if (selected.equals("true")) {
            setSelected(true);
        } else {
            setSelected(false);
        }

    }

    public void setCategoryName(String category) {
        this.cat_text = category;
    }

    public String getCategoryName() {
        return cat_text;
    }

    public void setCategoryId(String id) {
        this.cat_id = id;
    }

    public String getCategoryId() {
        return cat_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



}
