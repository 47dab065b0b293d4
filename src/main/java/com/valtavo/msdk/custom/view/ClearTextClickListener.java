/*
 * Click handler that empties the given layout's text field, and does nothing while that field is
 * still null.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener{
    final EditAndImgLayout layout;

    ClearTextClickListener(EditAndImgLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.editText != null){
            layout.editText.setText("");
        }
    }
}
