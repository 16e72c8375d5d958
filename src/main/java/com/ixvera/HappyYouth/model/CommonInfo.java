/*
 * Serializable type with no fields, so it carries no data of its own.
 */
package com.ixvera.HappyYouth.model;

import java.io.Serializable;

public class CommonInfo implements Serializable {

}
