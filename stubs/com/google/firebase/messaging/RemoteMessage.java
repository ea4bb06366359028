/*
 * Stand-in for Firebase Cloud Messaging's message (the SDK only receives it).
 */
package com.google.firebase.messaging;

public class RemoteMessage {
}
