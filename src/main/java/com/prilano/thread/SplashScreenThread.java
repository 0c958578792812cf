/*
 * Runs off the main thread. mkdirs returns false without throwing when the folder already exists,
 * and its result is ignored, so only a thrown exception keeps the message from being sent; in that
 * case the splash stays open and the error is logged.
 */
package com.prilano.thread;

import com.prilano.globalvars.MyApp;
import com.prilano.intro.SplashScreen;
import com.prilano.utils.Logger;

/** Makes the books folder, then tells the splash's handler. */
public class SplashScreenThread extends Thread {
    private String TAG = SplashScreenThread.class.getName();
    private SplashScreen vSplashScreen;

    public SplashScreenThread(SplashScreen vSplashScreen){
        this.vSplashScreen = vSplashScreen;
    }

    @Override
    public void run() {
        try{
            ((MyApp)vSplashScreen.getApplication()).getBooksDir().mkdirs();
            vSplashScreen.vHandlerSplashScreen.sendEmptyMessage(0);
        }catch(Exception e){
            Logger.appendLog(vSplashScreen, TAG + " : " + e.toString());
        }
    }
}
