/*
 * Hosts the four main tabs in one container and switches them with a radio group whose child order
 * matches the tabs array. show() hides the tab shown now, then shows or adds the chosen one and
 * records it in shown. onActivityResult uses shown to pass picker results to the current tab.
 */
package com.dorrivik.jc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrivik.jc.R;
import com.dorrivik.jc.ui.fragment.main.ClassifyNewFra;
import com.dorrivik.jc.ui.fragment.main.HomeMineFra;
import com.dorrivik.jc.ui.fragment.main.HomeNewFra;
import com.dorrivik.jc.ui.fragment.main.ShopCarFra;

/**
 * The four tabs: home, categories, cart and mine. Each tab is made once and then shown or hidden,
 * so it keeps its view; results of pickers started from the shown tab go on to it.
 */
public class MainActivity extends BaseFragAct {

    /**
     * The order here must match the order of the RadioGroup's children, because the listener maps
     * the checked button's child index into this array. All four fragments are created with the
     * activity, but each is added only when first shown.
     */
    private final Fragment[] tabs = {new HomeNewFra(), new ClassifyNewFra(), new ShopCarFra(), new HomeMineFra()};
    private Fragment shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ClassifyNewFra reads its starting tab from the arguments: the first one.
        tabs[1].setArguments(new Bundle());
        RadioGroup rgTab = findViewById(R.id.rgTab);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> show(tabs[group.indexOfChild(group.findViewById(checkedId))]));
        // Checking the home button fires the listener, so the first tab is added through show()
        // while shown is still null.
        rgTab.check(R.id.rbHome);
    }

    private void show(Fragment tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) transaction.hide(shown);
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.mainContent, tab);
        }
        // commitNow applies the transaction at once, so isAdded is already true when the same tab
        // is chosen again.
        transaction.commitNow();
        shown = tab;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NaviActivity.dispatchResult(shown, requestCode, resultCode, data);
    }
}
