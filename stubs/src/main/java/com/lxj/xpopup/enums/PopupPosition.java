// Stand-in for XPopup's PopupPosition (com.lxj.xpopup, not served here): where an attached popup sits
// relative to its anchor view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
