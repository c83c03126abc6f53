package com.solviza.argc.http;

/**
 * State of a request: loaded, failed or running.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
