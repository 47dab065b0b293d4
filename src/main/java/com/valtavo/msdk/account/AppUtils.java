/*
 * Static helpers for the SDK's account screens: screen orientation, rendering an off-screen login
 * card into a PNG saved to the gallery, opening links, a delayed one-shot task, a fifth-call
 * prompt counter, the app settings screen, resource id lookup and clipboard copy. saveScreenshot
 * drives renderLoginBitmap, which builds the view with buildLoginView, sizes it with layoutView
 * and turns it into a bitmap with captureView. State lives in static fields shared by every
 * caller: currentActivity, which initContext must set before isTranslucent can read a theme; the
 * callback holder; the click counter; and the cached clipboard manager.
 */
package com.valtavo.msdk.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.R;
import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.XiPuSDKCallback;
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.ui.BrowserActivity;
import com.valtavo.startobj.util.device.ScreenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import base.lib.android.utils.asset.AssetReader;
import base.lib.core.util.log.Logger;
import base.lib.core.util.res.ContextValidator;

@SuppressLint("NewApi")
public class AppUtils {

  public static final String TAG = AppUtils.class.getName();

  /**
   * Activity whose theme isTranslucent reads; while it is null, isTranslucent catches the failure
   * and returns false.
   */
  public static Activity currentActivity;
  /**
   * Only stored and returned through setCallback and getCallback; nothing in this class invokes
   * it.
   */
  private static XiPuSDKCallback callback;

  /**
   * The reference is held statically until the next call replaces it, so it should be set before
   * applyOrientation runs on API 26.
   */
  public static void initContext(Activity activity) {
    currentActivity = activity;
  }

  /**
   * Reads the app type from SdkSettings and passes it unchanged to setRequestedOrientation only
   * when it equals one of the three XiPuSDK screen constants; any other value leaves the
   * orientation as it is. Exceptions are logged, not thrown.
   */
  public static void applyOrientation(Activity activity) {
    try {
      int type = SdkSettings.getAppType();
      //兼容 activity 透明 带来的 8.0 的bug
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
        Logger.info(TAG, "setRequestedOrientation() " + type);
        // On API 26 a translucent or floating window gets SCREEN_FREEDOM whatever type was
        // configured.
        type = XiPuSDK.SCREEN_FREEDOM;
      }
      if (type == XiPuSDK.SCREEN_PORTRAIT) {
        activity.setRequestedOrientation(type);
      } else if (type == XiPuSDK.SCREEN_LANDSCAPE) {
        activity.setRequestedOrientation(type);
      } else if (type == XiPuSDK.SCREEN_FREEDOM) {
        activity.setRequestedOrientation(type);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error(TAG, "setRequestedOrientation() Exception" + e.getMessage());
    }
  }

  /**
   * Builds a detached grey, clickable layout holding a centered white card with a top strip, a
   * title bar, a username field, a password field between two 1 px rules and a login button. The
   * fields are prefilled with userName and password, and the title bar gets an EmptyClickListener.
   */
  private static View buildLoginView(Activity activity, String userName, String password) {
    RelativeLayout allrl = new RelativeLayout(activity);
    allrl.setBackgroundColor(Color.parseColor("#F0F0F0"));
    allrl.setClickable(true);
    LinearLayout loginParent = new LinearLayout(activity);
    loginParent.setGravity(Gravity.CENTER_HORIZONTAL);
    loginParent.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "xp_round_bg_white"));
    loginParent.setOrientation(LinearLayout.VERTICAL);
    int height = ScreenUtil.getScreenHeight(activity);
    int width = ScreenUtil.getScreenWidth(activity);
    int btnWidth = 0;
    int btnHeight = 0;
    // Card size follows the shorter screen side s: 0.89·s wide and 0.728·s high. On a 1080×1920
    // screen that gives 961×786 px, so the top strip is 31 px, each field 797×110 px, and the
    // button 141 px high with a 55 px top margin.
    if (height > width) {
      btnWidth = (int) (width * 0.89);
      btnHeight = (int) (width * 0.728);
    } else {
      btnWidth = (int) (height * 0.89);
      btnHeight = (int) (height * 0.728);
    }
    RelativeLayout.LayoutParams loginParentP = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
    loginParentP.addRule(RelativeLayout.CENTER_IN_PARENT);
    loginParent.setLayoutParams(loginParentP);
    allrl.addView(loginParent);
    View mV = new View(activity);
    mV.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "xp_bg_login_top_view"));
    int valuePx_24 = (int) (btnHeight * 0.04);
    loginParent.addView(mV, new LinearLayout.LayoutParams(btnWidth, valuePx_24));

    TitleBarView titleBarView = new TitleBarView(activity);
    loginParent.addView(titleBarView.setShowCancel(false)
            .setTitle(activity.getString(AppUtils.getResourceId(activity, "string", "xp_login")))
            .setWidth(btnWidth).setHeight(btnHeight).setTitleClickCallback(new EmptyClickListener()).build());

    EditAndImgLayout editAndImgLayout = new EditAndImgLayout(activity);
    int pad_ipt_width = (int) (btnWidth * 0.83);
    int pad_ipt_height = (int) (btnHeight * 0.14);
    LinearLayout.LayoutParams eip = new LinearLayout.LayoutParams(pad_ipt_width, pad_ipt_height);
    eip.topMargin = valuePx_24;
    // setWidth gets the full card width, while the eip params lay the field out at pad_ipt_width,
    // 83% of the card.
    editAndImgLayout.setHeight(pad_ipt_height).setWidth(btnWidth).setLeftIconRes(AppUtils.getResourceId(activity, "mipmap", "xp_icon_user"))
            .setHint(activity.getString(AppUtils.getResourceId(activity, "string", "xp_hint_username")))
            .setRightIconRes(AppUtils.getResourceId(activity, "mipmap", "xp_icon_arrow_down")).rebuild();
    loginParent.addView(editAndImgLayout, eip);
    editAndImgLayout.setEditText(userName);

    RelativeLayout pad_pwd = new RelativeLayout(activity);
    LinearLayout.LayoutParams pwdPad = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    loginParent.addView(pad_pwd, pwdPad);

    LinearLayout pad_pwd_all = new LinearLayout(activity);
    pad_pwd_all.setGravity(Gravity.CENTER_HORIZONTAL);
    pad_pwd_all.setOrientation(LinearLayout.VERTICAL);
    pad_pwd.addView(pad_pwd_all, pwdPad);

    View view_top = new View(activity);
    view_top.setBackgroundColor(Color.parseColor("#e3e3e3"));
    pad_pwd_all.addView(view_top, new RelativeLayout.LayoutParams(pad_ipt_width, 1));

    EditAndImgLayout editAndImgLayoutPwd = new EditAndImgLayout(activity);
    LinearLayout.LayoutParams eipp = new LinearLayout.LayoutParams(pad_ipt_width, pad_ipt_height);
    editAndImgLayoutPwd.setHeight(pad_ipt_height).setWidth(btnWidth).setLeftIconRes(AppUtils.getResourceId(activity, "mipmap", "xp_icon_paw"))
            .setHint(activity.getString(AppUtils.getResourceId(activity, "string", "xp_hint_password")))
            .setRightIconRes(AppUtils.getResourceId(activity, "mipmap", "xp_icon_show_paw")).rebuild();
    pad_pwd_all.addView(editAndImgLayoutPwd, eipp);
    editAndImgLayoutPwd.setEditText(password);

    View view_bottom = new View(activity);
    view_bottom.setBackgroundColor(Color.parseColor("#e3e3e3"));
    pad_pwd_all.addView(view_bottom, new RelativeLayout.LayoutParams(pad_ipt_width, 1));

    TextButtonView register_or_login = new TextButtonView(activity);
    register_or_login.setWidth(btnWidth).setHeight(btnHeight).setText(activity.getString(AppUtils.getResourceId(activity, "string", "xp_login_but"))).rebuild();
    int but_height = (int) (btnHeight * 0.18);
    LinearLayout.LayoutParams butParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, but_height);
    butParams.topMargin = (int) (btnHeight * 0.07);
    pad_pwd_all.addView(register_or_login, butParams);

    return allrl;
  }

  /**
   * Renders the login card for uerName and password and writes it as a PNG named
   * uerName_packageName.png. It goes into the DCIM/Camera folder of AssetReader's storage dir when
   * that folder exists, otherwise to AssetReader's file path under "sysgem". A null bitmap writes
   * nothing. Write failures are logged.
   */
  public static void saveScreenshot(Activity activity, String uerName, String password) {
    Bitmap b = renderLoginBitmap(activity, uerName,password);
    String filename = uerName + "_" + activity.getPackageName() + ".png";
    String localPath = AssetReader.getStorageDir(activity, false) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    if (AssetReader.exists(localPath)) {
      localPath = localPath + filename;
    } else {
      localPath = AssetReader.getFilePath(activity, "sysgem", filename);
    }
    if (b != null) {
      FileOutputStream fos = null;
      File file = null;
      try {
        file = new File(localPath);
        fos = new FileOutputStream(file);
        // PNG is lossless, so compress ignores the quality value 100.
        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
      } catch (Exception e) {
        try {
          if (fos != null) {
            fos.close();
          }
        } catch (IOException e1) {
          e1.printStackTrace();
        }
        Logger.error(TAG, "saveScreenshot() Exception" + e.getMessage());
      } finally {
        try {
          // On the failure path the catch has already closed the stream, so flush here throws and
          // is caught by the inner catch.
          if (fos != null) {
            fos.flush();
            fos.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      try {
        // Runs whenever the bitmap exists, even if writing the file failed, since only b is
        // checked. It inserts the image into MediaStore and broadcasts a media scan for the file;
        // failures are only printed.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), b,
                localPath, "");
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        activity.sendBroadcast(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Lays the card out at a fixed 440×360 dp, converted to pixels by ScreenUtil, whatever card size
   * buildLoginView derived from the screen.
   */
  private static Bitmap renderLoginBitmap(Activity activity, String userName, String password) {
    Bitmap b;
    DisplayMetrics dm = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    int width = ScreenUtil.dpToPx(activity, 440.0f);
    int height = ScreenUtil.dpToPx(activity, 360.0f);
    View loginView = buildLoginView(activity, userName, password);
    // A detached view has no size until it is measured and laid out, so without this captureView
    // would see 0×0.
    layoutView(activity, loginView, width, height);
    b = captureView(activity, loginView);
    return b;
  }

  /**
   * Reads the hidden com.android.internal.R$styleable.Window attribute array by reflection,
   * applies it to currentActivity's theme and passes the TypedArray to the hidden static
   * ActivityInfo.isTranslucentOrFloating. Any failure, such as a missing class or method or a null
   * currentActivity, is printed and yields false.
   */
  public static boolean isTranslucent() {
    boolean isTranslucent = false;
    TypedArray ta = null;
    try {
      Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
      Field windowField = styleableClass.getField("Window");
      int[] windowStyleable = (int[]) windowField.get(null);
      ta = currentActivity.obtainStyledAttributes(windowStyleable);
      Method isTranslucentMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
      isTranslucentMethod.setAccessible(true);
      isTranslucent = (Boolean) isTranslucentMethod.invoke(null, ta);
      isTranslucentMethod.setAccessible(false);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (ta != null) {
        // Recycles the TypedArray after every successful obtain, also when the reflective call
        // fails.
        ta.recycle();
      }
    }
    return isTranslucent;
  }

  /**
   * Prefers the view's drawing cache and returns a bitmap created from it with alpha turned off.
   * When the cache is null, it draws the view into a new ARGB_8888 bitmap of its current size and
   * returns that at once, leaving the drawing cache enabled.
   */
  public static Bitmap captureView(Activity activity, View view) {
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    Bitmap b = view.getDrawingCache();

    if (b == null) {
      // createBitmap throws IllegalArgumentException for a zero width or height, so the view must
      // already be laid out.
      Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      view.draw(canvas);
      return bitmap;
    } else {
      // The bitmap is taken before setDrawingCacheEnabled(false), which destroys the cache it
      // comes from.
      b = Bitmap.createBitmap(b);
    }
    if (b == null) {
      return null;
    }
    view.setDrawingCacheEnabled(false);
    b.setHasAlpha(false);
    b.prepareToDraw();
    return b;
  }

  private static void layoutView(Activity activity, View view, int mw, int mh) {
    // Measure the detached view at exactly mw wide and at most mh high, then lay it out at that size.
    view.layout(0, 0, mw, mh);

    view.measure(
            View.MeasureSpec.makeMeasureSpec(mw, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(mh, View.MeasureSpec.AT_MOST));
    // The first layout gives a provisional mw×mh frame; this one applies the measured size, so the
    // width is exactly mw and the height normally at most mh.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
  }

  /**
   * Hands url to whichever app handles ACTION_VIEW; any failure, such as no matching app, is
   * printed and swallowed.
   */
  public static void openUrl(final Activity activity, final String url) {
    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      activity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void openLink(final Activity activity, final String url, boolean isClose) {
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    String host = uri.getHost();

    if (!TextUtils.isEmpty(scheme) && scheme.equals("kwsdk")) {
      if (!TextUtils.isEmpty(host) && host.equals("jump_url")) {
        String jump_url = uri.getQueryParameter("url");
        if (!TextUtils.isEmpty(jump_url)) {
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(jump_url));
          if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
          }
        }
      }
    } else {
      if (activity != null && !activity.isFinishing()) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_close_view", isClose);
        activity.startActivity(intent);
      }
    }
  }
  /**
   * Runs task once after delay ms on a Timer of its own, whose thread ends with the task.
   */
  public static void runOnceAfter(final Runnable task, long delay) {
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        try {
          task.run();
        } finally {
          // Cancelling in finally ends the timer thread even when the task throws.
          timer.cancel();
        }
      }
    }, delay);
  }

  /**
   * Counter shared by all callers of shouldPrompt and kept between calls; it starts at 1.
   */
  private static int clickCount = 1;
  /**
   * Returns true on every fifth call: calls one to four raise the counter from 1 to 5 and return
   * false, and the fifth sees 5, resets it to 1 and returns true. It is not synchronized.
   */
  public static boolean shouldPrompt() {
    if (clickCount >= 5) {
      clickCount = 1;
      return true;
    } else {
      clickCount++;
      return false;
    }
  }

  /**
   * Looked up from the context of the first call to copyToClipboard and reused afterwards.
   */
  private static ClipboardManager clipboardManager;
  private static ClipData clipData;

  public static void setCallback(XiPuSDKCallback _callback){
    callback = _callback;
  }
  public static XiPuSDKCallback getCallback(){
    return callback;
  }
  /**
   * Opens the system details screen for this package. FLAG_ACTIVITY_NEW_TASK lets a non-activity
   * context start it, and NO_HISTORY keeps it off the back stack once left. A missing handler is
   * not caught.
   */
  public static void openAppSettings(Context context) {
    Intent localIntent = new Intent();
    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    localIntent.addCategory("android.intent.category.DEFAULT");
    localIntent.setData(Uri.parse("package:" + context.getPackageName()));
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    context.startActivity(localIntent);
  }

  /**
   * Maps a type and name to an id. In SdkSettings.demoMode it reads the static field of that name
   * from the SDK's own R inner class by reflection, turning any lookup failure into 0; otherwise
   * it asks ContextValidator. For example, ("string", "xp_login") reads R.string.xp_login in demo
   * mode. An unlisted type returns 0, and a null type throws NullPointerException from the String
   * switch.
   */
  public static int getResourceId(Context context, String resourceType, String resourceName) {
    int resId = 0;
    switch (resourceType) {
      case "id":
        if(SdkSettings.demoMode){
          try {
            resId = R.id.class.getField(resourceName).getInt(R.id.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getId(context,resourceName);
        }
        break;
      case "drawable":
        if(SdkSettings.demoMode){
          try {
            resId = R.drawable.class.getField(resourceName).getInt(R.drawable.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getDrawable(context,resourceName);
        }
        break;
      case "layout":
        if(SdkSettings.demoMode){
          try {
            resId = R.layout.class.getField(resourceName).getInt(R.layout.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getLayout(context,resourceName);
        }
        break;
      case "mipmap":
        if(SdkSettings.demoMode){
          try {
            resId = R.mipmap.class.getField(resourceName).getInt(R.mipmap.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getMipmap(context,resourceName);
        }
        break;
      case "string":
        if(SdkSettings.demoMode){
          try {
            resId = R.string.class.getField(resourceName).getInt(R.string.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getString(context,resourceName);
        }
        break;
      case "color":
        if(SdkSettings.demoMode){
          try {
            resId = R.color.class.getField(resourceName).getInt(R.color.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getColor(context,resourceName);
        }
        break;
      case "dimen":
        if(SdkSettings.demoMode){
          try {
            resId = R.dimen.class.getField(resourceName).getInt(R.dimen.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getDimen(context,resourceName);
        }
        break;
      case "style":
        if(SdkSettings.demoMode){
          try {
            resId = R.style.class.getField(resourceName).getInt(R.style.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getStyle(context,resourceName);
        }
        break;
      case "anim":
        if(SdkSettings.demoMode){
          try {
            resId = R.anim.class.getField(resourceName).getInt(R.anim.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getAnim(context,resourceName);
        }
        break;
      case "styleable":
        if(SdkSettings.demoMode){
          try {
            resId = R.styleable.class.getField(resourceName).getInt(R.styleable.class);
          } catch (Exception e) {
            resId = 0;
          }
        }else{
          resId = ContextValidator.getStyleable(context,resourceName);
        }
        break;
    }
    return resId;
  }

  /**
   * Replaces the primary clip with value as plain text labeled "copy Params"; the clip is also
   * kept in the static clipData.
   */
  public static void copyToClipboard(Context context,String value){
    //获取剪贴板管理器：
    if (clipboardManager == null) {
      clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    clipData = ClipData.newPlainText("copy Params", value);
    clipboardManager.setPrimaryClip(clipData);
  }
}
