// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String installer) {
        return installer.replace(' ', '_').replace('/', '_');
    }
}
