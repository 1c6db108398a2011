/*
 * Branch record with an id and name, parsed from findBranch replies.
 */
package com.selvono.rxb.home.BanJiPingFen.ex

class SchoolBean(var branchId:Int,var branchName:String)
