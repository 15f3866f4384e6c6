/*
 * Declares an empty class with no fields or methods.
 */
package com.dalmezo.business.bean;

public class MqttBean {
}
