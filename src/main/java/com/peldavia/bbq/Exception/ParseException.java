package com.peldavia.bbq.Exception;

/**
 * Checked exception for a controller reply that cannot be read; it is no IOException, so callers
 * catch both.
 */
public class ParseException extends Exception {
    public ParseException(String s) {
        super(s);
    }

    public ParseException(String s, Throwable cause) {
        super(s, cause);
    }
}
