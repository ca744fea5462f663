package com.dordazo.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class VehicleListing {
}
