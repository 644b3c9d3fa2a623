/*
 * Base for stored data that can be checked after loading. Subclasses append the values to cover,
 * and getChecksum hashes the salt plus those values and returns the digest as lowercase hex.
 */
package com.evdavo.android.core.model.data;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Data that is stored with a checksum of its contents, so that an altered file can be detected.
 */
public abstract class AbstractChecksumData implements Serializable {

    /**
     * Appends every value that the checksum covers.
     */
    protected abstract void buildChecksumString(StringBuilder sb);

    /**
     * The SHA-256 of the salt followed by the checksum string, in hex
     */
    public String getChecksum(String salt) {
        // The salt comes first, so the same data under another salt gives another checksum.
        StringBuilder sb = new StringBuilder(salt);
        buildChecksumString(sb);

        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two lowercase hex digits, so the result is always 64
                // characters long; for example, byte 0x0a gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
