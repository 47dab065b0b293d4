package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.sdk.SDKHelper;
import com.cocos.lib.CocosActivity;

/**
 * The Cocos game's activity: the engine hosts the game in it, and it starts the SDK bridge so the
 * game's scripts can call SDKHelper.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKHelper.init(this);
    }
}
