/*
 * After a successful step on the download screen, starts IndexXMLThread with the bundle's
 * "book_code". A false status starts nothing and shows no message. Dialog 0 is dismissed in both
 * cases.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.download.xthread.IndexXMLThread;
import com.prilano.globalvars.MyApp;

public class xHandlerParserPagesXML3 extends Handler {
    EbookDownloadActivity vEbookDownloadActivity;
    MyApp vMyApp;
    public xHandlerParserPagesXML3(EbookDownloadActivity vEbookDownloadActivity){
        this.vEbookDownloadActivity = vEbookDownloadActivity;
        vMyApp = (MyApp)vEbookDownloadActivity.getApplication();
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                // Starting the thread returns at once, so the dialog closes while the index work
                // is still running.
                new IndexXMLThread(vEbookDownloadActivity,  msg.getData().getString("book_code")).start();
            }
            vEbookDownloadActivity.dismissDialog(0);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
