package com.solrinix.genesis_core.control;

import android.util.SparseArray;

/**
 * Reports the end of a background action to the screen that started it. onActionComplete gets the
 * action's result slots (slot 0 the status code, slot 1 the message, as the ServerConnection calls
 * return them); onActionError gets the exception that stopped the action.
 */
public interface ActionListenerCallback {
    void onActionComplete(SparseArray<String> message);

    void onActionError(Throwable ex);
}
