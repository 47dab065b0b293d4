/*
 * When its row is tapped, reports the string at the captured index to the ConfigListAdapter
 * callback, reading the array at tap time.
 */
package com.valtavo.msdk.adapter;

import android.view.View;

class ConfigItemClickListener implements View.OnClickListener {
    final ConfigListAdapter adapter;
    final int position;

    ConfigItemClickListener(ConfigListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.callback.onResult(this.adapter.items[this.position]);
    }
}
