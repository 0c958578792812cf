/*
 * Applies a shelf sync result. On success the list adapter is rebuilt and notified; on failure the
 * bundle's "message" is shown. Dialog 0 is then removed.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

public class SyncMyShelfHandler extends Handler {
    ShelfListView vShelfListView;
    public SyncMyShelfHandler(ShelfListView vShelfListView){
        this.vShelfListView = vShelfListView;

    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){
                vShelfListView.setListViewAdapter();
                vShelfListView.onNotifyDataSetChanged();
            }else{
                vShelfListView.onShowMessage( msg.getData().getString("message") );
            }
            vShelfListView.removeDialog(0);
        }catch(Exception e){
            // Errors are written to the app log file through Logger and also shown on screen;
            // dialog 0 is not removed on this path.
            Logger.appendLog( vShelfListView, e.toString());
            vShelfListView.onShowMessage(e.toString());
        }
    }
}
