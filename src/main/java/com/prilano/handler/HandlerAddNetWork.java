/*
 * Relays a network-add result to the AddNetWork screen: onSuccess when "status" is true, otherwise
 * the bundle's "message" is shown, then dialog 0 is dismissed.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.settings2.AddNetWork;

public class HandlerAddNetWork extends Handler{
    private String TAG = HandlerAddNetWork.class.getName();
    private AddNetWork vAddNetWork  ;

    public HandlerAddNetWork(AddNetWork vAddNetWork){
        this.vAddNetWork = vAddNetWork;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            if(msg.getData().getBoolean("status")){
                vAddNetWork.onSuccess();
            }else{
                vAddNetWork.onShownMessage(msg.getData().getString("message"));
            }
            vAddNetWork.dismissDialog(0);
        } catch (Exception e){
            // An exception is shown to the user as its string; if it was thrown before the dismiss
            // call, dialog 0 stays open.
            vAddNetWork.onShownMessage(e.toString());
        }
    }
}
