/*
 * Wraps a PagedData payload with a status code and message.
 */
package com.solviza.argc.common.bean;

public class PagedListData<T>{
    public int status;
    public String message;
    public PagedData<T> data;
}
