/*
 * Each constant holds a string equal to its own name, set once in the constructor and read through
 * getFrontPage(). A new constant must pass its own name.
 */
package com.gallarex.say.common.net.entity;

/**
 * Where the buy-diamond dialog was opened from. A Java enum because callers use both frontPage
 * and getFrontPage(); each value is its constant name.
 */
public enum BuyDiamondDialogFrontPage {
    UNKNOWN_GO("UNKNOWN_GO"),
    P2P_CHAT_GO("P2P_CHAT_GO"),
    VIDEO_CHAT_GO("VIDEO_CHAT_GO"),
    USER_DETAIL_GO("USER_DETAIL_GO"),
    CALL_RECORDS_GO("CALL_RECORDS_GO");

    private final String frontPage;

    BuyDiamondDialogFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getFrontPage() {
        return frontPage;
    }
}
