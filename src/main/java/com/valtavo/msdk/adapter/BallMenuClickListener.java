/*
 * Handles a tap on one BallMenuAdapter row: it marks the captured position as selected, repaints
 * the list so the highlight moves, then passes that row's entry to the adapter's listener.
 */
package com.valtavo.msdk.adapter;

import android.view.View;

class BallMenuClickListener implements View.OnClickListener {
    final BallMenuAdapter adapter;
    final int position;

    BallMenuClickListener(BallMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.setSelectedPosition(this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onMenuSelected(this.adapter.items.get(this.position));
    }
}
