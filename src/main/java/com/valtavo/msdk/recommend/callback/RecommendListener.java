/*
 * Receives each game recommendation model that the polling task parses.
 */
package com.valtavo.msdk.recommend.callback;

import com.valtavo.msdk.model.GameRecommendModel;

public interface RecommendListener {
    void onRecommend(GameRecommendModel model);
}
