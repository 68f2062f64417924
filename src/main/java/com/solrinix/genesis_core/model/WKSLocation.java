/*
 * Plain holder that pairs a location code with its description for a CO and Branch.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSLocation implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String LocnCode;
    public String Description;
}
