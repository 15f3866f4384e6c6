package com.dalmezo.business.custom.mqtt;

/**
 * Listener a screen may hand to MQTTService through setCallback; the service declares no events on
 * it yet.
 */
public interface ServiceCallback {
}
