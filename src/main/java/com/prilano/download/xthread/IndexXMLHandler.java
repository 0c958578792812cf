/*
 * Receives a message on the looper it was created on, logs the "book_code" string from its data
 * bundle, and dismisses dialog 0 on the download activity; exceptions are caught and logged.
 */
package com.prilano.download.xthread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;

public class IndexXMLHandler extends Handler {
    private String TAG = IndexXMLHandler.class.getName();
    EbookDownloadActivity vEbookDownloadActivity;
    MyApp vMyApp;
    public IndexXMLHandler(EbookDownloadActivity vEbookDownloadActivity){
        this.vEbookDownloadActivity = vEbookDownloadActivity;
        // The cast happens once in the constructor, so the activity's application must be a MyApp
        // or construction throws ClassCastException.
        vMyApp = (MyApp)vEbookDownloadActivity.getApplication();
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            Log.e(TAG, "" + msg.getData().getString("book_code"));

                vEbookDownloadActivity.dismissDialog(0);

        }catch(Exception e){
            Log.e("","");
        }
    }
}
