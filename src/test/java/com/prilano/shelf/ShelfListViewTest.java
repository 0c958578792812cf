/*
 * Drives ShelfListView and the reader through their handlers with real book folders. Each book
 * from shelf() has pages 001.png and 002.png, 10 and 11 pixels wide, so a width of 10 proves the
 * first page was decoded. Covers and page parsing run on worker threads, so checks on them wait
 * with waitFor.
 */
package com.prilano.shelf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.zoompage2.MainActivity;
import com.prilano.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class ShelfListViewTest extends AppTestBase {
    private ShelfListView shelf(String... codes) throws Exception {
        // Created even with no books, so setListViewAdapter finds a folder to list.
        app.getBooksDir().mkdirs();
        for (String code : codes) {
            book(code, true, "001.png", "002.png");
        }
        return Robolectric.buildActivity(ShelfListView.class).setup().get();
    }

    private static ListView list(ShelfListView shelf) {
        return content(shelf);
    }

    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static int coverWidth(ShelfListView shelf, int position) throws Exception {
        // A fresh row with no convertView calls loadCover, which sets the image later from the
        // main looper.
        ImageView cover = list(shelf).getAdapter().getView(position, null, list(shelf)).findViewById(android.R.id.icon);
        waitFor(() -> cover.getDrawable() != null);
        return width(cover);
    }

    @Test
    public void listsEachBookWithItsCover() throws Exception {
        ShelfListView shelf = shelf("b1", "b2");
        // Rows follow the sorted folder names, and b2's cover is its 10-pixel first page.
        assertEquals(2, list(shelf).getCount());
        assertEquals("b2", list(shelf).getItemAtPosition(1));
        assertEquals(10, coverWidth(shelf, 1));
    }

    @Test
    public void anonymousLoginRebuildsListOrAsksToLogIn() throws Exception {
        ShelfListView shelf = shelf("b1");
        // Added after the screen is built, so a count of 2 shows that the success message rebuilt
        // the list.
        book("b2", true, "001.png");
        post(shelf.vAnonymousLoginHandler, true, "message", null);
        assertEquals(2, list(shelf).getCount());
        post(shelf.vAnonymousLoginHandler, false, "message", "denied");
        assertEquals("denied", getTextOfLatestToast());
        // A refusal both toasts its message and shows dialog 8, the login prompt.
        assertTrue(shadowOf(shelf).getDialogById(8).isShowing());
    }

    @Test
    public void forgotPasswordTellsToCheckEmailOrAsksToLogIn() throws Exception {
        ShelfListView shelf = shelf();
        post(shelf.vHandlerForgotPassword, true, "message", null);
        // Success shows a fixed text, not the message value.
        assertEquals("Please Check Email !", getTextOfLatestToast());
        post(shelf.vHandlerForgotPassword, false, "message", "unknown email");
        assertEquals("unknown email", getTextOfLatestToast());
        assertTrue(shadowOf(shelf).getDialogById(8).isShowing());
    }

    @Test
    public void syncRebuildsListShowsMessageOrLogsAThrow() throws Exception {
        ShelfListView shelf = shelf("b1");
        book("b2", true, "001.png");
        post(shelf.vSyncMyShelfHandler, true, "message", null);
        assertEquals(2, list(shelf).getCount());
        post(shelf.vSyncMyShelfHandler, false, "message", "offline");
        assertEquals("offline", getTextOfLatestToast());
        // Moving the books folder away makes list return null, so rebuilding the list throws; the
        // handler is expected to toast and log that exception.
        assertTrue(app.getBooksDir().renameTo(new File(app.getBooksDir().getParent(), "gone")));
        post(shelf.vSyncMyShelfHandler, true, "message", null);
        assertTrue(getTextOfLatestToast().contains("NullPointerException"));
        assertTrue(Files.readString(new File(app.getFilesDir(), "log.txt").toPath()).contains("NullPointerException"));
    }

    @Test
    public void openingABookStartsTheReaderWithItsPages() throws Exception {
        ShelfListView shelf = shelf("b1");
        // Kept to check that opening a book shuts down the loader then in use.
        ShelfLoader old = app.shelfLoader;
        shelf.showDialog(0);
        // A true status with a book_code starts the parse on a worker thread, so the started
        // reader is awaited.
        post(shelf.vHandlerParserPagesXML3, true, "book_code", "b1");
        ShadowActivity shadow = shadowOf(shelf);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Request code 1 is the one onActivityResult uses to rebuild the shelf.
        assertEquals(1, started.requestCode);
        assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("b1", started.intent.getStringExtra("book_code"));
        assertEquals("shelf", started.intent.getStringExtra("activity"));
        assertEquals(Arrays.asList("001.png", "002.png"), app.pages);
        // With the old executor stopped, covers only load again once the result installs a new
        // loader.
        assertTrue(old.vExecutorService.isShutdown());
        assertFalse(shadow.getDialogById(0).isShowing());

        // Returning from the reader replaces the loader and rebuilds the list, so a new row gets
        // its cover again.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(10, coverWidth(shelf, 0));
    }

    @Test
    public void aFailedOrUnindexedBookOpensNoReader() throws Exception {
        ShelfListView shelf = shelf();
        // b2 has no index.xml, so parsing it throws.
        book("b2", false, "001.png");
        post(shelf.vHandlerParserPagesXML3, false, "message", "no such book");
        assertEquals("no such book", getTextOfLatestToast());
        post(shelf.vHandlerParserPagesXML3, true, "book_code", "b2");
        // The failure is only logged, so the log file appearing marks the worker as done.
        waitFor(() -> new File(app.getFilesDir(), "log.txt").exists());
        assertNull(shadowOf(shelf).getNextStartedActivity());
    }

    @Test
    public void readerShowsFirstPageAndBookmarkClosesDialog() throws Exception {
        book("b1", true, "001.png", "002.png");
        // Set directly, since the reader only reads MyApp.pages and never parses the index.
        app.pages = Arrays.asList("001.png", "002.png");
        Intent intent = new Intent(app, MainActivity.class).putExtra("book_code", "b1");
        MainActivity reader = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The shown image is 001.png, the 10-pixel first page.
        assertEquals(10, width(content(reader)));
        reader.showDialog(0);
        // A true message to the bookmark handler must close the loading dialog.
        post(reader.vHandlerGotoMyBookMark, true, "book_code", "b1");
        assertFalse(shadowOf(reader).getDialogById(0).isShowing());
    }
}
