/*
 * Gson-mapped record of one vehicle lookup result, holding every value as a string except the int
 * id. Annotated fields take their values from snake_case or mixed-case JSON keys, while time and
 * id map by their own field names.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

public class VehicleDataResponce {

    /**
     * No SerializedName here, so Gson matches the JSON keys time and id exactly; a missing id
     * stays 0.
     */
    private  String time;
    private int id;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declared after the accessors above, but Gson binds by field and key name, so position in the
     * class has no effect.
     */
    @SerializedName("rto")
    private String rto;

    @SerializedName("reg_no")
    private String regNo = "";

    @SerializedName("regn_dt")
    private String regnDt;

    @SerializedName("chasi_no")
    private String chasiNo;

    @SerializedName("engine_no")
    private String engineNo;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("vh_class")
    private String vhClass;

    @SerializedName("fuel_type")
    private String fuelType;

    @SerializedName("maker")
    private String maker;

    /**
     * Age arrives as text, not a number, so callers must parse it themselves before any
     * arithmetic.
     */
    @SerializedName("vehicle_age")
    private String vehicleAge;

    /**
     * The JSON key here is camel case, unlike its neighbours, so the annotation value must keep
     * that exact spelling.
     */
    @SerializedName("insUpto")
    private String insUpto;

    @SerializedName("state")
    private String state;

    public String getRto() {
        return rto;
    }

    public void setRto(String rto) {
        this.rto = rto;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getRegnDt() {
        return regnDt;
    }

    public void setRegnDt(String regnDt) {
        this.regnDt = regnDt;
    }

    public String getChasiNo() {
        return chasiNo;
    }

    public void setChasiNo(String chasiNo) {
        this.chasiNo = chasiNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getVhClass() {
        return vhClass;
    }

    public void setVhClass(String vhClass) {
        this.vhClass = vhClass;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getVehicleAge() {
        return vehicleAge;
    }

    public void setVehicleAge(String vehicleAge) {
        this.vehicleAge = vehicleAge;
    }

    public String getInsUpto() {
        return insUpto;
    }

    public void setInsUpto(String insUpto) {
        this.insUpto = insUpto;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
