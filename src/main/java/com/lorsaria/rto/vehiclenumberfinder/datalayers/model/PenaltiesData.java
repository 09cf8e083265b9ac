/*
 * Mutable holder for one penalty row of four strings (id, offences, mva and penalty), filled
 * either by the four-argument constructor or by the empty constructor plus setters.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

public class PenaltiesData {

    /**
     * id
     */
    String id;

    /**
     * Offences
     */
    String offences;

    /**
     * Mva
     */
    String mva;

    /**
     * Penalty
     */
    String penalty;

    /**
     * Custom constructor
     */
    public PenaltiesData(String id, String offences, String mva, String penalty) {

        this.id = id;
        this.offences = offences;
        this.mva = mva;
        this.penalty = penalty;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public PenaltiesData() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffences() {
        return offences;
    }

    public void setOffences(String offences) {
        this.offences = offences;
    }

    public String getMva() {
        return mva;
    }

    public void setMva(String mva) {
        this.mva = mva;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }
}
