/*
 * Queues cover decodes on one background thread and posts each bitmap back to the main looper. A
 * cover is the first page named in the book's index.xml. Each ImageView carries its book as a tag,
 * so only the newest request for a reused view sets an image. After stopExecutorService, execute
 * rejects new work, so loadCover throws and a new ShelfLoader has to take this one's place.
 */
package com.prilano.shelf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.prilano.thread.ParserPagesXMLThread;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decodes the shelf's covers off the UI thread. */
public class ShelfLoader {
    private String TAG = ShelfLoader.class.getName();
    public ExecutorService vExecutorService = Executors.newSingleThreadExecutor();
    private Handler vHandler = new Handler(Looper.getMainLooper());

    public void loadCover(File vBook, ImageView vImageView){
        vImageView.setTag(vBook);
        vExecutorService.execute(() -> {
            try{
                // A missing, unreadable or empty index throws here and is only logged, leaving the
                // view as it was.
                String vFirstPage = ParserPagesXMLThread.parse(new File(vBook, "index.xml")).get(0);
                Bitmap vCover = BitmapFactory.decodeFile(new File(vBook, vFirstPage).getPath());
                vHandler.post(() -> {
                    if(vBook.equals(vImageView.getTag())) vImageView.setImageBitmap(vCover);
                });
            }catch(Exception e){
                Log.e(TAG, e.toString());
            }
        });
    }

    public void stopExecutorService(){
        vExecutorService.shutdownNow();
    }
}
