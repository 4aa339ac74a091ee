/*
 * Stand-in for Firebase's DataSnapshot: one node of the JSON tree that DatabaseReference read.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(node instanceof JSONObject ? ((JSONObject) node).opt(key) : null);
    }

    /**
     * The node's JSON value as the given type, null where the node is missing or JSON null.
     */
    public <T> T getValue(Class<T> valueType) {
        return node == null || node == JSONObject.NULL ? null : valueType.cast(node);
    }
}
