/*
 * Forwards account, role, payment and custom events to a class looked up by name at run time, so
 * these calls don't fail whether or not that class is on the classpath. Every public method
 * follows the same steps: it logs, loads the class with Class.forName and creates a fresh instance
 * through its no-argument constructor. It then passes the target method name, the parameter types
 * and the arguments to WXReflectUtil.invoke. Any exception along the way is caught and logged with
 * LogTools, so callers never see a failure. No event state is kept here; the only shared field is
 * the lazily created singleton.
 */
package com.wx.channel.plugins;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.wx.channel.utils.WXReflectUtil;
import com.wx.common.tools.LogTools;

import java.util.Map;

/**
 * flyer 相关插件
 */
public class WXFlyerPlugins {

    private final static String TAG = "wx_flyer_action_plugin";

    /**
     * Every method loads this fully qualified name. If the class is absent, Class.forName throws
     * ClassNotFoundException, and the method's catch logs it and returns normally.
     */
    private final static String FLYER_CLASS = "com.wx.flyer.FlyerPlugins";

    /**
     * These are the names of methods on the loaded class. Each name is paired with the type array
     * built in its calling method; for example, start is looked up with (Context, String).
     */
    private static final String METHOD_START = "start";

    private static final String METHOD_INITIATEDCHECKOUT = "initiatedCheckout";

    private static final String METHOD_CREATEDROLE = "createdRole";

    private static final String METHOD_ONPURCHASE = "onPurchase";

    private static final String METHOD_REGISTER = "register";

    private static final String METHOD_LOGIN = "login";

    private static final String METHOD_UPGRADE = "upgrade";

    private static final String METHOD_INIT_APP = "initApplication";

    private static final String METHOD_LOGOUT = "logout";

    private static final String METHOD_POSTEVENT = "postEvent";

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private WXFlyerPlugins(){}

    private static WXFlyerPlugins instance;
    /**
     * Double-checked lazy creation. The outer check skips locking once the instance exists, and
     * the inner check, under the class lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static WXFlyerPlugins getInstance(){
        if(instance == null){
            synchronized (WXFlyerPlugins.class){
                if(instance == null){
                    instance = new WXFlyerPlugins();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化application
     */
    public void initApplication(Application application, String sdkName) {
        Log.e(TAG,"ignore error: initApplication...");
        try {
            // The type array and the argument array line up by position: Application first, then
            // String. If a target signature changes, both arrays must be edited together.
            Class<?>[] arrayOfClass = new Class[]{Application.class,String.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            // A new instance is made on every call. Any state the target keeps in instance fields
            // is therefore not carried from one call to the next; only its static state persists.
            Object obj = flyerPlugins.newInstance();
            WXReflectUtil.invoke(FLYER_CLASS, obj, METHOD_INIT_APP, arrayOfClass, new Object[] {application,sdkName});
        }catch (Exception e){
            // This text says "not found" for any caught exception, including failures in
            // construction or in the invoked method. The next line logs e.getMessage, which
            // carries the actual cause.
            LogTools.e(TAG,"ignore error: initApplication plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }
    /**
     * activity onCreate
     */
    public void onCreateActivity(Context context, String userId){
        // This calls the target's start method, not a method named onCreateActivity, passing the
        // context and the user id.
        Log.e(TAG,"ignore error: onCreateActivity...");
        try {
            Class<?>[] arrayOfClass = new Class[]{Context.class,String.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_START, arrayOfClass, new Object[] {context,userId});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: onCreateActivity plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 注册完成
     */
    public void register(Context context){
        Log.e(TAG,"ignore error: register...");
        try {
            // The context is the only argument, so the type array holds Context.class alone to
            // match it.
            Class<?>[] arrayOfClass = new Class[]{Context.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_REGISTER, arrayOfClass, new Object[] {context});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: register plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 创建角色
     */
    public void createdRole(Context context){
        Log.e(TAG,"ignore error: createdRole...");
        try {
            Class<?>[] arrayOfClass = new Class[]{Context.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_CREATEDROLE, arrayOfClass, new Object[] {context});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: createdRole plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 登录成功
     */
    public void login(Context context){
        Log.e(TAG,"ignore error: login...");
        try {
            Class<?>[] arrayOfClass = new Class[]{Context.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_LOGIN, arrayOfClass, new Object[] {context});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: login plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 角色等级提升
     */
    public void upgrade(Context context, String level){
        Log.e(TAG,"ignore error: upgrade...");
        try {
            // The level goes to the target as a String, so the caller converts any number first;
            // for example, level 12 is passed as "12".
            Class<?>[] arrayOfClass = new Class[]{Context.class,String.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_UPGRADE, arrayOfClass, new Object[] {context,level});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: upgrade plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 购买事件
     */
    public void onPurchase(Context context, String orderId, String currency , String price){
        Log.e(TAG,"ignore error: onPurchase...");
        try {
            // Order id, currency and price are passed in that order, all as Strings. Because all
            // three share one type, swapping currency and price here would still match the lookup
            // but deliver the wrong values.
            Class<?>[] arrayOfClass = new Class[]{Context.class,String.class,String.class,String.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_ONPURCHASE, arrayOfClass, new Object[] {context,orderId ,currency, price});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: onPurchase plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 发起支付
     */
    public void initiatedCheckout(Context context , String currency , String price){
        Log.e(TAG,"ignore error: initiatedCheckout...");
        try {
            // This is onPurchase without the order id: three parameters, Context, currency and
            // price.
            Class<?>[] arrayOfClass = new Class[]{Context.class,String.class,String.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_INITIATEDCHECKOUT, arrayOfClass, new Object[] {context,currency, price});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: initiatedCheckout plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 用户登出
     */
    public void logout(Context context){
        Log.e(TAG,"ignore error: logout...");
        try {
            // Like register and login, this passes only the context.
            Class<?>[] arrayOfClass = new Class[]{Context.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_LOGOUT, arrayOfClass, new Object[] {context});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: logout plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }

    /**
     * 上报自定义事件
     */
    public void postEvent(Context context, String eventName, Map<String,Object> eventValues){
        Log.e(TAG,"ignore error: postEvent...");
        try {
            // Map.class is given as the parameter type, whatever concrete Map class eventValues
            // has.
            Class<?>[] arrayOfClass = new Class[]{Context.class,String.class,Map.class};
            Class<?> flyerPlugins = Class.forName(FLYER_CLASS);
            Object obj = flyerPlugins.newInstance();

            WXReflectUtil.invoke( FLYER_CLASS , obj, METHOD_POSTEVENT, arrayOfClass, new Object[] {context,eventName , eventValues});
        } catch (Exception e){
            LogTools.e(TAG,"ignore error: postEvent plugin not found");
            LogTools.e(TAG,"ignore error: " + e.getMessage());
        }
    }



}
