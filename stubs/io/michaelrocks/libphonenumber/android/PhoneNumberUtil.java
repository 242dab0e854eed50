// Stand-in for libphonenumber-android (not served): hands on to the served com.googlecode.libphonenumber.
package io.michaelrocks.libphonenumber.android;

import android.content.Context;

import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberUtil {
    public enum PhoneNumberFormat {
        INTERNATIONAL(com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

        private final com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat format;

        PhoneNumberFormat(com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat format) {
            this.format = format;
        }
    }

    private final com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

    public static PhoneNumberUtil createInstance(Context context) {
        return new PhoneNumberUtil();
    }

    public Phonenumber.PhoneNumber parse(String number, String defaultRegion) throws NumberParseException {
        try {
            return util.parse(number, defaultRegion);
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            throw new NumberParseException(e);
        }
    }

    public String format(Phonenumber.PhoneNumber number, PhoneNumberFormat format) {
        return util.format(number, format.format);
    }
}
