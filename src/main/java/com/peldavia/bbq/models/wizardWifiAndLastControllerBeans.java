package com.peldavia.bbq.models;

/**
 * One row of the wizard's serial dropdown: a saved controller or a "BBQ-" network of the scan.
 * frequency is the network's signal level, 0 when it was not seen.
 */
public class wizardWifiAndLastControllerBeans {
    private String serial;
    private String password;
    private int frequency;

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

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    // the dropdown puts the chosen item's text into the serial field
    @Override
    public String toString() {
        return serial;
    }
}
