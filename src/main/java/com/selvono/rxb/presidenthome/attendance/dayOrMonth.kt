package com.selvono.rxb.presidenthome.attendance

/**
 * Period granularity whose ordinal is sent as dayOrMonth: day 0, month 1, year 2; getDayOrMonth
 * falls back to day for an unmatched index.
 */
enum class dayOrMonth {
    day,
    month,
    year;

    companion object {
        fun getDayOrMonth(index: Int): dayOrMonth {
            values().forEach {
                if (it.ordinal==index){
                    return it
                }
            }
            return dayOrMonth.day
        }
    }
}
