package com.privanex.colormusic;

/**
 * Consent status callback that ignores the status; the activity argument is unused.
 */
class EmptyCallback implements u0.c_2 {

    EmptyCallback(MainActivity activity) {
    }

    @Override
    public void a(u0.b_2 status) {
    }
}
