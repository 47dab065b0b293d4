/*
 * Click callback whose onClick ignores the click and keeps no state.
 */
package com.valtavo.msdk.account;

import android.view.View;

import com.valtavo.msdk.callback.ClickCallback;

class EmptyClickListener implements ClickCallback {

  @Override public void onClick(View view) {

  }
}
