/*
 * Hooks an analytics plug-in implements: setup with a key, channel and version, activity resume
 * and pause, page start and end, named events with a label, and process kill.
 */
package com.rd.ianalysis;

import android.content.Context;

/** An analytics plug-in that AnalysisLoader loads at run time (outside code). */
public interface IAnalysis {
    void init(Context context, String appKey, String channel, String version);

    void onResume(Context context, String activityName);

    void onPause(Context context, String activityName);

    void onPageStart(Context context, String pageName);

    void onPageEnd(Context context, String pageName);

    void onEvent(Context context, String eventId, String label);

    void onKillProcess(Context context);
}
