/*
 * Wraps one mutable type string, set by the constructor and replaceable through setType.
 */
package com.dordazo.model;

public class InquiryTypeModel {

    String type;

    public InquiryTypeModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
