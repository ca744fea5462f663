package com.dordazo.interfaces;

/**
 * A pick from a single-choice list: the item's id and its shown name.
 */
public interface GenericInterface {
    void onItemSelected(int id, String name);
}
