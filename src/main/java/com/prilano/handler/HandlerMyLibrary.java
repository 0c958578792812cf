/*
 * Opens a library web page when the message reports success, passing the bundle's "url" to
 * onViewWeb, then dismisses the library screen's dialog.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.store.MyLibrary;

public class HandlerMyLibrary extends Handler {
    MyLibrary cmylibrary;
    MyApp myApp;
    public HandlerMyLibrary(MyLibrary cmylibrary){
        this.cmylibrary = cmylibrary;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                cmylibrary.onViewWeb(msg.getData().getString("url"));
            }
            // This closes dialog 1, not 0, and runs whether or not status was true.
            cmylibrary.dismissDialog(1);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
