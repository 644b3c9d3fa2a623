/*
 * Thrown when a loaded file's stored checksum does not match its data.
 */
package com.evdavo.android.core.service.repository;

public class InvalidChecksumException extends Exception {
    public InvalidChecksumException(String filename) {
        super("Invalid checksum: " + filename);
    }
}
