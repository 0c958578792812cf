/*
 * Applies an anonymous-login result to the shelf screen. A true "status" in the message bundle
 * rebuilds and refreshes the list adapter; otherwise the bundle's "message" is shown and dialog 8
 * is opened.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

public class AnonymousLoginHandler extends Handler {
    ShelfListView shelfListView;
    MyApp myApp;
    public AnonymousLoginHandler(ShelfListView shelfListView){
        this.shelfListView = shelfListView;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                shelfListView.setListViewAdapter();
                this.shelfListView.onNotifyDataSetChanged();
            }else{
                shelfListView.onShowMessage(msg.getData().getString("message"));
                shelfListView.showDialog(8);
            }
            // Dialog 0 is removed after either branch, so the progress dialog closes whether login
            // succeeded or failed, unless an earlier call threw.
            shelfListView.removeDialog(0);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
