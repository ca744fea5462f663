/*
 * Pairs an inquiry type id with its display name, with identity based on the id alone.
 */
package com.dordazo.model;

public class InquiryTypeListModel {
    private int inquiryTypeId;
    private String inquiryTypeName;

    public InquiryTypeListModel(int inquiryTypeId, String inquiryTypeName) {
        this.inquiryTypeId = inquiryTypeId;
        this.inquiryTypeName = inquiryTypeName;
    }

    public int getInquiryTypeId() {
        return inquiryTypeId;
    }

    public void setInquiryTypeId(int inquiryTypeId) {
        this.inquiryTypeId = inquiryTypeId;
    }

    public String getInquiryTypeName() {
        return inquiryTypeName;
    }

    public void setInquiryTypeName(String inquiryTypeName) {
        this.inquiryTypeName = inquiryTypeName;
    }

    /**
     * Only the id is compared, so (3, "A") equals (3, "B"); a null argument fails the instanceof
     * test and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InquiryTypeListModel)) return false;
        return ((InquiryTypeListModel)o).getInquiryTypeId() == inquiryTypeId;
    }

    /**
     * Returning the id keeps hashCode consistent with equals, since equal objects share an id.
     */
    @Override
    public int hashCode() {
        return inquiryTypeId;
    }
}
