/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves. It reads the
 * database's JSON tree from the local file named by the system property firebase.database.file.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
