/*
 * Gson model of the answer to a posted choice; its message is only logged.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a posted consent choice.
 */
public class ConsentResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
