/*
 * Checks that the splash ends on the shelf with the books folder created, whether the permissions
 * are already granted or have to be requested, and that the stored uuid preference is kept or
 * created.
 */
package com.prilano.intro;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.prilano.AppTestBase;
import com.prilano.shelf.ShelfListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.UUID;

public class SplashScreenTest extends AppTestBase {
    private void assertOpensShelf(SplashScreen splash) throws Exception {
        // The splash thread runs in the background, so wait until its handler has started an
        // activity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(ShelfListView.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertTrue(app.getBooksDir().isDirectory());
    }

    @Test
    public void startWithPermissionsOpensShelf() throws Exception {
        // A uuid stored beforehand must survive the start unchanged.
        app.getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).edit().putString("uuid", "kept").commit();
        // Only these two are granted, yet the shelf is expected without any permission request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO);
        assertOpensShelf(Robolectric.buildActivity(SplashScreen.class).setup().get());
        assertEquals("kept", app.getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).getString("uuid", null));
    }

    @Test
    public void startWithoutPermissionsAsksThenStartsOnGrant() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // UUID.fromString throws on anything but a valid UUID string, so this proves one was
        // generated and stored.
        UUID.fromString(app.getSharedPreferences("PREF_UUID", Context.MODE_PRIVATE).getString("uuid", null));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, RECORD_AUDIO}, request.requestedPermissions);
        // Cleared so the check below only sees an activity started after the permission result.
        shadowOf(splash).clearNextStartedActivities();
        // Only storage is granted here, and the shelf is still expected to open.
        splash.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED});
        assertOpensShelf(splash);
    }
}
