/*
 * Lists four kinds of message: error, success, info and warning.
 */
package com.solrinix.genesis_core.control;

public enum MessageType {
    ERROR,
    SUCCESS,
    INFO,
    WARNING
}
