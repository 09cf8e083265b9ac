/*
 * Constant label strings, one for each vehicle detail, used for text built from a looked-up
 * vehicle. They are compile-time constants, so Java copies their values into the classes that use
 * them. A changed label only reaches those classes once they are rebuilt, and it changes the words
 * users see.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils;

/**
 * Labels of the vehicle details in the shared text.
 */
public class FieldLabels {
    public static final String REGISTRATION_NUMBER = "Registration Number";
    public static final String REGISTRATION_DATE = "Registration Date";
    public static final String CHASSIS_NUMBER = "Chassis Number";
    public static final String ENGINE_NUMBER = "Engine Number";
    public static final String OWNER_NAME = "Owner Name";
    public static final String VEHICLE_CLASS = "Vehicle Class";
    public static final String FUEL_TYPE = "Fuel Type";
    public static final String MAKER = "Maker";
    public static final String INSURED_UPTO = "Insured Upto";
    public static final String REGISTRATION_AUTHORITY = "Registration Authority";
}
