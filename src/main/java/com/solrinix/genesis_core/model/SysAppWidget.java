/*
 * Mutable widget record of String fields plus int RECID, LINE and MAX_ITEMS. The Strings start
 * null and there are no methods.
 */
package com.solrinix.genesis_core.model;

public class SysAppWidget {

    public int RECID;

    public String APP;

    public String PAGE;

    public String TYPE;

    public String PARAM;

    public String PARAM_NAME;

    public String DISPLAY;

    public String DTO;

    public String DESCRIPTION;

    public String LAYOUT;

    public String VIEW_MORE;

    public int LINE;

    public int MAX_ITEMS;

}
