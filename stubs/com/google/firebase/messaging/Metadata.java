// Stand-in for com.google.firebase.messaging.Metadata (Firebase Cloud Messaging).
package com.google.firebase.messaging;

public class Metadata {
    public String appVersion() {
        return "";
    }
}
