package com.chinalwb.are.strategies;

import android.net.Uri;
import android.os.Handler;

/**
 * Stand-in for ARE's VideoStrategy: uploads a picked video and reports back through the handler
 * (message what 1, obj = the uploaded video's URL).
 */
public interface VideoStrategy {
    void uploadVideo(Uri uri, Handler handler);
}
