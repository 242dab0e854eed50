// Stand-in for libphonenumber-android (not served): carries the served libphonenumber's parse failure.
package io.michaelrocks.libphonenumber.android;

public class NumberParseException extends Exception {
    public NumberParseException(com.google.i18n.phonenumbers.NumberParseException cause) {
        super(cause.getMessage(), cause);
    }
}
