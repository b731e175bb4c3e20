/*
 * Stand-in for MagicIndicator's BadgeAnchor, which no registry serves: the edge of the title's
 * text that a badge is placed from.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Only two of the library's anchors exist here.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
