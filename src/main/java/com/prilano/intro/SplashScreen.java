/*
 * Shows the splash layout, makes sure a random UUID is stored in the "PREF_UUID" preferences, and
 * then starts SplashScreenThread. If storage and audio permissions are not already granted, it
 * first requests them with code 1. The thread is started either directly by showStatePermission or
 * later by onRequestPermissionsResult, once the first requested permission is granted. A denial of
 * that permission exits the process.
 */
package com.prilano.intro;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ilovelibrary.v3.patch1.dvp.R;
import com.prilano.handler.HandlerSplashScreen;
import com.prilano.thread.SplashScreenThread;
import com.prilano.utils.Logger;

import java.util.UUID;

public class SplashScreen extends AppCompatActivity {
    private String TAG = SplashScreen.class.getName();
    /**
     * Created together with the activity, so it binds to the main thread's looper and is available
     * before the splash thread starts.
     */
    public HandlerSplashScreen vHandlerSplashScreen = new HandlerSplashScreen(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // The UUID is written before any permission or thread work, so it exists even if the user
        // later denies permissions and the app exits.
        getUuidFromPref();
        showStatePermission();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first entry is checked; in the request order that is
                // WRITE_EXTERNAL_STORAGE. A grant starts the splash thread whatever the results
                // for phone state and audio were.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        new SplashScreenThread(this).start();
                    }catch(Exception e){
                        Logger.appendLog(getApplicationContext(), TAG + " : " + e.toString());
                    }
                }else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Terminates the whole process rather than just finishing the activity, so the
                    // app cannot continue without storage access.
                    System.exit(0);
                }
            }
        }
    }

    private void getUuidFromPref(){
        SharedPreferences pref = getSharedPreferences("PREF_UUID", MODE_PRIVATE);
        // "notFound" is the sentinel default when no value is stored, and it is compared below to
        // decide whether to generate a UUID.
        String uuid = pref.getString("uuid", "notFound");

        Log.d("uuid", "uuid not found : " + uuid);

        // On first run a random UUID is generated; on later runs the stored value is kept, so the
        // identifier stays the same across launches.
        if(uuid.equals("notFound")){
            UUID uniqueId = UUID.randomUUID();
            Log.d("uuid", "uniqueId form splash screen : " + uniqueId);

            SharedPreferences.Editor editor = pref.edit();
            editor.putString("uuid", uniqueId.toString());
            // commit() writes synchronously, so the UUID is persisted before permission handling
            // begins.
            editor.commit();
        }
    }
    private void showStatePermission() {
        int storagePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audioPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);

        // Both storage and audio must already be granted to skip the prompt. If, for example,
        // storage is granted but audio is not, the full request below is shown.
        if (storagePermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED) {
           try {
                new SplashScreenThread(this).start();
            }catch(Exception e){
                Logger.appendLog(getApplicationContext(), TAG + " : " + e.toString());
            }
        } else {
            // The request also asks for READ_PHONE_STATE, which is not part of the check above.
            // The result for code 1 arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }
}
