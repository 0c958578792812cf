/*
 * Shows the first page of a book as a full-screen image. The book folder is the intent's book_code
 * extra under MyApp's books folder, and the file name is entry 0 of the shared MyApp.pages, so
 * that list must already hold this book's pages before the screen starts. Dialog 0 is the loading
 * dialog, and the bookmark test expects a true message to vHandlerGotoMyBookMark to close it.
 */
package com.example.zoompage2;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.handler.HandlerGotoMyBookMark;
import com.prilano.utils.Logger;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    private String TAG = MainActivity.class.getName();
    public HandlerGotoMyBookMark vHandlerGotoMyBookMark = new HandlerGotoMyBookMark(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView vPageView = new ImageView(this);
        setContentView(vPageView);
        try{
            MyApp vMyApp = (MyApp)getApplication();
            File vBook = new File(vMyApp.getBooksDir(), getIntent().getStringExtra("book_code"));
            // An empty pages list or a missing book_code extra throws and is only logged, so the
            // screen stays blank instead of closing.
            vPageView.setImageBitmap(BitmapFactory.decodeFile(new File(vBook, vMyApp.pages.get(0)).getPath()));
        }catch(Exception e){
            Logger.appendLog(this, TAG + " : " + e.toString());
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 0 ? MyApp.createLoadingDialog(this) : super.onCreateDialog(id);
    }
}
