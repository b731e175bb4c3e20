/*
 * Stand-in for MagicIndicator's BadgeRule, which no registry serves: where a badge goes, as an
 * anchor and an offset in pixels from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    /**
     * Final here, with no setters, unlike the library's rule.
     */
    private final BadgeAnchor mAnchor;
    private final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
