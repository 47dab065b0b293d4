/*
 * Stores the floating ball's left, top and right margins as three ints. An instance comes either
 * from the public no-arg constructor plus setters, or from Builder. build copies the builder's
 * fields into a new object, so later builder changes do not reach an object already built.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 悬浮球位置(左、上、右边距)，以 JSON 保存在 PrefsStore 的 xp_save_menu_location 中。
 */
public class MenuLocationModel implements Serializable {

    private int left;

    private int top;

    private int right;

    /**
     * All margins start at 0 until a setter runs.
     */
    public MenuLocationModel() {
    }

    private MenuLocationModel(Builder builder) {
        this.left = builder.left;
        this.top = builder.top;
        this.right = builder.right;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    @Override
    public String toString() {
        return "MenuLocationModel{left=" + left + ", top=" + top + ", right=" + right + '}';
    }

    /**
     * Any field not set stays 0, and each setter returns this so calls chain. build may run more
     * than once, giving a new, separate object each time.
     */
    public static class Builder {
        private int left;
        private int top;
        private int right;

        public Builder setLeft(int left) {
            this.left = left;
            return this;
        }

        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        public Builder setRight(int right) {
            this.right = right;
            return this;
        }

        public MenuLocationModel build() {
            return new MenuLocationModel(this);
        }
    }
}
