/*
 * Checks the smaller screens by posting handler messages that carry a status flag and one value,
 * then looking at toasts, finishing, dialogs, loaded URLs and files on disk.
 */
package com.prilano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.os.Handler;
import android.webkit.WebView;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.settings2.AddNetWork;
import com.prilano.settings2.LoginActivity;
import com.prilano.shelf.ShelfListView;
import com.prilano.store.MyLibrary;
import com.prilano.store.MyStore;
import com.prilano.thread.ParserPagesXMLThread;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;

public class ScreensTest extends AppTestBase {
    @Test
    public void loginOpensShelfOrShowsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.showDialog(0);
        // A false status only toasts its message and keeps the screen open.
        post(login.vHandlerLogin, false, "message", "wrong password");
        assertEquals("wrong password", getTextOfLatestToast());
        post(login.vHandlerLogin, true, "message", null);
        assertEquals(ShelfListView.class.getName(), started(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void addNetWorkClosesOnSuccessOrShowsMessage() {
        AddNetWork screen = Robolectric.buildActivity(AddNetWork.class).setup().get();
        screen.showDialog(0);
        post(screen.vHandlerAddNetWork, false, "message", "no network");
        assertEquals("no network", getTextOfLatestToast());
        // Shown again so the check below proves the success path closes it.
        screen.showDialog(0);
        post(screen.vHandlerAddNetWork, true, "message", null);
        assertTrue(screen.isFinishing());
        assertFalse(shadowOf(screen).getDialogById(0).isShowing());
    }

    /**
     * Shared by MyStore and MyLibrary, whose loading dialog uses id 1.
     */
    private static void assertLoadsUrlOnlyOnTrue(MyStore screen, Handler handler) {
        screen.showDialog(1);
        // With a false status nothing may load, so the web view has no last URL yet.
        post(handler, false, "url", "http://localhost/page");
        assertNull(shadowOf((WebView) content(screen)).getLastLoadedUrl());
        screen.showDialog(1);
        post(handler, true, "url", "http://localhost/page");
        assertEquals("http://localhost/page", shadowOf((WebView) content(screen)).getLastLoadedUrl());
        assertFalse(shadowOf(screen).getDialogById(1).isShowing());
    }

    @Test
    public void storeAndLibraryLoadTheResultUrl() {
        MyStore store = Robolectric.buildActivity(MyStore.class).setup().get();
        assertLoadsUrlOnlyOnTrue(store, store.vHandlerMyStore);
        MyLibrary library = Robolectric.buildActivity(MyLibrary.class).setup().get();
        assertLoadsUrlOnlyOnTrue(library, library.vHandlerMyLibrary);
    }

    @Test
    public void downloadedBookGetsItsIndexWritten() throws Exception {
        // b1 gets pages out of order plus a non-image name, so its index shows both the sort and
        // the extension filter; b2 serves only the refused case.
        File done = book("b1", false, "002.png", "001.png", "notes.txt");
        File refused = book("b2", false, "001.png");
        EbookDownloadActivity screen = Robolectric.buildActivity(EbookDownloadActivity.class).setup().get();
        screen.showDialog(0);
        // A refusal must leave b2 without an index and still close the loading dialog.
        post(screen.vxHandlerParserPagesXML3, false, "book_code", "b2");
        assertFalse(new File(refused, "index.xml").exists());
        assertFalse(shadowOf(screen).getDialogById(0).isShowing());
        post(screen.vxHandlerParserPagesXML3, true, "book_code", "b1");
        // Shown after the true post, so the wait only passes once the dialog closes again, which
        // the test takes as the worker thread having written the index.
        screen.showDialog(0);
        waitFor(() -> !shadowOf(screen).getDialogById(0).isShowing());
        // Sorted, and without notes.txt.
        assertEquals(Arrays.asList("001.png", "002.png"), ParserPagesXMLThread.parse(new File(done, "index.xml")));
    }
}
