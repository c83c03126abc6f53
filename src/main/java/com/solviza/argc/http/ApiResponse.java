package com.solviza.argc.http;

/**
 * The backend's answer: status (200 = ok), message and data.
 */
public class ApiResponse<T> {

    public int status;
    public String message;
    public T data;

    public boolean isSuccessful() {
        return status == 200;
    }

    @Override
    public String toString() {
        return "ApiResponse{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
