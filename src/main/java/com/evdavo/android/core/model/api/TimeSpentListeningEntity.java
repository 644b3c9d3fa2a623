/*
 * Serializable model class that declares no fields or methods.
 */
package com.evdavo.android.core.model.api;

import java.io.Serializable;

public class TimeSpentListeningEntity implements Serializable {
}
