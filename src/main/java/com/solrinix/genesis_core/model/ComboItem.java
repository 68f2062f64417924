/*
 * General-purpose list entry: it shows title as its text, but identity depends only on subtext1 to
 * subtext4. It also carries more subtexts, quantities, counts and three JSON arrays. Two entries
 * with different titles but the same first four subtexts are therefore equal and hash the same.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONArray;

public class ComboItem implements Serializable {
    public int recid;
    public String title;

    public String subtext1;
    public String subtext2;
    public String subtext3;
    public String subtext4;
    public String subtext5;

    public String subtext6;
    public String subtext7;
    public String subtext8;
    public String subtext9;
    public String subtext10;

    public float qty1;
    public float qty2;
    public float qty3;
    public float qty4;

    public int count;
    public int count2;
    public int count3;
    public int count4;

    public String DTO;

    public JSONArray list1;
    public JSONArray list2;
    public JSONArray list3;

    /**
     * Sets title and subtext1 to subtext5 to empty strings and the lists to null; subtext6 to
     * subtext10 and DTO stay null.
     */
    public ComboItem()
    {
        this.title = "";
        this.subtext1 = "";
        this.subtext2 = "";
        this.subtext3 = "";
        this.subtext4 = "";
        this.subtext5 = "";
        this.list1 = null;
        this.list2 = null;
        this.list3 = null;
    }

    /**
     * Only title is set, so every subtext stays null; equals and hashCode handle null through
     * Objects.equals and the null checks.
     */
    public ComboItem(String title)
    {
        this.title = title;
    }

    public ComboItem(String title, String subtext)
    {
        this.title = title;
        this.subtext1 = subtext;
        this.subtext2 = "";
        this.subtext3 = "";
        this.subtext4 = "";
        this.subtext5 = "";
        this.list1 = null;
        this.list2 = null;
        this.list3 = null;
    }

    @Override
    public String toString() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ComboItem other = (ComboItem) obj;

        // title, subtext5 to subtext10, the quantities, counts and lists do not affect equality.
        if (!Objects.equals(this.subtext1, other.subtext1)) return false;
        if (!Objects.equals(this.subtext2, other.subtext2)) return false;
        if (!Objects.equals(this.subtext3, other.subtext3)) return false;
        if (!Objects.equals(this.subtext4, other.subtext4)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each null subtext contributes 0, matching the null handling in equals.
        int result = subtext1 != null ? subtext1.hashCode() : 0;
        result = 31 * result + (subtext2 != null ? subtext2.hashCode() : 0);
        result = 31 * result + (subtext3 != null ? subtext3.hashCode() : 0);
        result = 31 * result + (subtext4 != null ? subtext4.hashCode() : 0);
        return result;
    }

    /**
     * subtext10 is the only field with a getter and setter; the others are read and written
     * directly.
     */
    public String getSubtext10() {
        return subtext10;
    }

    public void setSubtext10(String subtext10) {
        this.subtext10 = subtext10;
    }
}
