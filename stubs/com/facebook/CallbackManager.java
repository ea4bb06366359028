/*
 * Stand-in for the Facebook SDK (login, share, app events; only the members the SDK calls): the
 * service can't be had here. Login hands back a fresh token for a local user of this device; the
 * login and share screens are started for a result, which the activity hands to CallbackManager.
 */
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

/**
 * A class with a public register method here, while in the Facebook SDK CallbackManager is an
 * interface and registration is internal.
 */
public class CallbackManager {

    /** What a screen started for a result does with its answer. */
    public interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final SparseArray<ResultHandler> handlers = new SparseArray<>();

    public void register(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /** False when no login or share screen of this manager was started with requestCode. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onResult(resultCode, data);
        return true;
    }
}
