/*
 * Holds one chat message with sender, receiver, type and time, plus paging counters and a
 * DataListBean list, all as public fields; SocketBean carries it as its payload.
 */
package com.dorrivik.jc.bean;

import java.util.List;

public class DataBean {

    public String content;
    public String createTime;
    public String chatDate;
    public String chatType;
    public String from;
    public String id;
    public String msgType;
    public String to;
    public String selfAvatar;

    /**
     * Counts are Strings, so callers must parse them before doing arithmetic.
     */
    public String totalCount;
    public String totalPage;
    public String unreadCount;
    public List<DataListBean> dataList;
    public String extras;
    public String fromId;
    public String toId;
}
