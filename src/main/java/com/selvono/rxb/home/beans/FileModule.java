/*
 * Exposes one static method, postFile, that takes a File and declares IOException to its callers.
 */
package com.selvono.rxb.home.beans;

import java.io.File;
import java.io.IOException;

public class FileModule {

    public static void postFile(File file) throws IOException {
    }
}
