/*
 * Keeps the loyalty settings and the current member's details for a till, and adds up the points
 * gained. setVIPinfo stores the settings, setVipCustInfo stores the member, setGainedPoints adds
 * to the running total, and getVipInfo returns the settings as a list.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VIP_Till_info implements Serializable {

    public String label = "";
    public String pointsValue_inCents = "";
    public String basePoints_StandardItem = "";
    public String basePoints_inHouseItem = "";
    public String SlipMsg_gained = "";

    public String RECID = "";
    public String VIPNo = "";
    public String SourceBranch = "";
    public String Name = "";
    public String DEBAccount = "";
    public int userCurPoints = 0;
    public String VIPCARDNO = "";
    public int PointsGained = 0;
    public boolean loyaltyNumEntered = false;
    public int PointsTendered = 0;

    /**
     * Stores the settings exactly as the strings given, without parsing or checking them.
     */
    public void setVIPinfo(String label, String pointsValue, String basePoints_Items,String basePoints_inHouseItem,String gainedMsg,String tenderedMsg) {
        this.label = label;
        this.pointsValue_inCents = pointsValue;
        this.basePoints_StandardItem = basePoints_Items;
        this.basePoints_inHouseItem = basePoints_inHouseItem;
        this.SlipMsg_gained = gainedMsg;
    }

    /**
     * The argument order differs from the field order: the third argument is the card number and
     * goes to VIPCARDNO.
     */
    public void setVipCustInfo(String recID, String vipNo,String vipCardNo,String sourceBranch,String name, String debAccount, int curUserPoints) {
        this.RECID = recID;
        this.VIPNo = vipNo;
        this.SourceBranch = sourceBranch;
        this.Name = name;
        this.DEBAccount = debAccount;
        this.userCurPoints = curUserPoints;
        this.VIPCARDNO = vipCardNo;
    }

    /**
     * Parses itemCount with Integer.parseInt, which throws NumberFormatException on text such as
     * "3.5". The result adds to a total that nothing here resets: calls with "3" and then "2"
     * leave PointsGained at 5.
     */
    public void setGainedPoints(String itemCount){
        int points =  Integer.parseInt(itemCount);

        this.PointsGained += points;
    }
    /**
     * Returns a new list in a fixed order: label, point value, standard-item base points,
     * in-house-item base points, gained message. Callers that read by index depend on this order.
     */
    public List<String> getVipInfo(){
        List<String> vipPnts = new ArrayList<String>();
        vipPnts.add(this.label);
        vipPnts.add(this.pointsValue_inCents);
        vipPnts.add(this.basePoints_StandardItem);
        vipPnts.add(this.basePoints_inHouseItem);
        vipPnts.add(this.SlipMsg_gained);

        return vipPnts;
    }

}
