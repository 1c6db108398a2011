/*
 * Declares an IncomeIntegralFragment class with no members and no base type.
 */
package com.selvono.rxb.mine.integral.fragment

class IncomeIntegralFragment {

}
