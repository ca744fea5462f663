package com.dordazo.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class AddExpenseListModel {

    private String expenseCategory;

    public String getExpenseCategory() {
        return expenseCategory;
    }

    private String expenseSubCategory;

    public String getExpenseSubCategory() {
        return expenseSubCategory;
    }

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
