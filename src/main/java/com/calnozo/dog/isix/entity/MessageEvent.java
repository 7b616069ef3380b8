/*
 * Event object tagged by a string flag. Each of the three factory methods sets one flag, and the
 * matching is-methods compare against it.
 */
package com.calnozo.dog.isix.entity;

public class MessageEvent {

    /**
     * Set only by refreshEvent; events from the other two factories leave it null.
     */
    public MyLifeModel model;
    public String flag;

    /**
     * The constructors are private, so each event starts with one of the three flag constants.
     */
    private MessageEvent(MyLifeModel model, String flag) {
        this.model = model;
        this.flag = flag;
    }

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    private static final String flagRefresh = "refresh";
    private static final String flagRefreshUser = "refreshUser";
    private static final String flagUpdateStyle = "updateStyle";

    public static MessageEvent refreshEvent(MyLifeModel model) {
        return new MessageEvent(model, flagRefresh);
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public static MessageEvent updateStyleEvent() {
        return new MessageEvent(flagUpdateStyle);
    }

    public boolean isRefresh() {
        return flag.equals(flagRefresh);
    }

    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }

    public boolean isUpdateStyle() {
        return flag.equals(flagUpdateStyle);
    }
}
