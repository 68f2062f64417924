/*
 * Three constants, ALL, SALES and RETURNS, with no fields or behaviour.
 */
package com.solrinix.genesis_core.control;

public enum TXTP_GROUPS {
    ALL,SALES,RETURNS
}
