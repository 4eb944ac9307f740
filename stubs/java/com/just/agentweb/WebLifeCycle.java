package com.just.agentweb;

/** Stand-in for AgentWeb's WebLifeCycle: follows the Activity's lifecycle with the WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
