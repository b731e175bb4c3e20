/*
 * Stand-in for MagicIndicator's IPagerIndicator, which no registry serves: the mark under the
 * titles, given the title views and the pager's scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Receives the title views here, where the library passes PositionData.
     */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
