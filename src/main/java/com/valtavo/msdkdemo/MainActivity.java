/*
 * Hosts the demo screen: a three-column grid with one button per label, whose clicks go through
 * ButtonAdapter and ItemClickListener to MenuClickHandler. onCreate builds the grid and a fixed
 * role, then runs the SDK welcome step, initialises the SDK with SdkEventCallback and hands it the
 * launch intent. The lifecycle callbacks, activity results and new intents are each passed on to
 * the same SDK singleton after the framework's own handling, and back presses go to the SDK exit
 * prompt instead of closing the activity.
 */
package com.valtavo.msdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.model.RoleModel;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.ttad.R;

public class MainActivity extends Activity {
    private GridView gridView;
    private Activity hostActivity;
    /**
     * Empty extra arguments for SDK init; nothing in this class fills the array.
     */
    private String[] initArgs = new String[0];

    /**
     * Link from a button click to the action for its zero-based position in menuLabels.
     */
    interface MenuListener {
        void onMenuItem(int index);
    }

    /**
     * Built once in onCreate and read by MenuClickHandler for the role and pay calls; null until
     * onCreate has run.
     */
    RoleModel roleModel;
    /**
     * Order matters: label i is grid cell i and case i in MenuClickHandler, and the first four get
     * their own colour.
     */
    private String[] menuLabels = new String[]{
            "登录",
            "角色创建/登录/升级",
            "支付",
            "登出",
            "模拟器校验",
            "获取oaid",
            "退到后台",
            "论坛",
            "分享文本",
            "分享图片",
            "展示激励广告",
            "设置推送跳转intent",
            "点击跳转QQ",
            "检测SDK方式",
            "保存SDK账号",
            "获取签名块额外信息",
            "获取深度链接信息",
            "获取openUDID",
            "获取设备ID",
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XiPuSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Log.e("s", "onBackPressed: ");
        // super is not called, so back never finishes the activity by itself; closing is left to
        // the SDK exit flow and SdkEventCallback.exit.
        XiPuSDK.getInstance().exitShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launch into an existing task finishes this copy at once, so SDK setup runs only
        // in the task's root instance.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        hostActivity = this;
        DeviceInfoHelper.setFullscreenWindow(this, this.getWindow());
        setContentView(R.layout.tt_appdownloader_notification_layout);
        // Must follow setContentView, because findViewById in initGridView returns null before a
        // layout is set.
        initGridView();
        initRoleModel();
        XiPuSDK.getInstance().welcome(this, XiPuSDK.SCREEN_LANDSCAPE, new PrivacyAgreeCallback(this));
        // From here on SDK events are delivered to SdkEventCallback, which shows toasts on this
        // activity and may finish it.
        XiPuSDK.getInstance().init(MainActivity.this, new SdkEventCallback(this), XiPuSDK.SCREEN_PORTRAIT, initArgs);
        // Runs after init so the launch intent reaches an SDK that has already been set up.
        XiPuSDK.getInstance().onCreate(this, this.getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XiPuSDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XiPuSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XiPuSDK.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XiPuSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XiPuSDK.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XiPuSDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        XiPuSDK.getInstance().onStop(this);
    }


    /**
     * Fixed demo role; every field is a string, with server id "-1" and verification turned on.
     */
    private void initRoleModel() {
        roleModel = new RoleModel.Builder()
                .setServerid("-1")//服务器id
                .setServername("Demo服")//服务器名称
                .setRoleid("3")//角色ID
                .setRolename("Demo")//角色名称
                .setRolelevel("3")//角色等级
                .setViplevel("10")//vip等级
                .setRemainder("111")//用户余额
                .setVerifyRole(true)//是否验证角色
                .build();
    }

    private void initGridView() {
        // The view ids come from a different R class than the layouts, so both sets must be
        // present in the merged resources.
        gridView = findViewById(com.bobao.ms.tap.R.id.top_line);
        // One MenuClickHandler serves every button and holds this activity for its SDK calls.
        ButtonAdapter buttonAdapter = new ButtonAdapter(new MenuClickHandler(this));
        gridView.setNumColumns(3);
        gridView.setAdapter(buttonAdapter);
    }

    class ButtonAdapter extends BaseAdapter {

        MenuListener listener;

        public ButtonAdapter(MenuListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return menuLabels.length;
        }

        @Override
        public Object getItem(int position) {
            return menuLabels[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles convertView through ViewHolder so the inflate and findViewById run only when a
         * cell is first created; text, colour and click listener are set again on every bind
         * because a recycled view may have shown another position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MainActivity.this).
                        inflate(R.layout.ttt_listitem_ad_download_btn_layout, parent, false);
                holder = new ViewHolder();
                holder.button = convertView.findViewById(com.bobao.ms.tap.R.id.xp_bubble_rb_2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.button.setText(menuLabels[position]);
            // Positions 0 to 3 (login, role, pay, logout) get the red colour and the rest blue;
            // position 4 is the first blue one.
            if (position < 4) {
                holder.button.setBackgroundColor(Color.parseColor("#c8f74040"));
            } else {
                holder.button.setBackgroundColor(Color.parseColor("#FF03A9F4"));
            }
            // A new listener per bind captures the current position, so a recycled button never
            // keeps an old index.
            holder.button.setOnClickListener(new ItemClickListener(this, position));
            return convertView;
        }

        class ViewHolder {
            private Button button;

        }

    }
}
