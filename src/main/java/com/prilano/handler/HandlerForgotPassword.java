/*
 * Reports a forgot-password result on the shelf screen: on success it shows a fixed check-email
 * text; on failure it shows the bundle's "message" and opens dialog 8.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

public class HandlerForgotPassword extends Handler {
    ShelfListView shelfListView;
    MyApp myApp;
    public HandlerForgotPassword(ShelfListView shelfListView){
        this.shelfListView = shelfListView;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                shelfListView.onShowMessage("Please Check Email !");
            }else{
                shelfListView.onShowMessage(msg.getData().getString("message"));
                shelfListView.showDialog(8);
            }
            // Runs on both outcomes, so the progress dialog 0 is removed, and not merely
            // dismissed, after every handled result that did not throw.
            shelfListView.removeDialog(0);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
