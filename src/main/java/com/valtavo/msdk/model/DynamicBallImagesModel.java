/*
 * Groups the fold and unfold images. It does not extend BaseModel, so both getters return null for
 * an image never set, and toString prints null for it.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 动态悬浮球的两张图片：fold(收起)和 unfold(展开)。
 */
public class DynamicBallImagesModel implements Serializable {

    private DynamicBallImageModel fold;

    private DynamicBallImageModel unfold;

    public DynamicBallImageModel getFold() {
        return fold;
    }

    public DynamicBallImageModel getUnfold() {
        return unfold;
    }

    public void setFold(DynamicBallImageModel fold) {
        this.fold = fold;
    }

    public void setUnfold(DynamicBallImageModel unfold) {
        this.unfold = unfold;
    }

    @Override
    public String toString() {
        return "DynamicBallImagesModel{fold=" + fold + ", unfold=" + unfold + '}';
    }
}
