package com.garledor.app.talenthire.beans;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * Who wrote a chat message: the recruiter ("0") or the applicant ("1"), with name and avatar.
 */
public class Author implements IUser {

    private final String id;
    private final String name;
    private final String avatar;
    private final boolean online;

    public Author(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
