package com.evdavo.android.core.service.repository;

/**
 * Wraps I/O and deserialization failures from the repository as one checked exception.
 */
public class RepositoryException extends Exception {
    public RepositoryException(Exception cause) {
        super(cause);
    }
}
