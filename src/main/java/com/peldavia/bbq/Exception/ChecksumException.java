/*
 * Checked exception carrying only a message, for checksum failures.
 */
package com.peldavia.bbq.Exception;

public class ChecksumException extends Exception {
    public ChecksumException(String s) {
        super(s);
    }
}
