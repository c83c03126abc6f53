/*
 * Pairs a locate Task with an int status code and an untyped result object, all set once by the
 * constructor.
 */
package com.solviza.argc.common.bean;

import com.solviza.map.locate.interfaces.Task;

public class LocateResult {

    /**
     * Status codes for the status field, numbered 1 to 6; nothing in this class checks that a
     * value falls in that range.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_UNSATISFY = 2;
    public static final int STATUS_RETRY = 3;
    public static final int STATUS_FAIL = 4;
    public static final int STATUS_SUCCESS = 5;
    public static final int STATUS_NO_PERMISSION = 6;

    public LocateResult(Task task, int status, Object s) {
        this.task = task;
        this.status = status;
        this.obj = s;
    }

    public Task task;
    public int status;
    public Object obj;
}
