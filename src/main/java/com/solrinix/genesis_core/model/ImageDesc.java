/*
 * Pairs a description and a line number with an Android Bitmap image.
 */
package com.solrinix.genesis_core.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageDesc implements Serializable
{
    public String DESC = "";
    public int LINE = 0;
    /**
     * No default is given, so DATA is null until it is assigned.
     */
    public Bitmap DATA;
}
