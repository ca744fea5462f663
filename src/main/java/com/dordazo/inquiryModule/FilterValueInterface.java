package com.dordazo.inquiryModule;

/**
 * Receives the values of the inquiry filter sheet when it is applied or cleared.
 */
public interface FilterValueInterface {
    void inquiryFilter(String standardId, String userId, String formType, String byFilter,
                       String fromDate, String toDate, int yearId);
}
