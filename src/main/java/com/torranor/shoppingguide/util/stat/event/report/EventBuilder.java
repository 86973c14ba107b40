/*
 * Holds the fields of one click event as plain mutable strings. Each field starts null and stays
 * null until its setter is called. The object does no checking or formatting: callers fill it
 * field by field and read it back through the getters.
 */
package com.torranor.shoppingguide.util.stat.event.report;

/**
 * One click event: its type, two names, a mode and an extra.
 */
public class EventBuilder {
    private String eventType;
    private String eventName;
    private String eventLabel;
    private String searchType;
    private String eventExtra;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
