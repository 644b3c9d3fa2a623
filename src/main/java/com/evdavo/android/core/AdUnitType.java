/*
 * Ad units a banner can be requested for; only one exists.
 */
package com.evdavo.android.core;

public enum AdUnitType {
    DEFAULT
}
