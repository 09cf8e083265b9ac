/*
 * Gson model of the lookup answer; a missing "isError" key leaves the flag false, and data is null
 * when its key is absent.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the vehicle lookup: an error flag and the vehicle's details.
 */
public class VehicleResponce {

    @SerializedName("isError")
    private boolean isError;

    @SerializedName("data")
    private VehicleDataResponce data;

    public boolean getIsError() {
        return isError;
    }

    public VehicleDataResponce getData() {
        return data;
    }
}
