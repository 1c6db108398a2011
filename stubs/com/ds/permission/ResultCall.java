// Stand-in for com.ds.permission.ResultCall (a private permission library, no public coordinates): the
// answer to a request. An interface: 6 of the 9 Kotlin callers implement it as one (object : ResultCall).
package com.ds.permission;

public interface ResultCall {
    /** Every permission asked for is granted. */
    void granted();

    /** Some permission is not granted; never: the user asked not to be asked again. */
    void denied(boolean never);
}
