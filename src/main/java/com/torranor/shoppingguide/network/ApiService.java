package com.torranor.shoppingguide.network;

/**
 * The app's API: every request goes to one path, with its route in the parameter r.
 */
public interface ApiService {
    String PATH = "api";
}
