/* Stand-in for Qiyu's chat UI customisation (see Unicorn). */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean hideAudio;
    public boolean hideEmoji;
    public boolean titleCenter;
    public String rightAvatar;
}
