package com.peldavia.bbq.models.login;

/**
 * A controller the wizard has connected to: serial and password, kept as a list in preferences.
 */
public class ControllerSaveModel {
    private String serial;
    private String password;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
