/*
 * Plain holder for a code, its description and its category, with no behaviour; unset Strings stay
 * null and logo stays 0.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class TransType implements Serializable {
    public String Code;
    public String Description;
    public String Manufacture;
    public int logo;
    public String Value;
    public String CategoryCode;
    public String CategoryDescription;
}
