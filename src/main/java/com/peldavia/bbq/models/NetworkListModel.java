/*
 * Plain holder for a network name and an integer power value, each read and written through its
 * own getter and setter with no checks.
 */
package com.peldavia.bbq.models;

public class NetworkListModel {
    private String NetworkName;
    private int power;

    public String getName(){
        return NetworkName;
    }

    public void setName(String SSID){
        this.NetworkName=SSID;
    }

    public int getPower(){
        return  power;
    }
    public void setPower(int power){
        this.power=power;
    }


}
