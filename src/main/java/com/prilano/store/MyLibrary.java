/*
 * MyStore's web screen, reached through its own handler, vHandlerMyLibrary.
 */
package com.prilano.store;

import com.prilano.handler.HandlerMyLibrary;

public class MyLibrary extends MyStore {
    public HandlerMyLibrary vHandlerMyLibrary = new HandlerMyLibrary(this);
}
