/*
 * Plain holder for the text of one notes template, grouped by NoteType within a CO and Branch.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSNotesTemplates implements Serializable {
    public int RecID;
    public String CO;
    public String Branch;
    public String NoteType;
    public String Notes;
}
