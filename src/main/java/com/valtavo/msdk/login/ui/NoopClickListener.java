/*
 * Click handler for the text row below the one-key button of OneKeyLoginView; it does nothing with
 * the click.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final OneKeyLoginView owner;

    NoopClickListener(OneKeyLoginView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
    }
}
