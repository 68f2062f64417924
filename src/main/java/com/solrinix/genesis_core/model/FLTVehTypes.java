/*
 * Holds one record of three public strings, each starting empty, plus RecID. It defines no equals,
 * and its clone returns a shallow copy without a cast.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class FLTVehTypes implements Serializable, Cloneable {
    public int RecID;
    public String CO = "";
    public String VehType = "";
    public String Description = "";

    public FLTVehTypes() {

    }

    @Override
    public FLTVehTypes clone() {
        try {
            return (FLTVehTypes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
