/*
 * Builds a book's page index on its own thread. It lists the .jpg and .png files in the book
 * folder, sorts them by name and writes each as a page element into index.xml, the same shape
 * ParserPagesXMLThread.parse reads back. It then sends the book_code to the activity's
 * vIndexXMLHandler, which runs on the main thread.
 */
package com.prilano.download.xthread;

import android.os.Message;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

/** Writes a downloaded book's index.xml from its page images. */
public class IndexXMLThread extends Thread {
    private String TAG = IndexXMLThread.class.getName();
    private EbookDownloadActivity vEbookDownloadActivity;
    private String vBookCode;

    public IndexXMLThread(EbookDownloadActivity vEbookDownloadActivity, String vBookCode){
        this.vEbookDownloadActivity = vEbookDownloadActivity;
        this.vBookCode = vBookCode;
    }

    @Override
    public void run() {
        try{
            File vBook = new File(((MyApp)vEbookDownloadActivity.getApplication()).getBooksDir(), vBookCode);
            String[] vPages = vBook.list((dir, name) -> name.endsWith(".jpg") || name.endsWith(".png"));
            // Plain string order, so 002.png, 001.png becomes 001.png, 002.png, while 10.png would
            // come before 9.png. If the folder is missing, list returned null and this throws
            // NullPointerException into the catch.
            Arrays.sort(vPages);
            String vXml = "<pages>";
            for(String vPage : vPages){
                vXml += "<page>" + vPage + "</page>";
            }
            try (FileWriter vWriter = new FileWriter(new File(vBook, "index.xml"))){
                vWriter.write(vXml + "</pages>");
            }
        }catch(Exception e){
            Logger.appendLog(vEbookDownloadActivity, TAG + " : " + e.toString());
        }
        // Sent outside the try, so the handler hears back even when listing or writing failed.
        Message msg = vEbookDownloadActivity.vIndexXMLHandler.obtainMessage();
        msg.getData().putString("book_code", vBookCode);
        msg.sendToTarget();
    }
}
