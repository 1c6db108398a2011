/*
 * Holds an integer and a string, both read-only after construction.
 */
package com.selvono.rxb.home.evaluation.adapter

class AdviserData(val yuwen: Int, val s: String) {
}
