/*
 * Builds a full-screen, left-aligned side panel from an inflated layout holding a list of ball
 * menu entries and a BaseWebView. onCreate inflates the layout, then initViews keeps only entries
 * whose is_show is 1, fills the adapter with a NavigateItemClickListener and loads the first
 * entry's base URL. After that the container listener and the window settings are applied.
 * Selections and web view events come back through NavigateItemClickListener and
 * NavigateViewListener, which read the package-visible context, webView and url fields.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import base.lib.core.util.log.Logger;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.msdk.adapter.BallMenuAdapter;

import java.util.Iterator;

/**
  * 侧边弹窗
 */
public class NavigateDialog3 extends Dialog {
    private static final String TAG = "com.valtavo.msdk.a.b.da";

    Context context;
    private LinearLayout container;
    private ListView listView;
    private BallMenuAdapter adapter;
    BaseWebView webView;
    /**
     * The last selected menu URL with its query string appended, set by NavigateItemClickListener.
     */
    String url;

    public NavigateDialog3(Context context) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.context = context;

    }

    private void initViews() {

        container = findViewById(AppUtils.getResourceId(context, "id", "xp_navigate_outinside"));
        listView = findViewById(AppUtils.getResourceId(context, "id", "xp_listView"));
        webView = findViewById(AppUtils.getResourceId(context, "id", "xp_navigate_webview"));
        webView.setup();


        // Filtering runs before the adapter receives the list, so position 0 below is the first
        // visible entry.
        filterMenus();
        adapter = new BallMenuAdapter(context);
        adapter.setData(SdkSettings.getBallMenuList(), new NavigateItemClickListener(this));
        adapter.selectPosition(0);

        listView.setAdapter(adapter);

        initWebView();
    }

    private void initWebView() {
        webView.setPageListener(new NavigateViewListener(this));

        // If the list is empty after filtering, no page is loaded. Otherwise the first entry's
        // base URL is loaded as is, without the parameters a click appends.
        if (SdkSettings.getBallMenuList().size() > 0) {
            webView.setUrl(SdkSettings.getBallMenuList().get(0).getBase_url());
        }

    }

    private void initWindow() {
        getWindow().setWindowAnimations(AppUtils.getResourceId(context, "style", "xp_navigate_animation"));
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setDimAmount(0);
    }

    final void closeDialog() {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(AppUtils.getResourceId(context, "layout", "xp_layout_dialog_redbag_navigate"));
        // Runs after setContentView because the findViewById lookups search the inflated layout.
        initViews();
        bindListeners();
        initWindow();
    }


    @Override
    public void show() {
        // Pushes onto DialogStack once shown. Any exception from either step is dropped and
        // nothing is shown.
        try {
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
        }
    }

    private void filterMenus() {

        Iterator<BallMenuModel> iterator = SdkSettings.getBallMenuList().iterator();

        while (iterator.hasNext()) {
            // Any is_show other than 1 is removed through the iterator, which avoids a
            // ConcurrentModificationException while looping.
            if (iterator.next().getIs_show() != 1) {
                iterator.remove();
            }
        }
        for (BallMenuModel menuModel : SdkSettings.getBallMenuList()) {
            Logger.d(TAG, "menuModel: " + menuModel.toString());
        }
    }

    private void bindListeners() {
        container.setOnClickListener(new DialogCloseListener(this));
    }

    public void refreshMenus() {
        // Only re-selects the first entry, and does nothing before onCreate, while adapter is
        // still null.
        if (adapter != null) {
            adapter.selectPosition(0);
        }
    }

    public BaseWebView getWebView() {
        return webView;
    }
}
