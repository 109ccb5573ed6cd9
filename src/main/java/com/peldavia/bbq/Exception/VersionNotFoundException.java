/*
 * Checked exception carrying only a message, for a version lookup failure.
 */
package com.peldavia.bbq.Exception;

public class VersionNotFoundException extends Exception {
    public VersionNotFoundException(String s) {
        super(s);
    }
}
