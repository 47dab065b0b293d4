/*
 * Flips the right icon's selected state on each tap of an EditAndImgLayout. For password fields,
 * the selected state shows plain text and the unselected state masks it. Every tap then goes to
 * the layout's callback if one is set, whatever the field type.
 */
package com.valtavo.msdk.custom.view;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码显示切换
 *
 */
class PasswordToggleListener implements View.OnClickListener {

    final EditAndImgLayout layout;

    PasswordToggleListener(EditAndImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Flipping first means the check below sees the new state.
        layout.rightIcon.setSelected(!layout.rightIcon.isSelected());
        // 显示隐藏密码
        if (layout.password) {
            if (layout.rightIcon.isSelected()) {
                layout.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                layout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        // 暴露给外部的点击事件
        if (layout.callback != null) {
            layout.callback.onViewClick(v);
        }
    }
}
