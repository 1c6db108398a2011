/*
 * Maps a school-year start year and a term flag to date strings, and derives both values from
 * today's date.
 */
package com.selvono.rxb.home.XueQingFenXi;

import java.util.Calendar;

public class TimeUtil {

    /**
     * Flag 0 gives August 1 of time1, any other flag February 1 of the next year: ("2023", 1)
     * yields "2024-02-01".
     */
    public static String getStartDate(String time1, Integer upOrDown) {
        Integer Year = Integer.valueOf(time1);
        return  upOrDown == 0 ? time1 + "-08-01" : String.valueOf(Year+1) + "-02-01";
    }

    /**
     * Both end dates fall in year+1: January 31 for flag 0, July 31 otherwise.
     */
    public static String getEndDate(String time1, Integer upOrDown) {
        Integer Year = Integer.valueOf(time1);
        return  upOrDown == 0 ? String.valueOf(Year+1) + "-01-31" : String.valueOf(Year+1) + "-07-31";
    }

    // Returns the school year's starting year and the term: "0" from August, "1" from February.
    public static String[] getUpOrDown() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // MONTH is zero-based, so March 2024 (month 2) yields {"2023", "1"}.
        int month = Calendar.getInstance().get(Calendar.MONTH) ;

        String UpOrDown = "0";

        if (month < 1) {
            year--;
        } else if (month < 7) {
            year--;
            UpOrDown = "1";
        }
        return new String[] {year+"", UpOrDown};
    }
}
