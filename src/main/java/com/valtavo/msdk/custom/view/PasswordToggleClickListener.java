/*
 * Click handler that flips the layout's right icon between selected and unselected. When the
 * layout's password flag is set, the text shows in plain form while the icon is selected and is
 * masked otherwise. The cursor then moves to the end of the text. The layout's callback, if there
 * is one, gets the click whether or not the flag is set.
 */
package com.valtavo.msdk.custom.view;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordToggleClickListener implements View.OnClickListener {
    final EditAndImgLayout layout;

    PasswordToggleClickListener(EditAndImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        layout.rightIcon.setSelected(!layout.rightIcon.isSelected());

        if (layout.rightIcon.isSelected()) {
            //显示密码
            if (layout.password) {
                layout.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else {
            //隐藏密码
            if (layout.password) {
                layout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }

        if (layout.password) {
            layout.editText.setSelection(layout.editText.length());
        }

        //点击回调
        if (layout.callback != null) {
            layout.callback.onViewClick(v);
        }
    }
}
