/*
 * Opens a store web page when the message reports success, passing the bundle's "url" to
 * onViewWeb, then dismisses the store screen's dialog.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.store.MyStore;

public class HandlerMyStore extends Handler {
    MyStore cmystore;
    MyApp myApp;
    public HandlerMyStore(MyStore cmystore){
        this.cmystore = cmystore;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                cmystore.onViewWeb(msg.getData().getString("url"));
            }
            // Dialog id 1 is used here; it is dismissed after both outcomes.
            cmystore.dismissDialog(1);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
