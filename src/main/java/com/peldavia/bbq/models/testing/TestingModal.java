/*
 * Plain holder for one test request's record: the request text, before and after timestamps and a
 * millisecond value, all kept as strings exactly as given. The constructor sets all four, and the
 * setters replace them one at a time with no parsing or checks.
 */
package com.peldavia.bbq.models.testing;

public class TestingModal {

    /**
     * AfterTimeStamp differs in case from its constructor parameter, so it is assigned there
     * without this.
     */
    String beforeTimeStamp, AfterTimeStamp,milisec,request;

    public TestingModal(String beforeTimeStamp, String afterTimeStamp, String milisec, String request) {
        this.beforeTimeStamp = beforeTimeStamp;
        AfterTimeStamp = afterTimeStamp;
        this.milisec = milisec;
        this.request = request;
    }

    public String getBeforeTimeStamp() {
        return beforeTimeStamp;
    }

    public void setBeforeTimeStamp(String beforeTimeStamp) {
        this.beforeTimeStamp = beforeTimeStamp;
    }

    public String getAfterTimeStamp() {
        return AfterTimeStamp;
    }

    public void setAfterTimeStamp(String afterTimeStamp) {
        AfterTimeStamp = afterTimeStamp;
    }

    public String getMilisec() {
        return milisec;
    }

    public void setMilisec(String milisec) {
        this.milisec = milisec;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

}
