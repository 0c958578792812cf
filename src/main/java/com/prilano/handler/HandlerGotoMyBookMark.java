/*
 * Closes dialog 0 on the reader activity when any message arrives, ignoring the message contents.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.example.zoompage2.MainActivity;

public class HandlerGotoMyBookMark extends Handler {
    private String TAG = HandlerGotoMyBookMark.class.getName();
    private MainActivity vMainActivity;

    public HandlerGotoMyBookMark(MainActivity vMainActivity){
        this.vMainActivity  = vMainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            // The empty catch means a failed dismiss, for example when no dialog 0 was shown, is
            // silently ignored.
            vMainActivity.dismissDialog(0);
        }catch(Exception e){

        }
    }
}
