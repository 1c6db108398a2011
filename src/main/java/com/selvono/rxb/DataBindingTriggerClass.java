/*
 * Declares an empty public class with no fields or methods.
 */
package com.selvono.rxb;

public class DataBindingTriggerClass {
}
