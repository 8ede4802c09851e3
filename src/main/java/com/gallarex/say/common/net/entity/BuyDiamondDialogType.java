/*
 * Each constant maps to a fixed int code, 0 to 2 in declaration order, read with getType().
 */
package com.gallarex.say.common.net.entity;

/**
 * What the diamonds are wanted for. A Java enum because callers use both type and getType().
 */
public enum BuyDiamondDialogType {
    UNKNOWN(0),
    CHAT(1),
    VIDEO(2);

    private final int type;

    BuyDiamondDialogType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
