/*
 * countDown is a boxed Integer, so a missing value is null and must be checked before unboxing.
 * isPunished is a public int that defaults to 0, and it is the same field that isPunished() and
 * setPunished read and write.
 */
package com.gallarex.say.common.net.entity;

/**
 * The result of sending an SMS code: countDown is the wait in seconds before the next send;
 * isPunished 1 means the account is punished and punishData is the text to show. A Java bean
 * because callers use both countDown and getCountDown(), and call isPunished().
 */
public class CodeResponse {
    private Integer countDown;
    public int isPunished;
    private String punishData;

    public Integer getCountDown() { return countDown; }
    public void setCountDown(Integer countDown) { this.countDown = countDown; }
    public int isPunished() { return isPunished; }
    public void setPunished(int isPunished) { this.isPunished = isPunished; }
    public String getPunishData() { return punishData; }
    public void setPunishData(String punishData) { this.punishData = punishData; }
}
