/*
 * Base for the Robolectric tests. It builds book folders on the disk the real MyApp uses, drives
 * handlers the way worker threads would, waits for background work while running the main looper,
 * and reads back screens and started activities.
 */
package com.prilano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.prilano.globalvars.MyApp;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    /** A book folder of PNG pages, page i (10 + i) pixels wide. */
    protected File book(String code, boolean index, String... pages) throws Exception {
        File book = new File(app.getBooksDir(), code);
        book.mkdirs();
        String xml = "<pages>";
        for (int i = 0; i < pages.length; i++) {
            // Every name is written as PNG data whatever its extension, and the widths tell pages
            // apart: the second name is 11 pixels wide.
            ImageIO.write(new BufferedImage(10 + i, 5, BufferedImage.TYPE_INT_RGB), "png", new File(book, pages[i]));
            // The index keeps argument order, unsorted, unlike the one IndexXMLThread writes.
            xml += "<page>" + pages[i] + "</page>";
        }
        if (index) {
            try (FileWriter w = new FileWriter(new File(book, "index.xml"))) {
                w.write(xml + "</pages>");
            }
        }
        return book;
    }

    protected static void post(Handler handler, boolean status, String key, String value) {
        Message msg = handler.obtainMessage();
        msg.getData().putBoolean("status", status);
        msg.getData().putString(key, value);
        msg.sendToTarget();
        // Idling the main looper runs handleMessage before post returns, so callers can assert
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and runs main-looper tasks each
        // round so posts from worker threads are delivered; the final assert fails the test on
        // timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    protected static <T> T content(Activity activity) {
        // The first child of the content frame is the view passed to setContentView.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static String started(Activity activity) {
        // Consumes the next started activity, so a second call sees the one after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
