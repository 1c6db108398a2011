/*
 * Callback that reports a count change with its old and new values.
 */
package com.selvono.rxb.home.message;

public interface UpdateCountListener {

    void updateCount(int oldCount, int newCount);
    
}
