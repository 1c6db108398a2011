/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.selvono.rxb.home.deyuxuexi;

public class LideShurenBean {
}
