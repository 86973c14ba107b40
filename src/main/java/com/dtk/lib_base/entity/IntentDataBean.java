/*
 * A serializable holder of a jump request: type and url can only be read, and eventRoute can only
 * be set, through the accessors here.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a pushed intent asks for: the kind of jump and its target.
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
