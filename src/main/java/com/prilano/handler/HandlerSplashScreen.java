/*
 * Receives the splash thread's message on the looper of the thread that built it. It opens the
 * shelf and finishes the splash so it is not left behind the shelf. The message contents are
 * ignored, and any failure is only logged.
 */
package com.prilano.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.prilano.intro.SplashScreen;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

public class HandlerSplashScreen extends Handler {
    private String TAG = HandlerSplashScreen.class.getName();
    private SplashScreen vSplashScreen;

    public HandlerSplashScreen(SplashScreen vSplashScreen){
        this.vSplashScreen = vSplashScreen;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            vSplashScreen.startActivity(new Intent(vSplashScreen, ShelfListView.class));
            vSplashScreen.finish();
        }catch(Exception e){
            Logger.appendLog(vSplashScreen, TAG + " : " + e.toString());
        }
    }
}
