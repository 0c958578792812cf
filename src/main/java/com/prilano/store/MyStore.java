/*
 * Shows a page in a full-screen WebView. onViewWeb loads a URL into it, and the loading dialog
 * uses id 1, not 0 as on the other screens. MyLibrary inherits all of this.
 */
package com.prilano.store;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.handler.HandlerMyStore;

public class MyStore extends AppCompatActivity {
    private String TAG = MyStore.class.getName();
    public HandlerMyStore vHandlerMyStore = new HandlerMyStore(this);
    private WebView vWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vWebView = new WebView(this);
        setContentView(vWebView);
    }

    /**
     * Valid only after onCreate, since the web view is created there.
     */
    public void onViewWeb(String url){
        vWebView.loadUrl(url);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 1 ? MyApp.createLoadingDialog(this) : super.onCreateDialog(id);
    }
}
