package com.dordazo.expenseModule.fragment;

/**
 * Declared by the voucher list fragments as a field; nothing provides or reads it.
 */
public interface FragmentDataProvide {
}
