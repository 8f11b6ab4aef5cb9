package com.vallavel.basemodule.exceptions;

/**
 * Thrown when the code is used in a way it does not support.
 */
public class DeveloperException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public DeveloperException(String message) {
        super(message);
    }
}
