/*
 * Mutable holder pairing an int id with registration number, place and state strings, filled by
 * the full constructor or by setters.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

public class State {
    private int id;
    private String place;
    private String regNo;
    private String state;

    public State() {

    }

    /**
     * Arguments go id, regNo, place, state, which differs from the field order, so swapped place
     * and regNo strings would still compile.
     */
    public State(int id, String regNo, String place, String state) {
        this.id = id;
        this.regNo = regNo;
        this.place = place;
        this.state = state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlace(String place) {
        this.place = place;
    }


    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }


    public String getRegNo() {
        return regNo;
    }

    public String getState() {
        return state;
    }
}
