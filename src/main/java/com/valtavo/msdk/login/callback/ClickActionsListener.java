/*
 * Callback with seven handlers named first through seventh, each taking a View. Implementers must
 * supply all seven.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface ClickActionsListener {
    void onFirstClick(View view);
    void onSecondClick(View view);
    void onThirdClick(View view);
    void onFourthClick(View view);
    void onFifthClick(View view);
    void onSixthClick(View view);
    void onSeventhClick(View view);
}
