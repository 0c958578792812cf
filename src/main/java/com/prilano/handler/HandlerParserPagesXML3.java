/*
 * Chains the first stage of opening a book to the next one. When "status" is true, it starts a
 * ParserPagesXMLThread for the bundle's "book_code"; otherwise it shows the bundle's "message".
 * Dialog 0 is dismissed in both cases.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.ParserPagesXMLThread;

public class HandlerParserPagesXML3 extends Handler {
    ShelfListView vShelfListView;
    MyApp vMyApp;
    public HandlerParserPagesXML3(ShelfListView vShelfListView){
        this.vShelfListView = vShelfListView;
        vMyApp = (MyApp)vShelfListView.getApplication();
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                // The thread runs in the background; the dismiss below fires as soon as the thread
                // is started, not when parsing ends.
                new ParserPagesXMLThread(vShelfListView,  msg.getData().getString("book_code")).start();
            }else{
                vShelfListView.onShowMessage(msg.getData().getString("message"));
            }
            vShelfListView.dismissDialog(0);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
