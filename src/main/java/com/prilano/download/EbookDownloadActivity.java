/*
 * Holds the download flow's two handlers as public fields so worker threads can send to them, such
 * as IndexXMLThread sending to vIndexXMLHandler. Dialog 0 is the loading dialog; the screen sets
 * no layout of its own.
 */
package com.prilano.download;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.download.xthread.IndexXMLHandler;
import com.prilano.globalvars.MyApp;
import com.prilano.handler.xHandlerParserPagesXML3;

public class EbookDownloadActivity extends AppCompatActivity {
    private String TAG = EbookDownloadActivity.class.getName();
    public xHandlerParserPagesXML3 vxHandlerParserPagesXML3 = new xHandlerParserPagesXML3(this);
    public IndexXMLHandler vIndexXMLHandler = new IndexXMLHandler(this);

    @Override
    protected Dialog onCreateDialog(int id) {
        return id == 0 ? MyApp.createLoadingDialog(this) : super.onCreateDialog(id);
    }
}
