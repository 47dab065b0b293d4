/*
 * Forwards a game recommendation to the SDK handler as message 4091, but only when the model is
 * non-null and its is_pop flag equals 1.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.model.GameRecommendModel;
import com.valtavo.msdk.recommend.callback.RecommendListener;

class GameRecommendCallback implements RecommendListener {
	final XiPuSdkBase sdk;

	GameRecommendCallback(XiPuSdkBase sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onRecommend(GameRecommendModel model) {
		if (model != null && model.getIs_pop() == 1) {
			sdk.getXiPuHandler().sendEmptyMessage(4091);
		}
	}
}
