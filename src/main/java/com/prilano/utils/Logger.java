/*
 * Each call opens log.txt in append mode and closes it again, so lines from separate calls add up,
 * each starting with Date's default text. If writing fails, the error goes only to logcat.
 */
package com.prilano.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;

/** Appends dated lines to log.txt in the app's files folder. */
public class Logger {
    private static String TAG = Logger.class.getName();

    public static void appendLog(Context vContext, String text){
        try (FileWriter vWriter = new FileWriter(new File(vContext.getFilesDir(), "log.txt"), true)){
            vWriter.append(new Date() + " " + text + "\n");
        }catch(Exception e){
            Log.e(TAG, e.toString());
        }
    }
}
