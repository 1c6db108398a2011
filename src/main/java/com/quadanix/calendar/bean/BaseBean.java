/*
 * Empty Serializable base type; subclasses inherit Java serialization support through it.
 */
package com.quadanix.calendar.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
