/*
 * Holds a document's keys next to a BASETXTP and BASEDOC reference, all as public fields, and
 * copies itself with a clone that needs no cast or checked-exception handling.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

@SuppressWarnings("all")
public class DOCImports implements Serializable, Cloneable {
    public int recID;
    public String CO = "";
    public String BRANCH = "";
    public String TXTP = "";
    public String DOCNO = "";
    public String BASETXTP = "";
    public String BASEDOC = "";

    @Override
    public DOCImports clone() {
        try {
            return (DOCImports) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
