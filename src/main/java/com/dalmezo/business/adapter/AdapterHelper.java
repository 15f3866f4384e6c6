package com.dalmezo.business.adapter;

/**
 * Helper an adapter may keep beside its items; ImageTextAdapter creates one and uses none of it.
 */
public class AdapterHelper {
}
