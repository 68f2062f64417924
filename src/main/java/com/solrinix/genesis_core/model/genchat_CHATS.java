package com.solrinix.genesis_core.model;

import androidx.annotation.Nullable;

public class genchat_CHATS {

    public int RECID;

    public String CO = "";

    public long TIMESTAMP;

    public transient boolean PENDING;

    public String TICKET = "";

    public String CODE = "";

    public String FROM = "";

    public String TO = "";

    public String TYPE = "";

    public String MESSENGER = "";

    public String USER = "";

    public String TRANSDATE = "";

    public String TRANSTIME = "";

    public String DTODATE = "";

    public String DTOTIME = "";

    public String DTOUSER = "";

    public String FORWARDED = "";

    public String FREQUENTLY_FORWARDED = "";

    public String CONTEXT_FROMCODE = "";

    public String CONTEXT_IDCODE = "";

    public String IS_LIVE_CHAT = "";


    public String STATUS = "";

    public String STATUSDATE = "";

    public String STATUSTIME = "";

    public String STATUSUSER = "";

    public String FROM_NAME = "";

    public String USER_NAME = "";

    public String MSG_TEXT = "";

    public String INTERACTIVE_TYPE = "";

    public String INTERACTIVE_REPLY_ID = "";

    public String INTERACTIVE_REPLY_TITLE = "";

    public String INTERACTIVE_PARENT_CODE = "";

    public String INTERACTIVE_ACTION_TYPE = "";

    public String LOCATION_NAME = "";

    public String LOCATION_ADDRESS = "";

    public String LOCATION_LONGITUDE = "";

    public String LOCATION_LATITUDE = "";

    public String MSG_EMOJI = "";

    public String MSG_MAIN_MSG = "";

    public String MSG_MEDIA_CAPTION = "";

    public String MSG_MEDIA_LINK = "";

    public String MSG_MEDIA_ID = "";

    public String MSG_MEDIA_FILENAME = "";

    public int MSG_MEDIA_FILESIZE;

    public String MSG_MEDIA_MIME = "";

    public String MSG_MEDIA_FILENAME2 = "";

    public String MSG_ERRORS = "";

    public String MSG_SENT = "";

    public String MSG_DELIVERED = "";

    public String MSG_READ = "";


    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        genchat_CHATS that = (genchat_CHATS) obj;
        if (RECID > 0 && that.RECID > 0 && RECID != that.RECID) return false;
        return TIMESTAMP == that.TIMESTAMP ;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Long.hashCode(TIMESTAMP);
        return result;
    }



}
