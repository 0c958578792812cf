/*
 * Handles a login result. On success it opens the shelf and closes the login screen; on failure it
 * shows the bundle's "message". It then dismisses dialog 0.
 */
package com.prilano.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.settings2.LoginActivity;
import com.prilano.shelf.ShelfListView;

public class HandlerLogin extends Handler {
    MyApp myApp;
    LoginActivity vLogin;

    public HandlerLogin(LoginActivity vLogin){
        this.vLogin = vLogin;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try{
            if(msg.getData().getBoolean("status")){

                Intent intent = new Intent(vLogin, ShelfListView.class);
                vLogin.startActivity(intent);
                // Finishing here removes the login screen from the back stack, so pressing Back on
                // the shelf does not return to it.
                vLogin.finish();
            }else{
                vLogin.onShownMessage(msg.getData().getString("message"));
            }
            // This still runs after finish() on success, because the dialog belongs to this same
            // activity instance.
            vLogin.dismissDialog(0);
        }catch(Exception e){
            Log.e("","");
        }
    }
}
