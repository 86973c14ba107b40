/*
 * Gson fills status and data from the JSON body; T is the payload type named by each ApiService
 * method.
 */
package com.torranor.shoppingguide.network;

/**
 * The envelope of every answer of the API.
 */
public class ApiResponse<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
