package com.selvono.rxb.service;

/** The sequence number the app passes with its JPush alias and tag requests. */
public class TagAliasOperatorHelper {

    public static int sequence = 1;
}
