package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.download.xthread.IndexXMLThread;
import com.prilano.globalvars.MyApp;

/**
 * Download-screen counterpart of HandlerParserPagesXML3. A true "status" starts IndexXMLThread for
 * "book_code". A false status shows nothing and only closes dialog 0.
 */
public class xHandlerParserPagesXML3 extends Handler {
    EbookDownloadActivity vShelfListView;
    MyApp vMyApp;
    public xHandlerParserPagesXML3(EbookDownloadActivity vShelfListView){
        this.vShelfListView = vShelfListView;
        vMyApp = (MyApp)vShelfListView.getApplication();
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                new IndexXMLThread(vShelfListView,  msg.getData().getString("book_code")).start();
            }
            vShelfListView.dismissDialog(0);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
