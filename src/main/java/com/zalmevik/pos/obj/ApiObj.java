/*
 * Declares integer constants only: UART result codes, port and peripheral identifiers, cash box
 * ids and states, and error codes for PICC, Mifare and MAG readers, each family in its own numeric
 * range.
 */
package com.zalmevik.pos.obj;

public class ApiObj {
    public final static int UART_OK = 0;		// uart opearion ok
    public final static int UART_ERROR = -1;	// uart operation encounter unknown error
    public final static int UART_ERROR_SERV = -2;	// services error

    /**
     * Values are unique only within a group. COM1, UART_OK, PICC_OK, MAG_OK, CASHBOX_OK and
     * CASHBOX_OPEN are all 0. PRINTER, CASHBOX_1 and CASHBOX_CLOSE are all 0x01. Compare a result
     * only against the group its API returns.
     */
    public final static int COM1 = 0;									///< 串口1
    public final static int COM2 = 3;									///< 串口2
    public final static int PRINTER = 0x01;								///< 打印机
    public final static int SCANNER = 4;								///< 扫码头
    public final static int SCDLCD	= 5;								///< 双屏显示
    public final static int CASHBOX_1 = 0x01;
    public final static int CASHBOX_2 = 0x02;
    public final static int CASHBOX_OK = 0x00;
    public final static int CASHBOX_ERROR = -1;
    public final static int CASHBOX_CLOSE = 0x01; 				///< cash box close
    public final static int CASHBOX_OPEN = 0x00; 				///< cash box open

//***********************************
//	PICC error code def. [-10700, -10799]
//*********************************** */
public final static int PICC_OK = 0;
/**
 * The codes are not declared in numeric order: PICC_FAIL_FOUNDCARD (-10706) comes before RESP
 * (-10701) but ranks after COMM (-10705).
 */
public final static int PICC_FAIL = -10700;
public final static int PICC_FAIL_FOUNDCARD = -10706;
public final static int PICC_FAIL_RESP = -10701;
public final static int PICC_FAIL_CONFLICT = -10702;
public final static int PICC_FAIL_PRESENT = -10703;
public final static int PICC_FAIL_REMOVE = -10704;
public final static int PICC_FAIL_COMM = -10705;

//*********************************** */
//	Mifare error code def. [-10720, -10799]
//*********************************** */
public final static int PICC_MF_OFFSET = -20;

/**
 * Mifare codes sit below PICC_FAIL shifted by PICC_MF_OFFSET: -10700 + -20 = -10720, and
 * MF_FAILED_AUTH, the first code, is one below that at -10721.
 */
public final static int MF_FAILED_AUTH = -10721;
public final static int MF_FAILED_READ = -10722;
public final static int MF_FAILED_WRITE = -10723;
public final static int MF_FAILED_INIT = -10724;
public final static int MF_FAILED_ADD = -10725;
public final static int MF_FAILED_SUB = -10726;

//***********************************
//	MAG error code def. [-10800, -10899]
//*********************************** */
public final static int MAG_OK = 0;
public final static int MAG_FAIL = -10800;
public final static int MAG_FAIL_SP = -10801;
public final static int MAG_FAIL_COMM = -10802;
public final static int MAG_NOT_OPEN = -10803;
public final static int MAG_FAIL_OPEN = -10804;
public final static int MAG_FAIL_CLOSE = -10805;
public final static int MAG_FAIL_RESET = -10806;
public final static int MAG_FAIL_READ = -10809;
public final static int MAG_FAIL_SWIP = -10808;

/**
 * -10807 lies inside the MAG range, between MAG_FAIL_RESET (-10806) and MAG_FAIL_SWIP (-10808).
 */
public final static int CARD_ERR_NO_CARD = -10807;
}
