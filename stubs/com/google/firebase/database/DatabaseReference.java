/*
 * Stand-in for Firebase's DatabaseReference: reads the JSON file named by the system property
 * firebase.database.file, walks this reference's path (empty segments skipped) and answers the
 * listener on the main thread with that node, or with onCancelled when the file can't be read.
 * A listener removed before its answer runs is not called.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = Collections.synchronizedSet(new HashSet<ValueEventListener>());

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        listeners.add(listener);
        try {
            String file = System.getProperty("firebase.database.file");
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
                }
            }
            final DataSnapshot snapshot = new DataSnapshot(node);
            mainThread.post(new Runnable() {
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onDataChange(snapshot);
                    }
                }
            });
        } catch (final Exception e) {
            mainThread.post(new Runnable() {
                public void run() {
                    if (listeners.remove(listener)) {
                        listener.onCancelled(new DatabaseError(e));
                    }
                }
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
