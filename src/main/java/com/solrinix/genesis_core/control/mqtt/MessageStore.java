/*
 * Declares a store for arrived MQTT messages grouped by client handle, with removal of a single
 * message by id and listing or clearing of all messages for one handle.
 */
package com.solrinix.genesis_core.control.mqtt;

import java.util.Iterator;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Storage for arrived MQTT messages, keyed by client handle and message id.
 */
interface MessageStore {
    void close();

    String storeArrived(String clientHandle, String topic, MqttMessage message);

    boolean discardArrived(String clientHandle, String messageId);

    Iterator<StoredMessage> getAllArrivedMessages(String clientHandle);

    void clearArrivedMessages(String clientHandle);

    /**
     * One stored entry, exposing only getters for its handle, id, payload and topic.
     */
    interface StoredMessage {
        String getClientHandle();
        String getMessageId();
        MqttMessage getMessage();
        String getTopic();
    }
}
