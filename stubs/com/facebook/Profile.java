/*
 * Stand-in for the Facebook SDK (login, share, app events; only the members the SDK calls): the
 * service can't be had here. Login hands back a fresh token for a local user of this device; the
 * login and share screens are started for a result, which the activity hands to CallbackManager.
 */
package com.facebook;

public class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    /**
     * Takes only the id and name, while Facebook's constructor also takes first, middle and last
     * names and links.
     */
    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
