/*
 * A read-only holder that Gson fills by field name from getDdqRounds. Only the running state has a
 * named constant, STATE_CURRENT, for comparing with getState; the other states are plain ints.
 */
package com.torranor.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of the flash sale (咚咚抢): its id, the time it starts as shown, and its state
 * (0 past, 1 running now, 2 coming).
 */
public class RushBuyRoundBean implements Serializable {
    public static final int STATE_CURRENT = 1;

    private String id;
    private String round_show;
    private int state;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getState() {
        return state;
    }
}
