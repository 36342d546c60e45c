/*
 * Fixes what the MoneyUtils formatting, date-difference and masking helpers return, including what
 * each gives on empty or unparseable input.
 */
package com.cy18.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The money and time rules the price labels, count-downs and masked accounts rest on.
 */
public class MoneyUtilsTest {

    @Test
    public void formatsPricesToFixedPlaces() {
        assertEquals("0.00", MoneyUtils.formatPrice2(""));
        assertEquals("5.00", MoneyUtils.formatPrice2("5"));
        assertEquals("3.14", MoneyUtils.formatPrice2("3.14159"));
        assertEquals("2.500", MoneyUtils.formatPrice3("2.5"));
    }

    @Test
    public void timeDifferenceSplitsIntoDaysHoursMinutesSeconds() {
        // The first time minus the second gives 1 day, 1 hour, 1 minute and 1 second, in that
        // order.
        assertArrayEquals(new long[]{1, 1, 1, 1},
                MoneyUtils.timeDifference("2018-03-07 15:51:32", "2018-03-06 14:50:31"));
        assertArrayEquals(new long[]{0, 0, 0, 0}, MoneyUtils.timeDifference("bad", "2018-03-06 14:50:31"));
    }

    @Test
    public void masksTheMiddleOfAnAccount() {
        assertEquals("138****5678", MoneyUtils.maskString("13812345678", 3, 4));
        // Keeping 3 at the start and 4 at the end of 11 digits leaves four stars; when the kept
        // ends cover the whole string, it comes back unchanged.
        assertEquals("abc", MoneyUtils.maskString("abc", 2, 1));
    }
}
