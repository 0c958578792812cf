/*
 * Launches the reader activity for a book once its pages are parsed. The book code arrives in the
 * message bundle and is forwarded with an "activity" tag of "shelf". The shelf's loader executor
 * is stopped first, then the progress dialog is closed.
 */
package com.prilano.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.zoompage2.MainActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

public class HandlerParserPagesXML extends Handler {
    ShelfListView vMyShelf;
    MyApp vMyApp;
    public HandlerParserPagesXML(ShelfListView vMyShelf){
        this.vMyShelf = vMyShelf;
        vMyApp = (MyApp)vMyShelf.getApplication();
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            Bundle bundle = new Bundle();
            // The tag is placed in the same extras bundle as the book code, so the reader receives
            // both values together.
            bundle.putString("activity", "shelf");
            bundle.putString("book_code",  msg.getData().getString("book_code"));

            Intent intent = new Intent(vMyShelf, MainActivity.class);
            intent.putExtras(bundle);
            MyApp myApp = (MyApp)vMyShelf.getApplicationContext();
            // The shelf's background loader is stopped before the reader starts, so its executor
            // is no longer running while the reader is in front.
            myApp.shelfLoader.stopExecutorService();
            // Request code 1 sends the reader's result back to the shelf's onActivityResult with
            // that code.
            vMyShelf.startActivityForResult(intent, 1);
            vMyShelf.dismissDialog(0);

        }catch(Exception e){
            Log.e("","");
        }

    }
}
