/*
 * Stand-in for Firebase's DatabaseError: why a read failed.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public RuntimeException toException() {
        return new RuntimeException(cause);
    }
}
