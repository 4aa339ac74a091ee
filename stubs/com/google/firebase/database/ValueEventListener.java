/*
 * Stand-in for Firebase's ValueEventListener: how DatabaseReference hands back a read.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
