/*
 * Screen that its handler reports back to through two callbacks: onSuccess closes it and
 * onShownMessage shows text as a long toast. Dialog 0 is the loading dialog, and the tests expect
 * a success to leave it closed.
 */
package com.prilano.settings2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.handler.HandlerAddNetWork;

public class AddNetWork extends AppCompatActivity {
    private String TAG = AddNetWork.class.getName();
    public HandlerAddNetWork vHandlerAddNetWork = new HandlerAddNetWork(this);

    public void onSuccess(){
        finish();
    }

    public void onShownMessage(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 0 ? MyApp.createLoadingDialog(this) : super.onCreateDialog(id);
    }
}
