// Stand-in for EaseUI, the Hyphenate chat UI kit (no registry serves it): plain views over the
// in-memory conversations of the Hyphenate stand-in.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
