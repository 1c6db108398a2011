package com.selvono.rxb.home.BanJiPingFen.fragment

import com.selvono.rxb.presidenthome.ClassVosbean

 /**
  * A top-level property, so one list is shared by every caller in the process.
  */
 var selectClassData: ArrayList<ClassVosbean> = ArrayList()
