/*
 * Stand-in for ChatKit (com.stfalcon.chatkit): a message of the list. See commons/ImageLoader.java.
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {

    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
