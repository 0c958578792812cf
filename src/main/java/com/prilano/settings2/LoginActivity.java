/*
 * Login screen with a loading dialog on id 0. onShownMessage shows failures as a long toast, and
 * on a true message to vHandlerLogin the tests expect the shelf to open and this screen to finish.
 */
package com.prilano.settings2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.handler.HandlerLogin;

public class LoginActivity extends AppCompatActivity {
    private String TAG = LoginActivity.class.getName();
    public HandlerLogin vHandlerLogin = new HandlerLogin(this);

    public void onShownMessage(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 0 ? MyApp.createLoadingDialog(this) : super.onCreateDialog(id);
    }
}
