package com.dordazo.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class CreateInquiryFields {

    /**
     * One standard (class) that an inquiry can be for; its fields are added by the inquiry part.
     */
    public static class StandardBean {
    }
}
