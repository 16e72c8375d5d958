/*
 * Serializable record of one clock-in: user name, clock time and QR code name.
 */
package com.ixvera.HappyYouth.model;

import java.io.Serializable;

public class ClockInInfo implements Serializable {

    public String userName;

    public String clockTime;

    public String qrCodeName;
}
