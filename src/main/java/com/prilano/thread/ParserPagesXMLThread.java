/*
 * Loads a book's page list on a worker thread. parse reads every page element of index.xml in
 * document order. run stores that list in the shared MyApp.pages and then sends the book_code to
 * the shelf's handler. ShelfLoader calls parse directly to find a cover.
 */
package com.prilano.thread;

import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Reads a book's index.xml into MyApp.pages for the shelf's HandlerParserPagesXML. */
public class ParserPagesXMLThread extends Thread {
    private String TAG = ParserPagesXMLThread.class.getName();
    private ShelfListView vShelfListView;
    private String vBookCode;

    public ParserPagesXMLThread(ShelfListView vShelfListView, String vBookCode){
        this.vShelfListView = vShelfListView;
        this.vBookCode = vBookCode;
    }

    @Override
    public void run() {
        try{
            MyApp vMyApp = (MyApp)vShelfListView.getApplication();
            // The shared list is replaced before the message goes out, so whatever the handler
            // opens sees the new pages. A failed parse keeps the old list and sends no message.
            vMyApp.pages = parse(new File(new File(vMyApp.getBooksDir(), vBookCode), "index.xml"));
            Message msg = vShelfListView.vHandlerParserPagesXML.obtainMessage();
            msg.getData().putString("book_code", vBookCode);
            msg.sendToTarget();
        }catch(Exception e){
            Logger.appendLog(vShelfListView, TAG + " : " + e.toString());
        }
    }

    public static List<String> parse(File vIndex) throws Exception {
        // Matches page elements at any depth and takes all the text inside each, so
        // <page>001.png</page> gives 001.png; an index without pages yields an empty list, not an
        // error.
        NodeList vNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(vIndex).getElementsByTagName("page");
        List<String> vPages = new ArrayList<>();
        for(int i = 0; i < vNodes.getLength(); i++){
            vPages.add(vNodes.item(i).getTextContent());
        }
        return vPages;
    }
}
