/*
 * Checksummed data that adds nothing to the checksum, so only the salt is hashed.
 */
package com.evdavo.android.core.model.data;

public class ManagedProductsData extends AbstractChecksumData {

    @Override
    protected void buildChecksumString(StringBuilder sb) {
        // No members yet
    }
}
