/*
 * Application-wide state shared by every screen: the cover loader the shelf uses, the page list of
 * the book being opened, the books folder under the external files folder, and the loading dialog
 * each screen returns for its loading id.
 */
package com.prilano.globalvars;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.prilano.shelf.ShelfLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    public ShelfLoader shelfLoader = new ShelfLoader();
    public List<String> pages = new ArrayList<>();

    public File getBooksDir(){
        return new File(getExternalFilesDir(null), "books");
    }

    public static Dialog createLoadingDialog(Context vContext){
        ProgressDialog vDialog = new ProgressDialog(vContext);
        vDialog.setMessage("Loading...");
        return vDialog;
    }
}
