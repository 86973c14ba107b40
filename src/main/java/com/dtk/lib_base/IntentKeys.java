/*
 * A single constant, BEAN, names the extra under which one screen hands a bean to another.
 */
package com.dtk.lib_base;

/**
 * Keys of the values that screens hand to each other in intents and arguments.
 */
public class IntentKeys {
    public static final String BEAN = "intent_bean";
}
