/*
 * Empty Serializable base that model classes extend to become serializable.
 */
package com.ixvera.HappyYouth.common;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
