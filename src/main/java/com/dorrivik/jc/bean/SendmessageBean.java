/*
 * Holds one outgoing chat message request: sender, receiver, content, type and page number, all as
 * Strings.
 */
package com.dorrivik.jc.bean;

public class SendmessageBean {

    public String from;
    public String msgType;
    public String pageNo;
    public String to;

    public String content;
    public String extras;
    public String type;

    public String userId;
    public String fromUserId;

}
