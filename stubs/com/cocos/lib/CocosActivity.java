// Stand-in for the Cocos Creator engine class com.cocos.lib.CocosActivity (the game's host activity).
package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in: a plain activity with no game view; the game's AppActivity extends it.
 */
public class CocosActivity extends Activity {
}
