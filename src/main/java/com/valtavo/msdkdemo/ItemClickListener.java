/*
 * Binds one grid button to its menu position and forwards a click to the adapter's listener, which
 * picks the action by that index.
 */
package com.valtavo.msdkdemo;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MainActivity.ButtonAdapter adapter;
    final int position;

    ItemClickListener(MainActivity.ButtonAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The index is fixed at construction, so it names the right action only while menuLabels
        // order and the handler's switch cases agree.
        adapter.listener.onMenuItem(position);
    }
}
