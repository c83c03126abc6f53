/*
 * Unchecked exception whose four constructors pass an optional message and cause straight to
 * RuntimeException.
 */
package com.solviza.argc.common.utils;

public class NoSuchEnvironmentException extends RuntimeException {

    public NoSuchEnvironmentException() {
    }

    public NoSuchEnvironmentException(String message) {
        super(message);
    }

    public NoSuchEnvironmentException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public NoSuchEnvironmentException(Throwable throwable) {
        super(throwable);
    }

}
