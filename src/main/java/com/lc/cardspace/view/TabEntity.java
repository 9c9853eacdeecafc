package com.lc.cardspace.view;

/**
 * One tab of a tab bar: its title and the icons shown when it is selected and unselected (0 for
 * none).
 */
public class TabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }
}
