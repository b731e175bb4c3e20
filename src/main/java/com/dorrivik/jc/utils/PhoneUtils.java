/*
 * Checks the format of mobile numbers and masks them for display.
 */
package com.dorrivik.jc.utils;

/**
 * Mobile numbers: format check and masking for display.
 */
public class PhoneUtils {

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean checkPhone(String phone) {
        // matches tests the whole string, so spaces or a "+86" prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 13812345678 shows as 138****5678; anything shorter is shown as it is. */
    public static String phoneEncrypt(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        // Keeps characters 0-2 and everything from index 7. A longer string keeps its extra tail
        // after the mask.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
